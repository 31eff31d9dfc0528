package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Part of the backend stand-in: community partners and city partners. A partner applies
 * (an unpaid row), pays its fee through the pay stand-ins' orders (order types 2 join and 3 renew a
 * community partner, 4 and 5 a city partner) and is a partner once the order is reported paid, for
 * the set's number of days. A community partner earns a prize for each user registered with its
 * account as inviter; a city partner earns one for each community partner that joins with its code,
 * and books communities on the map. Both withdraw their balance. Communities are the open ones of
 * CommunityRoutes (community(...) adds one).
 */
public final class PartnerRoutes {
    /** The stand-in's partner settings: fees, days, prizes and the withdrawal presets. */
    static final double COMMUNITY_FEE = 99, CITY_FEE = 999, CITY_RENEW_FEE = 599;
    static final int DAYS = 365, BOOKED_DAYS = 30, RENEW_WITHIN_DAYS = 30, INVITE_PRIZE = 2, CITY_PRIZE = 20;
    static final int[] WITHDRAW_PRESETS = {10, 50, 100};
    static final String RULE = "村社合伙人签约一年，邀请村民注册可获得推广收益，收益可提现到支付宝账户。";
    static final String CITY_RULE = "城市合伙人签约一年，可预约本市村社，邀请村社合伙人加入可获得推广收益。";
    private static final int PAGE = 10;
    private static PartnerRoutes current;
    private static final Consumer<Map<String, Object>> ON_PAID = order -> current.paid(order);

    private final Map<Integer, Map<String, Object>> communityPartners = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> cityPartners = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> bookings = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> credited = new LinkedHashMap<>();
    private int nextId = 1;

    private PartnerRoutes() {
    }

    /** The instance serving the last server created (tests add the communities the map shows). */
    public static PartnerRoutes current() {
        return current;
    }

    public static void register(BackendServer server) {
        PartnerRoutes p = new PartnerRoutes();
        current = p;
        if (!WalletRoutes.ON_PAID.contains(ON_PAID)) {
            WalletRoutes.ON_PAID.add(ON_PAID);
        }
        String c = "fulu/community/partner/", city = "fulu/cityPartner/";
        server.route(c + "getCommunityPartnerDetail", p::communityDetail);
        server.route(c + "creatCommunityPartnerUser", p::createCommunityPartner);
        server.route(c + "selectCommunityPartnerUserAccountRecord", r -> p.records("c", r.get("communityPartnerUserId"), r));
        server.route(c + "selectCommunityPartnerUserOfPrizeUser", p::prizeUsers);
        server.route(c + "selectCommunityPartnerSet", r -> presets());
        server.route(c + "creatCommunityPartnerUserAccountWithdrawRecord", r -> p.withdraw("c", r));
        server.route(c + "getWxPayOrder", PartnerRoutes::wxOrder);
        server.route(city + "getCityPartnerDetails", p::cityDetail);
        server.route(city + "creatCityPartnerByUserId", p::createCityPartner);
        server.route(city + "selectCityPartnerUserAccountRecord", r -> p.records("p", r.get("partnerUserId"), r));
        server.route(city + "selectCityPartnerInviteCommunityPartner", p::invitedPartners);
        server.route(city + "selectCityPartnerSet", r -> presets());
        server.route(city + "creatCityPartnerUserAccountWithdrawRecord", r -> p.withdraw("p", r));
        server.route(city + "selectCityPartnerBookedCommunity", p::nearby);
        server.route(city + "creatCityPartnerBookedCommunityRecord", p::book);
    }

    /** Adds a community the partner screens and the map know; returns its row. */
    public synchronized Map<String, Object> community(String villageName, String address, double lat, double lng) {
        return partnerRow(CommunityRoutes.current().community(villageName, address, lat, lng));
    }

    /** CommunityRoutes' open communities that have a place, in the fields the partner screens read. */
    private static List<Map<String, Object>> communities() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : CommunityRoutes.current().communities.values()) {
            int check = ((Number) c.get("checkStatus")).intValue();
            if ((check == 1 || check == 3 || check == 4) && c.get("latitude") != null && !c.get("latitude").toString().isEmpty()) {
                out.add(partnerRow(c));
            }
        }
        return out;
    }

    private static Map<String, Object> partnerRow(Map<String, Object> c) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", ((Number) c.get("id")).intValue());
        row.put("villageName", c.get("communityName"));
        row.put("address", c.get("communityAddress"));
        row.put("lat", String.valueOf(c.get("latitude")));
        row.put("lng", String.valueOf(c.get("longitude")));
        row.put("type", c.get("type"));
        return row;
    }

    private synchronized Object communityDetail(BackendServer.Request r) {
        int communityId = number(r.get("communityId"));
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("id", communityId);
        set.put("rule", RULE);
        set.put("money", COMMUNITY_FEE);
        set.put("numberDay", DAYS);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("communityPartnerUser", view(activeOf(communityId)));
        data.put("CommunityPartner", set);
        return WalletRoutes.ok(data, "获取成功");
    }

    private Map<String, Object> activeOf(int communityId) {
        for (Map<String, Object> p : communityPartners.values()) {
            if ((Integer) p.get("communityId") == communityId && (Integer) p.get("status") == 1) {
                return p;
            }
        }
        return null;
    }

    private synchronized Object createCommunityPartner(BackendServer.Request r) {
        Map<String, Object> user = AccountRoutes.current().users.get(number(r.get("userId")));
        int communityId = number(r.get("communityId"));
        if (user == null) {
            return WalletRoutes.fail("用户不存在");
        }
        if (activeOf(communityId) != null) {
            return WalletRoutes.fail("该村社已有合伙人");
        }
        String code = r.get("invitationCode") == null ? "" : r.get("invitationCode");
        if (!code.isEmpty() && cityPartnerByCode(code) == null) {
            return WalletRoutes.fail("邀请码不存在");
        }
        Map<String, Object> p = partnerRow(user, r.get("userName"), r.get("userTel"));
        p.put("communityId", communityId);
        p.put("partnerId", number(r.get("partnerId")));
        p.put("predictUserNum", number(r.get("predictUserNum")));
        p.put("invitationCode", code);
        p.put("qualifiedStatus", 0);
        communityPartners.put((Integer) p.get("id"), p);
        return WalletRoutes.ok(view(p), "申请成功，请支付");
    }

    private Map<String, Object> partnerRow(Map<String, Object> user, String name, String tel) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", nextId++);
        p.put("userId", user.get("userId"));
        p.put("userName", name == null || name.isEmpty() ? user.get("userName") : name);
        p.put("userTel", tel == null || tel.isEmpty() ? user.get("userTel") : tel);
        p.put("userPhoto", user.get("userPhoto"));
        p.put("ctime", now(0));
        p.put("utime", now(0));
        p.put("etime", now(0));
        p.put("status", 0);
        p.put("userBalance", 0);
        p.put("addUserNum", 0);
        p.put("level", 3);
        p.put("isdel", 0);
        return p;
    }

    /** A paid order: a join makes the row a partner from now, a renewal adds the days to its end. */
    private synchronized void paid(Map<String, Object> order) {
        String type = String.valueOf(order.get("orderType"));
        @SuppressWarnings("unchecked")
        Map<String, String> request = (Map<String, String>) order.get("request");
        boolean city = "4".equals(type) || "5".equals(type);
        if (!city && !"2".equals(type) && !"3".equals(type)) {
            return;
        }
        Map<String, Object> p = (city ? cityPartners : communityPartners).get(number(request.get("communityPartnerUserId")));
        double amount = Double.parseDouble(String.valueOf(order.get("orderAmount")));
        boolean join = "2".equals(type) || "4".equals(type);
        double fee = city ? (join ? CITY_FEE : CITY_RENEW_FEE) : COMMUNITY_FEE;
        if (p == null || !p.get("userId").equals(order.get("userId")) || amount < fee
                || join != ((Integer) p.get("status") == 0)) {
            return;
        }
        if (join && !city && activeOf((Integer) p.get("communityId")) != null) {
            return;
        }
        String key = (city ? "p" : "c") + p.get("id");
        long from = join ? System.currentTimeMillis() : Math.max(System.currentTimeMillis(), time((String) p.get("etime")));
        p.put("etime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(from + DAYS * 86400000L)));
        p.put("status", 1);
        p.put("orderId", order.get("orderNo"));
        if (join) {
            p.put("ctime", now(0));
        }
        record(key, p, 0, join ? 3 : 4, (String) p.get("userName"), (Integer) p.get("userId"), amount);
        Map<String, Object> inviter = city || !join ? null : cityPartnerByCode((String) p.get("invitationCode"));
        if (inviter != null) {
            inviter.put("addUserNum", (Integer) inviter.get("addUserNum") + 1);
            record("p" + inviter.get("id"), inviter, CITY_PRIZE, 1, (String) p.get("userName"), (Integer) p.get("userId"), CITY_PRIZE);
        }
    }

    /** Credits a community partner once for each user registered with its account as inviter. */
    private void settle(Map<String, Object> p) {
        if (p == null || (Integer) p.get("status") != 1) {
            return;
        }
        Map<Integer, Map<String, Object>> users = AccountRoutes.current().users;
        Object account = users.get(p.get("userId")).get("userAccount");
        Set<Integer> done = credited.computeIfAbsent((Integer) p.get("id"), k -> new HashSet<>());
        for (Map<String, Object> u : new ArrayList<>(users.values())) {
            if (account.equals(u.get("inviter")) && done.add((Integer) u.get("userId"))) {
                p.put("addUserNum", (Integer) p.get("addUserNum") + 1);
                record("c" + p.get("id"), p, INVITE_PRIZE, 1, String.valueOf(u.get("userName")),
                        (Integer) u.get("userId"), INVITE_PRIZE);
            }
        }
    }

    /** Writes a record; income (change) raises the balance, a payment leaves it. */
    private void record(String key, Map<String, Object> p, int change, int recordType, String realName, int userId, double money) {
        int before = (Integer) p.get("userBalance");
        p.put("userBalance", before + change);
        Map<String, Object> user = AccountRoutes.current().users.get(userId);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("changeMoney", money);
        rec.put("beforeMoney", before);
        rec.put("afterMoney", before + change);
        rec.put("recordType", recordType);
        rec.put("ctime", now(0));
        rec.put("userId", userId);
        rec.put("userName", user == null ? "" : user.get("userName"));
        rec.put("realName", realName);
        rec.put("userPhoto", user == null ? "" : user.get("userPhoto"));
        records.computeIfAbsent(key, k -> new ArrayList<>()).add(0, rec);
    }

    private synchronized Object records(String kind, String id, BackendServer.Request r) {
        Map<String, Object> p = ("c".equals(kind) ? communityPartners : cityPartners).get(number(id));
        if (p == null) {
            return WalletRoutes.fail("合伙人不存在");
        }
        if ("c".equals(kind)) {
            settle(p);
        }
        return WalletRoutes.ok(page(records.getOrDefault(kind + p.get("id"), new ArrayList<>()), r), "获取成功");
    }

    private synchronized Object prizeUsers(BackendServer.Request r) {
        Map<String, Object> p = communityPartners.get(number(r.get("communityPartnerUserId")));
        if (p == null) {
            return WalletRoutes.fail("合伙人不存在");
        }
        settle(p);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Integer userId : credited.getOrDefault((Integer) p.get("id"), new HashSet<>())) {
            Map<String, Object> u = AccountRoutes.current().users.get(userId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", userId);
            row.put("userName", u.get("userName"));
            row.put("userPhoto", u.get("userPhoto"));
            out.add(row);
        }
        return WalletRoutes.ok(page(out, r), "获取成功");
    }

    private static Object presets() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int money : WITHDRAW_PRESETS) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("moneyNum", money);
            out.add(row);
        }
        return WalletRoutes.ok(out, "获取成功");
    }

    private synchronized Object withdraw(String kind, BackendServer.Request r) {
        Map<String, Object> p = ("c".equals(kind) ? communityPartners : cityPartners).get(number(r.get("partnerUserId")));
        double money;
        try {
            money = Double.parseDouble(r.get("money"));
        } catch (RuntimeException e) {
            return WalletRoutes.fail("提现金额不正确");
        }
        if (p == null || (Integer) p.get("status") == 0) {
            return WalletRoutes.fail("合伙人不存在");
        }
        if (r.get("account") == null || r.get("account").isEmpty()) {
            return WalletRoutes.fail("请选择提现账户");
        }
        if (money <= 0 || money != Math.floor(money) || money > (Integer) p.get("userBalance")) {
            return WalletRoutes.fail("余额不足");
        }
        record(kind + p.get("id"), p, -(int) money, 2, r.get("name"), (Integer) p.get("userId"), money);
        return WalletRoutes.ok(null, "提现成功");
    }

    private static Object wxOrder(BackendServer.Request r) {
        Map<String, Object> order = WalletRoutes.newOrder(r);
        if (order == null) {
            return WalletRoutes.fail("下单失败");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        // This stub returns a fixed appid, partnerid and sign, and uses its own order number as
        // prepayid. WeChat Pay app payment instead needs a prepay id issued by WeChat, and a sign
        // computed over the other fields with the merchant key.
        data.put("appid", "wxstandin");
        data.put("partnerid", "standin");
        data.put("prepayid", order.get("orderNo"));
        data.put("noncestr", Long.toHexString(System.nanoTime()));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("sign", "standin");
        return WalletRoutes.ok(data, "下单成功");
    }

    private synchronized Object cityDetail(BackendServer.Request r) {
        int activityId = number(r.get("activityId"));
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("id", activityId);
        set.put("activityId", activityId);
        set.put("payMoney", CITY_FEE);
        set.put("contractPayMoney", CITY_RENEW_FEE);
        set.put("contractDay", DAYS);
        set.put("checkDay", BOOKED_DAYS);
        set.put("communityPartnerInvitePrize", CITY_PRIZE);
        Map<String, Object> mine = null;
        for (Map<String, Object> p : cityPartners.values()) {
            if (p.get("userId").equals(number(r.get("userId"))) && p.get("activityId").equals(activityId)
                    && (Integer) p.get("status") != 0) {
                mine = view(p);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cityPartnerDetails", set);
        data.put("cityPartnerUser", mine);
        return WalletRoutes.ok(data, "获取成功");
    }

    private synchronized Object createCityPartner(BackendServer.Request r) {
        Map<String, Object> user = AccountRoutes.current().users.get(number(r.get("userId")));
        if (user == null) {
            return WalletRoutes.fail("用户不存在");
        }
        if (r.get("address") == null || r.get("address").isEmpty()) {
            return WalletRoutes.fail("请选择所在城市");
        }
        for (Map<String, Object> p : cityPartners.values()) {
            if (p.get("userId").equals(user.get("userId")) && (Integer) p.get("status") != 0) {
                return WalletRoutes.fail("您已是城市合伙人");
            }
        }
        Map<String, Object> p = partnerRow(user, r.get("userName"), r.get("userTel"));
        p.put("activityId", number(r.get("activityId")));
        p.put("address", r.get("address"));
        p.put("invitationCode", user.get("userAccount"));
        cityPartners.put((Integer) p.get("id"), p);
        return WalletRoutes.ok(view(p), "申请成功，请支付");
    }

    private Map<String, Object> cityPartnerByCode(String code) {
        for (Map<String, Object> p : cityPartners.values()) {
            if ((Integer) p.get("status") == 1 && p.get("invitationCode").equals(code)) {
                return p;
            }
        }
        return null;
    }

    private synchronized Object invitedPartners(BackendServer.Request r) {
        Map<String, Object> city = cityPartners.get(number(r.get("cityPartnerId")));
        if (city == null) {
            return WalletRoutes.fail("合伙人不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : communityPartners.values()) {
            if ((Integer) p.get("status") == 1 && city.get("invitationCode").equals(p.get("invitationCode"))) {
                settle(p);
                Map<String, Object> row = new LinkedHashMap<>(p);
                Map<String, Object> community = communityOf((Integer) p.get("communityId"));
                row.put("communityName", community == null ? "" : community.get("villageName"));
                out.add(row);
            }
        }
        return WalletRoutes.ok(page(out, r), "获取成功");
    }

    private Map<String, Object> communityOf(int id) {
        for (Map<String, Object> c : communities()) {
            if (c.get("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    private synchronized Object nearby(BackendServer.Request r) {
        double maxLng = Double.parseDouble(r.get("maxLongitude")), minLng = Double.parseDouble(r.get("minLongitude"));
        double maxLat = Double.parseDouble(r.get("maxLatitude")), minLat = Double.parseDouble(r.get("minLatitude"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : communities()) {
            double lat = Double.parseDouble((String) c.get("lat")), lng = Double.parseDouble((String) c.get("lng"));
            if (lat >= minLat && lat <= maxLat && lng >= minLng && lng <= maxLng) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                row.put("partnerUser", view(activeOf((Integer) c.get("id"))));
                row.put("cityPartnerBookedCommunity", bookingOf((Integer) c.get("id")));
                out.add(row);
            }
        }
        return WalletRoutes.ok(out, "获取成功");
    }

    private Map<String, Object> bookingOf(int communityId) {
        Map<String, Object> b = bookings.get(communityId);
        return b != null && time((String) b.get("etime")) > System.currentTimeMillis() ? b : null;
    }

    private synchronized Object book(BackendServer.Request r) {
        Map<String, Object> city = cityPartners.get(number(r.get("cityPartnerId")));
        int communityId = number(r.get("bookedCommunityId"));
        if (city == null || (Integer) city.get("status") != 1 || !city.get("userId").equals(number(r.get("userId")))) {
            return WalletRoutes.fail("您还不是城市合伙人");
        }
        if (communityOf(communityId) == null) {
            return WalletRoutes.fail("村社不存在");
        }
        if (activeOf(communityId) != null) {
            return WalletRoutes.fail("此村社已有合伙人！");
        }
        if (bookingOf(communityId) != null) {
            return WalletRoutes.fail("此村社已被预约！");
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", nextId++);
        b.put("etime", now(BOOKED_DAYS));
        b.put("cityPartnerId", city.get("id"));
        b.put("userId", city.get("userId"));
        b.put("communityId", communityId);
        bookings.put(communityId, b);
        return WalletRoutes.ok(b, "预约成功");
    }

    /** A partner row as the beans read it; a contract ending within RENEW_WITHIN_DAYS may be renewed. */
    private Map<String, Object> view(Map<String, Object> p) {
        if (p == null) {
            return null;
        }
        settle(p.containsKey("communityId") ? p : null);
        Map<String, Object> out = new LinkedHashMap<>(p);
        long left = time((String) p.get("etime")) - System.currentTimeMillis();
        boolean renewable = (Integer) p.get("status") != 0 && left < RENEW_WITHIN_DAYS * 86400000L;
        if (p.containsKey("communityId")) {
            out.put("qualifiedStatus", renewable ? 2 : 0);
        } else if (renewable) {
            out.put("status", 4);
        }
        return out;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, BackendServer.Request r) {
        int page = Math.max(1, number(r.get("page")));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE)));
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
