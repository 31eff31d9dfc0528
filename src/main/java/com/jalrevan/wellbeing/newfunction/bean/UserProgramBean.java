package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class UserProgramBean {
    /**
     * status : true
     * info : 获取数据成功
     * data : [{"id":"1","userId":"10","detailAddress":"达到广东省","actName":"报名数量测试","etime":"2018-10-09 17:59","actImg":"","actDetail":"的设计稿疯","stime":"2018-09-23 18:01","actAddress":"广东省广州市番禺区","joinUser":[{"userName":"","userSex":0,"userPhoto":""},{"userName":"","userSex":0,"userPhoto":""}],"gift":[{"name":"石灰石","num":20,"userName":"id2"}],"actTypeName":"小区名称","jiaZuId":"","redBag":3.97399990528474,"isdraft":1,"joinNum":2,"isjoin":2}]
     */

    public boolean status;
    public String info;
    public List<DataBean> data;



    public static class DataBean {
        /**
         * id : 1
         * userId : 10
         * detailAddress : 达到广东省
         * actName : 报名数量测试
         * etime : 2018-10-09 17:59
         * actImg :
         * actDetail : 的设计稿疯
         * stime : 2018-09-23 18:01
         * actAddress : 广东省广州市番禺区
         * joinUser : [{"userName":"","userSex":0,"userPhoto":""},{"userName":"","userSex":0,"userPhoto":""}]
         * gift : [{"name":"石灰石","num":20,"userName":"id2"}]
         * actTypeName : 小区名称
         * jiaZuId :
         * redBag : 3.97399990528474
         * isdraft : 1  为1的为 保存的草稿
         * joinNum : 2
         * isjoin : 2  为1时为 进行中   为2时为 参与的活动
         */

        public String id;
        public int userId;
        public String detailAddress;
        public String actName;
        public String etime;
        public String actImg;
        public String actDetail;
        public String stime;
        public String actAddress;
        public String actTypeName;
        public String jiaZuId;
        public int joinNum;
        public int isjoin;
        public int isdraft;//1草稿
        /**
         * redBag is a double and keeps every digit received, so format it before display.
         */
        public double redBag;
        /**
         * joinUser and gift stay null when the response omits them. Nothing here keeps joinNum
         * equal to joinUser.size().
         */
        public List<JoinUser> joinUser;
        public List<GiftBean> gift;


        public static class JoinUser {
            /**
             * userName :
             * userSex : 0
             * userPhoto :
             */

            public String userName;
            public int userSex;
            public String userPhoto;
        }

        public static class GiftBean {
            /**
             * name : 石灰石
             * num : 20
             * userName : id2
             */

            public String name;
            /**
             * num is a float, which holds about seven significant digits; 1.1f is stored as
             * 1.10000002384185791015625.
             */
            public float num;
            public String userName;
        }



    }
}
