/*
 * Connects RedPacketGiftFragment's three @BindView fields to views in its layout and later
 * disconnects them. The constructor finds each id under source and assigns the view to the
 * matching field. unbind sets the fields to null and drops its own reference to the fragment. This
 * is the Unbinder that ButterKnife.bind returns in the fragment's initView.
 */
package com.jalrevan.wellbeing.newfunction.fragment.giftstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class RedPacketGiftFragment_ViewBinding implements Unbinder {
  private RedPacketGiftFragment fragment;

  @UiThread
  public RedPacketGiftFragment_ViewBinding(RedPacketGiftFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class. The
    // layout must therefore contain all three ids with these types.
    fragment.rvRedpacketgiftlist = Utils.findRequiredViewAsType(source, R.id.rv_redpacketgiftlist, "field 'rvRedpacketgiftlist'", RecyclerView.class);
    fragment.srhSwiperefresh = Utils.findRequiredViewAsType(source, R.id.srh_swiperefresh, "field 'srhSwiperefresh'", SwipeRefreshLayout.class);
    fragment.tvItemRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_record_number, "field 'tvItemRecordNumber'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RedPacketGiftFragment fragment = this.fragment;
    // A second call throws, so each binding can be released only once. The fragment's
    // onDestroyView is the one caller shown.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // From here on the fragment's view fields are null. setRefreshing's null check depends on
    // this.
    fragment.rvRedpacketgiftlist = null;
    fragment.srhSwiperefresh = null;
    fragment.tvItemRecordNumber = null;
  }
}
