/*
 * Backs the group-size upgrade screen through one CommunityApi. It creates WeChat or Alipay
 * payment orders and submits the group upgrade order. It also loads the purchase ratio, personal
 * balance, village contribution and the group's member-number info. Each reply goes to a matching
 * GroupPeopleUpgradeActivity method, and no subscription is kept for disposal. Errors never show a
 * toast: most paths just close the dialog, while the account info request leaves it alone.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.GroupPeopleUpgradeActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GroupPeopleNumberBean;
import com.jalrevan.wellbeing.newfunction.bean.PurchaseRatioBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageContributionBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.request.CommunityApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 群人数升级
 */

public class GroupPeopleUpgradePresenter extends BasePresenter<GroupPeopleUpgradeActivity> {

    /**
     * Single instance used by every request below.
     */
    private CommunityApi groupUpgradeModel;

    public GroupPeopleUpgradePresenter() {
        groupUpgradeModel = new CommunityApi();
    }

    /**
     * Creates a WeChat pay order for the amount. On success bean.data goes to payWithWechat, and
     * on failure the server text is toasted.
     */
    public void createWechatOrder(int userId, double amount) {
        groupUpgradeModel.createWechatPayOrder(userId, amount, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The emitted Object is cast to WechatPayBean; any other type throws
                // ClassCastException.
                WechatPayBean bean = (WechatPayBean) o;
                this.handleWechatPay(bean);
            }

            public void handleWechatPay(WechatPayBean bean) {
                if (bean.status) {
                    view.payWithWechat(bean.data);
                }else {
                    view.showToast(bean.info);
                }
                // Closed after either branch, so a failed order does not leave the dialog open.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same pattern as createWechatOrder, but with AlipayBean and payWithAlipay.
     */
    public void createAlipayOrder(int userId, double amount) {
        groupUpgradeModel.createAlipayOrder(userId, amount, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                AlipayBean bean = (AlipayBean) o;
                this.handleAlipayPay(bean);
            }

            public void handleAlipayPay(AlipayBean bean) {
                if (bean.status) {
                    view.payWithAlipay(bean.data);
                }else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Typed Observer<CommonBean>, so no cast is needed. The six values go in the same order to
     * createGroupOrder, and a good status hands bean.data to onUpgradeSuccess.
     */
    public void submitUpgrade(String groupId, int groupUserNum, double money, int type, int userId, int groupType) {
        groupUpgradeModel.createGroupOrder(groupId, groupUserNum, money, type,
                userId, groupType, new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        if(bean.status){
                            view.onUpgradeSuccess(bean.data);
                        }else {
                            view.showToast(bean.info);
                        }
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A failed ratio status is not reported, but the dialog still closes.
     */
    public void loadPurchaseRatio() {
        groupUpgradeModel.getPurchaseRatio(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                PurchaseRatioBean bean = (PurchaseRatioBean) o;
                this.handlePurchaseRatio(bean);
            }

            public void handlePurchaseRatio(PurchaseRatioBean bean) {
                if (bean.status) {
                    view.setPurchaseRatio(bean.data);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the personal balance only for a good status with non-null data. Failures and errors
     * are ignored, and the dialog is not closed.
     */
    public void loadAccountInfo(int userId) {
        groupUpgradeModel.getAccountInfo(userId + "", new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                AcountInfoBean bean = (AcountInfoBean) o;
                this.handleAccountInfo(bean);
            }

            public void handleAccountInfo(AcountInfoBean bean) {
                if (bean.status) {
                    if (bean.data != null) {
                        view.showPersonalBalance(bean.data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads one page of the village's contribution; on success the data goes to
     * showVillageBalance.
     */
    public void loadVillageContribution(int villageId, int page) {
        groupUpgradeModel.getVillageContribution(villageId, page, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                VillageContributionBean bean = (VillageContributionBean) o;
                this.handleVillageContribution(bean);
            }

            public void handleVillageContribution(VillageContributionBean bean) {
                if (bean.status) {
                    view.showVillageBalance(bean.data);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the group's member-number info through getGroupSurplusNum.
     */
    public void loadGroupPeopleNumber(String groupId) {
        groupUpgradeModel.getGroupSurplusNum(groupId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                GroupPeopleNumberBean bean = (GroupPeopleNumberBean) o;
                this.handleGroupPeopleNumber(bean);
            }

            public void handleGroupPeopleNumber(GroupPeopleNumberBean bean) {
                // This bean is read through getters, not through public fields as the other beans
                // here are.
                if(bean.getStatus()){
                    view.showGroupInfo(bean.getData());
                }else {
                    view.showToast(bean.getInfo());
                }
                // Closed after either branch; onError closes it too.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
