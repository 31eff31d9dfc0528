/*
 * Connects AddCommunityVideoActivity's annotated fields to the views in its layout and sends
 * clicks on five of them to onViewClicked. The constructor looks up each id under the source view,
 * casts it to the field type and stores it on the target. It keeps each clickable view in its own
 * field so that unbind can remove the listeners later. unbind may run only once per binding.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

/**
 * Each viewNNN field holds a clickable view so unbind can detach its listener.
 */
public class AddCommunityVideoActivity_ViewBinding implements Unbinder {
  private AddCommunityVideoActivity target;

  private View view2131298269;

  private View view2131298255;

  private View view2131297198;

  private View view2131297005;

  private View view2131296817;

  @UiThread
  public AddCommunityVideoActivity_ViewBinding(AddCommunityVideoActivity target) {
    // The window's decor view is used as the source, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommunityVideoActivity_ViewBinding(
final AddCommunityVideoActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with an error naming the field and method when the id is
    // absent, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. doClick then calls onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view receives no listener, so it is looked up and cast in one step.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description field is also bound without a listener; onViewClicked reads its text.
    target.etVideoIntroduction = Utils.findRequiredViewAsType(source, R.id.et_video_introduction, "field 'etVideoIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_video, "field 'tvAddVideo' and method 'onViewClicked'");
    target.tvAddVideo = Utils.castView(view, R.id.tv_add_video, "field 'tvAddVideo'", TextView.class);
    view2131298255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_community_video, "field 'flCommunityVideo' and method 'onViewClicked'");
    target.flCommunityVideo = Utils.castView(view, R.id.fl_community_video, "field 'flCommunityVideo'", FrameLayout.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommunityVideoActivity target = this.target;
    // A second unbind call fails here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are cleared first. Listeners are then detached from the stored
    // views.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.ivVideo = null;
    target.ivAdd = null;
    target.etVideoIntroduction = null;
    target.tvAddVideo = null;
    target.flCommunityVideo = null;

    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131298255.setOnClickListener(null);
    view2131298255 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
  }
}
