/*
 * Holds a list of dynamic posts next to a status flag and info text. Each post carries its author,
 * place, weather, mood, background, images, and the comments and praise entries attached to it.
 * Every class in the tree implements Serializable, so an instance can go whole through Java
 * serialization as long as the lists it holds are serializable too.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

public class CurrentDynamicBean implements Serializable {

    public String info;
    public boolean status;
    public List<DataBean> data;

    /**
     * No serialVersionUID is declared here or in the nested classes, so Java computes a default
     * one from the class shape, and it changes whenever a field is added or removed.
     */
    public static class DataBean implements Serializable {

        public String createDatetime;
        public String address;
        public String weather;
        public String temperature;
        public int type;
        public String dynaContext;
        public String moodId;
        public int backgroundId;
        public String backgroundImg;
        public String moodName;
        public String moodImg;
        public String longitude;
        public String latitude;
        public String dynaFileName;
        public int shareCount;
        public int dynaId;
        public int userId;
        public String userName;
        public String userPhoto;
        public int count;
        public int ispraise;
        public int pingluncount;
        public List<String> itemImages;
        public List<PinglunBean> pinglun;
        public List<PraiseBean> praise;

        public static class PinglunBean implements Serializable{

            public int commentId;
            public int userId;
            public String userName;
            public String nickName;
            public String commentContent;
            public int toUserId;
            public String toUserName;
            public String tonickName;
            public String commentTime;
            public int dynaId;
        }

        public static class PraiseBean  implements Serializable{

            public int praiseId;
            public int userId;
            public int dynaId;
            public String nickName;
            public String userName;
            public String createDatetime;
        }
    }
}
