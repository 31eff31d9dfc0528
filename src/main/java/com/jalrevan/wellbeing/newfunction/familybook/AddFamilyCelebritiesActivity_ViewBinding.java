/*
 * Wires `AddFamilyCelebritiesActivity` to its layout. The constructor finds each required view
 * under `source`, casts it into the activity's field, and gives the eight clickable ones a
 * debouncing listener that calls `onViewClicked`. Those eight views are also kept here so `unbind`
 * can detach their listeners after the activity's fields are cleared. `unbind` nulls every bound
 * field and can succeed only once.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class AddFamilyCelebritiesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null here means the bindings are already gone.
   */
  private AddFamilyCelebritiesActivity target;

  /**
   * Each clickable view is stored separately so its listener can still be removed after the
   * matching activity field is set to null.
   */
  private View viewBackTopstyle;

  private View viewCelebritiesBirthday;

  private View viewToshowVillagehistory;

  private View viewCelebritiesIsdie;

  private View viewCelebritiesSave;

  private View viewFlDetailpictrue;

  private View viewIvDetailpictrue;

  private View viewDieBirthday;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public AddFamilyCelebritiesActivity_ViewBinding(AddFamilyCelebritiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyCelebritiesActivity_ViewBinding(final AddFamilyCelebritiesActivity target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewBackTopstyle = view;
    // The debouncing listener drops repeat taps that come in quickly, so double taps on save or
    // the picker run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.ivCelebritiesName = Utils.findRequiredViewAsType(source, R.id.iv_celebrities_name, "field 'ivCelebritiesName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_celebrities_birthday, "field 'ivCelebritiesBirthday' and method 'onViewClicked'");
    target.ivCelebritiesBirthday = Utils.castView(view, R.id.iv_celebrities_birthday, "field 'ivCelebritiesBirthday'", TextView.class);
    viewCelebritiesBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCelebritiesDetailinfo2 = Utils.findRequiredViewAsType(source, R.id.et_celebrities_detailinfo2, "field 'etCelebritiesDetailinfo2'", EditText.class);
    target.etCelebritiesDetailinfo = Utils.findRequiredViewAsType(source, R.id.et_celebrities_detailinfo, "field 'etCelebritiesDetailinfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_celebrities_toshow_villagehistory, "field 'ivCelebritiesToshowVillagehistory' and method 'onViewClicked'");
    target.ivCelebritiesToshowVillagehistory = Utils.castView(view, R.id.iv_celebrities_toshow_villagehistory, "field 'ivCelebritiesToshowVillagehistory'", ImageView.class);
    viewToshowVillagehistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_celebrities_isdie, "field 'ivCelebritiesIsdie' and method 'onViewClicked'");
    target.ivCelebritiesIsdie = Utils.castView(view, R.id.iv_celebrities_isdie, "field 'ivCelebritiesIsdie'", ImageView.class);
    viewCelebritiesIsdie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_celebrities_save, "field 'btCelebritiesSave' and method 'onViewClicked'");
    target.btCelebritiesSave = Utils.castView(view, R.id.bt_celebrities_save, "field 'btCelebritiesSave'", Button.class);
    viewCelebritiesSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_celebrities_detailpictrue, "field 'flCelebritiesDetailpictrue' and method 'onViewClicked'");
    target.flCelebritiesDetailpictrue = Utils.castView(view, R.id.fl_celebrities_detailpictrue, "field 'flCelebritiesDetailpictrue'", FrameLayout.class);
    viewFlDetailpictrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_celebrities_detailpictrue, "field 'ivCelebritiesDetailpictrue' and method 'onViewClicked'");
    target.ivCelebritiesDetailpictrue = Utils.castView(view, R.id.iv_celebrities_detailpictrue, "field 'ivCelebritiesDetailpictrue'", ImageView.class);
    viewIvDetailpictrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_celebrities_die_birthday, "field 'ivCelebritiesDieBirthday' and method 'onViewClicked'");
    target.ivCelebritiesDieBirthday = Utils.castView(view, R.id.iv_celebrities_die_birthday, "field 'ivCelebritiesDieBirthday'", TextView.class);
    viewDieBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and without a listener; its visibility is what the activity checks to decide
    // whether a death date is required.
    target.llDieBirthday = Utils.findRequiredViewAsType(source, R.id.ll_die_birthday, "field 'llDieBirthday'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFamilyCelebritiesActivity target = this.target;
    // A second `unbind` fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields are cleared so the activity no longer holds these views.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.ivCelebritiesName = null;
    target.ivCelebritiesBirthday = null;
    target.etCelebritiesDetailinfo2 = null;
    target.etCelebritiesDetailinfo = null;
    target.ivCelebritiesToshowVillagehistory = null;
    target.ivCelebritiesIsdie = null;
    target.btCelebritiesSave = null;
    target.flCelebritiesDetailpictrue = null;
    target.ivCelebritiesDetailpictrue = null;
    target.ivCelebritiesDieBirthday = null;
    target.llDieBirthday = null;

    // Listeners are detached so the views no longer hold anonymous handlers that refer to the
    // activity.
    viewBackTopstyle.setOnClickListener(null);
    viewBackTopstyle = null;
    viewCelebritiesBirthday.setOnClickListener(null);
    viewCelebritiesBirthday = null;
    viewToshowVillagehistory.setOnClickListener(null);
    viewToshowVillagehistory = null;
    viewCelebritiesIsdie.setOnClickListener(null);
    viewCelebritiesIsdie = null;
    viewCelebritiesSave.setOnClickListener(null);
    viewCelebritiesSave = null;
    viewFlDetailpictrue.setOnClickListener(null);
    viewFlDetailpictrue = null;
    viewIvDetailpictrue.setOnClickListener(null);
    viewIvDetailpictrue = null;
    viewDieBirthday.setOnClickListener(null);
    viewDieBirthday = null;
  }
}
