/*
 * Holds a reply listing towns, each a DataBean with a string id and name, and implements
 * IPickerViewData so the list can feed a picker directly.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class XiangOrZhenBean {

    /**
     * data : [{"townId":"1","townName":"回龙镇"},{"townId":"2","townName":"横石塘镇"},{"townId":"3","townName":"钟鼓岭镇"},{"townId":"4","townName":"沐溪镇"},{"townId":"5","townName":"清洞镇"},{"townId":"6","townName":"古桥镇"},{"townId":"7","townName":"石角镇"}]
     * info : success
     * status : true
     */

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean implements IPickerViewData {
        /**
         * townId : 1
         * townName : 回龙镇
         */

        public String townId;
        public String townName;
        public boolean isselect;

        /**
         * The picker shows townName as given, so a null name is passed through unchanged.
         */
        @Override
        public String getPickerViewText() {
            return townName;
        }
    }
}
