/*
 * Carries only a view type for a multi-type list adapter, expected to be TOP, CENTER or BOTTOM;
 * the constructor stores any int unchecked and getItemType returns it.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VillageCommunityGroupsMultiItemBean implements MultiItemEntity {

    public static final int TOP = 1;
    public static final int CENTER = 2;
    public static final int BOTTOM = 3;
    private int itemType;

    public VillageCommunityGroupsMultiItemBean(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
