/*
 * Keeps the phone's contacts in step with the server and acts on single contacts. getMailList and
 * addMailList both answer through the same observer, which stores the server's rows in mails and
 * passes them to the view. addFriend depends on that stored list to turn a row's phone into a user
 * id, so a contacts request must have succeeded before a friend request can be sent. Friend
 * requests and invitations share ActionObserver, which marks the row only on success and shows the
 * server's message for every answer.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import android.support.v7.widget.RecyclerView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.MailListActivity;
import com.jalrevan.wellbeing.newfunction.adapter.MailAdapter;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.LocalMailBean;
import com.jalrevan.wellbeing.newfunction.bean.MailBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.MailRepository;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 通讯录：上传手机联系人、取回它们在应用中的状态，加好友与邀请。
 */
public class MailListPresenter extends BasePresenter<MailListActivity> {
    private MailRepository mailModel = new MailRepository();
    /** The contacts' last answer: a registered contact's row carries its user's id there. */
    private List<MailBean.DataBean> mails;

    /**
     * Builds the observer for either contacts request. type is the key under which its Disposable
     * is registered with DisposableManagerImpl, so fetch and upload requests are tracked under
     * separate keys.
     */
    private Observer<MailBean> mailObserver(final RequestType type) {
        return new Observer<MailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(type, d);
            }

            @Override
            public void onNext(MailBean mailBean) {
                view.dismissDialog();
                // A false status sets mails to null as well as the view's list, so a later
                // addFriend stops at its null check.
                mails = mailBean.status ? mailBean.data : null;
                view.setServerMails(mailBean.status ? mailBean.data : null);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.showToast("通讯录获取失败");
            }

            @Override
            public void onComplete() {
            }
        };
    }

    public void getMailList(int userId) {
        mailModel.loadMail(userId, mailObserver(RequestType.GET_USERMAILLIST));
    }

    public void addMailList(int userId, List<LocalMailBean> localMails) {
        mailModel.sendLocalMails(userId, localMails, mailObserver(RequestType.ADD_USERMAILLIST));
    }

    /** position counts header rows: it is resolved to the row in the list's adapter, and by phone to the row's user. */
    public void addFriend(int userId, final int position) {
        // The phone is read from the adapter before mails is checked, so the adapter must hold an
        // item at position in every case. getItem(position).t is the row's contact.
        String phone = ((MailAdapter) ((RecyclerView) view.findViewById(R.id.rv_miallist)).getAdapter())
                .getItem(position).t.getUserPhone();
        if (mails == null) {
            view.showToast("通讯录获取失败");
            return;
        }
        // Stays 0 when no stored row has this phone, and the request is then sent with friend id
        // 0. The loop scans every row without stopping, so when two rows share a phone the last
        // one wins.
        int friendUserId = 0;
        for (MailBean.DataBean mail : mails) {
            if (phone.equals(mail.phone)) {
                friendUserId = mail.userId;
            }
        }
        mailModel.sendFriendRequest(userId, friendUserId, new ActionObserver() {
            @Override
            void onDone() {
                // state 7: the row reads 申请中 while the request waits
                view.markInvited(position);
            }
        });
    }

    public void inviteUser(int userId, String phone, final int position) {
        mailModel.inviteContact(userId, phone, new ActionObserver() {
            @Override
            void onDone() {
                // state 6: the row reads 已邀请
                view.markAdded(position);
            }
        });
    }

    /**
     * Shared by addFriend and inviteUser. Subclasses supply only onDone, which runs only when the
     * server reports success. The info text is shown for every answer, and a network error gives a
     * fixed toast.
     */
    private abstract class ActionObserver implements Observer<CommonBean> {
        abstract void onDone();

        @Override
        public void onSubscribe(Disposable d) {
            // Both actions register under ADD_USERMAILLIST, the same key the contacts upload uses.
            DisposableManagerImpl.getInstance().add(RequestType.ADD_USERMAILLIST, d);
        }

        @Override
        public void onNext(CommonBean commonBean) {
            if (commonBean.status) {
                onDone();
            }
            view.showToast(commonBean.info);
        }

        @Override
        public void onError(Throwable e) {
            view.showToast("请检查网络链接");
        }

        @Override
        public void onComplete() {
        }
    }
}
