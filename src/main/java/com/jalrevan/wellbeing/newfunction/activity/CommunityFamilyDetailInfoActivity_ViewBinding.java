/*
 * Connects a CommunityFamilyDetailInfoActivity to its layout. The constructor finds the back
 * button, title, picture, name, creation-time text and rich text editor by id in the source view,
 * assigns them to the activity's fields, and sends back-button clicks to onViewClicked(). unbind()
 * sets those fields to null and removes the click listener; a second call throws because target is
 * already null.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;
import com.yuruiyin.richeditor.RichEditText;

public class CommunityFamilyDetailInfoActivity_ViewBinding implements Unbinder {
  private CommunityFamilyDetailInfoActivity target;

  /**
   * Holds the back button separately so unbind() can still remove its listener after the
   * activity's field is cleared.
   */
  private View viewTvBackTopstyle;

  @UiThread
  public CommunityFamilyDetailInfoActivity_ViewBinding(CommunityFamilyDetailInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityFamilyDetailInfoActivity_ViewBinding(final CommunityFamilyDetailInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message string only
    // describes that failure.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.ivCommunityfamilyDetailPicture = Utils.findRequiredViewAsType(source, R.id.iv_communityfamily_detail_picture, "field 'ivCommunityfamilyDetailPicture'", ImageView.class);
    target.tvCommunityfamilyDetialName = Utils.findRequiredViewAsType(source, R.id.tv_communityfamily_detial_name, "field 'tvCommunityfamilyDetialName'", TextView.class);
    target.tvCommunityfamilyDetialCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_communityfamily_detial_createtime, "field 'tvCommunityfamilyDetialCreatetime'", TextView.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFamilyDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.ivCommunityfamilyDetailPicture = null;
    target.tvCommunityfamilyDetialName = null;
    target.tvCommunityfamilyDetialCreatetime = null;
    target.richEditText = null;

    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
  }
}
