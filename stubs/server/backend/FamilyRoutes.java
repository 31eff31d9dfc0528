package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.AccountRoutes.fail;
import static backend.AccountRoutes.ok;

/**
 * The backend stand-in's family paths: creating a family (with its place and its chat group), finding
 * families by name or number, by village and on the map, applying to join and deciding the application, the
 * family's info, members, admins and head hand-over, the family tree (adding a father, spouse, sibling or child,
 * editing, the biography, deleting, member counts per generation, the same-surname members, the relatives of a
 * member), the family's cloud space and its purchase with coins, and the family's messages. Users are the rows of
 * {@link AccountRoutes}; a relative added to a tree without an account gets a tree-only user id. State is kept in
 * memory for the run; other parts read families through {@link #family}, {@link #ofUser} and {@link Family}.
 */
public final class FamilyRoutes {
    private static FamilyRoutes current;

    /** The space packages a family can buy: G, coins. Other amounts cost {@link #COINS_PER_G} a G. */
    private static final int[][] SPACE_SETS = {{1, 100}, {5, 450}, {10, 800}};
    private static final int COINS_PER_G = 100;
    /** The seats a new family chat group has, as a new group of the social part has. */
    private static final int GROUP_SEATS = 100;

    /** One family: its info, its tree (members by user id, the head first), applications and messages. */
    public static final class Family {
        public final int jiazuId;
        public final Map<String, Object> info = new LinkedHashMap<>();
        /** userId -> tree member, in the fields of the app's TreeElement (isAdmin: 1 for an admin). */
        public final Map<Integer, Map<String, Object>> tree = new LinkedHashMap<>();
        final List<Map<String, Object>> applications = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        /** The user id of the head (族长). */
        public int headId;
        /** Bought space in G, and bytes in use. */
        public long totalSpace = 1;
        public long useSpace;

        Family(int jiazuId) {
            this.jiazuId = jiazuId;
        }

        public String groupId() {
            return (String) info.get("groupId");
        }

        /** The registered members (those with an account who belong to the family), the head first. */
        public List<Map<String, Object>> members() {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : tree.values()) {
                if (Integer.valueOf(1).equals(m.get("isReg"))) {
                    out.add(m);
                }
            }
            return out;
        }

        public boolean isMember(int userId) {
            Map<String, Object> m = tree.get(userId);
            return m != null && Integer.valueOf(1).equals(m.get("isReg"));
        }

        public boolean isAdmin(int userId) {
            return userId == headId || (isMember(userId) && Integer.valueOf(1).equals(tree.get(userId).get("isAdmin")));
        }
    }

    public final Map<Integer, Family> families = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private int nextFamilyId = 1;
    private int nextRecordId = 1;
    /** User ids for relatives without an account, apart from the account ids. */
    private int nextRelativeId = 900001;

    private FamilyRoutes() {
    }

    /** The instance serving the last server created. */
    public static FamilyRoutes current() {
        return current;
    }

    public static void register(BackendServer server) {
        FamilyRoutes f = new FamilyRoutes();
        current = f;
        RegionTable.register(server);
        server.route("fulu/createJiazu", f::create);
        server.route("fulu/getZhuXianJiazu", f::mainFamily);
        server.route("fulu/getJiazuInfo", f::myFamilies);
        server.route("fulu/findJiazu", f::find);
        server.route("fulu/selectAllJiaZuInfo", f::all);
        server.route("fulu/findVillageJiaZuList", f::ofVillage);
        server.route("fulu/getJiazuBasicInfo", f::basicInfo);
        server.route("fulu/updateJiazuData", f::updateInfo);
        server.route("fulu/updateJiazuData1", f::updateInfo);
        server.route("fulu/applyJoinJiaZu", f::apply);
        server.route("fulu/findJoinJiaZuList", f::applications);
        server.route("fulu/joinJiaZuOperator", f::decide);
        server.route("fulu/isHaveUserJoinJiaZu", f::pending);
        server.route("fulu/getJiaZuConfirmNumberList", f::confirmedMembers);
        server.route("fulu/addJiaZuAdmin", r -> f.admins(r, 1));
        server.route("fulu/delJiaZuAdmin", r -> f.admins(r, 0));
        server.route("fulu/updateJiaPu", f::handOver);
        server.route("fulu/replaceZuZhang", f::handOver);
        server.route("fulu/getZupuInfo", f::tree);
        server.route("fulu/addMember", f::addMember);
        server.route("fulu/updateJiazuMember", f::updateMember);
        server.route("fulu/delMember", f::deleteMember);
        server.route("fulu/getJiazuUserData", f::memberData);
        server.route("fulu/getZuPuInfoMemberNum", f::memberCounts);
        server.route("fulu/getZuPuBenXingMemberInFo", f::sameSurname);
        server.route("fulu/getFamilyNumberNew", f::relatives);
        server.route("fulu/jiazu/getJiazuSpace", f::space);
        server.route("fulu/jiazu/selectJiazuSpaceSetList", r -> ok(spaceSets()));
        server.route("fulu/jiazu/buyJiazuSpace", f::buySpace);
        server.route("fulu/getJiaZuMsg", f::messages);
    }

    // ---- helpers ----

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** An answer whose message is both its info and its data (the join screens show either). */
    private static Map<String, Object> said(boolean status, String message) {
        Map<String, Object> m = status ? ok(message) : fail(message);
        m.put("info", message);
        m.put("data", message);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int num(Object v) {
        if (v == null || v.toString().trim().isEmpty()) {
            return 0;
        }
        return v instanceof Number ? ((Number) v).intValue() : (int) Double.parseDouble(v.toString().trim());
    }

    private static boolean blank(Object v) {
        return v == null || v.toString().trim().isEmpty();
    }

    private static String str(JsonObject o, String... keys) {
        for (String key : keys) {
            if (o.has(key) && !o.get(key).isJsonNull()) {
                return o.get(key).getAsString();
            }
        }
        return null;
    }

    private static Map<String, Object> user(int userId) {
        return AccountRoutes.current().users.get(userId);
    }

    /** The family of a request's jiazuId (or jiaZuId) field, or null. */
    public synchronized Family family(Object jiazuId) {
        return families.get(num(jiazuId));
    }

    private Family family(BackendServer.Request r) {
        return family(r.get("jiazuId") != null ? r.get("jiazuId") : r.get("jiaZuId"));
    }

    /** The families the user belongs to, the one the user heads first. */
    public synchronized List<Family> ofUser(int userId) {
        List<Family> out = new ArrayList<>();
        for (Family f : families.values()) {
            if (f.isMember(userId)) {
                out.add(f.headId == userId ? 0 : out.size(), f);
            }
        }
        return out;
    }

    private void message(Family f, String userName, String content) {
        f.messages.add(0, row("userName", userName, "content", content, "createTime", now()));
    }

    /** A member as the member lists show it; an account without a head image shows the default one. */
    private Map<String, Object> memberView(Family f, Map<String, Object> m) {
        int userId = num(m.get("userId"));
        Map<String, Object> u = user(userId);
        String photo = u == null ? "" : String.valueOf(u.get("userPhoto"));
        return row("id", m.get("id"), "userId", userId, "userName", m.get("userName"),
                "userPhoto", photo.isEmpty() ? ObjectStore.ship("head/default.png") : photo,
                "userAccount", u == null ? "" : u.get("userAccount"), "userTel", u == null ? "" : u.get("userTel"),
                "sign", u == null ? "" : u.get("sign"), "isAdmin", userId == f.headId ? 2 : num(m.get("isAdmin")));
    }

    /** A family as the family lists show it: its info, head, members and admins. */
    private Map<String, Object> familyView(Family f) {
        Map<String, Object> v = new LinkedHashMap<>(f.info);
        v.put("jiazuId", f.jiazuId);
        v.put("name", f.info.get("jiazuName"));
        v.put("userId", f.headId);
        List<Map<String, Object>> members = new ArrayList<>();
        List<Map<String, Object>> admins = new ArrayList<>();
        for (Map<String, Object> m : f.members()) {
            Map<String, Object> mv = memberView(f, m);
            members.add(mv);
            if (num(mv.get("isAdmin")) > 0) {
                admins.add(mv);
            }
        }
        v.put("userData", members);
        v.put("adminList", admins);
        return v;
    }

    /** A tree member for the user: name and sex from the account. */
    private Map<String, Object> newMember(Family f, int userId, String name, int sex, int isReg) {
        Map<String, Object> m = row("id", nextRecordId++, "userId", userId, "userName", name, "userSex", sex,
                "userPhoto", null, "userTel", "", "userAccount", "", "birthday", "", "address", "", "memo", "",
                "isLost", 0, "lostDatetime", null, "isReg", isReg, "isLiYi", 0, "dieAddress", null, "bureAddress", null,
                "panartId", 0, "peiouuserId", null, "jiaZuId", f.jiazuId, "zhuaxian", f.jiazuId, "type", 0,
                "fuId", 0, "fuName", "", "muId", 0, "muName", "", "isAdmin", 0, "isShangMen", 0);
        if (isReg == 1) {
            Map<String, Object> u = user(userId);
            m.put("userPhoto", u.get("userPhoto"));
            m.put("userTel", u.get("userTel"));
            m.put("userAccount", u.get("userAccount"));
            m.put("birthday", u.get("birthday"));
        }
        f.tree.put(userId, m);
        return m;
    }

    /** Puts the user in the family's chat group (the social part's groups). */
    private static void joinGroup(Family f, int userId) {
        Map<String, Object> g = SocialRoutes.current().groups.get(f.groupId());
        if (g != null) {
            @SuppressWarnings("unchecked")
            List<Integer> members = (List<Integer>) g.get("members");
            if (!members.contains(userId)) {
                members.add(0, userId);
                EMClient.Server.addMember(f.groupId(), String.valueOf(userId));
            }
        }
    }

    private static void leaveGroup(Family f, int userId) {
        Map<String, Object> g = SocialRoutes.current().groups.get(f.groupId());
        if (g != null) {
            ((List<?>) g.get("members")).remove(Integer.valueOf(userId));
            EMClient.Server.removeMember(f.groupId(), String.valueOf(userId));
        }
    }

    // ---- create, find ----

    /** A family with its name, motto, surname, place (region, address, the ids and lonAndLat), icon and cover. */
    private synchronized Object create(BackendServer.Request r) {
        Map<String, Object> u = user(num(r.get("userId")));
        if (u == null) {
            return fail("用户不存在");
        }
        if (blank(r.get("jiazuName"))) {
            return fail("请输入家族名");
        }
        Family own = families.get(num(u.get("jiazuId")));
        if (own != null && own.headId == num(u.get("userId"))) {
            return fail("你已创建家族");
        }
        if (blank(r.get("lonAndLat"))) {
            return fail("地址有误");
        }
        Family f = new Family(nextFamilyId++);
        int userId = num(u.get("userId"));
        f.headId = userId;
        f.info.put("jzid", String.valueOf(80000 + f.jiazuId));
        f.info.put("jiazuName", r.get("jiazuName").trim());
        f.info.put("jiazuSign", r.get("jiazuSign") == null ? "" : r.get("jiazuSign"));
        f.info.put("surName", r.get("surName") == null ? "" : r.get("surName"));
        f.info.put("jiazuIcon", r.files.containsKey("file1") ? ObjectStore.keep("jiazu/" + f.jiazuId + "_icon.png", r.files.get("file1")) : ObjectStore.ship("jiazu/icon.png"));
        f.info.put("jiazuBackground", r.files.containsKey("file2") ? ObjectStore.keep("jiazu/" + f.jiazuId + "_cover.png", r.files.get("file2")) : ObjectStore.ship("jiazu/cover.png"));
        f.info.put("notice", "");
        for (String key : new String[]{"region", "address", "provinceId", "cityId", "countyId", "townId", "villageId", "lonAndLat"}) {
            f.info.put(key, r.get(key) == null ? "" : r.get(key));
        }
        f.info.put("createDatetime", now());
        f.info.put("creatorId", userId);
        String groupId = String.valueOf(300000 + f.jiazuId);
        f.info.put("groupId", groupId);
        List<Integer> groupMembers = new ArrayList<>();
        groupMembers.add(userId);
        SocialRoutes.current().groups.put(groupId, row("id", 300000 + f.jiazuId, "groupId", groupId, "name",
                f.info.get("jiazuName"), "image", f.info.get("jiazuIcon"), "userId", userId, "members", groupMembers,
                "seats", GROUP_SEATS, "ctime", now()));
        EMClient.Server.createGroup(groupId, (String) f.info.get("jiazuName"), String.valueOf(userId));
        families.put(f.jiazuId, f);
        newMember(f, userId, String.valueOf(u.get("userName")), num(u.get("userSex")), 1);
        u.put("jiazuId", f.jiazuId);
        u.put("jiazuName", f.info.get("jiazuName"));
        message(f, String.valueOf(u.get("userName")), "创建了家族" + f.info.get("jiazuName"));
        Map<String, Object> data = familyView(f);
        Map<String, Object> answer = ok(data);
        answer.put("info", "创建成功");
        return answer;
    }

    /** The family of jiazuId when the user belongs to it, else the first the user belongs to. */
    private synchronized Object mainFamily(BackendServer.Request r) {
        int userId = num(r.get("userId"));
        Family f = family(r);
        if (f == null || !f.isMember(userId)) {
            List<Family> mine = ofUser(userId);
            f = mine.isEmpty() ? null : mine.get(0);
        }
        if (f == null) {
            return fail("你还没有加入家族");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(familyView(f));
        return ok(data);
    }

    private synchronized Object myFamilies(BackendServer.Request r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Family f : ofUser(num(r.get("userId")))) {
            data.add(familyView(f));
        }
        return ok(data);
    }

    /** By family number or id (id), or by a part of the name (jiazuName). */
    private synchronized Object find(BackendServer.Request r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Family f : families.values()) {
            boolean match = r.get("id") != null
                    ? r.get("id").trim().equals(f.info.get("jzid")) || r.get("id").trim().equals(String.valueOf(f.jiazuId))
                    : !blank(r.get("jiazuName")) && String.valueOf(f.info.get("jiazuName")).contains(r.get("jiazuName").trim());
            if (match) {
                data.add(familyView(f));
            }
        }
        return data.isEmpty() ? fail("没有找到家族") : ok(data);
    }

    /** Every family on the map, with its creator's and head's names. */
    private synchronized Object all(BackendServer.Request r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Family f : families.values()) {
            Map<String, Object> v = new LinkedHashMap<>(f.info);
            v.put("jiazuId", f.jiazuId);
            v.put("id", String.valueOf(f.jiazuId));
            v.put("userId", f.info.get("creatorId"));
            v.put("userName", user(num(f.info.get("creatorId"))).get("userName"));
            v.put("zzUserId", f.headId);
            v.put("zzUserName", user(f.headId).get("userName"));
            data.add(v);
        }
        return ok(data);
    }

    private synchronized Object ofVillage(BackendServer.Request r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Family f : families.values()) {
            if (!blank(r.get("villageId")) && r.get("villageId").equals(f.info.get("villageId"))) {
                data.add(row("jiazuId", f.jiazuId, "jiazuName", f.info.get("jiazuName")));
            }
        }
        return ok(data);
    }

    private synchronized Object basicInfo(BackendServer.Request r) {
        Family f = family(r);
        return f == null ? fail("家族不存在") : ok(familyView(f));
    }

    /** Name, motto and notice (a blank one stays as it was), and the icon (file1) and cover (file2). */
    private synchronized Object updateInfo(BackendServer.Request r) {
        Family f = family(r);
        if (f == null) {
            return fail("家族不存在");
        }
        for (String key : new String[]{"jiazuName", "jiazuSign", "notice"}) {
            if (!blank(r.get(key))) {
                f.info.put(key, r.get(key).trim());
            }
        }
        if (r.files.containsKey("file1")) {
            f.info.put("jiazuIcon", ObjectStore.keep("jiazu/" + f.jiazuId + "_icon_" + r.files.get("file1").length + ".png", r.files.get("file1")));
        }
        if (r.files.containsKey("file2")) {
            f.info.put("jiazuBackground", ObjectStore.keep("jiazu/" + f.jiazuId + "_cover_" + r.files.get("file2").length + ".png", r.files.get("file2")));
        }
        Map<String, Object> g = SocialRoutes.current().groups.get(f.groupId());
        if (g != null) {
            g.put("name", f.info.get("jiazuName"));
        }
        Map<String, Object> head = user(f.headId);
        if (num(head.get("jiazuId")) == f.jiazuId) {
            head.put("jiazuName", f.info.get("jiazuName"));
        }
        message(f, String.valueOf(user(f.headId).get("userName")), "修改了家族信息");
        return ok("修改成功");
    }

    // ---- joining ----

    /**
     * joinUserId applies to join as the relative of the tree member userId: joinType 2 a spouse, 4 a child (fuId
     * and muId the parents).
     */
    private synchronized Object apply(BackendServer.Request r) {
        Family f = family(r);
        int joinUserId = num(r.get("joinUserId"));
        int joinType = num(r.get("joinType"));
        if (f == null) {
            return said(false, "家族不存在");
        }
        if (user(joinUserId) == null) {
            return said(false, "用户不存在");
        }
        if (!f.tree.containsKey(num(r.get("userId")))) {
            return said(false, "请选择家族成员");
        }
        if (joinType != 2 && joinType != 4) {
            return said(false, "请选择关系");
        }
        if (f.isMember(joinUserId)) {
            return said(false, "你已经加入了此家族");
        }
        for (Map<String, Object> a : f.applications) {
            if (num(a.get("joinUserId")) == joinUserId && num(a.get("status")) == 1) {
                return said(false, "已提交申请，请等待审核");
            }
        }
        Map<String, Object> u = user(joinUserId);
        f.applications.add(0, row("recordId", nextRecordId++, "joinType", joinType, "createTime", now(),
                "jiazuId", f.jiazuId, "status", 1, "joinUserId", joinUserId, "joinUserName", u.get("userName"),
                "joinUserTel", u.get("userTel"), "userPhoto", u.get("userPhoto"), "userId", num(r.get("userId")),
                "fuId", num(r.get("fuId")), "muId", num(r.get("muId"))));
        return said(true, "申请已提交，请等待审核");
    }

    /** The family's applications, newest first, ten a page; for its head and admins. */
    private synchronized Object applications(BackendServer.Request r) {
        Family f = family(r);
        if (f == null) {
            return fail("家族不存在");
        }
        if (!f.isAdmin(num(r.get("userId")))) {
            return fail("没有权限查看申请");
        }
        int page = Math.max(1, num(r.get("page")));
        List<Map<String, Object>> all = f.applications;
        int from = Math.min(all.size(), (page - 1) * 10);
        return ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
    }

    /**
     * Accepts (status 2: the applicant joins the tree and the chat group, and their user row names the family when it
     * names none) or refuses (3) an application once.
     */
    private synchronized Object decide(BackendServer.Request r) {
        int recordId = num(r.get("recordId"));
        int status = num(r.get("status"));
        for (Family f : families.values()) {
            for (Map<String, Object> a : f.applications) {
                if (num(a.get("recordId")) != recordId) {
                    continue;
                }
                if (num(a.get("status")) != 1) {
                    return fail("该申请已处理");
                }
                if (status != 2 && status != 3) {
                    return fail("操作有误");
                }
                a.put("status", status);
                if (status == 2) {
                    int joinUserId = num(a.get("joinUserId"));
                    Map<String, Object> anchor = f.tree.get(num(a.get("userId")));
                    if (anchor == null) {
                        a.put("status", 1);
                        return fail("该成员已不在族谱中");
                    }
                    Map<String, Object> g = SocialRoutes.current().groups.get(f.groupId());
                    if (g != null && ((List<?>) g.get("members")).size() >= num(g.get("seats"))) {
                        a.put("status", 1);
                        return fail("家族所对应的群聊人数已满，无法添加！");
                    }
                    Map<String, Object> u = user(joinUserId);
                    Map<String, Object> m = f.tree.containsKey(joinUserId) ? f.tree.get(joinUserId)
                            : newMember(f, joinUserId, String.valueOf(u.get("userName")), num(u.get("userSex")), 1);
                    link(f, anchor, m, num(a.get("joinType")) == 2 ? 2 : 4, num(a.get("fuId")), num(a.get("muId")));
                    joinGroup(f, joinUserId);
                    if (num(u.get("jiazuId")) == 0) {
                        u.put("jiazuId", f.jiazuId);
                        u.put("jiazuName", f.info.get("jiazuName"));
                    }
                    message(f, String.valueOf(u.get("userName")), "加入了家族");
                }
                return ok(status == 2 ? "已同意" : "已拒绝");
            }
        }
        return fail("申请不存在");
    }

    /** How many applications wait for a decision (for the head and admins; none for others). */
    private synchronized Object pending(BackendServer.Request r) {
        Family f = family(r);
        int count = 0;
        if (f != null && f.isAdmin(num(r.get("userId")))) {
            for (Map<String, Object> a : f.applications) {
                count += num(a.get("status")) == 1 ? 1 : 0;
            }
        }
        return ok(count);
    }

    // ---- admins, head ----

    private synchronized Object confirmedMembers(BackendServer.Request r) {
        Family f = family(r);
        if (f == null) {
            return fail("家族不存在");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> m : f.members()) {
            Map<String, Object> v = memberView(f, m);
            v.put("isAdmin", num(m.get("isAdmin")));
            data.add(v);
        }
        int limit = r.get("limit") == null ? data.size() : num(r.get("limit"));
        int from = Math.min(data.size(), (Math.max(1, num(r.get("page"))) - 1) * limit);
        return ok(new ArrayList<>(data.subList(from, Math.min(data.size(), from + limit))));
    }

    /** Makes (1) or unmakes (0) admins of the members whose record ids are listed in ids. */
    private synchronized Object admins(BackendServer.Request r, int isAdmin) {
        Family f = family(r);
        if (f == null) {
            return fail("家族不存在");
        }
        int changed = 0;
        for (String id : String.valueOf(r.get("ids")).split(",")) {
            for (Map<String, Object> m : f.members()) {
                if (String.valueOf(m.get("id")).equals(id.trim()) && num(m.get("userId")) != f.headId) {
                    m.put("isAdmin", isAdmin);
                    changed++;
                }
            }
        }
        return changed == 0 ? fail("请选择成员") : ok(isAdmin == 1 ? "设置成功" : "已取消");
    }

    /**
     * Hands the head over to a member, named by userId (and jiazuId) or by the member record's id; the family's chat
     * group gets the new head as its owner.
     */
    private synchronized Object handOver(BackendServer.Request r) {
        Family f = family(r);
        Map<String, Object> to = null;
        for (Family each : families.values()) {
            for (Map<String, Object> m : each.members()) {
                if (r.get("id") != null && String.valueOf(m.get("id")).equals(r.get("id"))) {
                    f = each;
                    to = m;
                }
            }
        }
        if (f == null) {
            return fail("家族不存在");
        }
        if (to == null) {
            to = f.isMember(num(r.get("userId"))) ? f.tree.get(num(r.get("userId"))) : null;
        }
        if (to == null) {
            return fail("该用户不是家族成员");
        }
        int userId = num(to.get("userId"));
        if (userId == f.headId) {
            return fail("你已经是族长，不能移交给自己");
        }
        f.headId = userId;
        to.put("isAdmin", 0);
        Map<String, Object> g = SocialRoutes.current().groups.get(f.groupId());
        if (g != null) {
            g.put("userId", userId);
            EMClient.Server.changeOwner(f.groupId(), String.valueOf(userId));
        }
        Map<String, Object> u = user(userId);
        if (num(u.get("jiazuId")) == 0) {
            u.put("jiazuId", f.jiazuId);
            u.put("jiazuName", f.info.get("jiazuName"));
        }
        message(f, String.valueOf(u.get("userName")), "成为新族长");
        return ok("移交成功");
    }

    // ---- the tree ----

    /** The tree's members, the head first; by jiazuId, or the first family of userId. */
    private synchronized Object tree(BackendServer.Request r) {
        Family f = family(r);
        if (f == null && r.get("userId") != null) {
            List<Family> mine = ofUser(num(r.get("userId")));
            f = mine.isEmpty() ? null : mine.get(0);
        }
        if (f == null) {
            return fail("家族不存在");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(new LinkedHashMap<>(f.tree.get(f.headId)));
        for (Map<String, Object> m : f.tree.values()) {
            if (num(m.get("userId")) != f.headId) {
                data.add(new LinkedHashMap<>(m));
            }
        }
        for (Map<String, Object> m : data) {
            Map<String, Object> fu = f.tree.get(num(m.get("fuId")));
            Map<String, Object> mu = f.tree.get(num(m.get("muId")));
            m.put("fuName", fu == null ? "" : fu.get("userName"));
            m.put("muName", mu == null ? "" : mu.get("userName"));
        }
        Map<String, Object> answer = ok(data);
        answer.put("notice", f.info.get("notice"));
        return answer;
    }

    /**
     * Places member m as the relative of the anchor: 1 father (m becomes the anchor's and the anchor's spouses'
     * parent), 2 spouse (beside the anchor, in its peiouuserId), 3 sibling (under the same parent), 4 child.
     */
    private static void link(Family f, Map<String, Object> anchor, Map<String, Object> m, int type, int fuId, int muId) {
        int anchorId = num(anchor.get("userId"));
        int id = num(m.get("userId"));
        m.put("type", type);
        if (type == 1) {
            m.put("panartId", 0);
            anchor.put("panartId", id);
            anchor.put("fuId", id);
            for (String spouse : spouses(anchor)) {
                Map<String, Object> s = f.tree.get(num(spouse));
                if (s != null) {
                    s.put("panartId", id);
                }
            }
        } else if (type == 2) {
            m.put("panartId", anchor.get("panartId"));
            List<String> list = new ArrayList<>(spouses(anchor));
            list.add(String.valueOf(id));
            anchor.put("peiouuserId", String.join(",", list));
        } else if (type == 3) {
            m.put("panartId", anchor.get("panartId"));
            m.put("fuId", anchor.get("fuId"));
            m.put("muId", anchor.get("muId"));
        } else {
            m.put("panartId", anchorId);
            m.put("fuId", fuId != 0 ? fuId : anchorId);
            m.put("muId", muId);
        }
    }

    private static List<String> spouses(Map<String, Object> m) {
        return blank(m.get("peiouuserId")) ? new ArrayList<>() : Arrays.asList(String.valueOf(m.get("peiouuserId")).split(","));
    }

    /** A relative (gsonStr: the member screen's fields; type 1 father, 2 spouse, 3 sibling, 4 child of userId). */
    private synchronized Object addMember(BackendServer.Request r) {
        JsonObject in = gson.fromJson(r.get("gsonStr"), JsonObject.class);
        Family f = family(str(in, "jiazuId", "jiaZuId"));
        if (f == null) {
            return fail("家族不存在");
        }
        Map<String, Object> anchor = f.tree.get(num(str(in, "userId")));
        int type = num(str(in, "type"));
        String name = str(in, "userName");
        if (anchor == null) {
            return fail("成员不存在");
        }
        if (blank(name)) {
            return fail("请输入姓名");
        }
        if (blank(str(in, "birthday"))) {
            return fail("请输入出生日期");
        }
        if (type < 1 || type > 4) {
            return fail("请选择关系");
        }
        if (type == 1 && num(anchor.get("panartId")) != 0) {
            return fail("已添加父亲");
        }
        if (type == 3 && num(anchor.get("panartId")) == 0) {
            return fail("还未添加父亲或母亲");
        }
        Map<String, Object> m = newMember(f, nextRelativeId++, name.trim(), num(str(in, "userSex")), 0);
        m.put("isShangMen", num(r.get("isShangMen")));
        edit(m, in);
        link(f, anchor, m, type, num(str(in, "fuId")), num(str(in, "muId")));
        String[] relations = {"", "父亲", "配偶", "兄妹", "子女"};
        message(f, name.trim(), "作为" + anchor.get("userName") + "的" + relations[type] + "加入了族谱");
        return said(true, "添加成功");
    }

    /** The member fields a member screen may change; a blank name is refused before this. */
    private static void edit(Map<String, Object> m, JsonObject in) {
        for (String key : new String[]{"userName", "birthday", "lostDatetime", "dieAddress", "bureAddress", "userTel", "memo"}) {
            String v = str(in, key);
            if (v != null) {
                m.put(key, v);
            }
        }
        for (String key : new String[]{"userSex", "isLost", "isLiYi"}) {
            if (str(in, key) != null) {
                m.put(key, num(str(in, key)));
            }
        }
    }

    /** Edits a member, or saves its biography (memo). */
    private synchronized Object updateMember(BackendServer.Request r) {
        JsonObject in = gson.fromJson(r.get("gsonStr"), JsonObject.class);
        Family f = family(str(in, "jiaZuId", "jiazuId"));
        if (f == null) {
            return fail("家族不存在");
        }
        Map<String, Object> m = f.tree.get(num(str(in, "userId")));
        if (m == null) {
            return fail("成员不存在");
        }
        if (blank(str(in, "userName"))) {
            return fail("请输入姓名");
        }
        edit(m, in);
        if (r.get("isShangMen") != null) {
            m.put("isShangMen", num(r.get("isShangMen")));
        }
        return ok("修改成功");
    }

    /** Takes a member out of the tree (and, for one with an account, out of the family and its group). */
    private synchronized Object deleteMember(BackendServer.Request r) {
        Family f = family(r);
        int userId = num(r.get("userId"));
        if (f == null || !f.tree.containsKey(userId)) {
            return fail("成员不存在");
        }
        if (userId == f.headId) {
            return fail("移交权限后才能删除家族创建者");
        }
        for (Map<String, Object> m : f.tree.values()) {
            if (num(m.get("panartId")) == userId) {
                return fail("该节点包含一个或多个子节点，不能删除");
            }
        }
        Map<String, Object> gone = f.tree.remove(userId);
        for (Map<String, Object> m : f.tree.values()) {
            List<String> list = new ArrayList<>(spouses(m));
            if (list.remove(String.valueOf(userId))) {
                m.put("peiouuserId", list.isEmpty() ? null : String.join(",", list));
            }
        }
        if (num(gone.get("isReg")) == 1) {
            leaveGroup(f, userId);
            if (num(user(userId).get("jiazuId")) == f.jiazuId) {
                user(userId).put("jiazuId", 0);
                user(userId).remove("jiazuName");
            }
        }
        message(f, String.valueOf(gone.get("userName")), "已从族谱中删除");
        return said(true, "删除成功");
    }

    /** A tree member's account, as seen by userId (isfriend), for one who has an account. */
    private synchronized Object memberData(BackendServer.Request r) {
        Family f = family(r);
        int friendId = num(r.get("friendUserId"));
        if (f == null || !f.isMember(friendId)) {
            return fail("这位亲人还没有注册");
        }
        Map<String, Object> v = memberView(f, f.tree.get(friendId));
        Map<Integer, Map<String, Object>> friends = SocialRoutes.current().friends.get(num(r.get("userId")));
        v.put("isfriend", friends != null && friends.containsKey(friendId) ? 1 : 0);
        Map<String, Object> u = user(friendId);
        v.put("address", u.get("address"));
        return ok(v);
    }

    /** The generation of a member: 1 for one without a parent in the tree. */
    private static int generation(Family f, Map<String, Object> m) {
        int gen = 1;
        for (Map<String, Object> p = f.tree.get(num(m.get("panartId"))); p != null && gen <= f.tree.size();
             p = f.tree.get(num(p.get("panartId")))) {
            gen++;
        }
        return gen;
    }

    /** Members per generation and sex, and how many bear the family's surname. */
    private synchronized Object memberCounts(BackendServer.Request r) {
        Family f = family(r);
        if (f == null) {
            return fail("家族不存在");
        }
        Map<String, Map<Integer, Integer>> counts = new java.util.TreeMap<>();
        int sameSurname = 0;
        for (Map<String, Object> m : f.tree.values()) {
            counts.computeIfAbsent(String.valueOf(generation(f, m)), k -> new java.util.TreeMap<>())
                    .merge(num(m.get("userSex")) == 1 ? 1 : 2, 1, Integer::sum);
            sameSurname += sameSurname(f, m) ? 1 : 0;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Map<Integer, Integer>> e : counts.entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> c : e.getValue().entrySet()) {
                list.add(row("userSex", c.getKey(), "num", c.getValue()));
            }
            map.put(e.getKey(), list);
        }
        return ok(row("benxingNum", sameSurname, "map", map));
    }

    private static boolean sameSurname(Family f, Map<String, Object> m) {
        String surname = String.valueOf(f.info.get("surName"));
        return !surname.isEmpty() && String.valueOf(m.get("userName")).startsWith(surname);
    }

    /** The members bearing the family's surname, per generation: counts by sex and each one's place in the tree. */
    private synchronized Object sameSurname(BackendServer.Request r) {
        Family f = family(r);
        if (f == null) {
            return fail("家族不存在");
        }
        Map<String, Map<String, Object>> gens = new java.util.TreeMap<>();
        for (Map<String, Object> m : f.tree.values()) {
            if (!sameSurname(f, m)) {
                continue;
            }
            Map<String, Object> gen = gens.computeIfAbsent(String.valueOf(generation(f, m)),
                    k -> row("num", row("1", 0, "2", 0), "info", new ArrayList<>()));
            @SuppressWarnings("unchecked")
            Map<String, Object> bySex = (Map<String, Object>) gen.get("num");
            String sex = num(m.get("userSex")) == 1 ? "1" : "2";
            bySex.put(sex, num(bySex.get(sex)) + 1);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> info = (List<Map<String, Object>>) gen.get("info");
            info.add(row("userId", m.get("userId"), "userName", m.get("userName"), "userSex", m.get("userSex"),
                    "panartId", m.get("panartId"), "peiouuserId", blank(m.get("peiouuserId")) ? "" : m.get("peiouuserId"),
                    "birthday", blank(m.get("birthday")) ? "" : m.get("birthday")));
        }
        return ok(gens);
    }

    /** A member's relatives in the tree: parents, spouses, children, grandparents and grandchildren. */
    private synchronized Object relatives(BackendServer.Request r) {
        Family f = family(r);
        int userId = num(r.get("userId"));
        if (f == null || !f.tree.containsKey(userId)) {
            return fail("你还没有加入该家族");
        }
        Map<String, Object> me = f.tree.get(userId);
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> parents = parentsOf(f, me, "父母");
        List<Map<String, Object>> grandparents = new ArrayList<>();
        for (Map<String, Object> p : parents) {
            grandparents.addAll(parentsOf(f, f.tree.get(num(p.get("userId"))), "祖辈"));
        }
        List<Map<String, Object>> spouses = new ArrayList<>();
        for (Map<String, Object> m : f.tree.values()) {
            if (spouses(me).contains(String.valueOf(m.get("userId"))) || spouses(m).contains(String.valueOf(userId))) {
                spouses.add(relative(m, "配偶"));
            }
        }
        List<Map<String, Object>> children = childrenOf(f, userId, "子女");
        List<Map<String, Object>> grandchildren = new ArrayList<>();
        for (Map<String, Object> c : children) {
            grandchildren.addAll(childrenOf(f, num(c.get("userId")), "孙辈"));
        }
        data.put("upperGenerationInfo", parents);
        data.put("spouseInfo", spouses);
        data.put("nextGenerationInfo", children);
        data.put("up_upperGeneration", grandparents);
        data.put("down_nextGenerationInfo", grandchildren);
        return ok(data);
    }

    private static Map<String, Object> relative(Map<String, Object> m, String relation) {
        return row("userId", m.get("userId"), "userName", m.get("userName"), "relation", relation,
                "userSex", m.get("userSex"), "isselect", false);
    }

    private static List<Map<String, Object>> parentsOf(Family f, Map<String, Object> m, String relation) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> parent = m == null ? null : f.tree.get(num(m.get("panartId")));
        if (parent != null) {
            out.add(relative(parent, relation));
            for (String s : spouses(parent)) {
                if (f.tree.containsKey(num(s))) {
                    out.add(relative(f.tree.get(num(s)), relation));
                }
            }
        }
        return out;
    }

    private static List<Map<String, Object>> childrenOf(Family f, int userId, String relation) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : f.tree.values()) {
            if (num(m.get("panartId")) == userId) {
                out.add(relative(m, relation));
            }
        }
        return out;
    }

    // ---- space, messages ----

    /** The family's cloud space: bought G (1 to start with) and bytes in use. */
    private synchronized Object space(BackendServer.Request r) {
        Family f = family(r);
        if (f == null) {
            return fail("家族不存在");
        }
        return ok(row("id", f.jiazuId, "jiazuId", f.jiazuId, "totalSpace", f.totalSpace, "useSpace", f.useSpace,
                "isdel", 0, "ctime", f.info.get("createDatetime"), "utime", now(), "remark", ""));
    }

    private static Map<String, Object> spaceSets() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int[] set : SPACE_SETS) {
            list.add(row("space", set[0], "fortuneNum", String.valueOf(set[1])));
        }
        return row("list", list);
    }

    /** Buys space G for the family with the user's coins, at the package's price or {@link #COINS_PER_G} a G. */
    private synchronized Object buySpace(BackendServer.Request r) {
        Family f = family(r);
        Users.User u = Users.byId(r.get("userId"));
        int space = num(r.get("space"));
        if (f == null || u == null) {
            return fail("家族不存在");
        }
        if (!f.isMember(u.userId)) {
            return fail("你不是该家族成员");
        }
        if (space <= 0) {
            return fail("请输入或选择要兑换的商品");
        }
        int price = space * COINS_PER_G;
        for (int[] set : SPACE_SETS) {
            if (set[0] == space) {
                price = set[1];
            }
        }
        if (u.coins() < price) {
            return fail("福禄币余额不足");
        }
        u.changeCoins(price, false, 10, "购买家族空间" + space + "G");
        f.totalSpace += space;
        message(f, u.text("userName"), "为家族购买了" + space + "G空间");
        return ok("兑换成功");
    }

    /** Takes (or with a negative size gives back) bytes of the family's space; false when it would not fit. */
    public synchronized boolean takeSpace(int jiazuId, long bytes) {
        Family f = families.get(jiazuId);
        if (f == null || (bytes > 0 && f.useSpace + bytes > (long) f.totalSpace << 30)) {
            return false;
        }
        f.useSpace = Math.max(0, f.useSpace + bytes);
        return true;
    }

    private synchronized Object messages(BackendServer.Request r) {
        Family f = family(r);
        return ok(f == null ? new ArrayList<>() : new ArrayList<>(f.messages));
    }
}
