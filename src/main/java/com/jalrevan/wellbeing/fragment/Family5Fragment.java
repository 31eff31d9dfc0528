/*
 * Shows the currently selected family's profile (name, signature, ID, avatar and background) along
 * with rows that open the tree, program, join-request and management screens. Views and the HTTP
 * helper are set up once in onViewCreated. Each onResume then posts two requests, both using the
 * user id and selected family id from shared preferences: one fills the profile and the other
 * shows or hides the red point. The profile reply also caches family details and the creator id in
 * shared preferences. It shows the management and join-request rows only when the creator is the
 * current user. It keeps the member list for the manager screen.
 */
package com.jalrevan.wellbeing.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.FamilyTreeActivity;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.ApplyAddFamilyRequestActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilyManagerActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilyProgramActivity;
import com.jalrevan.wellbeing.newfunction.bean.IsHaveUserJoinJiaZuBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.io.Serializable;
import java.util.List;

public class Family5Fragment extends Fragment implements View.OnClickListener{

    private TextView tvFamilyName;  //家族名称
    private TextView signText;  //家族签名
    private TextView createText;
    private TextView idText;  //家族ID
    private ImageView avatarView;  //家族头像
    private ImageView backgroundView;   //家族背景
    /**
     * Shown when the join-request check returns a non-zero data value and hidden when it returns
     * zero.
     */
    private ImageView redPoint;

    private Context context;
    private AbHttpUtil abHttpUtil;

    private LinearLayout createLayout;
    private LinearLayout showFamilyLayout;

    private View rootView;
	private RelativeLayout treeLayout;
	private RelativeLayout manageLayout;
	private RelativeLayout addJiazuLayout;
	private RelativeLayout programLayout;
	/**
	 * Members from the last profile reply that had any; it stays null until such a reply arrives,
	 * and it is passed to the manager screen.
	 */
	private List<FriendBean> list;
	
    private ImageView treeIcon;
    private ImageView manageIcon;
    private LoadingDialog loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for views, HTTP, dialogs and shared preferences, and
        // onCreate runs before any view work reads it.
        context = getActivity();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_family5, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters: bindClickListeners dereferences the layouts that initView looks up,
        // and onResume needs the helper and dialog that initData creates.
        super.onViewCreated(view, savedInstanceState);

        //初始化UI
        initView();
        //初始化数据
        initData();
        //绑定监听事件
        bindClickListeners();

    }

    private void initView() {

        treeIcon = (ImageView) this.rootView.findViewById(R.id.family5_iv_tree);
        manageIcon = (ImageView) this.rootView.findViewById(R.id.family5_iv_manage);
        backgroundView = (ImageView) this.rootView.findViewById(R.id.family5_iv_background);
        avatarView = (ImageView) this.rootView.findViewById(R.id.family5_iv_ava);
        tvFamilyName = (TextView) this.rootView.findViewById(R.id.family5_tv_name);
        signText = (TextView) this.rootView.findViewById(R.id.family5_tv_sign);
        showFamilyLayout = (LinearLayout) this.rootView.findViewById(R.id.family5_ll_showFamily);
        createText = (TextView) this.rootView.findViewById(R.id.fg_tv_create);
        createLayout = (LinearLayout) this.rootView.findViewById(R.id.family_ll_create);
        treeLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_new1_tree1);
        manageLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_new1_manage);
        addJiazuLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_new1_addjiazu);
        programLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_new1_program);
        idText = (TextView) this.rootView.findViewById(R.id.family5_tv_nameid);
        redPoint = (ImageView) this.rootView.findViewById(R.id.saloon_iv_point);

    }

    private void initData() {

        // One helper serves both requests made in onResume, with its timeout set to 10000.
        abHttpUtil = AbHttpUtil.getInstance(this.context);
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(context,R.style.HKDialog);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Both preference ints are compared as strings, but either branch reloads the profile, so
        // it is refreshed on every resume before the red-point check.
        String defaultSelectJiazu = "" + AbSharedUtil.getInt(context, "defaultSelectJiazu");
        String jiazuIdNewNoChange = "" + AbSharedUtil.getInt(context, "jiazuIdnewnochange");
        if (defaultSelectJiazu.equals(jiazuIdNewNoChange)) {
            loadFamilyInfo();
        } else {
            loadFamilyInfo();
        }
        requestRedPoint();
    }

    private void requestRedPoint() {

        AbRequestParams params = new AbRequestParams();
        // The reply's data is read as a count: 0 hides the red point and any other value shows it.
        // A reply whose status is false leaves the point as it was.
        params.put("jiazuId", "" + AbSharedUtil.getInt(getContext(), "defaultSelectJiazu"));
        params.put("userId","" + AbSharedUtil.getInt(getContext(),"userId"));

        abHttpUtil.post(AppConstant.urlIsHaveUserJoinJiaZu, params, new AbStringHttpResponseListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(int statusCode, String content) {
                IsHaveUserJoinJiaZuBean bean = AbJsonUtil.fromJson(content, IsHaveUserJoinJiaZuBean.class);
                if (bean.status) {
                    if (bean.data == 0) {
                        redPoint.setVisibility(View.GONE);
                    }else {
                        redPoint.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }

            @Override
            public void onStart() {
                // The dialog blocks outside taps while the check runs, and onFinish dismisses it
                // whether the request succeeded or failed.
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });

    }

    private void bindClickListeners() {
    	
    	// All four rows share this fragment as their listener, and onClick tells them apart by
    	// view id.
    	this.treeLayout.setOnClickListener(this);
    	
    	this.manageLayout.setOnClickListener(this);

    	this.addJiazuLayout.setOnClickListener(this);
    	
    	this.programLayout.setOnClickListener(this);
    	
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onClick(View v) {
    	
		switch (v.getId()) {
		case R.id.rl_new1_tree1:
			  startActivity(new Intent(context, FamilyTreeActivity.class));
			break;
			
		case R.id.rl_new1_program:
			
			startActivity(new Intent(context, FamilyProgramActivity.class));
			 
			 break;
			
		case R.id.rl_new1_addjiazu:
			
			startActivity(new Intent(context, ApplyAddFamilyRequestActivity.class));
			
			break;
			
		case R.id.rl_new1_manage:
			
			Intent it = new Intent(context,FamilyManagerActivity.class);
			// The list is cast because putExtra needs a Serializable. It holds whatever the last
			// profile load stored, or null before any load returned members.
			it.putExtra("list", (Serializable)list);
			startActivity(it);
			
			break;

		default:
			break;
		}
    }

    private void loadFamilyInfo() {

        AbRequestParams params = new AbRequestParams();
        // This request sends the same two ids as the red-point check, and the first entry of the
        // reply's data is the family shown.
        params.put("userId","" + AbSharedUtil.getInt(context,"userId"));
        params.put("jiazuId", "" + AbSharedUtil.getInt(context, "defaultSelectJiazu"));

        abHttpUtil.post(AppConstant.urlGetZhuXianJiazu, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(int statusCode, String content) {
                FamilyBean bean = AbJsonUtil.fromJson(content, FamilyBean.class);

                // Any exception inside, such as get(0) on an empty data list, is swallowed, and
                // the views stay as far as they had been updated.
                try {
                    // A status of true swaps the create prompt for the profile view, and a status
                    // of false does the reverse.
                    if (bean.getStatus()) {
                    	
                        createLayout.setVisibility(View.GONE);
                        showFamilyLayout.setVisibility(View.VISIBLE);
                        tvFamilyName.setText(bean.getData().get(0).getJiazuName());
                        signText.setText(bean.getData().get(0).getJiazuSign());
                        idText.setText(getString(R.string.label_jiazuId) + bean.getData().get(0).getJzid());
                        // The avatar is loaded with a transform argument of 15. The background is
                        // loaded only when non-null, so a null background leaves the view's
                        // current image.
                        GlideImageLoader.loadNoCacheTransformedImage(context, bean.getData().get(0).getJiazuIcon(), avatarView, 15);
                        if (bean.getData().get(0).getJiazuBackground() != null) {
                            GlideImageLoader.loadGlobalImage(context, bean.getData().get(0).getJiazuBackground(), backgroundView);
                        }
                        // These values are cached for other screens. The creatorId written here
                        // from the entry's user id is replaced further down.
                        AbSharedUtil.putString(context, "familyName", bean.getData().get(0).getJiazuName());
                        AbSharedUtil.putString(context, "familySign", bean.getData().get(0).getJiazuSign());
                        AbSharedUtil.putString(context, "familyNotice", bean.getData().get(0).notice);
                        AbSharedUtil.putString(context, "address", bean.getData().get(0).address);
                        AbSharedUtil.putString(context, "region", bean.getData().get(0).region);
                        AbSharedUtil.putInt(context, "familyId", bean.getData().get(0).getJiazuId());
                        AbSharedUtil.putInt(context, "creatorId", bean.getData().get(0).getUserId());
                       
                        // An empty member list leaves list holding its previous value.
                        if(bean.getData().get(0).getUserData().size() > 0){
                        	list = bean.getData().get(0).getUserData();
                        }
                        
                        // The creator is a member whose isAdmin is 2. If several match, the last
                        // one wins, and if none match creatorid stays 0. For example, members [4
                        // with isAdmin 1, 9 with isAdmin 2] give 9.
                        int creatorid = 0;
                        for(FriendBean user : bean.getData().get(0).getUserData()){
                        
                        	if(user.getIsAdmin() == 2){
                        		
                        		creatorid = user.getUserId();
                        		
                        	}
                        }
                        // Only the creator sees the manage and add-request rows. With creatorid 9
                        // and stored userId 9 both rows show, and with userId 4 both are hidden.
                        if(creatorid == AbSharedUtil.getInt(getActivity(),"userId")){
                            
                            manageLayout.setVisibility(View.VISIBLE);   //创建者显示
                            addJiazuLayout.setVisibility(View.VISIBLE);
                        }else{
                            
                            manageLayout.setVisibility(View.GONE );
                            addJiazuLayout.setVisibility(View.GONE);
                        }
                        
                        // Overwrites the creatorId stored above with the one derived from member
                        // roles.
                        AbSharedUtil.putInt(context, "creatorId",creatorid);
                        
                    }else{
                   
                        createLayout.setVisibility(View.VISIBLE);
                        showFamilyLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

        });

    }



}
