/*
 * Shows the logged-in user's friends as a pinyin-sorted contact list, with a second list of VIP
 * friends, and a dot when friend requests are pending. On each resume, if the "isLogin" preference
 * is true, it posts two requests with the stored userId. The pending-request reply toggles the dot
 * and HomeActivity's badge. The friend-list reply rebuilds both adapters from allFriends and
 * vipFriends, the lists the callback and adapters share. Opening a friend or most shortcut rows
 * starts an activity for result, and any result fetches the friend list again.
 */
package com.jalrevan.wellbeing.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.AddGuestsActivity;
import com.jalrevan.wellbeing.activity.FamilyActivity;
import com.jalrevan.wellbeing.activity.GroupActivity;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.activity.NewFriendsActivity;
import com.jalrevan.wellbeing.activity.PersonalDataActivity;
import com.jalrevan.wellbeing.adapter.SortAdapter;
import com.jalrevan.wellbeing.adapter.VipContactAdapter;
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.bean.FriendRequestBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.CommunityDynasActivity;
import com.jalrevan.wellbeing.view.DialogView;
import com.jalrevan.wellbeing.view.LoadingDialog;
import com.jalrevan.wellbeing.view.PinyinComparator;
import com.jalrevan.wellbeing.view.PinyinHelper;
import com.jalrevan.wellbeing.view.SortableFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 好友界面
 */
public class SaloonFragment extends Fragment implements View.OnClickListener {
    private LoadingDialog loading;
    /**
     * Set from getActivity() in onCreate and used for intents, request parameters and adapters, so
     * it is null before onCreate runs.
     */
    private Context context;
    /**
     * Root view kept from onCreateView so initViews can look up its children.
     */
    private View view;
    private ListView contactListView,vipListView;
    /**
     * The full sorted friend list; a successful non-empty fetch replaces it with a new list, and
     * the SortAdapter built then holds that same list.
     */
    private List<SortableFriend> allFriends = new ArrayList<>();
    private TextView titleView;
    private AbHttpUtil httpClient;
    /**
     * Stays null until the first fetch that returns friends; vipAdapter is created in the same
     * step, so a non-null sortAdapter means both adapters exist.
     */
    private SortAdapter sortAdapter;
    private VipContactAdapter vipAdapter;
    private ImageView addGuestIcon;
    private ImageView familyIcon;
    private ImageView groupIcon;
    private ImageView newFriendIcon;
    /**
     * Dot on the new-friends row, shown only while the request list is non-empty.
     */
    private ImageView newFriendPointIcon;
    private RelativeLayout newFriendsLayout,addGuestLayout,familyLayout,groupLayout,communityLayout;
    private DialogView dialogView;
    private TextView dialog;
    /**
     * One list object for the fragment's life: cleared and refilled on each successful fetch, then
     * handed to each new VipContactAdapter.
     */
    private List<SortableFriend>vipFriends=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view=inflater.inflate(R.layout.fragment_saloon,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before setListeners uses them; the client is ready before onResume,
        // which runs after this and sends the requests.
        initViews();
        initHttpAndLoading();
        setListeners();

    }

    private void initViews() {
        dialog = (TextView) view.findViewById(R.id.dialog);
        contactListView =(ListView) view.findViewById(R.id.lv_contact);
        vipListView=(ListView) view.findViewById(R.id.saloon_lv_isVip);
        familyIcon=(ImageView)view.findViewById(R.id.saloon_iv_family);
        groupIcon=(ImageView)view.findViewById(R.id.saloon_iv_group);
        addGuestIcon=(ImageView)view.findViewById(R.id.saloon_iv_addguest);
        newFriendIcon=(ImageView)view.findViewById(R.id.saloon_iv_newfriend);

        newFriendsLayout =(RelativeLayout) view.findViewById(R.id.rl_new1_bk);
        addGuestLayout=(RelativeLayout) view.findViewById(R.id.rl_new1_add);
        familyLayout=(RelativeLayout) view.findViewById(R.id.rl_new1_famliy);
        groupLayout=(RelativeLayout) view.findViewById(R.id.rl_new1_qunzu);
        communityLayout=(RelativeLayout) view.findViewById(R.id.rl_new1_community);
        newFriendPointIcon=(ImageView)view.findViewById(R.id.saloon_iv_point);
    }

    private void initHttpAndLoading() {
        // 请求联网工具类
        httpClient = AbHttpUtil.getInstance(getActivity());
        // Request timeout in milliseconds, here ten seconds.
        httpClient.setTimeout(10000);
        loading=new LoadingDialog(context,R.style.HKDialog);
    }

    private void setListeners() {

        newFriendsLayout.setOnClickListener(this);
        addGuestLayout.setOnClickListener(this);
        familyLayout.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        communityLayout.setOnClickListener(this);

        // 好友列表项点击
        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, PersonalDataActivity.class);
                // Takes the friend from the adapter's current list, so the position must index
                // that list; passing it as an extra needs SortableFriend to be Serializable or
                // Parcelable.
                intent.putExtra("info", (SortableFriend)sortAdapter.getItem(position));
                intent.putExtra("position", position);
                // Request code 1 marks the contact list and 2 the VIP list, but onActivityResult
                // does not check either.
                startActivityForResult(intent, 1);
            }
        });
        //会员列表项点击
        vipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, PersonalDataActivity.class);
                intent.putExtra("info", (SortableFriend)vipAdapter.getItem(position));
                intent.putExtra("position", position);
                startActivityForResult(intent, 2);
            }
        });
    }


    /**
     * 从其他页面返回后刷新好友列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches for every request code and result code, including a cancelled activity.
        getFriendList();

    }

    /**
     * 根据关键字过滤好友并更新ListView
     *
     * @param filterStr
     */
    private void filterFriends(String filterStr) {
        // With an empty filter the list becomes allFriends itself, so the sort below reorders the
        // shared list in place.
        List<SortableFriend> filterFriends = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterFriends = allFriends;
        } else {
            filterFriends.clear();
            for (SortableFriend f : allFriends) {
                String name = f.getUserName();
                // Keeps a friend if the filter occurs anywhere in the name, ignoring case, or if
                // the name's pinyin starts with it; for example filter "nn" keeps "Anna" by
                // substring. Every friend's name must be non-null here.
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || PinyinHelper.getPinyin(name).toUpperCase()
                        .startsWith(filterStr.toString().toUpperCase())) {
                    filterFriends.add(f);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterFriends, new PinyinComparator());
        // Needs sortAdapter to exist, which holds only after a fetch that returned friends.
        sortAdapter.updateListView(filterFriends);
    }

    /**
     * 将接口返回的好友数据转换为可排序的列表
     */
    private List<SortableFriend> convertFriends(List<FriendListBean> friends) {
        // Copies each FriendListBean field by field into a new SortableFriend, keeping the input
        // order; sorting is left to the caller.
        List<SortableFriend> result = new ArrayList<>();
        ArrayList<String> indexList = new ArrayList<>();
        for (int i = 0, len = friends.size(); i < len; i++) {
            SortableFriend s = new SortableFriend();
            s.setUserName(friends.get(i).getUserName());
            s.setUserPhoto(friends.get(i).getUserPhoto());
            s.setUserId(friends.get(i).getUserId());// 用户id
            s.setUserAccount(friends.get(i).getUserAccount());// 用户账号
            s.setIsBlack(friends.get(i).getIsBlack());// 是否黑名单
            s.setIsVip(friends.get(i).getIsVip());// 1 为会员
            s.setNickName(friends.get(i).getNickName());
            s.setSign(friends.get(i).getSign());
            s.setItemImages(friends.get(i).getItemImages());
            s.setUserAccount(friends.get(i).getUserAccount());
            s.setIsfriend(friends.get(i).getIsfriend());// 是否好友
            s.setUserTel(friends.get(i).getUserTel());// 用户电话
            s.setAddress(friends.get(i).getAddress());// 用户地址
            s.setSystem(friends.get(i).getSystem());
            // 汉字转换成拼音
            String pinyin = PinyinHelper.getPinyin(friends.get(i).getUserName());
            // Takes the first pinyin character in upper case; an empty name gives empty pinyin and
            // this substring call throws.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                s.setSortLetters(sortString.toUpperCase());
                if (!indexList.contains(sortString)) {
                    indexList.add(sortString);
                }
            }
            result.add(s);
        }

        Collections.sort(indexList);
        return result;
    }

    /**
     * 获取好友列表
     */
    private void getFriendList() {
        AbRequestParams params = new AbRequestParams();
        // The stored int user id is sent as a string form field.
        params.put("userId", "" + AbSharedUtil.getInt(context, "userId"));
        httpClient.post(AppConstant.urlGetFriendList, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                // The reply is parsed before any check, so content that does not map to a
                // FriendListBean leaves info unusable for the calls below.
                FriendListBean info = AbJsonUtil.fromJson(content, FriendListBean.class);
                try {
                    // This runs before the status check. A false status or empty data leaves
                    // allFriends empty, and the adapters are not rebuilt but told below.
                    allFriends.clear();
                } catch (Exception e) {
                }
                if (info.getStatus()) {
                    // Cleared before refilling so VIPs from the previous fetch are not listed
                    // twice.
                    if(vipFriends.size()>0){
                        vipFriends.clear();
                    }

                    if (info.getData().size() > 0) {


                        allFriends =convertFriends(info.getData());
                        // Sorting before the VIP pass means vipFriends keeps the same pinyin order
                        // as the main list.
                        Collections.sort(allFriends, new PinyinComparator());

                        for(SortableFriend f:allFriends)
                        {
                            // A VIP is marked by isVip equal to 1; any other value leaves the
                            // friend only in the main list.
                            if(f.getIsVip()==1){
                                vipFriends.add(f);

                            }
                        }
                        // Fresh adapters on every non-empty fetch, so both list views restart from
                        // the top of the new data.
                        vipAdapter=new VipContactAdapter(context,vipFriends);

                        vipListView.setAdapter(vipAdapter);
                        sortAdapter = new SortAdapter(context, allFriends,false,false);
                        contactListView.setAdapter(sortAdapter);

                    }

                }
                // allFriends and vipFriends may be the adapters' own lists, emptied above.
                if (sortAdapter != null) {
                    sortAdapter.notifyDataSetChanged();
                    vipAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every shortcut row is gated on the "isLogin" preference, which is false when unset.
        if(AbSharedUtil.getBoolean(getActivity(),"isLogin",false)){
            switch (v.getId()){
                case R.id.rl_new1_add:
                    // 添加宾客
                    Intent intentAddGuest = new Intent(context, AddGuestsActivity.class);
                    intentAddGuest.putExtra("from", 2);
                    // Request codes 4, 5 and 3 below all lead back to onActivityResult and a new
                    // friend-list fetch; the group and community screens start without a result
                    // and cause no refetch.
                    startActivityForResult(intentAddGuest, 4);
                    break;
                case R.id.rl_new1_famliy:
                    // 我的家族
                    startActivityForResult(new Intent(context, FamilyActivity.class), 5);
                    break;
                case R.id.rl_new1_qunzu:
                    // 群组
                    startActivity(new Intent(context, GroupActivity.class));
                    break;
                case R.id.rl_new1_bk:
                    // 新的朋友
                    startActivityForResult(new Intent(context, NewFriendsActivity.class), 3);
                    break;
                case R.id.rl_new1_community:
                    // 社区动态
                    Intent intent = new Intent(context, CommunityDynasActivity.class);
                    // Tells the community screen which kind of feed to show, using the value 2.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
            }
        }else{
            AbToastUtil.showToast(getActivity(),"注册登录后，可使用更多功能哦！");
            startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are sent only when logged in and run side by side, so either reply may
        // arrive first.
        if(AbSharedUtil.getBoolean(getActivity(),"isLogin",false)){
            loadFriendRequests();
            getFriendList();

        }
    }
    /**
     * 加载好友请求列表
     */
    private void loadFriendRequests() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(context, "userId"));

        httpClient.post(AppConstant.urlGetRequestFriendList, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                FriendRequestBean info = AbJsonUtil.fromJson(content, FriendRequestBean.class);

                // The dot and badge show only when status is true and data is a non-empty list;
                // every other reply hides both, while a failed request leaves them unchanged.
                if (info.getStatus()) {
                    if(info.getData()!=null){
                        if (info.getData().size() > 0) {
                            newFriendPointIcon.setVisibility(View.VISIBLE);
                            // Static call, so the home screen's badge follows this fragment's
                            // latest reply.
                            HomeActivity.setBadgeVisibility(View.VISIBLE);
                        } else {
                            newFriendPointIcon.setVisibility(View.GONE);
                            HomeActivity.setBadgeVisibility(View.GONE);
                        }
                    }else{
                        newFriendPointIcon.setVisibility(View.GONE);
                        HomeActivity.setBadgeVisibility(View.GONE);
                    }

                } else {

                    newFriendPointIcon.setVisibility(View.GONE);
                    HomeActivity.setBadgeVisibility(View.GONE);
                }


            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }

        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // loading is null if the view was never created, since it is built in onViewCreated.
        if(loading!=null){
            loading.dismiss();
        }

    }
}
