/*
 * Connects ProgramDetailInfoActivity's annotated fields to the views under a given root and routes
 * taps on five of them to onViewClicked. The constructor looks up each view by id and casts it to
 * the field's type. For each clickable view it also keeps the view in a private field and attaches
 * a listener. unbind must run once afterwards and reverses both steps: it clears the activity's
 * fields and then detaches and drops each stored view's listener.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

/**
 * target is held until unbind; a null target marks the bindings as already cleared.
 */
public class ProgramDetailInfoActivity_ViewBinding implements Unbinder {
  private ProgramDetailInfoActivity target;

  /**
   * These five fields keep the clickable views so that unbind can remove their listeners after the
   * activity's own references are gone.
   */
  private View view2131298269;

  private View view2131298607;

  private View view2131298606;

  private View view2131297323;

  private View view2131296432;

  @UiThread
  public ProgramDetailInfoActivity_ViewBinding(ProgramDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramDetailInfoActivity_ViewBinding(final ProgramDetailInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names the field and method
    // so the failure says which binding broke. castView then checks that the view has the field's
    // type.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // The debouncing listener filters out rapid repeat taps before they reach onViewClicked, and
    // it forwards the tapped view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only the typed lookup, and no view is kept for unbind.
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", TextView.class);
    target.tvProgramTime = Utils.findRequiredViewAsType(source, R.id.tv_program_time, "field 'tvProgramTime'", TextView.class);
    target.tvProgramEndtime = Utils.findRequiredViewAsType(source, R.id.tv_program_endtime, "field 'tvProgramEndtime'", TextView.class);
    target.tvProgramAddress = Utils.findRequiredViewAsType(source, R.id.tv_program_address, "field 'tvProgramAddress'", TextView.class);
    target.tvProgramDetailinfo = Utils.findRequiredViewAsType(source, R.id.tv_program_detailinfo, "field 'tvProgramDetailinfo'", TextView.class);
    target.ivProgramdetailPictrues = Utils.findRequiredViewAsType(source, R.id.iv_programdetail_pictrues, "field 'ivProgramdetailPictrues'", ImageView.class);
    target.rvProgramdetailSignupPeoples = Utils.findRequiredViewAsType(source, R.id.rv_programdetail_signup_peoples, "field 'rvProgramdetailSignupPeoples'", RecyclerView.class);
    target.rlSihnupusers = Utils.findRequiredViewAsType(source, R.id.rl_sihnupusers, "field 'rlSihnupusers'", RelativeLayout.class);
    // Each of the remaining clickable views repeats the same four steps: find it, cast it, store
    // it for unbind and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_oinin_number_sub, "field 'tvOininNumberSub' and method 'onViewClicked'");
    target.tvOininNumberSub = Utils.castView(view, R.id.tv_oinin_number_sub, "field 'tvOininNumberSub'", TextView.class);
    view2131298607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOininNumber = Utils.findRequiredViewAsType(source, R.id.et_oinin_number, "field 'etOininNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_oinin_number_add, "field 'tvOininNumberAdd' and method 'onViewClicked'");
    target.tvOininNumberAdd = Utils.castView(view, R.id.tv_oinin_number_add, "field 'tvOininNumberAdd'", TextView.class);
    view2131298606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llJoininNumber is bound as a field only, with no listener of its own.
    target.llJoininNumber = Utils.findRequiredViewAsType(source, R.id.ll_joinin_number, "field 'llJoininNumber'", LinearLayout.class);
    target.tvRedpacketgifttotal = Utils.findRequiredViewAsType(source, R.id.tv_redpacketgifttotal, "field 'tvRedpacketgifttotal'", TextView.class);
    target.llReceiverRedbag = Utils.findRequiredViewAsType(source, R.id.ll_receiver_redbag, "field 'llReceiverRedbag'", LinearLayout.class);
    target.tvThinggifttotal = Utils.findRequiredViewAsType(source, R.id.tv_thinggifttotal, "field 'tvThinggifttotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receiver_gift, "field 'llReceiverGift' and method 'onViewClicked'");
    target.llReceiverGift = Utils.castView(view, R.id.ll_receiver_gift, "field 'llReceiverGift'", LinearLayout.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The signup button is bound last; its listener is what leads to joinProgram via
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_program_signup, "field 'btnProgramSignup' and method 'onViewClicked'");
    target.btnProgramSignup = Utils.castView(view, R.id.btn_program_signup, "field 'btnProgramSignup'", Button.class);
    view2131296432 = view;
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
    // The target is read first and an exception is thrown when it is null, so a second unbind
    // fails loudly instead of running twice.
    ProgramDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that touches these fields on the activity gets a NullPointerException
    // instead of a stale view.
    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.tvProgramName = null;
    target.tvProgramTime = null;
    target.tvProgramEndtime = null;
    target.tvProgramAddress = null;
    target.tvProgramDetailinfo = null;
    target.ivProgramdetailPictrues = null;
    target.rvProgramdetailSignupPeoples = null;
    target.rlSihnupusers = null;
    target.tvOininNumberSub = null;
    target.etOininNumber = null;
    target.tvOininNumberAdd = null;
    target.llJoininNumber = null;
    target.tvRedpacketgifttotal = null;
    target.llReceiverRedbag = null;
    target.tvThinggifttotal = null;
    target.llReceiverGift = null;
    target.btnProgramSignup = null;

    // Each stored view would otherwise keep its anonymous listener, and through it the activity.
    // So the listener is removed first and then the field is nulled.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298607.setOnClickListener(null);
    view2131298607 = null;
    view2131298606.setOnClickListener(null);
    view2131298606 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
