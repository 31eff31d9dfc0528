/*
 * Connects ShareToFamilyActivity's annotated view fields to the views in its layout, and routes
 * clicks on the back and 完成 views to onViewClicked. The constructor looks up each id under the
 * given root view, checks its type and assigns it into the activity. unbind reverses this by
 * nulling every field and detaching both click listeners, and it can succeed only once per
 * binding.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class ShareToFamilyActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already released.
   */
  private ShareToFamilyActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields have been nulled.
   */
  private View backView;
  private View rightView;

  @UiThread
  public ShareToFamilyActivity_ViewBinding(ShareToFamilyActivity activity) {
    // Uses the window's decor view as the root, so each bound id must exist somewhere in the
    // activity's content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShareToFamilyActivity_ViewBinding(final ShareToFamilyActivity activity, final View view) {
    target = activity;

    // findRequiredView throws with this description when the id is absent. A layout missing any
    // bound id therefore stops binding in the constructor.
    View backTopView = Utils.findRequiredView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    activity.tvBackTopstyle = Utils.castView(backTopView, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    backView = backTopView;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it has just
    // handled, so a fast double tap does not call onViewClicked twice in a row.
    backTopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.tvTitleTopstyle = Utils.findRequiredViewAsType(view, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    activity.topTvMe = Utils.findRequiredViewAsType(view, R.id.top_tv_me, "field 'topTvMe'", TextView.class);
    activity.topTvFamily = Utils.findRequiredViewAsType(view, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
    activity.tvTitleTopstyle1 = Utils.findRequiredViewAsType(view, R.id.tv_title_topstyle1, "field 'tvTitleTopstyle1'", LinearLayout.class);

    View rightTopView = Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    activity.tvRight = Utils.castView(rightTopView, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = rightTopView;
    rightTopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });

    activity.tvright = Utils.findRequiredViewAsType(view, R.id.tvright, "field 'tvright'", ImageView.class);
    activity.tvright1 = Utils.findRequiredViewAsType(view, R.id.tvright1, "field 'tvright1'", ImageView.class);
    activity.sharepeopleList0 = Utils.findRequiredViewAsType(view, R.id.sharepeople_list0, "field 'sharepeopleList0'", RecyclerView.class);
    activity.sharepeopleList1 = Utils.findRequiredViewAsType(view, R.id.sharepeople_list1, "field 'sharepeopleList1'", RecyclerView.class);
    activity.sharepeopleList2 = Utils.findRequiredViewAsType(view, R.id.sharepeople_list2, "field 'sharepeopleList2'", RecyclerView.class);
    activity.sharepeopleList3 = Utils.findRequiredViewAsType(view, R.id.sharepeople_list3, "field 'sharepeopleList3'", RecyclerView.class);
    activity.sharepeopleList4 = Utils.findRequiredViewAsType(view, R.id.sharepeople_list4, "field 'sharepeopleList4'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToFamilyActivity target = this.target;
    // Clearing target before releasing the fields makes a second call to unbind throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.topTvMe = null;
    target.topTvFamily = null;
    target.tvTitleTopstyle1 = null;
    target.tvRight = null;
    target.tvright = null;
    target.tvright1 = null;
    target.sharepeopleList0 = null;
    target.sharepeopleList1 = null;
    target.sharepeopleList2 = null;
    target.sharepeopleList3 = null;
    target.sharepeopleList4 = null;

    // Detaching the listeners stops these views from holding, through the anonymous classes, a
    // reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
