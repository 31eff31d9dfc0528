/*
 * Connects SetBookConfigActivity's four views to its fields and sends clicks on each of them to
 * onViewClicked, which switches on the view id. The constructor looks each view up under a root
 * view, casts it, stores it in the activity and keeps a reference for itself; unbind later clears
 * the activity fields and removes the listeners through those references. unbind is meant to be
 * called once, after binding.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class SetBookConfigActivity_ViewBinding implements Unbinder {
  private SetBookConfigActivity target;

  /**
   * Kept here so unbind can detach the click listeners once the activity fields are already
   * cleared.
   */
  private View tvBackTopstyleView;
  private View rlFirstCoverView;
  private View rlAllContentBgView;
  private View rlCatalogManageView;

  @UiThread
  public SetBookConfigActivity_ViewBinding(SetBookConfigActivity t) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(t, t.getWindow().getDecorView());
  }

  @UiThread
  public SetBookConfigActivity_ViewBinding(final SetBookConfigActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    tvBackTopstyleView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not open a child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_first_cover, "field 'rlFirstCover' and method 'onViewClicked'");
    target.rlFirstCover = Utils.castView(view, R.id.rl_first_cover, "field 'rlFirstCover'", RelativeLayout.class);
    rlFirstCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_content_bg, "field 'rlAllContentBg' and method 'onViewClicked'");
    target.rlAllContentBg = Utils.castView(view, R.id.rl_all_content_bg, "field 'rlAllContentBg'", RelativeLayout.class);
    rlAllContentBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_catalog_manage, "field 'rlCatalogManage' and method 'onViewClicked'");
    target.rlCatalogManage = Utils.castView(view, R.id.rl_catalog_manage, "field 'rlCatalogManage'", RelativeLayout.class);
    rlCatalogManageView = view;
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
    SetBookConfigActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackTopstyle = null;
    target.rlFirstCover = null;
    target.rlAllContentBg = null;
    target.rlCatalogManage = null;

    // Removing the listeners stops them from holding on to the activity after it is unbound.
    tvBackTopstyleView.setOnClickListener(null);
    tvBackTopstyleView = null;
    rlFirstCoverView.setOnClickListener(null);
    rlFirstCoverView = null;
    rlAllContentBgView.setOnClickListener(null);
    rlAllContentBgView = null;
    rlCatalogManageView.setOnClickListener(null);
    rlCatalogManageView = null;
  }
}
