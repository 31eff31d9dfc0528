/*
 * Wraps the details of one family in a nested DataBean. Its fields match the jiazu fields of
 * FamilyBean but form a separate type, so values must be copied across by hand when both are used.
 */
package com.jalrevan.wellbeing.bean;

/**
 * The answer with one family's (jiazu's) details in data.
 */
public class JiaZuInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String jzid;
        private String jiazuName;
        private String jiazuSign;
        private String jiazuIcon;
        private String jiazuBackground;
        private String groupId;

        public String getJzid() {
            return jzid;
        }

        public String getJiazuName() {
            return jiazuName;
        }

        public String getJiazuSign() {
            return jiazuSign;
        }

        public String getJiazuIcon() {
            return jiazuIcon;
        }

        public String getJiazuBackground() {
            return jiazuBackground;
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
