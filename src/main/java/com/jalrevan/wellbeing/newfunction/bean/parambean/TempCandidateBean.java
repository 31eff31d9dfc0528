/*
 * Carries one candidate's name, photo, numeric id, group number and group tower number between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * five fields in the same order, and CREATOR lets the platform rebuild single instances and arrays
 * from a Parcel. The String getters turn a null field into an empty string, so callers never
 * receive null text from them.
 */
package com.jalrevan.wellbeing.newfunction.bean.parambean;

import android.os.Parcel;
import android.os.Parcelable;

public class TempCandidateBean implements Parcelable {

    private String username;
    private String userPhoto;
    private int userId;
    private int groupNum;
    private String groupTowerNum;

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getGroupTowerNum() {
        return groupTowerNum==null?"":groupTowerNum;
    }

    public void setGroupTowerNum(String groupTowerNum) {
        this.groupTowerNum = groupTowerNum;
    }

    public String getUsername() {
        return username==null?"":username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserPhoto() {
        return userPhoto==null?"":userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is username, userPhoto, userId, groupNum, groupTowerNum; changing it here
        // without changing the Parcel constructor would put values into the wrong fields.
        dest.writeString(this.username);
        dest.writeString(this.userPhoto);
        dest.writeInt(this.userId);
        dest.writeInt(this.groupNum);
        dest.writeString(this.groupTowerNum);
    }

    public TempCandidateBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; strings written as null come
     * back null and are hidden by the getters.
     */
    protected TempCandidateBean(Parcel in) {
        this.username = in.readString();
        this.userPhoto = in.readString();
        this.userId = in.readInt();
        this.groupNum = in.readInt();
        this.groupTowerNum = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<TempCandidateBean> CREATOR = new Creator<TempCandidateBean>() {
        @Override
        public TempCandidateBean createFromParcel(Parcel source) {
            return new TempCandidateBean(source);
        }

        @Override
        public TempCandidateBean[] newArray(int size) {
            return new TempCandidateBean[size];
        }
    };
}
