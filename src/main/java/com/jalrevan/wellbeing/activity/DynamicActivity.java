/*
 * Shows another user's space: one request fills the header with that user's name, signature,
 * avatar and cover, and a paged request fills a list of their posts grouped by day. The user id
 * comes from the launching intent's "id" extra, and the "type" extra picks the release type
 * requested and the title. Each page that loads is appended to newDynamicList, which is then
 * regrouped in full into dynamicList and given to a new OthersRecordAdapter. Pull-down restarts at
 * page 1 and pull-up moves to the next page, with the page number rolled back when a later page
 * fails or reports no success.
 */
package com.jalrevan.wellbeing.activity;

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
import com.ab.util.AbToastUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.OthersRecordAdapter;
import com.jalrevan.wellbeing.bean.DynamicBean;
import com.jalrevan.wellbeing.bean.NewDynamicBean;
import com.jalrevan.wellbeing.bean.PublishBean;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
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
 * 他人空间
 */
public class DynamicActivity extends BaseActivity implements View.OnClickListener,
        AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

    Intent intent;
    private TextView title, backButton;
    private AbHttpUtil httpClient;
    private ImageView coverImage;
    private TextView nameText, signText;
    private LoadingDialog loading;
    private ListView recordList;
    private OthersRecordAdapter adapter;
    private ImageView ivIcon;
    /**
     * Day groups built from newDynamicList; emptied and rebuilt after each successful page, then
     * shown through the adapter.
     */
    private List<DynamicBean> dynamicList = new ArrayList<>();
    /**
     * Raw records of every page loaded so far; emptied only when page 1 succeeds, so later pages
     * are appended after it.
     */
    private List<NewDynamicBean> newDynamicList = new ArrayList<>();

    private AbPullToRefreshView refreshView = null;// 下拉刷新
    /**
     * Page that loadRecords asks for; starts at 1, raised by pull-up and lowered again when that
     * page brings nothing, never below 1.
     */
    private int currentPage = 1;
    /**
     * Release type requested; 1 by default, and any other extra value is sent as 2.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        // Read before initData, which branches on it to pick the request and the title.
        type = getIntent().getIntExtra("type", 1);
        initView();
        // initData writes to the views found in initView and stores the intent that every request
        // reads, so these calls must stay in this order; the refresh listeners are attached only
        // after the first loads are sent.
        initData();
        initListeners();
    }

    private void initView() {
        recordList = findViewById(R.id.ihtfragment_list_record);

        title = findViewById(R.id.tv_title_topstyle);
        backButton = findViewById(R.id.tv_back_topstyle);
        nameText = findViewById(R.id.ihtfragment_tv_name);
        signText = findViewById(R.id.ihtfragment_tv_sign);
        coverImage = findViewById(R.id.ihtfragment_iv_cover);
        ivIcon = (ImageView) findViewById(R.id.ihtfragment_iv_icon);
    }

    public void initData() {
        httpClient = AbHttpUtil.getInstance(this);
        httpClient.setTimeout(10000);
        loading = new LoadingDialog(this, R.style.HKDialog);
        intent = getIntent();
        // Title for type 1; the else branch below replaces it for the other type.
        title.setText("福禄书");
        backButton.setVisibility(View.VISIBLE);
        loadUserInfo();
        if (type == 1) {
            loadRecords(1);
        } else {
            loadRecords(2);
            title.setText("福禄云");
        }

        recordList.setFocusable(false);

    }

    public void initListeners() {
        backButton.setOnClickListener(this);
        // The pull-to-refresh view is looked up here rather than in initView, so refreshView stays
        // null until this method runs.
        refreshView = (AbPullToRefreshView) findViewById(R.id.lv_mPullRefreshView_dt);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterLoadListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadUserInfo() {
        AbRequestParams params = new AbRequestParams();
        // A missing "id" extra sends 0 as the user id; the int is turned into a string by
        // concatenation.
        params.put("userId", intent.getIntExtra("id", 0) + "");
        httpClient.post(AppConstant.urlGetUserZiliao, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                // Both startup requests use this one dialog, shown on start and dismissed in
                // onFinish.
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                UserBean user = (UserBean) AbJsonUtil.fromJson(content, UserBean.class);
                if (user.getStatus()) {
                    nameText.setText(user.getData().getUserName());
                    // A null signature shows a fixed fallback text instead.
                    signText.setText(user.getData().getSign() == null ? "该用户尚未设置签名" : user.getData().getSign());
                    // Avatar and cover are loaded only when the server sends them, so a missing
                    // one leaves that view's current image unchanged.
                    if (user.getData().getUserPhoto() != null)
                        GlideImageLoader.loadAvatar(DynamicActivity.this, user.getData().getUserPhoto(), ivIcon, 60, 60);
                    if (user.getData().getCover() != null)
                        GlideImageLoader.loadGlobalImage(DynamicActivity.this, user.getData().getCover(), coverImage);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Failures only show a toast; the header keeps whatever it showed before.
                AbToastUtil.showToast(DynamicActivity.this, error.getMessage());
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }

    private void loadDynamics() {
        AbRequestParams params = new AbRequestParams();
        params.put("toUserId", intent.getIntExtra("id", 0) + "");
        params.put("currentPage", currentPage + "");
        //获取当前登录用户id
        params.put("userId", AbSharedUtil.getInt(DynamicActivity.this, "userId") + "");
        httpClient.post(AppConstant.urlGetUserDynaList, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                NewDynamicBean dynamic = (NewDynamicBean) AbJsonUtil.fromJson(content, NewDynamicBean.class);
                if (currentPage == 1) {
                    newDynamicList.clear();
                }

                try {
                    for (NewDynamicBean newDynamicBean : dynamic.getData()) {
                        newDynamicList.add(newDynamicBean);
                    }
                } catch (Exception e) {
                }

                if (dynamic.getStatus()) {
                    dynamicList.clear();
                    //建立一个中间集合(key日期,value动态列表)
                    Map<String, List<PublishBean>> map = new LinkedHashMap<>();
                    //遍历接口返回的动态数据,赋值动态实体类,并把实体类放入中间集合中
                    for (NewDynamicBean record : newDynamicList) {
                        //建立一个中间集合(单动态列表)
                        List<PublishBean> dynamicBeans = new ArrayList<>();
                        //建立单动态实体类
                        PublishBean row = new PublishBean();
                        
                        row.setContent(record.getDynaContext());
                        row.setPicture(record.getDynaImage1());
                        row.setUserphoto(record.getUserPhoto());
                        row.setNum(record.getItemImages().size());
                        row.setDynaId(record.getDynaId());
                        row.setUserId(record.getUserId());
                        row.setUserName(record.getUserName());
                        row.setCount(record.getCount());
                        row.setItemImages(record.getItemImages());
                        row.setPinglun(record.getPinglun());
                        row.setWeather(record.weather);
                        row.setTemperature(record.temperature);
                        row.setMoodId(record.moodId);
                        row.setMoodImg(record.moodImg);
                        row.setMoodName(record.moodName);
                        //将实体类放入单动态列表中
                        dynamicBeans.add(row);
                        //判断中间key值是否存在于中间集合中
                        if (map.containsKey(record.getCreateDatetime().substring(0, 10))) {
                            map.get(record.getCreateDatetime().substring(0, 10)).add(row);
                        } else {
                            map.put(record.getCreateDatetime().substring(0, 10), dynamicBeans);
                        }
                    }
                    //第一个日期不是今天时,在dynamicList中加一动态为空的实体类
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    int count = 0;
                    //遍历中间集合
                    for (Map.Entry<String, List<PublishBean>> dynamicBeans : map.entrySet()) {
                        //取出日期
                        String key = dynamicBeans.getKey();
                        //取出中间集合中的实体类
                        List<PublishBean> dynamicList = dynamicBeans.getValue();
                        //第一个日期和今天不同时 生成一个动态为空的实体类(占位作用)
                        if (count == 0) {
                            try {
                                if (!InputUtils.isToday(key)) {
                                    List<PublishBean> publishBeanList = new ArrayList<>();
                                    DynamicBean dynamicBean = new DynamicBean();
                                    dynamicBean.setDate(formatter.format(new Date()));
                                    dynamicBean.setInfo(publishBeanList);
                                    DynamicActivity.this.dynamicList.add(dynamicBean);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        count += 1;
                        //生成DynamicBean
                        DynamicBean row = new DynamicBean();
                        row.setDate(key);
                        row.setInfo(dynamicList);
                        //加入动态列表
                        DynamicActivity.this.dynamicList.add(row);
                    }

                    adapter = new OthersRecordAdapter<DynamicBean>(DynamicActivity.this, dynamicList);
                    recordList.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(DynamicActivity.this, error.getMessage());
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Pull-down restarts at page 1, which makes the success handler empty the saved records
        // before adding the new page.
        currentPage = 1;
        if (type == 1) {
            loadRecords(1);
        } else {
            loadRecords(2);
        }
        // The request runs asynchronously, so the header indicator closes as soon as it is sent;
        // the loading dialog covers the wait.
        refreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Raised before the request so loadRecords asks for the next page; the response handlers
        // lower it again if that page brings nothing.
        currentPage += 1;
        if (type == 1) {
            loadRecords(1);
        } else {
            loadRecords(2);
        }
        refreshView.onFooterLoadFinish();
    }

    /**
     * The parameter hides the field of the same name; the callers pass 1 or 2.
     */
    private void loadRecords(int type) {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", intent.getIntExtra("id", 0) + "");
        // currentPage is read when the request is built, so the value set by the refresh handlers
        // is the one sent.
        params.put("page", currentPage + "");
        params.put("releaseType", type + "");
        httpClient.post(AppConstant.urlGetNewUserDynaList, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                NewDynamicBean dynamic = (NewDynamicBean) AbJsonUtil.fromJson(content, NewDynamicBean.class);
                // Only page 1 replaces the saved records; each later page is appended below them.
                if (currentPage == 1) {
                    newDynamicList.clear();
                }

                // Any exception here, such as from a null data array, is swallowed: the page adds
                // nothing, but the list is still rebuilt if status is true.
                try {
                    for (NewDynamicBean newDynamicBean : dynamic.getData()) {
                        newDynamicList.add(newDynamicBean);
                    }
                } catch (Exception e) {
                }

                // The whole saved list is regrouped each time, so after page 3 succeeds the screen
                // shows the records of pages 1 to 3.
                if (dynamic.getStatus()) {
                    // This is the field; inside the loop below a local of the same name hides it,
                    // which is why that loop adds through DynamicActivity.this.
                    dynamicList.clear();
                    //建立一个中间集合(key日期,value动态列表)
                    Map<String, List<PublishBean>> map = new LinkedHashMap<>();
                    //遍历接口返回的动态数据,赋值动态实体类,并把实体类放入中间集合中
                    for (NewDynamicBean record : newDynamicList) {
                        //建立一个中间集合(单动态列表)
                        List<PublishBean> dynamicBeans = new ArrayList<>();
                        //建立单动态实体类
                        PublishBean row = new PublishBean();
                        
                        row.setContent(record.getDynaContext());
                        row.setPicture(record.getDynaImage1());
                        row.setUserphoto(record.getUserPhoto());
                        // Number of item images; getItemImages must not return null here, or the
                        // callback throws before the list is rebuilt.
                        row.setNum(record.getItemImages().size());
                        row.setDynaId(record.getDynaId());
                        row.setUserId(record.getUserId());
                        row.setUserName(record.getUserName());
                        row.setCount(record.getCount());
                        row.setItemImages(record.getItemImages());
                        row.setPinglun(record.getPinglun());
                        //将实体类放入单动态列表中
                        dynamicBeans.add(row);
                        //判断中间key值是否存在于中间集合中
                        if (map.containsKey(record.getCreateDatetime().substring(0, 10))) {
                            map.get(record.getCreateDatetime().substring(0, 10)).add(row);
                        } else {
                            // The one-element list built above becomes the new day's group; when
                            // the key already exists that list is dropped and only the row is
                            // kept.
                            map.put(record.getCreateDatetime().substring(0, 10), dynamicBeans);
                        }
                    }
                    //第一个日期不是今天时,在dynamicList中加一动态为空的实体类
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    // count serves only to tell the first group from the rest.
                    int count = 0;
                    //遍历中间集合
                    for (Map.Entry<String, List<PublishBean>> dynamicBeans : map.entrySet()) {
                        //取出日期
                        String key = dynamicBeans.getKey();
                        //取出中间集合中的实体类
                        List<PublishBean> dynamicList = dynamicBeans.getValue();
                        //第一个日期和今天不同时 生成一个动态为空的实体类(占位作用)
                        if (count == 0) {
                            try {
                                // When the first group is not today, an empty group dated today
                                // goes in front of it; if the key cannot be parsed the exception
                                // is printed and no placeholder is added. With no records the map
                                // is empty, so neither is added and the list shows nothing.
                                if (!InputUtils.isToday(key)) {
                                    List<PublishBean> publishBeanList = new ArrayList<>();
                                    DynamicBean dynamicBean = new DynamicBean();
                                    // formatter gives today's date in the same yyyy-MM-dd form as
                                    // the day keys.
                                    dynamicBean.setDate(formatter.format(new Date()));
                                    dynamicBean.setInfo(publishBeanList);
                                    DynamicActivity.this.dynamicList.add(dynamicBean);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        count += 1;
                        //生成DynamicBean
                        DynamicBean row = new DynamicBean();
                        // Each group keeps the list object held in the map, so the adapter gets
                        // the same rows collected above.
                        row.setDate(key);
                        row.setInfo(dynamicList);
                        //加入动态列表
                        DynamicActivity.this.dynamicList.add(row);
                    }

                    // Outside the loop dynamicList is the field again; a new adapter replaces the
                    // old one after every successful page.
                    adapter = new OthersRecordAdapter<DynamicBean>(DynamicActivity.this, dynamicList);
                    recordList.setAdapter(adapter);
                } else if (currentPage > 1) {
                    currentPage -= 1;
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Same rollback for a transport or server error, done before the toast.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
                AbToastUtil.showToast(DynamicActivity.this, error.getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after either outcome, so the dialog closes whether the page loaded or not.
                loading.dismiss();
            }
        });
    }
}
