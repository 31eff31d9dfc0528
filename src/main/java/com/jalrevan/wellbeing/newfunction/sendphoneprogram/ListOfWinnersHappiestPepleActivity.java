/*
 * Shows gift lists for an activity, split by period across five tabs, with three lists filled by
 * separate calls. initView reads the activity id from the launching intent and asks the presenter
 * for period 1. The public setExpirationDate and show methods take the results to display. The car
 * list also decides the shown period: it updates currentPeriodsNum, enlarges that period's tab and
 * switches between the gift lists and the no-data text. A tab click then requests its period, or
 * shows the no-data text without a request when the period is above currentPeriodsNum.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.HappiestPeopleListAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ListOfHappiestPeoplesBean;
import com.jalrevan.wellbeing.newfunction.presenter.ListOfWinnersHappiestPeoplePresenter;

import java.util.ArrayList;
import java.util.List;

public class ListOfWinnersHappiestPepleActivity extends BaseActivity {

    @BindView(R.id.tv_stoptime)
    TextView tvStoptime;
    @BindView(R.id.rv_gift_car)
    RecyclerView rvGiftCar;
    @BindView(R.id.rv_gift_happiesthing)
    RecyclerView rvGiftHappiesthing;
    @BindView(R.id.rv_gift_phone)
    RecyclerView rvGiftPhone;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_preoid_one)
    TextView tvPreoidOne;
    @BindView(R.id.tv_preoid_two)
    TextView tvPreoidTwo;
    @BindView(R.id.tv_preoid_three)
    TextView tvPreoidThree;
    @BindView(R.id.tv_preoid_four)
    TextView tvPreoidFour;
    @BindView(R.id.tv_preoid_five)
    TextView tvPreoidFive;
    @BindView(R.id.ll_gift_datas)
    LinearLayout llGiftDatas;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    private HappiestPeopleListAdapter carAdapter;
    private HappiestPeopleListAdapter happiestThingAdapter;
    private HappiestPeopleListAdapter phoneAdapter;
    private int activityId;
    /**
     * The highest period loaded so far, or 0 when the last list was empty or null. Tabs above it
     * are not requested.
     */
    private int currentPeriodsNum = 0;
    /**
     * The tab currently drawn at text size 20, while the others stay at 14. It is null until the
     * first car list or no-data tab click, hence the null checks before shrinking it.
     */
    TextView selectedPeriodView;
    @Override
    protected BasePresenter bindPresenter() {
        // mPresenter is cast to ListOfWinnersHappiestPeoplePresenter below, so an override of createPresenter
        // must return that type.
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_listofwinnerhappiestpeople;
    }
    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Without the extra the id defaults to 0, and that 0 is still sent with the first request
        // for period "1".
        activityId = getIntent().getIntExtra("activityId", 0);
        ((ListOfWinnersHappiestPeoplePresenter) mPresenter).requestWinnerList("1", activityId);
    }

    /**
     * Called from bindPresenter, so each call yields a fresh presenter.
     */
    protected ListOfWinnersHappiestPeoplePresenter createPresenter() {
        return new ListOfWinnersHappiestPeoplePresenter();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    public void setExpirationDate(String date) {
        tvStoptime.setText(date);
    }

    /**
     * Also raises currentPeriodsNum to the loaded period, or resets it to 0 for an empty list, and
     * highlights the loaded period's tab. A period of 0, for example from an empty list, or one
     * above 4 falls to the last branch and highlights the fifth tab.
     */
    public void showCarGifts(List<ListOfHappiestPeoplesBean.Data.UserGiftBean> userGift) {
        // Shrinks the previously enlarged tab back to 14 so only one tab stays enlarged.
        if (selectedPeriodView != null){
            selectedPeriodView.setTextSize(14);
        }
        int loadedPeriodsNum = 0;
        if (userGift == null || userGift.size() == 0) {
            currentPeriodsNum = 0;
            llGiftDatas.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        } else {
            // Only the first entry's period is read, so it stands for the whole list.
            loadedPeriodsNum = userGift.get(0).getPeriodsNum();
            // max keeps the highest period seen: loading period 3 and then period 1 leaves it at
            // 3, so tabs one to three still send requests.
            currentPeriodsNum = Math.max(currentPeriodsNum, loadedPeriodsNum);
            llGiftDatas.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
        }

        if (loadedPeriodsNum == 1){
            selectedPeriodView = tvPreoidOne;
            tvPreoidOne.setTextSize(20);
        } else if (loadedPeriodsNum == 2){
            selectedPeriodView = tvPreoidTwo;
            tvPreoidTwo.setTextSize(20);
        } else if (loadedPeriodsNum == 3){
            selectedPeriodView = tvPreoidThree;
            tvPreoidThree.setTextSize(20);
        } else if (loadedPeriodsNum == 4){
            selectedPeriodView = tvPreoidFour;
            tvPreoidFour.setTextSize(20);
        } else {
            selectedPeriodView = tvPreoidFive;
            tvPreoidFive.setTextSize(20);
        }
        // A new adapter and layout manager are created on every call instead of updating the old
        // ones; a null or empty list is passed to the adapter as it came.
        carAdapter = new HappiestPeopleListAdapter(R.layout.item_happiestpeople_gift, userGift);
        rvGiftCar.setLayoutManager(new LinearLayoutManager(this));
        rvGiftCar.setAdapter(carAdapter);
    }
    /**
     * Unlike showCarGifts, this changes no tab, period count or visibility; those follow the car
     * list only.
     */
    public void showHappiestThingGifts(List<ListOfHappiestPeoplesBean.Data.UserGiftBean> userGift) {
        happiestThingAdapter = new HappiestPeopleListAdapter(R.layout.item_happiestpeople_gift, userGift);
        rvGiftHappiesthing.setLayoutManager(new LinearLayoutManager(this));
        rvGiftHappiesthing.setAdapter(happiestThingAdapter);
    }
    /**
     * Replaces the phone list's adapter on each call and, like the other list, leaves tabs and
     * visibility to showCarGifts.
     */
    public void showPhoneGifts(List<ListOfHappiestPeoplesBean.Data.UserGiftBean> userGift) {
        phoneAdapter = new HappiestPeopleListAdapter(R.layout.item_happiestpeople_gift, userGift);
        rvGiftPhone.setLayoutManager(new LinearLayoutManager(this));
        rvGiftPhone.setAdapter(phoneAdapter);
    }
    @OnClick({R.id.tv_preoid_one, R.id.tv_preoid_two, R.id.tv_preoid_three, R.id.tv_preoid_four, R.id.tv_preoid_five})
    public void onViewClicked(View view) {
        // Clears the highlight first; when a request is sent, a tab is enlarged again only when
        // showCarGifts receives the next car list.
        if (selectedPeriodView != null){
            selectedPeriodView.setTextSize(14);
        }
        switch (view.getId()) {
            case R.id.tv_preoid_one:
                // With currentPeriodsNum at 0, after an empty list, this tab shows the no-data
                // text instead of requesting; at 1 or more it requests period "1".
                if (currentPeriodsNum >= 1) {
                    showDialog();
                    ((ListOfWinnersHappiestPeoplePresenter) mPresenter).requestWinnerList("1", activityId);
                } else {
                    selectedPeriodView = tvPreoidOne;
                    selectedPeriodView.setTextSize(20);
                    llGiftDatas.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_preoid_two:
                // Tabs two to five follow the same rule with their own threshold. With
                // currentPeriodsNum at 3, tabs two and three send requests while four and five
                // only show the no-data text.
                if (currentPeriodsNum >= 2) {
                    showDialog();
                    ((ListOfWinnersHappiestPeoplePresenter) mPresenter).requestWinnerList("2", activityId);
                } else {
                    selectedPeriodView = tvPreoidTwo;
                    selectedPeriodView.setTextSize(20);
                    llGiftDatas.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_preoid_three:
                if (currentPeriodsNum >= 3) {
                    showDialog();
                    ((ListOfWinnersHappiestPeoplePresenter) mPresenter).requestWinnerList("3", activityId);
                } else {
                    selectedPeriodView = tvPreoidThree;
                    selectedPeriodView.setTextSize(20);
                    llGiftDatas.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_preoid_four:
                if (currentPeriodsNum >= 4) {
                    showDialog();
                    ((ListOfWinnersHappiestPeoplePresenter) mPresenter).requestWinnerList("4", activityId);
                } else {
                    selectedPeriodView = tvPreoidFour;
                    selectedPeriodView.setTextSize(20);
                    llGiftDatas.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_preoid_five:
                if (currentPeriodsNum >= 5) {
                    showDialog();
                    ((ListOfWinnersHappiestPeoplePresenter) mPresenter).requestWinnerList("5", activityId);
                } else {
                    selectedPeriodView = tvPreoidFive;
                    selectedPeriodView.setTextSize(20);
                    llGiftDatas.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The annotated views are bound again here after the base class's onCreate returns;
        // initView binds them as well.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
