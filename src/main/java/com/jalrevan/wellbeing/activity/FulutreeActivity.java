/*
 * Shows the signed-in user's profile header and a day-grouped list of their posts, with
 * pull-to-refresh and load-more paging. onCreate binds the views and fills the header from shared
 * preferences. Each onResume and each header pull reset currentPage to 1 and call loadDynamics; a
 * footer pull advances the page first. A successful response appends its items to newDynamicList,
 * which is cleared on page 1. It then rebuilds dynamicList by grouping every accumulated item by
 * the first ten characters of its creation time, and hands the result to a new RecordAdapter.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.RecordAdapter;
import com.jalrevan.wellbeing.bean.DynamicBean;
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.bean.NewDynamicBean;
import com.jalrevan.wellbeing.bean.PublishBean;
import com.jalrevan.wellbeing.chatui.ChatHelper;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.utils.ImageUrlResolver;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as both pull listeners, so header and footer gestures lead into loadDynamics
 * through the shared currentPage field.
 */
public class FulutreeActivity extends Activity implements AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {
    private ImageView ivCover;
    private TextView tvName, tvSign,tvBack;
    private ImageView ivIcon,tvRight;
    private ListView listRecord;
    private LoadingDialog loading;
    private RecordAdapter recordAdapter;
    private TextView title;
    private AbHttpUtil abHttpUtil;
    private View view;

    /**
     * Rows given to RecordAdapter, one DynamicBean per day key. It is cleared and rebuilt on each
     * successful response, and the same list instance goes to every new adapter.
     */
    private List<DynamicBean> dynamicList = new ArrayList<DynamicBean>();

    private AbPullToRefreshView pullRefreshView = null;

    /**
     * One-based page number sent with each request. The value 1 means accumulated items are
     * discarded before the response is appended.
     */
    private int currentPage = 1;

    /**
     * Every item received since the last page-1 load. Grouping always runs over this whole list,
     * so items from a later page join day groups that already exist.
     */
    private List<NewDynamicBean> newDynamicList = new ArrayList<NewDynamicBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fulutree);
        initView();
    }

    private void initView() {
        abHttpUtil = AbHttpUtil.getInstance(this);
        // The value passed here is 100000, while GroupActivity passes 10000.
        abHttpUtil.setTimeout(100 * 1000);
        title = (TextView) findViewById(R.id.tv_title_topstyle);
        tvBack = (TextView) findViewById(R.id.tv_back_topstyle);

        tvName = (TextView) findViewById(R.id.ihtfragment_tv_name1);
        tvSign = (TextView) findViewById(R.id.ihtfragment_tv_sign1);
        ivCover = (ImageView) findViewById(R.id.ihtfragment_iv_cover1);
        ivIcon = (ImageView) findViewById(R.id.ihtfragment_iv_icon1);
        listRecord = (ListView) findViewById(R.id.ihtfragment_list_record1);
        loading = new LoadingDialog(this, R.style.HKDialog);

        pullRefreshView = (AbPullToRefreshView) findViewById(R.id.lv_mPullRefreshView_dt1);
        pullRefreshView.setOnHeaderRefreshListener(this);
        pullRefreshView.setOnFooterLoadListener(this);

        title.setText("福禄书");
        tvRight = (ImageView) findViewById(R.id.tvright);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setImageResource(R.mipmap.pushmsg);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FulutreeActivity.this,MessageActivity.class));
            }
        });
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must stay after the findViewById calls above, because initData writes into tvName,
        // tvSign, ivIcon, ivCover and listRecord.
        initData();

    }

    /**
     * Posts the stored userId to the friend-list endpoint. When the status is true, each friend
     * becomes an EaseUser with its initial letter, an avatar URL resolved through
     * ImageUrlResolver, and a nickname. Any exception, from parsing or from the comparisons, ends
     * processing silently.
     */
    private void getFriendList() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));

        abHttpUtil.post(AppConstant.urlGetFriendList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int i, String content, Throwable error) {

            }

            @Override
            public void onSuccess(int i, String content) {
                try {
                    FriendListBean friendListBean = (FriendListBean) AbJsonUtil.fromJson(content, FriendListBean.class);
                    if (friendListBean.getStatus()) {
                        Map<String, EaseUser> appContactList = ChatHelper.getInstance().getContactList();
                        List<EaseUser> modifyUserList = new ArrayList<>();
                        for (FriendListBean e : friendListBean.getData()) {
                            EaseUser u = new EaseUser(String.valueOf(e.getUserId()));
                            EaseCommonUtils.setUserInitialLetter(u);
                            u.setAvatar(ImageUrlResolver.resolveImageUrl(e.getUserPhoto()));
                            u.setNickname(e.getUserName());
                            // The contact map is looked up by the userId as a string, the same
                            // form used to build the EaseUser above. A friend is collected when it
                            // has no entry, or when the stored avatar or nickname differs from the
                            // server's.
                            if (appContactList.get(String.valueOf(e.getUserId())) != null) {
                                if (!appContactList.get(String.valueOf(e.getUserId())).getAvatar().equals(ImageUrlResolver.resolveImageUrl(e.getUserPhoto()))
                                        || !appContactList.get(String.valueOf(e.getUserId())).getNickname().equals(e.getUserName())) {
                                    modifyUserList.add(u);
                                }
                            } else {
                                modifyUserList.add(u);
                            }

                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to the screen reloads from page 1, so pages loaded earlier are dropped once
        // the response clears newDynamicList.
        currentPage = 1;
        loadDynamics();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        currentPage = 1;
        loadDynamics();
        // Runs right after loadDynamics returns, without waiting for the request's onFinish, so
        // the pull indicator closes on its own while the loading dialog handles progress.
        pullRefreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The page number advances before the request is sent; a failed load moves it back.
        currentPage++;
        loadDynamics();
        pullRefreshView.onFooterLoadFinish();
    }

    /**
     * A null userName or sign falls back to fixed placeholder text. The avatar and cover are
     * loaded only when userPhoto is stored, and the cover also needs its own key.
     */
    private void initData() {
        String name;

        if (AbSharedUtil.getString(this, "userName") == null) {
            name = "用户";
        } else {
            name = AbSharedUtil.getString(this, "userName");
        }
        tvName.setText(name);

        String sign;
        if (AbSharedUtil.getString(this, "sign") == null) {
            sign = "编辑页面添加您的个性签名";
        } else {
            sign = AbSharedUtil.getString(this, "sign");
        }
        tvSign.setText(sign);

        if (AbSharedUtil.getString(this, "userPhoto") != null) {
            // The avatar is requested at 60 by 60.
            GlideImageLoader.loadAvatar(this, AbSharedUtil.getString(this, "userPhoto"), ivIcon, 60, 60);

            if (AbSharedUtil.getString(this, "cover") != null) {
                GlideImageLoader.loadGlobalImage(this, AbSharedUtil.getString(this, "cover"), ivCover);
            }

            // The list is made non-focusable only inside the userPhoto branch.
            listRecord.setFocusable(false);
        }
    }

    /**
     * Follows the same page, accumulate and group flow as loadDynamics, with these differences: it
     * calls the newer list endpoint filtered by releaseType and sends the page under the key page.
     * It copies fewer fields into each PublishBean and dates the placeholder row as yyyy-MM-dd. It
     * replaces the adapter only when the status is true and leaves currentPage unchanged on
     * failure.
     */
    private void loadDynamicsByType(final int type) {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("page", "" + currentPage);
        params.put("releaseType", "" + type);

        abHttpUtil.post(AppConstant.urlGetNewUserDynaList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onFailure(int i, String content, Throwable error) {

            }

            @Override
            public void onSuccess(int i, String content) {
                // If parsing yields null, the loop below throws and is caught, so nothing is
                // appended, and the status check further down skips the rebuild.
                NewDynamicBean dynamicResponseEntity = (NewDynamicBean) AbJsonUtil.fromJson(content, NewDynamicBean.class);
                // Page 1 replaces the accumulated items instead of adding to them, so a refresh
                // does not duplicate posts.
                if (currentPage == 1) {
                    newDynamicList.clear();
                }

                try {
                    for (NewDynamicBean d : dynamicResponseEntity.getData()) {
                        newDynamicList.add(d);

                    }
                } catch (Exception e) {

                }

                if (dynamicResponseEntity != null && dynamicResponseEntity.getStatus()) {

                    dynamicList.clear();
                    // LinkedHashMap keeps the day keys in first-seen order, so the groups follow
                    // the server's item order. For example, three items whose first ten characters
                    // are A, A, B give two groups: A with two posts, then B with one.
                    Map<String, List<PublishBean>> resultMap = new LinkedHashMap<>();

                    for (NewDynamicBean dynamic : newDynamicList) {
                        // A fresh list is made for each item but is kept only when the item's day
                        // key is new. Otherwise p is added to the list already stored under that
                        // key.
                        List<PublishBean> monthListInfo = new ArrayList<PublishBean>();

                        PublishBean p = new PublishBean();
                        p.setContent(dynamic.getDynaContext());
                        p.setPicture(dynamic.getDynaImage1());
                        p.setUserphoto(dynamic.getUserPhoto());
                        p.setNum(dynamic.getItemImages().size());
                        p.setDynaId(dynamic.getDynaId());
                        p.setUserId(dynamic.getUserId());
                        p.setUserName(dynamic.getUserName());
                        p.setCount(dynamic.getCount());
                        p.setItemImages(dynamic.getItemImages());
                        p.setPinglun(dynamic.getPinglun());

                        monthListInfo.add(p);

                        // The first ten characters of createDatetime form the day key. A value
                        // shorter than ten characters throws here, outside any try block.
                        if (resultMap.containsKey(dynamic.getCreateDatetime().substring(0, 10))) {
                            resultMap.get(dynamic.getCreateDatetime().substring(0, 10)).add(p);
                        } else {
                            resultMap.put(dynamic.getCreateDatetime().substring(0, 10), monthListInfo);
                        }
                    }

                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

                    int index = 0;
                    for (Map.Entry<String, List<PublishBean>> entry : resultMap.entrySet()) {
                        String date = entry.getKey();
                        List<PublishBean> info = entry.getValue();
                        // Only the first entry, the first key seen, is compared with today. If
                        // isToday throws ParseException, the trace is printed and no placeholder
                        // row is added. An empty map produces no rows at all.
                        if (index == 0) {
                            //最新日期不是今天时，先添加今天的空白数据
                            try {
                                if (!InputUtils.isToday(date)) {
                                    List<PublishBean> first = new ArrayList<PublishBean>();
                                    DynamicBean dm = new DynamicBean();
                                    dm.setDate(sf.format(new Date()));
                                    dm.setInfo(first);

                                    dynamicList.add(dm);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }

                        index++;
                        DynamicBean d = new DynamicBean();
                        d.setDate(date);
                        d.setInfo(info);

                        dynamicList.add(d);
                    }

                    // A new adapter is built on every success, reusing the same dynamicList
                    // instance.
                    recordAdapter = new RecordAdapter(FulutreeActivity.this, dynamicList);
                    listRecord.setAdapter(recordAdapter);
                }
            }
        });

    }

    /**
     * Fetches one page of the user's own posts, sending the stored userId as both userId and
     * toUserId, and merges it into the grouped list. Each PublishBean gets the full field set,
     * including mood, weather, address, coordinates and creation time. Unlike loadDynamicsByType,
     * it always replaces the adapter after a response arrives.
     */
    private void loadDynamics() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(this, "userId"));
        params.put("currentPage", "" + currentPage);
        params.put("toUserId", "" + AbSharedUtil.getInt(this, "userId"));


        abHttpUtil.post(AppConstant.urlGetUserDynaList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onFailure(int i, String content, Throwable error) {
                // Page 1 is never stepped below 1. For example, if a load of page 3 fails,
                // currentPage returns to 2, and the next footer pull asks for page 3 again.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onSuccess(int i, String content) {
                NewDynamicBean dynamicResponseEntity = (NewDynamicBean) AbJsonUtil.fromJson(content, NewDynamicBean.class);
                if (currentPage == 1) {
                    newDynamicList.clear();
                }

                try {
                    for (NewDynamicBean d : dynamicResponseEntity.getData()) {
                        newDynamicList.add(d);
                    }
                } catch (Exception e) {

                }

                // Skips the rebuild when parsing gave null or the status is false, leaving
                // dynamicList as the last successful response left it.
                if (dynamicResponseEntity != null && dynamicResponseEntity.getStatus()) {

                    dynamicList.clear();
                    Map<String, List<PublishBean>> resultMap = new LinkedHashMap<>();

                    for (NewDynamicBean dynamic : newDynamicList) {
                        List<PublishBean> monthListInfo = new ArrayList<PublishBean>();

                        PublishBean p = new PublishBean();
                        p.setContent(dynamic.getDynaContext());
                        p.setPicture(dynamic.getDynaImage1());
                        p.setUserphoto(dynamic.getUserPhoto());
                        p.setNum(dynamic.getItemImages().size());
                        p.setDynaId(dynamic.getDynaId());
                        p.setUserId(dynamic.getUserId());
                        p.setUserName(dynamic.getUserName());
                        p.setCount(dynamic.getCount());
                        p.setItemImages(dynamic.getItemImages());
                        p.setPinglun(dynamic.getPinglun());
                        p.setPingluncount(dynamic.getPingluncount());
                        p.setMoodName(dynamic.getMoodName());
                        p.setMoodImg(dynamic.getMoodImg());
                        p.setMoodId(dynamic.getMoodId());
                        p.setTemperature(dynamic.getTemperature());
                        p.setWeather(dynamic.getWeather());
                        p.setAddress(dynamic.getAddress());
                        p.setBackgroundImg(dynamic.getBackgroundImg());
                        p.setLatitude(dynamic.getLatitude());
                        p.setLongitude(dynamic.getLongitude());
                        p.setCreateDatetime(dynamic.getCreateDatetime());

                        monthListInfo.add(p);

                        if (resultMap.containsKey(dynamic.getCreateDatetime().substring(0, 10))) {
                            resultMap.get(dynamic.getCreateDatetime().substring(0, 10)).add(p);
                        } else {
                            resultMap.put(dynamic.getCreateDatetime().substring(0, 10), monthListInfo);
                        }
                    }

                    // The placeholder row for today gets the current date plus a 12-hour time in
                    // this pattern. Every other row carries only its ten-character day key.
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd hh-mm-ss");

                    int index = 0;
                    for (Map.Entry<String, List<PublishBean>> entry : resultMap.entrySet()) {
                        String date = entry.getKey();
                        List<PublishBean> info = entry.getValue();
                        // index serves only to single out the first map entry for the today check.
                        if (index == 0) {
                            //最新日期不是今天时，先添加今天的空白数据
                            try {
                                if (!InputUtils.isToday(date)) {
                                    List<PublishBean> first = new ArrayList<PublishBean>();
                                    DynamicBean dm = new DynamicBean();
                                    dm.setDate(sf.format(new Date()));
                                    dm.setInfo(first);

                                    dynamicList.add(dm);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }

                        index++;
                        DynamicBean d = new DynamicBean();
                        d.setDate(date);
                        d.setInfo(info);

                        dynamicList.add(d);
                    }

                }
                // This runs even when status is false or the answer is no JSON. In that case the
                // rows built by the previous successful response are shown again in a new adapter.
                recordAdapter = new RecordAdapter(FulutreeActivity.this, dynamicList);
                listRecord.setAdapter(recordAdapter);
            }
        });

    }


}
