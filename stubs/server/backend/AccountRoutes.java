/*
 * Serves the app's account, home, sign-in and red-envelope paths from maps held in memory for the
 * run, and reads household registers from the text in a JPEG's comment segments rather than
 * recognizing what the picture shows.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The backend stand-in's account and home paths: SMS codes, register, log in by code or
 * password, profile, location, log-out, red points, the home feed lists, daily sign-in, the newcomer
 * and activity red envelopes, system info, feedback and help; and the OCR service's household
 * register reading (the app's OcrRecognizer.host points here). State is kept in memory for the run.
 */
public final class AccountRoutes {
    private static AccountRoutes current;

    public final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<Integer, List<String>> signs = new HashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> dynas = new ArrayList<>();
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Map<String, Object>> notices = new ArrayList<>();
    public final List<Map<String, Object>> helps = new ArrayList<>();
    public final List<Map<String, Object>> dynaTypes = new ArrayList<>();
    /** The second-level post types (fulu/selectDynaTypeNew "two"), each under a first-level one (type). */
    public final List<Map<String, Object>> dynaTypesTwo = new ArrayList<>();
    /** Red envelope records, in the order opened: recordId -> {userId, amount, received, activityId, createTime}. */
    private final Map<Integer, Map<String, Object>> envelopes = new LinkedHashMap<>();
    /** The Android version the server offers and where its package lies. */
    public String androidVersion = "1.0.0";
    public double newcomerAmount = 8.88;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private int nextId = 1;

    private AccountRoutes() {
        row(banners, "showId", 1, "showPicture", ObjectStore.ship("banner/1.png"), "showDetail", "fulu/showDetail?id=1");
        row(banners, "showId", 2, "showPicture", ObjectStore.ship("banner/2.png"), "showDetail", "fulu/showDetail?id=2");
        row(notices, "noticeId", 1, "noticeTitle", "欢迎使用", "noticeDetail", "<p>欢迎</p>", "createTime", now());
        row(helps, "useHelpId", 1, "useHelpTitle", "如何注册", "useHelpImage", ObjectStore.ship("help/1.png"), "createTime", now());
        row(helps, "useHelpId", 2, "useHelpTitle", "如何签到", "useHelpImage", ObjectStore.ship("help/2.png"), "createTime", now());
        row(dynaTypes, "id", 1, "name", "家风", "type", 1, "imgAfter", ObjectStore.ship("type/1a.png"), "imgbefore", ObjectStore.ship("type/1b.png"));
        row(dynaTypes, "id", 2, "name", "家训", "type", 1, "imgAfter", ObjectStore.ship("type/2a.png"), "imgbefore", ObjectStore.ship("type/2b.png"));
        row(dynaTypesTwo, "id", 1, "name", "家规", "type", 1);
        row(dynaTypesTwo, "id", 2, "name", "家事", "type", 1);
        row(dynaTypesTwo, "id", 3, "name", "祖训", "type", 2);
        row(dynaTypesTwo, "id", 4, "name", "格言", "type", 2);
    }

    /** The instance serving the last server created (tests read SMS codes and balances here). */
    public static AccountRoutes current() {
        return current;
    }

    public static void register(BackendServer server) {
        AccountRoutes a = new AccountRoutes();
        current = a;
        server.route("fulu/sendSms", a::sendSms);
        server.route("fulu/register", a::registerUser);
        server.route("fulu/login", a::login);
        server.route("fulu/updateInfo", a::updateInfo);
        server.route("fulu/getUserZiliao", r -> ok(a.user(r)));
        server.route("fulu/modifyInfo", a::modifyInfo);
        server.route("fulu/modifyInfoAd", a::modifyInfo);
        server.route("fulu/updateJingWei", a::location);
        server.route("fulu/userLogOut", r -> a.set(r, "logOut", 1));
        server.route("fulu/updatePush", r -> a.set(r, "isPush", Integer.parseInt(r.get("isPush"))));
        server.route("fulu/feedback", a::feedback);
        server.route("fulu/getSystemInfoV2", a::systemInfo);
        server.route("fulu/getUseHelpList", r -> ok(a.helps));
        server.route("fulu/xiaomishu", a::birthdays);
        server.route("fulu/user/realName", a::realName);
        server.route("fulu/baiduToken", a::ocrToken);
        server.route("rest/2.0/ocr/v1/household_register", a::householdRegister);
        server.route("fulu/getShowPicList", r -> ok(a.banners));
        server.route("fulu/getNoticeInfoList", r -> ok(a.notices));
        server.route("fulu/getActivityIsExist", r -> OpusRoutes.envelopeCampaigns().isEmpty() ? fail("暂无活动") : ok(""));
        server.route("fulu/selectAllDynaType", r -> ok(a.dynaTypes));
        server.route("fulu/selectDynaTypeAndPhoto", r -> ok(a.dynaTypes));
        server.route("fulu/selectDynaTypeNew", a::dynaTypeTree);
        server.route("fulu/getNewUserDynaList", a::dynaList);
        server.route("fulu/addDynaShare", a::share);
        server.route("fulu/userSign", a::sign);
        server.route("fulu/getUserSignList", a::signList);
        server.route("fulu/isHaveNewRedEnvelope", a::hasNewEnvelope);
        server.route("fulu/clickNewRedEnvelope", a::clickNewEnvelope);
        server.route("fulu/receiveNewRedEnvelope", r -> a.receive(r, "amount"));
        server.route("fulu/isHaveOpenRedEnvelope", a::hasOpenEnvelope);
        server.route("fulu/clickOpenRedEnvelope", a::clickOpenEnvelope);
        server.route("fulu/receiveOpenRedEnvelope", r -> a.receive(r, "redEnvelopeAmoun"));
        server.route("fulu/getOpenRedEnvelope", a::openedEnvelopes);
        server.route("fulu/activity/selectUserOpenRedEnvelopeSumMoney", a::envelopeSums);
    }

    // ---- answers in the shape of the app's beans: status, info, data ----

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", true);
        m.put("info", "成功");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", false);
        m.put("info", info);
        return m;
    }

    private static void row(List<Map<String, Object>> into, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        into.add(m);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private synchronized Map<String, Object> byTel(String tel) {
        for (Map<String, Object> u : users.values()) {
            if (tel.equals(u.get("userTel"))) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> user(BackendServer.Request r) {
        String id = r.get("userId");
        return id == null || id.isEmpty() ? null : users.get(Integer.parseInt(id));
    }

    private int userId(BackendServer.Request r) {
        return Integer.parseInt(r.get("userId"));
    }

    private synchronized Object set(BackendServer.Request r, String key, Object value) {
        Map<String, Object> u = user(r);
        if (u == null) {
            return fail("用户不存在");
        }
        u.put(key, value);
        return ok(null);
    }

    // ---- SMS, register, log in ----

    private synchronized Object sendSms(BackendServer.Request r) {
        String tel = r.get("userTel");
        if (tel == null || !tel.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        // No SMS is sent: the code goes only to standard output and smsCodes, where tests read it
        // through current(), while the real service texts it to the phone.
        System.out.println("[backend] SMS to " + tel + ": " + code);
        Map<String, Object> m = ok(null);
        m.put("info", "验证码已发送");
        return m;
    }

    private boolean codeMatches(String tel, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(tel));
    }

    /** type 1 registers a phone; type 2 sets a new password for a registered phone. */
    private synchronized Object registerUser(BackendServer.Request r) {
        JsonObject in = gson.fromJson(r.get("gsonStr"), JsonObject.class);
        String tel = str(in, "userTel");
        if (!codeMatches(tel, str(in, "smsContext"))) {
            return fail("验证码错误");
        }
        Map<String, Object> u = byTel(tel);
        if ("2".equals(r.get("type"))) {
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (str(in, "userPwd").isEmpty()) {
                return fail("请输入密码");
            }
            smsCodes.remove(tel);
            u.put("userPwd", str(in, "userPwd"));
            return ok(null);
        }
        if (u != null) {
            return fail("该手机号已注册");
        }
        smsCodes.remove(tel);
        int id = nextId++;
        u = new LinkedHashMap<>();
        u.put("userId", id);
        u.put("userTel", tel);
        u.put("userAccount", String.valueOf(10000000 + id));
        u.put("userPwd", str(in, "userPwd"));
        u.put("userName", "");
        u.put("userSex", 0);
        u.put("userPhoto", "");
        u.put("cover", "");
        u.put("sign", "");
        u.put("address", "");
        u.put("erWeiMa", ObjectStore.ship("qr/" + id + ".png"));
        u.put("isjiazu", 0);
        u.put("fulu", 0);
        u.put("jiazuId", 0);
        u.put("showJzId", 0);
        u.put("politicsStatus", 0);
        u.put("identityState", 0);
        u.put("inviter", str(in, "userAccount"));
        u.put("loginGrant", true);
        u.put("balance", 0.0);
        users.put(id, u);
        return ok(null);
    }

    /**
     * gsonStr holds userTel or userAccount, and userPwd. A password logs in when it matches; with no
     * password the SMS code sent to the phone must match, except for a user not logged out since
     * registering or logging in (the screen right after registering, and the saved accounts one
     * switches to).
     */
    private synchronized Object login(BackendServer.Request r) {
        JsonObject in = gson.fromJson(r.get("gsonStr"), JsonObject.class);
        String tel = str(in, "userTel");
        Map<String, Object> u = tel.isEmpty() ? null : byTel(tel);
        if (tel.isEmpty()) {
            for (Map<String, Object> each : users.values()) {
                if (each.get("userAccount").equals(str(in, "userAccount"))) {
                    u = each;
                }
            }
        }
        if (u == null) {
            return fail("用户不存在");
        }
        String pwd = str(in, "userPwd");
        String code = r.get("smsCode");
        if (!pwd.isEmpty()) {
            if (!pwd.equals(u.get("userPwd"))) {
                return fail("密码错误");
            }
        } else if (code != null && !code.isEmpty()) {
            if (!codeMatches((String) u.get("userTel"), code)) {
                return fail("验证码错误");
            }
            smsCodes.remove(u.get("userTel"));
        } else if (!Boolean.TRUE.equals(u.get("loginGrant")) || Integer.valueOf(1).equals(u.get("logOut"))) {
            return fail("请输入验证码");
        }
        u.put("loginGrant", true);
        u.put("logOut", 0);
        return ok(u);
    }

    // ---- profile ----

    /** Completes a new user's profile: name, sex and head image (gsonStr + file). */
    private synchronized Object updateInfo(BackendServer.Request r) {
        JsonObject in = gson.fromJson(r.get("gsonStr"), JsonObject.class);
        Map<String, Object> u = users.get(in.has("userId") ? in.get("userId").getAsInt() : -1);
        if (u == null) {
            return fail("用户不存在");
        }
        if (in.has("userName") && !str(in, "userName").isEmpty()) {
            u.put("userName", str(in, "userName"));
        }
        if (in.has("userSex")) {
            u.put("userSex", in.get("userSex").getAsInt());
        }
        if (!str(in, "birthday").isEmpty()) {
            u.put("birthday", str(in, "birthday"));
        }
        if (r.files.containsKey("file")) {
            u.put("userPhoto", ObjectStore.keep("head/" + u.get("userId") + "_" + r.files.get("file").length + ".png", r.files.get("file")));
        }
        u.put("isjiazu", 1);
        return ok(u);
    }

    /** Name, sign, address, phone, politics status, head/cover images (file1, file2), and the account number once. */
    private synchronized Object modifyInfo(BackendServer.Request r) {
        Map<String, Object> u = user(r);
        if (u == null) {
            return fail("用户不存在");
        }
        String account = r.get("userAccount");
        if (account != null) {
            if (!Integer.valueOf(0).equals(u.get("fulu"))) {
                return fail("福禄号只能设置一次");
            }
            for (Map<String, Object> other : users.values()) {
                if (other != u && account.equals(other.get("userAccount"))) {
                    return fail("该福禄号已被使用");
                }
            }
            u.put("userAccount", account);
            u.put("fulu", 1);
        }
        String tel = r.get("userTel");
        if (tel != null && !tel.isEmpty() && !tel.equals(u.get("userTel"))) {
            if (!tel.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            if (byTel(tel) != null) {
                return fail("该手机号已注册");
            }
            u.put("userTel", tel);
        }
        for (String key : new String[]{"userName", "sign", "address", "birthday"}) {
            if (r.get(key) != null) {
                u.put(key, r.get(key));
            }
        }
        for (String key : new String[]{"politicsStatus", "userSex"}) {
            if (r.get(key) != null && !r.get(key).isEmpty()) {
                u.put(key, Integer.parseInt(r.get(key)));
            }
        }
        if (r.files.containsKey("file1")) {
            u.put("userPhoto", ObjectStore.keep("head/" + u.get("userId") + "_" + r.files.get("file1").length + ".png", r.files.get("file1")));
        }
        if (r.files.containsKey("file2")) {
            u.put("cover", ObjectStore.keep("cover/" + u.get("userId") + "_" + r.files.get("file2").length + ".png", r.files.get("file2")));
        }
        return ok(u);
    }

    private synchronized Object location(BackendServer.Request r) {
        Map<String, Object> u = user(r);
        if (u == null) {
            return fail("用户不存在");
        }
        u.put("lat", Double.parseDouble(r.get("lat")));
        u.put("lng", Double.parseDouble(r.get("lng")));
        return ok(null);
    }

    private synchronized Object feedback(BackendServer.Request r) {
        if (user(r) == null) {
            return fail("用户不存在");
        }
        if (r.get("context") == null || r.get("context").trim().isEmpty()) {
            return fail("请输入反馈内容");
        }
        row(feedback, "userId", userId(r), "context", r.get("context"), "createTime", now());
        return ok(null);
    }

    private Object systemInfo(BackendServer.Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("systemInfoId", "1");
        m.put("systemVersionForAndroid", androidVersion);
        m.put("installPathForAndroid", "apk/wellbeing-" + androidVersion + ".apk");
        m.put("aboutUsImage", ObjectStore.ship("about/us.png"));
        m.put("telephone", "400-000-0000");
        m.put("email", "service@example.org");
        m.put("androidShareUri", "fulu/share");
        return ok(Collections.singletonList(m));
    }

    /** Users whose birthday (MM-dd) falls within the coming week. */
    private synchronized Object birthdays(BackendServer.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        String md = today().substring(5);
        for (Map<String, Object> u : users.values()) {
            String b = (String) u.get("birthday");
            if (b != null && b.length() >= 10 && b.substring(5, 10).compareTo(md) >= 0
                    && b.substring(5, 10).compareTo(md.substring(0, 3) + "31") <= 0) {
                row(out, "userId", u.get("userId"), "userName", u.get("userName"), "birthday", b,
                        "userPhoto", u.get("userPhoto"));
            }
        }
        return ok(out);
    }

    private synchronized Object realName(BackendServer.Request r) {
        Map<String, Object> u = user(r);
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.get("realName") == null || r.get("realName").isEmpty() || r.get("identity") == null
                || !r.get("identity").matches("\\d{17}[0-9Xx]")) {
            return fail("身份信息不正确");
        }
        if (!r.files.containsKey("userPhoto")) {
            return fail("请采集人像");
        }
        u.put("realName", r.get("realName"));
        u.put("identity", r.get("identity"));
        u.put("identityState", 1);
        u.put("userSex", Integer.parseInt(r.get("sex")));
        return ok(null);
    }

    // ---- home feed ----

    private Object dynaTypeTree(BackendServer.Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("one", dynaTypes);
        data.put("two", dynaTypesTwo);
        return ok(data);
    }

    /**
     * Newest first, by dynaType (0: all) or dynaTypeTwo, in pages of limit (10 if not given): of one
     * user (userId) on the tree (releaseType 1) or in the cloud (2), private ones left out; else the
     * public posts (releaseType 0).
     */
    private synchronized Object dynaList(BackendServer.Request r) {
        List<Map<String, Object>> match = new ArrayList<>();
        for (int i = dynas.size() - 1; i >= 0; i--) {
            Map<String, Object> d = dynas.get(i);
            boolean ofType = r.get("dynaTypeTwo") != null ? r.get("dynaTypeTwo").equals(d.get("dynaTypeTwo"))
                    : r.get("dynaType") == null || "0".equals(r.get("dynaType")) || r.get("dynaType").equals(d.get("dynaType"));
            boolean shown = r.get("userId") == null ? "1".equals(String.valueOf(d.get("type")))
                    : r.get("userId").equals(String.valueOf(d.get("userId"))) && !"2".equals(String.valueOf(d.get("type")))
                    && String.valueOf(d.get("place")).equals(r.get("releaseType"));
            if (ofType && shown) {
                match.add(dynas.get(i));
            }
        }
        int limit = r.get("limit") == null ? 10 : Integer.parseInt(r.get("limit"));
        int from = Math.min(match.size(), (Integer.parseInt(r.get("page")) - 1) * limit);
        return ok(new ArrayList<>(match.subList(from, Math.min(match.size(), from + limit))));
    }

    private synchronized Object share(BackendServer.Request r) {
        for (Map<String, Object> d : dynas) {
            if (String.valueOf(d.get("dynaId")).equals(r.get("dynaId"))) {
                d.put("shareCount", (Integer) d.get("shareCount") + 1);
                return ok(null);
            }
        }
        return fail("动态不存在");
    }

    // ---- daily sign-in ----

    /** One sign-in a day; the coins grow with the run of days, up to 7. */
    private synchronized Object sign(BackendServer.Request r) {
        Map<String, Object> u = user(r);
        if (u == null) {
            return fail("用户不存在");
        }
        List<String> list = signs.computeIfAbsent(userId(r), k -> new ArrayList<>());
        boolean signed = !list.isEmpty() && list.get(list.size() - 1).startsWith(today());
        if (!signed) {
            list.add(now());
        }
        int days = 0;
        long day = 86400000L;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).startsWith(f.format(new Date(System.currentTimeMillis() - days * day)))) {
                break;
            }
            days++;
        }
        int coins = Math.min(days, 7);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("signDays", days);
        data.put("signNum", String.valueOf(coins));
        if (signed) {
            Map<String, Object> m = fail("今日已签到");
            m.put("data", data);
            return m;
        }
        Users.byId(r.get("userId")).changeCoins(coins, true, days > 1 ? 3 : 2, days > 1 ? "连续签到" : "签到");
        return ok(data);
    }

    private synchronized Object signList(BackendServer.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        int i = 0;
        for (String time : signs.getOrDefault(userId(r), new ArrayList<>())) {
            row(out, "signRecordId", ++i, "userId", userId(r), "createTime", time, "updateTime", time);
        }
        return ok(out);
    }

    // ---- red envelopes, each credited once ----

    private synchronized Object hasNewEnvelope(BackendServer.Request r) {
        Map<String, Object> u = user(r);
        if (u == null || Boolean.TRUE.equals(u.get("newcomerTaken"))) {
            return fail("没有新人红包");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", newcomerAmount);
        return ok(data);
    }

    private synchronized Object clickNewEnvelope(BackendServer.Request r) {
        Map<String, Object> u = user(r);
        if (u == null || Boolean.TRUE.equals(u.get("newcomerTaken"))) {
            return fail("没有新人红包");
        }
        u.put("newcomerTaken", true);
        return record(userId(r), newcomerAmount, 0);
    }

    private synchronized Object hasOpenEnvelope(BackendServer.Request r) {
        for (Map.Entry<Integer, Double> a : OpusRoutes.envelopeCampaigns().entrySet()) {
            if (chances(userId(r), a.getKey()) > 0) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("activityId", a.getKey());
                data.put("prizeNum", chances(userId(r), a.getKey()));
                return ok(data);
            }
        }
        return fail("没有活动红包");
    }

    private synchronized Object clickOpenEnvelope(BackendServer.Request r) {
        int activityId = Integer.parseInt(r.get("activityId"));
        Double amount = OpusRoutes.envelopeCampaigns().get(activityId);
        if (amount == null || chances(userId(r), activityId) == 0) {
            return fail(amount == null ? "红包已领完" : "开红包机会已用完");
        }
        return record(userId(r), amount, activityId);
    }

    /**
     * A user's chances in a red-envelope campaign: one, and one more for each user registered with the
     * user's account as inviter, less the envelopes the user opened in it.
     */
    private int chances(int userId, int activityId) {
        Object account = users.get(userId) == null ? null : users.get(userId).get("userAccount");
        int n = 1;
        for (Map<String, Object> u : users.values()) {
            n += account != null && account.equals(u.get("inviter")) ? 1 : 0;
        }
        for (Map<String, Object> e : envelopes.values()) {
            n -= e.get("userId").equals(userId) && e.get("activityId").equals(activityId) ? 1 : 0;
        }
        return Math.max(0, n);
    }

    /** The red-envelope campaign's state with the user's chances, and the envelopes opened in it, the latest first. */
    private synchronized Object openedEnvelopes(BackendServer.Request r) {
        int activityId = Integer.parseInt(r.get("activityId"));
        Map<String, Object> c = OpusRoutes.envelopeCampaign(activityId);
        if (c == null) {
            return fail("活动不存在");
        }
        Map<String, Object> open = new LinkedHashMap<>();
        open.put("activityId", activityId);
        open.put("prizeNum", OpusRoutes.envelopeCampaigns().containsKey(activityId) ? chances(userId(r), activityId) : 0);
        open.put("state", String.valueOf(c.get("state")));
        open.put("stateName", c.get("stateName"));
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> e : envelopes.entrySet()) {
            Map<String, Object> v = e.getValue();
            if (v.get("activityId").equals(activityId)) {
                row(records, "recordId", e.getKey(), "activityId", activityId, "userId", v.get("userId"), "createTime", v.get("createTime"),
                        "userName", users.get(v.get("userId")).get("userName"), "redEnvelopeAmount", v.get("amount"), "state", "1");
            }
        }
        Collections.reverse(records);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("openRedEnvelope", open);
        data.put("openRedEnvelopeRecordList", records);
        return ok(data);
    }

    /** The users who opened envelopes in the campaign, by the sum opened, the most first. */
    private synchronized Object envelopeSums(BackendServer.Request r) {
        Map<Object, Double> sums = new LinkedHashMap<>();
        for (Map<String, Object> e : envelopes.values()) {
            if (e.get("activityId").equals(Integer.parseInt(r.get("activityId")))) {
                sums.merge(e.get("userId"), (Double) e.get("amount"), Double::sum);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        sums.entrySet().stream().sorted((x, y) -> Double.compare(y.getValue(), x.getValue())).forEach(s -> row(out,
                "userName", users.get(s.getKey()).get("userName"), "userPhoto", users.get(s.getKey()).get("userPhoto"),
                "redEnvelopeAmount", Math.round(s.getValue() * 100) / 100.0));
        return ok(out);
    }

    private Map<String, Object> record(int userId, double amount, int activityId) {
        int id = nextId++;
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("userId", userId);
        e.put("amount", amount);
        e.put("activityId", activityId);
        e.put("received", false);
        e.put("createTime", now());
        envelopes.put(id, e);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("recordId", id);
        data.put("redEnvelopeAmount", amount);
        return ok(data);
    }

    private synchronized Object receive(BackendServer.Request r, String amountName) {
        Map<String, Object> e = envelopes.get(Integer.parseInt(r.get("recordId")));
        if (e == null || (Boolean) e.get("received")) {
            return fail("红包已领取");
        }
        e.put("received", true);
        boolean newcomer = Integer.valueOf(0).equals(e.get("activityId"));
        Users.byId(String.valueOf(e.get("userId"))).changeMoney((Double) e.get("amount"), true,
                newcomer ? 5 : 6, newcomer ? "新人红包" : "活动红包");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(amountName, e.get("amount"));
        return ok(data);
    }

    // ---- the OCR service's household register reading ----

    private final java.util.Set<String> ocrTokens = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /**
     * Tokens are random, kept only in memory and never expire, unlike the OCR service's access
     * tokens, which lapse after a set time.
     */
    private Object ocrToken(BackendServer.Request r) {
        String token = Long.toHexString(random.nextLong());
        ocrTokens.add(token);
        return ok(token);
    }

    /**
     * The OCR service's household register path: "image" (Base64 of a JPEG) with an issued
     * access_token. The words are the "label:value" lines of the picture's JPEG comment segments, as
     * the register prints them (姓名, 性别, 公民身份证件编号).
     */
    private Object householdRegister(BackendServer.Request r) throws java.io.IOException {
        Map<String, Object> error = new LinkedHashMap<>();
        if (!ocrTokens.contains(r.get("access_token"))) {
            error.put("error_code", 110);
            error.put("error_msg", "Access token invalid or no longer valid");
            return error;
        }
        // The words come only from "label:value" lines in JPEG comment segments (marker 0xFFFE)
        // read before the scan starts, not from the pixels the OCR service reads. A picture with
        // no such lines, or one cut short, answers error 216633.
        Map<String, String> words = new HashMap<>();
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(
                java.util.Base64.getMimeDecoder().decode(r.get("image") == null ? "" : r.get("image"))));
        try {
            for (int marker = in.readUnsignedShort() == 0xFFD8 ? in.readUnsignedShort() : 0xFFD9;
                 marker != 0xFFDA && marker != 0xFFD9; marker = in.readUnsignedShort()) {
                byte[] segment = new byte[in.readUnsignedShort() - 2];
                in.readFully(segment);
                for (String line : marker == 0xFFFE ? new String(segment, "UTF-8").split("\n") : new String[0]) {
                    if (line.indexOf(':') > 0) {
                        words.put(line.substring(0, line.indexOf(':')).trim(), line.substring(line.indexOf(':') + 1).trim());
                    }
                }
            }
        } catch (java.io.EOFException e) {
            words.clear();
        }
        if (!words.containsKey("姓名") || !words.containsKey("公民身份证件编号")) {
            error.put("error_code", 216633);
            error.put("error_msg", "recognize error");
            return error;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        String[][] fields = {{"Name", "姓名"}, {"Sex", "性别"}, {"CardNo", "公民身份证件编号"}};
        for (String[] f : fields) {
            result.put(f[0], Collections.singletonMap("words", words.getOrDefault(f[1], "")));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("words_result_num", result.size());
        answer.put("words_result", result);
        return answer;
    }
}
