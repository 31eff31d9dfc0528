/*
 * Public-field holder pairing an info string and status flag with one nested user record of id,
 * userTel, name, account and photo.
 */
package com.jalrevan.wellbeing.bean;

public class SearchUserBean {

    public String info;
    public boolean status;
    public UserData data;

    public static class UserData {
        public int userId;
        public String userTel;
        public String userName;
        public String userAccount;
        public String userPhoto;
    }
}
