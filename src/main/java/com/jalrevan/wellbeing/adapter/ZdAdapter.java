/*
 * Adds only a constructor that narrows the element type to FriendBean; all binding is
 * VipContactAdapter's.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;

import com.jalrevan.wellbeing.bean.FriendBean;

import java.util.List;

/**
 * 家族页的置顶好友：头像和名字, as the 会客厅 shows them.
 */
public class ZdAdapter extends VipContactAdapter {

    public ZdAdapter(Context context, List<FriendBean> list) {
        super(context, list);
    }
}
