/*
 * Tags a list row with one of three int types, which a multi-item list adapter reads through
 * getItemType to choose the row layout.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchCommunityMultiItemBean implements MultiItemEntity {
    public static final int TOP = 1;
    public static final int CENTER = 2;
    public static final int BOTTOM = 3;
    private int itemType;

    /**
     * The type is stored unchecked, so nothing limits it to TOP, CENTER or BOTTOM.
     */
    public SearchCommunityMultiItemBean(int type) {
        itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
