/*
 * Loads a community partner's account summary and a paged list of invited partners, and hands each
 * result to the partner screen. Each request gives the model an anonymous RxJava observer. Its
 * onSubscribe stores the disposable in the shared DisposableManagerImpl under a request-type key,
 * and onNext branches on the bean's status flag to show either the data or the server's info text.
 * The response and error paths both close the loading dialog, so a caller is expected to open one
 * before calling.
 */
package com.jalrevan.wellbeing.newfunction.communitypartner.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.InvitationPartnerBean;
import com.jalrevan.wellbeing.newfunction.bean.PartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.communitypartner.model.CommunityPartnerRequest;
import com.jalrevan.wellbeing.newfunction.communitypartner.ui.CommunityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

public class CommunityPartnerPresenter extends BasePresenter<CommunityPartnerActivity> {
    private CommunityPartnerRequest service = new CommunityPartnerRequest(); //model 层

    /**
     * Both a response and an error end with dismissDialog. onComplete then asks the view to
     * refresh if it has nothing to show. Under the RxJava contract that runs after onNext on a
     * normal stream, and never after onError.
     */
    public void requestPartnerAccount(int id) {
        service.getPartnerAccountInfo(id, new Observer<PartnerAccountInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_PARTNER_INFO, d);
            }

            @Override
            public void onNext(PartnerAccountInfoBean partnerAccountInfoBean) {
                onAccountInfo(partnerAccountInfoBean);
            }

            // A false status shows bean.info as a toast instead of the data, and the dialog is
            // dismissed either way.
            private void onAccountInfo(PartnerAccountInfoBean bean){
                if (bean.status){
                    view.showAccountInfo(bean.data);
                }else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("账户信息获取失败！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.refreshIfEmpty();
            }
        });
    }

    /**
     * page goes to the model unchanged. The refresh indicator is stopped on both the response and
     * the error path, so the list never stays in its refreshing state once a reply or failure
     * arrives.
     */
    public void loadInvitationList(int id, int page){
        service.getInvitationList(id, page, new Observer<InvitationPartnerBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_INVITATION_PARTNER_LIST, d);
            }

            @Override
            public void onNext(InvitationPartnerBean bean) {
                onInvitationList(bean);
            }

            // The same status branching as the account call. bean.data reaches the view only when
            // status is true.
            private void onInvitationList(InvitationPartnerBean bean){
                if (bean.status){
                    view.showInvitationList(bean.data);
                }else {
                    view.showToast(bean.info);
                }
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("账户明细数据加载失败！");
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }

}
