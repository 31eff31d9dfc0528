package com.jalrevan.wellbeing.core;

import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetOfCommunityBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.request.SpaceRequest;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;

/** Requests go to the host set in ApiUrls.BASE_URL, even one set after a first request was built. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    @Test
    public void requestsReachTheBackendSetAtRunTime() throws Exception {
        ApiUrls.BASE_URL = "https://old-host.example/";
        RetrofitClient.getInstance().getRetrofit();
        BackendServer server = TestEnv.start();
        server.route(ApiUrls.selectCommunitySpaceSetList, r -> {
            Map<String, Object> item = new HashMap<>();
            item.put("space", 5);
            item.put("fortuneNum", "50");
            Map<String, Object> answer = new HashMap<>();
            answer.put("status", true);
            answer.put("data", Collections.singletonMap("list", Collections.singletonList(item)));
            return answer;
        });

        List<RatioSetOfCommunityBean> got = new ArrayList<>();
        new SpaceRequest().getCommunityRatioSet(new Observer<RatioSetOfCommunityBean>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(RatioSetOfCommunityBean bean) {
                got.add(bean);
            }

            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            public void onComplete() {
            }
        });
        TestEnv.waitFor(() -> !got.isEmpty());

        RatioSetOfCommunityBean.Data.ListBean item = got.get(0).getData().getList().get(0);
        assertEquals(5, item.getSpace());
        assertEquals("50", item.getFortuneNum());
    }
}
