package com.jalrevan.wellbeing.newfunction.bean;

import java.io.Serializable;
import java.util.List;

/** An opus being made or previewed: its blocks of text, image, video or audio. */
public class LocalOpusItemBean implements Serializable {

    public static class DataBean implements Serializable {
    }
}
