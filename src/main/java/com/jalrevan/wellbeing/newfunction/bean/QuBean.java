/*
 * Lists counties for a picker; each DataBean is an IPickerViewData whose getPickerViewText shows
 * countyName.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class QuBean {
    /**
     * status : true
     * data : [{"isselect":false,"countyName":"合肥市","countyId":"1"}]
     * info : 加载窗口成功
     */


    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean implements IPickerViewData {
        /**
         * isselect : false
         * countyName : 合肥市
         * countyId : 1
         */

        public boolean isselect;
        public String countyName;
        /**
         * A String here, while PrivinceBean uses an int provinceId, so id comparisons must match
         * the type.
         */
        public String countyId;

        @Override
        public String getPickerViewText() {
            return countyName;
        }
    }
}
