/*
 * Holds a boolean status, an info string and one DataBean with ids, total and used space figures,
 * and raw time and remark strings. Neither class implements Serializable, so as written instances
 * cannot go through Java serialization.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class CommunitySpaceintBean {

    public boolean status;
    public String info;
    /**
     * Public with no accessor and null until assigned, so reading getTotalSpace through it
     * requires checking data for null first.
     */
    public DataBean data;

    /**
     * Plain accessors: int fields default to 0 and string fields to null until their setters run.
     */
    public static class DataBean {

        private int id;
        private int communityId;
        /**
         * totalSpace and useSpace are both long, so values above the int range still parse. A ratio
         * of them in long arithmetic truncates, so 1 used of 3 gives 0, and a totalSpace of 0 throws
         * ArithmeticException on division.
         */
        private long totalSpace;
        private long useSpace;
        private int isdel;
        private String ctime;
        private String utime;
        private String remark;

        public void setId(int id) {
            this.id = id;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public void setTotalSpace(long totalSpace) {
            this.totalSpace = totalSpace;
        }

        /**
         * Stores the value as given. Nothing here keeps useSpace non-negative or at or below
         * totalSpace, so 120 used of 100 is accepted.
         */
        public void setUseSpace(long useSpace) {
            this.useSpace = useSpace;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getId() {
            return id;
        }

        public int getCommunityId() {
            return communityId;
        }

        public long getTotalSpace() {
            return totalSpace;
        }

        public long getUseSpace() {
            return useSpace;
        }

        public int getIsdel() {
            return isdel;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUtime() {
            return utime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
