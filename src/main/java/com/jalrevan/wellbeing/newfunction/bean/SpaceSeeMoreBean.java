/*
 * Carries a list of uploaded file records (name, size, type, owner, time, source and a selection
 * flag) under a status flag and info message, all Parcelable so it can pass between Android
 * components. The outer class writes status as one byte, then info, then the list, and its Parcel
 * constructor reads the same three in that order; each DataBean does the same for its nine fields
 * through its own CREATOR. Any added field must be written and read at the same position in both
 * methods, or every later value is read from the wrong offset.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class SpaceSeeMoreBean implements Parcelable {


    /**
     * status : true
     * info : 返回数据
     * data : [{"fileName":"lin","fileSize":"84987","fileType":1,"userId":10257,"createTime":"2018-08-01 09:32:17","uploadRecordId":11,"fileSource":2,"fileSourceName":"来源：个人空间","isselect":false}]
     */

    public boolean status;
    public String info;
    public List<DataBean> data;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (this.status ? 1 : 0));
        dest.writeString(this.info);
        // Each element is written through DataBean.writeToParcel, so the list order is kept.
        dest.writeTypedList(this.data);
    }

    public SpaceSeeMoreBean(Parcel in) {
        // Any nonzero byte reads as true, mirroring the 1 or 0 written above.
        this.status = in.readByte() != 0;
        this.info = in.readString();
        // data has no initializer, so at this point it is always null and a fresh list is created,
        // which readTypedList then fills with DataBeans built by DataBean.CREATOR, and data is
        // never null after reading.
        if(data==null) data = new ArrayList<>();
        in.readTypedList(data,DataBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<SpaceSeeMoreBean> CREATOR = new Creator<SpaceSeeMoreBean>() {
        @Override
        public SpaceSeeMoreBean createFromParcel(Parcel source) {
            return new SpaceSeeMoreBean(source);
        }

        @Override
        public SpaceSeeMoreBean[] newArray(int size) {
            return new SpaceSeeMoreBean[size];
        }
    };

    @SuppressLint("ParcelCreator")
    public static class DataBean implements Parcelable{
        /**
         * fileName : lin
         * fileSize : 84987
         * fileType : 1
         * userId : 10257
         * createTime : 2018-08-01 09:32:17
         * uploadRecordId : 11
         * fileSource : 2
         * fileSourceName : 来源：个人空间
         * isselect : false
         */

        public String fileName;
        public String fileSize;
        public int fileType;
        public int userId;
        public String createTime;
        public int uploadRecordId;
        public int fileSource;
        public String fileSourceName;
        public boolean isselect;

        /**
         * The parameter order matches the parcel order used by writeToParcel and the Parcel
         * constructor, not the field declaration order.
         */
        public DataBean(int uploadRecordId, int userId, String fileName, String fileSize, int fileType, int fileSource, String createTime, String fileSourceName, boolean isselect) {
            this.uploadRecordId = uploadRecordId;
            this.userId = userId;
            this.fileName = fileName;
            this.fileSize = fileSize;
            this.fileType = fileType;
            this.fileSource = fileSource;
            this.createTime = createTime;
            this.fileSourceName = fileSourceName;
            this.isselect = isselect;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.uploadRecordId);
            dest.writeInt(this.userId);
            dest.writeString(this.fileName);
            dest.writeString(this.fileSize);
            dest.writeInt(this.fileType);
            dest.writeInt(this.fileSource);
            dest.writeString(this.createTime);
            dest.writeString(this.fileSourceName);
            dest.writeByte((byte) (this.isselect ? 1 : 0));
        }



        public DataBean(Parcel in) {
            this.uploadRecordId = in.readInt();
            this.userId = in.readInt();
            this.fileName = in.readString();
            this.fileSize = in.readString();
            this.fileType = in.readInt();
            this.fileSource = in.readInt();
            this.createTime = in.readString();
            this.fileSourceName = in.readString();
            // For example, isselect true is written as byte 1 and read back as 1 != 0, giving
            // true.
            this.isselect = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
