/*
 * Holds a response made of a status flag, info text and a list of DataBean family records, and
 * makes both levels Parcelable so they can travel through Android Parcels. Each writeToParcel
 * writes its fields in a fixed order, and the matching Parcel constructor reads them back in the
 * same order with the same types. The two must be changed together, because a moved, added or
 * dropped field shifts every read after it. The outer class reads its list through
 * DataBean.CREATOR, so each element follows DataBean's own write and read order. The only
 * constructors declared take a Parcel.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NearByFamilyBean implements Parcelable {

    /**
     * Sent as one byte, since a boolean is written here as 1 or 0.
     */
    public boolean status;
    public String info;
    public List<DataBean> data;

    /**
     * Rebuilds the bean in writeToParcel's order: status byte, then info, then the typed list.
     */
    protected NearByFamilyBean(Parcel in) {
        // writeToParcel writes 1 for true and 0 for false, so any nonzero byte maps back to true.
        this.status = in.readByte() != 0;
        this.info = in.readString();
        // The data field has no initializer, so this branch runs on every call and hands
        // readTypedList an empty list; readTypedList fills the list it is given rather than
        // returning one.
        if (data == null) {
            data = new ArrayList<>();
        }
        in.readTypedList(this.data, DataBean.CREATOR);
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds the bean from a
     * Parcel; createFromParcel passes straight to the protected constructor.
     */
    public static final Creator<NearByFamilyBean> CREATOR = new Creator<NearByFamilyBean>() {
        @Override
        public NearByFamilyBean createFromParcel(Parcel in) {
            return new NearByFamilyBean(in);
        }

        @Override
        public NearByFamilyBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new NearByFamilyBean[size];
        }
    };

    /**
     * Returns 0 because the bean holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(info);
        // Writes each element through DataBean.writeToParcel, which is the layout DataBean.CREATOR
        // reads back.
        dest.writeTypedList(data);
    }

    /**
     * Family record: 22 private fields, of which 3 are ints (jiazuId, userId, zzUserId) and 19 are
     * Strings. All are written and read in declaration order.
     */
    public static class DataBean implements Parcelable {

        private String address;
        private String jiazuBackground;
        private String surName;
        private String zzUserName;
        /**
         * Both coordinates share one string; this class neither splits nor checks it.
         */
        private String lonAndLat;
        private String jiazuIcon;
        private int jiazuId;
        /**
         * jzid is a String id kept apart from the int jiazuId; both travel in the parcel as
         * separate values.
         */
        private String jzid;
        private String cityId;
        private String townId;
        private String userName;
        private int userId;
        private String provinceId;
        private String jiazuSign;
        private String createDatetime;
        private int zzUserId;
        private String countyId;
        private String jiazuName;
        /**
         * The id here is a String, unlike the int ids in the other beans.
         */
        private String id;
        private String region;
        private String villageId;
        private String notice;

        /**
         * Reads the 22 values in the exact order that writeToParcel writes them; the order of the
         * field declarations has no effect on this.
         */
        protected DataBean(Parcel in) {
            this.address = in.readString();
            this.jiazuBackground = in.readString();
            this.surName = in.readString();
            this.zzUserName = in.readString();
            this.lonAndLat = in.readString();
            this.jiazuIcon = in.readString();
            // readInt must line up with writeInt(jiazuId); reading a String at this spot would
            // shift every value after it.
            this.jiazuId = in.readInt();
            this.jzid = in.readString();
            this.cityId = in.readString();
            this.townId = in.readString();
            this.userName = in.readString();
            this.userId = in.readInt();
            this.provinceId = in.readString();
            this.jiazuSign = in.readString();
            this.createDatetime = in.readString();
            this.zzUserId = in.readInt();
            this.countyId = in.readString();
            this.jiazuName = in.readString();
            this.id = in.readString();
            this.region = in.readString();
            this.villageId = in.readString();
            this.notice = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * Writes Strings and ints in the same sequence that the Parcel constructor reads them;
         * update both together.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(jiazuBackground);
            dest.writeString(surName);
            dest.writeString(zzUserName);
            dest.writeString(lonAndLat);
            dest.writeString(jiazuIcon);
            dest.writeInt(jiazuId);
            dest.writeString(jzid);
            dest.writeString(cityId);
            dest.writeString(townId);
            dest.writeString(userName);
            dest.writeInt(userId);
            dest.writeString(provinceId);
            dest.writeString(jiazuSign);
            dest.writeString(createDatetime);
            dest.writeInt(zzUserId);
            dest.writeString(countyId);
            dest.writeString(jiazuName);
            dest.writeString(id);
            dest.writeString(region);
            dest.writeString(villageId);
            dest.writeString(notice);
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setJiazuBackground(String jiazuBackground) {
            this.jiazuBackground = jiazuBackground;
        }

        public String getJiazuBackground() {
            return jiazuBackground;
        }

        public void setSurName(String surName) {
            this.surName = surName;
        }

        public String getSurName() {
            return surName;
        }

        public void setZzUserName(String zzUserName) {
            this.zzUserName = zzUserName;
        }

        public String getZzUserName() {
            return zzUserName;
        }

        public void setLonAndLat(String lonAndLat) {
            this.lonAndLat = lonAndLat;
        }

        public String getLonAndLat() {
            return lonAndLat;
        }

        public void setJiazuIcon(String jiazuIcon) {
            this.jiazuIcon = jiazuIcon;
        }

        public String getJiazuIcon() {
            return jiazuIcon;
        }

        public void setJiazuId(int jiazuId) {
            this.jiazuId = jiazuId;
        }

        public int getJiazuId() {
            return jiazuId;
        }

        /**
         * The accessors spell it JzId while the field is jzid, so accessor-based property naming
         * sees jzId.
         */
        public void setJzId(String jzId) {
            this.jzid = jzId;
        }

        public String getJzId() {
            return jzid;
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

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setJiazuSign(String jiazuSign) {
            this.jiazuSign = jiazuSign;
        }

        public String getJiazuSign() {
            return jiazuSign;
        }

        public void setCreateDatetime(String createDatetime) {
            this.createDatetime = createDatetime;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }

        public void setZzUserId(int zzUserId) {
            this.zzUserId = zzUserId;
        }

        public int getZzUserId() {
            return zzUserId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setJiazuName(String jiazuName) {
            this.jiazuName = jiazuName;
        }

        public String getJiazuName() {
            return jiazuName;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the String id, or null when unset.
         */
        public String getId() {
            return id;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getRegion() {
            return region;
        }

        public void setVillageId(String villageId) {
            this.villageId = villageId;
        }

        public String getVillageId() {
            return villageId;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNotice() {
            return notice;
        }
    }
}
