package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the backend stand-in: works ("production": types, backgrounds, publishing, lists, praise,
 * collect, follow, comments, gifts and red envelopes), family activities (create, edit, close, lists,
 * sign-up, gifts and red envelopes, their records) and the platform's campaigns, shipped (the campaign lists,
 * the coin campaign's bonus on exchanges, the happiest-people ranking, lucky numbers and prizes).
 * Coins and money move only through {@link Users}.
 */
public final class OpusRoutes {

    /** The stand-in's catalogue: work types, backgrounds, gifts, family-activity types. */
    static final String[] OPUS_TYPES_ONE = {"诗词", "散文", "家训"};
    static final String[] OPUS_TYPES_TWO = {"原创", "转载"};
    static final String[] BG_TYPES = {"素雅", "喜庆"};
    /** Backgrounds: type id, price in coins (0 free). */
    static final int[][] BACKGROUNDS = {{1, 0}, {1, 50}, {2, 0}, {2, 100}};
    static final String[] GIFT_TYPES = {"鲜花", "礼品"};
    /** Gifts: type id, name, price in coins. */
    static final Object[][] GIFTS = {{1, "玫瑰", 10}, {1, "百合", 20}, {2, "蛋糕", 50}, {2, "寿桃", 100}};
    static final String[] ACT_TYPES = {"聚会", "祭祖", "婚礼", "寿宴"};
    static final List<String> REWARD_AMOUNTS = Arrays.asList("1", "5", "10", "20");
    /** Each envelope a red-envelope campaign gives, in yuan. */
    static final double ENVELOPE_AMOUNT = 1.88;
    /** The coin campaign gives this share of the coins bought on an exchange made from it. */
    static final double COIN_BONUS_RATE = 0.1;

    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Map<Integer, Map<String, Object>> OPUS = new LinkedHashMap<>();
    private static final List<Map<String, Object>> COMMENTS = new ArrayList<>();
    /** userId to the works praised, collected, the authors followed, the backgrounds bought. */
    private static final Map<Integer, Set<Integer>> PRAISED = new LinkedHashMap<>(), COLLECTED = new LinkedHashMap<>(),
            FOLLOWED = new LinkedHashMap<>(), BOUGHT = new LinkedHashMap<>();
    private static final Map<Integer, Map<String, Object>> ACTS = new LinkedHashMap<>();
    /** The platform's campaigns (getActivityList) and newer campaigns (selectAllNewActivity). */
    private static final List<Map<String, Object>> CAMPAIGNS = new ArrayList<>(), NEW_CAMPAIGNS = new ArrayList<>();
    private static final List<Map<String, Object>> COIN_GIFTS = new ArrayList<>();
    /** The happiest-people periods opened: activityId, periodsNum, userNum reached, ctime, expirationDate. */
    private static final List<Map<String, Object>> PERIODS = new ArrayList<>();
    /** The happiest-people campaign's periods, and its prize tiers: the last ranking of each tier and its gift. */
    static final int HAPPY_PERIODS = 5;
    static final Object[][] HAPPY_TIERS = {{1, "汽车"}, {3, "幸福大礼"}, {10, "话费"}};
    private static final List<Map<String, Object>> PRIZES = new ArrayList<>();
    /** The lottery's draws, and each campaign's lucky number of a day ("activityId/yyyy-MM-dd"). */
    private static final List<Map<String, Object>> DRAWS = new ArrayList<>();
    private static final Map<String, String> LUCKY = new LinkedHashMap<>();
    /** Where the lottery's numbers come from; a test may seed it. */
    public static java.util.Random lottery = new java.util.Random();

    /**
     * The platform's campaigns, which no screen creates: one running of each kind the campaign list and the home page
     * show (red envelopes, coins, the lucky-number lottery, the happiest people), and the city-partner recruitment
     * (its fees are PartnerRoutes').
     */
    public static final int ENVELOPES = campaign(1, 2, "拆红包", "邀请好友拆红包"),
            COINS = campaign(2, 2, "兑换送福禄币", "活动期间兑换福禄币赠送一成"),
            LUCKY_NUMBERS = newCampaign(3, 2, "幸运号送话费", "每日抽取幸运号"),
            HAPPIEST = happiestCampaign("最开心的人", 3),
            CITY_PARTNERS = newCampaign(5, 2, "城市合伙人招募", PartnerRoutes.CITY_RULE);

    private OpusRoutes() {
    }

    /** The works published (their author and ctime), for the home page's red point. */
    static List<Map<String, Object>> works() {
        synchronized (OPUS) {
            return new ArrayList<>(OPUS.values());
        }
    }

    public static void register(BackendServer server) {
        registerOpus(server);
        registerFamilyActivities(server);
        registerCampaigns(server);
        registerLottery(server);
    }

    // ---- works ----

    private static void registerOpus(BackendServer server) {
        server.route("fulu/production/selectProductionOneType", r -> ok(types(OPUS_TYPES_ONE, "nameOne", 0)));
        server.route("fulu/production/selectProductionTwoTypeByOneId", r -> ok(types(OPUS_TYPES_TWO, "nameTwo", 0)));
        server.route("fulu/production/selectProductionType", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("one", types(OPUS_TYPES_ONE, "nameOne", 1));
            data.put("two", types(OPUS_TYPES_TWO, "nameOne", 2));
            return ok(data);
        });
        server.route("fulu/production/selectAllProductionBackGroundType", r -> {
            List<Map<String, Object>> out = types(BG_TYPES, "typeName", 0);
            return ok(out);
        });
        server.route("fulu/production/selectAllProductionBackGroundByUseridAndTypeId", r -> {
            int type = num(r.get("typeId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < BACKGROUNDS.length; i++) {
                if (BACKGROUNDS[i][0] == type) {
                    out.add(map("id", i + 1, "isFree", BACKGROUNDS[i][1] == 0 ? 1 : 2,
                            "isbuy", set(BOUGHT, num(r.get("userId"))).contains(i + 1) ? 1 : 2,
                            "backGroundPrice", (float) BACKGROUNDS[i][1], "backGroundImg", ObjectStore.ship("bg/" + (i + 1) + ".png")));
                }
            }
            return ok(out);
        });
        server.route("fulu/production/buyProductionBackGround", r -> {
            Users.User u = Users.byId(r.get("userId"));
            int id = num(r.get("groundId"));
            if (u == null || id < 1 || id > BACKGROUNDS.length) {
                return fail("背景不存在");
            }
            synchronized (u) {
                if (set(BOUGHT, u.userId).contains(id)) {
                    return fail("已购买该背景");
                }
                if (BACKGROUNDS[id - 1][1] > u.coins()) {
                    return fail("福禄币余额不足");
                }
                if (BACKGROUNDS[id - 1][1] > 0) {
                    u.changeCoins(BACKGROUNDS[id - 1][1], false, 9, "购买作品背景");
                }
                set(BOUGHT, u.userId).add(id);
            }
            return ok("购买成功");
        });
        server.route("fulu/production/creatProduction", r -> {
            JsonObject in = JsonParser.parseString(r.get("gsonStr")).getAsJsonObject();
            Users.User u = Users.byId(str(in, "userId"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (str(in, "title").isEmpty() || str(in, "typeOneId").isEmpty() || str(in, "typeTwoId").isEmpty()) {
                return fail("请填写标题并选择分类");
            }
            int id = nextId.getAndIncrement();
            synchronized (OPUS) {
                OPUS.put(id, map("id", id, "userId", u.userId, "userName", u.text("userName"), "nickName", u.text("userName"),
                        "userPhoto", u.text("userPhoto"), "title", str(in, "title"), "content", str(in, "content"),
                        "backGroundId", num(str(in, "backGroundId")), "backGroundImg", str(in, "backGroundImg"),
                        "typeOneId", num(str(in, "typeOneId")), "typeTwoId", num(str(in, "typeTwoId")),
                        "lookNum", 0, "isdel", 0, "isjubao", 0, "ctime", Users.now()));
            }
            return ok(String.valueOf(id), "发布成功");
        });
        server.route("fulu/production/selectMyProductionOrCollectOrAttention", OpusRoutes::opusList);
        server.route("fulu/production/selectProductionById", r -> {
            Map<String, Object> o = OPUS.get(num(r.get("productionId")));
            if (o == null || !o.get("isdel").equals(0)) {
                return fail("作品不存在");
            }
            synchronized (OPUS) {
                o.put("lookNum", (Integer) o.get("lookNum") + 1);
            }
            List<Map<String, Object>> praisers = new ArrayList<>();
            synchronized (OpusRoutes.class) {
                for (Map.Entry<Integer, Set<Integer>> e : PRAISED.entrySet()) {
                    if (e.getValue().contains(o.get("id"))) {
                        Users.User p = Users.byId(String.valueOf(e.getKey()));
                        praisers.add(map("userName", p.text("userName"), "userPhoto", p.text("userPhoto")));
                    }
                }
            }
            return ok(map("praiseNum", praisers.size(), "praiseUsers", praisers));
        });
        server.route("fulu/production/delMyProduction", r -> {
            Map<String, Object> o = OPUS.get(num(r.get("productionId")));
            if (o == null || !o.get("userId").equals(num(r.get("userId")))) {
                return fail("只能删除自己的作品");
            }
            o.put("isdel", 1);
            return ok("删除成功");
        });
        server.route("fulu/production/addOrDelPraiseProduction", r -> toggle(PRAISED, r, "praiseId", "点赞"));
        server.route("fulu/production/addOrDelCollect", r -> toggle(COLLECTED, r, "productionId", "收藏"));
        server.route("fulu/production/addOrDelAttention", r -> {
            if (Users.byId(r.get("attentionId")) == null) {
                return fail("用户不存在");
            }
            if (r.get("attentionId").equals(r.get("userId"))) {
                return refused("不能关注自己");
            }
            return toggle(FOLLOWED, r, "attentionId", "关注");
        });
        server.route("fulu/production/addProductionComment", r -> {
            Users.User u = Users.byId(r.get("userId"));
            Map<String, Object> o = OPUS.get(num(r.get("productionId")));
            String text = r.get("commentContent");
            if (u == null || o == null) {
                return fail("作品不存在");
            }
            if (text == null || text.trim().isEmpty()) {
                return fail("评论内容不能为空");
            }
            Users.User to = Users.byId(r.get("toUserId"));
            synchronized (COMMENTS) {
                COMMENTS.add(map("id", nextId.getAndIncrement(), "productionId", o.get("id"), "userId", u.userId,
                        "userName", u.text("userName"), "nickName", u.text("userName"), "toUserId", to == null ? 0 : to.userId,
                        "toUserName", to == null ? "" : to.text("userName"), "toNickName", to == null ? "" : to.text("userName"),
                        "commentContent", text, "isdel", 0, "ctime", Users.now()));
            }
            return ok("评论成功");
        });
        server.route("fulu/production/getProductionCommentList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (COMMENTS) {
                for (Map<String, Object> c : COMMENTS) {
                    if (c.get("productionId").equals(num(r.get("productionId")))) {
                        out.add(c);
                    }
                }
            }
            return ok(out);
        });
        server.route("fulu/production/selectAllProductionGiftType", r -> ok(types(GIFT_TYPES, "giftTypeName", 0)));
        server.route("fulu/production/selectAllProductionGiftByTypeId", r -> ok(gifts(r.get("typeId"))));
        server.route("fulu/production/getProductionRedBagList", r -> ok(REWARD_AMOUNTS));
        server.route("fulu/production/sendGiftForProduction", r -> {
            Map<String, Object> o = OPUS.get(num(r.get("productionId")));
            return o == null ? fail("作品不存在") : giveGift(r.get("userId"), (Integer) o.get("userId"), r.get("giftId"), "作品礼物", null);
        });
        server.route("fulu/production/sendRedBagForProduction", r -> {
            Map<String, Object> o = OPUS.get(num(r.get("productionId")));
            return o == null ? fail("作品不存在") : giveMoney(r.get("userId"), (Integer) o.get("userId"), r.get("money"), "作品红包", null);
        });
    }

    /** type 1 the user's works, 2 those collected, 3 those of followed authors, 4 all by a tab's type (state 1 first, 2 second level). */
    private static Object opusList(BackendServer.Request r) {
        int userId = num(r.get("userId"));
        int type = num(r.get("type"));
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (OPUS) {
            List<Map<String, Object>> all = new ArrayList<>(OPUS.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> o = all.get(i);
                int id = (Integer) o.get("id");
                boolean in = o.get("isdel").equals(0) && (type == 1 ? o.get("userId").equals(userId)
                        : type == 2 ? set(COLLECTED, userId).contains(id)
                        : type == 3 ? set(FOLLOWED, userId).contains(o.get("userId"))
                        : o.get(num(r.get("state")) == 2 ? "typeTwoId" : "typeOneId").equals(num(r.get("oneId"))));
                if (in) {
                    out.add(opusRow(o, userId));
                }
            }
        }
        return ok(page(out, r.get("page")));
    }

    private static Map<String, Object> opusRow(Map<String, Object> o, int userId) {
        Map<String, Object> row = new LinkedHashMap<>(o);
        int id = (Integer) o.get("id");
        row.put("praiseNum", count(PRAISED, id));
        row.put("collectNum", count(COLLECTED, id));
        int comments = 0;
        for (Map<String, Object> c : COMMENTS) {
            comments += c.get("productionId").equals(id) ? 1 : 0;
        }
        row.put("commentNum", comments);
        row.put("praise", set(PRAISED, userId).contains(id) ? 2 : 1);
        row.put("collect", set(COLLECTED, userId).contains(id) ? 2 : 1);
        row.put("attention", set(FOLLOWED, userId).contains(o.get("userId")) ? 2 : 1);
        row.put("attentionId", o.get("userId"));
        return row;
    }

    /** type 2 adds, 1 removes (the app sends the opposite of the state it shows). */
    private static synchronized Object toggle(Map<Integer, Set<Integer>> of, BackendServer.Request r, String key, String what) {
        Users.User u = Users.byId(r.get("userId"));
        int id = num(r.get(key));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!key.equals("attentionId") && !OPUS.containsKey(id)) {
            return fail("作品不存在");
        }
        if ("2".equals(r.get("type"))) {
            return set(of, u.userId).add(id) ? ok(what + "成功") : refused("已" + what);
        }
        return set(of, u.userId).remove(id) ? ok("取消" + what + "成功") : refused("未" + what);
    }

    // ---- family activities ----

    private static void registerFamilyActivities(BackendServer server) {
        server.route("fulu/activity/selectAllJiazuActivityType", r -> ok(types(ACT_TYPES, "actTypeName", 0)));
        server.route("fulu/activity/creatJiazuActivity", r -> saveActivity(r, false));
        server.route("fulu/activity/updateJiazuActivityInfo", r -> saveActivity(r, true));
        server.route("fulu/activity/selectMyCreatAllJiaZuActivity", OpusRoutes::activityList);
        server.route("fulu/activity/closeJiazuActivity", r -> {
            Map<String, Object> a = ACTS.get(num(r.get("actId")));
            if (a == null) {
                return fail("此活动不存在");
            }
            a.put("1".equals(r.get("type")) ? "isdel" : "isfinish", 1);
            return ok("1".equals(r.get("type")) ? "删除成功" : "活动已关闭");
        });
        server.route("fulu/activity/joinJiazuActivityUserInfo", r -> {
            Map<String, Object> a = ACTS.get(num(r.get("actId")));
            if (a == null || a.get("isdel").equals(1)) {
                return fail("此活动不存在");
            }
            Map<String, Object> detail = new LinkedHashMap<>(a);
            detail.keySet().removeAll(Arrays.asList("userids", "chatgroups", "joins", "gifts", "redBags"));
            detail.put("joinNum", joinNum(a));
            detail.put("yujiJoinNum", joinNum(a));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("giftNum", list(a, "gifts").size());
            data.put("redBagNum", list(a, "redBags").size());
            data.put("joinActivityInfo", joinUsers(a));
            data.put("activityDetail", detail);
            return ok(data);
        });
        server.route("fulu/activity/joinJiazuActivityByUser", r -> {
            JsonObject in = JsonParser.parseString(r.get("gsonStr")).getAsJsonObject();
            Map<String, Object> a = ACTS.get(num(str(in, "actId")));
            Users.User u = Users.byId(str(in, "userId"));
            if (a == null || u == null || a.get("isdel").equals(1)) {
                return fail("此活动不存在");
            }
            if (a.get("isfinish").equals(1)) {
                return fail("活动已结束");
            }
            if (a.get("userId").equals(u.userId)) {
                return fail("不能报名自己发起的活动");
            }
            int goNum = in.has("goNum") ? in.get("goNum").getAsInt() : 1;
            if (goNum < 1) {
                return fail("人数不能少于一人");
            }
            synchronized (a) {
                for (Map<String, Object> j : list(a, "joins")) {
                    if (j.get("userId").equals(u.userId)) {
                        return fail("已报名");
                    }
                }
                list(a, "joins").add(map("userId", u.userId, "goNum", goNum));
            }
            return ok("报名成功");
        });
        server.route("fulu/activity/selectAllJiazuActivityGiftType", r -> ok(types(GIFT_TYPES, "giftTypeName", 0)));
        server.route("fulu/activity/selectAllJiazuActivityGiftByTypeId", r -> ok(gifts(r.get("typeid"))));
        server.route("fulu/activity/sendGiftForJiaZuActivity", r -> {
            Map<String, Object> a = ACTS.get(num(r.get("actId")));
            return a == null ? fail("此活动不存在") : giveGift(r.get("userId"), (Integer) a.get("userId"), r.get("giftId"), "家族活动礼物", a);
        });
        server.route("fulu/activity/sendRedBagForJiaZuActivity", r -> {
            Map<String, Object> a = ACTS.get(num(r.get("actId")));
            return a == null ? fail("此活动不存在") : giveMoney(r.get("userId"), (Integer) a.get("userId"), r.get("num"), "家族活动红包", a);
        });
        server.route("fulu/activity/selectSendGiftAndRedBagRecord", r -> {
            Map<String, Object> a = ACTS.get(num(r.get("actId")));
            if (a == null) {
                return fail("此活动不存在");
            }
            float total = 0;
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (a) {
                for (Map<String, Object> g : list(a, "2".equals(r.get("type")) ? "redBags" : "gifts")) {
                    items.add(map("name", g.get("name"), "userName", g.get("userName"), "num", g.get("num")));
                    total += (Float) g.get("num");
                }
            }
            return ok(map("num", total, "list", items));
        });
    }

    private static Object saveActivity(BackendServer.Request r, boolean update) {
        JsonObject in = JsonParser.parseString(r.get("gsonStr")).getAsJsonObject();
        Users.User u = Users.byId(str(in, "userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (str(in, "actName").isEmpty() || str(in, "actImg").isEmpty()) {
            return fail("请填写活动名称并选择图片");
        }
        Map<String, Object> a;
        if (update) {
            a = ACTS.get(num(str(in, "id")));
            if (a == null || !a.get("userId").equals(u.userId)) {
                return fail("只能编辑自己发起的活动");
            }
        } else {
            int id = nextId.getAndIncrement();
            a = map("id", id, "userId", u.userId, "isdel", 0, "isfinish", 0, "ctime", Users.now(),
                    "joins", new ArrayList<>(), "gifts", new ArrayList<>(), "redBags", new ArrayList<>());
            ACTS.put(id, a);
        }
        synchronized (a) {
            for (String k : new String[]{"actName", "actTypeName", "stime", "etime", "actAddress", "detailAddress", "actImg", "actDetail"}) {
                a.put(k, str(in, k));
            }
            a.put("actTypeId", num(str(in, "actTypeId")));
            a.put("jiaZuId", num(str(in, "jiaZuId")));
            a.put("isdraft", num(str(in, "isdraft")));
            a.put("userName", u.text("userName"));
            a.put("userSex", in.has("userSex") ? in.get("userSex").getAsInt() : 0);
            a.put("userids", ids(r.get("userids")));
            a.put("chatgroups", ids(r.get("chatgroups")));
        }
        return ok(update ? "修改成功" : "创建成功");
    }

    /** type 1 those the user made (drafts too), 2 those the user signed up for, 3 those the user may see. */
    private static Object activityList(BackendServer.Request r) {
        int userId = num(r.get("userId"));
        int jiazuId = num(r.get("jiazuId"));
        int type = num(r.get("type"));
        List<Map<String, Object>> out = new ArrayList<>();
        // the activity is shown to a family chosen on who-can-see by the family's chat group
        FamilyRoutes.Family family = FamilyRoutes.current().families.get(jiazuId);
        int group = family == null ? -1 : num(family.groupId());
        synchronized (ACTS) {
            List<Map<String, Object>> all = new ArrayList<>(ACTS.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> a = all.get(i);
                boolean mine = a.get("userId").equals(userId);
                boolean joined = joinedBy(a, userId);
                boolean visible = mine || ((Set<?>) a.get("userids")).contains(userId)
                        || (jiazuId > 0 && (a.get("jiaZuId").equals(jiazuId) || ((Set<?>) a.get("chatgroups")).contains(group)));
                boolean in = a.get("isdel").equals(0) && (type == 1 ? mine : type == 2 ? joined
                        : visible && a.get("isdraft").equals(0));
                if (in) {
                    out.add(activityRow(a, joined));
                }
            }
        }
        return ok(out);
    }

    private static Map<String, Object> activityRow(Map<String, Object> a, boolean joined) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"userId", "detailAddress", "actName", "etime", "actImg", "actDetail", "stime", "actAddress", "actTypeName", "isdraft"}) {
            row.put(k, a.get(k));
        }
        row.put("id", String.valueOf(a.get("id")));
        row.put("jiaZuId", String.valueOf(a.get("jiaZuId")));
        row.put("joinNum", joinNum(a));
        row.put("isjoin", joined ? 1 : 0);
        double redBag = 0;
        List<Map<String, Object>> gifts = new ArrayList<>();
        synchronized (a) {
            for (Map<String, Object> b : list(a, "redBags")) {
                redBag += (Float) b.get("num");
            }
            for (Map<String, Object> g : list(a, "gifts")) {
                gifts.add(map("name", g.get("name"), "num", g.get("num"), "userName", g.get("userName")));
            }
        }
        row.put("redBag", redBag);
        row.put("joinUser", joinUsers(a));
        row.put("gift", gifts);
        return row;
    }

    private static boolean joinedBy(Map<String, Object> a, int userId) {
        synchronized (a) {
            for (Map<String, Object> j : list(a, "joins")) {
                if (j.get("userId").equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int joinNum(Map<String, Object> a) {
        int n = 0;
        synchronized (a) {
            for (Map<String, Object> j : list(a, "joins")) {
                n += (Integer) j.get("goNum");
            }
        }
        return n;
    }

    private static List<Map<String, Object>> joinUsers(Map<String, Object> a) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (a) {
            for (Map<String, Object> j : list(a, "joins")) {
                Users.User u = Users.byId(String.valueOf(j.get("userId")));
                out.add(map("userName", u.text("userName"), "userSex", u.text("userSex"), "userPhoto", u.text("userPhoto")));
            }
        }
        return out;
    }

    // ---- gifts and red envelopes (works and family activities) ----

    private static List<Map<String, Object>> gifts(String typeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < GIFTS.length; i++) {
            if (String.valueOf(GIFTS[i][0]).equals(typeId)) {
                out.add(map("id", i + 1, "liwuName", GIFTS[i][1], "liwuImg", ObjectStore.ship("gift/" + (i + 1) + ".png"),
                        "liwuPrice", ((Integer) GIFTS[i][2]).floatValue()));
            }
        }
        return out;
    }

    /** The giver pays the gift's coins and the receiver gets them; a family activity keeps the record. */
    private static Object giveGift(String fromId, int toId, String giftId, String what, Map<String, Object> act) {
        Users.User from = Users.byId(fromId);
        Users.User to = Users.byId(String.valueOf(toId));
        int gift = num(giftId);
        if (from == null || to == null) {
            return fail("用户不存在");
        }
        if (gift < 1 || gift > GIFTS.length) {
            return fail("请选择礼物");
        }
        if (act != null && !act.get("userId").equals(from.userId) && !joinedBy(act, from.userId)) {
            return fail("请先报名参加活动");
        }
        int price = (Integer) GIFTS[gift - 1][2];
        synchronized (Users.class) {
            if (price > from.coins()) {
                return fail("福禄币余额不足");
            }
            from.changeCoins(price, false, 7, "赠送" + what);
            to.changeCoins(price, true, 8, "收到" + what);
        }
        if (act != null) {
            synchronized (act) {
                list(act, "gifts").add(map("name", GIFTS[gift - 1][1], "userName", from.text("userName"), "num", 1f));
            }
        }
        return ok("赠送成功");
    }

    /** Money from the giver's balance to the receiver's; not to oneself. */
    private static Object giveMoney(String fromId, int toId, String amount, String what, Map<String, Object> act) {
        Users.User from = Users.byId(fromId);
        Users.User to = Users.byId(String.valueOf(toId));
        double money;
        try {
            money = Double.parseDouble(amount);
        } catch (RuntimeException e) {
            return fail("金额有误");
        }
        if (from == null || to == null) {
            return fail("用户不存在");
        }
        if (from.userId == to.userId) {
            return fail("不能给自己发红包");
        }
        if (money <= 0) {
            return fail("金额有误");
        }
        synchronized (Users.class) {
            if (money > from.money()) {
                return fail("余额不足");
            }
            from.changeMoney(money, false, 5, "发出" + what);
            to.changeMoney(money, true, 5, "收到" + what);
        }
        if (act != null) {
            synchronized (act) {
                list(act, "redBags").add(map("name", "红包", "userName", from.text("userName"), "num", (float) money));
            }
        }
        return ok("发送成功");
    }

    // ---- campaigns ----

    /**
     * Adds a platform campaign: type 1 red envelopes, 2 coins; state 1 or 2 running, 5 not started, other
     * ended. Returns its id.
     */
    private static int campaign(int type, int state, String name, String content) {
        int id = nextId.getAndIncrement();
        synchronized (CAMPAIGNS) {
            CAMPAIGNS.add(map("activityId", id, "activityType", type, "state", state, "activityName", name,
                    "activityContent", content, "stateName", state == 1 || state == 2 ? "进行中" : state == 5 ? "未开始" : "已结束",
                    "activityCoverImage", ObjectStore.ship("activity/" + id + ".png"), "createTime", Users.now(),
                    "activityStartTime", Users.now(), "activityEndTime", ""));
        }
        return id;
    }

    /** The red-envelope campaigns (type 1) that run, activityId -> the amount of each envelope. */
    static Map<Integer, Double> envelopeCampaigns() {
        Map<Integer, Double> out = new LinkedHashMap<>();
        synchronized (CAMPAIGNS) {
            for (Map<String, Object> c : CAMPAIGNS) {
                if (c.get("activityType").equals(1) && (c.get("state").equals(1) || c.get("state").equals(2))) {
                    out.put((Integer) c.get("activityId"), ENVELOPE_AMOUNT);
                }
            }
        }
        return out;
    }

    /** The red-envelope campaign (type 1) of the id, running or not; null when there is none. */
    static Map<String, Object> envelopeCampaign(int activityId) {
        Map<String, Object> c = find(CAMPAIGNS, "activityId", activityId);
        return c != null && c.get("activityType").equals(1) ? c : null;
    }

    /** Adds a newer campaign: type 3 lucky numbers, 4 happiest people, 5 city partners; state 4 ended. */
    private static int newCampaign(int type, int state, String name, String rule) {
        int id = nextId.getAndIncrement();
        synchronized (NEW_CAMPAIGNS) {
            NEW_CAMPAIGNS.add(map("id", id, "activityType", type, "state", state, "status", 1, "activityName", name,
                    "activityContentOne", rule, "activityContentTwo", "", "activityContentThree", "",
                    "activityImg", ObjectStore.ship("activity/" + id + ".png"), "ctime", Users.now(), "stime", Users.now(), "etime", "", "isdel", 0));
        }
        return id;
    }

    /**
     * Adds a happiest-people campaign (type 4), with its rule as the screen shows it: a user's happiness
     * is the number of users who registered during the campaign with that user's account as invitation
     * code; each time {@code perPeriod} more users have registered so invited, a period is drawn among the
     * ranking (the winners of earlier periods left out). It runs from the server's start. Returns its id.
     */
    private static int happiestCampaign(String name, int perPeriod) {
        int id = newCampaign(4, 2, name, "活动期间每邀请一位好友注册（好友注册时填写您的账号为邀请码），开心值加1");
        Map<String, Object> c = find(NEW_CAMPAIGNS, "id", id);
        synchronized (NEW_CAMPAIGNS) {
            c.put("activityContentTwo", "活动期间每邀请注册" + perPeriod + "人开奖一期，共" + HAPPY_PERIODS + "期");
            c.put("activityContentThree", "每期开心值第1名得" + HAPPY_TIERS[0][1] + "，第2至" + HAPPY_TIERS[1][0] + "名得"
                    + HAPPY_TIERS[1][1] + "，第" + ((Integer) HAPPY_TIERS[1][0] + 1) + "至" + HAPPY_TIERS[2][0] + "名得" + HAPPY_TIERS[2][1]
                    + "；往期获奖者不再参与，奖品30日内领取");
            c.put("perPeriod", perPeriod);
        }
        return id;
    }

    /**
     * The happiest-people campaign of that id (null if none), after opening every period of the running
     * ones whose registrations are reached: the ranking among the newcomers up to the period's mark, the
     * best of those who have not won yet given the tiers' prizes.
     */
    private static Map<String, Object> happiest(String activityId) {
        List<Map<String, Object>> all = allUsers();
        synchronized (NEW_CAMPAIGNS) {
            for (Map<String, Object> c : NEW_CAMPAIGNS) {
                if (!c.get("activityType").equals(4) || !c.containsKey("perPeriod")) {
                    continue;
                }
                List<Map<String, Object>> newcomers = newcomers(all);
                int per = (Integer) c.get("perPeriod");
                int opened = 0;
                synchronized (PERIODS) {
                    for (Map<String, Object> p : PERIODS) {
                        opened += p.get("activityId").equals(c.get("id")) ? 1 : 0;
                    }
                }
                while (!c.get("state").equals(4) && newcomers.size() >= (opened + 1) * per) {
                    opened++;
                    openPeriod(c, opened, ranking(newcomers.subList(0, opened * per), all));
                    if (opened == HAPPY_PERIODS) {
                        c.put("state", 4);
                    }
                }
            }
        }
        Map<String, Object> c = find(NEW_CAMPAIGNS, "id", num(activityId));
        return c != null && c.containsKey("perPeriod") ? c : null;
    }

    private static void openPeriod(Map<String, Object> c, int period, List<Map<String, Object>> ranking) {
        String now = Users.now();
        String until = java.time.LocalDate.parse(now.substring(0, 10)).plusDays(30).toString();
        synchronized (PERIODS) {
            PERIODS.add(map("activityId", c.get("id"), "periodsNum", period, "userNum", period * (Integer) c.get("perPeriod"),
                    "ctime", now, "expirationDate", until));
        }
        synchronized (PRIZES) {
            Set<Object> won = new LinkedHashSet<>();
            for (Map<String, Object> p : PRIZES) {
                if (p.get("activityId").equals(c.get("id"))) {
                    won.add(p.get("userId"));
                }
            }
            int place = 0;
            for (Map<String, Object> row : ranking) {
                if (won.contains(row.get("userId"))) {
                    continue;
                }
                place++;
                int tier = place <= (Integer) HAPPY_TIERS[0][0] ? 1 : place <= (Integer) HAPPY_TIERS[1][0] ? 2 : place <= (Integer) HAPPY_TIERS[2][0] ? 3 : 0;
                if (tier == 0) {
                    break;
                }
                PRIZES.add(map("id", nextId.getAndIncrement(), "luckyId", 0, "userId", row.get("userId"), "activityId", c.get("id"),
                        "activityName", c.get("activityName"), "activityType", 4, "giftName", HAPPY_TIERS[tier - 1][1], "giftType", tier,
                        "giftImg", ObjectStore.ship("gift/happiest" + tier + ".png"), "periodsNum", period, "ranking", place,
                        "happinessNum", row.get("happinessNum"), "expirationDate", until, "ctime", now, "utime", now,
                        "isget", 0, "isDeliver", 0, "isdel", 0));
            }
        }
    }

    private static List<Map<String, Object>> allUsers() {
        synchronized (AccountRoutes.current()) {
            return new ArrayList<>(AccountRoutes.current().users.values());
        }
    }

    /**
     * The users registered with another user's account as invitation code (the campaign runs from the
     * server's start; the register screen sends "1" for none), in the order they registered.
     */
    private static List<Map<String, Object>> newcomers(List<Map<String, Object>> all) {
        Set<Object> accounts = new LinkedHashSet<>();
        for (Map<String, Object> u : all) {
            accounts.add(u.get("userAccount"));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : all) {
            if (accounts.contains(u.get("inviter"))) {
                out.add(u);
            }
        }
        out.sort((a, b) -> (Integer) a.get("userId") - (Integer) b.get("userId"));
        return out;
    }

    /** Those who invited the newcomers, by happiness (how many), most first; on a tie, who was invited first. */
    private static List<Map<String, Object>> ranking(List<Map<String, Object>> newcomers, List<Map<String, Object>> all) {
        Map<Object, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> n : newcomers) {
            for (Map<String, Object> u : all) {
                if (u.get("userAccount").equals(n.get("inviter"))) {
                    rows.computeIfAbsent(u.get("userId"), k -> map("userId", k, "userName", u.get("userName"),
                            "userPhoto", u.get("userPhoto"), "ranking", 0, "happinessNum", 0))
                            .merge("happinessNum", 1, (a, b) -> (Integer) a + (Integer) b);
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>(rows.values());
        out.sort((a, b) -> (Integer) b.get("happinessNum") - (Integer) a.get("happinessNum"));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("ranking", i + 1);
        }
        return out;
    }

    /**
     * The bonus coins an exchange made from the coin campaign earns while one runs (typeStatus 1),
     * credited and recorded; 0 otherwise. Called by the wallet's exchange.
     */
    static double coinBonus(Users.User u, double coins, String typeStatus) {
        if (!"1".equals(typeStatus)) {
            return 0;
        }
        synchronized (CAMPAIGNS) {
            for (Map<String, Object> c : CAMPAIGNS) {
                if (c.get("activityType").equals(2) && (c.get("state").equals(1) || c.get("state").equals(2))) {
                    double give = Math.floor(coins * COIN_BONUS_RATE);
                    u.changeCoins(give, true, 6, "活动赠送福禄币");
                    COIN_GIFTS.add(0, map("recordId", nextId.getAndIncrement(), "activityId", c.get("activityId"),
                            "userId", u.userId, "userName", u.text("userName"), "useAmount", coins, "changeNum", coins,
                            "giveNum", give, "createTime", Users.now()));
                    return give;
                }
            }
        }
        return 0;
    }

    private static void registerCampaigns(BackendServer server) {
        server.route("fulu/getActivityList", r -> {
            synchronized (CAMPAIGNS) {
                return ok(page(new ArrayList<>(CAMPAIGNS), r.get("page")));
            }
        });
        server.route("fulu/activity/selectAllNewActivity", r -> {
            synchronized (NEW_CAMPAIGNS) {
                return ok(new ArrayList<>(NEW_CAMPAIGNS));
            }
        });
        server.route("fulu/getGiveCoin", r -> {
            Map<String, Object> c = find(CAMPAIGNS, "activityId", num(r.get("activityId")));
            if (c == null || !c.get("activityType").equals(2)) {
                return fail("活动不存在");
            }
            List<Map<String, Object>> records = new ArrayList<>();
            synchronized (CAMPAIGNS) {
                for (Map<String, Object> g : COIN_GIFTS) {
                    if (g.get("activityId").equals(c.get("activityId"))) {
                        records.add(g);
                    }
                }
            }
            Map<String, Object> give = map("activityId", c.get("activityId"), "activityContent", c.get("activityContent"),
                    "contentImage", c.get("activityCoverImage"), "state", String.valueOf(c.get("state")), "stateName", c.get("stateName"));
            return ok(map("giveCoin", give, "giveCoinRecordList", records));
        });
        server.route("fulu/activity/selectHappinessUserRanking", r -> {
            Map<String, Object> c = happiest(r.get("activityId"));
            if (c == null) {
                return fail("活动不存在");
            }
            Users.User u = Users.byId(r.get("userId"));
            Map<String, Object> mine = map("ranking", 0, "userId", u == null ? 0 : u.userId, "happinessNum", 0,
                    "userName", u == null ? "" : u.text("userName"), "userPhoto", u == null ? "" : u.text("userPhoto"),
                    "activityId", c.get("id"));
            List<Map<String, Object>> all = allUsers();
            List<Map<String, Object>> newcomers = newcomers(all);
            List<Map<String, Object>> list = ranking(newcomers, all);
            for (Map<String, Object> row : list) {
                if (u != null && row.get("userId").equals(u.userId)) {
                    mine.put("ranking", row.get("ranking"));
                    mine.put("happinessNum", row.get("happinessNum"));
                }
            }
            return ok(map("sumUserNum", newcomers.size(), "userRanking", mine, "list", list));
        });
        server.route("fulu/activity/registerUserNumReachRecord", r -> {
            Map<String, Object> c = happiest(r.get("activityId"));
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (PERIODS) {
                for (Map<String, Object> p : PERIODS) {
                    if (c != null && p.get("activityId").equals(c.get("id"))) {
                        out.add(map("userNum", p.get("userNum"), "ctime", p.get("ctime")));
                    }
                }
            }
            return ok(out);
        });
        // a period's winners by tier (one, two, three); without periods the latest opened
        server.route("fulu/activity/selectHappinessActivityPeriodsNumOpenPrizeResult", r -> {
            Map<String, Object> c = happiest(r.get("activityId"));
            if (c == null) {
                return fail("活动不存在");
            }
            Map<String, Object> data = map("expirationDate", "", "one", new ArrayList<>(), "two", new ArrayList<>(), "three", new ArrayList<>());
            int period = r.get("periods") == null ? 0 : num(r.get("periods"));
            synchronized (PERIODS) {
                for (Map<String, Object> p : PERIODS) {
                    if (p.get("activityId").equals(c.get("id")) && (r.get("periods") == null || p.get("periodsNum").equals(period))) {
                        period = (Integer) p.get("periodsNum");
                        data.put("expirationDate", p.get("expirationDate"));
                    }
                }
            }
            synchronized (PRIZES) {
                for (Map<String, Object> p : PRIZES) {
                    if (p.get("activityId").equals(c.get("id")) && Integer.valueOf(period).equals(p.get("periodsNum"))) {
                        Users.User w = Users.byId(String.valueOf(p.get("userId")));
                        list(data, new String[]{"one", "two", "three"}[(Integer) p.get("giftType") - 1]).add(map(
                                "giftName", p.get("giftName"), "giftImg", p.get("giftImg"), "periodsNum", period, "userId", w.userId,
                                "userName", w.text("userName"), "userPhoto", w.text("userPhoto"), "ranking", p.get("ranking"),
                                "happinessNum", p.get("happinessNum"), "prizeRanking", p.get("giftType")));
                    }
                }
            }
            return ok(data);
        });
        server.route("fulu/activity/selectUserGetPrizeRecord", r -> {
            happiest(null);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (PRIZES) {
                for (Map<String, Object> p : PRIZES) {
                    if (p.get("userId").equals(num(r.get("userId")))) {
                        out.add(p);
                    }
                }
            }
            return ok(out);
        });
        server.route("fulu/activity/HappinessUserGetPrize", r -> {
            Map<String, Object> p = find(PRIZES, "id", num(r.get("prizeId")));
            if (p == null) {
                return fail("奖品不存在");
            }
            if (blank(r.get("name")) || blank(r.get("phone")) || blank(r.get("address"))) {
                return fail("请填写收货信息");
            }
            synchronized (PRIZES) {
                if (!p.get("isget").equals(0)) {
                    return fail("奖品已领取");
                }
                if (p.containsKey("expirationDate") && today().compareTo((String) p.get("expirationDate")) > 0) {
                    return fail("已过领奖期限");
                }
                p.put("isget", 1);
                p.put("name", r.get("name"));
                p.put("phone", r.get("phone"));
                p.put("address", r.get("address"));
                p.put("utime", Users.now());
            }
            return ok("领取成功");
        });
    }

    // ---- the lucky-number lottery (campaign type 3) and share records ----

    private static void registerLottery(BackendServer server) {
        server.route("fulu/activity/selectTodayLuckyNum", r -> {
            String lucky = luckyNumber(num(r.get("activityId")), today());
            return lucky == null ? fail("活动已结束") : ok(lucky);
        });
        server.route("fulu/activity/creatUserEveryDayLuckyNumber", r -> {
            Users.User u = Users.byId(r.get("userId"));
            int activityId = num(r.get("activityId"));
            String lucky = luckyNumber(activityId, today());
            if (u == null || lucky == null) {
                return fail("活动已结束");
            }
            synchronized (DRAWS) {
                boolean won = false;
                for (Map<String, Object> d : DRAWS) {
                    if (d.get("activityId").equals(activityId) && d.get("ctime").toString().startsWith(today())) {
                        if (d.get("userId").equals(u.userId)) {
                            return fail("今日已抽奖，明天再来吧");
                        }
                        won |= d.get("isLucky").equals(1);
                    }
                }
                String number = String.format("%03d", lottery.nextInt(1000));
                int isLucky = !number.equals(lucky) ? 0 : won ? 2 : 1;
                Map<String, Object> draw = map("id", nextId.getAndIncrement(), "number", number, "userId", u.userId,
                        "userName", u.text("userName"), "userPhoto", u.text("userPhoto"), "activityId", activityId,
                        "ctime", Users.now(), "utime", Users.now(), "isdel", 0, "isLucky", isLucky, "isget", 0);
                DRAWS.add(draw);
                if (isLucky == 1) {
                    Map<String, Object> c = find(NEW_CAMPAIGNS, "id", activityId);
                    synchronized (PRIZES) {
                        PRIZES.add(map("id", nextId.getAndIncrement(), "luckyId", draw.get("id"), "userId", u.userId,
                                "activityId", activityId, "activityName", c.get("activityName"), "activityType", 3,
                                "giftName", "话费", "giftType", 1, "giftImg", ObjectStore.ship("gift/phone.png"), "ctime", Users.now(),
                                "utime", Users.now(), "isget", 0, "isDeliver", 0, "isdel", 0));
                    }
                }
                return ok(draw);
            }
        });
        server.route("fulu/activity/userGiveUpGetPrize", r -> claim(r, 2));
        server.route("fulu/activity/userGetPrizeAddAddressByHundredDaySendPhone", r -> {
            if (blank(r.get("name")) || blank(r.get("phone")) || blank(r.get("address"))) {
                return fail("请填写收货信息");
            }
            return claim(r, 1);
        });
        // the draws of a day (or a month) that hit the day's lucky number; the winners; the days with a winner
        server.route("fulu/activity/selectEveryDayRepetitionLuckyNum", r -> ok(page(draws(r, false), r.get("page"))));
        server.route("fulu/activity/selectEveryMonthGetPrizeUser", r -> ok(page(draws(r, true), r.get("page"))));
        server.route("fulu/activity/selectGetPrizeDayUserByIsLucky", r -> ok(draws(r, true)));
        server.route("fulu/activity/selectGetPrizeMonthDayByIsLucky", r -> {
            Set<String> days = new LinkedHashSet<>();
            for (Map<String, Object> d : draws(r, true)) {
                days.add(d.get("ctime").toString().substring(0, 10));
            }
            return ok(new ArrayList<>(days));
        });
        server.route("fulu/getUserShareRecordList", r -> {
            Users.User u = Users.byId(r.get("userId"));
            if (u == null) {
                return fail("用户不存在");
            }
            List<Map<String, Object>> shares = new ArrayList<>();
            for (Map<String, Object> row : new ArrayList<>(AccountRoutes.current().users.values())) {
                if (u.text("userAccount").equals(row.get("inviter"))) {
                    shares.add(map("shareRecordId", row.get("userId"), "shareUserId", u.userId, "userId", row.get("userId"),
                            "userName", row.get("userName"), "userPhoto", row.get("userPhoto"), "userAccount", row.get("userAccount"),
                            "userTel", row.get("userTel"), "createTime", ""));
                }
            }
            return ok(map("shareCount", shares.size(), "shareList", page(shares, r.get("page"))));
        });
    }

    /** The campaign's lucky number of the day, made once; null when the campaign is not running. */
    private static String luckyNumber(int activityId, String day) {
        Map<String, Object> c = find(NEW_CAMPAIGNS, "id", activityId);
        if (c == null || !c.get("activityType").equals(3) || c.get("state").equals(4)) {
            return null;
        }
        synchronized (LUCKY) {
            return LUCKY.computeIfAbsent(activityId + "/" + day, k -> String.format("%03d", lottery.nextInt(1000)));
        }
    }

    /** A winner's prize taken (isget 1, with the address) or given up (2), once. */
    private static Object claim(BackendServer.Request r, int isget) {
        synchronized (PRIZES) {
            for (Map<String, Object> p : PRIZES) {
                if (p.get("activityType").equals(3) && p.get("luckyId").equals(num(r.get("userLuckyNumberId")))) {
                    if (!p.get("isget").equals(0)) {
                        return fail(p.get("isget").equals(1) ? "奖品已领取" : "已放弃领奖");
                    }
                    p.put("isget", isget);
                    p.put("utime", Users.now());
                    if (isget == 1) {
                        p.put("name", r.get("name"));
                        p.put("phone", r.get("phone"));
                        p.put("address", r.get("address"));
                    }
                    return ok(isget == 1 ? "领取成功" : "已放弃");
                }
            }
        }
        return fail("没有可领取的奖品");
    }

    /** The draws of the campaign whose time starts with "day" (a day or a month): the winners, or all that hit the lucky number. */
    private static List<Map<String, Object>> draws(BackendServer.Request r, boolean winners) {
        String day = r.get("day") == null ? "" : r.get("day");
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (DRAWS) {
            for (int i = DRAWS.size() - 1; i >= 0; i--) {
                Map<String, Object> d = DRAWS.get(i);
                if (d.get("activityId").equals(num(r.get("activityId"))) && d.get("ctime").toString().startsWith(day)
                        && (winners ? d.get("isLucky").equals(1) : !d.get("isLucky").equals(0))) {
                    out.add(d);
                }
            }
        }
        return out;
    }

    private static String today() {
        return Users.now().substring(0, 10);
    }

    // ---- helpers ----

    private static List<Map<String, Object>> types(String[] names, String nameKey, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> t = map("id", i + 1, nameKey, names[i]);
            if (type > 0) {
                t.put("type", type);
            }
            out.add(t);
        }
        return out;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String page) {
        int p = Math.max(1, num(page));
        int from = Math.min(all.size(), (p - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    private static Map<String, Object> find(List<Map<String, Object>> in, String key, int id) {
        synchronized (in) {
            for (Map<String, Object> m : in) {
                if (m.get(key).equals(id)) {
                    return m;
                }
            }
        }
        return null;
    }

    private static synchronized Set<Integer> set(Map<Integer, Set<Integer>> of, int userId) {
        return of.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private static synchronized int count(Map<Integer, Set<Integer>> of, int id) {
        int n = 0;
        for (Set<Integer> s : of.values()) {
            n += s.contains(id) ? 1 : 0;
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        return (List<Map<String, Object>>) row.get(key);
    }

    /** Repeated form fields arrive joined by commas. */
    private static Set<Integer> ids(String joined) {
        Set<Integer> out = new LinkedHashSet<>();
        if (joined != null) {
            for (String s : joined.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(num(s.trim()));
                }
            }
        }
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Map<String, Object> ok(Object data) {
        return ok(data, "成功");
    }

    static Map<String, Object> ok(Object data, String info) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", true);
        out.put("info", info);
        out.put("data", data);
        return out;
    }

    /** A refusal whose message is also the data (the works' toggles toast the data). */
    static Map<String, Object> refused(String info) {
        Map<String, Object> out = fail(info);
        out.put("data", info);
        return out;
    }

    static Map<String, Object> fail(String info) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", false);
        out.put("info", info);
        return out;
    }
}
