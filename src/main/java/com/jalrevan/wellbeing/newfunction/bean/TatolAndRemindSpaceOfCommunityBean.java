/*
 * Maps a storage-quota response for a community: status, info and a DataBean holding the community
 * id, total and used space, and record metadata such as times and a delete flag. Accessors copy
 * values in and out with no conversion, and no method here derives remaining space, so callers
 * compute it from getTotalSpace and getUseSpace.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class TatolAndRemindSpaceOfCommunityBean {

    /**
     * status : true
     * info : 获取信息成功
     * data : {"communityId":10001,"remark":"","useSpace":83.5199966430664,"isdel":0,"ctime":"2018-08-13 18:01:11","id":1,"utime":"2018-08-13 18:01:18","totalSpace":3221225472}
     */

    public boolean status;
    public String info;
    public DataBean data;

    public static class DataBean {
        /**
         * communityId : 10001
         * remark :
         * useSpace : 83.5199966430664
         * isdel : 0
         * ctime : 2018-08-13 18:01:11
         * id : 1
         * utime : 2018-08-13 18:01:18
         * totalSpace : 3221225472
         */

        private int communityId;
        private String remark;
        /**
         * useSpace is a double here, matching the fractional sample value;
         * TatolAndRemindSpaceOfFamilyBean keeps useSpace as a long.
         */
        private double useSpace;
        private int isdel;
        /**
         * ctime and utime stay as raw text, not parsed dates.
         */
        private String ctime;
        private int id;
        private String utime;
        /**
         * totalSpace is a long because the sample value 3221225472 exceeds Integer.MAX_VALUE
         * (2147483647) and could not be held in an int.
         */
        private long totalSpace;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setTotalSpace(long totalSpace) {
            this.totalSpace = totalSpace;
        }

        public long getTotalSpace() {
            return totalSpace;
        }

        public void setUseSpace(double useSpace) {
            this.useSpace = useSpace;
        }

        public double getUseSpace() {
            // Subtracting this from getTotalSpace happens in double arithmetic, so 3221225472 -
            // 83.5199966430664 gives a fractional result and any display needs its own rounding.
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
