/*
 * Holds a status flag, an info string and a list of DataBean bank card records. isDefault is a
 * string rather than a boolean, so checks on it compare strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class BankCardListBean {

      public boolean status; 
  public List<DataBean> data; 
  public String info; 
  
  public static class DataBean {
      public String dCard; 
    public String bankCardNumber; 
    public String phoneNumber; 
    public String createTime; 
    public int cashType; 
    public String bankAddress; 
    public String cardHolder; 
    public String isDefault; 
    public int userId; 
    public int bankCardId; 
  }
  
}
