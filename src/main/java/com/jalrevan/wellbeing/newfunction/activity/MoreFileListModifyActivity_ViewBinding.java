/*
 * Binds MoreFileListModifyActivity's views and click handlers in the form ButterKnife generates
 * from that activity's annotations. The constructor finds each view by id under a root view and
 * stores it in the activity's field. It also sends clicks on the back and right text views to
 * onViewClicked, so those two ids reach that method's switch. unbind clears the fields and
 * detaches the listeners, and only one call is allowed.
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

public class MoreFileListModifyActivity_ViewBinding implements Unbinder {
  private MoreFileListModifyActivity target;

  /**
   * Kept so that unbind can still remove the listener after the activity's field has been set to
   * null.
   */
  private View backView;

  private View rightView;

  @UiThread
  public MoreFileListModifyActivity_ViewBinding(MoreFileListModifyActivity target) {
    // Uses the decor view as the root, so every id is searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFileListModifyActivity_ViewBinding(final MoreFileListModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the quoted text names the field and the method in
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFileListModifyActivity target = this.target;
    // Setting target to null first makes a second call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.recyclerView = null;
    target.swiperefresh = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;

    // Each listener holds the activity through target, so it is removed along with the fields.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
