/*
 * Shows incoming friend requests and lets the user accept or refuse each one. A row shows the two
 * buttons only while its zhuangtai is 1; any other value shows a settled label instead. Tapping a
 * button marks the row at once and posts the choice through requestFriend. If the post fails or
 * the reply's status is false, the row goes back to 1 and the list redraws. An accepted request
 * then calls getFriendList, which reloads the user's friends from the server and replaces the chat
 * contacts held by ChatHelper.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.bean.FriendRequestBean;
import com.jalrevan.wellbeing.chatui.ChatHelper;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.utils.ImageUrlResolver;

import java.util.ArrayList;
import java.util.List;

public class NewFriendRequestAdapter extends BaseAdapter {

    private List<FriendRequestBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Shared by requestFriend and getFriendList; the constructor sets its timeout once.
     */
    private AbHttpUtil abHttpUtil = null;


    public NewFriendRequestAdapter(Context context, List<FriendRequestBean> data) {
        super();
        abHttpUtil = AbHttpUtil.getInstance(context);
        abHttpUtil.setTimeout(10000);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    public void updateList(List<FriendRequestBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_friend_request, null);
            holder.tvAccepter = (TextView) convertView.findViewById(R.id.request_tv_accepter);
            holder.tvRefused = (TextView) convertView.findViewById(R.id.request_tv_refuse);
            holder.llNoSure = (LinearLayout) convertView.findViewById(R.id.request_ll_nosure);
            holder.llSure = (LinearLayout) convertView.findViewById(R.id.request_ll_makesure);
            holder.tvMaybe = (TextView) convertView.findViewById(R.id.request_tv_maybe);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.request_iv_icon); //头像
            holder.tvName = (TextView) convertView.findViewById(R.id.request_tv_name); //姓名
            holder.tvReason = (TextView) convertView.findViewById(R.id.request_tv_reason);//理由
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(data.get(position).getUserName());
        GlideImageLoader.loadResourceTransformedImage(context, data.get(position).getUserPhoto(), holder.ivIcon, 15);
        // Any value other than 1 shows the settled layout. A value other than 2 or 3 leaves
        // tvMaybe's text as it was.
        if (data.get(position).getZhuangtai() != 1) { //2同意 3拒绝
            holder.llSure.setVisibility(View.VISIBLE);
            holder.llNoSure.setVisibility(View.GONE);
            if (data.get(position).getZhuangtai() == 2) {
                holder.tvMaybe.setText("已同意");
            } else if (data.get(position).getZhuangtai() == 3) {
                holder.tvMaybe.setText("已拒绝");
            }
        } else {
            holder.llSure.setVisibility(View.GONE);
            holder.llNoSure.setVisibility(View.VISIBLE);
        }

        // The final copy lets the click listeners update this row's views. Listeners are set again
        // on every getView call, so a recycled row always acts on its current position.
        final ViewHolder finalHolder = holder;
        holder.tvAccepter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The row switches to the accepted state right away, without waiting for the
                // server reply. The contact refetch is sent from the accept request's reply.
                requestFriend(position, 2); //2同意
                data.get(position).setZhuangtai(2);
                finalHolder.llSure.setVisibility(View.VISIBLE);
                finalHolder.llNoSure.setVisibility(View.GONE);
                finalHolder.tvMaybe.setText("已同意");
            }
        });
        // Uses the same optimistic flow as accept, with status 3; no contact reload follows a
        // refusal.
        holder.tvRefused.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                requestFriend(position, 3); //3拒绝
                data.get(position).setZhuangtai(3);
                finalHolder.llSure.setVisibility(View.VISIBLE);
                finalHolder.llNoSure.setVisibility(View.GONE);
                finalHolder.tvMaybe.setText("已拒绝");
            }
        });

        return convertView;
    }


    /**
     * Rebuilds the chat contact list from the server's friend list for the stored userId. Each
     * friend becomes an EaseUser keyed by its userId as a string, with its initial letter set, an
     * avatar URL from ImageUrlResolver and its user name as the nickname.
     */
    private void getFriendList() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", "" + AbSharedUtil.getInt(context, "userId"));
        abHttpUtil.post(AppConstant.urlGetFriendList, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, final String content) {
                try {
                    FriendListBean bean = (FriendListBean) AbJsonUtil.fromJson(content, FriendListBean.class);
                    // A false status leaves the existing contacts as they are.
                    if (bean.getStatus()) {
                        final List<EaseUser> users = new ArrayList<>();
                        for (FriendListBean d : bean.getData()) {
                            EaseUser user = new EaseUser(String.valueOf(d.getUserId()));
                            EaseCommonUtils.setUserInitialLetter(user);
                            user.setAvatar(ImageUrlResolver.resolveImageUrl(d.getUserPhoto()));
                            user.setNickname(d.getUserName());
                            users.add(user);
                        }
                        // Contacts are cleared before the size check. An empty friend list
                        // therefore leaves no contacts and does not mark them as synced.
                        ChatHelper.getInstance().clearContacts();
                        if (users.size() > 0) {
                            ChatHelper.getInstance().saveContactList(users);
                            ChatHelper.getInstance().getModel().setContactSynced(true);
                            ChatHelper.getInstance().notifyContactsSynced(true);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(context, error.getMessage());
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * 处理好友请求
     * status 2同意, 3拒绝
     */
    private void requestFriend(final int position, final int status) {
        // The bean is captured now, so the callbacks change this request even if updateList swaps
        // in another list while the post is in flight.
        final FriendRequestBean request = data.get(position);
        AbRequestParams params = new AbRequestParams();
        // The current user, who is answering, goes in friendUserId, and the requester's id goes in
        // userId.
        params.put("friendUserId", "" + AbSharedUtil.getInt(context, "userId"));
        params.put("userId", "" + request.getUserId());
        params.put("status", "" + status);
        abHttpUtil.post(AppConstant.urlFriendRequest, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, final String content) {
                // The reply's info text is shown as a toast; a refused request puts the row back to
                // pending.
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                AbToastUtil.showToast(context, baseBean.getInfo());
                // A false status in the reply undoes the optimistic update for either choice. Only
                // an accept with a true status goes on to getFriendList.
                if (!baseBean.getStatus()) {
                    request.setZhuangtai(1);
                    notifyDataSetChanged();
                } else if (status == 2) {
                    getFriendList();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(context, error.getMessage());
                // A network failure undoes the optimistic update in the same way, after showing
                // the error message.
                request.setZhuangtai(1);
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
            }
        });
    }


    class ViewHolder {
        TextView tvName;
        TextView tvReason;
        ImageView ivIcon;
        TextView tvMaybe;
        TextView tvAccepter;
        TextView tvRefused;
        LinearLayout llSure;
        LinearLayout llNoSure;
    }

}
