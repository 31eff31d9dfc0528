package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (P9): a village community's members, households and house numbers,
 * and the records of members who broke the law. The members are those of {@link CommunityRoutes}
 * (creator and accepted applicants), each given the rows these paths keep when first read; {@link #join}
 * adds one to both.
 */
public final class CommunityAdminRoutes {
    private static CommunityAdminRoutes current;

    /** Member rows by community id, then by user id. */
    final Map<Integer, Map<Integer, Map<String, Object>>> members = new LinkedHashMap<>();
    /** Household rows by house id. */
    final Map<Integer, Map<String, Object>> houses = new LinkedHashMap<>();
    final List<Map<String, Object>> illegalRecords = new ArrayList<>();
    final List<Map<String, Object>> illegalReasons = new ArrayList<>();
    private int nextId = 1;

    private CommunityAdminRoutes() {
        for (String reason : new String[]{"盗窃", "赌博", "寻衅滋事", "故意伤害"}) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", illegalReasons.size() + 1);
            m.put("remake", reason);
            illegalReasons.add(m);
        }
    }

    public Map<Integer, Map<String, Object>> houses() {
        return houses;
    }

    public List<Map<String, Object>> illegalRecords() {
        return illegalRecords;
    }

    public static CommunityAdminRoutes current() {
        return current;
    }

    public static void register(BackendServer server) {
        CommunityAdminRoutes c = new CommunityAdminRoutes();
        current = c;
        server.route("fulu/community/selectAllCommunityUser", c::allMembers);
        server.route("fulu/community/updateCommunityMemberHouseNum", c::houseNum);
        server.route("fulu/community/user/getCommunityMemberIllegalRecordByCommunityId", c::illegalList);
        server.route("fulu/community/user/creatCommunityMemberIllegalRecord", c::addIllegal);
        server.route("fulu/community/user/updateCommunityMemberIllegalRecord", c::liftIllegal);
        server.route("fulu/community/user/getAllCommunityMemberIllegalRemake", r -> AccountRoutes.ok(c.illegalReasons));
    }

    /** Adds a user to a community's group; admin is the member's administration level (0 for none). */
    public synchronized Map<String, Object> join(int communityId, int userId, int groupNum, int admin) {
        Map<String, Object> u = AccountRoutes.current().users.get(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextId++);
        m.put("userId", userId);
        m.put("communityId", communityId);
        m.put("realName", u.get("realName") != null ? u.get("realName") : u.get("userName"));
        m.put("userName", u.get("userTel"));
        m.put("userPhoto", u.get("userPhoto"));
        m.put("groupNum", groupNum);
        m.put("groupTowerNum", "");
        m.put("houseId", 0);
        m.put("houseNum", "");
        m.put("ishouse", 0);
        m.put("administration", admin);
        m.put("isRemove", 0);
        m.put("isIllegal", 0);
        m.put("isdie", 0);
        members.computeIfAbsent(communityId, k -> new LinkedHashMap<>()).put(userId, m);
        Map<String, Object> joined = new LinkedHashMap<>();
        joined.put("groupNum", groupNum);
        joined.put("isAdmin", admin);
        joined.put("ishouse", 0);
        CommunityRoutes.current().members.computeIfAbsent(communityId, k -> new LinkedHashMap<>()).putIfAbsent(userId, joined);
        return m;
    }

    /** Makes a member the head of a new household with the given house number; returns the house id. */
    public synchronized int house(int communityId, int headUserId, String houseNum) {
        Map<String, Object> head = membersOf(communityId).get(headUserId);
        int id = nextId++;
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("id", id);
        h.put("communityId", communityId);
        h.put("groupNum", head.get("groupNum"));
        h.put("userId", headUserId);
        h.put("houseNum", houseNum);
        houses.put(id, h);
        head.put("houseId", id);
        head.put("ishouse", 1);
        head.put("houseNum", houseNum);
        return id;
    }

    private static int num(BackendServer.Request r, String name) {
        String v = r.get(name);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    synchronized Map<Integer, Map<String, Object>> membersOf(int communityId) {
        Map<Integer, Map<String, Object>> joined = CommunityRoutes.current().members.get(communityId);
        if (joined != null) {
            for (Map.Entry<Integer, Map<String, Object>> e : joined.entrySet()) {
                if (!members.containsKey(communityId) || !members.get(communityId).containsKey(e.getKey())) {
                    join(communityId, e.getKey(), ((Number) e.getValue().get("groupNum")).intValue(), ((Number) e.getValue().get("isAdmin")).intValue());
                }
            }
        }
        return members.getOrDefault(communityId, new LinkedHashMap<>());
    }

    /** [[group, ...]]: per group its households (head row with the household's members) and scattered users. */
    synchronized Object allMembers(BackendServer.Request r) {
        Map<Integer, Map<String, Object>> byGroup = new java.util.TreeMap<>();
        for (Map<String, Object> m : membersOf(num(r, "communityId")).values()) {
            int g = (Integer) m.get("groupNum");
            Map<String, Object> group = byGroup.computeIfAbsent(g, k -> {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("groupNum", k);
                x.put("towerNum", "");
                x.put("userNum", 0);
                x.put("houseNum", 0);
                x.put("houseUsers", new ArrayList<>());
                x.put("scatteredUser", new ArrayList<>());
                return x;
            });
            group.put("userNum", (Integer) group.get("userNum") + 1);
            Map<String, Object> row = new LinkedHashMap<>(m);
            int houseId = (Integer) m.get("houseId");
            if (houseId == 0) {
                ((List<Object>) group.get("scatteredUser")).add(row);
            } else if ((Integer) m.get("ishouse") == 1) {
                List<Object> inHouse = new ArrayList<>();
                for (Map<String, Object> o : membersOf(num(r, "communityId")).values()) {
                    if ((Integer) o.get("houseId") == houseId) inHouse.add(new LinkedHashMap<>(o));
                }
                row.put("houseNum", houses.get(houseId).get("houseNum"));
                row.put("houseMember", inHouse);
                ((List<Object>) group.get("houseUsers")).add(row);
                group.put("houseNum", (Integer) group.get("houseNum") + 1);
            }
        }
        List<Object> outer = new ArrayList<>();
        outer.add(new ArrayList<>(byGroup.values()));
        return AccountRoutes.ok(outer);
    }

    synchronized Object houseNum(BackendServer.Request r) {
        Map<String, Object> h = houses.get(num(r, "houseId"));
        String houseNum = r.get("houseNum");
        if (h == null) return AccountRoutes.fail("该户不存在");
        if (houseNum == null || houseNum.trim().isEmpty()) return AccountRoutes.fail("门牌号不能为空");
        for (Map<String, Object> o : houses.values()) {
            if (o != h && o.get("communityId").equals(h.get("communityId")) && houseNum.equals(o.get("houseNum"))) {
                return AccountRoutes.fail("门牌号已被使用");
            }
        }
        h.put("houseNum", houseNum);
        for (Map<String, Object> m : membersOf((Integer) h.get("communityId")).values()) {
            if ((Integer) m.get("houseId") == (Integer) h.get("id")) m.put("houseNum", houseNum);
        }
        return AccountRoutes.ok("修改成功");
    }

    /** Records of one community, newest first, filtered by a part of the real name, 10 a page. */
    synchronized Object illegalList(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        String name = r.get("userName") == null ? "" : r.get("userName");
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = illegalRecords.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = illegalRecords.get(i);
            if ((Integer) rec.get("communityId") == communityId && String.valueOf(rec.get("realName")).contains(name)) {
                found.add(rec);
            }
        }
        int page = Math.max(1, num(r, "page"));
        int from = Math.min(found.size(), (page - 1) * 10);
        return AccountRoutes.ok(new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))));
    }

    synchronized Object addIllegal(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        Map<String, Object> member = membersOf(communityId).get(num(r, "userId"));
        if (member == null) return AccountRoutes.fail("该用户不是本村社成员");
        String remake = r.get("remake");
        if (remake == null || remake.trim().isEmpty() || r.get("stime") == null || r.get("stime").isEmpty()) {
            return AccountRoutes.fail("违法信息不完整");
        }
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("id", nextId++);
        rec.put("ctime", now());
        rec.put("utime", now());
        rec.put("stime", r.get("stime"));
        rec.put("etime", "");
        rec.put("userId", member.get("userId"));
        rec.put("userName", member.get("userName"));
        rec.put("realName", member.get("realName"));
        rec.put("userPhoto", member.get("userPhoto"));
        rec.put("communityId", communityId);
        rec.put("isdel", 0);
        rec.put("politicsPower", num(r, "politicsPower"));
        rec.put("status", 0);
        rec.put("remake", remake);
        illegalRecords.add(rec);
        member.put("isIllegal", 1);
        return AccountRoutes.ok("添加成功");
    }

    synchronized Object liftIllegal(BackendServer.Request r) {
        for (Map<String, Object> rec : illegalRecords) {
            if ((Integer) rec.get("id") == num(r, "recordId")) {
                if ((Integer) rec.get("status") == 1) return AccountRoutes.fail("违法身份已解除");
                rec.put("status", 1);
                rec.put("etime", r.get("etime"));
                rec.put("utime", now());
                Map<String, Object> member = membersOf((Integer) rec.get("communityId")).get(rec.get("userId"));
                if (member != null) member.put("isIllegal", 0);
                return AccountRoutes.ok("解除成功");
            }
        }
        return AccountRoutes.fail("记录不存在");
    }
}
