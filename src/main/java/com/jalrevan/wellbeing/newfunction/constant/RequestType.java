package com.jalrevan.wellbeing.newfunction.constant;

/**
 * Tags that identify which kind of request a call belongs to. The enum has no fields or methods.
 * Declaration order sets ordinal() and the order of values(), so inserting a constant in the
 * middle shifts every later ordinal. Comments here sit sometimes above and sometimes below the
 * constant they describe.
 */
public enum RequestType {

    NEW_FULUHOME_FULUBOOK,
    //福禄家园福禄家书

    NEW_FULUHOME_FULUCLOUND,
    //福禄家园福禄云

    FAMILYYUN_LIST,
    //家族云  接口

    GROUPCIRCLE_LIST,
    //家族圈接口

    GET_SHENG,//获取多级联动中省

    GET_SHI,//获取多级联动中市

    GET_QU,//获取多级联动中区

    GET_XIANGZHEN,//获取多级联动中乡镇

    GET_CUN,//获取多级联动中村

    FIND_VILLAGELIST,//附近的村列表

    GET_FAMILY_TYPES,
    //家族类型


    CREATE_PROGRAM,
    //创建家族树

    HANDOUT_ENVELOPES,
    //发放红包接口的封装

    GET_FAMILY_PRAGRAM,
    //家族树请求历史数据

    GET_THINGGIFT,
    //物品礼物类型接口

    GET_REDPAVKETGIFT,
    //红包礼物类型接口

    GET_PROGRAMDETAILINFO,
    //通过家族树id获取家族树详细信息

    GET_FAMILYLIST,
    //查询家族列表

    GET_FRIENDLIST,
    //查询好友列表

    GET_GROUPLIST,
    //查询群列表

    GET_GIFTTYPE,
    //获取礼物挂件分类（表情，物品）

    GET_GIFTBYTYPRID,
    //通过挂件类别ID获取礼物

    GET_BANNER,
    /**
     * The comment below describes this constant. GET_BANNER just above has none of its own.
     */
    GET_NOTICES,
    //获取平台消息

    GET_DYNA_TYPE,//查询所有家族圈类型的集合

    ADD_USERMAILLIST,
    GET_USERMAILLIST,
    //上传通讯录

    SELECT_JIAZULIST,
    //家谱分类查询

    SELECT_NEARBYFAMILY,
    //查询附近族人

    GET_OPUSBG_LIST_BY_TYPEID,//获取家族书籍背景（分类）

//    获取作品动态列表
    GET_OPUSDYNA_LIST,

    BUY_OPUSBG,
    //购买动态背景

    GET_REDPOINT,
    //二级首页小红点

    ADD_REDPOINT,

    GET_MYCONTRIBUTIONS,
    //获得我的贡献
    GET_CONTRIBUTIONCALUES_LIST,
    //贡献分值计算列表
    GO_CONTRIBUTION,
    //去贡献
    ADD_CELEBRITIES,
    //添加名人

    CREATE_VILLAGECOMMUNITY,
    /**
     * Constant names are used as spelled, e.g. VOMMUNITY and HUOSEHOLD. Renaming one changes the
     * string from name() and the string accepted by valueOf().
     */
    GET_VILLAGEVOMMUNITY_VIDEOS,
    GET_VILLAGECOMMUNITYS,
    GET_NEARVILLAGEVOMMUNITY_OFLOCATION,
    ADD_HUOSEHOLD,
    GET_VILLAGE_ALLMEMBERS,
    GET_VILLAGE_RECONGNIZE_STRUCTURE,
    GET_VILLAGEVOMMUNITY_DEVELOPHISTORY,
    UPDATE_VILLAGEVOMMUNITY_DEVELOPHISTORY,
    GET_MEMBERS_OF_HUOSE,
    GET_VILLAGE_GROUPS,
    GET_VILLAGE_HEAD,
    GET_VILLAGE_CELEBRETIES,
    CONTRIBUTION_MONEY,
    CONTRIBUTION_FORTUNE,
    GET_CONTRIBUTION_CONFIG,
    UPDATE_BOOK,
    SET_COVERBG,
    GET_HISTORY_BG,
    //代运营
    OPERATE_COMMUNITY_APPLY,
    //获取所有组的号数
    GET_TOWERNUM_OF_COMMUNITYGROUP,

    //查询社区空间
    GET_SPACE_OF_COMMUNITY,


    //活动
    GET_EVERYDAY_LUCKYNUMBER,//查询每日幸运号码

    GET_PRIZE_DAYUSERBY_ISLUCKY,//查询日期中奖用户


    //社区页面
    LOGIN_COMMUNITY,

    GET_PROGRAM_NEWLIST,
    //获取最近族群对象集合
    GET_PROGRAM_LIST,
    //获取方案对象集合

    //活动
    SELECT_USEROPENENVELOP_MONEY,
    //返回中红包的账户金额
    //社区方案

    SELECT_COMMUNITYACCOUNT,
    //查询社区账户

    //获取社区进入的动态列表
    GET_DYNAS,
    //附近的社区
    SELECT_NEARBY_COMMUNITY,

    //公告
    GET_COMMUNITY_NOTICE,//获得公告
    ADD_COMMUNITY_NOTICE,//新增公告
    ADD_USER_GRANT,//添加用户授权
    GET_CAN_GRANT_USERS,


    //取消授权
    CANCLE_GRANT,
    //转让管理员
    CHANGE_MANAGER,
    //转让组员
    CHANGE_GROUP,
    //获取体会详情
    GET_AGENT_ORDERINFO,
    //去支付体会详情
    GOTOPAY_AGENT_ORDERINFO,
    //创建代理订单
    CREATE_AGENT_ORDER,
    //查询社区所有组
    GET_COMMUNITY_ALLGROUP,
    //查询社区管理员
    GET_ADMIN,
    GET_COMMUNITY_VOTELIST,
    ADD_VOTE,
    //投票作废
    VOTE_TOVOID,
    //候选人列表
    GET_CANDIDATE_LIST,
    GOTO_VOTE,
    //获取作废投票
    GET_VOTE_TO_VOID,
    //获取投票职位类型
    GET_VOTE_POSITION_TYPE,
    //获取投票人
    GET_VOTES_MEMBERS,
    //结束投票
    END_VOTE,
    /**
     * A separate constant from END_VOTE. The two never compare equal, so each switch or lookup
     * must handle them separately.
     */
    FINISH_VOTE,

    //获取家书
    GET_FAMILY_BOOK,

    //图片上传
    UPLOAD_FILE,

    GET_FCOMMUNITY_BOOK,//社区家书


    //微信支付请求
    PAY_OF_WECHAT,
    //支付宝支付请求
    PAY_OF_ALIPAY,
    //查询代理信息
    GET_PARTNER_INFO,

    //查询开发人员邀请得代理
    GET_INVITATION_PARTNER_LIST,
    //激活代理
    CREATE_PARTNER,
    //渠道预览
    GET_PREDICT_JOININ_PEOPLE,

    //查询用户贡献排行

    GET_CONTRUBUTION_RANK_LIST,
    GET_COMMUNITY_SPACEINT,

    //市级代理
    CREATE_CITY_PARTNER,
    //预约记录
    BOOKED_RECORD,
    //添加户数
    UPDATE_HOUSE_NUMBER,

    //第二次修改用户位置信息
    UP_USERINFO,

    //撤销社区
    CANCLE_COMMUNITY,


    //查询社区党员
    GET_VILLAGE_PARTY_MEMBER,
    //修改党员班子
    UPDATE_PARTY_MEMBER,

    //更新违规记录
    UPDATE_BREAKING_THE_LAW,

    //统计社区人数
    STARISTIC_COMMUNITY_MEMBERS,

    //常用地址热门地址搜索

    GET_HOTCITY,

}
