/*
 * Shows a form screen for editing a village community's details: applicant name and phone,
 * community name, address, phone, group number, an introduction, a picture list and a save button.
 * initView binds the views through ButterKnife, and setupView hands the base class the layout id.
 * Clicks on the back text, the address field and the save button all go to one handler.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.util.ArrayList;

public class EditVillageCommunityActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.et_edit_villagecommunity_applyname)
    TextView etEditVillagecommunityApplyname;
    @BindView(R.id.et_edit_villagecommunity_applyphone)
    TextView etEditVillagecommunityApplyphone;
    @BindView(R.id.et_edit_villagecommunity_name)
    TextView etEditVillagecommunityName;
    @BindView(R.id.et_edit_villagecommunityaddress)
    TextView etEditVillagecommunityaddress;
    @BindView(R.id.et_edit_villagecommunity_phone)
    TextView etEditVillagecommunityPhone;
    @BindView(R.id.et_edit_villagecommunity_groupnumber)
    TextView etEditVillagecommunityGroupnumber;
    @BindView(R.id.et_create_villagecommunity_introduction)
    TextView etCreateVillagecommunityIntroduction;
    @BindView(R.id.rv_villagevommunity_pictrues)
    RecyclerView rvVillagevommunityPictrues;
    @BindView(R.id.bt_editvillagecommunity_save)
    Button btEditvillagecommunitySave;

    @Override
    protected void initView() {
        // Binding has to run before the next two lines, because every @BindView field stays null
        // until it does.
        ButterKnife.bind(this);
        // Makes the shared top bar's back text visible and sets this screen's title; tapping the
        // back text closes the activity through onViewClicked.
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("编辑村社信息");
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_editvillagecommunity;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    /**
     * One handler serves the three listed ids: ButterKnife sends clicks from each of these views
     * here, and the switch picks the action by view id.
     */
    @OnClick({R.id.tv_back_topstyle, R.id.et_edit_villagecommunityaddress, R.id.bt_editvillagecommunity_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                // Closes this screen and returns to whatever activity started it.
                finish();
                break;
            case R.id.et_edit_villagecommunityaddress:
                break;
            case R.id.bt_editvillagecommunity_save:
                break;
        }
    }
}
