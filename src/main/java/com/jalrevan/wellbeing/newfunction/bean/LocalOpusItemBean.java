package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/** An opus being made or previewed: its blocks of text, image, video or audio. */
public class LocalOpusItemBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One block: its text, and type 0 text only, 1 image, 2 video, 3 audio with the file's url. */
    public static class DataBean implements Serializable {
        private String opusContent;
        private int type;
        private String url;

        public String getOpusContent() {
            return opusContent;
        }

        public void setOpusContent(String opusContent) {
            this.opusContent = opusContent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
