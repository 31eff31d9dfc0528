/*
 * Links the purchase screen to its data. Each public method starts one request and, when the
 * reply's status is true and carries data, pushes the result into the activity held in view. The
 * package list, family usage and purchase go through BuyStorageSpaceOfFamilyModel, while the
 * coins-per-G ratio comes from SpaceRequest. Errors in the three loading calls are dropped
 * silently; only the purchase reports failures to the user.
 */
package com.jalrevan.wellbeing.newfunction.familyspace;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.request.SpaceRequest;

public class BuyStorageSpaceOfFamilyPresenter extends BasePresenter<BuyStorageSpaceOfFamilyActivity> {

    private BuyStorageSpaceOfFamilyModel model;

    public BuyStorageSpaceOfFamilyPresenter() {
        model = new BuyStorageSpaceOfFamilyModel();
    }

    public void selectFamilySpaceint() {
        model.getRatioSet(new Observer<RatioSetOfFamilyBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RatioSetOfFamilyBean data) {
                // A false status or missing data leaves the grid as it was.
                if (data.getStatus() && data.getData() != null) {
                    view.redreshDataOfFamily(data.getData());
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

    /** Loads the coins-per-G ratio that prices a typed size. */
    public void loadExchangeRatio() {
        new SpaceRequest().getRatioSet(new Observer<RatioSetBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RatioSetBean bean) {
                // The ratio is set only on a good reply. Until then the activity keeps its earlier
                // changeNumber.
                if (bean.status && bean.data != null) {
                    view.setExchangeRatio(bean.data);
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
     * Loads usage for the given family through the model's selectFamilySpaceint and hands it to
     * refreshRatio.
     */
    public void selectCommunitySpaceint(int jiazuId) {
        model.selectFamilySpaceint(jiazuId,new Observer<TatolAndRemindSpaceOfFamilyBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TatolAndRemindSpaceOfFamilyBean tatolAndRemindSpaceOfFamilyBean) {
                if (tatolAndRemindSpaceOfFamilyBean.status && tatolAndRemindSpaceOfFamilyBean.data != null) {
                    view.refreshRatio(tatolAndRemindSpaceOfFamilyBean.data);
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

    public void buyFamilySpace(int jiazuId, int space,double fortuneNum, int userId) {
        model.buySpace(jiazuId, space,fortuneNum,userId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                    // On a true status the wallet page is opened before finish, so it takes this
                    // screen's place. Any false status is treated as a lack of coins: it opens the
                    // exchange dialog and shows the server's info text as a toast.
                    if (commonBean.status) {
                        view.showToast("兑换成功");
//                     跳转到结果界面
                        view.gotoResultPage();
                        view.finish();
                    } else {
//                         弹出提示对话框 去兑换
                        view.showExchange();
                        view.showToast(commonBean.info);
                    }
                // The loading dialog started by the popup's buy button is closed on both outcomes,
                // and onError closes it too.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("兑换出错");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
