/*
 * Models a response carrying a status flag, an info message and one DataBean of red point values.
 * DataBean holds an int for each of community, jiazu, friend and group, plus an overall redPoint.
 * It also holds per-item lists for community, jiazu and group, and each item carries its own
 * redPoint. The nested classes are static, so each can be built without an outer instance, and all
 * of them implement Serializable, so a whole response can be serialized together. Only
 * getCommunity guards against null; getJiazu and getGroup return whatever was set, null included.
 */
package com.jalrevan.wellbeing.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields have only Java's defaults: status starts false, and info and data stay null until set.
 */
public class RedPointBean implements Serializable {

    private String info;
    private DataBean data;
    private boolean status;

    public void setInfo(String info) {
        this.info = info;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Returns null when no DataBean was set, so callers should check before reading any red point
     * value through it.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns false when the status was never set, the same as an explicit false.
     */
    public boolean getStatus() {
        return status;
    }

    /**
     * Groups the per-section int values with the lists of items in each section. Nothing here
     * recomputes a section value from its list, so, for example, communityRedPoint is never
     * checked against the redPoint of each Community entry.
     */
    public static class DataBean implements Serializable {

        /**
         * The five int fields default to 0 when absent, so a missing value and an explicit 0 read
         * the same.
         */
        private int communityRedPoint;
        private int jiazuRedPoint;
        private int friendRedPoint;
        private int redPoint;
        private int groupRedPoint;
        /**
         * The three lists are stored by reference: setters keep the list they are given, and
         * getters hand back that same list.
         */
        private List<Community> community;
        private List<Jiazu> jiazu;
        private List<Group> group;

        public List<Community> getCommunity() {
            // Returns a fresh empty ArrayList when community is unset, so callers can iterate
            // without a null check. Items added to that returned list are not stored, because
            // community stays null until setCommunity is called; once it is set, the stored list
            // itself is returned and edits to it persist.
            if (community == null) return new ArrayList<>();
            return community;
        }

        public void setCommunity(List<Community> community) {
            this.community = community;
        }

        public int getCommunityRedPoint() {
            return communityRedPoint;
        }

        public void setCommunityRedPoint(int communityRedPoint) {
            this.communityRedPoint = communityRedPoint;
        }

        public void setFriendRedPoint(int friendRedPoint) {
            this.friendRedPoint = friendRedPoint;
        }

        public int getFriendRedPoint() {
            return friendRedPoint;
        }

        public void setRedPoint(int redPoint) {
            this.redPoint = redPoint;
        }

        public int getRedPoint() {
            return redPoint;
        }

        public void setJiazu(List<Jiazu> jiazu) {
            this.jiazu = jiazu;
        }

        public List<Jiazu> getJiazu() {
            // Unlike getCommunity, returns null when unset, so callers must check before
            // iterating.
            return jiazu;
        }

        public void setGroupRedPoint(int groupRedPoint) {
            this.groupRedPoint = groupRedPoint;
        }

        public int getGroupRedPoint() {
            return groupRedPoint;
        }

        public void setJiazuRedPoint(int jiazuRedPoint) {
            this.jiazuRedPoint = jiazuRedPoint;
        }

        public int getJiazuRedPoint() {
            return jiazuRedPoint;
        }

        public void setGroup(List<Group> group) {
            this.group = group;
        }

        public List<Group> getGroup() {
            // Like getJiazu, returns null when unset, with no empty-list fallback.
            return group;
        }

        /**
         * Public fields with no accessors: redPoint and communityId default to 0, and
         * communityName to null.
         */
        public static class Community implements Serializable {

            public int redPoint;
            public String communityName;
            public int communityId;
        }

        /**
         * Plain holder with a setter and getter for every field and no other logic. Each String
         * field, including id, jzid, groupId and the province, city, county, town and village ids,
         * returns null when unset. The int fields redPoint, userId and jiazuId return 0.
         */
        public static class Jiazu implements Serializable {

            private int redPoint;
            private String groupId;
            private String jiazuBackground;
            private String userName;
            private String surName;
            /**
             * id is a String here but an int in Group, so comparing a Jiazu id with a Group id
             * needs a conversion.
             */
            private String id;
            private String address;
            /**
             * Both coordinates share one string; this class neither splits nor checks it.
             */
            private String lonAndLat;
            private String jzid;
            private String createDatetime;
            private String notice;
            private String region;
            private String jiazuIcon;
            private String cityId;
            private String jiazuSign;
            private String jiazuName;
            /**
             * A list of strings here, whereas Group.userData is a single String, so code moving
             * data between the two types has to convert.
             */
            private List<String> userData;
            private int userId;
            private int jiazuId;
            private String provinceId;
            private String countyId;
            private String townId;
            private String villageId;

            public void setRedPoint(int redPoint) {
                this.redPoint = redPoint;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setJiazuBackground(String jiazuBackground) {
                this.jiazuBackground = jiazuBackground;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setSurName(String surName) {
                this.surName = surName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setLonAndLat(String lonAndLat) {
                this.lonAndLat = lonAndLat;
            }

            public void setJzid(String jzid) {
                this.jzid = jzid;
            }

            public void setCreateDatetime(String createDatetime) {
                this.createDatetime = createDatetime;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setJiazuIcon(String jiazuIcon) {
                this.jiazuIcon = jiazuIcon;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setJiazuSign(String jiazuSign) {
                this.jiazuSign = jiazuSign;
            }

            public void setJiazuName(String jiazuName) {
                this.jiazuName = jiazuName;
            }

            public void setUserData(List<String> userData) {
                this.userData = userData;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setJiazuId(int jiazuId) {
                this.jiazuId = jiazuId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public void setCountyId(String countyId) {
                this.countyId = countyId;
            }

            public void setTownId(String townId) {
                this.townId = townId;
            }

            public void setVillageId(String villageId) {
                this.villageId = villageId;
            }

            public int getRedPoint() {
                return redPoint;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getJiazuBackground() {
                return jiazuBackground;
            }

            public String getUserName() {
                return userName;
            }

            public String getSurName() {
                return surName;
            }

            public String getId() {
                return id;
            }

            public String getAddress() {
                return address;
            }

            public String getLonAndLat() {
                return lonAndLat;
            }

            public String getJzid() {
                return jzid;
            }

            public String getCreateDatetime() {
                return createDatetime;
            }

            public String getNotice() {
                return notice;
            }

            public String getRegion() {
                return region;
            }

            public String getJiazuIcon() {
                return jiazuIcon;
            }

            public String getCityId() {
                return cityId;
            }

            public String getJiazuSign() {
                return jiazuSign;
            }

            public String getJiazuName() {
                return jiazuName;
            }

            public List<String> getUserData() {
                // Returns the stored list itself, so changes made through it also change this
                // Jiazu.
                return userData;
            }

            public int getUserId() {
                return userId;
            }

            public int getJiazuId() {
                return jiazuId;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getCountyId() {
                return countyId;
            }

            public String getTownId() {
                return townId;
            }

            public String getVillageId() {
                return villageId;
            }
        }


        /**
         * Holds one group entry with setters and getters only, so every value is whatever was last
         * set: null for String and list fields and 0 for int fields by default. Besides the group
         * fields it also carries page, limit, key, order, start and end.
         */
        public static class Group implements Serializable {

            private int redPoint;
            private String jiazuBackground;
            private int id;
            private String jiazuIcon;
            private int jiazuId;
            private String createDateTime;
            /**
             * A single String here, unlike the List of strings in Jiazu.userData.
             */
            private String userData;
            /**
             * An int flag whose default is 0 when never set.
             */
            private int isshow;
            private int userId;
            private String notice;
            private int state;
            private String name;
            private String groupId;
            /**
             * Returned as stored by getAdminList, so changes through the returned list also change
             * this Group's list.
             */
            private List<String> adminList;
            private String desc1;
            private String image;
            private String userName;

            public void setDesc1(String desc1) {
                this.desc1 = desc1;
            }

            public String getDesc1() {
                return desc1;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getImage() {
                return image;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserName() {
                return userName;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public int getPage() {
                return page;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public int getLimit() {
                return limit;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getKey() {
                return key;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public String getOrder() {
                return order;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public int getStart() {
                return start;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public int getEnd() {
                return end;
            }

            /**
             * Declared after their accessors; their position has no effect on them. Each name on a
             * shared line is its own field, with default 0 for the ints and null for the Strings.
             */
            private int page, limit;
            private String key, order;
            private int start, end;

            public void setRedPoint(int redPoint) {
                this.redPoint = redPoint;
            }

            public void setJiazuBackground(String jiazuBackground) {
                this.jiazuBackground = jiazuBackground;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJiazuIcon(String jiazuIcon) {
                this.jiazuIcon = jiazuIcon;
            }

            public void setJiazuId(int jiazuId) {
                this.jiazuId = jiazuId;
            }

            public void setCreateDateTime(String createDateTime) {
                this.createDateTime = createDateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setAdminList(List<String> adminList) {
                this.adminList = adminList;
            }

            public int getRedPoint() {
                return redPoint;
            }

            public String getJiazuBackground() {
                return jiazuBackground;
            }

            public int getId() {
                return id;
            }

            public String getJiazuIcon() {
                return jiazuIcon;
            }

            public int getJiazuId() {
                return jiazuId;
            }

            public String getCreateDateTime() {
                return createDateTime;
            }

            public int getUserId() {
                return userId;
            }

            public String getNotice() {
                return notice;
            }

            public int getState() {
                return state;
            }

            public String getName() {
                return name;
            }

            public String getGroupId() {
                return groupId;
            }

            public List<String> getAdminList() {
                return adminList;
            }

            public void setUserData(String userData) {
                this.userData = userData;
            }

            public String getUserData() {
                return userData;
            }

            public void setIsshow(int isshow) {
                this.isshow = isshow;
            }

            public int getIsshow() {
                return isshow;
            }
        }
    }
}
