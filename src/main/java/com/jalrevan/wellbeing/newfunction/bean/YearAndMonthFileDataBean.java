/*
 * Carries a status flag, an info string and a list of DataBean groups, each with a time string, a
 * type code and a list of FileListBean records, so the whole tree can travel through an Android
 * Parcel. Each class writes its fields in a fixed order, and its Parcel constructor reads them
 * back in that same order. Nested lists go through writeTypedList and are rebuilt with the inner
 * class's CREATOR, so unparcelling the outer object also rebuilds every DataBean and FileListBean.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class YearAndMonthFileDataBean implements Parcelable{

    /**
     * The platform finds this static field by name when rebuilding objects from a Parcel; both
     * methods only hand off to array allocation or the Parcel constructor.
     */
    public static Creator<YearAndMonthFileDataBean> CREATOR = new Creator<YearAndMonthFileDataBean>() {
        @Override
        public YearAndMonthFileDataBean[] newArray(int size) {
            return new YearAndMonthFileDataBean[size];
        }

        @Override
        public YearAndMonthFileDataBean createFromParcel(Parcel source) {
            return new YearAndMonthFileDataBean(source);
        }
    };

    public List<DataBean> data;
    public String info;
    public boolean status;

    public static class DataBean implements Parcelable{
        public static Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }

            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }
        };

        public String fileTime;
        public int fileType;
        public List<FileListBean> fileList;

        public static class FileListBean implements Parcelable{
            public static Creator<FileListBean> CREATOR = new Creator<FileListBean>() {
                @Override
                public FileListBean[] newArray(int size) {
                    return new FileListBean[size];
                }

                @Override
                public FileListBean createFromParcel(Parcel source) {
                    return new FileListBean(source);
                }
            };

            /**
             * Assigns the short parameters by position: id to uploadRecordId, uId to userId, and
             * so on through sourceName to fileSourceName, with isselect stored as given.
             */
            public FileListBean(int id, int uId, String name, String size, int fType, int fSource, String cTime, String sourceName,boolean isselect) {
                this.uploadRecordId = id;
                this.userId = uId;
                this.fileName = name;
                this.fileSize = size;
                this.fileType = fType;
                this.fileSource = fSource;
                this.createTime = cTime;
                this.fileSourceName = sourceName;
                this.isselect=isselect;
            }


            @Override
            public int describeContents() {
                return 0;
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
                // Written last as one byte, 1 for true and 0 for false, so the selection state
                // survives the Parcel round trip.
                dest.writeByte(this.isselect ? (byte) 1 : (byte) 0);
            }

            /**
             * 自定义选中
             */
            public boolean isselect;

            /**
             * Reads the nine values in exactly the order writeToParcel wrote them; a new field
             * must go at the same position in both methods, or every later value is read from the
             * wrong bytes.
             */
            public FileListBean(Parcel in) {
                this.uploadRecordId = in.readInt();
                this.userId = in.readInt();
                this.fileName = in.readString();
                this.fileSize = in.readString();
                this.fileType = in.readInt();
                this.fileSource = in.readInt();
                this.createTime = in.readString();
                this.fileSourceName = in.readString();
                this.isselect = in.readByte() != 0;
            }

            public int uploadRecordId;
            public int userId;
            public String fileName;
            public String fileSize;
            public int fileType;
            public int fileSource;
            public String createTime;
            public String fileSourceName;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fileTime);
            dest.writeInt(this.fileType);
            // The list is written together with its length, so the reader knows how many
            // FileListBean entries follow.
            dest.writeTypedList(this.fileList);
        }

        public DataBean(Parcel in) {
            this.fileTime = in.readString();
            this.fileType = in.readInt();
            // fileList has no initializer, so this check always passes during construction and
            // allocates the list that readTypedList fills in place; fileList is never null after
            // unparcelling.
            if(fileList==null)
            {
                fileList=new ArrayList<>();
            }
            in.readTypedList(this.fileList,   FileListBean.CREATOR);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, status byte, then info, then data, is the layout the Parcel constructor
        // below must mirror.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.info);
        dest.writeTypedList(this.data);
    }

    public YearAndMonthFileDataBean(Parcel in) {
        this.status = in.readByte() != 0;
        this.info = in.readString();
        // As in DataBean, data starts null, so a new list is always created for readTypedList to
        // fill, and data is never null afterwards.
        if(data==null)
        {
            data=new ArrayList<>();
        }
        in.readTypedList(this.data, DataBean.CREATOR);
    }

}
