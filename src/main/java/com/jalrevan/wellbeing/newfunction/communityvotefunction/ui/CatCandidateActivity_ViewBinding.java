/*
 * Binds a CatCandidateActivity's back label, title and candidate RecyclerView by resource id, and
 * sends debounced taps on the back label to the activity's no-argument onViewClicked(). unbind()
 * clears those fields and the listener, and throws if it runs a second time.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class CatCandidateActivity_ViewBinding implements Unbinder {
  private CatCandidateActivity target;

  private View viewTvBackTopstyle;

  @UiThread
  public CatCandidateActivity_ViewBinding(CatCandidateActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatCandidateActivity_ViewBinding(final CatCandidateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes binding throw IllegalStateException quoting
    // the field description.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    viewTvBackTopstyle = view;
    // The anonymous listener captures the activity; unbind() removes it through
    // viewTvBackTopstyle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.rvCandidates = Utils.findRequiredViewAsType(source, R.id.rv_candidates, "field 'rvCandidates'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatCandidateActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means a repeated unbind() throws at the check above.
    this.target = null;

    target.tvBackTopstyle = null;
    target.tvTitleTopstyle = null;
    target.rvCandidates = null;

    viewTvBackTopstyle.setOnClickListener(null);
    viewTvBackTopstyle = null;
  }
}
