/*
 * Holds the server URLs used by the older screens as static strings, each built once at class
 * initialization by joining newfunction.constant.ApiUrls.BASE_URL with a path, plus a map of
 * cached response text keyed by URL. Because the strings are computed then, changing BASE_URL
 * afterwards does not change them; a field only changes by assigning it directly. The imported
 * ApiUrls shadows the global.ApiUrls class of this same package, so every ApiUrls reference in
 * this file means the newfunction one.
 */
package com.jalrevan.wellbeing.global;

import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * The old screens' server addresses, full URLs on ApiUrls.BASE_URL (read when this class is first
 * used, so BASE_URL must be set before that), and a small in-memory cache of answers by URL.
 */
public class AppConstant {

    /** Prefix of the relative file paths (photos, icons) the server answers with. */
    public static String httpsHost = ApiUrls.BASE_URL;

    /**
     * Most paths are literals under fulu/; a few take their path from ApiUrls constants instead.
     */
    public static String SEND_SMS = ApiUrls.BASE_URL + "fulu/sendSms";
    /**
     * Same URL as urlGetZhuXianJiazu below; the two are separate fields, so reassigning one leaves
     * the other unchanged.
     */
    public static String URL_GET_ZHUXIAN_JIAZU = ApiUrls.BASE_URL + "fulu/getZhuXianJiazu";
    public static String urlAddGroupRequest = ApiUrls.BASE_URL + "fulu/addGroupRequest";
    /**
     * Points to its own path, next to urlAddGroupRequest.
     */
    public static String urlAddGroupRequestV2 = ApiUrls.BASE_URL + "fulu/addGroupRequestV2";
    public static String urlAddJiaZuAdmin = ApiUrls.BASE_URL + "fulu/addJiaZuAdmin";
    /**
     * Joins BASE_URL with the ApiUrls.addUserCtimepointRecord path constant, read at class
     * initialization like BASE_URL.
     */
    public static String urlAddUserCtimepointRecord = ApiUrls.BASE_URL + ApiUrls.addUserCtimepointRecord;
    public static String urlAddUserDynaComment = ApiUrls.BASE_URL + "fulu/addUserDynaComment";
    public static String urlAddUserDynaPraise = ApiUrls.BASE_URL + "fulu/addUserDynaPraise";
    public static String urlConfirmIdentity = ApiUrls.BASE_URL + "fulu/confirmIdentity";
    public static String urlCreatGroupUserMuteRecord = ApiUrls.BASE_URL + "fulu/creatGroupUserMuteRecord";
    public static String urlCreateJiazu = ApiUrls.BASE_URL + "fulu/createJiazu";
    public static String urlDelCommunityMember = ApiUrls.BASE_URL + "fulu/delCommunityMember";
    public static String urlDelGroupUser = ApiUrls.BASE_URL + "fulu/delGroupUser";
    public static String urlDelJiaZuAdmin = ApiUrls.BASE_URL + "fulu/delJiaZuAdmin";
    /**
     * Same URL as global.ApiUrls.DELETE_MEMBER, built separately.
     */
    public static String urlDelMember = ApiUrls.BASE_URL + "fulu/delMember";
    public static String urlDelUserDyna = ApiUrls.BASE_URL + "fulu/delUserDyna";
    public static String urlDeleteFriend = ApiUrls.BASE_URL + "fulu/deleteFriend";
    public static String urlDisposeCommunityUserIsDie = ApiUrls.BASE_URL + "fulu/disposeCommunityUserIsDie";
    public static String urlFeedback = ApiUrls.BASE_URL + "fulu/feedback";
    public static String urlFindJiazu = ApiUrls.BASE_URL + "fulu/findJiazu";
    public static String urlFriendRequest = ApiUrls.BASE_URL + "fulu/friendRequest";
    public static String urlFujin = ApiUrls.BASE_URL + "fulu/fujin";
    /**
     * Like urlAddUserCtimepointRecord, this field and urlGetNewUserDynaList,
     * urlIsHaveUserJoinJiaZu, urlRedPoint and urlSelectGroupSurplusAddibleUserNum join BASE_URL
     * with an ApiUrls path constant.
     */
    public static String urlGetFamilyCloudDynaList = ApiUrls.BASE_URL + ApiUrls.getFamilyCloudDynaList;
    public static String urlGetFriendList = ApiUrls.BASE_URL + "fulu/getFriendList";
    public static String urlGetFriendUserDyna = ApiUrls.BASE_URL + "fulu/getFriendUserDyna";
    public static String urlGetGroupByUserId = ApiUrls.BASE_URL + "fulu/getGroupByUserId";
    public static String urlGetGroupUserIsNotMute = ApiUrls.BASE_URL + "fulu/getGroupUserIsNotMute";
    public static String urlGetGroupUserMuteRecord = ApiUrls.BASE_URL + "fulu/getGroupUserMuteRecord";
    public static String urlGetJiaZuConfirmNumberList = ApiUrls.BASE_URL + "fulu/getJiaZuConfirmNumberList";
    public static String urlGetJiazuBasicInfo = ApiUrls.BASE_URL + "fulu/getJiazuBasicInfo";
    public static String urlGetJiazuInfo = ApiUrls.BASE_URL + "fulu/getJiazuInfo";
    public static String urlGetJiazuUserData = ApiUrls.BASE_URL + "fulu/getJiazuUserData";
    public static String urlGetNewUserDynaList = ApiUrls.BASE_URL + ApiUrls.getNewUserDynaList;
    public static String urlGetRequestFriendList = ApiUrls.BASE_URL + "fulu/getRequestFriendList";
    public static String urlGetRequestGroupListV2 = ApiUrls.BASE_URL + "fulu/getRequestGroupListV2";
    public static String urlGetSystemInfoV2 = ApiUrls.BASE_URL + "fulu/getSystemInfoV2";
    /**
     * GroupDetailsActivity posts userId and GroupId here to load a group's member grid.
     */
    public static String urlGetUserByGroupId = ApiUrls.BASE_URL + "fulu/getUserByGroupId";
    public static String urlGetUserData = ApiUrls.BASE_URL + "fulu/getUserData";
    public static String urlGetUserDataV2 = ApiUrls.BASE_URL + "fulu/getUserDataV2";
    public static String urlGetUserDynaCommentList = ApiUrls.BASE_URL + "fulu/getUserDynaCommentList";
    public static String urlGetUserDynaList = ApiUrls.BASE_URL + "fulu/getUserDynaList";
    public static String urlGetUserDynaPraiseList = ApiUrls.BASE_URL + "fulu/getUserDynaPraiseList";
    public static String urlGetUserZiliao = ApiUrls.BASE_URL + "fulu/getUserZiliao";
    public static String urlGetZhuXianJiazu = ApiUrls.BASE_URL + "fulu/getZhuXianJiazu";
    /**
     * Same URL as ApiConfig.urlGetZupuInfo, built separately.
     */
    public static String urlGetZupuInfo = ApiUrls.BASE_URL + "fulu/getZupuInfo";
    public static String urlInsertMember = ApiUrls.BASE_URL + "fulu/insertMember";
    public static String urlIsHaveUserJoinJiaZu = ApiUrls.BASE_URL + ApiUrls.isHaveUserJoinJiaZu;
    public static String urlLogin = ApiUrls.BASE_URL + "fulu/login";
    public static String urlModifyInfo = ApiUrls.BASE_URL + "fulu/modifyInfo";
    public static String urlModifyInfoAd = ApiUrls.BASE_URL + "fulu/modifyInfoAd";
    public static String urlRedPoint = ApiUrls.BASE_URL + ApiUrls.redPoint;
    public static String urlReg = ApiUrls.BASE_URL + "fulu/register";
    public static String urlRemoveGroupUserMute = ApiUrls.BASE_URL + "fulu/removeGroupUserMute";
    public static String urlReplaceZuZhang = ApiUrls.BASE_URL + "fulu/replaceZuZhang";
    public static String urlSearchGroup = ApiUrls.BASE_URL + "fulu/searchGroup";
    public static String urlSearchUserInfo = ApiUrls.BASE_URL + "fulu/searchUserInfo";
    public static String urlSelectBinKe = ApiUrls.BASE_URL + "fulu/selectBinKe";
    public static String urlSelectGroupSurplusAddibleUserNum = ApiUrls.BASE_URL + ApiUrls.selectGroupSurplusAddibleUserNum;
    public static String urlUpdateInfo = ApiUrls.BASE_URL + "fulu/updateInfo";
    public static String urlUpdateJiaPu = ApiUrls.BASE_URL + "fulu/updateJiaPu";
    public static String urlUpdateJiazuData = ApiUrls.BASE_URL + "fulu/updateJiazuData";
    /**
     * Same URL as ApiConfig.urlUpdateJiazuMember, built separately.
     */
    public static String urlUpdateJiazuMember = ApiUrls.BASE_URL + "fulu/updateJiazuMember";
    public static String urlUpdateJingWei = ApiUrls.BASE_URL + "fulu/updateJingWei";
    public static String urlUpdatePush = ApiUrls.BASE_URL + "fulu/updatePush";
    public static String urlUpdateShowJiazu = ApiUrls.BASE_URL + "fulu/updateShowJiazu";
    public static String urlUpdateVip = ApiUrls.BASE_URL + "fulu/updateVip";
    public static String urlUserLogOut = ApiUrls.BASE_URL + "fulu/userLogOut";
    public static String urlXiaomishu = ApiUrls.BASE_URL + "fulu/xiaomishu";

    /**
     * A plain HashMap with no synchronization and no size limit; entries stay until removed or
     * until the process ends.
     */
    private static final Map<String, String> cache = new HashMap<>();

    public static void putCache(String url, String content) {
        // A second put for the same URL replaces the earlier content.
        cache.put(url, content);
    }

    public static void removeCache(String url) {
        // Removing a URL that is not cached does nothing.
        cache.remove(url);
    }
}
