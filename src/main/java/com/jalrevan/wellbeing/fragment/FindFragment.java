/*
 * Shows a grid of entry points that each open another screen, and marks some of them with red dots
 * fetched from the server. On every resume it posts the stored user id to the red-point endpoint.
 * A successful reply is kept in redPointData, toggles four dot views and sends an aggregate value
 * to HomeActivity.setRedPoint. Clicks go through onClick, which first checks the stored login
 * flag: logged-in users reach the chosen screen, and the family-circle and group screens receive
 * redPointData, while everyone else gets a toast and the login screen. Opening the guest circle
 * also posts a visit record before that screen starts.
 */
package com.jalrevan.wellbeing.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.FamilyCircleActivity;
import com.jalrevan.wellbeing.activity.GroupActivity;
import com.jalrevan.wellbeing.activity.GuestCircleActivity;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.activity.MipCaptureActivity;
import com.jalrevan.wellbeing.activity.NearByActivity;
import com.jalrevan.wellbeing.bean.RedPointBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.CommunityDynasActivity;
import com.jalrevan.wellbeing.newfunction.activity.JiaZuYunActivity;
import com.jalrevan.wellbeing.newfunction.activity.NearByFamilyActivity;
import com.jalrevan.wellbeing.view.LoadingDialog;

/**
 * Registers itself as the click listener for all eight entry texts, so onClick dispatches on the
 * clicked view's id.
 */
public class FindFragment extends Fragment implements View.OnClickListener {
    private AbHttpUtil abHttpUtil;
    private View rootView;// 缓存Fragment view
    private Context context;
    private TextView familyCircleText;
    private TextView guestCircleText;
    private TextView jiaZuYunText;
    private TextView groupCircleText;
    private TextView nearByText;
    private TextView scanCodeText;
    private TextView nearByFamilyText;
    private TextView communityCircleText;
    private LoadingDialog loading;

    private TextView familyCloudRedPoint, familyCircleRedPoint,communityCircleRedPoint,
            friendCircleRedPoint, groupCircleRedPoint;
    /**
     * Data from the last red-point reply whose status was true; stays null until one arrives and
     * is forwarded as the "data" extra to the family-circle and group screens.
     */
    private RedPointBean.DataBean redPointData;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept from onCreate and used as the Intent source in the logged-in branches of onClick.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cached in rootView because initView looks up every child view through it.
        rootView = inflater.inflate(R.layout.fragment_find, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListeners, since the listeners are set on the views it
        // finds.
        initView();
        initListeners();
        // The HTTP helper is created here, and onViewCreated comes before onResume in the fragment
        // lifecycle, so loadRedPoints finds it set.
        abHttpUtil = AbHttpUtil.getInstance(getActivity());
        abHttpUtil.setTimeout(10000);

        loading = new LoadingDialog(getActivity(), R.style.HKDialog);

    }

    public void initView() {
        jiaZuYunText = (TextView) rootView.findViewById(R.id.find_tv_jiazuyun);
        groupCircleText = (TextView) rootView.findViewById(R.id.find_tv_qunyouquan);
        familyCircleText = (TextView) rootView.findViewById(R.id.find_tv_familycircle);
        scanCodeText = (TextView) rootView.findViewById(R.id.find_tv_scanCode);
        nearByText = (TextView) rootView.findViewById(R.id.find_tv_nearby);
        guestCircleText = (TextView) rootView.findViewById(R.id.find_tv_guestcircle);
        nearByFamilyText = (TextView) rootView.findViewById(R.id.find_tv_nearbyfamily);
        communityCircleText = (TextView) rootView.findViewById(R.id.find_tv_communitycircle);

        familyCloudRedPoint = (TextView) rootView.findViewById(R.id.tv_redpoint_find_fanmilyclound);
        familyCircleRedPoint = (TextView) rootView.findViewById(R.id.tv_redpoint_find_fanmilycircle);
        friendCircleRedPoint = (TextView) rootView.findViewById(R.id.tv_redpoint_find_friendcircle);
        groupCircleRedPoint = (TextView) rootView.findViewById(R.id.tv_redpoint_find_grounpcircle);
        communityCircleRedPoint = (TextView) rootView.findViewById(R.id.tv_redpoint_find_communitycircle);
    }

    public void initListeners() {
        familyCircleText.setOnClickListener(this);
        scanCodeText.setOnClickListener(this);
        nearByText.setOnClickListener(this);
        guestCircleText.setOnClickListener(this);
        jiaZuYunText.setOnClickListener(this);
        groupCircleText.setOnClickListener(this);
        nearByFamilyText.setOnClickListener(this);
        communityCircleText.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the red points on every resume, so the dots are refreshed each time this
        // fragment comes back to the foreground.
        loadRedPoints(AbSharedUtil.getInt(getActivity(), "userId"));
    }

    @Override
    public void onClick(View view) {
        // Login state comes from shared preferences and defaults to false when the flag was never
        // written, so a user with no stored flag takes the else branch.
        if (AbSharedUtil.getBoolean(getActivity(), "isLogin", false)) {
            switch (view.getId()) {
                case R.id.find_tv_jiazuyun:
                    startActivity(new Intent(context, JiaZuYunActivity.class));
                    break;
                case R.id.find_tv_familycircle:
                    Intent intent = new Intent(context, FamilyCircleActivity.class);
                    // redPointData can still be null here if no red-point reply with a true status
                    // has arrived yet.
                    intent.putExtra("data", redPointData);
                    startActivity(intent);
                    break;
                case R.id.find_tv_scanCode:
                    startActivity(new Intent(context, MipCaptureActivity.class));
                    break;
                case R.id.find_tv_nearby:
                    startActivity(new Intent(context, NearByActivity.class));
                    break;
                case R.id.find_tv_guestcircle:
                    //在进入朋友圈前先上传一次进入事件
                    reportGuestCircleVisit();
                    Intent guestCircleIntent = new Intent(context, GuestCircleActivity.class);
                    guestCircleIntent.putExtra("from", 3);
                    startActivity(guestCircleIntent);
                    break;
                case R.id.find_tv_qunyouquan:
                    Intent groupIntent = new Intent(context, GroupActivity.class);
                    groupIntent.putExtra("data", redPointData);
                    groupIntent.putExtra("type", 2);
                    startActivity(groupIntent);
                    break;
                case R.id.find_tv_nearbyfamily:
                    startActivity(new Intent(context, NearByFamilyActivity.class));
                    break;
                case R.id.find_tv_communitycircle:
                    startActivity(new Intent(context,CommunityDynasActivity.class));
                    break;
                default:
                    break;
            }
        } else {
            // Not logged in: every tile, whatever its id, shows this hint and opens the login
            // screen instead of its own screen.
            AbToastUtil.showToast(getActivity(), "注册登录后，可使用更多功能哦！");
            startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
        }
    }


    private void loadRedPoints(int userId) {
        AbRequestParams params = new AbRequestParams();
        // The user id is sent as its decimal string.
        params.put("userId", userId + "");
        params.put("type", "2");
        abHttpUtil.post(AppConstant.urlRedPoint, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Nothing changes unless getStatus is true; a false status leaves the dots and
                // redPointData as they were.
                RedPointBean redPointBean = (RedPointBean) AbJsonUtil.fromJson(content, RedPointBean.class);
                if (redPointBean.getStatus()) {
                    redPointData = redPointBean.getData();
                    //设置红点
                    if (redPointBean.getData().getFriendRedPoint() != 0) {
                        //朋友圈红点
                        friendCircleRedPoint.setVisibility(View.VISIBLE);
                    } else {
                        friendCircleRedPoint.setVisibility(View.GONE);
                    }
                    if (redPointBean.getData().getGroupRedPoint() != 0) {
                        //群优圈红点
                        groupCircleRedPoint.setVisibility(View.VISIBLE);
                    } else {
                        groupCircleRedPoint.setVisibility(View.GONE);
                    }
                    if (redPointBean.getData().getJiazuRedPoint() != 0) {
                        //亲友圈
                        familyCircleRedPoint.setVisibility(View.VISIBLE);
                    } else {
                        familyCircleRedPoint.setVisibility(View.GONE);
                    }
                    if (redPointBean.getData().getCommunityRedPoint() != 0){
                        communityCircleRedPoint.setVisibility(View.VISIBLE);
                    }else {
                        communityCircleRedPoint.setVisibility(View.GONE);
                    }

                    // The aggregate looks only at the family, group and friend counts; the
                    // community count affects just its own dot. 0 and 8 are the values of
                    // View.VISIBLE and View.GONE, so a nonzero count in any of the three passes 0,
                    // and all three at zero passes 8.
                    if (redPointBean.getData().getJiazuRedPoint() != 0 || redPointBean.getData().getGroupRedPoint() != 0
                            || redPointBean.getData().getFriendRedPoint() != 0) {
                        HomeActivity.setRedPoint(0);
                    } else {
                        HomeActivity.setRedPoint(8);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Posts a visit record for the stored user id with type "3". The reply is ignored, and the
     * caller starts the guest-circle screen without waiting for it.
     */
    private void reportGuestCircleVisit() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(getActivity(), "userId"));
        params.put("type", "3");
        abHttpUtil.post(AppConstant.urlAddUserCtimepointRecord, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
