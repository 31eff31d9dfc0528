/*
 * Loads the members of a village community for selection, using a VillageMemberApi created in the
 * constructor. The request is registered under GET_VILLAGE_ALLMEMBERS. A successful response
 * carries a list of member groups, which is merged into one list before showMembers is called.
 * dismissDialog can run twice for one request, once in handleResult and again in onComplete, so
 * the second call may reach a dialog that is already closed.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.SelectCommunityMembersActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.VillageMemberApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectCommunityMembersPresenter extends BasePresenter<SelectCommunityMembersActivity> {
    private VillageMemberApi memberModel;

    public SelectCommunityMembersPresenter() {
        memberModel = new VillageMemberApi();
    }

    public void loadVillageMembers(int villageId) {
        memberModel.getCommunityMembers(villageId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_VILLAGE_ALLMEMBERS, d);
            }

            @Override
            public void onNext(Object o) {
                handleResult((VillageCommunityMemberBean) o);
            }

            public void handleResult(VillageCommunityMemberBean bean) {
                if (bean.getStatus()) {
                    // Flatten the grouped member lists into one list
                    List<VillageCommunityMemberBean.DataBean> newData = new ArrayList<>();
                    // Groups are appended in the order returned and members keep their order
                    // within each group: groups [[a,b],[c]] give the view [a,b,c]. An empty group
                    // adds nothing, and a null group makes addAll throw NullPointerException.
                    for (List<VillageCommunityMemberBean.DataBean> group:bean.getData()
                         ) {
                        newData.addAll(group);
                    }
                    view.showMembers(newData);
                } else {
                    view.showToast(bean.getInfo());
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Fixed message for transport errors; a refused response instead shows the
                // server's own info text.
                view.showToast("加载村社用户列表异常！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                // Dismisses again on completion, after handleResult has already done so for the
                // response.
                view.dismissDialog();
            }
        });
    }
}
