package com.jalrevan.wellbeing.newfunction.bean;

public class PayPassWordBean {
    /**
     * status : false
     * data : 0  返回0 没有  返回1 有支付密码
     * info : 加载窗口成功
     */
    public boolean status;
    /**
     * This is a plain int flag, not an object; the codes are listed in the comment above.
     */
    public int data;
    public String info;
}
