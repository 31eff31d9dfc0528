/*
 * Reads a community's organization structure and assigns positions to members through an
 * OrganizationStructureApi proxy from the shared RetrofitClient. Both methods run their request on
 * the io scheduler and deliver the result to the caller's Observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.api.OrganizationStructureApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityOrganizationStructureInfoBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class OrganizationRepository extends BaseModel {
    private OrganizationStructureApi organizationApi = RetrofitClient
        .getInstance().getRetrofit().create(OrganizationStructureApi.class);
    /**
     * Sends communityId and userId as decimal strings to ApiUrls.selectAllCommunityOrganization.
     * For example, (3, 15) gives communityId="3" and userId="15".
     */
    public void getOrganizationStructure(int communityId, int userId,Observer<VillageCommunityOrganizationStructureInfoBean> observer) {

        Map params = new HashMap<>();
        params.put("communityId", communityId+"");
        params.put("userId", userId+"");

        organizationApi.queryOrganizationStructure(ApiUrls.selectAllCommunityOrganization, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The member id array, positionId and status go straight to assignPosition rather than through
     * a map, so how they are encoded is decided by that API method.
     */
    public void updateOrganizationStructure(int communityId, int[] memberIds, int positionId, int status,Observer<CommonBean> observer) {
        // The array is passed as given, with no null or empty check in this method.
        organizationApi.assignPosition(ApiUrls.setCommunityPosition, communityId, memberIds, positionId, status).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
