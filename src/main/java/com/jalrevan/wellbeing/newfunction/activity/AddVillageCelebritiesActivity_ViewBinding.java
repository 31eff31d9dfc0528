/*
 * Connects the celebrity-entry activity's view fields to its layout and sends clicks on eight of
 * those views to the activity's single onViewClicked(View) handler. The constructor looks up each
 * view by resource id and assigns it to the matching activity field. For each clickable view it
 * also keeps its own reference, so that unbind can later detach the listener. Construction must
 * come after the activity's content layout is set, because lookups start from the window decor
 * view. unbind may be called only once, and afterwards the activity's view fields are null.
 */
package com.jalrevan.wellbeing.newfunction.activity;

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

public class AddVillageCelebritiesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private AddVillageCelebritiesActivity target;

  /**
   * Each view* field holds the same object as the matching activity field but is owned here, so
   * unbind can clear its click listener after the activity field has been nulled.
   */
  private View viewIvCelebritiesBirthday;

  private View viewIvCelebritiesIsdie;

  private View viewBtCelebritiesSave;

  private View viewFlCelebritiesDetailpictrue;

  private View viewIvCelebritiesToshowVillagehistory;

  private View viewTvBackTopstyle;

  private View viewIvCelebritiesDieBirthday;

  private View viewIvCelebritiesDetailpictrue;

  @UiThread
  public AddVillageCelebritiesActivity_ViewBinding(AddVillageCelebritiesActivity target) {
    // Searches from the decor view, so every required id must already be in the content view;
    // otherwise findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVillageCelebritiesActivity_ViewBinding(final AddVillageCelebritiesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, putting the quoted description in the message.
    // castView then checks the class and throws on a mismatch, so the layout and the field types
    // must agree.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    // ButterKnife's DebouncingOnClickListener suppresses further clicks until a re-enable posted
    // to the main thread runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same handler, so the activity must tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // Views without a listener are bound with findRequiredViewAsType, which does the lookup and
    // cast in one step. They are not kept in a local field because there is nothing to detach.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.ivCelebritiesName = Utils.findRequiredViewAsType(source, R.id.iv_celebrities_name, "field 'ivCelebritiesName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_celebrities_birthday, "field 'ivCelebritiesBirthday' and method 'onViewClicked'");
    target.ivCelebritiesBirthday = Utils.castView(view, R.id.iv_celebrities_birthday, "field 'ivCelebritiesBirthday'", TextView.class);
    viewIvCelebritiesBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCelebritiesDetailinfo = Utils.findRequiredViewAsType(source, R.id.et_celebrities_detailinfo, "field 'etCelebritiesDetailinfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_celebrities_toshow_villagehistory, "field 'ivCelebritiesToshowVillagehistory' and method 'onViewClicked'");
    target.ivCelebritiesToshowVillagehistory = Utils.castView(view, R.id.iv_celebrities_toshow_villagehistory, "field 'ivCelebritiesToshowVillagehistory'", ImageView.class);
    viewIvCelebritiesToshowVillagehistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_celebrities_isdie, "field 'ivCelebritiesIsdie' and method 'onViewClicked'");
    target.ivCelebritiesIsdie = Utils.castView(view, R.id.iv_celebrities_isdie, "field 'ivCelebritiesIsdie'", ImageView.class);
    viewIvCelebritiesIsdie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_celebrities_save, "field 'btCelebritiesSave' and method 'onViewClicked'");
    target.btCelebritiesSave = Utils.castView(view, R.id.bt_celebrities_save, "field 'btCelebritiesSave'", Button.class);
    viewBtCelebritiesSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_celebrities_detailpictrue, "field 'flCelebritiesDetailpictrue' and method 'onViewClicked'");
    target.flCelebritiesDetailpictrue = Utils.castView(view, R.id.fl_celebrities_detailpictrue, "field 'flCelebritiesDetailpictrue'", FrameLayout.class);
    viewFlCelebritiesDetailpictrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_celebrities_detailpictrue, "field 'ivCelebritiesDetailpictrue' and method 'onViewClicked'");
    target.ivCelebritiesDetailpictrue = Utils.castView(view, R.id.iv_celebrities_detailpictrue, "field 'ivCelebritiesDetailpictrue'", ImageView.class);
    viewIvCelebritiesDetailpictrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_celebrities_die_birthday, "field 'ivCelebritiesDieBirthday' and method 'onViewClicked'");
    target.ivCelebritiesDieBirthday = Utils.castView(view, R.id.iv_celebrities_die_birthday, "field 'ivCelebritiesDieBirthday'", TextView.class);
    viewIvCelebritiesDieBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llDieBirthday is bound only as a field and gets no click handling here.
    target.llDieBirthday = Utils.findRequiredViewAsType(source, R.id.ll_die_birthday, "field 'llDieBirthday'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVillageCelebritiesActivity target = this.target;
    // A second unbind reaches this line with target null and throws here, instead of failing later
    // on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is caught by the check above.
    this.target = null;

    // Drops the activity's references to its views; any use of these fields after unbind needs a
    // null check.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.ivCelebritiesName = null;
    target.ivCelebritiesBirthday = null;
    target.etCelebritiesDetailinfo = null;
    target.ivCelebritiesToshowVillagehistory = null;
    target.ivCelebritiesIsdie = null;
    target.btCelebritiesSave = null;
    target.flCelebritiesDetailpictrue = null;
    target.ivCelebritiesDetailpictrue = null;
    target.ivCelebritiesDieBirthday = null;
    target.llDieBirthday = null;

    // Listeners are removed through the locally kept references because the activity fields were
    // nulled just above. Each anonymous listener captures target, so leaving it in place would
    // keep the activity reachable from the views.
    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
    viewIvCelebritiesBirthday.setOnClickListener(null);
    viewIvCelebritiesBirthday = null;
    viewIvCelebritiesToshowVillagehistory.setOnClickListener(null);
    viewIvCelebritiesToshowVillagehistory = null;
    viewIvCelebritiesIsdie.setOnClickListener(null);
    viewIvCelebritiesIsdie = null;
    viewBtCelebritiesSave.setOnClickListener(null);
    viewBtCelebritiesSave = null;
    viewFlCelebritiesDetailpictrue.setOnClickListener(null);
    viewFlCelebritiesDetailpictrue = null;
    viewIvCelebritiesDetailpictrue.setOnClickListener(null);
    viewIvCelebritiesDetailpictrue = null;
    viewIvCelebritiesDieBirthday.setOnClickListener(null);
    viewIvCelebritiesDieBirthday = null;
  }
}
