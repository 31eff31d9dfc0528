/*
 * Lets the user pick which friend will pay for a space order, then asks the presenter to create
 * that agent order. On start it posts the current user's id to fetch the friend list, converts the
 * entries to SortableFriend items without the logged-in user, sorts them with PinyinComparator and
 * shows them in the main list. The search box filters the same friendList into a second list by
 * user name. Taps in either list write the shared selectedUserId, and the right-hand button needs
 * it to be non-zero before the order call is made.
 */
package com.jalrevan.wellbeing.newfunction.agentbuyspace;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.SortAdapter;
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.adapter.ClassifyAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.SelectAgentPeoplePresenter;
import com.jalrevan.wellbeing.view.LoadingDialog;
import com.jalrevan.wellbeing.view.MyListView;
import com.jalrevan.wellbeing.view.PinyinComparator;
import com.jalrevan.wellbeing.view.PinyinHelper;
import com.jalrevan.wellbeing.view.SortableFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectAgentPeopleActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rv_agent_list)
    MyListView rvAgentList;
    @BindView(R.id.rv_sort_list)
    RecyclerView rvSortList;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    private AbHttpUtil httpClient;
    private LoadingDialog loading;
    /**
     * Replaced by a new list on each successful load, and the search filter reads this field, so a
     * search typed before the load finishes finds no matches.
     */
    private List<SortableFriend> friendList = new ArrayList<>();
    private SortAdapter sortAdapter;
    private ClassifyAdapter searchAdapter;
    /**
     * Read from the "space" intent extra, which defaults to 0 when absent, and sent twice in the
     * order call: as the type and multiplied by 100.
     */
    private int spaceType = 0;
    @Override
    protected int setupView() {
        return R.layout.activity_select_agent_people;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("选择代付好友");
        tvright.setVisibility(View.VISIBLE);
        httpClient = AbHttpUtil.getInstance(this);
        httpClient.setTimeout(10000);
        loading = new LoadingDialog(this, R.style.HKDialog);

        spaceType = getIntent().getIntExtra("space",0);

        // The request is asynchronous, so the search adapter below is set up before any friends
        // arrive.
        getFriendList();

        // Starts with no data, and the text watcher edits getData() in place rather than handing
        // the adapter a new list.
        searchAdapter = new ClassifyAdapter(R.layout.item_classify, null);
        rvSearchList.setAdapter(searchAdapter);
        rvSearchList.setLayoutManager(new LinearLayoutManager(this));

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight in the search list and selects the tapped friend.
                selectedUserId = ((SortableFriend) adapter.getItem(position)).getUserId();
                // Only the search list's highlight moves, and the main list keeps its own check
                // mark, so selectedUserId holds whichever list was tapped last.
                searchAdapter.setSelectPosition(position);
                searchAdapter.notifyDataSetChanged();
            }
        });

        etSearchContent.addTextChangedListener( new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text only hides the search list: the old matches stay in the
                // adapter and the selection made there is kept.
                if(s.toString().equals("")) {
                    rvSearchList.setVisibility(View.GONE);
                }else {
                    rvSearchList.setVisibility(View.VISIBLE);
                    // The matches are rebuilt on every change with a case-sensitive substring
                    // test, so "an" matches "Zhang" but "AN" does not.
                    searchAdapter.getData().clear();
                    for (SortableFriend friend : friendList) {
                        if (friend.getUserName().contains(s)) {
                            searchAdapter.getData().add(friend);
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    /**
     * bindPresenter returns this object, which is why mPresenter can be cast to
     * SelectAgentPeoplePresenter in the click handler.
     */
    protected SelectAgentPeoplePresenter createPresenter() {
        return new SelectAgentPeoplePresenter();
    }
    /**
     * Zero means no friend is chosen, and both list click handlers overwrite it.
     */
    private int selectedUserId = 0;
    @OnClick({R.id.tv_back_topstyle,R.id.tvright })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tvright:
                // Without a chosen friend, a toast asks the user to pick one and no request is
                // sent.
                if (selectedUserId==0){
                    showToast("请选择帮你支付的好友");
                }else {
                    // The dialog is shown before the presenter call, and spaceType is also passed
                    // scaled by 100, so a "space" extra of 3 sends 3 and 300.
                    showDialog();
                    ((SelectAgentPeoplePresenter) mPresenter).createAgentOrder(spaceType, selectedUserId, getID(), spaceType*100);
                }
                break;
        }
    }
    /**
     * 获取我所有的好友
     */
    private void getFriendList() {

        AbRequestParams params = new AbRequestParams();
        // The server takes the user id as a string parameter, taken from getID().
        params.put("userId", String.valueOf(getID()));

        httpClient.post(AppConstant.urlGetFriendList, params,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        FriendListBean friendListBean = AbJsonUtil.fromJson(content, FriendListBean.class);
                        try {
                            friendList.clear();
                        } catch (Exception e) {
                        }
                        // A new adapter is built only when the status is true and the data is
                        // non-empty. A false status or an empty list leaves the main list's
                        // adapter as it was.
                        if (friendListBean.getStatus() && friendListBean.getData().size() > 0) {
                            friendList = convertToFriendItems(friendListBean.getData());
                            // Sorting happens before the adapter is built, so adapter positions
                            // match friendList indices, and the switch listener relies on that.
                            Collections.sort(friendList, new PinyinComparator());
                            sortAdapter = new SortAdapter(SelectAgentPeopleActivity.this, friendList, false, true);
                            sortAdapter.setAfterSwitchClickListener(new SortAdapter.AfterSwitchClickListener() {
                                @Override
                                public void onItemClick(SortableFriend friendItem, FrameLayout mSwitchRefrush, final int position) {
                                        // The click position is used as an index into friendList
                                        // rather than into friendItem.
                                        selectedUserId = friendList.get(position).getUserId();
                                        sortAdapter.setCheckedAtPosition(position);
                                        sortAdapter.notifyDataSetChanged();

                                }
                            });
                            rvAgentList.setAdapter(sortAdapter);
                        }
                    }

                    @Override
                    public void onStart() {
                        // The dialog cannot be dismissed by touching outside it, so it stays up
                        // until onFinish or onFailure closes it.
                        loading.show();
                        loading.setCanceledOnTouchOutside(false);
                    }

                    @Override
                    public void onFinish() {
                        loading.dismiss();
                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                        // On failure friendList is not cleared, so any friends loaded earlier stay
                        // searchable.
                        loading.dismiss();
                    }
                });

    }

    /**
     * 把一组FriendListBean对象转换成对应的SortableFriend对象
     * <p/>
     * 参数如下：
     * friendContactItems - 待转换的FriendListBean对象
     */
    private List<SortableFriend> convertToFriendItems(
            List<FriendListBean> friendContactItems) {
        List<SortableFriend> friendItems = new ArrayList<>();
        List<String> sortLetters = new ArrayList<>();
        // Each entry whose userId differs from the "userId" stored in shared preferences is copied
        // field by field into a new SortableFriend.
        for (int i = 0; i < friendContactItems.size(); i++) {
            // 排除当前登录用户
            if (friendContactItems.get(i).getUserId() != AbSharedUtil.getInt(this, "userId")) {
                SortableFriend friendItem = new SortableFriend();
                friendItem.setUserName(friendContactItems.get(i).getUserName());
                friendItem.setUserPhoto(friendContactItems.get(i).getUserPhoto());
                friendItem.setUserId(friendContactItems.get(i).getUserId());
                friendItem.setUserAccount(friendContactItems.get(i).getUserAccount());
                friendItem.setIsBlack(friendContactItems.get(i).getIsBlack());
                friendItem.setIsVip(friendContactItems.get(i).getIsVip());
                friendItem.setNickName(friendContactItems.get(i).getNickName());
                friendItem.setSign(friendContactItems.get(i).getSign());
                friendItem.setItemImages(friendContactItems.get(i).getItemImages());
                friendItem.setUserAccount(friendContactItems.get(i).getUserAccount());
                friendItem.setIsfriend(friendContactItems.get(i).getIsfriend());
                friendItem.setUserTel(friendContactItems.get(i).getUserTel());
                friendItem.setAddress(friendContactItems.get(i).getAddress());
                friendItem.setSystem(friendContactItems.get(i).getSystem());
                String sortKey = PinyinHelper.getPinyin(friendContactItems.get(i)
                        .getUserName()).substring(0, 1).toUpperCase();
                // Only a first pinyin letter in A–Z sets the item's sort letters. A key such as
                // "#" or a digit leaves them unset.
                if (sortKey.matches("[A-Z]")) {
                    friendItem.setSortLetters(sortKey.toUpperCase());
                    if (!sortLetters.contains(sortKey)) {
                        sortLetters.add(sortKey);
                    }
                }
                friendItems.add(friendItem);
            }
        }
        // 对数据进行升序排序
        Collections.sort(sortLetters);
        // Items come back in input order; the caller does the pinyin sort.
        return friendItems;
    }

    /**
     * 分享成功之后的操作
     */
    public void onShareSuccess() {
        // Shows a success toast and closes the screen.
        showToast("分享成功!");
        finish();
    }

    public void onShareCancelled() {

    }
}
