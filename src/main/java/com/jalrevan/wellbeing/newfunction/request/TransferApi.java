/*
 * Sends a money transfer from one user to another within a space category. It puts the arguments
 * as text into a string map, hands them to a Retrofit TransferService built in the constructor,
 * and reports the CommonBean or error to the observer on the Android main thread after the request
 * runs on the io scheduler.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.TransferService;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 转账
 * </pre>
 */
public class TransferApi extends BaseModel {

    private TransferService transferService;

    public TransferApi() {
        this.transferService = RetrofitClient.getInstance().getRetrofit().create(TransferService.class);
    }

    /**
     * 转账
     *
     * @param space    空间类别
     * @param toUserId 接收转账的用户id
     * @param userId   用户id
     * @param money    转账金额
     * @param observer 观察者
     */
    public void transferMoney(int space, int toUserId, int userId, double money, Observer<CommonBean> observer) {
        // Four keys are always sent. money uses Java's double text, so 50 becomes "50.0", 0.1
        // becomes "0.1" and ten million becomes "1.0E7". No check on sign or range happens here.
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", String.valueOf(toUserId));
        map.put("userId", String.valueOf(userId));
        map.put("space", String.valueOf(space));
        map.put("money", String.valueOf(money));

        transferService.transfer(ApiUrls.userTransferMoney, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
