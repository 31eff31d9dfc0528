/*
 * Shows the phone's contacts as an alphabetical list with letter headers, with a side index of
 * letters that jumps to each header. On each resume the screen checks the contacts-read
 * permission. Once it is granted, loadLocalContacts reads phone rows into localMails and asks the
 * presenter for the server-side list; if it is denied, a blocking dialog stays up. setServerMails
 * turns server entries into sorted rows with headers in datas, which backs mailAdapter, and when
 * it gets no entries it uploads localMails instead, at most once. Row button taps go to the
 * presenter with the row position, and markInvited and markAdded later update that same row.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.MailAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.SortNameAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.LocalMailBean;
import com.jalrevan.wellbeing.newfunction.bean.MailBean;
import com.jalrevan.wellbeing.newfunction.bean.ServerMailBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.MailListPresenter;
import com.jalrevan.wellbeing.newfunction.util.MailComparator;
import com.jalrevan.wellbeing.view.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MailListActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.rv_miallist)
    RecyclerView rvMiallist;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.malillist_ll_showtogrant)
    LinearLayout malillistLlShowtogrant;

    /**
     * Index letters for the side list: the 26 Latin capitals, then '#' for names whose pinyin does
     * not start with one. setServerMails assigns sort keys from this same set.
     */
    private static final String[] sortLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};//字母表
    /**
     * Column order matters here, because loadLocalContacts reads the name at index 0 and the
     * number at index 1.
     */
    private static final String[] contactProjection =
            {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID};


    /**
     * Non-null only while the permission dialog is showing. onResume uses it to avoid stacking a
     * second dialog and to dismiss the dialog once access is granted.
     */
    private AlertDialog permissionDialog;

    private static final int STATUS_NONE = 0;

    private static final int STATUS_PENDING = 1;

    private static final int STATUS_INVITED = 2;

    private static final int STATUS_JOINED = 3;

    /**
     * Rows backing mailAdapter: header entries (isHeader true) mixed in with contact entries.
     * Adapter positions index into this list, headers included.
     */
    private List<ServerMailBean> datas = new ArrayList<ServerMailBean>();
    private List<ServerMailBean.DataBean> serverBeans = new ArrayList<ServerMailBean.DataBean>();
    /**
     * Contacts read from the device. Each loadLocalContacts call rebuilds it, and setServerMails
     * uploads it when the server returns nothing.
     */
    private ArrayList<LocalMailBean> localMails = new ArrayList<LocalMailBean>();
    private ArrayList<ServerMailBean> serverMails = new ArrayList<ServerMailBean>();
    /**
     * The 27 index letters backing sortAdapter, filled once by initData.
     */
    private List<String> data = new ArrayList<String>();

    private SortNameAdapter sortAdapter;
    private MailAdapter mailAdapter;
    private static final int REQUEST_CODE = 10000;

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    protected MailListPresenter newPresenter() {
        return new MailListPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_maillist;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("通讯录");
        // initData must run before the side adapter is built, so the index list is already
        // populated when the adapter first draws.
        initData();
        sortAdapter = new SortNameAdapter(R.layout.item_sort, data);
        rvSort.setAdapter(sortAdapter);
        rvSort.setLayoutManager(new LinearLayoutManager(this));
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Scans datas for the header whose letter equals the tapped one. If no contact
                // falls under that letter there is no header, and nothing scrolls.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isHeader) {
                        if (datas.get(i).header.equals(sortAdapter.getItem(position))) {

                            rvMiallist.scrollToPosition(i);

                        }
                    }

                }
            }
        });

        // The same datas list feeds two layouts: item_maillist for contacts and item_mail_title
        // for headers.
        mailAdapter = new MailAdapter(R.layout.item_maillist, R.layout.item_mail_title, datas);
        rvMiallist.setAdapter(mailAdapter);
        rvMiallist.setLayoutManager(new LinearLayoutManager(this));
        mailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    // position is the adapter position counting header rows, which is the form
                    // markAdded and markInvited expect back.
                    case R.id.mail_bt_add:
                        MailListPresenter presenter = (MailListPresenter) mPresenter;
                        presenter.addFriend(getID(), position);
                        break;
                    case R.id.mail_bt_invation:
                        MailListPresenter mailListPresenter = (MailListPresenter) mPresenter;
                        // Invites using the phone number of the user in the tapped row.
                        mailListPresenter.inviteUser(getID(), mailAdapter.getItem(position).t.getUserPhone(), position);
                        break;
                }

            }
        });

    }

    private void initData() {
        for (int i = 0; i < sortLetters.length; i++) {
            data.add(sortLetters[i]);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the permission on every resume. Coming back from the settings screen after
        // granting access therefore loads the contacts and closes the dialog.
        requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, new RequestPermissionCallback() {
            @Override
            public void onPermissionsGranted() {
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                loadLocalContacts();
            }

            @Override
            public void onPermissionDenied() {
                // Only one dialog exists at a time, so a repeated denial while it is up does
                // nothing.
                if (permissionDialog == null) {
                    showPermissionDialog();
                }
            }
        });
    }

    private void loadLocalContacts() {
        localMails.clear();
        // No selection or sort order is passed, so rows arrive in the provider's default order.
        // Sorting happens later, on the server list.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                contactProjection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String phone = cursor.getString(1);
                // Drops empty numbers and any number of 10 characters or fewer. An 11-character
                // string is kept and a 10-character one is skipped, and spaces or dashes count
                // toward the length.
                if (TextUtils.isEmpty(phone) || phone.length() <= 10) {
                    continue;
                }
                String name = cursor.getString(0);
                LocalMailBean localMailBean = new LocalMailBean();
                localMailBean.setUserName(name);
                localMailBean.setPhone(phone);
                // Every entry carries the current user's id from getID(), not a contact id.
                localMailBean.setUserId(getID());
                localMails.add(localMailBean);
            }
            cursor.close();
            // The server request goes out only when the query returned a cursor. A null cursor
            // leaves localMails empty and sends nothing.
            showDialog();
            ((MailListPresenter) mPresenter).getMailList(getID());

        }
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_acquirepermisson, null);
        TextView permissonTogrant = (TextView) inflate.findViewById(R.id.acquirepremisson_tv_togrant);
        ImageView permissionClose = (ImageView) inflate.findViewById(R.id.acquirepremisson_iv_close);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both views: the grant text opens settings, and any other
                // click (the close icon) cancels the dialog and ends the screen.
                if (v.getId() == R.id.acquirepremisson_tv_togrant) {
                    openAppSettings();
                } else {
                    permissionDialog.cancel();
                    finish();
                }
            }
        };

        permissonTogrant.setOnClickListener(listener);
        permissionClose.setOnClickListener(listener);
        builder.setView(inflate);
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; the user must
        // either grant access or close it.
        builder.setCancelable(false);
        permissionDialog = builder.show();
    }

    // Opens the system screen with this app's details so the user can grant the permission
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the application details screen for this package is opened through a
        // package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList arrayList = new ArrayList();
        // Request-type keys for the list upload and the list fetch, returned through the base
        // activity's cancelNetWork hook.
        arrayList.add(RequestType.ADD_USERMAILLIST);
        arrayList.add(RequestType.GET_USERMAILLIST);
        return arrayList;
    }

    public void setServerMails(List<MailBean.DataBean> data) {
        List<ServerMailBean> mails = new ArrayList<>();
        // The row-building path runs only with at least one server entry. Null or empty data falls
        // through to the upload branch.
        if (data != null && data.size() > 0 && localMails != null) {


            for (MailBean.DataBean dataBean : data) {
                ServerMailBean.DataBean user = new ServerMailBean.DataBean();
                user.setUserName(dataBean.userName);
                user.setState(dataBean.state);
                user.setUserPhone(dataBean.phone);
                ServerMailBean mailBean = new ServerMailBean(user);
                // The sort key is the first pinyin letter, upper-cased. A name whose pinyin starts
                // with a digit or symbol gets '#'.
                String pinyin = PinyinHelper.getPinyin(dataBean.userName).substring(0, 1).toUpperCase();
                if (pinyin.matches("[A-Z]")) { // 正则表达式，判断首字母是否是英文字母
                    mailBean.setSortLetters(pinyin.toUpperCase());
                } else {
                    mailBean.setSortLetters("#");
                }
                mails.add(mailBean);


            }
            // MailComparator orders the rows. The header pass below relies on equal keys ending up
            // next to each other; otherwise one letter would get more than one header.
            Collections.sort(mails, new MailComparator());

            // data was non-empty, so mails holds at least one row here.
            String first = mails.get(0).getSortLetters();
            datas.clear();
            datas.add(new ServerMailBean(true, first));
            datas.addAll(mails);

            // offset counts the headers inserted so far, moving mails index i to its place in
            // datas. With keys A,A,B,C, datas starts as [hA,A,A,B,C]. At i=2, hB goes in at 3 and
            // offset becomes 2. At i=3, hC goes in at 5, giving [hA,A,A,hB,B,hC,C].
            int offset = 1;
            for (int i = 0; i < mails.size(); i++) {
                if (!first.equals(mails.get(i).getSortLetters())) {
                    first = mails.get(i).getSortLetters();
                    datas.add(i + offset, new ServerMailBean(true, first));
                    offset++;
                }
            }
            // Clearing mails leaves datas intact, since datas holds its own references to the
            // rows.
            mails.clear();
            mailAdapter.setNewData(datas);
            mailAdapter.notifyDataSetChanged();
        } else {

            // Shows the loading dialog and uploads localMails on the first empty result only. flag
            // stays 1 after that, so later empty results send nothing.
            showDialog();
            if (flag == 0) {
                flag = 1;
                ((MailListPresenter) mPresenter).addMailList(getID(), localMails);
            }
        }
    }

    /**
     * 0 until the first upload of local contacts, then 1 for the rest of this activity's life.
     */
    private int flag;

    /**
     * Sets state 7 on the user at the given adapter position and redraws only that row. The
     * position must point at a contact row, not a header.
     */
    public void markInvited(int position) {

        mailAdapter.getItem(position).t.setState(7);
        mailAdapter.notifyItemChanged(position);

    }

    /**
     * Same as markInvited, but writes state 6.
     */
    public void markAdded(int position) {
        mailAdapter.getItem(position).t.setState(6);
        mailAdapter.notifyItemChanged(position);


    }

}
