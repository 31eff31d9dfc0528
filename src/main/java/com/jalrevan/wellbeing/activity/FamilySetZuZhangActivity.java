/*
 * Shows the confirmed members of the family group whose id is saved under "defaultSelectJiazu" and
 * lets the user hand the creator role to one of them. onCreate first attaches an adapter over
 * memberItems. loadMembers then fetches up to 100 members, converts them with buildMemberItems and
 * refreshes that same list in place. Tapping a row asks for confirmation, and confirming posts the
 * member's record id to the replace endpoint; on success the member's user id is saved under
 * "creatorId" and the screen closes. The top-right button instead sends every row marked isSelect
 * to the add-admin endpoint as one comma-separated id string and reloads the list.
 */
package com.jalrevan.wellbeing.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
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
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.SortManagerMemberAdapter;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.ConfirmedMemberBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.view.LetterComparator;
import com.jalrevan.wellbeing.view.MyListView;
import com.jalrevan.wellbeing.view.PinyinHelper;
import com.jalrevan.wellbeing.view.SortMemberBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FamilySetZuZhangActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright)
    ImageView tvRight;
    @BindView(R.id.lv_contact1)
    MyListView lvContact1;
    @BindView(R.id.dialog)
    TextView dialog;

    private AbHttpUtil abHttpUtil;
    /**
     * Raw member records from the last successful load; memberItems is rebuilt from them.
     */
    private List<ConfirmedMemberBean> list;
    /**
     * Backing list of the adapter; it is cleared and refilled rather than reassigned, so the list
     * handed to the adapter stays the one being updated.
     */
    private List<SortMemberBean> memberItems = new ArrayList<>();
    private SortManagerMemberAdapter memberAdapter;
    /**
     * User id of the member picked in the confirm dialog. It is kept in a field because the
     * asynchronous success callback of transferCreator reads it after the request returns.
     */
    private int userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familysetmanager);
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("设置族长");
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        // The adapter must exist before loadMembers runs, because that request's success callback
        // calls notifyDataSetChanged on it.
        initListView();
        loadMembers();
    }

    private void initListView(){
        Collections.sort(memberItems, new LetterComparator());
        memberAdapter = new SortManagerMemberAdapter(this, memberItems,true,true);
        lvContact1.setAdapter(memberAdapter);
        lvContact1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The dialog reads memberItems at the tapped position only when a button is
                // pressed, so the row must still sit at that index then.
                AlertDialog.Builder builder = new android.app.AlertDialog.Builder(FamilySetZuZhangActivity.this);
                builder.setMessage("确定要设置 " + memberItems.get(position).getUserName() + " 为新族长吗？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Two ids are used here: getUserId is kept to be stored as the new
                        // creator, while getId, the member record id, is what the server request
                        // carries.
                        userId = memberItems.get(position).getUserId();
                        transferCreator(memberItems.get(position).getId());
                    }
                });
                builder.show();
            }
        });
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // Joins the ids of all rows with isSelect set, each followed by a comma; e.g.
                // selected ids 3 and 7 give "3,7,".
                String ids = "";
                for (SortMemberBean bean:memberItems) {
                    if (bean.isSelect){
                        ids += bean.getId() + ",";
                    }
                }
                // With nothing selected no request is sent, and the prompt is shown as a toast
                // instead.
                if (ids.equals("")){
                    AbToastUtil.showToast(FamilySetZuZhangActivity.this,"请选择成员");
                }else {
                    // Drops the trailing comma, so "3,7," is sent as "3,7".
                    setAdmins(ids.substring(0,ids.length()-1));
                }
                break;
        }
    }

    /**
     * Copies each server record into a SortMemberBean, keeping input order, and derives its index
     * letter from the pinyin of the name. Names starting with a digit get a letter prepended
     * before conversion; e.g. a name starting with "8" is converted as "b" followed by the name.
     */
    private List<SortMemberBean> buildMemberItems(List<ConfirmedMemberBean> list) {
        List<SortMemberBean> memberBeans = new ArrayList<>();
        List<String> letters = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            SortMemberBean memberBean = new SortMemberBean();
            memberBean.setUserName(list.get(i).getUserName());
            memberBean.setUserPhoto(list.get(i).getUserPhoto());
            memberBean.setUserId(list.get(i).getUserId());
            memberBean.setId(list.get(i).getId());
            memberBean.setIsAdmin(list.get(i).getIsAdmin());
            String pinyin;
            if (list.get(i).getUserName().startsWith("1")) {
                pinyin = PinyinHelper.getPinyin("y" + list.get(i).getUserName());// 修改成汉字拼音
            } else if (list.get(i).getUserName().startsWith("2")) {
                pinyin = PinyinHelper.getPinyin("e" + list.get(i).getUserName());
            } else if (list.get(i).getUserName().startsWith("3")) {
                pinyin = PinyinHelper.getPinyin("s" + list.get(i).getUserName());
            } else if (list.get(i).getUserName().startsWith("4")) {
                pinyin = PinyinHelper.getPinyin("s" + list.get(i).getUserName());
            } else if (list.get(i).getUserName().startsWith("5")) {
                pinyin = PinyinHelper.getPinyin("w" + list.get(i).getUserName());
            } else if (list.get(i).getUserName().startsWith("6")) {
                pinyin = PinyinHelper.getPinyin("l" + list.get(i).getUserName());
            } else if (list.get(i).getUserName().startsWith("7")) {
                pinyin = PinyinHelper.getPinyin("q" + list.get(i).getUserName());
            } else if (list.get(i).getUserName().startsWith("8")) {
                pinyin = PinyinHelper.getPinyin("b" + list.get(i).getUserName());
            } else if (list.get(i).getUserName().startsWith("9")) {
                pinyin = PinyinHelper.getPinyin("j" + list.get(i).getUserName());
            } else if (list.get(i).getUserName().startsWith("0")) {
                pinyin = PinyinHelper.getPinyin("l" + list.get(i).getUserName());
            } else {
                pinyin = PinyinHelper.getPinyin(list.get(i).getUserName());
            }
            // The converted text must be non-empty here, since substring(0, 1) throws on an empty
            // string.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // Only a first character in A–Z sets the sort letter; any other character leaves
                // the bean's sort letter unset.
                memberBean.setSortLetters(sortString.toUpperCase());
                if (!letters.contains(sortString)) {
                    letters.add(sortString);
                }
            }
            memberBeans.add(memberBean);
        }
        Collections.sort(letters);
        return memberBeans;
    }

    /**
     * Posts the member record id to the replace endpoint. Only a response with a true status
     * stores userId under "creatorId" and closes the screen. A false status leaves the screen open
     * with no message, and a failed request shows the error's message as a toast.
     */
    private void transferCreator(int id){
        AbRequestParams rp = new AbRequestParams();
        rp.put("id", id + "");
        abHttpUtil.post(AppConstant.urlReplaceZuZhang, rp, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean.getStatus()) {
                    AbSharedUtil.putInt(FamilySetZuZhangActivity.this,"creatorId",userId);
                    finish();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(FamilySetZuZhangActivity.this, error.getMessage());
            }
        });
    }

    /**
     * Requests the first page of up to 100 confirmed members for the family id saved under
     * "defaultSelectJiazu". A true status rebuilds the rows, while a false status or a failed
     * request leaves the current rows unchanged.
     */
    private void loadMembers(){
        AbRequestParams rp = new AbRequestParams();
        rp.put("jiaZuId", AbSharedUtil.getInt(this,"defaultSelectJiazu") + "");
        rp.put("page", "1");
        rp.put("limit", "100");
        abHttpUtil.post(AppConstant.urlGetJiaZuConfirmNumberList, rp, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                ConfirmedMemberBean membersBean = (ConfirmedMemberBean) AbJsonUtil.fromJson(content, ConfirmedMemberBean.class);
                if (membersBean.getStatus()) {
                    list = membersBean.getData();
                    // Clearing and then calling addAll keeps the adapter's list object while
                    // replacing its contents.
                    memberItems.clear();
                    memberItems.addAll(buildMemberItems(list));
                    memberAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }

    /**
     * Sends the comma-separated member ids to the add-admin endpoint for the current family. On
     * success it shows a toast and reloads the members so the rows reflect the new admin state.
     */
    private void setAdmins(String data){//族管理员
        AbRequestParams rp = new AbRequestParams();
        rp.put("jiaZuId", AbSharedUtil.getInt(this,"defaultSelectJiazu") + "");
        rp.put("ids", data);
        abHttpUtil.post(AppConstant.urlAddJiaZuAdmin, rp, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean.getStatus()) {
                    AbToastUtil.showToast(FamilySetZuZhangActivity.this,"设置管理员成功");
                    loadMembers();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }

    /**
     * Same request shape as setAdmins but posts to the delete-admin endpoint; a successful
     * response likewise shows a toast and triggers a reload.
     */
    private void cancelAdmins(String data){//族管理员
        AbRequestParams rp = new AbRequestParams();
        rp.put("jiaZuId", AbSharedUtil.getInt(this,"defaultSelectJiazu") + "");
        rp.put("ids", data);
        abHttpUtil.post(AppConstant.urlDelJiaZuAdmin, rp, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean.getStatus()) {
                    AbToastUtil.showToast(FamilySetZuZhangActivity.this,"取消管理员权限");
                    loadMembers();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }
}
