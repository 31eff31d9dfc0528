/*
 * Shows a help screen. The presenter loads help entries into a side list, and the selected entry's
 * image is loaded through GlideImageLoader into a large image view. Tapping an entry makes it the
 * only selected one and loads its image, while tapping the image or the menu toggle slides the
 * panel and shows or hides the list with a matching arrow rotation. showHelpList fills the list
 * and preselects the first entry.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.HelpAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.HelpBean;
import com.jalrevan.wellbeing.newfunction.presenter.UseAppHelpPresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UseAppHelpActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.help_image)
    ImageView helpImage;
    @BindView(R.id.help_list)
    RecyclerView helpList;
    @BindView(R.id.ll_control_menu)
    LinearLayout ll_control_menu;
    @BindView(R.id.iv_control_menu)
    ImageView iv_control_menu;
    @BindView(R.id.ll_control_all)
    LinearLayout ll_control_all;

    private HelpAdapter helpAdapter;
    /**
     * The list passed to helpAdapter when it is created; showHelpList refills it in place, so the
     * adapter keeps working on this same object.
     */
    private List<HelpBean.DataBean> datas = new ArrayList<>();

    @Override
    protected int setupView() {
        return R.layout.activity_useapphelp;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Binding must come before any bound view is used below.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("使用帮助");
        ((UseAppHelpPresenter) mPresenter).loadHelp();
        helpAdapter = new HelpAdapter(R.layout.item_usehelp, datas, this);
        helpList.setAdapter(helpAdapter);
        helpList.setLayoutManager(new LinearLayoutManager(this));
        helpList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Selection is exclusive: only the tapped index gets isselect true and every other
                // entry gets false, and then the whole list is redrawn.
                for (int j = 0; j < datas.size(); j++) {
                    if (j == i) {
                        datas.get(j).isselect = true;
                    } else {
                        datas.get(j).isselect = false;
                    }
                }
                helpAdapter.notifyDataSetChanged();
                GlideImageLoader.loadImage(UseAppHelpActivity.this, datas.get(i).useHelpImage, helpImage);
            }
        });
        // Lets the image view resize to keep the aspect ratio of the loaded picture.
        helpImage.setAdjustViewBounds(true);
        helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility of helpList is the toggle state. When it is gone, a tap expands
                // it with left_totight and turns the arrow to 90 degrees; otherwise a tap
                // collapses it with right_toleft and turns the arrow to -90.
                if (helpList.getVisibility() == View.GONE) {
                    Animation animation = AnimationUtils.loadAnimation(UseAppHelpActivity.this, R.anim.left_totight);
                    ll_control_all.startAnimation(animation);
                    helpList.setVisibility(View.VISIBLE);
                    iv_control_menu.setRotation(90);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(UseAppHelpActivity.this, R.anim.right_toleft);
                    ll_control_all.startAnimation(animation);
                    helpList.setVisibility(View.GONE);
                    iv_control_menu.setRotation(-90);
                }
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // No request types are listed for cancellation.
        return null;
    }

    protected UseAppHelpPresenter createPresenter() {
        return new UseAppHelpPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.ll_control_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.ll_control_menu:
                // The same toggle as tapping the help image.
                if (helpList.getVisibility() == View.GONE) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_totight);
                    ll_control_all.startAnimation(animation);
                    helpList.setVisibility(View.VISIBLE);
                    iv_control_menu.setRotation(90);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.right_toleft);
                    ll_control_all.startAnimation(animation);
                    helpList.setVisibility(View.GONE);
                    iv_control_menu.setRotation(-90);
                }
                break;
        }
    }

    public void showHelpList(List<HelpBean.DataBean> dataBeans) {
        // A null or empty result leaves the current entries and the image untouched.
        if (dataBeans != null) {
            if (dataBeans.size() > 0) {
                // clear and addAll keep the list object that helpAdapter holds, rather than
                // replacing it.
                datas.clear();
                datas.addAll(dataBeans);
                // Preselects the first entry and shows its image, matching what a tap on that
                // entry would do.
                datas.get(0).isselect = true;
                helpAdapter.notifyDataSetChanged();
                helpImage.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(this, dataBeans.get(0).useHelpImage, helpImage);
            }
        }
    }
}
