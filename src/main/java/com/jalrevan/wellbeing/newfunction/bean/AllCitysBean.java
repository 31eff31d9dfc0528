/*
 * Each instance is either a section header, built from a flag and header text, or an entry
 * wrapping a DataBean city name, and both go through the library's SectionEntity.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AllCitysBean extends SectionEntity<AllCitysBean.DataBean> {


    private String sortLetters;

    public AllCitysBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AllCitysBean(DataBean dataBean) {
        super(dataBean);
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public static class DataBean {
        private String cityName;

        /**
         * Returns an empty string rather than null when no city name has been set.
         */
        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
