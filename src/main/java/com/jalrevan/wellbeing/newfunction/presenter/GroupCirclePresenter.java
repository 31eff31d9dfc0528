/*
 * Loads one page of a group's dynamic feed for the group-circle activity through GroupDynamicApi.
 * The subscription is registered under GROUPCIRCLE_LIST. Every outcome stops the refresh indicator
 * and closes the dialog.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.GrounpCircleActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.GroupDynamicApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 群圈子页面
 */
public class GroupCirclePresenter extends BasePresenter<GrounpCircleActivity> {

    private GroupDynamicApi groupCircleModel;

    public GroupCirclePresenter() {
        groupCircleModel = new GroupDynamicApi();
    }

    public void loadGroupCircle(String group_id, String createDatetime, int pageNum) {
        // The API takes pageNum before createDatetime, the reverse of this method's parameter
        // order.
        groupCircleModel.getGroupDynamicList(group_id, pageNum, createDatetime, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GROUPCIRCLE_LIST,d);
            }

            @Override
            public void onNext(Object o) {
                // The raw Observer hands over Object, which must be a CurrentDynamicBean.
                CurrentDynamicBean bean = (CurrentDynamicBean) o;
                this.handleDynamics(bean);
            }

            public void handleDynamics(CurrentDynamicBean bean) {
                // The whole bean, not only its data, goes to showDynamicList.
                if (bean.status) {
                    view.showDynamicList(bean);
                } else {
                    view.showToast(bean.info);
                }
                // These run after both status outcomes; onComplete then closes the dialog a second
                // time.
                view.setRefreshing(false);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The toast is shown between stopping the refresh and closing the dialog.
                e.printStackTrace();
                view.setRefreshing(false);
                view.showToast("请检查网络链接");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }

}
