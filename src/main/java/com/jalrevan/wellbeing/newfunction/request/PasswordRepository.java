/*
 * Submits login-password and payment-password changes through one PasswordApi method; the two
 * differ only in the literal path and the keys sent. The proxy is built once in the constructor.
 * Each call runs on the io scheduler and delivers the CommonBean to the caller's Observer on the
 * main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.PasswordApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordRepository extends BaseModel {

    private final PasswordApi passwordApi;

    public PasswordRepository() {
        passwordApi = RetrofitClient.getInstance().getRetrofit().create(PasswordApi.class);
    }

    public void updatePassword(int userId, String oldPassword, String newPassword, Observer<CommonBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("userId", String.valueOf(userId));

        // A given old password is sent for checking; otherwise only "type" = 1 is sent
        if (!oldPassword.equals("")) {
            map.put("oldPassword", oldPassword);
        } else {
            map.put("type", "1");
        }

        map.put("userPwd", newPassword);


        passwordApi.submitPassword("fulu/updateUserPassword", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Here oldPassword is always sent, even when empty, and there is no type fallback.
     */
    public void updatePayPassword(int userId, String oldPassword, String payPassword, Observer<CommonBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("userId", String.valueOf(userId));

        map.put("oldPassword", oldPassword);

        map.put("payPassword", payPassword);


        passwordApi.submitPassword("fulu/updateUserPayPassword", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
