package com.jalrevan.wellbeing.view;

/**
 * A family member as a row of the letter-sorted member list: name, head image, admin flag and
 * the index letter of the name.
 */
public class MemberSortModel {
    private String userName;
    private String userPhoto;
    private int isAdmin;
    private String sortLetters;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
