/*
 * Shows a calendar of a prize activity's winning days above a list of one day's lucky users. On
 * start it asks the presenter for the current month's marked days and the current day's first
 * page. Switching month reloads the marked days. Picking a day either opens a popup of that day's
 * winners under the day (type 1) or replaces the list (any other type). The presenter reports back
 * through the public show methods, which fill the calendar, the list adapter or a popup.
 */
package com.jalrevan.wellbeing.newfunction.sendphoneprogram;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.LuckyUserAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.PrizeDayUserAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.PrizeDayUserByIsLuckyBean;
import com.jalrevan.wellbeing.newfunction.customview.calendarview.CalendarCustomView;
import com.jalrevan.wellbeing.newfunction.presenter.CatLuckyUsersPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 查看幸运用户：日历标出有人中奖的日子，下面是所选那天的幸运数用户。
 * type 1（查看获奖用户）点有中奖的日子弹出当天的中奖者；type 2 点某天换成那天的列表。
 */
public class CatLuckyUsersActivity extends BaseActivity {

    private CalendarCustomView calendarView;
    private PrizeDayUserAdapter dayUserAdapter;
    /**
     * Both are read from the intent in initView: activityId defaults to 0 and type to 1 when
     * absent.
     */
    private int activityId;
    private int type;

    @Override
    protected BasePresenter bindPresenter() {
        return new CatLuckyUsersPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_cat_lucky_users;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        activityId = getIntent().getIntExtra("activityId", 0);
        type = getIntent().getIntExtra("type", 1);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_lucky_users);
        // The adapter starts with no data; showPrizeDayUsers or showReloadedPrizeDayUsers fill it
        // later.
        dayUserAdapter = new PrizeDayUserAdapter(R.layout.item_lucky_user, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dayUserAdapter);
        calendarView = (CalendarCustomView) findViewById(R.id.calendar_lucky);
        // The type is passed on to the calendar, and it is also used below to choose the day-click
        // action.
        calendarView.setmType(type);
        calendarView.setOnDateSelected(new CalendarCustomView.OnDateSelectedListener() {
            @Override
            public void onMonthChanged(View monthView, String strDate) {
                ((CatLuckyUsersPresenter) mPresenter).loadPrizeMonthUsers(strDate, activityId);
            }

            @Override
            public void onDateSelected(View dayView, Date date, int position) {
                // A null date is ignored, so no dialog is opened and no request is sent.
                if (date == null) {
                    return;
                }
                String day = CalendarCustomView.dateFormat.format(date);
                // The loading dialog is shown only for day picks; a month change requests without
                // it.
                showDialog();
                if (type == 1) {
                    ((CatLuckyUsersPresenter) mPresenter).showLuckyUsersAt(day, activityId, dayView, type);
                } else {
                    ((CatLuckyUsersPresenter) mPresenter).reloadPrizeDayUsers(day, activityId, 1);
                }
            }
        });
        ((CatLuckyUsersPresenter) mPresenter).loadPrizeMonthUsers(calendarView.getDateYYYYmm(), activityId);
        ((CatLuckyUsersPresenter) mPresenter).loadPrizeDayUsers(calendarView.getDateYYYYmmdd(), activityId, 1);
    }

    public void showPrizeDayUsers(List<PrizeDayUserByIsLuckyBean.DataBean> list) {
        dayUserAdapter.setNewData(list);
    }

    public void showReloadedPrizeDayUsers(List<PrizeDayUserByIsLuckyBean.DataBean> list) {
        dayUserAdapter.setNewData(list);
    }

    /**
     * A null list leaves the calendar's marked days as they were.
     */
    public void showPrizeMonthDays(List<String> days) {
        if (days != null) {
            calendarView.setLuckyDatas(days);
        }
    }

    /**
     * 在所点的日子下面弹出当天的中奖用户
     */
    public void showLuckyUsers(List<PrizeDayUserByIsLuckyBean.DataBean> list, View anchorView, int type) {
        // A new list and popup are made on every call. The popup is focusable, closes on an
        // outside touch and shows below the tapped day view.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LuckyUserAdapter(R.layout.item_lucky_user, list));
        PopupWindow popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchorView);
    }
}
