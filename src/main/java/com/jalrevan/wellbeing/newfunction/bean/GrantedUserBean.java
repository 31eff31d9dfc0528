/*
 * Lists users by id, name and photo, each with an isselect flag that starts false.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class GrantedUserBean {

    public String info;
    public boolean status;
    public List<DataBean> data;

    public static class DataBean {

        public String userPhoto;
        public int userId;
        public String userName;
        public boolean isselect;
    }
}
