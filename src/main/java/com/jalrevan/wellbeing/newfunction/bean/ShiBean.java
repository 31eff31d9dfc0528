/*
 * Wraps a list response of id and name pairs for a picker: the outer class holds the status flag,
 * info message and data list, and each DataBean supplies its cityName as picker text. The sample
 * repeats the same cityName under many different cityId values, so the shown text cannot identify
 * an entry on its own and only cityId tells entries apart. cityId is a String, matching the quoted
 * ids in the sample, so comparing ids needs equals rather than ==.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShiBean {


    /**
     * info : 返回数据
     * data : [{"cityId":"1","cityName":"北京","isselect":false},{"cityId":"2","cityName":"北京","isselect":false},{"cityId":"3","cityName":"市辖区","isselect":false},{"cityId":"5","cityName":"平谷","isselect":false},{"cityId":"6","cityName":"市辖区","isselect":false},{"cityId":"7","cityName":"市辖区","isselect":false},{"cityId":"8","cityName":"市辖区","isselect":false},{"cityId":"9","cityName":"市辖区","isselect":false},{"cityId":"10","cityName":"市辖区","isselect":false},{"cityId":"11","cityName":"市辖区","isselect":false},{"cityId":"12","cityName":"市辖区","isselect":false},{"cityId":"13","cityName":"市辖区","isselect":false},{"cityId":"14","cityName":"市辖区","isselect":false},{"cityId":"15","cityName":"市辖区","isselect":false},{"cityId":"16","cityName":"市辖区","isselect":false},{"cityId":"17","cityName":"市辖区","isselect":false},{"cityId":"18","cityName":"市辖区","isselect":false},{"cityId":"19","cityName":"市辖区","isselect":false},{"cityId":"20","cityName":"市辖区","isselect":false},{"cityId":"21","cityName":"市辖区","isselect":false},{"cityId":"22","cityName":"市辖区","isselect":false},{"cityId":"23","cityName":"市辖区","isselect":false},{"cityId":"24","cityName":"市辖区","isselect":false},{"cityId":"25","cityName":"丰台","isselect":false},{"cityId":"26","cityName":"石景山","isselect":false},{"cityId":"27","cityName":"门头沟","isselect":false},{"cityId":"28","cityName":"房山","isselect":false},{"cityId":"29","cityName":"通州","isselect":false},{"cityId":"30","cityName":"顺义","isselect":false},{"cityId":"31","cityName":"昌平","isselect":false},{"cityId":"32","cityName":"大兴","isselect":false},{"cityId":"33","cityName":"怀柔","isselect":false},{"cityId":"34","cityName":"平谷","isselect":false},{"cityId":"35","cityName":"密云","isselect":false},{"cityId":"36","cityName":"延庆","isselect":false},{"cityId":"37","cityName":"市辖区","isselect":false},{"cityId":"38","cityName":"天津","isselect":false},{"cityId":"39","cityName":"市辖区","isselect":false},{"cityId":"40","cityName":"市辖区","isselect":false},{"cityId":"41","cityName":"市辖区","isselect":false},{"cityId":"42","cityName":"市辖区","isselect":false},{"cityId":"43","cityName":"市辖区","isselect":false},{"cityId":"44","cityName":"市辖区","isselect":false},{"cityId":"45","cityName":"市辖区","isselect":false},{"cityId":"46","cityName":"市辖区","isselect":false},{"cityId":"47","cityName":"市辖区","isselect":false},{"cityId":"48","cityName":"市辖区","isselect":false},{"cityId":"49","cityName":"市辖区","isselect":false},{"cityId":"50","cityName":"市辖区","isselect":false},{"cityId":"51","cityName":"市辖区","isselect":false},{"cityId":"52","cityName":"市辖区","isselect":false},{"cityId":"53","cityName":"市辖区","isselect":false},{"cityId":"54","cityName":"市辖区","isselect":false},{"cityId":"55","cityName":"市辖区","isselect":false},{"cityId":"56","cityName":"市辖区","isselect":false},{"cityId":"57","cityName":"市辖区","isselect":false},{"cityId":"58","cityName":"市辖区","isselect":false},{"cityId":"59","cityName":"市辖区","isselect":false},{"cityId":"60","cityName":"市辖区","isselect":false},{"cityId":"61","cityName":"市辖区","isselect":false},{"cityId":"62","cityName":"市辖区","isselect":false},{"cityId":"63","cityName":"市辖区","isselect":false},{"cityId":"64","cityName":"市辖区","isselect":false},{"cityId":"65","cityName":"市辖区","isselect":false}]
     */

    public boolean status;
    /**
     * info carries the server's message text next to status, and neither field is checked here.
     */
    public String info;
    /**
     * This list stays null until assigned, so a response without data leaves nothing to iterate.
     */
    public List<DataBean> data;

    /**
     * Only DataBean implements IPickerViewData; ShiBean itself does not.
     */
    public static class DataBean implements IPickerViewData {
        /**
         * cityId : 1
         * cityName : 北京
         * isselect : false
         */

        public String cityId;
        /**
         * This value is returned unchanged by getPickerViewText, so a null cityName reaches the
         * picker as null.
         */
        public String cityName;
        /**
         * isselect starts false and has no accessor, so code reads and writes the public field
         * directly.
         */
        public boolean isselect;

        @Override
        public String getPickerViewText() {
            // The picker asks each item for this text, so the row label is the raw cityName with
            // no formatting or fallback.
            return cityName;
        }
    }

}
