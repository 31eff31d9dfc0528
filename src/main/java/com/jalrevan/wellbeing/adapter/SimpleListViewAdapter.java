/*
 * Renders each family-tree node as a row with connector segments, a gender icon, a generation
 * label and an optional matched-member label. When rows are clickable, tapping the name or the
 * match label opens an action dialog for the node or its matched member. The dialog's buttons can
 * open other screens with the person's ids as extras, or fetch the person's details over HTTP and
 * open a profile screen. The delete button goes through permission checks and a confirmation
 * dialog before a delete request is posted. The self flag records whether the dialog item is a
 * Node or a MemberBean, and every button casts by it. A successful delete is reported only through
 * AfterDeleteClickListener, so the caller must register one to refresh the tree.
 */
package com.jalrevan.wellbeing.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.AddRelativesActivity;
import com.jalrevan.wellbeing.activity.DynamicActivity;
import com.jalrevan.wellbeing.activity.PersonalDataActivity;
import com.jalrevan.wellbeing.activity.PersonalInfoActivity;
import com.jalrevan.wellbeing.activity.SpouseActivity;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.bean.MemberBean;
import com.jalrevan.wellbeing.bean.Node;
import com.jalrevan.wellbeing.global.ApiUrls;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.utils.NumberUtils;

import java.util.Map;

/**
 * 显示族谱列表内容
 */
public class SimpleListViewAdapter<T> extends TreeListViewAdapter<T> {

    /**
     * Callback run after the server confirms a deletion; while it is null a successful delete only
     * shows the toast.
     */
    AfterDeleteClickListener onItemDeleteClick;

    public SimpleListViewAdapter(ListView mTree, Context context,
                                 Map<Integer, T> mAllNodes, int defaultExpandLevel, boolean noChildNode)
            throws IllegalAccessException {
        // All setup is done by TreeListViewAdapter, and its checked IllegalAccessException
        // propagates to the caller.
        super(mTree, context, mAllNodes, defaultExpandLevel, noChildNode);
    }

    /**
     * Binds one family-tree row. The connector views topPart and bottomPart are made visible first
     * and then hidden as needed, and level-0 rows hide both. Click handlers are attached only when
     * clickable is true.
     */
    @Override
    public View getView(final Node node, int position,
                        View convertView, ViewGroup parent, boolean clickable) {
        // Views are looked up once per inflated row and cached in the tag; a recycled convertView
        // reuses its holder.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listview_item, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.imageview_icon);
            viewHolder.text = (TextView) convertView.findViewById(R.id.textview_text);
            viewHolder.match = (TextView) convertView.findViewById(R.id.textview_text_match);
            viewHolder.generation = (TextView) convertView.findViewById(R.id.textview_generation);
            viewHolder.lines = (TextView) convertView.findViewById(R.id.textview_lines);
            viewHolder.topPart = convertView.findViewById(R.id.top_part);
            viewHolder.bottomPart = convertView.findViewById(R.id.bottom_part);
            // Keeps the layout's own label background so a recycled row that was highlighted for
            // the creator can be restored on its next bind.
            viewHolder.textBackground = viewHolder.text.getBackground();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Rows are recycled, so both connectors are reset to visible first; every hide below
        // relies on this reset.
        viewHolder.topPart.setVisibility(View.VISIBLE);
        viewHolder.bottomPart.setVisibility(View.VISIBLE);

        if (!node.isRoot()) {
            // The last child among its siblings hides its bottom connector; with children [A, B,
            // C] only C does.
            int lastIndex = node.getParent().getChildren().size() - 1;
            Node lastNode = node.getParent().getChildren().get(lastIndex);

            if (lastNode.getId() == node.getId()) {
                viewHolder.bottomPart.setVisibility(View.INVISIBLE);
            }

            // The first sibling is skipped, so the matching index i is at least 1 and i - 1 is
            // always a valid index.
            if (node.getParent().getChildren().get(0).getId() != node.getId()) {

                for (int i = 0; i < node.getParent().getChildren().size(); i++) {

                    Node tmp = node.getParent().getChildren().get(i);
                    if (tmp.getId() == node.getId()) {
                        // A sibling whose previous sibling has children hides its top connector;
                        // with children [A, B], where A has children, B's top part is hidden.
                        Node parentOne = node.getParent().getChildren().get(i - 1);
                        if (parentOne.getChildren().size() > 0) {
                            viewHolder.topPart.setVisibility(View.INVISIBLE);
                        }
                    }

                }
            }
        }

        // Any node that has children of its own also hides its bottom connector.
        if (node.getChildren().size() != 0) {
            viewHolder.bottomPart.setVisibility(View.INVISIBLE);
        }

        if (node.isLeaf()) {
            if (!node.isRoot()) {
                if (node.getParent().getChildren().size() == 1) {
                    viewHolder.bottomPart.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Level-0 rows hide both connectors, overriding every earlier choice.
        if (node.getLevel() == 0) {
            viewHolder.topPart.setVisibility(View.INVISIBLE);
            viewHolder.bottomPart.setVisibility(View.INVISIBLE);
        }

        viewHolder.text.setText(node.getLabel());
        // Sex value 1 selects the girl icon, and any other value selects the boy icon.
        Drawable drawable = node.getSex() == 1 ?
                mContext.getResources().getDrawable(R.mipmap.girl)
                : mContext.getResources().getDrawable(R.mipmap.boy);
        // The row whose id equals the saved "creatorId" gets the self icons and a
        // highlighted label background.
        if (AbSharedUtil.getInt(mContext, "creatorId") == node.getId()) {
            drawable = node.getSex() == 1 ?
                    mContext.getResources().getDrawable(R.mipmap.self_girl)
                    : mContext.getResources().getDrawable(R.mipmap.self_boy);
            viewHolder.text.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_yuanjiao_style_ca7481));
        } else {
            viewHolder.text.setBackgroundDrawable(viewHolder.textBackground);
        }
        viewHolder.text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The generation is level + 1, so a level-2 node passes the string "3" to
        // NumberUtils.toChineseNumber, and the result gets the suffix 代.
        viewHolder.generation.setText(NumberUtils.toChineseNumber("" + (node.getLevel() + 1)) + "代");
        // The application's members map is keyed by node id; when it has an entry, that
        // MemberBean's label is shown and becomes a second tap target.
        if (((MyApplication) mContext.getApplicationContext()).getMembers().containsKey(node.getId())) {
            viewHolder.match.setVisibility(View.VISIBLE);
            viewHolder.match.setText(((MemberBean) ((MyApplication) mContext.getApplicationContext()).getMembers()
                    .get(node.getId())).getLabel());
        } else {
            viewHolder.match.setVisibility(View.GONE);
        }

        // Listeners are attached only here, so non-clickable rows get no handlers from this
        // method.
        if (clickable) {
            viewHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!node.isRoot()) {
                        // Sets the inherited isRoot field from the node before opening the dialog,
                        // which then receives the node itself with self = true.
                        isRoot = false;
                    } else {
                        isRoot = true;
                    }
                    showToSureAlert(node.getLabel(), (T) node, isRoot, true);
                }
            });

            viewHolder.match.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!node.isRoot()) {
                        isRoot = false;
                    } else {
                        isRoot = true;
                    }
                    // Passes the matched MemberBean, cast to T, with self = false, so every dialog
                    // button reads ids from the MemberBean rather than the Node.
                    showToSureAlert(node.getLabel(), (T) ((MyApplication) mContext.getApplicationContext()).getMembers()
                            .get(node.getId()), isRoot, false);
                }
            });
        }
        return convertView;
    }

    /**
     * Caches one row's child views plus its original label background.
     */
    private class ViewHolder {
        ImageView icon;
        TextView text;
        TextView match;
        TextView generation;
        TextView lines;
        View topPart;
        View bottomPart;
        Drawable textBackground;
    }

    /**
     * show() is called before setContentView so that the custom layout replaces the dialog's own
     * content rather than being overwritten when the dialog is first created.
     */
    private void showToSureAlert(final String name, final T item, final boolean isRoot, final boolean self) {
        final AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.dialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        Window window = dlg.getWindow();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        window.setLayout(-1, -2);
        window.setContentView(R.layout.personal_info);

        TextView addButton = (TextView) window.findViewById(R.id.info_tv_add);
        Button name_btn = (Button)window.findViewById(R.id.btn_name);
        name_btn.setText(name);
        TextView dataButton = (TextView) window.findViewById(R.id.info_tv_update);
        // The update button opens SpouseActivity with which = 20 and the person's id and family
        // id.
        dataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                Intent intent = new Intent(mContext, SpouseActivity.class);
                intent.putExtra("which", 20);
                if (self) {
                    intent.putExtra("id", ((Node) item).getId());
                    intent.putExtra("jiazuid", ((Node) item).getJiazuId());
                } else {
                    intent.putExtra("id", ((MemberBean) item).getId());
                    intent.putExtra("jiazuid", ((MemberBean) item).getJiazuId());
                }
                mContext.startActivity(intent);
            }
        });

        // The add button passes id, pid and sex, plus the isRoot flag captured when the dialog
        // opened.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                Intent intent = new Intent(mContext, AddRelativesActivity.class);
                if (self) {
                    intent.putExtra("id", ((Node) item).getId());
                    intent.putExtra("pid", ((Node) item).getpId());
                    intent.putExtra("sex", ((Node) item).getSex());
                } else {
                    intent.putExtra("id", ((MemberBean) item).getId());
                    intent.putExtra("pid", ((MemberBean) item).getpId());
                    intent.putExtra("sex", ((MemberBean) item).getSex());
                }
                intent.putExtra("isRoot", isRoot);
                mContext.startActivity(intent);
            }
        });

        // The info button closes the dialog and lets getUserData choose which profile screen to
        // open after the response.
        TextView infoButton = (TextView) window.findViewById(R.id.info_tv_data);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (self) {//是否是家谱上的人
                    getUserData(((Node) item).getId(), "" + ((Node) item).getJiazuId());
                } else {
                    getUserData(((MemberBean) item).getId(), "" + ((MemberBean) item).getJiazuId());
                }
            }
        });

        TextView dynamicButton = (TextView) window.findViewById(R.id.info_tv_dynamic);
        dynamicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                Intent intent = new Intent(mContext, DynamicActivity.class);
                if (self) {
                    intent.putExtra("id", ((Node) item).getId());
                } else {
                    intent.putExtra("id", ((MemberBean) item).getId());
                }
                mContext.startActivity(intent);
            }
        });

        // Every button dismisses the dialog first; the delete path may then open a second,
        // confirmation dialog.
        TextView deleteButton = (TextView) window.findViewById(R.id.info_tv_deleteNode);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // Deleting is allowed only when the saved "creatorId" and "userId" are
                // equal. Everyone else gets a message and nothing else happens.
                if (AbSharedUtil.getInt(mContext, "creatorId")
                        != AbSharedUtil.getInt(mContext, "userId")) {
                    AbToastUtil.showToast(mContext, "你没有删除成员权限");
                    return;
                }

                // For tree nodes, the user's own node cannot be deleted, and neither can a node
                // with children. Because the check above requires creatorId == userId, this is
                // also the creator's node.
                if (self) {
                    if (((Node) item).getId() == AbSharedUtil.getInt(mContext, "userId")) {
                        AbToastUtil.showToast(mContext, "移交权限后才能删除家族创建者");
                        return;
                    }
                    // When mAllNodes is empty, the delete tap does nothing beyond closing the
                    // dialog.
                    if (mAllNodes.size() > 0) {
                        if (!((Node) item).isLeaf()) {
                            AbToastUtil.showToast(mContext, "该节点包含一个或多个子节点，不能删除");
                            return;
                        } else {
                            showToSureAlert(item);
                        }
                    }
                } else {
                    // Matched members skip the self and leaf checks and go straight to
                    // confirmation.
                    showToSureAlert(item);
                }
            }
        });
    }

    /**
     * Confirmation dialog for a delete. Confirm posts the request and closes at once; the result
     * arrives later as a toast and, on success, through the listener.
     */
    private void showToSureAlert(final T node) {
        final AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.dialog).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.notice_layout);
        Button sureButton = (Button) window.findViewById(R.id.btn_sure);
        Button cancelButton = (Button) window.findViewById(R.id.btn_cancel);
        sureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteMember(node);
                dlg.cancel();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

    //删除成员
    private void deleteMember(final T target) {

        // 向后台请求数据
        AbHttpUtil httpUtil = AbHttpUtil.getInstance(mContext);
        httpUtil.setTimeout(10000);

        AbRequestParams params = new AbRequestParams();

        // The target is either a Node or a MemberBean, and its own id is sent as "userId". A
        // target of any other type is posted with no parameters.
        if (target instanceof Node) {
            Node node = (Node) target;
            params.put("userId", "" + node.getId());
            params.put("jiazuId", "" + node.getJiazuId());
        } else if (target instanceof MemberBean) {
            MemberBean node = (MemberBean) target;
            params.put("userId", "" + node.getId());
            params.put("jiazuId", "" + node.getJiazuId());
        }

        httpUtil.post(ApiUrls.DELETE_MEMBER, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {

                // The listener fires only when the parsed status is true, while the server's info
                // text is toasted in both outcomes.
                BaseBean info = AbJsonUtil.fromJson(content, BaseBean.class);
                if (info.getStatus()) {
                    deleteItem();
                }
                AbToastUtil.showToast(mContext, info.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A network or HTTP failure shows only the error's message, and the listener is
                // not called.
                AbToastUtil.showToast(mContext, error.getMessage());
            }

            @Override
            public void onFinish() {

            }

        });
    }

    // 获取好友信息
    private void getUserData(int userId, String jiazu) {

        // 向后台请求数据
        AbHttpUtil httpUtil = AbHttpUtil.getInstance(mContext);
        // Same 10-second timeout as the delete request.
        httpUtil.setTimeout(10000);

        AbRequestParams params = new AbRequestParams();
        // userId is the saved viewer, and friendUserId is the person whose details are
        // fetched.
        params.put("userId", "" + AbSharedUtil.getInt(mContext, "userId"));
        // The person's id goes in "friendUserId", and the family id is sent as the given string.
        params.put("friendUserId", "" + userId);
        params.put("jiazuId", jiazu);

        httpUtil.post(ApiUrls.GET_FRIEND_INFO, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {

                // An isfriend value of 0 opens PersonalInfoActivity, and any other value opens
                // PersonalDataActivity; both receive from = 1 and the fetched data object.
                FriendBean info = AbJsonUtil.fromJson(content, FriendBean.class);
                if (info.getStatus()) {
                    Intent intent;
                    if (info.getData().getIsfriend() == 0)
                        intent = new Intent(mContext, PersonalInfoActivity.class);
                    else
                        intent = new Intent(mContext, PersonalDataActivity.class);

                    intent.putExtra("from", 1);
                    intent.putExtra("info", info.getData());
                    mContext.startActivity(intent);
                }
                // The server's info text is toasted whether or not the status was true.
                AbToastUtil.showToast(mContext, info.getInfo());
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(mContext, error.getMessage());
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Single point where a confirmed deletion is forwarded to the registered callback.
     */
    private void deleteItem() {
        if (onItemDeleteClick != null) {
            onItemDeleteClick.onItemClick();
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns notification off.
     */
    public void setAfterDeleteClickListener(AfterDeleteClickListener onItemDeleteClick) {
        this.onItemDeleteClick = onItemDeleteClick;
    }

    //回调按钮
    public interface AfterDeleteClickListener {
        /**
         * Called with no arguments after the server reports a successful delete.
         */
        void onItemClick();
    }
}
