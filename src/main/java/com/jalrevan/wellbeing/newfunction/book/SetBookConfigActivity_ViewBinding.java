/*
 * Attaches SetBookConfigActivity's back view and three setting rows from the layout and sends a
 * tap on any of them to onViewClicked. Each view is looked up once, cast to its declared type and
 * stored in both the activity field and a private field here. unbind uses those private fields to
 * detach the listeners. Binding is marked for the UI thread, and unbind clears everything exactly
 * once.
 */
package com.jalrevan.wellbeing.newfunction.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalrevan.wellbeing.R;

public class SetBookConfigActivity_ViewBinding implements Unbinder {
    private SetBookConfigActivity target;
    private View view2131298269;
    private View view2131297784;
    private View view2131297762;
    private View view2131297771;

    @UiThread
    public SetBookConfigActivity_ViewBinding(SetBookConfigActivity target) {
        // With only the activity given, views are searched from the window's decor view, so the
        // activity's layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetBookConfigActivity_ViewBinding(final SetBookConfigActivity target, View source) {
        this.target = target;

        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_back_topstyle, "field 'tvBackTopstyle' and method 'onViewClicked'");
        target.tvBackTopstyle = butterknife.internal.Utils.castView(view, R.id.tv_back_topstyle, "field 'tvBackTopstyle'", TextView.class);
        view2131298269 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_first_cover, "field 'rlFirstCover' and method 'onViewClicked'");
        // castView throws with the quoted description if the view with this id is not a
        // RelativeLayout, so a change of view type in the layout fails at bind time.
        target.rlFirstCover = butterknife.internal.Utils.castView(view, R.id.rl_first_cover, "field 'rlFirstCover'", RelativeLayout.class);
        view2131297784 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_all_content_bg, "field 'rlAllContentBg' and method 'onViewClicked'");
        target.rlAllContentBg = butterknife.internal.Utils.castView(view, R.id.rl_all_content_bg, "field 'rlAllContentBg'", RelativeLayout.class);
        view2131297762 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The catalog row follows the same pattern. Its listener also calls onViewClicked, which
        // tells the four views apart by switching on the id.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_catalog_manage, "field 'rlCatalogManage' and method 'onViewClicked'");
        target.rlCatalogManage = butterknife.internal.Utils.castView(view, R.id.rl_catalog_manage, "field 'rlCatalogManage'", RelativeLayout.class);
        view2131297771 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
        // Throwing here stops a second unbind from calling setOnClickListener on the view fields
        // that the first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields and removing the listeners drops the references between
        // the views, this binding and the activity, so they can be released independently.
        target.tvBackTopstyle = null;
        target.rlFirstCover = null;
        target.rlAllContentBg = null;
        target.rlCatalogManage = null;

        view2131298269.setOnClickListener(null);
        view2131298269 = null;
        view2131297784.setOnClickListener(null);
        view2131297784 = null;
        view2131297762.setOnClickListener(null);
        view2131297762 = null;
        view2131297771.setOnClickListener(null);
        view2131297771 = null;
    }
}
