/*
 * Holds a response made of info, a status flag and a list of DataBean community records. Each
 * record has region names and ids from province down to village, an address, coordinates kept as
 * strings, an int type and id, and two nested objects: a PartnerDataBean and a BookedDataBean.
 * Every class in the tree implements Serializable, so the whole graph can go through Java
 * serialization as long as the List object held in data is itself serializable. No getter converts
 * or defaults anything: unset Strings and nested objects come back as null, and ints come back as
 * 0.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class NearByCommunityBean implements Serializable {

    public String info;
    public boolean status;
    /**
     * Public field read and written directly; no accessor wraps it, so a response without data
     * leaves it null.
     */
    public List<DataBean> data;

    /**
     * Community record; all fields are private and reached only through plain getter and setter
     * pairs.
     */
    public static class DataBean implements Serializable {

        private String townName;
        private String address;
        /**
         * Longitude kept as text, like lat; numeric use needs a parse, and that parse fails on
         * null or non-numeric text.
         */
        private String lng;
        /**
         * Null when unset, so callers must check it before reading the partner's fields.
         */
        private PartnerDataBean partnerUser;
        /**
         * Region ids (province, city, county, town, village) are all Strings, while the record id
         * is an int.
         */
        private String cityId;
        private String townId;
        private String villageName;
        /**
         * Int code stored as given; nothing in this class reads or limits its value.
         */
        private int type;
        private String provinceId;
        private String cityName;
        private String countyId;
        /**
         * Null when unset; its fields are public, so a null check is needed before reading them.
         */
        private BookedDataBean cityPartnerBookedCommunity;
        private int id;
        private String provinceName;
        private String villageId;
        /**
         * Latitude as text; it pairs with lng and has the same parse rule.
         */
        private String lat;
        private String countyName;

        public void setTownName(String townName) {
            this.townName = townName;
        }

        public String getTownName() {
            return townName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLng() {
            return lng;
        }

        public void setPartnerUser(PartnerDataBean partnerUser) {
            this.partnerUser = partnerUser;
        }

        public PartnerDataBean getPartnerUser() {
            return partnerUser;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setTownId(String townId) {
            this.townId = townId;
        }

        public String getTownId() {
            return townId;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setCityPartnerBookedCommunity(BookedDataBean cityPartnerBookedCommunity) {
            this.cityPartnerBookedCommunity = cityPartnerBookedCommunity;
        }

        public BookedDataBean getCityPartnerBookedCommunity() {
            return cityPartnerBookedCommunity;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setVillageId(String villageId) {
            this.villageId = villageId;
        }

        public String getVillageId() {
            return villageId;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLat() {
            return lat;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getCountyName() {
            return countyName;
        }

        /**
         * Partner record nested in a community; all fields are private, each with a plain getter
         * and setter.
         */
        public static class PartnerDataBean implements Serializable {

            private int id;
            private int userId;
            private int communityId;
            /**
             * The ctime, utime and etime time values are kept as strings and never parsed in this
             * class.
             */
            private String ctime;
            private String utime;
            private String etime;
            private String userName;
            private String userTel;
            /**
             * Int flag stored as given; no accessor interprets it.
             */
            private int isdel;
            private int status;
            /**
             * Balance held as a whole int, so no fractional part can be stored here.
             */
            private int userBalance;
            private int partnerId;
            private String invitationCode;

            /**
             * Accessors may sit above the field they use, as predictUserNum does here; Java
             * resolves field names across the whole class body, so the order of declarations has
             * no effect.
             */
            public int getPredictUserNum() {
                return predictUserNum;
            }

            public void setPredictUserNum(int predictUserNum) {
                this.predictUserNum = predictUserNum;
            }

            private int predictUserNum;

            public String getInvitationCode() {
                return invitationCode;
            }

            public void setInvitationCode(String invitationCode) {
                this.invitationCode = invitationCode;
            }

            /**
             * Returns the stored string or null; the text is not checked against any time format.
             */
            public String getNormalTime() {
                return normalTime;
            }

            public void setNormalTime(String normalTime) {
                this.normalTime = normalTime;
            }

            public int getAddUserNum() {
                return addUserNum;
            }

            public void setAddUserNum(int addUserNum) {
                this.addUserNum = addUserNum;
            }

            private String normalTime;
            private int addUserNum;
            /**
             * The order id is a String, while the other ids in this class are ints.
             */
            private String orderId;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public int getSignDay() {
                return signDay;
            }

            public void setSignDay(int signDay) {
                this.signDay = signDay;
            }

            /**
             * Int code returned as stored, 0 when unset.
             */
            public int getQualifiedStatus() {
                return qualifiedStatus;
            }

            public void setQualifiedStatus(int qualifiedStatus) {
                this.qualifiedStatus = qualifiedStatus;
            }

            /**
             * Int returned as stored, 0 when unset; no range is enforced.
             */
            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            /**
             * 当前签约天数
             */
            private int signDay;

            private int qualifiedStatus;
            private int level;

            /**
             * Unlike MyGrantBean's photo getters, this one returns null when unset instead of an
             * empty string.
             */
            private String userPhoto;

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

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

            public void setCommunityId(int communityId) {
                this.communityId = communityId;
            }

            public int getCommunityId() {
                return communityId;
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

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getEtime() {
                return etime;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserTel(String userTel) {
                this.userTel = userTel;
            }

            public String getUserTel() {
                return userTel;
            }

            /**
             * Stores the int as given; no check limits it to 0 or 1.
             */
            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            public int getIsdel() {
                return isdel;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getStatus() {
                return status;
            }

            public void setUserBalance(int userBalance) {
                this.userBalance = userBalance;
            }

            public int getUserBalance() {
                return userBalance;
            }

            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public int getPartnerId() {
                return partnerId;
            }
        }

        /**
         * Unlike its siblings, this class uses public fields with no accessors; the ids default to
         * 0 and etime to null until something assigns them.
         */
        public static class BookedDataBean implements Serializable {

            public int cityPartnerId;
            public int id;
            public int userId;
            /**
             * Time kept as text, the same as the etime values in the other records.
             */
            public String etime;
        }
    }
}
