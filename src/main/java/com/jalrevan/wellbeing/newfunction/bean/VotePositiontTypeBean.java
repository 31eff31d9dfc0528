/*
 * Holds a reply listing position types, each a DataBean that can also carry a list of
 * TempCandidateBean entries. DataBean implements Parcelable: writeToParcel writes eleven values in
 * a fixed order, and the Parcel constructor reads them back in that same order. Adding, removing
 * or reordering a field therefore means changing both places together, or every later value is
 * read into the wrong field. The outer class is not Parcelable, so only DataBean objects can be
 * put in a Parcel.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrevan.wellbeing.newfunction.bean.parambean.TempCandidateBean;

import java.util.ArrayList;
import java.util.List;

public class VotePositiontTypeBean {
    public List<DataBean> data;
    public String info;
    public boolean status;


    public static class DataBean implements Parcelable {

        /**
         * sequence : 1
         * isGroupLeader : 0
         * name : 委员
         * id : 37
         * isCommittee : 1
         */

        private int sequence;
        private int isGroupLeader;
        private String name;
        private int id;
        private int isCommittee;
        private boolean isSelect;

        public DataBean() {
        }

        /**
         * Called only through CREATOR. Each read matches one write in writeToParcel, in the same
         * position and with the same type.
         */
        protected DataBean(Parcel in) {
            sequence = in.readInt();
            isGroupLeader = in.readInt();
            name = in.readString();
            id = in.readInt();
            isCommittee = in.readInt();
            // isSelect is sent as a single byte, and any nonzero byte reads back as true.
            isSelect = in.readByte() != 0;
            // If a null list was written, createTypedArrayList returns null, so tempCandidateBeans
            // can be null after reading from a Parcel. The lazy getter below handles that case.
            tempCandidateBeans = in.createTypedArrayList(TempCandidateBean.CREATOR);
            groupNum = in.readInt();
            isCommissioner = in.readInt();
            groupTowerNum = in.readString();
            number = in.readInt();
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        private int number;

        public int getIsCommissioner() {
            return isCommissioner;
        }

        public void setIsCommissioner(int isCommissioner) {
            this.isCommissioner = isCommissioner;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        private int groupNum;
        private int isCommissioner;

        public String getGroupTowerNum() {
            // Returns an empty string for null, so callers need no check, although the field
            // itself may still be null when written to a Parcel.
            return groupTowerNum == null ? "" : groupTowerNum;
        }

        public void setGroupTowerNum(String groupTowerNum) {
            this.groupTowerNum = groupTowerNum;
        }

        private String groupTowerNum;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Android uses this static CREATOR to rebuild DataBean objects and arrays from a Parcel.
         * Parcelable requires the CREATOR name and its public static final form.
         */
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

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public int getSequence() {
            return sequence;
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

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setIsCommittee(int isCommittee) {
            this.isCommittee = isCommittee;
        }

        public int getIsCommittee() {
            return isCommittee;
        }

        /**
         * Public and possibly null. addTempCandidate, addTempCandidates and getTempCandidateBeans
         * each create an empty list on first use.
         */
        public ArrayList<TempCandidateBean> tempCandidateBeans;

        public void addTempCandidate(TempCandidateBean tempCandidateBean) {
            if (tempCandidateBeans == null) tempCandidateBeans = new ArrayList<>();
            tempCandidateBeans.add(tempCandidateBean);
        }

        /**
         * Passing null makes addAll throw NullPointerException. An empty argument adds nothing but
         * still creates the backing list.
         */
        public void addTempCandidates(List<TempCandidateBean> candidateBeans) {
            if (tempCandidateBeans == null) tempCandidateBeans = new ArrayList<>();
            tempCandidateBeans.addAll(candidateBeans);
        }


        /**
         * Unlike the null guards in VoteInfoBean, this stores the new list in the field, so
         * entries added through the returned list stay in the bean.
         */
        public ArrayList<TempCandidateBean> getTempCandidateBeans() {
            if (tempCandidateBeans == null) tempCandidateBeans = new ArrayList<>();
            return tempCandidateBeans;
        }


        /**
         * Returns 0, meaning the Parcel holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.sequence);
            dest.writeInt(this.isGroupLeader);
            dest.writeString(this.name);
            dest.writeInt(this.id);
            dest.writeInt(this.isCommittee);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.tempCandidateBeans);
            dest.writeInt(this.groupNum);
            dest.writeInt(this.isCommissioner);
            dest.writeString(this.groupTowerNum);
            dest.writeInt(this.number);
        }
    }
}
