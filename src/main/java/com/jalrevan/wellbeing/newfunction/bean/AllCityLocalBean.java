/*
 * Holds a list of titled string lists. Its getters never return null: a missing list becomes a new
 * empty one and a missing title becomes an empty string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.ArrayList;
import java.util.List;

public class AllCityLocalBean {


    private List<DataBean> city;

    /**
     * The empty list is new on each call and is not stored, so adding to it does not change this
     * bean.
     */
    public List<DataBean> getCity() {
        return city == null ? new ArrayList<>() : city;
    }

    public void setCity(List<DataBean> city) {
        this.city = city;
    }

    public static class DataBean {

        private String title;
        private List<String> lists;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getLists() {
            return lists == null ? new ArrayList<>() : lists;
        }

        public void setLists(List<String> lists) {
            this.lists = lists;
        }
    }
}
