/*
 * Models a response that carries a pedigree record, with its background and content image fields,
 * together with a list of catalog entries. The tree runs from the top level (status, info,
 * DataBean) to DataBean (one JiazuPedigree and a list of CatalogBean), and each CatalogBean can
 * hold groups of UserInfoData. Every class in the tree implements Serializable, so the whole
 * object can go through Java serialization as long as the list instances set into it are
 * serializable too. The list getters never return null, CatalogBean.getName never returns null,
 * and CatalogBean sorts by catalogId.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
家谱背景和目录结构bean
 */
public class FamilyBookCatalogAndBgBean implements Serializable {

    /**
     * data : {"jiazuPedigree":{"id":3,"jiazuId":100012,"pedigreeName":"大吉大利","pedigreeBackGroundId":2,"pedigreeBackGroundImg":"upload/img/bgPic/77cd0982-9310-4c15-b2d5-94815b208594.jpg","pedigreeContentId":2,"pedigreeContentImg":null,"pedigreeEditor":"示例编辑","isdel":0,"ctime":"2017-05-22 23:16:09","utime":"2017-05-24 17:20:08","stime":"2017-05-22 23:16:09"},"list":[]}
     * status : true
     * info : 操作已受理
     */

    private DataBean data;
    /**
     * This is a plain flag from the response. It also reads false when the field was absent, since
     * a boolean defaults to false.
     */
    private boolean status;
    private String info;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This may return null if no data object was set. Unlike the list getters below, it has no
     * fallback.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * None of these classes declares a serialVersionUID, so Java serialization derives one from
     * each class's structure, and adding or removing fields changes that value.
     */
    public static class DataBean implements Serializable {
        /**
         * jiazuPedigree : {"id":3,"jiazuId":100012,"pedigreeName":"大吉大利","pedigreeBackGroundId":2,"pedigreeBackGroundImg":"upload/img/bgPic/77cd0982-9310-4c15-b2d5-94815b208594.jpg","pedigreeContentId":2,"pedigreeContentImg":null,"pedigreeEditor":"示例编辑","isdel":0,"ctime":"2017-05-22 23:16:09","utime":"2017-05-24 17:20:08","stime":"2017-05-22 23:16:09"}
         * list : []
         */

        private JiazuPedigree jiazuPedigree;
        private List<CatalogBean> list;

        /**
         * When the field is null, this returns a new empty ArrayList without storing it, so items
         * added to that returned list are lost. Call setList to attach a list that persists.
         */
        public List<CatalogBean> getList() {
            if(list==null)
                return new ArrayList<>();
            return list;
        }

        public void setList(List<CatalogBean> list) {
            this.list = list;
        }

        /**
         * This can return null when no pedigree object was set.
         */
        public JiazuPedigree getJiazuPedigree() {
            return jiazuPedigree;
        }

        public void setJiazuPedigree(JiazuPedigree jiazuPedigree) {
            this.jiazuPedigree = jiazuPedigree;
        }

        /**
         * A pedigree record holding a name, an editor, background and content image fields, and
         * timestamps. All values are stored as received, with ints defaulting to 0 and strings to
         * null.
         */
        public static class JiazuPedigree implements Serializable {
            /**
             * id : 3
             * jiazuId : 100012
             * pedigreeName : 大吉大利
             * pedigreeBackGroundId : 2
             * pedigreeBackGroundImg : upload/img/bgPic/77cd0982-9310-4c15-b2d5-94815b208594.jpg
             * pedigreeContentId : 2
             * pedigreeContentImg : null
             * pedigreeEditor : 示例编辑
             * isdel : 0
             * ctime : 2017-05-22 23:16:09
             * utime : 2017-05-24 17:20:08
             * stime : 2017-05-22 23:16:09
             */

            private int id;//家谱的id
            private int jiazuId;
            private String pedigreeName;
            private int pedigreeBackGroundId;
            /**
             * Image values are kept as path strings as received; nothing here resolves them to a
             * full address.
             */
            private String pedigreeBackGroundImg;
            private int pedigreeContentId;
            /**
             * The sample shows this field as null, so readers must allow a null content image.
             */
            private String pedigreeContentImg;
            private String pedigreeEditor;
            private int isdel;
            private String ctime;
            private String utime;
            /**
             * ctime, utime and stime are plain strings; this class never parses or orders the
             * times.
             */
            private String stime;

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setJiazuId(int jiazuId) {
                this.jiazuId = jiazuId;
            }

            public int getJiazuId() {
                return jiazuId;
            }

            public void setPedigreeName(String pedigreeName) {
                this.pedigreeName = pedigreeName;
            }

            public String getPedigreeName() {
                return pedigreeName;
            }

            public void setPedigreeBackGroundId(int pedigreeBackGroundId) {
                this.pedigreeBackGroundId = pedigreeBackGroundId;
            }

            public int getPedigreeBackGroundId() {
                return pedigreeBackGroundId;
            }

            public void setPedigreeBackGroundImg(String pedigreeBackGroundImg) {
                this.pedigreeBackGroundImg = pedigreeBackGroundImg;
            }

            public String getPedigreeBackGroundImg() {
                return pedigreeBackGroundImg;
            }

            public void setPedigreeContentId(int pedigreeContentId) {
                this.pedigreeContentId = pedigreeContentId;
            }

            public int getPedigreeContentId() {
                return pedigreeContentId;
            }

            public void setPedigreeContentImg(String pedigreeContentImg) {
                this.pedigreeContentImg = pedigreeContentImg;
            }

            public String getPedigreeContentImg() {
                return pedigreeContentImg;
            }

            public void setPedigreeEditor(String pedigreeEditor) {
                this.pedigreeEditor = pedigreeEditor;
            }

            public String getPedigreeEditor() {
                return pedigreeEditor;
            }

            public void setIsdel(int isdel) {
                this.isdel = isdel;
            }

            public int getIsdel() {
                return isdel;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getCtime() {
                return ctime;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }

            public String getUtime() {
                return utime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getStime() {
                return stime;
            }
        }

        /**
         * One catalog entry as shown by FamilyBookCatalogAdapter, which reads getName and
         * getExist. It carries two name fields and two id fields that this class never links, plus
         * rank, which compareTo ignores.
         */
        public static class CatalogBean implements Serializable, Comparable<CatalogBean> {
            private String catalogName;//目录名称
            private int catalogId;//目录id
            private int id;//目录的id
            /**
             * FamilyBookCatalogAdapter treats only 0 specially by showing the delete icon. Every
             * other value is drawn the same way.
             */
            private int exist;//是否存在  0不存在，就只有添加按钮，1是存在的（包括添加按钮），2不存在（不包括添加按钮）
            /**
             * compareTo does not use rank, so sorting a list of these orders it by catalogId. rank
             * only matters to code that reads it directly.
             */
            private int rank;//目录的排序，用于排序
            /**
             * This is the field the catalog adapter displays, through getName, rather than
             * catalogName.
             */
            private String name;//目录的名称

            /**
             * Groups of member records, with one inner list per group. The grouping comes from the
             * data that is set; this class applies no rule of its own.
             */
            private List<List<UserInfoData>> list;

            /**
             * The same rule as DataBean.getList applies: a null field yields a fresh, unstored
             * empty list, so additions to it are dropped.
             */
            public List<List<UserInfoData>> getList() {
                if (list == null)
                    return new ArrayList<>();
                return list;
            }

            public void setList(List<List<UserInfoData>> list) {
                this.list = list;
            }

            public void setCatalogName(String catalogName) {
                this.catalogName = catalogName;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public void setCatalogId(int catalogId) {
                this.catalogId = catalogId;
            }

            public int getCatalogId() {
                return catalogId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            /**
             * Maps null to an empty string, so the adapter's setText never receives null from
             * here.
             */
            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getExist() {
                return exist;
            }

            public void setExist(int exist) {
                this.exist = exist;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            /**
             * Orders entries ascending by catalogId by comparing rather than subtracting, which
             * avoids int overflow when ids are far apart. For example, 3 against 8 gives -1, 8
             * against 3 gives 1, and equal ids give 0 whatever the names. Because Collections.sort
             * is stable, entries with the same catalogId keep their original order. A null
             * argument throws NullPointerException on the field access.
             */
            @Override
            public int compareTo(@NonNull CatalogBean catalogBean) {
                if (catalogId > catalogBean.catalogId) {
                    return 1;
                }
                return catalogId < catalogBean.catalogId ? -1 : 0;
            }

            /**
             * One member inside a catalog group. userId is an int while peiouuserId is a String,
             * so the two ids cannot be compared directly without a conversion.
             */
            public static class UserInfoData implements Serializable {
                /**
                 * birthday : 1993-01-23 00:00:00
                 * panartId : 0
                 * isShangMen : 0
                 * userSex : 1
                 * userName : 示例成员
                 * userId : 1019
                 */

                private String peiouuserId;
                private String birthday;
                private int panartId;//0是有配偶 1单身同居 2离异 3空婚离异无配偶 4单身未婚  5单身离异
                private int isShangMen;//0是本家  1入赘
                private int userSex;//性别
                private String userName;//  家谱成员名字
                /**
                 * userId is a primitive, so a missing value reads as 0.
                 */
                private int userId;//  家谱成员id

                public void setPeiouuserId(String peiouuserId) {
                    this.peiouuserId = peiouuserId;
                }

                public String getPeiouuserId() {
                    return peiouuserId;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public String getBirthday() {
                    return birthday;
                }

                public void setPanartId(int panartId) {
                    this.panartId = panartId;
                }

                public int getPanartId() {
                    return panartId;
                }

                public void setIsShangMen(int isShangMen) {
                    this.isShangMen = isShangMen;
                }

                public int getIsShangMen() {
                    return isShangMen;
                }

                public void setUserSex(int userSex) {
                    this.userSex = userSex;
                }

                public int getUserSex() {
                    return userSex;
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
            }
        }
    }
}
