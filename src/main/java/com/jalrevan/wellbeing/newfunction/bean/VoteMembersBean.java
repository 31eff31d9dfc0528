/*
 * Holds a reply about who took part in a vote: a boolean status, an info string, and one DataBean.
 * The DataBean has three counts and two lists of VoteUser, one for normal voters and one for
 * waivers. The counts and the lists are stored separately and nothing keeps them in step. Unlike
 * VoteInfoBean, none of these classes implement Serializable.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VoteMembersBean {


    /**
     * data : {"voteParticipationUserNum":0,"normalVoteUser":[{"realName":"Test","userPhoto":"","ctime":"2019-01-19 15:08:16","userName":"10000000000","userId":1,"status":1}],"allWaiverUserNum":0,"allNormalVoteUserNum":5,"waiverUser":[]}
     * info : success
     * status : true
     */

    public DataBean data;
    public String info;
    public boolean status;

    public static class DataBean {
        /**
         * voteParticipationUserNum : 0
         * normalVoteUser : [{"realName":"Test","userPhoto":"","ctime":"2019-01-19 15:08:16","userName":"10000000000","userId":1,"status":1}]
         * allWaiverUserNum : 0
         * allNormalVoteUserNum : 5
         * waiverUser : []
         */

        private int voteParticipationUserNum; //应参加总人数
        /**
         * allWaiverUserNum and allNormalVoteUserNum are taken as given, not derived from list
         * sizes. In the example reply above, allNormalVoteUserNum is 5 while normalVoteUser holds
         * one entry, so use the count for totals and the list for the names shown.
         */
        private int allWaiverUserNum;
        private int allNormalVoteUserNum;
        private List<VoteUser> normalVoteUser;
        private List<VoteUser> waiverUser;

        public void setVoteParticipationUserNum(int voteParticipationUserNum) {
            this.voteParticipationUserNum = voteParticipationUserNum;
        }

        public int getVoteParticipationUserNum() {
            return voteParticipationUserNum;
        }

        public void setNormalVoteUser(List<VoteUser> normalVoteUser) {
            this.normalVoteUser = normalVoteUser;
        }

        /**
         * Returns the raw list, which may be null. getWaiverUser behaves the same way.
         */
        public List<VoteUser> getNormalVoteUser() {
            return normalVoteUser;
        }

        public void setAllWaiverUserNum(int allWaiverUserNum) {
            this.allWaiverUserNum = allWaiverUserNum;
        }

        public int getAllWaiverUserNum() {
            return allWaiverUserNum;
        }

        public void setAllNormalVoteUserNum(int allNormalVoteUserNum) {
            this.allNormalVoteUserNum = allNormalVoteUserNum;
        }

        public int getAllNormalVoteUserNum() {
            return allNormalVoteUserNum;
        }

        public void setWaiverUser(List<VoteUser> waiverUser) {
            this.waiverUser = waiverUser;
        }

        public List<VoteUser> getWaiverUser() {
            return waiverUser;
        }

        /**
         * One voter entry. Only getCtime turns null into an empty string; realName, userPhoto and
         * userName come back null when unset, and userId and status default to 0.
         */
        public static class VoteUser {
            /**
             * realName : Test
             * userPhoto :
             * ctime : 2019-01-19 15:08:16
             * userName : 10000000000
             * userId : 1
             * status : 1
             */

            private String realName;
            private String userPhoto;
            private String ctime;
            private String userName;
            private int userId;
            /**
             * An int stored as given with no range check; the example entry above carries 1.
             */
            private int status;

            public String getCtime() {
                return ctime == null ? "" : ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getRealName() {
                return realName;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getUserId() {
                return userId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
