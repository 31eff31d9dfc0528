/*
 * Connects SelectFamilyActivity to its layout: the constructor looks up each required view in the
 * source view, by default the window's decor view, assigns it to the activity's field and wires
 * the back and right views to onViewClicked. unbind reverses this by nulling those fields,
 * detaching both click listeners and clearing target, so a second call throws.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class SelectFamilyActivity_ViewBinding implements Unbinder{
  private SelectFamilyActivity target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View tvBackView;
  private View tvRightView;

  @UiThread
  public SelectFamilyActivity_ViewBinding(SelectFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFamilyActivity_ViewBinding(final SelectFamilyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout; the
    // same view is then cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards the
    // view to onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewFamilylist = Utils.findRequiredViewAsType(source, R.id.recyclerView_familylist, "field 'recyclerViewFamilylist'", RecyclerView.class);
    target.familytreeContainer = Utils.findRequiredViewAsType(source, R.id.familytree_container, "field 'familytreeContainer'", FrameLayout.class);
    target.family_ll_havedList = Utils.findRequiredViewAsType(source, R.id.family_ll_havedList, "field 'family_ll_havedList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFamilyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvRight = null;
    target.recyclerViewFamilylist = null;
    target.familytreeContainer = null;
    target.family_ll_havedList = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
