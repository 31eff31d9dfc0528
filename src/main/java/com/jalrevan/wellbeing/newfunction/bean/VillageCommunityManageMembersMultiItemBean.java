/*
 * Carries only a view type for a multi-type list adapter: COUNT, TOP or CENTER, returned by
 * getItemType.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 村委管理成员列表的多类型条目
 */
public class VillageCommunityManageMembersMultiItemBean implements MultiItemEntity {
    /**成员类型数字*/
    public static final int COUNT = 0;
    public static final int TOP = 1;
    public static final int CENTER = 2;


    private int itemType;

    /**
     * Stores any int without checking it against the constants.
     */
    public VillageCommunityManageMembersMultiItemBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
