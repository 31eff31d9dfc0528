package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class PublicNoticesBean {
    /**
     * status : true
     * data : [{"noticeZhaiYao":"1","noticeId":1,"createTime":"2018-11-26 10:50:14","noticeTitle":"公告标题","noticeDetail":"<p style=\"text-align: center; \"><span style=\"color:#339966\">阿偶偶偶偶偶偶偶</span><\/p>\r\n<p style=\"text-align: center; \"><span style=\"color:#339966\">啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊<\/span><\/p>\r\n<p style=\"text-align: center; \"><span style=\"color:#FF0000\">啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊<\/span><\/p>"}]
     * info : 操作成功
     */


    public boolean status;
    public String info;
    public List<DataBean> data;

    /**
     * The sample's noticeZhaiYao key has no field here, so that value is not kept on this object.
     * noticeDetail is HTML markup, not plain text.
     */
    public static class DataBean {
        /**
         * noticeZhaiYao : 1
         * noticeId : 1
         * createTime : 2018-11-26 10:50:14
         * noticeTitle : 公告标题
         * noticeDetail : <p style="text-align: center; "><span style="color:#339966">阿偶偶偶偶偶偶偶</span></p>
         <p style="text-align: center; "><span style="color:#339966">啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊<\/span></p>
         <p style="text-align: center; "><span style="color:#FF0000">啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊<\/span></p>
         */
        public int noticeId;
        public String createTime;
        public String noticeDetail;
        public String noticeTitle;
    }
}
