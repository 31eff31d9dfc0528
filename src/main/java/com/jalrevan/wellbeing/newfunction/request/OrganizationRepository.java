package com.jalrevan.wellbeing.newfunction.request;

import b.a.ai;
import b.a.a.b.a_2;
import b.a.m.b_2;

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
     * Both ids are sent as decimal strings.
     */
    public void getOrganizationStructure(int communityId, int userId,ai<VillageCommunityOrganizationStructureInfoBean> observer) {

        Map params = new HashMap<>();
        params.put("communityId", communityId+"");
        params.put("userId", userId+"");

        organizationApi.queryOrganizationStructure(ApiUrls.selectAllCommunityOrganization, params).subscribeOn(b_2.aAS())
            .observeOn(a_2.awn()).subscribe(observer);
    }

    /**
     * The id array and both status flags go straight to assignPosition rather than through a map,
     * so how they are encoded is decided by that API method.
     */
    public void updateOrganizationStructure(int organizationId, int[] organizationChildrenId, int status, int delStatus,ai<CommonBean> observer) {
        organizationApi.assignPosition(ApiUrls.setCommunityPosition, organizationId, organizationChildrenId, status, delStatus).subscribeOn(b_2.aAS())
            .observeOn(a_2.awn()).subscribe(observer);
    }
}
