/*
 * Shows each friend as an avatar and a name in item_vip_contact, reading both from FriendBaseBean,
 * so a list of any subtype can be passed. A row is reused when one is given, and the image is
 * loaded through GlideImageLoader into the row's ImageView.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.FriendBaseBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

/**
 * 会客厅的置顶好友：头像和名字
 */
public class VipContactAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The wildcard accepts a List of any FriendBaseBean subtype, such as the List<FriendBean> that
     * ZdAdapter passes; the adapter only reads from it.
     */
    private final List<? extends FriendBaseBean> list;

    public VipContactAdapter(Context context, List<? extends FriendBaseBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_contact, parent, false);
        }
        FriendBaseBean friend = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_vip_name)).setText(friend.getUserName());
        // Called on every bind, reused rows included, so a reused row gets the current friend's
        // photo.
        GlideImageLoader.loadAvatar(context, friend.getUserPhoto(), (ImageView) convertView.findViewById(R.id.iv_vip_head), 40, 40);
        return convertView;
    }
}
