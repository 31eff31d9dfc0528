/*
 * Read-only holder for an answer listing notable people: a success flag, a message and a list of
 * entries with name, picture, introduction, birth and death. There are no setters, so the private
 * fields are filled only from outside this class.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

/**
 * 村史名人名事目录的内容（community/selectHistoryDetailsByCatalog，catalogId 7）
 */
public class HistoryDetailsByCatalogOfCelebritiesBean {

    private boolean status;
    private String info;
    private List<Data> data;

    public boolean getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String img;
        private String introductory;
        /**
         * birth and die are plain text, so no date format is checked or parsed here.
         */
        private String birth;
        private String die;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntroductory() {
            return introductory;
        }

        public String getBirth() {
            return birth;
        }

        public String getDie() {
            return die;
        }
    }
}
