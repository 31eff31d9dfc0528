package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

/**
 * The storage packages a community can buy with fulu coins.
 */
public class RatioSetOfCommunityBean {
    private boolean status;
    private String info;
    private Data data;

    public boolean getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int space;
            private String fortuneNum;
            /** Set by the screen for the package the user picked; not sent by the server. */
            public boolean isSelect;

            public int getSpace() {
                return space;
            }

            public String getFortuneNum() {
                return fortuneNum;
            }
        }
    }
}
