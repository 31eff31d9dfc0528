/*
 * Models a nested record. The outer object holds a status flag, an info string and a Data object,
 * and Data in turn holds one CityPartnerDetails and one CityPartnerUser. All values sit in private
 * fields behind getter and setter pairs that store and return them unchanged, with no validation,
 * defaults or derived values. Reading a nested value takes a chain such as
 * getData().getCityPartnerUser().getLevel(), and each link returns null when its object was never
 * set.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class CityPartnerAccountInfoBean {


    /**
     * Null until setData is called with an object. Callers reading nested values must check it
     * first, or the next getter call in a chain throws a NullPointerException.
     */
    private Data data;
    private boolean status;
    private String info;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns the primitive flag, which is false until setStatus is called, so an unset status and
     * a false one look the same.
     */
    public boolean getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Groups the two nested objects. Either may be null independently of the other, so each needs
     * its own null check before use.
     */
    public static class Data {
        private CityPartnerDetails cityPartnerDetails;
        private CityPartnerUser cityPartnerUser;

        public void setCityPartnerDetails(CityPartnerDetails cityPartnerDetails) {
            this.cityPartnerDetails = cityPartnerDetails;
        }

        public CityPartnerDetails getCityPartnerDetails() {
            return cityPartnerDetails;
        }

        public void setCityPartnerUser(CityPartnerUser cityPartnerUser) {
            this.cityPartnerUser = cityPartnerUser;
        }

        public CityPartnerUser getCityPartnerUser() {
            return cityPartnerUser;
        }

        /**
         * Mixes int counts and day numbers, float amounts and string times. Numeric fields read as
         * 0 until set, so a zero cannot be told apart from a value that was never given.
         */
        public static class CityPartnerDetails {
            private int activityId;
            private int bookedCommunityNum;
            private int checkDay;
            private int checkJoinUser;
            /**
             * The amount fields are float, which holds roughly seven significant decimal digits,
             * so a value stored here is the nearest float to what was set rather than an exact
             * decimal.
             */
            private float communityPartnerInvitePrize;
            private float communityPartnerQualifiedPrize;
            private int contractCheckDay;
            private int contractDay;
            private float contractPayMoney;
            /**
             * ctime and utime are kept as raw strings with no parsing, so any ordering or date
             * arithmetic has to parse them first.
             */
            private String ctime;
            private int id;
            private float invitePrize;
            private int isdel;
            private float payMoney;
            private String utime;

            /**
             * Every accessor pair in this class has the same shape: the setter assigns its
             * argument and the getter returns it, so values round-trip exactly apart from float
             * rounding.
             */
            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getActivityId() {
                return activityId;
            }

            /**
             * payMoney and contractPayMoney are separate fields with separate setters, and setting
             * one leaves the other unchanged.
             */
            public void setPayMoney(float payMoney) {
                this.payMoney = payMoney;
            }

            public float getPayMoney() {
                return payMoney;
            }

            public void setContractPayMoney(float contractPayMoney) {
                this.contractPayMoney = contractPayMoney;
            }

            public float getContractPayMoney() {
                return contractPayMoney;
            }

            /**
             * contractDay, checkDay and contractCheckDay are independent ints with no ordering
             * enforced between them.
             */
            public void setContractDay(int contractDay) {
                this.contractDay = contractDay;
            }

            public int getContractDay() {
                return contractDay;
            }

            public void setCheckDay(int checkDay) {
                this.checkDay = checkDay;
            }

            public int getCheckDay() {
                return checkDay;
            }

            public void setCheckJoinUser(int checkJoinUser) {
                this.checkJoinUser = checkJoinUser;
            }

            public int getCheckJoinUser() {
                return checkJoinUser;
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

            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            public int getIsdel() {
                return isdel;
            }

            public void setContractCheckDay(int contractCheckDay) {
                this.contractCheckDay = contractCheckDay;
            }

            public int getContractCheckDay() {
                return contractCheckDay;
            }

            public void setInvitePrize(float invitePrize) {
                this.invitePrize = invitePrize;
            }

            public float getInvitePrize() {
                return invitePrize;
            }

            public void setCommunityPartnerInvitePrize(float communityPartnerInvitePrize) {
                this.communityPartnerInvitePrize = communityPartnerInvitePrize;
            }

            public float getCommunityPartnerInvitePrize() {
                return communityPartnerInvitePrize;
            }

            public void setCommunityPartnerQualifiedPrize(float communityPartnerQualifiedPrize) {
                this.communityPartnerQualifiedPrize = communityPartnerQualifiedPrize;
            }

            public float getCommunityPartnerQualifiedPrize() {
                return communityPartnerQualifiedPrize;
            }

            public void setBookedCommunityNum(int bookedCommunityNum) {
                this.bookedCommunityNum = bookedCommunityNum;
            }

            public int getBookedCommunityNum() {
                return bookedCommunityNum;
            }
        }

        /**
         * Holds one user's record with ids, counters, contact strings, a float balance and three
         * string times. As in CityPartnerDetails, ints start at 0, strings at null and the balance
         * at 0.0 until set.
         */
        public static class CityPartnerUser {
            private int activityId;
            private int addUserNum;
            private String address;
            private int checkDay;
            private String ctime;
            private String etime;
            private int id;
            private String invitationCode;
            private int isdel;
            /**
             * level is an int here, while the similar user class in CityPartnerInfoBean keeps
             * level as a string, so values cannot be copied between them without conversion.
             */
            private int level;
            private String orderId;
            private int signDay;
            private int status;
            /**
             * userBalance is a float here but an int in CityPartnerInfoBean's user class, so
             * copying from this one to that one would need a narrowing cast that drops the
             * fraction.
             */
            private float userBalance;
            private int userId;
            private String userName;
            private String userPhoto;
            private String userTel;
            private String utime;

            /**
             * Unlike the rest of the class, level and userPhoto put the getter before the setter.
             * The order changes nothing at run time.
             */
            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            /**
             * The setters take any value, including negative ids or null strings, and store it as
             * given.
             */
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

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getActivityId() {
                return activityId;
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

            public void setUserTel(String userTel) {
                this.userTel = userTel;
            }

            public String getUserTel() {
                return userTel;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserName() {
                return userName;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddress() {
                return address;
            }

            public void setInvitationCode(String invitationCode) {
                this.invitationCode = invitationCode;
            }

            public String getInvitationCode() {
                return invitationCode;
            }

            public void setAddUserNum(int addUserNum) {
                this.addUserNum = addUserNum;
            }

            public int getAddUserNum() {
                return addUserNum;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderId() {
                return orderId;
            }

            /**
             * signDay and checkDay are stored independently, and nothing here relates one to the
             * other or to the time strings.
             */
            public void setSignDay(int signDay) {
                this.signDay = signDay;
            }

            public int getSignDay() {
                return signDay;
            }

            public void setCheckDay(int checkDay) {
                this.checkDay = checkDay;
            }

            public int getCheckDay() {
                return checkDay;
            }

            public void setUserBalance(float userBalance) {
                this.userBalance = userBalance;
            }

            public float getUserBalance() {
                return userBalance;
            }

            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            public int getIsdel() {
                return isdel;
            }

            /**
             * status is an int code stored as given, and this class attaches no meaning to the
             * number.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public int getStatus() {
                return status;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getEtime() {
                return etime;
            }
        }
    }
}
