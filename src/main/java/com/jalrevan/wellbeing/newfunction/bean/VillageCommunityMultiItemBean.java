/*
 * Row entry for a multi-type list that holds nothing but its view type; TOP, CENTER and BOTTOM are
 * 1 to 3, and the constructor accepts any int without checking.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 村委小区信息多类型条目
 */
public class VillageCommunityMultiItemBean implements MultiItemEntity {

    public static final int TOP = 1;
    public static final int CENTER = 2;
    public static final int BOTTOM = 3;
    private int itemType;

    public VillageCommunityMultiItemBean(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
