/*
 * One instance, made by register and reachable through current, answers every path here through
 * synchronized methods over in-memory maps. Its member rows shadow CommunityRoutes' memberships:
 * membersOf makes a row through join for any membership that still lacks one, and fresh copies the
 * profile fields from AccountRoutes' users again on each read. Group, admin-level and household
 * changes flow back through sync, which also rebuilds the community's chat groups in SocialRoutes
 * and calls the EMClient server side. The paths read CommunityRoutes.current() and
 * AccountRoutes.current(), so those parts must be registered before any request arrives.
 */
package backend;

import com.hyphenate.chat.EMClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: a village community's members, households and house numbers,
 * and the records of members who broke the law. The members are those of {@link CommunityRoutes}
 * (creator and accepted applicants), each given the rows these paths keep when first read; {@link #join}
 * adds one to both. Also the admins' decisions on join and household applications ({@link CommunityRoutes#applies}),
 * households, moves between groups, admins and their transfer, party members, deaths, member counts, the
 * organisation's positions and chart backgrounds, space bought with coins, revoking a community, and the
 * community's chat groups among {@link SocialRoutes#groups}.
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
        server.route("fulu/community/selectUserOperationCommunityList", c::applies);
        server.route("fulu/community/disposeUserOperationCommunityApply", c::dispose);
        server.route("fulu/community/adminCreatHouse", c::createHouse);
        server.route("fulu/community/adminDissolveHouse", c::changeHouse);
        server.route("fulu/community/selectHouseByGroupId", c::housesOfGroup);
        server.route("fulu/community/selectScatteredUserByGroupId", c::scattered);
        server.route("fulu/community/selectAllHouseMemberByHouseId", c::houseMembers);
        server.route("fulu/community/selectAllCommunityUserByCommunityId", r -> AccountRoutes.ok(new ArrayList<>(c.membersOf(num(r, "communityId")).values())));
        server.route("fulu/community/setCommunityAdmin", c::setAdmin);
        server.route("fulu/community/removeCommunityAdmin", c::transferAdmin);
        server.route("fulu/community/selectCommunityLead", c::leads);
        server.route("fulu/community/countCommunityUserNum", c::counts);
        server.route("fulu/community/selectCommunityUser", c::statistics);
        server.route("fulu/community/user/getPartyMemberByCommunityId", c::partyMembers);
        server.route("fulu/community/user/updateUserStatus", c::partyStatus);
        server.route("fulu/community/getCommunityAdminTypeByTypeAndUpId", c::positionTypes);
        server.route("fulu/community/selectAllCommunityOrganization", c::organization);
        server.route("fulu/community/setCommunityPosition", c::setPosition);
        server.route("fulu/community/removeCommmunityMemberGroupNumOrTowerNum", c::moveMember);
        server.route("fulu/disposeCommunityUserIsDie", c::died);
        server.route("fulu/community/revocationCommunity", c::revoke);
        server.route("fulu/community/selectCommunitySpaceSetList", r -> AccountRoutes.ok(java.util.Collections.singletonMap("list", spaceSets("space", "fortuneNum"))));
        server.route("fulu/community/buyCommunitySpace", c::buySpace);
        server.route("fulu/getSpaceSet", r -> AccountRoutes.ok(spaceSets("userSpace", "fortuneCoin")));
        server.route("fulu/spaceExchange", c::exchangeSpace);
        server.route("fulu/community/selectAllCommunityBackGroundType", r -> AccountRoutes.ok(backgroundTypes()));
        server.route("fulu/community/selectAllCommunityBackGroundByUserIdAndTypeId", c::backgrounds);
        server.route("fulu/community/buyCommunityBackGround", c::buyBackground);
        server.route("fulu/community/setCommunityBackGroup", c::setBackground);
    }

    /** Adds a user to a community's group; admin is the member's administration level (0 for none). */
    public synchronized Map<String, Object> join(int communityId, int userId, int groupNum, int admin) {
        Map<String, Object> u = AccountRoutes.current().users.get(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextId++);
        m.put("userId", userId);
        m.put("communityId", communityId);
        m.put("realName", u.get("realName") != null ? u.get("realName") : u.get("userName"));
        m.put("userName", u.get("userName"));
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
        m.put("positionIds", new ArrayList<Integer>());
        fresh(m);
        members.computeIfAbsent(communityId, k -> new LinkedHashMap<>()).put(userId, m);
        CommunityRoutes.current().members.computeIfAbsent(communityId, k -> new LinkedHashMap<>()).putIfAbsent(userId, new LinkedHashMap<>());
        sync(m);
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
        setHouse(head, id, houseNum);
        head.put("ishouse", 1);
        return id;
    }

    /** Puts the member in the household (0: none); the membership of {@link CommunityRoutes} carries the house id as ishouse. */
    private void setHouse(Map<String, Object> m, int houseId, String houseNum) {
        m.put("houseId", houseId);
        m.put("houseNum", houseNum);
        if (houseId == 0) m.put("ishouse", 0);
        sync(m);
    }

    /** Copies the group, admin level and house id to the member's membership in {@link CommunityRoutes}. */
    private static void sync(Map<String, Object> m) {
        Map<String, Object> joined = CommunityRoutes.current().members.get(m.get("communityId")).get(m.get("userId"));
        if (joined == null) return;
        joined.put("groupNum", m.get("groupNum"));
        joined.put("isAdmin", m.get("administration"));
        joined.put("ishouse", m.get("houseId"));
        chatGroups((Integer) m.get("communityId"));
    }

    /**
     * The community's chat groups as the group paths know them ({@link SocialRoutes#groups}): the whole community's
     * holds every member, a group number's its group's members; the creator owns them. Kept up with each change of
     * membership (a community without members has none yet), and the chat stand-in's server side told.
     */
    static void chatGroups(int communityId) {
        List<Map<String, Object>> list = CommunityRoutes.current().groups.get(communityId);
        Map<Integer, Map<String, Object>> joined = CommunityRoutes.current().members.get(communityId);
        Object owner = CommunityRoutes.current().communities.get(communityId).get("userId");
        if (list == null || joined == null || !joined.containsKey(owner) || SocialRoutes.current() == null) return;
        synchronized (SocialRoutes.current()) {
            for (Map<String, Object> g : list) {
                List<Integer> in = new ArrayList<>();
                in.add((Integer) owner);
                for (Map.Entry<Integer, Map<String, Object>> e : joined.entrySet()) {
                    if (!e.getKey().equals(owner) && ((Integer) g.get("groupNum") == 0 || e.getValue().get("groupNum").equals(g.get("groupNum")))) in.add(e.getKey());
                }
                String chatId = String.valueOf(g.get("groupId"));
                if (!SocialRoutes.current().groups.containsKey(chatId)) EMClient.Server.createGroup(chatId, (String) g.get("name"), String.valueOf(owner));
                Map<String, Object> chat = SocialRoutes.current().groups.computeIfAbsent(chatId, k -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", g.get("id"));
                    row.put("groupId", k);
                    row.put("name", g.get("name"));
                    row.put("image", "");
                    row.put("seats", 100); // as a new group
                    row.put("ctime", now());
                    return row;
                });
                chat.put("userId", owner);
                Object was = chat.put("members", in);
                for (Integer id : in) EMClient.Server.addMember(chatId, String.valueOf(id));
                if (was != null) for (Object id : (List<?>) was) if (!in.contains(id)) EMClient.Server.removeMember(chatId, String.valueOf(id));
            }
        }
    }

    /** Every member of the household leaves it, and it is gone. */
    private void dissolve(int communityId, int houseId) {
        for (Map<String, Object> m : membersOf(communityId).values()) {
            if ((Integer) m.get("houseId") == houseId) setHouse(m, 0, "");
        }
        houses.remove(houseId);
    }

    /** Success with the message both as data and as info (screens show either). */
    static Map<String, Object> done(String message) {
        Map<String, Object> m = AccountRoutes.ok(message);
        m.put("info", message);
        return m;
    }

    private static int num(BackendServer.Request r, String name) {
        String v = r.get(name);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized Map<Integer, Map<String, Object>> membersOf(int communityId) {
        Map<Integer, Map<String, Object>> joined = CommunityRoutes.current().members.get(communityId);
        if (joined != null) {
            for (Map.Entry<Integer, Map<String, Object>> e : joined.entrySet()) {
                if (!members.containsKey(communityId) || !members.get(communityId).containsKey(e.getKey())) {
                    join(communityId, e.getKey(), ((Number) e.getValue().get("groupNum")).intValue(), ((Number) e.getValue().get("isAdmin")).intValue());
                }
            }
        }
        Map<Integer, Map<String, Object>> found = members.getOrDefault(communityId, new LinkedHashMap<>());
        for (Map<String, Object> m : found.values()) fresh(m);
        return found;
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
                row.put("id", houseId);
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
        return done("修改成功");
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
        return done("添加成功");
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
                return done("解除成功");
            }
        }
        return AccountRoutes.fail("记录不存在");
    }

    /** Position types: id, upId (0 for the top level), name, isCommittee, isGroupLeader. */
    static final Object[][] POSITION_TYPES = {
        {1, 0, "村民委员会", 0, 0}, {2, 0, "党支部委员会", 1, 0}, {3, 0, "村民小组", 0, 1},
        {11, 1, "主任", 0, 0}, {12, 1, "副主任", 0, 0}, {13, 1, "委员", 0, 0},
        {21, 2, "书记", 1, 0}, {22, 2, "副书记", 1, 0}, {23, 2, "委员", 1, 0},
        {31, 3, "组长", 0, 1}};

    static Map<String, Object> positionType(Object[] t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t[0]);
        m.put("upId", t[1]);
        m.put("name", t[2]);
        m.put("isCommittee", t[3]);
        m.put("isGroupLeader", t[4]);
        m.put("isCommissioner", 0);
        m.put("sequence", t[0]);
        return m;
    }

    static String positionName(int id) {
        for (Object[] t : POSITION_TYPES) if ((Integer) t[0] == id) return (String) t[2];
        return "职务" + id;
    }

    /**
     * The fields a member row takes from the user's own row: user name, real name, identity, death (isLost, from
     * 用户资料) and the party status the community's party list keeps (partyStatus: 1 probationary, 2 full; not the
     * profile's own 党员 toggle, politicsStatus, which the vote's user row carries).
     */
    private static void fresh(Map<String, Object> m) {
        Map<String, Object> u = AccountRoutes.current().users.get(m.get("userId"));
        m.put("userName", u.get("userName"));
        if (u.get("realName") != null) m.put("realName", u.get("realName"));
        m.put("identity", u.get("identity") == null ? "" : u.get("identity"));
        m.put("userSex", u.get("userSex") == null ? 0 : u.get("userSex"));
        m.put("userPhoto", u.get("userPhoto"));
        m.put("politicsStatus", u.get("partyStatus") == null ? 0 : u.get("partyStatus"));
        m.put("joinPartyTime", u.get("joinPartyTime"));
        m.put("isdie", u.get("isLost") == null ? 0 : u.get("isLost"));
    }

    private boolean isAdmin(int communityId, int userId) {
        Map<String, Object> m = membersOf(communityId).get(userId);
        return m != null && (Integer) m.get("administration") > 0;
    }

    private void setLevel(Map<String, Object> m, int level) {
        m.put("administration", level);
        sync(m);
    }

    /** A community's join applications, newest first, 10 a page; only its admins see them. */
    synchronized Object applies(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        if (!isAdmin(communityId, num(r, "userId"))) return AccountRoutes.fail("您没有审核权限");
        Map<String, Object> community = CommunityRoutes.current().communities.get(communityId);
        List<Map<String, Object>> found = new ArrayList<>();
        List<Map<String, Object>> all = CommunityRoutes.current().applies;
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> a = all.get(i);
            if ((Integer) a.get("communityId") != communityId) continue;
            Map<String, Object> u = AccountRoutes.current().users.get(a.get("userId"));
            Map<String, Object> row = new LinkedHashMap<>(a);
            row.put("isdispose", a.get("status"));
            row.put("userName", u.get("userName"));
            row.put("realName", u.get("realName") != null ? u.get("realName") : u.get("userName"));
            row.put("communityName", community == null ? "" : community.get("communityName"));
            int type = (Integer) a.get("type");
            row.put("remark", type == 2 ? "申请加入户主" : type == 5 ? "申请创建户" : type == 6 ? "邀请加入本户："
                    : "申请加入" + (community == null ? "" : community.get("communityName")) + a.get("groupNum") + "组");
            Map<String, Object> moved = AccountRoutes.current().users.get(a.get("moveHouseUserId"));
            row.put("moveHouseUserId", moved == null ? 0 : a.get("moveHouseUserId"));
            row.put("moveUserName", moved == null ? "" : moved.get("realName") != null ? moved.get("realName") : moved.get("userTel"));
            found.add(row);
        }
        int from = Math.min(found.size(), (Math.max(1, num(r, "page")) - 1) * 10);
        return AccountRoutes.ok(new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))));
    }

    /** status 1 carries the application out (type 1 joins the group, 2 and 6 the household, 5 makes one), 2 refuses. */
    synchronized Object dispose(BackendServer.Request r) {
        for (Map<String, Object> a : CommunityRoutes.current().applies) {
            if ((Integer) a.get("id") != num(r, "applyId")) continue;
            int communityId = (Integer) a.get("communityId");
            if (!isAdmin(communityId, num(r, "disposeUserId"))) return AccountRoutes.fail("您没有审核权限");
            if ((Integer) a.get("status") != 0) return AccountRoutes.fail("该申请已处理");
            int status = num(r, "status");
            if (status != 1 && status != 2) return AccountRoutes.fail("处理状态有误");
            int type = (Integer) a.get("type");
            if (status == 1 && type != 1) {
                Map<String, Object> who = membersOf(communityId).get(type == 6 ? a.get("moveHouseUserId") : a.get("userId"));
                Map<String, Object> h = houses.get(a.get("houseId"));
                if (who == null) return AccountRoutes.fail("该用户不是本村社成员");
                if ((Integer) who.get("houseId") != 0) return AccountRoutes.fail(who.get("realName") + "已有户");
                if (type != 5 && h == null) return AccountRoutes.fail("该户不存在");
                if (type == 5) house(communityId, (Integer) who.get("userId"), "");
                else setHouse(who, (Integer) h.get("id"), (String) h.get("houseNum"));
            }
            a.put("status", status);
            if (status == 1 && type == 1) {
                Map<String, Object> m = join(communityId, (Integer) a.get("userId"), (Integer) a.get("groupNum"), 0);
                m.put("groupTowerNum", a.get("groupTowerNum"));
            }
            return done("处理成功");
        }
        return AccountRoutes.fail("申请不存在");
    }

    /**
     * The household operations of userOperationCommunity (CommunityRoutes takes type 1, joining): 2 asks to join the
     * household of moveHouseUserId, 5 to make one's own, 6 invites moveHouseUserId into houseId (all wait for an admin);
     * 3 is the head dissolving their household. Called with CommunityRoutes' lock held.
     */
    synchronized Object houseApply(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        int type = num(r, "type");
        Map<Integer, Map<String, Object>> all = membersOf(communityId);
        Map<String, Object> user = all.get(num(r, "userId"));
        if (user == null) return AccountRoutes.fail("您不是该村社成员");
        Map<String, Object> who = type == 6 ? all.get(num(r, "moveHouseUserId")) : user;
        Map<String, Object> h = houses.get(type == 2 && all.get(num(r, "moveHouseUserId")) != null
                ? all.get(num(r, "moveHouseUserId")).get("houseId") : num(r, "houseId"));
        if (type == 3) {
            if (h == null || (Integer) h.get("userId") != (Integer) user.get("userId")) return AccountRoutes.fail("只有户主能解散本户");
            dissolve(communityId, (Integer) h.get("id"));
            return done("解散成功");
        }
        if (type != 2 && type != 5 && type != 6) return AccountRoutes.fail("操作类型有误");
        if (who == null) return AccountRoutes.fail("该用户不是本村社成员");
        if ((Integer) who.get("houseId") != 0) return AccountRoutes.fail(type == 6 ? who.get("realName") + "已有户" : "您已有户");
        if (type != 5 && h == null) return AccountRoutes.fail("该户不存在");
        if (type == 6 && (Integer) h.get("userId") != (Integer) user.get("userId") && !isAdmin(communityId, (Integer) user.get("userId"))) {
            return AccountRoutes.fail("只有户主或管理员能邀请");
        }
        List<Map<String, Object>> applies = CommunityRoutes.current().applies;
        for (Map<String, Object> a : applies) {
            if (a.get("userId").equals(user.get("userId")) && (Integer) a.get("type") == type && (Integer) a.get("status") == 0
                    && a.get("moveHouseUserId").equals(type == 6 ? who.get("userId") : 0)) return AccountRoutes.fail("您已提交过申请，请等待审核");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", CommunityRoutes.current().newApplyId());
        a.put("communityId", communityId);
        a.put("userId", user.get("userId"));
        a.put("groupNum", user.get("groupNum"));
        a.put("groupTowerNum", user.get("groupTowerNum"));
        a.put("type", type);
        a.put("houseId", h == null ? 0 : h.get("id"));
        a.put("moveHouseUserId", type == 6 ? who.get("userId") : h == null ? 0 : h.get("userId"));
        a.put("status", 0);
        a.put("ctime", now());
        applies.add(a);
        return done("申请已提交");
    }

    /** houseUserId becomes the head of a new household with the memberUserId members (all scattered so far). */
    synchronized Object createHouse(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        Map<Integer, Map<String, Object>> all = membersOf(communityId);
        List<Map<String, Object>> in = new ArrayList<>();
        for (String id : (r.get("houseUserId") + "," + (r.get("memberUserId") == null ? "" : r.get("memberUserId"))).split(",")) {
            Map<String, Object> m = id.isEmpty() ? null : all.get(Integer.parseInt(id));
            if (m == null) return AccountRoutes.fail("该用户不是本村社成员");
            if ((Integer) m.get("houseId") != 0) return AccountRoutes.fail(m.get("realName") + "已有户");
            if (!in.contains(m)) in.add(m);
        }
        int houseId = house(communityId, num(r, "houseUserId"), "");
        for (Map<String, Object> m : in) setHouse(m, houseId, "");
        return done("创建成功");
    }

    /** type 7 dissolves the household, 8/9 makes houseUserId its head, 10 moves houseUserId out, 11 in. */
    synchronized Object changeHouse(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        Map<String, Object> h = houses.get(num(r, "houseId"));
        if (h == null) return AccountRoutes.fail("该户不存在");
        if (!isAdmin(communityId, num(r, "userId"))) return AccountRoutes.fail("您没有操作权限");
        int type = num(r, "type");
        Map<String, Object> who = r.get("houseUserId") == null ? null : membersOf(communityId).get(num(r, "houseUserId"));
        if (type != 7 && who == null) return AccountRoutes.fail("该用户不是本村社成员");
        int houseId = (Integer) h.get("id");
        if (type == 7) {
            dissolve(communityId, houseId);
        } else if (type == 8 || type == 9) {
            if ((Integer) who.get("houseId") != houseId) return AccountRoutes.fail("该用户不在本户");
            membersOf(communityId).get(h.get("userId")).put("ishouse", 0);
            who.put("ishouse", 1);
            h.put("userId", who.get("userId"));
        } else if (type == 10) {
            if ((Integer) who.get("houseId") != houseId) return AccountRoutes.fail("该用户不在本户");
            if ((Integer) who.get("ishouse") == 1) return AccountRoutes.fail("户主不能迁出");
            setHouse(who, 0, "");
        } else if (type == 11) {
            if ((Integer) who.get("houseId") != 0) return AccountRoutes.fail("该用户已有户");
            setHouse(who, houseId, (String) h.get("houseNum"));
        } else {
            return AccountRoutes.fail("操作类型有误");
        }
        return done("操作成功");
    }

    private List<Map<String, Object>> rows(BackendServer.Request r, boolean heads) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : membersOf(num(r, "communityId")).values()) {
            boolean group = r.get("groupNum") == null || num(r, "groupNum") == (Integer) m.get("groupNum");
            boolean tower = r.get("towerNum") == null || r.get("towerNum").equals(m.get("groupTowerNum"));
            if (group && tower && (heads ? (Integer) m.get("ishouse") == 1 : (Integer) m.get("houseId") == 0)) {
                fresh(m);
                found.add(m);
            }
        }
        return found;
    }

    synchronized Object housesOfGroup(BackendServer.Request r) {
        return AccountRoutes.ok(rows(r, true));
    }

    synchronized Object scattered(BackendServer.Request r) {
        return AccountRoutes.ok(rows(r, false));
    }

    synchronized Object houseMembers(BackendServer.Request r) {
        Map<String, Object> h = houses.get(num(r, "houseId"));
        List<Map<String, Object>> found = new ArrayList<>();
        if (h != null) {
            for (Map<String, Object> m : membersOf((Integer) h.get("communityId")).values()) {
                if ((Integer) m.get("houseId") == (Integer) h.get("id")) found.add(m);
            }
        }
        return AccountRoutes.ok(found);
    }

    /** memberId is a member row's id; type 1 makes the member an admin, 0 takes it back. */
    synchronized Object setAdmin(BackendServer.Request r) {
        for (Map<String, Object> m : membersOf(num(r, "communityId")).values()) {
            if ((Integer) m.get("id") != num(r, "memberId")) continue;
            int level = (Integer) m.get("administration");
            if (level > 1) return AccountRoutes.fail("不能修改超级管理员或创建者的权限");
            setLevel(m, num(r, "type") == 1 ? 1 : 0);
            return done("设置成功");
        }
        return AccountRoutes.fail("该用户不是本村社成员");
    }

    /** The admin userId hands the rights over to removeUserId (at level type, or its own level) and keeps none. */
    synchronized Object transferAdmin(BackendServer.Request r) {
        Map<Integer, Map<String, Object>> all = membersOf(num(r, "communityId"));
        Map<String, Object> from = all.get(num(r, "userId"));
        Map<String, Object> to = all.get(num(r, "removeUserId"));
        if (from == null || (Integer) from.get("administration") == 0) return AccountRoutes.fail("该用户不是管理员");
        if (to == null) return AccountRoutes.fail("该用户不是本村社成员");
        if (to == from) return AccountRoutes.fail("不能转移给自己");
        int level = r.get("type") == null ? (Integer) from.get("administration") : num(r, "type");
        setLevel(to, level);
        setLevel(from, 0);
        return done("转移成功");
    }

    /** Members holding a position, each with its positions. */
    synchronized Object leads(BackendServer.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : membersOf(num(r, "communityId")).values()) {
            List<Object> positions = new ArrayList<>();
            StringBuilder names = new StringBuilder();
            for (Integer id : (List<Integer>) m.get("positionIds")) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("name", positionName(id));
                p.put("positionId", id);
                positions.add(p);
                names.append(names.length() == 0 ? "" : ",").append(positionName(id));
            }
            if (positions.isEmpty()) continue;
            Map<String, Object> row = new LinkedHashMap<>(m);
            row.put("isDie", m.get("isdie"));
            row.put("name", names.toString());
            row.put("positions", positions);
            found.add(row);
        }
        return AccountRoutes.ok(found);
    }

    private static List<Object> bySex(List<Map<String, Object>> rows) {
        Map<Integer, Integer> count = new java.util.TreeMap<>();
        for (Map<String, Object> m : rows) count.merge(((Number) m.get("userSex")).intValue(), 1, Integer::sum);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : count.entrySet()) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("userSex", e.getKey());
            s.put("num", e.getValue());
            out.add(s);
        }
        return out;
    }

    /** Members by sex: all, the living, the dead, the moved out (isRemove 1) and those still registered here. */
    synchronized Object counts(BackendServer.Request r) {
        List<Map<String, Object>> sum = new ArrayList<>(), now = new ArrayList<>(), die = new ArrayList<>(), remove = new ArrayList<>();
        for (Map<String, Object> m : membersOf(num(r, "communityId")).values()) {
            fresh(m);
            sum.add(m);
            if ((Integer) m.get("isdie") == 1) die.add(m);
            else if ((Integer) m.get("isRemove") == 1) remove.add(m);
            else now.add(m);
        }
        List<Map<String, Object>> benji = new ArrayList<>(now);
        benji.addAll(die);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sum", bySex(sum));
        data.put("now", bySex(now));
        data.put("die", bySex(die));
        data.put("remove", bySex(remove));
        data.put("benji", bySex(benji));
        return AccountRoutes.ok(data);
    }

    private static int age(Object identity) {
        String id = identity == null ? "" : identity.toString();
        if (id.length() < 14) return -1;
        java.time.LocalDate born = java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        return java.time.Period.between(born, java.time.LocalDate.now()).getYears();
    }

    /** Members filtered by group, sex, age, violations, death and party status, 10 a page, with their records. */
    synchronized Object statistics(BackendServer.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : membersOf(num(r, "communityId")).values()) {
            fresh(m);
            int age = age(m.get("identity"));
            if (r.get("groupNum") != null && num(r, "groupNum") != (Integer) m.get("groupNum")) continue;
            if (r.get("userSex") != null && num(r, "userSex") != ((Number) m.get("userSex")).intValue()) continue;
            if (r.get("minAge") != null && age < num(r, "minAge")) continue;
            if (r.get("maxAge") != null && (age < 0 || age > num(r, "maxAge"))) continue;
            // isIllegal and die as the statistics screen sends them: isIllegal 1 with a record, 2 without; die 1 living, 2 dead
            if (r.get("isIllegal") != null && (num(r, "isIllegal") == 1 ? 1 : 0) != (Integer) m.get("isIllegal")) continue;
            if (r.get("die") != null && (num(r, "die") == 2 ? 1 : 0) != (Integer) m.get("isdie")) continue;
            // politicsStatus as the statistics screen filters: 2 party members, 1 no party
            if (r.get("politicsStatus") != null && (num(r, "politicsStatus") == 1 ? 0 : num(r, "politicsStatus")) != ((Number) m.get("politicsStatus")).intValue()) continue;
            Map<String, Object> row = new LinkedHashMap<>(m);
            List<Object> records = new ArrayList<>();
            for (Map<String, Object> rec : illegalRecords) if (rec.get("userId").equals(m.get("userId")) && rec.get("communityId").equals(m.get("communityId"))) records.add(rec);
            row.put("IllegalRecord", records);
            found.add(row);
        }
        int from = Math.min(found.size(), (Math.max(1, num(r, "page")) - 1) * 10);
        return AccountRoutes.ok(new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))));
    }

    synchronized Object partyMembers(BackendServer.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : membersOf(num(r, "communityId")).values()) {
            fresh(m);
            if (((Number) m.get("politicsStatus")).intValue() > 0) found.add(m);
        }
        int from = Math.min(found.size(), (Math.max(1, num(r, "page")) - 1) * 10);
        return AccountRoutes.ok(new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))));
    }

    /** status 1 probationary, 2 full member (a join time needed), 0 no longer a party member. */
    synchronized Object partyStatus(BackendServer.Request r) {
        Map<String, Object> u = AccountRoutes.current().users.get(num(r, "userId"));
        int status = num(r, "status");
        if (u == null) return AccountRoutes.fail("用户不存在");
        if (status < 0 || status > 2) return AccountRoutes.fail("党员状态有误");
        int was = u.get("partyStatus") == null ? 0 : ((Number) u.get("partyStatus")).intValue();
        String time = r.get("joinPartyTime") == null ? "" : r.get("joinPartyTime");
        if (status > 0 && was >= status) return AccountRoutes.fail("该用户已是" + (was == 2 ? "党员" : "预备党员"));
        if (status == 0 && was == 0) return AccountRoutes.fail("该用户不是党员");
        if (status == 2 && time.isEmpty()) return AccountRoutes.fail("请选择入党时间");
        u.put("partyStatus", status);
        if (status == 0 || !time.isEmpty() || was == 0) u.put("joinPartyTime", status == 0 ? null : time.isEmpty() ? now() : time);
        return done("操作成功");
    }

    synchronized Object positionTypes(BackendServer.Request r) {
        List<Object> found = new ArrayList<>();
        for (Object[] t : POSITION_TYPES) if ((Integer) t[1] == num(r, "upId")) found.add(positionType(t));
        return AccountRoutes.ok(found);
    }

    /** The position types with the members holding each: one list of positions, or one per group for group leaders. */
    synchronized Object organization(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        Map<String, Object> community = CommunityRoutes.current().communities.get(communityId);
        int groups = community == null ? 1 : Math.max(1, ((Number) community.get("communityGroupNum")).intValue());
        List<Object> list = new ArrayList<>();
        for (Object[] top : POSITION_TYPES) {
            if ((Integer) top[1] != 0) continue;
            Map<String, Object> l = positionType(top);
            List<Object> twoType = new ArrayList<>();
            for (int g = 1; g <= ((Integer) top[4] == 1 ? groups : 1); g++) {
                List<Object> positions = new ArrayList<>();
                for (Object[] t : POSITION_TYPES) {
                    if (!t[1].equals(top[0])) continue;
                    Map<String, Object> p = positionType(t);
                    List<Object> users = new ArrayList<>();
                    for (Map<String, Object> m : membersOf(communityId).values()) {
                        if (((List<?>) m.get("positionIds")).contains(t[0]) && ((Integer) top[4] == 0 || (Integer) m.get("groupNum") == g)) {
                            Map<String, Object> u = new LinkedHashMap<>(m);
                            u.put("name", t[2]);
                            u.put("isDie", m.get("isdie"));
                            users.add(u);
                        }
                    }
                    p.put("user", users);
                    positions.add(p);
                }
                twoType.add(positions);
            }
            l.put("twoType", twoType);
            list.add(l);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("backGround", community == null || community.get("structureBg") == null ? "" : community.get("structureBg"));
        data.put("sumGroupNum", groups);
        data.put("list", list);
        return AccountRoutes.ok(data);
    }

    /** status 1 gives the member rows (memberId) the position, 0 takes it away. */
    synchronized Object setPosition(BackendServer.Request r) {
        Integer positionId = num(r, "positionId");
        String ids = r.get("memberId");
        if (ids == null || ids.isEmpty()) return AccountRoutes.fail("未选择用户");
        for (String id : ids.split(",")) {
            Map<String, Object> found = null;
            for (Map<String, Object> m : membersOf(num(r, "communityId")).values()) if ((Integer) m.get("id") == Integer.parseInt(id)) found = m;
            if (found == null) return AccountRoutes.fail("该用户不是本村社成员");
            List<Integer> held = (List<Integer>) found.get("positionIds");
            held.remove(positionId);
            if (num(r, "status") == 1) held.add(positionId);
        }
        return done("设置成功");
    }

    /** Moves a member (userId) to another group and building; a household head's household is dissolved, any other member leaves theirs. */
    synchronized Object moveMember(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        Map<String, Object> community = CommunityRoutes.current().communities.get(communityId);
        Map<String, Object> m = membersOf(communityId).get(num(r, "userId"));
        if (community == null || m == null) return AccountRoutes.fail("该用户不是本村社成员");
        int groupNum = num(r, "groupNum");
        String tower = r.get("towerNum") == null ? "" : r.get("towerNum");
        if (groupNum < 1 || groupNum > ((Number) community.get("communityGroupNum")).intValue()) return AccountRoutes.fail("请选择要移动到的组");
        if ((Integer) m.get("groupNum") == groupNum && tower.equals(m.get("groupTowerNum"))) return AccountRoutes.fail("该成员已在此组");
        int houseId = (Integer) m.get("houseId");
        if ((Integer) m.get("ishouse") == 1) {
            dissolve(communityId, houseId);
        } else if (houseId != 0) {
            setHouse(m, 0, "");
        }
        m.put("groupNum", groupNum);
        m.put("groupTowerNum", tower);
        sync(m);
        return done("移动成功");
    }

    /** A member's death (from 用户资料): the date, where they died and where they rest; their member rows are marked. */
    synchronized Object died(BackendServer.Request r) {
        Map<String, Object> u = AccountRoutes.current().users.get(num(r, "userId"));
        if (u == null) return AccountRoutes.fail("用户不存在");
        if (!"1".equals(r.get("isLost"))) return AccountRoutes.fail("不能复生！");
        String date = r.get("lostDatetime") == null ? "" : r.get("lostDatetime");
        try {
            java.time.LocalDate day = java.time.LocalDate.parse(date);
            if (day.isAfter(java.time.LocalDate.now())) return AccountRoutes.fail("离世日期不能晚于今天");
        } catch (java.time.format.DateTimeParseException e) {
            return AccountRoutes.fail("请输入离世日期");
        }
        u.put("isLost", 1);
        u.put("lostDatetime", date);
        u.put("dieAddress", r.get("dieAddress") == null ? "" : r.get("dieAddress"));
        u.put("bureAddress", r.get("bureAddress") == null ? "" : r.get("bureAddress"));
        return done("");
    }

    /** Only the creator or a super admin (level above 1) merges the community away (checkStatus 5). */
    synchronized Object revoke(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        Map<String, Object> community = CommunityRoutes.current().communities.get(communityId);
        Map<String, Object> m = membersOf(communityId).get(num(r, "userId"));
        if (community == null) return AccountRoutes.fail("村社不存在");
        if (m == null || (Integer) m.get("administration") < 2) return AccountRoutes.fail("您没有撤销权限");
        if (((Number) community.get("checkStatus")).intValue() == 5) return AccountRoutes.fail("此村社已撤并");
        community.put("checkStatus", 5);
        return done("撤销成功");
    }

    /** The space packages (G, coins) sold to communities and users; other sizes cost {@link #COINS_PER_G} a G. */
    static final int[][] SPACE_SETS = {{1, 100}, {5, 450}, {10, 800}};
    static final int COINS_PER_G = 100;

    static List<Object> spaceSets(String spaceKey, String priceKey) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < SPACE_SETS.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("spaceSetId", i + 1);
            m.put(spaceKey, SPACE_SETS[i][0]);
            m.put(priceKey, String.valueOf(SPACE_SETS[i][1]));
            out.add(m);
        }
        return out;
    }

    static int price(int space) {
        for (int[] set : SPACE_SETS) if (set[0] == space) return set[1];
        return space * COINS_PER_G;
    }

    /** Pays the price in coins; a message when the user lacks them. */
    static String pay(Users.User u, int price, String what) {
        synchronized (u) {
            if (u.coins() < price) return "福禄币余额不足";
            u.changeCoins(price, false, 9, what);
        }
        return null;
    }

    /** An admin buys space (G) for the community with their coins, at the stand-in's price. */
    synchronized Object buySpace(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        Map<String, Object> community = CommunityRoutes.current().communities.get(communityId);
        Users.User u = Users.byId(r.get("userId"));
        if (community == null || u == null) return AccountRoutes.fail("村社或用户不存在");
        if (!isAdmin(communityId, u.userId)) return AccountRoutes.fail("您没有购买权限");
        int space = num(r, "space");
        if (space <= 0) return AccountRoutes.fail("请输入或选择要兑换的商品");
        String refused = pay(u, price(space), "购买村社空间");
        if (refused != null) return AccountRoutes.fail(refused);
        community.put("totalSpace", (community.get("totalSpace") == null ? 1 : ((Number) community.get("totalSpace")).intValue()) + space);
        return done("兑换成功");
    }

    /** A user buys cloud space for themself: a package (spaceSetId) or a size in G (userSpace); kept as the user's totalSpace. */
    synchronized Object exchangeSpace(BackendServer.Request r) {
        Users.User u = Users.byId(r.get("userId"));
        if (u == null) return AccountRoutes.fail("用户不存在");
        int set = num(r, "spaceSetId");
        if (set > SPACE_SETS.length) return AccountRoutes.fail("该容量套餐不存在");
        int space = set > 0 ? SPACE_SETS[set - 1][0] : num(r, "userSpace");
        if (space <= 0) return AccountRoutes.fail("请输入或选择要兑换的商品");
        String refused = pay(u, price(space), "兑换存储空间");
        if (refused != null) return AccountRoutes.fail(refused);
        u.set("totalSpace", (u.row.get("totalSpace") == null ? 1 : ((Number) u.row.get("totalSpace")).intValue()) + space);
        return done("兑换成功");
    }

    /** The organisation chart's backgrounds: id, type, price in coins (0 free). */
    static final int[][] BACKGROUNDS = {{1, 1, 0}, {2, 1, 30}, {3, 2, 0}, {4, 2, 60}};
    static final String[] BACKGROUND_TYPES = {"山水", "田园"};
    /** userId -> background ids bought. */
    final Map<Integer, List<Integer>> boughtBackgrounds = new LinkedHashMap<>();

    static List<Object> backgroundTypes() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < BACKGROUND_TYPES.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("typeName", BACKGROUND_TYPES[i]);
            out.add(m);
        }
        return out;
    }

    static String backgroundImage(int id) {
        return ObjectStore.ship("communitybg/" + id + ".png");
    }

    synchronized Object backgrounds(BackendServer.Request r) {
        List<Integer> bought = boughtBackgrounds.getOrDefault(num(r, "userId"), new ArrayList<>());
        List<Object> out = new ArrayList<>();
        for (int[] b : BACKGROUNDS) {
            if (b[1] != num(r, "typeId")) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", b[0]);
            m.put("isFree", b[2] == 0 ? 1 : 2);
            m.put("isbuy", bought.contains(b[0]) ? 1 : 2);
            m.put("backGroundPrice", (float) b[2]);
            m.put("backGroundImg", backgroundImage(b[0]));
            out.add(m);
        }
        return AccountRoutes.ok(out);
    }

    /** Buys a background with coins; the app shows the answer's data either way. */
    synchronized Object buyBackground(BackendServer.Request r) {
        Users.User u = Users.byId(r.get("userId"));
        int id = num(r, "groundId");
        String refused = u == null || id < 1 || id > BACKGROUNDS.length ? "背景不存在"
                : boughtBackgrounds.getOrDefault(u.userId, new ArrayList<>()).contains(id) ? "已购买该背景"
                : pay(u, BACKGROUNDS[id - 1][2], "购买村社背景");
        if (refused != null) {
            Map<String, Object> fail = AccountRoutes.fail(refused);
            fail.put("data", refused);
            return fail;
        }
        boughtBackgrounds.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(id);
        return done("购买成功");
    }

    /** An admin puts a free or bought background behind the community's organisation chart. */
    synchronized Object setBackground(BackendServer.Request r) {
        int communityId = num(r, "communityId");
        int id = num(r, "groundId");
        Map<String, Object> community = CommunityRoutes.current().communities.get(communityId);
        if (community == null || id < 1 || id > BACKGROUNDS.length) return AccountRoutes.fail("村社或背景不存在");
        if (!isAdmin(communityId, num(r, "userId"))) return AccountRoutes.fail("您没有操作权限");
        if (BACKGROUNDS[id - 1][2] > 0 && !boughtBackgrounds.getOrDefault(num(r, "userId"), new ArrayList<>()).contains(id)) {
            return AccountRoutes.fail("请先购买该背景");
        }
        community.put("structureBg", backgroundImage(id));
        return done("设置成功");
    }
}
