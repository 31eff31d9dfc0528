/*
 * Shows the signed-in user's profile header and a paged timeline of that user's own posts, grouped
 * by day. The header is refilled from shared preferences on every resume. The timeline is fetched
 * when the view is created and on each pull-to-refresh or load-more gesture. Raw items from every
 * fetched page collect in newDynamicList, and each reply with a true status regroups the whole
 * list into dynamicList, one row per date, before a new RecordAdapter is set. currentPage is the
 * state shared between the gestures and the request callbacks.
 */
package com.jalrevan.wellbeing.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.RecordAdapter;
import com.jalrevan.wellbeing.bean.DynamicBean;
import com.jalrevan.wellbeing.bean.NewDynamicBean;
import com.jalrevan.wellbeing.bean.PublishBean;
import com.jalrevan.wellbeing.global.AppConstant;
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

public class InheritFragment extends Fragment implements AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener{
    private Context context;
    private AbHttpUtil httpUtil;
    private ImageView ivIcon;
    private ImageView coverImage;
    private TextView nameText;
    private TextView signText;
    private ListView recordList;
    private View view;
    private RecordAdapter recordAdapter;
    private LoadingDialog loading;
    /**
     * Rows handed to the adapter, one per date, rebuilt from newDynamicList after each reply whose
     * status is true.
     */
    private List<DynamicBean> dynamicList = new ArrayList<>();

    /**
     * Raw posts from page 1 up to the latest page loaded; cleared only when a page-1 reply
     * arrives.
     */
    private List<NewDynamicBean> newDynamicList = new ArrayList<>();
    private AbPullToRefreshView refreshView = null; // 上拉下拉刷新 view
    /**
     * 1-based page number sent with each request; load-more raises it before the request, and a
     * failed request lowers it again.
     */
    private int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_inherit, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Resets paging so the first request after the view is created starts from page 1 and
        // replaces any old items.
        currentPage = 1;
        loadRecords();
    }

    private void initView() {
        httpUtil = AbHttpUtil.getInstance(context);
        httpUtil.setTimeout(100000);

        nameText = (TextView) view.findViewById(R.id.ihtfragment_tv_name);
        signText = (TextView) view.findViewById(R.id.ihtfragment_tv_sign);
        coverImage = (ImageView) view.findViewById(R.id.ihtfragment_iv_cover);
        ivIcon = (ImageView) view.findViewById(R.id.ihtfragment_iv_icon);
        recordList = (ListView) view.findViewById(R.id.ihtfragment_list_record);
        loading = new LoadingDialog(context, R.style.HKDialog);
        //支持刷新加载
        refreshView = (AbPullToRefreshView) view.findViewById(R.id.lv_mPullRefreshView_dt);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterLoadListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The header texts and images are reloaded on each resume, so changes to the stored
        // profile values show up when the fragment returns.
        initData();

    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        currentPage = 1;
        loadRecords();
        // The refresh indicator is closed as soon as the request is queued, not when the reply
        // arrives; the loading dialog covers the wait.
        refreshView.onHeaderRefreshFinish();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Load-more asks for the next page, and onSuccess appends its items to newDynamicList.
        currentPage++;
        loadRecords();
        refreshView.onFooterLoadFinish();
    }

    private void initData() {
        // Missing preference values fall back to default texts.
        String name=AbSharedUtil.getString(context, "userName")==null?"用户":AbSharedUtil.getString(context, "userName");
        nameText.setText(name);

        String signText1=AbSharedUtil.getString(context, "sign")==null?"编辑页面添加您的个性签名":AbSharedUtil.getString(context, "sign");
        signText.setText(signText1);

        if (AbSharedUtil.getString(context, "userPhoto") != null) {
            GlideImageLoader.loadResourceTransformedImage(context, AbSharedUtil.getString(context, "userPhoto"), ivIcon,15);
            // The cover image is loaded, and the list made non-focusable, only when a user photo
            // is stored.
            if (AbSharedUtil.getString(context, "cover") != null) {
                GlideImageLoader.loadGlobalImage(context, AbSharedUtil.getString(context, "cover"), coverImage);
            }
            recordList.setFocusable(false);
        }
    }

    private void loadRecords() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", AbSharedUtil.getInt(context, "userId") + "");
        params.put("currentPage", currentPage + "");
        // userId and toUserId both carry the stored user's id, so the request asks for this user's
        // own posts.
        params.put("toUserId", AbSharedUtil.getInt(context, "userId") + "");
        //获取用户动态
        httpUtil.post(AppConstant.urlGetUserDynaList, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                NewDynamicBean newDynamicBean = (NewDynamicBean) AbJsonUtil.fromJson(content, NewDynamicBean.class);

                // A page-1 reply replaces the collected items, and any later page is appended to
                // them.
                if (currentPage == 1) {
                    newDynamicList.clear();
                }
                // If the data list is null, the loop's exception is dropped and nothing is
                // appended.
                try {
                    for (NewDynamicBean newDynamicBean1 : newDynamicBean.getData()) {
                        newDynamicList.add(newDynamicBean1);
                    }
                } catch (Exception e) {
                }
                // Regrouping runs only on a true status. Otherwise dynamicList keeps its previous
                // rows, and the adapter below is still rebuilt from them.
                if (newDynamicBean.getStatus()) {
                    dynamicList.clear();
                    // LinkedHashMap keeps dates in the order they first appear in newDynamicList,
                    // so the rows follow the server's order.
                    Map<String, List<PublishBean>> dateAndPublishMap = new LinkedHashMap<>();
                    for (NewDynamicBean newDynamicBean1 : newDynamicList) {
                        List<PublishBean> publishList = new ArrayList<>();
                        PublishBean publishBean = new PublishBean();
                        publishBean.setContent(newDynamicBean1.getDynaContext());
                        publishBean.setPicture(newDynamicBean1.getDynaImage1());
                        publishBean.setUserphoto(newDynamicBean1.getUserPhoto());
                        publishBean.setNum(newDynamicBean1.getItemImages().size());// 设置有多少张配图
                        publishBean.setDynaId(newDynamicBean1.getDynaId());
                        publishBean.setUserId(newDynamicBean1.getUserId());
                        publishBean.setUserName(newDynamicBean1.getUserName());
                        publishBean.setCount(newDynamicBean1.getCount());
                        publishBean.setItemImages(newDynamicBean1.getItemImages());
                        publishBean.setPinglun(newDynamicBean1.getPinglun());
                        publishBean.setPingluncount(newDynamicBean1.getPingluncount());
                        publishList.add(publishBean);
                        // The first 10 characters of createDatetime form the day key. A post whose
                        // key already exists is added to that day's list, and the one-element
                        // publishList made above is dropped. For three posts where the first two
                        // share a key, the map ends with two keys holding lists of 2 and 1.
                        if (dateAndPublishMap.containsKey(newDynamicBean1.getCreateDatetime().substring(0, 10))) {
                            dateAndPublishMap.get(newDynamicBean1.getCreateDatetime().substring(0, 10)).add(publishBean);
                        } else {
                            dateAndPublishMap.put(newDynamicBean1.getCreateDatetime().substring(0, 10), publishList);
                        }
                    }
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    int i = 0;
                    for (Map.Entry<String, List<PublishBean>> entry : dateAndPublishMap.entrySet()) {
                        String date = entry.getKey();
                        List<PublishBean> publishBeen = entry.getValue();

                        // 设置第一个空日期
                        try {
                            // Only the first group is checked. If its date is not today, an empty
                            // row dated today goes in front, so a non-empty timeline starts with
                            // today's date.
                            if (i == 0) {
                                if (!InputUtils.isToday(date)) {
                                    List<PublishBean> list3 = new ArrayList<PublishBean>();
                                    DynamicBean dynamicBean3 = new DynamicBean();
                                    dynamicBean3.setDate(format.format(new Date()));
                                    dynamicBean3.setInfo(list3);
                                    dynamicList.add(dynamicBean3);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        i++;

                        DynamicBean dynamicBean = new DynamicBean();
                        dynamicBean.setDate(date);
                        dynamicBean.setInfo(publishBeen);
                        dynamicList.add(dynamicBean);
                    }
                }
                // A new adapter is built after every successful reply, whatever the status.
                recordAdapter = new RecordAdapter(context, dynamicList);
                recordList.setAdapter(recordAdapter);

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Step back so the next footer load asks for the page that did not arrive.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onStart() {
                // The dialog cannot be dismissed by touching outside it, and onFinish closes it.
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }
}
