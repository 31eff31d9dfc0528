/*
 * Loads a community's dynamic feed page by page through CommunityDynamicRepository and shows it in
 * the CommunityCircleActivity view. The reply is cast to CurrentDynamicBean and handled in
 * handleDynamic. Both the reply path and the error path stop the refresh indicator and dismiss the
 * dialog. The subscription is registered with the shared DisposableManagerImpl under
 * GROUPCIRCLE_LIST.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.CommunityCircleActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.CommunityDynamicRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description: 社区圈动态
 */
public class CommunityCirclePresenter extends BasePresenter<CommunityCircleActivity> {

    private CommunityDynamicRepository communityCircleModel = new CommunityDynamicRepository();

    /**
     * 加载当前动态
     */
    public void loadCommunityCircle(String communityId, String requestTime, int page) {
        // In the repository call, page comes before requestTime, the reverse of this method's
        // parameter order.
        communityCircleModel.getCommunityDynamic(communityId, page, requestTime, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GROUPCIRCLE_LIST, d);
            }

            @Override
            public void onNext(Object value) {
                handleDynamic((CurrentDynamicBean) value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.setRefreshing(false);
                view.showToast("请检查网络链接");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                // After a normal reply, handleDynamic has already dismissed the dialog, so this
                // call matters when the source completes without emitting.
                view.dismissDialog();
            }
        });
    }

    /**
     * 处理当前动态
     */
    private void handleDynamic(CurrentDynamicBean value) {
        if (value.status) {
            // The whole bean, not just its data, is handed to the view.
            view.showDynamicList(value);
        } else {
            view.showToast(value.info);
        }
        view.setRefreshing(false);
        view.dismissDialog();
    }

}
