/*
 * Maps a gift summary response: a total num and a list of items, each with a name, a user name and
 * its own num.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class UserProgramGiftBean {

    /**
     * status : true
     * info : 获取数据成功
     * data : {"num":1.00,"list":[{"userName":"","num":1.00,"name":"固钢"}]}
     */

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {
        /**
         * num : 1.00
         * list : [{"userName":"","num":1.00,"name":"固钢"}]
         */

        public float num;
        public List<ItemBean> list;

        public static class ItemBean{
            /**
             * name : 钢筋
             * userName : id3
             * num : 1
             */
            public String name;
            public String userName;
            /**
             * num is a float, so the sample 1.00 loads as 1.0 and the trailing zeros are not kept.
             */
            public float num;
        }
    }
}
