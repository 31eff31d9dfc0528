/*
 * Binds the views of a village community members screen to the activity's fields by resource id,
 * and undoes that binding. The constructor looks up each required view in a source view, casts it
 * to the field's type and stores it in the activity. Four clickable views are wired through
 * debouncing listeners to the activity's single onViewClicked handler, which then tells them apart
 * by the clicked view. unbind clears the same fields and detaches those listeners, and it may run
 * only once per binding.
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

public class VillageCommunityMembersActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark that the bindings are
   * cleared.
   */
  private VillageCommunityMembersActivity target;

  /**
   * The four click views are held only so unbind can detach their listeners later.
   */
  private View viewBackTopstyle;

  private View viewCatData;

  private View viewAddHousehold;

  private View viewRight;

  @UiThread
  public VillageCommunityMembersActivity_ViewBinding(VillageCommunityMembersActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageCommunityMembersActivity_ViewBinding(final VillageCommunityMembersActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // the method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewBackTopstyle = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession and forwards the
    // rest to the activity with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a click listener are looked up and cast in one call.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvReconginize = Utils.findRequiredViewAsType(source, R.id.rv_reconginize, "field 'rvReconginize'", RecyclerView.class);
    target.ivCatData = Utils.findRequiredViewAsType(source, R.id.iv_cat_data, "field 'ivCatData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cat_data, "field 'llCatData' and method 'onViewClicked'");
    target.llCatData = Utils.castView(view, R.id.ll_cat_data, "field 'llCatData'", LinearLayout.class);
    viewCatData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCatView = Utils.findRequiredViewAsType(source, R.id.ll_cat_view, "field 'llCatView'", LinearLayout.class);
    target.tvLeijiPeopleNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_leiji_people_number_total, "field 'tvLeijiPeopleNumberTotal'", TextView.class);
    target.tvLeijiPeopleNumberBoy = Utils.findRequiredViewAsType(source, R.id.tv_leiji_people_number_boy, "field 'tvLeijiPeopleNumberBoy'", TextView.class);
    target.tvLeijiPeopleNumberGirl = Utils.findRequiredViewAsType(source, R.id.tv_leiji_people_number_girl, "field 'tvLeijiPeopleNumberGirl'", TextView.class);
    target.tvDiePeopleNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_die_people_number_total, "field 'tvDiePeopleNumberTotal'", TextView.class);
    target.tvDiePeopleNumberBoy = Utils.findRequiredViewAsType(source, R.id.tv_die_people_number_boy, "field 'tvDiePeopleNumberBoy'", TextView.class);
    target.tvDiePeopleNumberGirl = Utils.findRequiredViewAsType(source, R.id.tv_die_people_number_girl, "field 'tvDiePeopleNumberGirl'", TextView.class);
    target.tvCurrentPeopleNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_current_people_number_total, "field 'tvCurrentPeopleNumberTotal'", TextView.class);
    target.tvCurrentPeopleNumberBoy = Utils.findRequiredViewAsType(source, R.id.tv_current_people_number_boy, "field 'tvCurrentPeopleNumberBoy'", TextView.class);
    target.tvCurrentPeopleNumberGirl = Utils.findRequiredViewAsType(source, R.id.tv_current_people_number_girl, "field 'tvCurrentPeopleNumberGirl'", TextView.class);
    target.tvBenjiPeopleNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_benji_people_number_total, "field 'tvBenjiPeopleNumberTotal'", TextView.class);
    target.tvBenjiPeopleNumberBoy = Utils.findRequiredViewAsType(source, R.id.tv_benji_people_number_boy, "field 'tvBenjiPeopleNumberBoy'", TextView.class);
    target.tvBenjiPeopleNumberGirl = Utils.findRequiredViewAsType(source, R.id.tv_benji_people_number_girl, "field 'tvBenjiPeopleNumberGirl'", TextView.class);
    target.tvRemoveOutPeopleNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_remove_out_people_number_total, "field 'tvRemoveOutPeopleNumberTotal'", TextView.class);
    target.tvRemoveOutPeopleNumberBoy = Utils.findRequiredViewAsType(source, R.id.tv_remove_out_people_number_boy, "field 'tvRemoveOutPeopleNumberBoy'", TextView.class);
    target.tvRemoveOutPeopleNumberGirl = Utils.findRequiredViewAsType(source, R.id.tv_remove_out_people_number_girl, "field 'tvRemoveOutPeopleNumberGirl'", TextView.class);
    // This view has no field in the activity; it is bound only for its click, so viewAddHousehold
    // is its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_add_huosehold, "method 'onViewClicked'");
    viewAddHousehold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_right also routes to onViewClicked, so that handler must switch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewRight = view;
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
    VillageCommunityMembersActivity target = this.target;
    // A second unbind call fails here instead of running the cleanup on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    // Nulling each view field drops the activity's references to the old view tree.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvReconginize = null;
    target.ivCatData = null;
    target.llCatData = null;
    target.llCatView = null;
    target.tvLeijiPeopleNumberTotal = null;
    target.tvLeijiPeopleNumberBoy = null;
    target.tvLeijiPeopleNumberGirl = null;
    target.tvDiePeopleNumberTotal = null;
    target.tvDiePeopleNumberBoy = null;
    target.tvDiePeopleNumberGirl = null;
    target.tvCurrentPeopleNumberTotal = null;
    target.tvCurrentPeopleNumberBoy = null;
    target.tvCurrentPeopleNumberGirl = null;
    target.tvBenjiPeopleNumberTotal = null;
    target.tvBenjiPeopleNumberBoy = null;
    target.tvBenjiPeopleNumberGirl = null;
    target.tvRemoveOutPeopleNumberTotal = null;
    target.tvRemoveOutPeopleNumberBoy = null;
    target.tvRemoveOutPeopleNumberGirl = null;

    // Setting each listener to null removes the anonymous listeners, which hold the target, from
    // the views before the references are dropped.
    viewBackTopstyle.setOnClickListener(null);
    viewBackTopstyle = null;
    viewCatData.setOnClickListener(null);
    viewCatData = null;
    viewAddHousehold.setOnClickListener(null);
    viewAddHousehold = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
