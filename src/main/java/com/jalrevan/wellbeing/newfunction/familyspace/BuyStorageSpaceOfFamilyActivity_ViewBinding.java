/*
 * Connects BuyStorageSpaceOfFamilyActivity to its layout. The constructor looks up each required
 * id in the source view, casts the view to the field's type and stores it on the activity. It also
 * attaches click listeners to the back arrow and the confirm button that forward to onViewClicked.
 * unbind reverses this by nulling every field and detaching both listeners, and it can run only
 * once per binding.
 */
package com.jalrevan.wellbeing.newfunction.familyspace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevan.wellbeing.R;

public class BuyStorageSpaceOfFamilyActivity_ViewBinding implements Unbinder {
  private BuyStorageSpaceOfFamilyActivity target;

  /**
   * The two views that received listeners are kept so that unbind can remove those listeners.
   */
  private View view2131298269;

  private View view2131296456;

  @UiThread
  public BuyStorageSpaceOfFamilyActivity_ViewBinding(BuyStorageSpaceOfFamilyActivity target) {
    // Binding from an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyStorageSpaceOfFamilyActivity_ViewBinding(final BuyStorageSpaceOfFamilyActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing from the layout. The quoted text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
    target.tvBackTopstyle = Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
    view2131298269 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which limits double taps on the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTopstyle = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle, "field 'tvTitleTopstyle'", TextView.class);
    target.topTvMe = Utils.findRequiredViewAsType(source, R.id.top_tv_me, "field 'topTvMe'", TextView.class);
    target.topTvFamily = Utils.findRequiredViewAsType(source, R.id.top_tv_family, "field 'topTvFamily'", TextView.class);
    target.tvTitleTopstyle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_topstyle1, "field 'tvTitleTopstyle1'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", ImageView.class);
    target.tvright1 = Utils.findRequiredViewAsType(source, R.id.tvright1, "field 'tvright1'", ImageView.class);
    target.buyspaceList = Utils.findRequiredViewAsType(source, R.id.buyspace_list, "field 'buyspaceList'", RecyclerView.class);
    target.spaceOrther = Utils.findRequiredViewAsType(source, R.id.space_orther, "field 'spaceOrther'", TextView.class);
    target.edtBuyspacenumber = Utils.findRequiredViewAsType(source, R.id.edt_buyspacenumber, "field 'edtBuyspacenumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buyspace_sure, "field 'buyspaceSure' and method 'onViewClicked'");
    target.buyspaceSure = Utils.castView(view, R.id.buyspace_sure, "field 'buyspaceSure'", Button.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaceYunUse = Utils.findRequiredViewAsType(source, R.id.tv_sace_yun_use, "field 'tvSaceYunUse'", TextView.class);
    target.pbUpdateProgress1 = Utils.findRequiredViewAsType(source, R.id.pb_update_progress1, "field 'pbUpdateProgress1'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyStorageSpaceOfFamilyActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called only once.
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
    target.buyspaceList = null;
    target.spaceOrther = null;
    target.edtBuyspacenumber = null;
    target.buyspaceSure = null;
    target.tvSaceYunUse = null;
    target.pbUpdateProgress1 = null;

    // Detaching the listeners means the views no longer reach the activity through this binding.
    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
