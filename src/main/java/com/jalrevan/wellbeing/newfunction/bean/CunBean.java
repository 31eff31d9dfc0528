/*
 * Holds a status flag, an info string and a list of DataBean entries, each of which supplies
 * villageName as its display text through the picker library's IPickerViewData interface.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CunBean {

    public boolean status;
    public String info;
    public List<DataBean> data;

    public static class DataBean implements IPickerViewData{

        public int id;
        public String villageId;
        public String villageName;
        public boolean isselect;

        @Override
        public String getPickerViewText() {
            // Returns villageName as is, including null.
            return villageName;
        }
    }
}
