/*
 * Holds a status flag, an info string and a DataBean with space totals, per-kind counts and three
 * lists whose element classes ImageBean, VideoBean and OrtherBean declare the same fields. The
 * counts are separate int fields, not derived from the list sizes, so nothing here keeps
 * imageCount equal to imageList.size().
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class UserSpaceBean {

    public DataBean data;
    public String info;
    public boolean status;

    public static class DataBean {

        public int imageCount;
        public int otherCount;
        public UserSpace userSpace;
        public int videoCount;
        public List<VideoBean> videoList;
        public List<ImageBean> imageList;
        public List<OrtherBean> otherList;

        public static class UserSpace {

            /**
             * totalSpace and useSpace are doubles with no unit or range check, and no
             * remaining-space field exists, so a caller subtracts useSpace from totalSpace: 10.0
             * and 2.5 give 7.5.
             */
            public double totalSpace;
            public double useSpace;

        }

        public static class ImageBean {
            public String createTime;
            public String fileName;
            public String fileSize;
            public int fileSource;

            public String fileSourceName;
            public int ileType;

            public boolean isend;

            public int uploadRecordId;
            public int userId;


        }

        public static class VideoBean {
            public String createTime;
            public String fileName;
            public String fileSize;
            public int fileSource;

            public String fileSourceName;
            public int ileType;

            public boolean isend;

            public int uploadRecordId;
            public int userId;

        }

        public static class OrtherBean {
            public String createTime;
            public String fileName;
            public String fileSize;
            public int fileSource;

            public String fileSourceName;
            public int ileType;

            public boolean isend;

            public int uploadRecordId;
            public int userId;

        }
    }
}
