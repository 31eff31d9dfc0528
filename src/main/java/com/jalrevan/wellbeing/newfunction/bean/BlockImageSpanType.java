/*
 * Groups five string constants naming block kinds. The annotation is kept only in source and is
 * discarded at compile time.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BlockImageSpanType {
    String IMAGE = "image";
    String VIDEO = "video";
    String MUSIC = "music";
    String GAME = "game";
    String DIVIDER = "divider";
}
