/*
 * Holds the endpoint strings for the app's server requests: one server root in BASE_URL, a few
 * object-storage settings, and many relative request paths grouped by feature area. The class has
 * no methods, and callers read its public static fields directly. Some fields are plain static and
 * can be reassigned at run time, while others are static final and fixed once the class loads. The
 * relative paths carry no host, so they need a root such as BASE_URL in front of them to form a
 * full address, whereas the storage fields and appOssTokenUrl already hold absolute URLs.
 */
package com.jalrevan.wellbeing.newfunction.constant;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance adds nothing,
 * because every field is static and shared through the class itself.
 */
public class ApiUrls {
    /**
     * Non-final, so any code can reassign it, and every later read sees the new value. The
     * mixed-case segment must be kept exactly as written, because URI paths are compared
     * case-sensitively.
     */
    public static String ALIPAY = "fulu/getALiPayOrder";
    /**
     * Ends in a slash, while most relative paths below start without one. Plain concatenation
     * therefore puts exactly one slash between root and path: BASE_URL followed by ALIPAY gives
     * the root, then fulu/getALiPayOrder. Being non-final, the root can be swapped at run time,
     * but only reads made after the change see it.
     */
    public static String BASE_URL = "https://www.api-host.example/";

    /*********************** oss上传start ****************/
    public static String ossBucketBaseUrl = "http://media-bucket.storage.example/";

    /**
     * Holds a scheme and host with no trailing slash, unlike BASE_URL and the bucket base above
     * it, so it is a whole address rather than a prefix for paths. It is a separate literal, so
     * changing it does not update ossBucketBaseUrl.
     */
    public static String ossEndpointUrl = "http://oss-cn-beijing.aliyuncs.com";

    /**
     * A bare name with no scheme or slashes, so it cannot be joined to a root the way the request
     * paths can; it stands as its own value beside the endpoint.
     */
    public static String ossBucketName = "flcc";

    /**
     * Already an absolute URL, and its literal repeats the host held in BASE_URL. Because it is
     * written out in full rather than built from BASE_URL, reassigning BASE_URL leaves this field
     * pointing at the old host.
     */
    public static String appOssTokenUrl = "https://www.api-host.example/fulu/getAppOssToken";
    /*********************** oss上传end ****************/

    /*********************** 提现模块start ****************/
    //查看用户银行卡列表
    public static String getUserBankCardList = "fulu/getUserBankCardList";

    //添加银行卡数据
    public static String addBankCard = "fulu/addBankCard";
    //修改银行卡数据
    public static String updateBankCard = "fulu/updateBankCard";

    //删除数据
    public static String deleteBankCard = "fulu/deleteBankCard";

    //设置默认数据
    public static String setDefaultBankCard = "fulu/setDefaultBankCard";

    //获取用户已经提现列表
    public static String getBankCardCashRecordList = "fulu/getBankCardCashRecordList";

    //用户提现金额
    public static String addBankCardCashRecord = "fulu/addBankCardCashRecord";
    /*********************** 提现模块end ****************/


    /**
     * 福禄圈、福禄印记
     */
    public static String addDynaShare = "fulu/addDynaShare";//分享
    /**
     * Callers reach this field by its exact upper-case name, so renaming it to match the
     * camel-case names around it means updating every reference.
     */
    public static String ADDSHARE = "fulu/addShare";//分享到群组圈
    public static String getFortuneSet = "fulu/getFortuneSet";//福禄设置值
    public static String getSpaceSet = "fulu/getSpaceSet";
    public static String getRatioSet = "fulu/getRatioSet";
    /**
     * Shares its last segment with WECHAT_PAY, which sits under fulu/community/partner instead.
     * The two strings are different paths, so the whole path decides which order request is
     * reached, not the final name alone.
     */
    public static String getWxPayOrder = "fulu/getWxPayOrder";//获取微信统一下单接口
    public static String userTransferMoney = "fulu/userTransferMoney";//用户转账
    public static String getUserAccount = "fulu/getUserAccount";//获取用户福禄币和福禄余额

    //地址接口
    public static final String getCountyList = "fulu/getCountyList";//获取区县市list数据
    /**
     * This group is static final with literal values, which makes its fields compile-time
     * constants. Classes compiled against them copy the text into their own bytecode, so editing
     * one of these values needs every using class to be recompiled. Plain static fields, by
     * contrast, are read at run time.
     */
    public static final String getTownList = "fulu/getTownList";//获取乡镇街道list数据
    public static final String getVillageList = "fulu/getVillageList";//获取村list数据
    /**
     * Unlike the single-level lookups beside it, this path has a nested provinceCity segment
     * between fulu and the action name; all three segments must stay when it is edited.
     */
    public static final String selectProvinceCityGanged = "fulu/provinceCity/selectProvinceCityGanged";

    //关于红包的接口
    public static final String receiveOpenRedEnvelope = "fulu/receiveOpenRedEnvelope";//领取开启的红包
    /**
     * As a compile-time constant, this value can serve as a case label in a switch over a String,
     * which the non-final fields cannot.
     */
    public static final String isHaveOpenRedEnvelope = "fulu/isHaveOpenRedEnvelope";//判断是否有开启的红包

    public static final String getUserYearMonthFileList = "fulu/getUserYearMonthFileList";//获取用户年月归档记录列表
    /**
     * Holds the same text as spaceSeeMoreSecond further down. The two fields are independent, so
     * changing one value leaves the other unchanged, and the two would then lead to different
     * endpoints.
     */
    public static final String spaceSeeMore = "fulu/spaceSeeMore";


    public static final String getUserShareRecordList = "fulu/getUserShareRecordList";//邀请记录接口

    public static final String updateUserPassword = "fulu/updateUserPassword";//修改修改用户登录密码
    public static final String updateUserPayPassword = "fulu/updateUserPayPassword";//设置用户支付密码
    public static final String getUserPayPassword = "fulu/getUserPayPassword";//判断用户是否设置支付密码
    public static final String getUseHelpList = "fulu/getUseHelpList";
    /**
     * A final field directly before a run of plain static ones, so whether reassignment is allowed
     * changes between neighbouring entries of the same feature area.
     */
    public static final String findVillageJiaZuList = "fulu/findVillageJiaZuList"; //附近的家族

    /**
     * Plain static again. Any code can overwrite this path, and the change is seen everywhere,
     * because there is a single copy of a static field per loaded class.
     */
    public static String findJoinJiaZuList = "fulu/findJoinJiaZuList";
    public static String joinJiaZuOperator = "fulu/joinJiaZuOperator";
    public static String applyJoinJiaZu = "fulu/applyJoinJiaZu"; //申请加入家族
    /**
     * A different path from getFamilyCloudDynaList, although the two carry the same description.
     * The string itself decides which request is made, so the field must be chosen by its path
     * text.
     */
    public static String getUserGroupDynaList = "fulu/getUserGroupDynaList";//获取我的家族圈

    //家族圈模块
    public static String getReportType = "fulu/getReportType";//举报类型
    public static String addReportRecord = "fulu/addReportRecord";//添加举报记录
    /**
     * One of several distinct report paths, alongside addReportRecord and
     * addProductionReportRecord. Picking the field picks the server action; this class holds no
     * shared logic for them.
     */
    public static String addDynaReportRecord = "fulu/addDynaReportRecord";//关于家族圈举报模块：举报


    //与活动模块有关的接口
    public static String selectAllJiazuActivityType = "fulu/activity/selectAllJiazuActivityType";//获取所有活动类型
    /**
     * Paths in this activity group add an activity segment after fulu, giving three segments:
     * fulu, activity, then the action name.
     */
    public static String selectAllJiazuActivityGiftType = "fulu/activity/selectAllJiazuActivityGiftType";//获取活动礼物分类(活动礼物挂件)
    public static String selectAllJiazuActivityGiftByTypeId = "fulu/activity/selectAllJiazuActivityGiftByTypeId";//获取礼物挂件下的礼物
    public static String creatJiazuActivity = "fulu/activity/creatJiazuActivity"; //发布的活动
    public static String joinJiazuActivityByUser = "fulu/activity/joinJiazuActivityByUser"; //参加的活动


    /**
     * The static final modifiers return here, so this whole block is inlined into callers at
     * compile time, unlike the activity paths just above.
     */
    public static final String getAmountRechargeList = "fulu/getAmountRechargeList";//查找出充值列表
    public static final String getUserAmountRecord = "fulu/getUserAmountRecord";//查找福禄余额账户流水
    public static final String isCash = "fulu/isCash";//判断是否可以提现
    public static final String getUserFortuneCoinRecord = "fulu/getUserFortuneCoinRecord";//查找福禄币账户流水
    public static final String spaceExchange = "fulu/spaceExchange";//容量兑换
    public static final String moneyExChange = "fulu/moneyExChange";//兑换福禄币
    public static final String getUserSignList = "fulu/getUserSignList";//查看用户的签到列表
    public static final String userSign = "fulu/userSign";//用户签到
    public static final String spaceHomePage = "fulu/spaceHomePage";//我的容量主页

    /**
     * Same text as spaceSeeMore. Both are compile-time constants with identical literals, which
     * Java interns to one String object, so even == between the two fields evaluates to true.
     */
    public static final String spaceSeeMoreSecond = "fulu/spaceSeeMore";//查看空间容量变更详情
    public static final String deleteUploadRecord = "fulu/deleteUploadRecord";
    public static final String getFamilyNumber = "fulu/getFamilyNumber";
    /**
     * Differs from getFamilyNumber only by the New suffix, in both the field name and the path, so
     * the two fields lead to separate endpoints.
     */
    public static final String getFamilyNumberNew = "fulu/getFamilyNumberNew";
    public static final String getFamilyCloudDynaList = "fulu/getFamilyCloudDynaList";      //获取我的家族圈
    public static final String getShowPicList = "fulu/getShowPicList";

    public static final String getJiaZuMsg = "fulu/getJiaZuMsg";  //获取我的家族信息

    public static final String getNoticeInfoList = "fulu/getNoticeInfoList";  //获取平台消息

    //福禄新手红包
    public static final String isHaveNewRedEnvelope = "fulu/isHaveNewRedEnvelope";//判断是否有未打开的红包
    public static final String clickNewRedEnvelope = "fulu/clickNewRedEnvelope";//点击领取新手红包

    public static final String receiveNewRedEnvelope = "fulu/receiveNewRedEnvelope";//校验是否领取
    /**
     * Has no segment between fulu and the action name, unlike the activity-group paths under
     * fulu/activity that appear later.
     */
    public static final String getActivityList = "fulu/getActivityList";


//福禄家园
    public static final String getOpenRedEnvelope = "fulu/getOpenRedEnvelope";
    public static final String getGiveCoin = "fulu/getGiveCoin";
    public static final String clickOpenRedEnvelope = "fulu/clickOpenRedEnvelope";


    //记录地址的省市
    public static final String getProvinceList = "fulu/getProvinceList";//获取省list数据
    /**
     * Separate single-level paths for the province and city levels, distinct from the nested
     * selectProvinceCityGanged path above.
     */
    public static final String getCityList = "fulu/getCityList";//获取市list数据

    //生产模块
    public static String selectProductionById = "fulu/production/selectProductionById";//获得生产详情id
    /**
     * Production paths carry a production segment after fulu, so the full path has three segments.
     */
    public static String selectAllProductionBackGroundByUseridAndTypeId = "fulu/production/selectAllProductionBackGroundByUseridAndTypeId";//获得用户已购买的背景
    public static String selectAllProductionBackGroundType = "fulu/production/selectAllProductionBackGroundType";//获取所有生產背景分類
    public static String buyProductionBackGround = "fulu/production/buyProductionBackGround";//购买生產背景
    //社区背景
    public static String selectAllCommunityBackGroundByUserIdAndTypeId = "fulu/community/selectAllCommunityBackGroundByUserIdAndTypeId";//获得用户已购买的社区背景
    /**
     * The community background paths mirror the production background ones above, but under the
     * community segment; the two sets are separate strings and are not interchangeable.
     */
    public static String selectAllCommunityBackGroundType = "fulu/community/selectAllCommunityBackGroundType";//获取所有社区背景分類
    public static String buyCommunityBackGround = "fulu/community/buyCommunityBackGround";//购买社区背景


    public static String setCommunityBackGroup = "fulu/community/setCommunityBackGroup";


    public static String selectMyProductionOrCollectOrAttention = "fulu/production/selectMyProductionOrCollectOrAttention";//获取我的 生产或收藏夹 type
    public static String delMyProduction = "fulu/production/delMyProduction";//删除我的生产

    /**
     * The gift type and gift-by-type paths here use the production segment, while the similarly
     * named ones under activity differ only in that segment and their final name.
     */
    public static String selectAllProductionGiftType = "fulu/production/selectAllProductionGiftType";//查询出生度分类(生度礼物挂件)
    public static String selectAllProductionGiftByTypeId = "fulu/production/selectAllProductionGiftByTypeId";//获取礼物挂件下的礼物
    public static String getProductionRedBagList = "fulu/production/getProductionRedBagList";//获得红包包
    public static String sendRedBagForProduction = "fulu/production/sendRedBagForProduction";//发送红包
    public static String sendGiftForProduction = "fulu/production/sendGiftForProduction";//发送挂件礼物
    public static String addProductionReportRecord = "fulu/production/addProductionReportRecord";//举报生产

    //社区模块
    public static String creatCommunity = "fulu/community/creatCommunity";//创建社区
    /**
     * Community paths start fulu/community; dropping the middle segment would produce a different
     * path from the one written.
     */
    public static String quitCommunity = "fulu/community/quitCommunity";//退出社区
    public static String selectCommunityByAddress = "fulu/community/selectCommunityByAddress";//按地址查询社区
    public static String updateCommunity = "fulu/community/updateCommunity";//修改社区
    public static String addCommunityVideo = "fulu/community/addCommunityVideo";//添加视频


    public static String isExistCommunity = "fulu/community/isExistCommunity";//查询用户社区是否存在
    public static String selectCommunitySpaceint = "fulu/community/selectCommunitySpaceint";//查询社区空间容量


    public static String selectCommunityVideo = "fulu/community/selectCommunityVideo";//查询社区视频
    public static String communitySumLookNum = "fulu/community/communitySumLookNum";//查询社区累计被看次数
    public static String selectMyAllCommunity = "fulu/community/selectMyAllCommunity";//查询我的所有社区


    public static String selectCommunityTowerNum = "fulu/community/selectCommunityTowerNum";//查询社区组号楼号

    /**
     * Non-final like the rest of this group, so a reassignment elsewhere would change the path for
     * every later request built from this field.
     */
    public static String selectNearCommunityByLongitudeAndLatitude = "fulu/community/selectNearCommunityByLongitudeAndLatitude";//查询附近的社区
    public static String joinJiazuActivityUserInfo = "fulu/activity/joinJiazuActivityUserInfo";//查看活动详情
    public static String updateJiazuActivityInfo = "fulu/activity/updateJiazuActivityInfo";//修改活动内容
    public static String closeJiazuActivity = "fulu/activity/closeJiazuActivity";//关闭活动
    public static String sendGiftForJiaZuActivity = "fulu/activity/sendGiftForJiaZuActivity";//发送挂件礼物
    public static String sendRedBagForJiaZuActivity = "fulu/activity/sendRedBagForJiaZuActivity";//发送红包
    public static String selectSendGiftAndRedBagRecord = "fulu/activity/selectSendGiftAndRedBagRecord";//查询发送礼物和红包记录
    public static String selectMyCreatAllJiaZuActivity = "fulu/activity/selectMyCreatAllJiaZuActivity";//查询我的参加活动和发起的家族活动


    /*社交新模块*/
    public static String selectAllDynaType = "fulu/selectAllDynaType";//获取家族圈分类
    public static String selectDynaTypeNew = "fulu/selectDynaTypeNew";
    public static String getActivityIsExist = "fulu/getActivityIsExist";
    /**
     * Holds the same text as selectAllDynaType a few lines up. Both are non-final, so unlike a
     * pair of final duplicates they can drift apart at run time if either one is reassigned.
     */
    public static String selectAllDynaTypeSecond = "fulu/selectAllDynaType";//获取家族圈分类

    /*社交新模块*/

    /*其他模块*/
    public static String addUserAddressList = "fulu/userAddressList/addUserAddressList";//用户上传通讯录到云
    /**
     * The address-book paths use a camel-case middle segment, userAddressList, which has to match
     * exactly because path comparison is case-sensitive.
     */
    public static String inviteAddressListFriend = "fulu/userAddressList/inviteAddressListFriend";//邀请通讯录的好友
    public static String selectAddressListByUserId = "fulu/userAddressList/selectAddressListByUserId";//获取用户上传的通讯录记录
    public static String baiduToken = "fulu/baiduToken";//拿token
    public static String selectAllJiaZuInfo = "fulu/selectAllJiaZuInfo";//获取我的家族


    public static String selectDynaBackGround = "fulu/selectDynaBackGround";//获取动态背景分类

    public static String selectProductionOneType = "fulu/production/selectProductionOneType";//生度分类
    /**
     * A separate path from selectProductionOneType; the two differ only in their last segment, so
     * they lead to different server actions.
     */
    public static String selectProductionType = "fulu/production/selectProductionType";
    public static String selectProductionTwoTypeByOneId = "fulu/production/selectProductionTwoTypeByOneId";//二级类型
    public static String creatProduction = "fulu/production/creatProduction";//发布生产
    public static String addOrDelCollect = "fulu/production/addOrDelCollect";//收藏生产
    public static String addProductionComment = "fulu/production/addProductionComment";//添加生产评论
    public static String getProductionCommentList = "fulu/production/getProductionCommentList";//获取生产评论记录
    public static String addOrDelAttention = "fulu/production/addOrDelAttention";//关注生产
    public static String addOrDelPraiseProduction = "fulu/production/addOrDelPraiseProduction";//点赞生产

    //修史模块
    public static String selectHistoryByCommunityId = "fulu/community/selectHistoryByCommunityId";//获得历史
    /**
     * The history-editing paths live under the community segment, while the development-history
     * pair just below switches to a jiazu segment.
     */
    public static String updateHistoryDetails = "fulu/community/updateHistoryDetails";//修改或重大故事
    public static String updateHistoryCatalog = "fulu/community/updateHistoryCatalog";//随记
    public static String addHistoryDetailsFeaturesOrEvent = "fulu/community/addHistoryDetailsFeaturesOrEvent";// 特色或故事之新增或修改
    public static String selectCommunityJiazuDetails = "fulu/community/selectCommunityJiazuDetails";// 查询支族（分）信息
    /**
     * Starts a jiazu segment, a third module name after fulu alongside community and production.
     */
    public static String selectJiazuDevelopHistory = "fulu/jiazu/selectJiazuDevelopHistory";//查询家族发展历程
    public static String updateJiazuDevelopHistory = "fulu/jiazu/updateJiazuDevelopHistory";//修改家族发展历程

    //修史模块背景
    public static String selectAllCommunityHistoryCoverBackground = "fulu/community/selectAllCommunityHistoryCoverBackground";//获所有所有封面背景根据用户id
    public static String selectAllCommunityHistoryContentBackground = "fulu/community/selectAllCommunityHistoryContentBackground";//获得用户所有内容背景根据用户id
    public static String setCommunityHistoryCoverBackGround = "fulu/community/setCommunityHistoryCoverBackGround";//设置封面背景
    public static String setCommunityHistoryContentBackGround = "fulu/community/setCommunityHistoryContentBackGround";//设置内容背景根据用户id

    /**
     * Kept apart from the user-operation paths in the later group, though both sit under
     * fulu/community.
     */
    public static String disposeUserOperationCommunityApply = "fulu/community/disposeUserOperationCommunityApply";//处理用户代运营社区申请

    //查询空间大小设置
    public static String selectCommunitySpaceSetList = "fulu/community/selectCommunitySpaceSetList";//查询社区空间大小列表
    /**
     * Pairs with selectCommunitySpaceSetList above it: one path lists the options and the other
     * buys one, and both share the community segment.
     */
    public static String buyCommunitySpace = "fulu/community/buyCommunitySpace";//购买社区空间

    //设置社区历史修改权
    public static String setCommunityHistoryEditor = "fulu/community/setCommunityHistoryEditor";//设置社区历史修改权限值


    //活动模块
    public static String creatUserEveryDayLuckyNumber = "fulu/activity/creatUserEveryDayLuckyNumber";//新增用户每日幸运号码（抽签）
    /**
     * The lucky-number and prize paths all sit under fulu/activity, so they share one prefix but
     * end in different action names.
     */
    public static String selectAllNewActivity = "fulu/activity/selectAllNewActivity";//查询所有最新的活动红包
    public static String selectTodayLuckyNum = "fulu/activity/selectTodayLuckyNum";//查询今日幸运号码
    public static String selectGetPrizeMonthDayByIsLucky = "fulu/activity/selectGetPrizeMonthDayByIsLucky";//查询获奖日期
    public static String selectEveryMonthGetPrizeUser = "fulu/activity/selectEveryMonthGetPrizeUser";//每月奖号获奖用户
    public static String selectEveryDayRepetitionLuckyNum = "fulu/activity/selectEveryDayRepetitionLuckyNum";//每日幸运号码重复查询
    public static String selectGetPrizeDayUserByIsLucky = "fulu/activity/selectGetPrizeDayUserByIsLucky";//查询日期用户中奖
    public static String userGetPrizeAddAddressByHundredDaySendPhone = "fulu/activity/userGetPrizeAddAddressByHundredDaySendPhone";//填写在梯获奖者收货地址

    //活动红包
    public static String getUserConnumityDynaList = "fulu/getUserConnumityDynaList";
    /**
     * Sits under fulu/activity, while the other path in this group is directly under fulu, so the
     * same group mixes two prefixes.
     */
    public static String selectUserOpenRedEnvelopeSumMoney = "fulu/activity/selectUserOpenRedEnvelopeSumMoney";
    //社区圈
    public static String addUserLoginCommunity = "fulu/community/addUserLoginCommunity";//登录加入社区圈，添加记录
    public static String selectCommunityLead = "fulu/community/selectCommunityLead";//查询用户是否是社区管理员和引导员
    public static String selectUserAddAllCommunityGroup = "fulu/community/selectUserAddAllCommunityGroup";//查询用户所有加入的社区
    public static String selectAllCommunityUserByCommunityId = "fulu/community/selectAllCommunityUserByCommunityId";//查询社区所有成员
    public static String selectUserOperationCommunityList = "fulu/community/selectUserOperationCommunityList";//查询用户申请的代运营列表
    public static String userOperationCommunity = "fulu/community/userOperationCommunity";//申请代运营社区
    public static String adminDissolveHouse = "fulu/community/adminDissolveHouse";//管理员解散号
    public static String adminCreatHouse = "fulu/community/adminCreatHouse";//管理员创建号
    public static String selectAllCommunityUser = "fulu/community/selectAllCommunityUser";//查询所有班子用户和落选者
    public static String selectAllCommunityOrganization = "fulu/community/selectAllCommunityOrganization";//查询组织与职务
    public static String setCommunityAdmin = "fulu/community/setCommunityAdmin";//设置社区管理员
    public static String setCommunityPosition = "fulu/community/setCommunityPosition";//设置社区职务
    public static String selectAllHouseMemberByHouseId = "fulu/community/selectAllHouseMemberByHouseId";//查询号成员
    public static String selectHouseByGroupId = "fulu/community/selectHouseByGroupId";//查询组所有号
    public static String selectScatteredUserByGroupId = "fulu/community/selectScatteredUserByGroupId";//查询散户用户


    /**
     * Continues the fulu/community prefix; the video path here pairs with addCommunityVideo and
     * selectCommunityVideo, which sit earlier in the file.
     */
    public static String delCommunityVideo = "fulu/community/delCommunityVideo";//删除社区视频
    public static String selectCommunityDevelopHistory = "fulu/community/selectCommunityDevelopHistory";//查询社区历程
    public static String updateCommunityDevelopHistory = "fulu/community/updateCommunityDevelopHistory";//修改历程大事件
    public static String addCommunityCelebrity = "fulu/community/addCommunityCelebrity";//添加名人
    public static String selectAllCelebrityByCommunityId = "fulu/community/selectAllCelebrityByCommunityId";//查询所有名人
    public static String selectMySumContribution = "fulu/community/selectMySumContribution";//查询我的累计贡献
    public static String selectMyContributionByCommunityId = "fulu/community/selectMyContributionByCommunityId";//查询我的社区账户
    public static String selectCommunityAccount = "fulu/community/selectCommunityAccount";//查询社区账户
    public static String userContributionMoney = "fulu/community/userContributionMoney";//用户贡献余额
    public static String userContributionFortune = "fulu/community/userContributionFortune";//用户贡献福禄
    public static String selectContributionConfig = "fulu/community/selectContributionConfig";//查询换算比例
    public static String selectHistoryDetailsByCatalog = "fulu/community/selectHistoryDetailsByCatalog";//查询随记详情
    /**
     * Uses the jiazu segment, although it sits among community paths; the segment in the string,
     * not its position in the class, decides where the request goes.
     */
    public static String getJiazuSpace = "fulu/jiazu/getJiazuSpace";//查询家族容量
    public static String getCommunityHotCity = "fulu/community/getCommunityHotCity";//查询热门城市
    public static String getAddressFindCommunityList = "fulu/community/getAddressFindCommunityList";//查询所有社区
    public static String creatCommunityNotification = "fulu/community/creatCommunityNotification";//新增社区通告
    public static String getCommunityNotificationList = "fulu/community/getCommunityNotificationList";//查询社区通告列表
    public static String addLookNum = "fulu/community/addLookNum";//添加查看次数

    //新增授权
    public static String creatUserAuthorization = "fulu/userAuthorization/creatUserAuthorization";//新增授权
    /**
     * Authorization paths repeat userAuthorization both as the module segment and inside each
     * action name.
     */
    public static String updateUserAuthorization = "fulu/userAuthorization/updateUserAuthorization";//修改授权内容
    public static String getUserAllAuthorizationRecord = "fulu/userAuthorization/getUserAllAuthorizationRecord";//查询用户所有授权记录
    public static String relieveUserAuthorization = "fulu/userAuthorization/relieveUserAuthorization";//解除授权
    public static String delUserAuthorization = "fulu/userAuthorization/delUserAuthorization";//删除授权
    public static String getAuthorizationByUserId = "fulu/userAuthorization/getAuthorizationByUserId";//查询用户获得的授权
    public static String getUserAllowAuthorizationUserList = "fulu/userAuthorization/getUserAllowAuthorizationUserList";//查询允许授权的用户
    /**
     * The group switches back to the community segment here, though these lines sit under the
     * authorization heading.
     */
    public static String delCommunityNotification = "fulu/community/delCommunityNotification";//删除社区通告
    public static String removeCommunityAdmin = "fulu/community/removeCommunityAdmin";//移除减去管理员
    public static String removeCommmunityMemberGroupNumOrTowerNum = "fulu/community/removeCommmunityMemberGroupNumOrTowerNum";//踢出号成员

    //空间容量转换

    public static String getUserSpaceReplaceUpgradeRecordById = "fulu/userSpaceReplaceUpgrade/getUserSpaceReplaceUpgradeRecordById";//获取容量兑换最新的申请记录
    /**
     * The module segment userSpaceReplaceUpgrade reappears as the full action name in
     * userSpaceReplaceUpgrade two lines down.
     */
    public static String creatUserSpaceReplaceUpgradeRecord = "fulu/userSpaceReplaceUpgrade/creatUserSpaceReplaceUpgradeRecord";//新增兑换记录
    public static String userSpaceReplaceUpgrade = "fulu/userSpaceReplaceUpgrade/userSpaceReplaceUpgrade";//用户容量升级


    /**
     * Written as final static rather than static final. Java treats modifier order as
     * insignificant, so these fields behave exactly like the static final ones above.
     */
    public final static String getAllCommunityGroupByCommunityId = "fulu/community/getAllCommunityGroupByCommunityId";//获取社区所有组
    public final static String getAllCommunityAdminUserId = "fulu/community/getAllCommunityAdminUserId";//获取社区所有管理员
    /**
     * Vote paths have four segments (fulu, community, vote, action), one more than the plain
     * community paths.
     */
    public final static String getCommunityVote = "fulu/community/vote/getCommunityVote";//获取社区投票列表
    /**
     * A non-final field amid final ones, so it alone in this run can be reassigned, and it is read
     * at run time rather than inlined.
     */
    public static String getCommunityAdminTypeByTypeAndUpId = "fulu/community/getCommunityAdminTypeByTypeAndUpId";//查询组织和职务
    public final static String getCommunityVoteUser = "fulu/community/vote/getCommunityVoteUser";//获取候选人列表
    public static String creatCommunityVote = "fulu/community/vote/creatCommunityVote";//创建投票
    public final static String creatUserVote = "fulu/community/vote/creatUserVote";//用户投票
    public static String selectHappinessUserRanking = "fulu/activity/selectHappinessUserRanking";//查询社区排名
    public static String selectHappinessActivityPeriodsNumOpenPrizeResult = "fulu/activity/selectHappinessActivityPeriodsNumOpenPrizeResult";//期号获奖结果
    public static String registerUserNumReachRecord = "fulu/activity/registerUserNumReachRecord";//社区注册聚合提示记录
    public static String userGiveUpGetPrize = "fulu/activity/userGiveUpGetPrize";//用户放弃领取奖
    public static String selectAllUserDynaMood = "fulu/dyna/selectAllUserDynaMood";//查询动态心情
    public static String selectUserGetPrizeRecord = "fulu/activity/selectUserGetPrizeRecord";//获取幸福中国奖金详情

    /**
     * Starts with a capital letter in both the field name and the path; the path must keep that
     * case to match.
     */
    public final static String HappinessUserGetPrize = "fulu/activity/HappinessUserGetPrize";//用戶領取獎金

    /**
     * Uses a group segment, shared only with the buyGroupUserNum, selectGroupUserNum and
     * selectGroupSurplusAddibleUserNum paths.
     */
    public static String getGroupUserNumAndMonryRatio = "fulu/group/getGroupUserNumAndMonryRatio";//查询组分号人数设置

    public static String buyGroupUserNum = "fulu/group/buyGroupUserNum";//分号购买
    public static String selectGroupUserNum = "fulu/group/selectGroupUserNum";//查询组分号人数

    /**
     * Opens a run of final paths under the jiazuPedigree segment.
     */
    public final static String getJiazuPedigree = "fulu/jiazuPedigree/getJiazuPedigree";
    //查询所有家族谱封面背景根据用户id
    public final static String selectAllJiazuPedigreeCoverBackground = "fulu/jiazuPedigree/selectAllJiazuPedigreeCoverBackground";
    //获得用户所有内容背景根据用户id
    public final static String selectAllJiazuPedigreeContentBackground = "fulu/jiazuPedigree/selectAllJiazuPedigreeContentBackground";
    //设置封面背景
    public final static String setJiazuPedigreeCoverBackGround = "fulu/jiazuPedigree/setJiazuPedigreeCoverBackGround";
    //设置内容背景根据用户id
    public final static String setJiazuPedigreeContentBackGround = "fulu/jiazuPedigree/setJiazuPedigreeContentBackGround";
    public final static String setJiazuPedigreeEditor = "fulu/jiazuPedigree/setJiazuPedigreeEditor";
    public final static String updateJiazuPedigree = "fulu/jiazuPedigree/updateJiazuPedigree";
    public final static String selectJiazuPedigreeDetailsByCatalog = "fulu/jiazuPedigree/selectJiazuPedigreeDetailsByCatalog";
    public final static String updateJiazuPedigreeDetails = "fulu/jiazuPedigree/updateJiazuPedigreeDetails";
    //家族谱特色或故事之新增或修改
    public final static String addPedigreeFeaturesOrEvent = "fulu/jiazuPedigree/addHistoryDetailsFeaturesOrEvent";
    //家族谱新增名人
    public final static String addJiazuPedigreeCelebrities = "fulu/jiazuPedigree/addJiazuPedigreeCelebrities";
    //家族谱修改名人
    public final static String updateJiazuPedigreeCelebrities = "fulu/jiazuPedigree/updateJiazuPedigreeCelebrities";

    public static String selectDynaTypeAndPhoto = "fulu/selectDynaTypeAndPhoto";//获取动态类型和图片
    public static String getCommunityContributionRank = "fulu/community/getCommunityContributionRank";//查询社区贡献排名
    public static String buyJiazuSpace = "fulu/jiazu/buyJiazuSpace";//购买容量
    public static String selectJiazuSpaceSetList = "fulu/jiazu/selectJiazuSpaceSetList";//查询容量分类
    public static String addJiazuSpaceRecord = "fulu/jiazu/addJiazuSpaceRecord";//容量转换
    /**
     * The first path written with a leading slash. Plain concatenation with BASE_URL, which ends
     * in a slash, would put two slashes after the host. URI reference resolution would instead
     * replace any path in the root. The result depends on how each caller joins the two.
     */
    public static String updateUserStatusAlt = "/fulu/community/user/updateUserStatus";
    /**
     * Same text as updateUserStatusAlt and updateUserStatus; these are three separate non-final
     * fields, so each one can be reassigned on its own.
     */
    public static String updateUserStatusAltSecond = "/fulu/community/user/updateUserStatus";
    public static String getCommunityMemberIllegalRecordByCommunityId = "/fulu/community/user/getCommunityMemberIllegalRecordByCommunityId";
    public static String updateCommunityMemberIllegalRecord = "/fulu/community/user/updateCommunityMemberIllegalRecord";
    public static String creatCommunityMemberIllegalRecord = "/fulu/community/user/creatCommunityMemberIllegalRecord";
    public static String getAllCommunityMemberIllegalRemake = "/fulu/community/user/getAllCommunityMemberIllegalRemake";
    public static String countCommunityUserNum = "/fulu/community/countCommunityUserNum";
    public static String selectCommunityUser = "/fulu/community/selectCommunityUser";
    /**
     * Vote and partner paths in this stretch drop the leading slash again, so the prefix style
     * changes from line to line within this block.
     */
    public final static String getCommunityVoteNumDetail = "fulu/community/vote/getCommunityVoteNumDetail";
    public final static String getCommunityVoteUserList = "fulu/community/vote/getCommunityVoteUserList";
    public final static String getAllCommunityVoteCancellation = "fulu/community/vote/getAllCommunityVoteCancellation";
    public final static String cancellationCommunityVote = "fulu/community/vote/cancellationCommunityVote";
    public final static String finishCommunityVote = "fulu/community/vote/finishCommunityVote";
    public static String updateCommunityVote = "fulu/community/vote/updateCommunityVote";
    public static String finishCommunityVoteChangeOrganization = "fulu/community/vote/finishCommunityVoteChangeOrganization";
    /**
     * Partner paths put a partner segment after community, giving four segments in all.
     */
    public final static String getCommunityPartnerDetail = "fulu/community/partner/getCommunityPartnerDetail";
    public final static String selectCommunityPartnerUserAccountRecord = "fulu/community/partner/selectCommunityPartnerUserAccountRecord";
    public final static String selectCommunityPartnerUserOfPrizeUser = "fulu/community/partner/selectCommunityPartnerUserOfPrizeUser";
    public static String creatCommunityPartnerUser = "fulu/community/partner/creatCommunityPartnerUser";
    /**
     * Ends in the same action name as getWxPayOrder but sits under the partner prefix, so the two
     * fields reach different order endpoints.
     */
    public static String WECHAT_PAY = "fulu/community/partner/getWxPayOrder";//合伙人微信支付下单
    public static String creatCommunityPartnerUserAccountWithdrawRecord = "fulu/community/partner/creatCommunityPartnerUserAccountWithdrawRecord";
    public final static String selectCommunityPartnerSet = "fulu/community/partner/selectCommunityPartnerSet";
    /**
     * City-partner paths use their own cityPartner segment directly under fulu, and they are
     * written with a leading slash, unlike the partner paths just above.
     */
    public final static String getCityPartnerDetails = "/fulu/cityPartner/getCityPartnerDetails";
    public static String creatCityPartnerByUserId = "/fulu/cityPartner/creatCityPartnerByUserId";
    public final static String selectCityPartnerInviteCommunityPartner = "/fulu/cityPartner/selectCityPartnerInviteCommunityPartner";
    public static String creatCityPartnerUserAccountWithdrawRecord = "/fulu/cityPartner/creatCityPartnerUserAccountWithdrawRecord";
    public final static String selectCityPartnerUserAccountRecord = "/fulu/cityPartner/selectCityPartnerUserAccountRecord";
    //查询预约社区
    public final static String selectCityPartnerBookedCommunity = "/fulu/cityPartner/selectCityPartnerBookedCommunity";
    //新增预约社区记录
    public final static String creatCityPartnerBookedCommunityRecord = "/fulu/cityPartner/creatCityPartnerBookedCommunityRecord";
    public final static String selectCityPartnerSet = "/fulu/cityPartner/selectCityPartnerSet";
    /**
     * Slash-prefixed like the city-partner paths, although it belongs to the community segment.
     */
    public static String updateCommunityMemberHouseNum = "/fulu/community/updateCommunityMemberHouseNum";
    public static String revocationCommunity = "/fulu/community/revocationCommunity";
    public static String getReplaceVoteUser = "/fulu/community/vote/getReplaceVoteUser";
    public static String getPartyMemberByCommunityId = "/fulu/community/user/getPartyMemberByCommunityId";
    /**
     * The third field holding this exact text, after updateUserStatusAlt and
     * updateUserStatusAltSecond.
     */
    public static String updateUserStatus = "/fulu/community/user/updateUserStatus";
    public final static String fortuneTreeAddUserDyna = "fulu/fortuneTreeAddUserDyna";//福禄树添加动态
    public final static String fortuneCloudAddUserDyna = "fulu/fortuneCloudAddUserDyna";//福禄云添加动态
    /**
     * The path keeps an upper-case R in RedPoint, which must match exactly.
     */
    public static String redPoint = "fulu/RedPoint";//获取红点
    public static String addUserCtimepointRecord = "fulu/addUserCtimepointRecord";//添加时间点记录
    public final static String selectGroupSurplusAddibleUserNum = "fulu/group/selectGroupSurplusAddibleUserNum";//查询群组剩余可加人数
    public static String isHaveUserJoinJiaZu = "fulu/isHaveUserJoinJiaZu";//判断用户是有加入家族
    public final static String userUploadRecord = "fulu/userUploadRecord";//云数据主页
    public final static String getNewUserDynaList = "fulu/getNewUserDynaList";//获取最新用户动态列表
    /**
     * Uses a user segment directly under fulu, different from the fulu/community/user paths above,
     * so the two families are not interchangeable.
     */
    public static String realName = "fulu/user/realName";//实名认证

}
