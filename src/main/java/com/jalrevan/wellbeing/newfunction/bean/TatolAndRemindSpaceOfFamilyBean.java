/*
 * Maps a storage-quota response keyed by jiazuId instead of a community id: status, info and a
 * DataBean with total and used space plus record times and a delete flag. No method here derives
 * remaining space, so callers get both figures and do the arithmetic.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class TatolAndRemindSpaceOfFamilyBean {
    /**
     * status : true
     * info : 获取信息成功
     * data : {"jiazuId":10001,"remark":"","useSpace":39133,"isdel":0,"ctime":"2018-08-13 18:01:11","id":1,"utime":"2018-08-13 18:01:18","totalSpace":3221225472}
     */

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {
        /**
         * jiazuId : 10001
         * remark :
         * useSpace : 39133
         * isdel : 0
         * ctime : 2018-08-13 18:01:11
         * id : 1
         * utime : 2018-08-13 18:01:18
         * totalSpace : 3221225472
         */

        private int jiazuId;
        private String remark;
        /**
         * useSpace is a long here, unlike the double in TatolAndRemindSpaceOfCommunityBean, so
         * totalSpace - useSpace stays a whole number, and values above the int range still parse.
         */
        private long useSpace;
        private int isdel;
        /**
         * ctime and utime are plain strings with no date parsing.
         */
        private String ctime;
        private int id;
        private String utime;
        /**
         * totalSpace holds the same 3221225472 sample as the community variant, which is above the
         * int limit of 2147483647, hence long.
         */
        private long totalSpace;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Despite the accessor name, this pair reads and writes jiazuId, and there is no
         * communityId field in this class.
         */
        public void setCommunityId(int jiazuId) {
            this.jiazuId = jiazuId;
        }

        public int getCommunityId() {
            return jiazuId;
        }

        public void setTotalSpace(long totalSpace) {
            this.totalSpace = totalSpace;
        }

        public long getTotalSpace() {
            return totalSpace;
        }

        public void setUseSpace(long useSpace) {
            this.useSpace = useSpace;
        }

        public long getUseSpace() {
            // For example, 3221225472 - 39133 = 3221186339, computed in long with no rounding.
            return useSpace;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getUtime() {
            return utime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }
    }
}
