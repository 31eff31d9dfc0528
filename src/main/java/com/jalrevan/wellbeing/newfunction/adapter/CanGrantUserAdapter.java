package com.jalrevan.wellbeing.newfunction.adapter;

import com.jalrevan.wellbeing.newfunction.bean.CanGrantUsersBean;

import java.util.List;

/**
 * CanGrantUsersAdapter with its rows typed, so the selecting screen reads and flips each row's tick.
 */
public class CanGrantUserAdapter extends CanGrantUsersAdapter {

    public CanGrantUserAdapter(int layoutResId, List<CanGrantUsersBean.DataBean> data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<CanGrantUsersBean.DataBean> getData() {
        return super.getData();
    }
}
