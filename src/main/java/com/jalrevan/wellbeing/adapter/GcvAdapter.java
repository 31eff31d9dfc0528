/*
 * Binds a list of TreeElement family members to RecyclerView tiles. Each tile shows the member's
 * name, a background chosen by sex or registration, and two status badges. Tapping a tile works
 * out whether the member is the stored creator or the current user and whether management rights
 * apply, then opens the member dialog built by showToManagerDialog. Each dialog entry either
 * starts an activity with the member's extras or calls one of the POST helpers (getFamilyInfo,
 * deleteMember through showToSureAlert, getUserData). Those helpers report results by toast and,
 * on success, by an EventBus MsgEvent.GcvAdapter post or an activity start. The list given to the
 * constructor serves both for the rows and for the child check before a deletion.
 */
package com.jalrevan.wellbeing.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.MsgEvent.MsgEvent;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.AddGuestsActivity;
import com.jalrevan.wellbeing.activity.DynamicActivity;
import com.jalrevan.wellbeing.activity.PersonalDataActivity;
import com.jalrevan.wellbeing.activity.SpouseActivity;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.AllLifeBreifActivity;
import com.jalrevan.wellbeing.newfunction.activity.FuluYunActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GcvAdapter extends RecyclerView.Adapter<GcvAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private AbHttpUtil abHttpUtil;
    private List<TreeElement> list;
    /**
     * Set through setJiazuName and read only when the cloud-dynamics entry passes it to
     * FuluYunActivity; it stays null if the setter is never called.
     */
    private String jiazuName;

    public void setJiazuName(String jiazuName) {
        this.jiazuName = jiazuName;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * once the adapter is notified. Every request made through abHttpUtil here uses a 10-second
     * timeout.
     */
    public GcvAdapter(Context context, List<TreeElement> data) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        list = data;

        abHttpUtil = AbHttpUtil.getInstance(context);
        abHttpUtil.setTimeout(10 * 1000);
    }


    /**
     * Leaves list and abHttpUtil unset.
     */
    public GcvAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The three views are looked up once in onCreateViewHolder and stored here, so binding does no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv_islost;
        TextView tv_delivered;
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.layout_peiou, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv = (TextView) view.findViewById(R.id.caption1);
        viewHolder.tv_islost = (TextView) view.findViewById(R.id.tv_islost);
        viewHolder.tv_delivered = (TextView) view.findViewById(R.id.tv_delivered);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Only the two-argument constructor sets list. A missing or empty list
        // yields zero rows.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.tv.setText(list.get(position).getUserName());

        // Every badge branch sets visibility explicitly, so a recycled holder never keeps the
        // badge of the row it showed before.
        if (list.get(position).getIsLiYi() == 1) {

            viewHolder.tv_delivered.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_delivered.setVisibility(View.GONE);
        }

        // Sex 1 gives the gril drawable and any other value gives boy. An isReg of 0 then
        // overrides either one: an unregistered female gets unconfirm, not gril.
        if (list.get(position).getUserSex() == 1) {
            viewHolder.tv.setBackgroundResource(R.drawable.gril);
        } else {
            viewHolder.tv.setBackgroundResource(R.drawable.boy);
        }
        if (list.get(position).getIsLost() == 1) {
            viewHolder.tv_islost.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_islost.setVisibility(View.GONE);
        }
        if (list.get(position).getIsReg() == 0) {
            viewHolder.tv.setBackgroundResource(R.drawable.unconfirm);
        }

        // The listener captures position at bind time and reads the list again only when the tile
        // is tapped.
        viewHolder.tv.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                TreeElement user = list.get(position);
                boolean isCreater = false;
                // isCreater and isSelf compare the tapped member's id with the values stored
                // for "creatorId" and "userId".
                if (user.getUserId() == AbSharedUtil.getInt(context, "creatorId")) {
                    isCreater = true;
                }
                boolean isSelf = false;
                if (user.getUserId() == AbSharedUtil.getInt(context, "userId")) {
                    isSelf = true;
                }

                // Management entries are shown when the comma-separated "currentAdminList" holds the
                // current user's id, or when the comma-separated "canManager" holds the tapped member's
                // id. The last argument is true on every path.
                if (("," + AbSharedUtil.getString(context, "currentAdminList") + ",").contains("," + AbSharedUtil.getInt(context, "userId") + ",")) {
                    // Wrapping both sides in commas stops partial id matches. For example,
                    // "currentAdminList" "3,17" becomes ",3,17,". That contains ",17," for user 17
                    // but not ",1," for user 1, even though "1" appears inside "17".
                    showToManagerDialog(user.getUserName(), user, isCreater, isSelf, true, true);
                } else if(("," + AbSharedUtil.getString(context, "canManager") + ",").contains("," + user.getUserId() + ",")){
                    showToManagerDialog(user.getUserName(), user, isCreater, isSelf, true, true);
                }else {
                    showToManagerDialog(user.getUserName(), user, isCreater, isSelf, false, true);
                }
            }
        });

    }

    //获取家族信息
    private void getFamilyInfo(String jiazuId, final int zhuaxianid) {
        AbRequestParams params = new AbRequestParams();
        params.put("jiazuId", jiazuId);
        abHttpUtil.post(AppConstant.urlGetZupuInfo, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                TreeElement beanInfo = AbJsonUtil.fromJson(content, TreeElement.class);
                if (!beanInfo.getStatus()) {
                    AbToastUtil.showToast(context, "这位亲人还没有主显家族");
                    return;
                }
                if (beanInfo.getData().size() > 0) {


                    // Subscribers receive the requested family id together with the response's
                    // notice.
                    EventBus.getDefault().post(new MsgEvent.GcvAdapter(zhuaxianid, beanInfo.getNotice()));
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

                AbToastUtil.showToast(context, "这位亲人还没有主显家族");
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
     * Confirmation step before a deletion: only the sure button calls deleteMember, and both
     * buttons close the dialog.
     */
    private void showToSureAlert(final TreeElement tree) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.notice_layout);
        Button sure = (Button) window.findViewById(R.id.btn_sure);
        Button cancel = (Button) window.findViewById(R.id.btn_cancel);
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteMember(tree);
                dlg.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

    /**
     * Sends the member's userId, jiazuId, spouse id and a fixed type "2", with the ints turned
     * into strings by concatenating "". On success it posts an event carrying the stored
     * "defaultSelectJiazu" id. The server's info message is toasted whether or not the status is
     * true.
     */
    private void deleteMember(final TreeElement tree) {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", tree.getUserId() + "");
        params.put("jiazuId", tree.getJiaZuId() + "");
        params.put("type", "2");
        params.put("peiouuserId", tree.getPeiouuserId() + "");

        abHttpUtil.post(AppConstant.urlDelMember, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                BaseBean bean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (bean.getStatus()) {
                    EventBus.getDefault().post(new MsgEvent.GcvAdapter(AbSharedUtil.getInt(context, "defaultSelectJiazu")));
                }
                AbToastUtil.showToast(context, bean.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

                AbToastUtil.showToast(context, error.getMessage());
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
     * Sends the current user's stored id, the tapped member's id and the family id. On success it
     * opens PersonalDataActivity with from=1 and the returned data object. The server's info is
     * toasted in every successful-response case.
     */
    private void getUserData(final int friednUserId, String jiazuId) {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", AbSharedUtil.getInt(context, "userId") + "");
        params.put("friendUserId", friednUserId + "");
        params.put("jiazuId", jiazuId);

        abHttpUtil.post(AppConstant.urlGetJiazuUserData, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                FriendBean bean = AbJsonUtil.fromJson(content, FriendBean.class);
                if (bean.getStatus()) {
                    Intent intent = null;
                    if (bean.getData().getIsfriend() == 0) {
                        intent = new Intent(context, PersonalDataActivity.class);
                    } else {
                        intent = new Intent(context, PersonalDataActivity.class);
                    }
                    intent.putExtra("from", 1);
                    intent.putExtra("info", bean.getData());
                    context.startActivity(intent);
                }
                AbToastUtil.showToast(context, bean.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

                AbToastUtil.showToast(context, error.getMessage());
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
     * Builds a full-width dialog from personal_info_new, with userName on the name button. isSelf
     * and isShowManager decide whether the five editing entries stay visible. isCan together with
     * isShowManager turns the add entry into a family switch. One listener, switched on view id,
     * serves every entry, and each branch dismisses the dialog before it acts.
     */
    private void showToManagerDialog(String userName, final TreeElement element, final boolean isCreater, final boolean isSelf, final boolean isShowManager, boolean isCan) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        Window window = dlg.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.personal_info_new);
        RelativeLayout layout = (RelativeLayout) window.findViewById(R.id.rl_bg);
        //账簿动态 info_tv_dynamicofbook
        TextView info_tv_dynamicofbook = (TextView) window.findViewById(R.id.info_tv_dynamicofbook);
        //账户资料 info_tv_accountdata
        TextView info_tv_accountdata = (TextView) window.findViewById(R.id.info_tv_accountdata);
        //账人资料 info_tv_personinfo
        TextView info_tv_personinfo = (TextView) window.findViewById(R.id.info_tv_personinfo);
        //云动态 info_tv_dynmicofclound
        TextView info_tv_dynmicofclound = (TextView) window.findViewById(R.id.info_tv_dynmicofclound);
        //生平简介 info_tv_alllifebreif
        TextView info_tv_alllifebreif = (TextView) window.findViewById(R.id.info_tv_alllifebreif);
        //切换家族 info_tv_changeZuPu
        TextView info_tv_changeZuPu = (TextView) window.findViewById(R.id.info_tv_changeZuPu);
        //添加亲友 info_tv_add
        TextView info_tv_add = (TextView) window.findViewById(R.id.info_tv_add);
        //修改婚配 info_tv_update
        TextView info_tv_update = (TextView) window.findViewById(R.id.info_tv_update);
        //删除节点 info_tv_deleteNode
        TextView info_tv_deleteNode = (TextView) window.findViewById(R.id.info_tv_deleteNode);
        //修改生平 info_tv_editlifebreif
        TextView info_tv_editlifebreif = (TextView) window.findViewById(R.id.info_tv_editlifebreif);
        //确认身份 info_tv_confirminfo
        TextView info_tv_confirminfo = (TextView) window.findViewById(R.id.info_tv_confirminfo);

        Button btn_name = (Button) window.findViewById(R.id.btn_name);
        btn_name.setText(userName);

        //不是本人或管理员
        if (!isSelf && !isShowManager) {
            info_tv_add.setVisibility(View.GONE);
            info_tv_update.setVisibility(View.GONE);
            info_tv_deleteNode.setVisibility(View.GONE);
            info_tv_editlifebreif.setVisibility(View.GONE);
            info_tv_confirminfo.setVisibility(View.GONE);
        }
        //可管理时，添加按钮改为切换族谱
        if (isCan && isShowManager) {
            info_tv_changeZuPu.setVisibility(View.GONE);
            info_tv_add.setText("切换族谱");
            Drawable drawable = context.getResources().getDrawable(R.mipmap.changejz);
            info_tv_add.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Tapping the dialog's own background also closes it, in addition to the
                    // outside-touch cancel set above.
                    case R.id.rl_bg:
                        dlg.dismiss();
                        break;
                    case R.id.info_tv_dynamicofbook://账簿动态
                        dlg.dismiss();
                        Intent intent = new Intent(context, DynamicActivity.class);
                        intent.putExtra("id", element.getUserId());
                        context.startActivity(intent);
                        break;
                    case R.id.info_tv_accountdata://账户资料
                        dlg.dismiss();
                        // The family id is converted to a String with + "" to match getUserData's
                        // parameter.
                        getUserData(element.getUserId(), element.getJiaZuId() + "");
                        break;
                    case R.id.info_tv_personinfo://账人资料
                        dlg.dismiss();
                        Intent intent1 = new Intent(context, SpouseActivity.class);
                        intent1.putExtra("which", 20);
                        intent1.putExtra("id", element.getUserId());
                        intent1.putExtra("memo", element.getMemo());
                        intent1.putExtra("user", element);
                        intent1.putExtra("type", 1);
                        intent1.putExtra("jiazuid", element.getJiaZuId());
                        context.startActivity(intent1);
                        break;
                    case R.id.info_tv_dynmicofclound://云动态
                        dlg.dismiss();
                        Intent intent2 = new Intent(context, FuluYunActivity.class);
                        intent2.putExtra("id", element.getUserId());
                        intent2.putExtra("name", element.getUserName());
                        intent2.putExtra("photo", element.getUserPhoto());
                        intent2.putExtra("jiazuName", jiazuName);
                        intent2.putExtra("type", 2);
                        context.startActivity(intent2);
                        break;
                    case R.id.info_tv_alllifebreif://生平简介
                        dlg.dismiss();
                        Intent intent3 = new Intent(context, AllLifeBreifActivity.class);
                        intent3.putExtra("which", 20);
                        intent3.putExtra("id", element.getUserId());
                        intent3.putExtra("jiazuid", element.getJiaZuId());
                        intent3.putExtra("memo", element.getMemo());
                        intent3.putExtra("isModify", false);
                        intent3.putExtra("bean", element);
                        context.startActivity(intent3);
                        break;
                    case R.id.info_tv_changeZuPu://切换家族
                        dlg.dismiss();
                        // Acts only when the stored "isclicktree" equals 10086. It then clears
                        // "isZhu" before requesting the family named by the member's zhuaxian id.
                        if (AbSharedUtil.getInt(context, "isclicktree") == 10086) {
                            dlg.dismiss();
                            AbSharedUtil.putBoolean(context, "isZhu", false);
                            getFamilyInfo(element.getZhuaxian() + "", element.getZhuaxian());
                        } else {
                            Toast.makeText(context, "您不在此族谱中,没有操作权限", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.info_tv_add://添加亲友 || 切换族谱
                        dlg.dismiss();
                        // Runs exactly the same code as the switch-family case, so the relabelled
                        // add entry behaves like the entry it replaces.
                        if (AbSharedUtil.getInt(context, "isclicktree") == 10086) {
                            dlg.dismiss();
                            AbSharedUtil.putBoolean(context, "isZhu", false);
                            getFamilyInfo(element.getZhuaxian() + "", element.getZhuaxian());
                        } else {
                            Toast.makeText(context, "您不在此族谱中,没有操作权限", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.info_tv_update://修改婚配
                        dlg.dismiss();
                        Intent intent4 = new Intent(context, SpouseActivity.class);
                        intent4.putExtra("which", 20);
                        intent4.putExtra("id", element.getUserId());
                        intent4.putExtra("memo", element.getMemo());
                        intent4.putExtra("user", element);
                        intent4.putExtra("jiazuId", element.getJiaZuId());
                        context.startActivity(intent4);
                        break;
                    case R.id.info_tv_deleteNode://删除节点
                        dlg.dismiss();
                        // Scans the whole list for any member whose getPanartId equals this
                        // member's id, and one match blocks deletion. For example, deleting id 5
                        // while any row has panartId 5 shows the message, and return leaves
                        // onClick.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getPanartId() == element.getUserId()) {
                                AbToastUtil.showToast(context, "该节点包含一个或多个子节点，不能删除");
                                return;
                            }
                        }
                        // isCreater was computed from the same comparison, so for the family
                        // creator this check always holds. Deleting the creator therefore always
                        // stops with the message and never reaches the confirmation dialog.
                        if (isCreater) {
                            if (element.getUserId() == AbSharedUtil.getInt(context, "creatorId")) {
                                AbToastUtil.showToast(context, "移交权限后才能删除家族创建者");
                                return;
                            }
                        } else {
                            // Only non-creators reach the confirmation dialog, and the delete
                            // request goes out only after the sure button is pressed there.
                            showToSureAlert(element);
                        }
                        break;
                    case R.id.info_tv_editlifebreif://修改生平
                        dlg.dismiss();
                        Intent intent5 = new Intent(context, AllLifeBreifActivity.class);
                        intent5.putExtra("which", 20);
                        intent5.putExtra("id", element.getUserId());
                        intent5.putExtra("jiazuid", element.getJiaZuId());
                        intent5.putExtra("memo", element.getMemo());
                        intent5.putExtra("user", element);
                        intent5.putExtra("isModify", true);
                        intent5.putExtra("bean", element);
                        context.startActivity(intent5);
                        break;
                    case R.id.info_tv_confirminfo://确认身份
                        dlg.dismiss();
                        // A null userPhoto sends the user to AddGuestsActivity with the element's
                        // id as a String, from=6 and the name. Any non-null photo gives the
                        // already-confirmed toast.
                        if (element.getUserPhoto() == null) {
                            Intent intent6 = new Intent(context, AddGuestsActivity.class);
                            intent6.putExtra("ID", element.getId() + "");
                            intent6.putExtra("from", 6);
                            intent6.putExtra("confirmName", element.getUserName());
                            context.startActivity(intent6);
                        } else {
                            Toast.makeText(context, "该用户身份已确认", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // Listeners are attached after the visibility changes. Views set to GONE still hold the
        // listener but cannot be tapped.
        layout.setOnClickListener(listener);
        info_tv_dynamicofbook.setOnClickListener(listener);
        info_tv_accountdata.setOnClickListener(listener);
        info_tv_personinfo.setOnClickListener(listener);
        info_tv_dynmicofclound.setOnClickListener(listener);
        info_tv_alllifebreif.setOnClickListener(listener);
        info_tv_add.setOnClickListener(listener);
        info_tv_update.setOnClickListener(listener);
        info_tv_deleteNode.setOnClickListener(listener);
        info_tv_editlifebreif.setOnClickListener(listener);
        info_tv_confirminfo.setOnClickListener(listener);
        info_tv_changeZuPu.setOnClickListener(listener);
    }
}
