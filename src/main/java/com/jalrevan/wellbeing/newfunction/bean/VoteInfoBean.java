/*
 * Models a server reply about votes as a tree of plain data objects. The top level carries a
 * boolean status, an info string and a list of DataBean records. Each DataBean may hold two
 * UserInfo objects and a list of Position entries, and each Position holds lists of Position_user
 * and ByVotePositionUserId records. No method parses, validates or computes; each one reads or
 * writes a single field. All five classes implement Serializable, so the whole tree can go through
 * Java serialization as long as every nested type keeps that interface. A few getters turn null
 * into an empty list or string, while most return the raw field.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The three top-level fields are public and have no accessors, so they are read and written
 * directly. status is a boolean here, while DataBean and Position each have an int status of their
 * own.
 */
public class VoteInfoBean implements Serializable {


    /**
     * status : true
     * data : [{"name":"选工鸡蛋","stime":"2018-12-12 08:44:24","communityId":1336,"etime":"2018-12-13 12:01:01","id":13,"position":[{"voteId":13,"isdel":0,"positionId":30,"ctime":"2019-01-09 11:04:48","name":"议员","id":125,"communityId":1336}]},{"name":"韶关市委换届选举","stime":"2018-12-12 14:34:00","communityId":1336,"etime":"2018-12-31 14:34:00","id":12,"position":[{"voteId":12,"isdel":0,"positionId":29,"ctime":"2019-01-09 09:27:04","name":"村主任","id":124,"communityId":1336},{"voteId":12,"isdel":0,"positionId":28,"ctime":"2019-01-09 09:27:04","name":"副主任","id":123,"communityId":1336},{"voteId":12,"isdel":0,"positionId":27,"ctime":"2019-01-09 09:27:04","name":"审计经济","id":122,"communityId":1336},{"voteId":12,"isdel":0,"positionId":26,"ctime":"2019-01-09 09:27:04","name":"村委干部","id":121,"communityId":1336},{"voteId":12,"isdel":0,"positionId":25,"ctime":"2019-01-09 09:27:04","name":"村妇女","id":120,"communityId":1336},{"voteId":12,"isdel":0,"positionId":24,"ctime":"2019-01-09 09:27:04","name":"村经济","id":119,"communityId":1336},{"voteId":12,"isdel":0,"positionId":23,"ctime":"2019-01-09 09:27:04","name":"村监委会","id":118,"communityId":1336}]}]
     * info : success
     */

    public boolean status;
    /**
     * May be null when there is no data list. Unlike getPosition, nothing here replaces null with
     * an empty list, so check it before iterating.
     */
    public List<DataBean> data;
    public String info;

    /**
     * One record of the data list. It keeps every value as given, times included as plain text,
     * and its only logic is the null guard in getPosition. Int fields start at 0 and object fields
     * start at null until they are set.
     */
    public static class DataBean implements Serializable {

        private String name;
        private int voteParticipationUserNumSum;
        private String stime;
        private int roundNum;
        private String utime;
        private int isGroupLeader;
        private String remark;
        private String realName;
        private int userId;
        private int id;
        private int isCommittee;
        /**
         * operationUser and user share the UserInfo type but are separate fields with separate
         * accessors, so setting one leaves the other unchanged.
         */
        private UserInfo operationUser;
        private String userName;
        private int isdel;
        private String ctime;
        private int communityId;
        private String userPhoto;
        private UserInfo user;
        private int positionId;
        private String etime;
        /**
         * A plain int that defaults to 0. It is separate from the outer boolean status and from
         * Position.status, which starts at 1.
         */
        private int status;
        private int upRoundNumId;
        private int type;
        private int clickType;
        private int voteUserNum;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getClickType() {
            return clickType;
        }

        public void setClickType(int clickType) {
            this.clickType = clickType;
        }

        public UserInfo getOperationUser() {
            return operationUser;
        }

        public void setOperationUser(UserInfo operationUser) {
            this.operationUser = operationUser;
        }

        /**
         * Declared among the methods rather than with the other fields. It stays null until
         * setPosition is called.
         */
        private List<Position> position;

        public List<Position> getPosition() {
            // When position is null, this returns a new empty ArrayList that is not stored, so
            // each call gives a different list and anything added to it is lost. To keep entries,
            // build a list and pass it to setPosition. Once the field is set, the stored list
            // itself is returned, so changes to it show up in the bean.
            return position == null ? new ArrayList<>() : position;
        }

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public int getVoteParticipationUserNumSum() {
            return voteParticipationUserNumSum;
        }

        public void setVoteParticipationUserNumSum(int voteParticipationUserNumSum) {
            this.voteParticipationUserNumSum = voteParticipationUserNumSum;
        }

        public int getVoteUserNum() {
            return voteUserNum;
        }

        public void setVoteUserNum(int voteUserNum) {
            this.voteUserNum = voteUserNum;
        }

        public void setPosition(List<Position> position) {
            this.position = position;
        }

        public void setUpRoundNumId(int upRoundNumId) {
            this.upRoundNumId = upRoundNumId;
        }

        public int getUpRoundNumId() {
            return upRoundNumId;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getUtime() {
            return utime;
        }

        public void setRoundNum(int roundNum) {
            this.roundNum = roundNum;
        }

        public int getRoundNum() {
            return roundNum;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * The start time is kept exactly as the text given, with no parsing. The example reply
         * above uses the form yyyy-MM-dd HH:mm:ss, so you must parse this string before ordering
         * or comparing times.
         */
        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getStime() {
            return stime;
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

        public void setIsCommittee(int isCommittee) {
            this.isCommittee = isCommittee;
        }

        public int getIsCommittee() {
            return isCommittee;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
        }

        public void setPositionId(int positionId) {
            this.positionId = positionId;
        }

        public int getPositionId() {
            return positionId;
        }

        /**
         * Uses the same text form as stime. Nothing checks that etime comes after stime.
         */
        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getEtime() {
            return etime;
        }

        public void setIsGroupLeader(int isGroupLeader) {
            this.isGroupLeader = isGroupLeader;
        }

        public int getIsGroupLeader() {
            return isGroupLeader;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * isdel is stored as a plain int with no range check, so any value is kept, not just 0 or
         * 1.
         */
        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        /**
         * User details nested in a DataBean, used for both user and operationUser. Only
         * getUserName and getRealName turn null into an empty string; the identity and
         * groupTowerNum getters can still return null.
         */
        public static class UserInfo implements Serializable {

            private int isVote;
            private int groupNum;
            private String identity;
            private int isdie;
            private int userId;
            private String groupTowerNum;
            private String realName;
            private int politicsStatus;
            private int ishouse;
            private int isRemove;
            private String userName;
            private int id;

            private int houseId;

            public String getUserName() {
                // Returns an empty string rather than null, so a label built from an unset
                // userName shows nothing. Java string concatenation would otherwise produce the
                // text null.
                return userName == null ? "" : userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getRealName() {
                // Same null rule as getUserName. This differs from DataBean.getRealName, which
                // returns the raw field.
                return realName == null ? "" : realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getIshouse() {
                return ishouse;
            }

            public void setIshouse(int ishouse) {
                this.ishouse = ishouse;
            }

            public void setPoliticsStatus(int politicsStatus) {
                this.politicsStatus = politicsStatus;
            }

            public int getPoliticsStatus() {
                return politicsStatus;
            }

            public void setGroupTowerNum(String groupTowerNum) {
                this.groupTowerNum = groupTowerNum;
            }

            public String getGroupTowerNum() {
                // No null guard, unlike the name getters above, so this returns null when the
                // value was never set.
                return groupTowerNum;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getIdentity() {
                return identity;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public void setIsRemove(int isRemove) {
                this.isRemove = isRemove;
            }

            public int getIsRemove() {
                return isRemove;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setIsdie(int isdie) {
                this.isdie = isdie;
            }

            public int getIsdie() {
                return isdie;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getUserId() {
                return userId;
            }

            public void setIsVote(int isVote) {
                this.isVote = isVote;
            }

            public int getIsVote() {
                return isVote;
            }

            public int getHouseId() {
                return houseId;
            }

            public void setHouseId(int houseId) {
                this.houseId = houseId;
            }
        }

        /**
         * One position inside a DataBean, with counters, times as text and two nested lists. Most
         * ints start at 0, but status starts at 1 and both display booleans start at false.
         */
        public static class Position implements Serializable {
            private int allVoteUserNum;
            private int candidateNum;
            private int groupNum;
            private int voteId;
            private String ctime;
            private int id;
            private int isdel;
            private int positionId;
            private String name;
            private int communityId;
            private String towerNum;
            private String utime;
            /**
             * The getter for position_user returns the raw field, which may be null. The getter
             * for byVotePositionUserId substitutes an empty list instead.
             */
            private List<Position_user> position_user;
            private List<ByVotePositionUserId> byVotePositionUserId;

            public int getCandidateNum() {
                return candidateNum;
            }

            public void setCandidateNum(int candidateNum) {
                this.candidateNum = candidateNum;
            }

            public List<ByVotePositionUserId> getByVotePositionUserId() {

                // Follows the same rule as DataBean.getPosition: when the field is null, a new
                // empty list that is not stored comes back, so anything added to it is dropped.
                return byVotePositionUserId == null ? new ArrayList<>() : byVotePositionUserId;
            }

            public void setByVotePositionUserId(List<ByVotePositionUserId> byVotePositionUserId) {
                this.byVotePositionUserId = byVotePositionUserId;
            }

            private int voteParticipationUserNum;

            /**
             * The isShowGiveUp getter and setShowGiveUp setter follow JavaBeans naming for a
             * boolean property called showGiveUp, not isShowGiveUp. This matters to any tool that
             * maps properties by accessor name; isShowCat and setShowCat work the same way.
             */
            public boolean isShowGiveUp() {
                return isShowGiveUp;
            }

            public void setShowGiveUp(boolean showGiveUp) {
                isShowGiveUp = showGiveUp;
            }

            private boolean isShowGiveUp;

            public boolean isShowCat() {
                return isShowCat;
            }

            public void setShowCat(boolean showCat) {
                isShowCat = showCat;
            }

            private boolean isShowCat;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Starts at 1, so a Position created by its constructor and never given a status
             * reports 1, not the 0 that the other int fields report.
             */
            private int status = 1;

            public void setVoteParticipationUserNum(int voteParticipationUserNum) {
                this.voteParticipationUserNum = voteParticipationUserNum;
            }

            public int getVoteParticipationUserNum() {
                return voteParticipationUserNum;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }

            public String getUtime() {
                return utime;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public void setAllVoteUserNum(int allVoteUserNum) {
                this.allVoteUserNum = allVoteUserNum;
            }

            public int getAllVoteUserNum() {
                return allVoteUserNum;
            }

            public void setVoteId(int voteId) {
                this.voteId = voteId;
            }

            public int getVoteId() {
                return voteId;
            }

            public void setTowerNum(String towerNum) {
                this.towerNum = towerNum;
            }

            public String getTowerNum() {
                return towerNum;
            }

            public void setPosition_user(List<Position_user> position_user) {
                this.position_user = position_user;
            }

            public List<Position_user> getPosition_user() {
                // Returns the field as it is, with no guard, so callers must handle null before
                // iterating.
                return position_user;
            }

            public void setPositionId(int positionId) {
                this.positionId = positionId;
            }

            public int getPositionId() {
                return positionId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getCtime() {
                return ctime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            public int getIsdel() {
                return isdel;
            }

            public void setCommunityId(int communityId) {
                this.communityId = communityId;
            }

            public int getCommunityId() {
                return communityId;
            }

            /**
             * One entry of the position_user list. It keeps two selection flags: isShowSelect is
             * public and starts at true, while isSelect is private and starts at false. getCtime
             * and getGroupTowerNum return an empty string for null; the other string getters do
             * not.
             */
            public static class Position_user implements Serializable {
                /**
                 * Public, so it can be changed directly as well as through setShowSelect. Both
                 * paths write the same field.
                 */
                public boolean isShowSelect = true;

                public boolean isSelect() {
                    // Reads isSelect, which is declared further down. Field order in a class has
                    // no effect on method bodies.
                    return isSelect;
                }

                public boolean isShowSelect() {
                    return isShowSelect;
                }

                public String getCtime() {
                    return ctime == null ? "" : ctime;
                }

                public void setCtime(String ctime) {
                    this.ctime = ctime;
                }

                public void setShowSelect(boolean showSelect) {
                    isShowSelect = showSelect;
                }

                private boolean isSelect;

                private String realName;
                private int groupNum;
                private String groupTowerNum;
                private String userPhoto;
                private int positionId;
                /**
                 * A stored count with no link to any other field, so nothing here recalculates it.
                 */
                private int voteNum;
                private int votePositionId;
                private int id;
                private String userName;
                private String ctime;
                private int userId;

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public String getRealName() {
                    return realName;
                }

                public int getGroupNum() {
                    return groupNum;
                }

                public void setGroupNum(int groupNum) {
                    this.groupNum = groupNum;
                }

                public String getGroupTowerNum() {
                    // Returns an empty string for null, like getCtime, while getRealName and
                    // getUserName return null.
                    return groupTowerNum == null ? "" : groupTowerNum;
                }

                public void setGroupTowerNum(String groupTowerNum) {
                    this.groupTowerNum = groupTowerNum;
                }

                public void setUserPhoto(String userPhoto) {
                    this.userPhoto = userPhoto;
                }

                public String getUserPhoto() {
                    return userPhoto;
                }

                public void setPositionId(int positionId) {
                    this.positionId = positionId;
                }

                public int getPositionId() {
                    return positionId;
                }

                public void setVoteNum(int voteNum) {
                    this.voteNum = voteNum;
                }

                public int getVoteNum() {
                    return voteNum;
                }

                public void setVotePositionId(int votePositionId) {
                    this.votePositionId = votePositionId;
                }

                public int getVotePositionId() {
                    return votePositionId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getId() {
                    return id;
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
            }

            /**
             * A record that ties one positionUserId to a votePositionId, voteId and userId. It has
             * only plain accessors, so the ctime and utime getters can return null and every int
             * starts at 0.
             */
            public static class ByVotePositionUserId implements Serializable {
                private int id;
                private int positionUserId;
                private int votePositionId;
                private int isdel;
                private String ctime;
                private String utime;
                /**
                 * Starts at 0, unlike Position.status, which starts at 1.
                 */
                private int status;
                private int voteId;
                private int userId;

                public void setId(int id) {
                    this.id = id;
                }

                public int getId() {
                    return id;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public int getUserId() {
                    return userId;
                }

                public void setPositionUserId(int positionUserId) {
                    this.positionUserId = positionUserId;
                }

                public int getPositionUserId() {
                    return positionUserId;
                }

                public void setVotePositionId(int votePositionId) {
                    this.votePositionId = votePositionId;
                }

                public int getVotePositionId() {
                    return votePositionId;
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

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getStatus() {
                    return status;
                }

                public void setVoteId(int voteId) {
                    this.voteId = voteId;
                }

                public int getVoteId() {
                    return voteId;
                }
            }

        }
    }
}
