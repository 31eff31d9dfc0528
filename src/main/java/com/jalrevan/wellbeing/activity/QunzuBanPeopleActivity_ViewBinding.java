/*
 * Fills the activity's view fields from a root view, throwing if a required id is absent, and
 * wires the back label to the activity's onViewClicked. unbind reverses this and works only once:
 * it nulls target first, so a second call throws. The fields must be bound before the activity
 * uses them and must not be touched after unbind.
 */
package com.jalrevan.wellbeing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

/**
 * Binds QunzuBanPeopleActivity's views by id and sends back-button clicks to onViewClicked.
 */
public class QunzuBanPeopleActivity_ViewBinding implements Unbinder {
  private QunzuBanPeopleActivity target;

  /**
   * Kept only so that unbind can detach the listener set on it.
   */
  private View backView;

  @UiThread
  public QunzuBanPeopleActivity_ViewBinding(QunzuBanPeopleActivity target) {
    // The decor view holds the whole window, so the ids are searched across all of the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QunzuBanPeopleActivity_ViewBinding(final QunzuBanPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.rvBanPeople = Utils.findRequiredViewAsType(source, R.id.rv_ban_people, "field 'rvBanPeople'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QunzuBanPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBanPeople = null;
    target.swiperefresh = null;
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;

    // Removing the listener drops the anonymous class, and with it the view's path back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
