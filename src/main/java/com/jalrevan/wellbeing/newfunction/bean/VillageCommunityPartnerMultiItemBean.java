/*
 * List item for a multi-type adapter from the BaseRecyclerViewAdapterHelper library; getItemType
 * returns the constructor argument, and the TOP and CENTER constants are the type values this
 * class defines.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VillageCommunityPartnerMultiItemBean implements MultiItemEntity {
    public static final int TOP = 1;
    public static final int CENTER = 2;
    private int itemType;

    public VillageCommunityPartnerMultiItemBean(int subjectType) {
        // Stored once and never changed, so an item's view type stays fixed for its lifetime.
        this.itemType = subjectType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
