/*
 * Lists provinces for a picker. Each DataBean is an IPickerViewData, and getPickerViewText gives
 * the picker the province name to show for that entry.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class PrivinceBean {
    /**
     * status : true
     * data : [{"provinceId":1,"provinceName":"安徽","isselect":true},{"provinceId":11,"provinceName":"北京","isselect":false},{"provinceId":12,"provinceName":"福建","isselect":false},{"provinceId":2,"provinceName":"广东","isselect":false},{"provinceId":3,"provinceName":"广西","isselect":false},{"provinceId":4,"provinceName":"河南","isselect":false},{"provinceId":5,"provinceName":"湖南","isselect":false},{"provinceId":6,"provinceName":"江苏","isselect":false},{"provinceId":7,"provinceName":"山东","isselect":false},{"provinceId":8,"provinceName":"山西","isselect":false},{"provinceId":9,"provinceName":"陕西","isselect":false},{"provinceId":10,"provinceName":"浙江","isselect":false},{"provinceId":13,"provinceName":"四川","isselect":false}]
     * info : 加载窗口成功
     */

    public boolean status;
    public String info;
    public List<DataBean> data;

    /**
     * Public fields and no accessors; the picker reads the display text through getPickerViewText.
     */
    public static class DataBean implements IPickerViewData{
        /**
         * provinceId : 1
         * provinceName : 安徽
         * isselect : true
         */

        public int provinceId;
        public String provinceName;
        /**
         * Selection state is kept per item. Nothing here clears the other items, so keeping a
         * single selected province is up to the caller.
         */
        public boolean isselect;

        @Override
        public String getPickerViewText() {
            // Returns provinceName unchanged, so a null name reaches the picker as null.
            return provinceName;
        }
    }
}
