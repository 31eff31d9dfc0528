/*
 * Binds MemberAllOfVillageActivity's views and click handlers in the form ButterKnife generates
 * from that activity's annotations. The constructor finds each view by id under a root view,
 * stores it in the activity's field, and sends clicks on the back and right text views to the
 * activity's onViewClicked. unbind undoes all of this, and can run only once.
 */
package com.jalrevan.wellbeing.newfunction.activity;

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

public class MemberAllOfVillageActivity_ViewBinding implements Unbinder {
  private MemberAllOfVillageActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's own field has
   * been set to null.
   */
  private View backView;

  private View rightView;

  /**
   * Uses the window's decor view as the root, so each id is searched for in the whole activity
   * layout.
   */
  @UiThread
  public MemberAllOfVillageActivity_ViewBinding(MemberAllOfVillageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAllOfVillageActivity_ViewBinding(final MemberAllOfVillageActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout, and the quoted text names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAllOfVillageActivity target = this.target;
    // Setting target to null first makes a second call fail here, before it touches any cleared
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.rvUsers = null;
    target.swiperefresh = null;

    // The listeners are removed too, because each one holds the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
