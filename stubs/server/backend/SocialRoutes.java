package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (part P4): friends (search, requests, the friend list, pinning,
 * deleting, profiles), comments and praise of dynamics and the timelines, the messages about my
 * dynamics, reports, groups (create, members) and grants (who may post for whom, until when).
 * Users and dynamics are AccountRoutes' rows; state is kept in memory for the run.
 */
public final class SocialRoutes {
    private static SocialRoutes current;

    /** userId -> friend's userId -> the friendship row (isVip, isBlack) as seen by userId. */
    public final Map<Integer, Map<Integer, Map<String, Object>>> friends = new LinkedHashMap<>();
    /** Friend requests: userId (from), friendUserId (to), zhuangtai 1 pending, 2 agreed, 3 refused. */
    public final List<Map<String, Object>> requests = new ArrayList<>();
    public final List<Map<String, Object>> grants = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** Comments and praise of a user's dynamics by others, for that user's messages. */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    /** groupId -> group row (groupId, name, userId of the owner, members: list of userIds, owner last). */
    public final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    private final List<Map<String, Object>> reportTypes = new ArrayList<>();
    private final List<Map<String, Object>> moods = new ArrayList<>();
    private int nextId = 1;
    private int nextDynaId = 500000;

    private SocialRoutes() {
        String[] types = {"色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "其他"};
        for (int i = 0; i < types.length; i++) {
            reportTypes.add(row("reportTypeId", i + 1, "reportTypeName", types[i]));
        }
        String[] feelings = {"开心", "平静", "难过"};
        for (int i = 0; i < feelings.length; i++) {
            moods.add(row("id", i + 1, "moodName", feelings[i], "moodImg", "mood/" + (i + 1) + ".png"));
        }
    }

    public static SocialRoutes current() {
        return current;
    }

    public static void register(BackendServer server) {
        SocialRoutes s = new SocialRoutes();
        current = s;
        server.route("fulu/selectBinKe", s::findUser);
        server.route("fulu/searchUserInfo", s::findUser);
        server.route("fulu/friendRequest", s::friendRequest);
        server.route("fulu/getRequestFriendList", s::requestList);
        server.route("fulu/getFriendList", s::friendList);
        server.route("fulu/updateVip", s::updateVip);
        server.route("fulu/deleteFriend", s::deleteFriend);
        server.route("fulu/getUserDataV2", s::userData);
        server.route("fulu/getUserData", s::userData);
        server.route("fulu/getUserDynaList", s::userDynaList);
        server.route("fulu/getFriendUserDyna", s::friendsDynaList);
        server.route("fulu/addUserDynaComment", s::addComment);
        server.route("fulu/getUserDynaCommentList", s::commentList);
        server.route("fulu/addUserDynaPraise", s::addPraise);
        server.route("fulu/getUserDynaPraiseList", s::praiseList);
        server.route("fulu/delUserDyna", s::deleteDyna);
        server.route("fulu/getUserDynaMessageList", s::messageList);
        server.route("fulu/getReportType", r -> AccountRoutes.ok(s.reportTypes));
        server.route("fulu/addReportRecord", s::report);
        server.route("fulu/addDynaReportRecord", s::report);
        server.route("fulu/dyna/selectAllUserDynaMood", r -> AccountRoutes.ok(s.moods));
        server.route("fulu/selectDynaBackGround", s::background);
        server.route("fulu/fortuneTreeAddUserDyna", r -> s.publish(r, 1));
        server.route("fulu/fortuneCloudAddUserDyna", r -> s.publish(r, 2));
        server.route("fulu/creatGroup", s::createGroup);
        server.route("fulu/getUserByGroupId", s::groupMembers);
        server.route("fulu/userAuthorization/getUserAllowAuthorizationUserList", s::grantableUsers);
        server.route("fulu/userAuthorization/creatUserAuthorization", s::createGrants);
        server.route("fulu/userAuthorization/updateUserAuthorization", s::updateGrant);
        server.route("fulu/userAuthorization/getUserAllAuthorizationRecord", s::grantList);
        server.route("fulu/userAuthorization/relieveUserAuthorization", s::revokeGrant);
        server.route("fulu/userAuthorization/delUserAuthorization", s::deleteGrants);
        server.route("fulu/userAuthorization/getAuthorizationByUserId", s::grantedToMe);
    }

    // ---- helpers ----

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int num(BackendServer.Request r, String name) {
        String v = r.get(name);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private Map<String, Object> user(int id) {
        return AccountRoutes.current().users.get(id);
    }

    private Map<String, Object> dyna(String dynaId) {
        for (Map<String, Object> d : AccountRoutes.current().dynas) {
            if (String.valueOf(d.get("dynaId")).equals(dynaId)) {
                return d;
            }
        }
        return null;
    }

    /** What others see of a user. */
    private Map<String, Object> profile(Map<String, Object> u) {
        Map<String, Object> p = row("userId", u.get("userId"), "userName", u.get("userName"),
                "realName", u.get("realName") != null ? u.get("realName") : u.get("userName"),
                "userPhoto", u.get("userPhoto"), "userAccount", u.get("userAccount"), "userTel", u.get("userTel"),
                "sign", u.get("sign"), "address", u.get("address"), "system", 0);
        List<String> images = new ArrayList<>();
        List<Map<String, Object>> dynas = AccountRoutes.current().dynas;
        for (int i = dynas.size() - 1; i >= 0 && images.size() < 3; i--) {
            if (u.get("userId").equals(dynas.get(i).get("userId"))) {
                for (Object img : (List<?>) dynas.get(i).get("itemImages")) {
                    if (images.size() < 3) {
                        images.add(String.valueOf(img));
                    }
                }
            }
        }
        p.put("itemImages", images);
        return p;
    }

    private boolean areFriends(int a, int b) {
        return friends.containsKey(a) && friends.get(a).containsKey(b);
    }

    /** Makes two users friends (what agreeing to a request does). */
    public synchronized void befriend(int a, int b) {
        friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, row("isVip", 0, "isBlack", 0));
        friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).put(a, row("isVip", 0, "isBlack", 0));
    }

    // ---- friends ----

    /** By phone (userTel) or account number (userAccount), or either (userInfo). */
    private synchronized Object findUser(BackendServer.Request r) {
        String key = r.get("userInfo") != null ? r.get("userInfo")
                : r.get("userTel") != null ? r.get("userTel") : r.get("userAccount");
        for (Map<String, Object> u : AccountRoutes.current().users.values()) {
            if (key != null && (key.equals(u.get("userTel")) || key.equals(u.get("userAccount")))) {
                return AccountRoutes.ok(profile(u));
            }
        }
        return AccountRoutes.fail("该用户不存在");
    }

    /** status 1: userId asks friendUserId; 2 agree, 3 refuse: friendUserId answers userId's request. */
    private synchronized Object friendRequest(BackendServer.Request r) {
        int from = num(r, "userId");
        int to = num(r, "friendUserId");
        int status = num(r, "status");
        if (user(from) == null || user(to) == null) {
            return AccountRoutes.fail("用户不存在");
        }
        if (status == 1) {
            if (from == to) {
                return AccountRoutes.fail("不能添加自己为好友");
            }
            if (areFriends(from, to)) {
                return AccountRoutes.fail("你们已经是好友了");
            }
            for (Map<String, Object> q : requests) {
                if (q.get("userId").equals(from) && q.get("friendUserId").equals(to) && q.get("zhuangtai").equals(1)) {
                    return AccountRoutes.fail("已发送过好友请求");
                }
            }
            requests.add(row("userId", from, "friendUserId", to, "zhuangtai", 1));
            return AccountRoutes.ok(null);
        }
        for (Map<String, Object> q : requests) {
            if (q.get("userId").equals(from) && q.get("friendUserId").equals(to) && q.get("zhuangtai").equals(1)) {
                q.put("zhuangtai", status);
                if (status == 2) {
                    befriend(from, to);
                }
                return AccountRoutes.ok(null);
            }
        }
        return AccountRoutes.fail("没有该好友请求");
    }

    /** The requests made to userId, newest first, with who made them. */
    private synchronized Object requestList(BackendServer.Request r) {
        int me = num(r, "userId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0; i--) {
            Map<String, Object> q = requests.get(i);
            if (q.get("friendUserId").equals(me)) {
                Map<String, Object> u = user((Integer) q.get("userId"));
                list.add(row("userId", u.get("userId"), "userName", u.get("userName"),
                        "userPhoto", u.get("userPhoto"), "zhuangtai", q.get("zhuangtai")));
            }
        }
        return AccountRoutes.ok(list);
    }

    private synchronized Object friendList(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<Integer, Map<String, Object>> mine = friends.get(num(r, "userId"));
        if (mine != null) {
            for (Map.Entry<Integer, Map<String, Object>> e : mine.entrySet()) {
                Map<String, Object> f = profile(user(e.getKey()));
                f.putAll(e.getValue());
                f.put("isfriend", 1);
                list.add(f);
            }
        }
        return AccountRoutes.ok(list);
    }

    private synchronized Object updateVip(BackendServer.Request r) {
        Map<Integer, Map<String, Object>> mine = friends.get(num(r, "userId"));
        if (mine == null || !mine.containsKey(num(r, "friendUserId"))) {
            return AccountRoutes.fail("对方不是您的好友");
        }
        mine.get(num(r, "friendUserId")).put("isVip", num(r, "isVip"));
        return AccountRoutes.ok(null);
    }

    private synchronized Object deleteFriend(BackendServer.Request r) {
        int a = num(r, "userId");
        int b = num(r, "friendUserId");
        if (!areFriends(a, b)) {
            return AccountRoutes.fail("对方不是您的好友");
        }
        friends.get(a).remove(b);
        friends.get(b).remove(a);
        return AccountRoutes.ok(null);
    }

    /** friendUserId's profile as userId sees it. */
    private synchronized Object userData(BackendServer.Request r) {
        Map<String, Object> u = user(num(r, "friendUserId"));
        if (u == null) {
            return AccountRoutes.fail("该用户不存在");
        }
        Map<String, Object> p = profile(u);
        Map<String, Object> link = areFriends(num(r, "userId"), num(r, "friendUserId"))
                ? friends.get(num(r, "userId")).get(num(r, "friendUserId")) : null;
        p.put("isfriend", link == null ? 0 : 1);
        p.put("isVip", link == null ? 0 : link.get("isVip"));
        p.put("isBlack", link == null ? 0 : link.get("isBlack"));
        return AccountRoutes.ok(p);
    }

    // ---- dynamics: timelines, comments, praise ----

    /** toUserId's dynamics, newest first, in pages of 10 (currentPage from 1); for the user or a friend. */
    private synchronized Object userDynaList(BackendServer.Request r) {
        int me = num(r, "userId");
        int of = num(r, "toUserId");
        if (me != of && !areFriends(me, of)) {
            return AccountRoutes.fail("对方不是您的好友");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> dynas = AccountRoutes.current().dynas;
        for (int i = dynas.size() - 1; i >= 0; i--) {
            Map<String, Object> d = dynas.get(i);
            if (d.get("userId").equals(of)) {
                Map<String, Object> out = new LinkedHashMap<>(d);
                List<?> images = (List<?>) d.get("itemImages");
                out.put("dynaImage1", images.isEmpty() ? "" : images.get(0));
                list.add(out);
            }
        }
        int page = Math.max(1, num(r, "currentPage"));
        int from = Math.min(list.size(), (page - 1) * 10);
        return AccountRoutes.ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + 10))));
    }

    /** The background of a new dynamic for the season (1-4) and the weather (晴天, 多云, 雨, 雪, other). */
    private Object background(BackendServer.Request r) {
        int season = num(r, "seasonId");
        if (season < 1 || season > 4) {
            return AccountRoutes.fail("季节不正确");
        }
        List<String> weathers = java.util.Arrays.asList("晴天", "多云", "雨", "雪");
        int weather = weathers.indexOf(r.get("weather")) + 1;
        int id = season * 10 + weather;
        return AccountRoutes.ok(row("id", id, "img", "bg/" + id + ".png"));
    }

    /** A new dynamic (JSON fields of the publish screen) on the tree (1) or the family cloud (2). */
    private synchronized Object publish(BackendServer.Request r, int place) {
        Map<String, Object> u = user(num(r, "userId"));
        String text = r.get("dynaContext") == null ? "" : r.get("dynaContext").trim();
        if (u == null) {
            return AccountRoutes.fail("用户不存在");
        }
        if (text.isEmpty() && r.get("fileInfo") == null) {
            return AccountRoutes.fail("请输入动态内容");
        }
        if (num(r, "dynaType") == 0 || num(r, "dynaTypeTwo") == 0) {
            return AccountRoutes.fail("请选择动态分类");
        }
        List<String> images = new ArrayList<>();
        if (r.get("fileInfo") != null && !r.get("fileInfo").isEmpty()) {
            // The uploaded objects: [{"fileName":key,"fileSize":bytes},...]
            for (com.google.gson.JsonElement f : new com.google.gson.Gson().fromJson(r.get("fileInfo"), com.google.gson.JsonElement[].class)) {
                images.add(f.getAsJsonObject().get("fileName").getAsString());
            }
        }
        Map<String, Object> d = row("dynaId", nextDynaId++, "userId", u.get("userId"), "userName", u.get("userName"),
                "userPhoto", u.get("userPhoto"), "dynaContext", text, "type", num(r, "type"), "place", place,
                "createDatetime", now(), "dynaType", r.get("dynaType"), "dynaTypeTwo", r.get("dynaTypeTwo"),
                "time", System.currentTimeMillis(), "shareCount", 0, "count", 0, "pingluncount", 0,
                "itemImages", images, "pinglun", new ArrayList<>(), "praise", new ArrayList<>());
        for (String key : new String[]{"moodId", "moodName", "moodImg", "weather", "temperature", "address",
                "longitude", "latitude", "backgroundId", "backgroundImg", "shareUserId"}) {
            d.put(key, r.get(key));
        }
        AccountRoutes.current().dynas.add(d);
        return AccountRoutes.ok(null);
    }

    /** The guest circle: the user's and their friends' dynamics, newest first, of a day if given. */
    private synchronized Object friendsDynaList(BackendServer.Request r) {
        int me = num(r, "userId");
        String day = r.get("createDatetime");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> dynas = AccountRoutes.current().dynas;
        for (int i = dynas.size() - 1; i >= 0; i--) {
            Map<String, Object> d = dynas.get(i);
            int owner = (Integer) d.get("userId");
            if ((owner == me || areFriends(me, owner))
                    && (day == null || String.valueOf(d.get("createDatetime")).startsWith(day))) {
                list.add(d);
            }
        }
        int page = Math.max(1, num(r, "currentPage"));
        int from = Math.min(list.size(), (page - 1) * 10);
        return AccountRoutes.ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + 10))));
    }

    @SuppressWarnings("unchecked")
    private synchronized Object addComment(BackendServer.Request r) {
        Map<String, Object> d = dyna(r.get("dynaId"));
        Map<String, Object> u = user(num(r, "userId"));
        String text = r.get("commentContent");
        if (d == null || u == null) {
            return AccountRoutes.fail("动态不存在");
        }
        if (text == null || text.trim().isEmpty()) {
            return AccountRoutes.fail("评论内容不能为空");
        }
        Map<String, Object> to = user(num(r, "toUserId"));
        Map<String, Object> c = row("commentId", nextId++, "dynaId", d.get("dynaId"), "userId", u.get("userId"),
                "userName", u.get("userName"), "userPhoto", u.get("userPhoto"),
                "toUserId", to == null ? d.get("userId") : to.get("userId"),
                "toUserName", to == null || to.get("userId").equals(d.get("userId")) ? null : to.get("userName"),
                "commentContent", text, "createDatetime", now());
        ((List<Map<String, Object>>) d.get("pinglun")).add(c);
        d.put("pingluncount", (Integer) d.get("pingluncount") + 1);
        note(d, u, (Integer) c.get("commentId"), text);
        return AccountRoutes.ok(null);
    }

    /** A message for the dynamic's owner when someone else comments (commentId) or praises (0). */
    private void note(Map<String, Object> d, Map<String, Object> by, int commentId, String text) {
        if (by.get("userId").equals(d.get("userId"))) {
            return;
        }
        messages.add(row("ownerId", d.get("userId"), "dynaId", d.get("dynaId"), "userId", by.get("userId"),
                "userName", by.get("userName"), "userPhoto", by.get("userPhoto"), "dynaContext", d.get("dynaContext"),
                "image", d.get("itemImages"), "commentId", commentId, "commentContent", text, "commentTime", now(),
                "createDatetime", now(), "pingluncount", d.get("pingluncount")));
    }

    private synchronized Object commentList(BackendServer.Request r) {
        Map<String, Object> d = dyna(r.get("dynaId"));
        return d == null ? AccountRoutes.fail("动态不存在") : AccountRoutes.ok(d.get("pinglun"));
    }

    @SuppressWarnings("unchecked")
    private synchronized Object addPraise(BackendServer.Request r) {
        Map<String, Object> d = dyna(r.get("dynaId"));
        Map<String, Object> u = user(num(r, "userId"));
        if (d == null || u == null) {
            return AccountRoutes.fail("动态不存在");
        }
        List<Map<String, Object>> praise = (List<Map<String, Object>>) d.get("praise");
        for (Map<String, Object> p : praise) {
            if (p.get("userId").equals(u.get("userId"))) {
                return AccountRoutes.fail("您已经赞过了");
            }
        }
        praise.add(row("userId", u.get("userId"), "userName", u.get("userName"), "userPhoto", u.get("userPhoto"),
                "createDatetime", now()));
        d.put("count", (Integer) d.get("count") + 1);
        note(d, u, 0, null);
        return AccountRoutes.ok(null);
    }

    private synchronized Object praiseList(BackendServer.Request r) {
        Map<String, Object> d = dyna(r.get("dynaId"));
        return d == null ? AccountRoutes.fail("动态不存在") : AccountRoutes.ok(d.get("praise"));
    }

    /** Only its owner deletes a dynamic (the owner is the logged-in user the app sends, if any). */
    private synchronized Object deleteDyna(BackendServer.Request r) {
        Map<String, Object> d = dyna(r.get("dynaId"));
        if (d == null) {
            return AccountRoutes.fail("动态不存在");
        }
        if (r.get("userId") != null && num(r, "userId") != (Integer) d.get("userId")) {
            return AccountRoutes.fail("只能删除自己的动态");
        }
        AccountRoutes.current().dynas.remove(d);
        return AccountRoutes.ok(null);
    }

    private synchronized Object messageList(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).get("ownerId").equals(num(r, "userId"))) {
                list.add(messages.get(i));
            }
        }
        return AccountRoutes.ok(list);
    }

    /** A report of a user (informantId) or a dynamic (dynaId) for one of the report types. */
    private synchronized Object report(BackendServer.Request r) {
        int type = num(r, "reportTypeId");
        if (type < 1 || type > reportTypes.size()) {
            return AccountRoutes.fail("请选择举报类型");
        }
        if (user(num(r, "userId")) == null) {
            return AccountRoutes.fail("用户不存在");
        }
        reports.add(new LinkedHashMap<String, Object>(r.params));
        return AccountRoutes.ok(null);
    }

    // ---- groups ----

    private synchronized Object createGroup(BackendServer.Request r) {
        Map<String, Object> u = user(num(r, "userId"));
        String name = r.get("name");
        if (u == null) {
            return AccountRoutes.fail("用户不存在");
        }
        if (name == null || name.trim().isEmpty()) {
            return AccountRoutes.fail("请输入群名称");
        }
        String id = String.valueOf(100000 + nextId++);
        List<Integer> members = new ArrayList<>();
        members.add((Integer) u.get("userId"));
        Map<String, Object> g = row("groupId", id, "name", name.trim(), "userId", u.get("userId"), "members", members);
        groups.put(id, g);
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(row("groupId", id, "name", name.trim(), "userId", u.get("userId")));
        Map<String, Object> answer = AccountRoutes.ok(data);
        answer.put("info", "创建成功");
        return answer;
    }

    /** A group's members, the owner last; only for its members. */
    @SuppressWarnings("unchecked")
    private synchronized Object groupMembers(BackendServer.Request r) {
        Map<String, Object> g = groups.get(r.get("GroupId"));
        if (g == null) {
            return AccountRoutes.fail("群组不存在");
        }
        List<Integer> members = (List<Integer>) g.get("members");
        if (!members.contains(num(r, "userId"))) {
            return AccountRoutes.fail("您不是该群成员");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : members) {
            if (!id.equals(g.get("userId"))) {
                list.add(member(g, id));
            }
        }
        list.add(member(g, (Integer) g.get("userId")));
        return AccountRoutes.ok(list);
    }

    private Map<String, Object> member(Map<String, Object> g, int id) {
        Map<String, Object> u = user(id);
        return row("groupId", g.get("groupId"), "name", g.get("name"), "userId", id,
                "userName", u.get("userName"), "userPhoto", u.get("userPhoto"));
    }

    // ---- grants: userId lets authorizationUserId post for them until etime ----

    private synchronized Object grantableUsers(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<Integer, Map<String, Object>> mine = friends.get(num(r, "userId"));
        if (mine != null) {
            for (Integer id : mine.keySet()) {
                Map<String, Object> u = user(id);
                list.add(row("friendUserId", id, "userName", u.get("userName"), "userPhoto", u.get("userPhoto")));
            }
        }
        return AccountRoutes.ok(list);
    }

    private static boolean future(String etime) {
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd").parse(etime);
            return end.getTime() + 86400000L > System.currentTimeMillis();
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    private synchronized Object createGrants(BackendServer.Request r) {
        Map<String, Object> u = user(num(r, "userId"));
        String ids = r.get("authorizationUserIds");
        if (u == null) {
            return AccountRoutes.fail("用户不存在");
        }
        if (ids == null || ids.isEmpty()) {
            return AccountRoutes.fail("请选择授权用户");
        }
        if (!future(r.get("etime"))) {
            return AccountRoutes.fail("授权截止时间不正确");
        }
        List<Integer> to = new ArrayList<>();
        for (String id : ids.split(",")) {
            int friend = Integer.parseInt(id.trim());
            if (!areFriends((Integer) u.get("userId"), friend)) {
                return AccountRoutes.fail("只能授权给好友");
            }
            to.add(friend);
        }
        for (Integer friend : to) {
            Map<String, Object> f = user(friend);
            grants.add(row("id", nextId++, "userId", u.get("userId"), "userName", u.get("userName"),
                    "userPhoto", u.get("userPhoto"), "authorizationUserId", friend,
                    "authorizationUserName", f.get("userName"), "authorizationUserPhoto", f.get("userPhoto"),
                    "type", num(r, "type"), "status", 0, "ctime", now(), "etime", r.get("etime")));
        }
        return AccountRoutes.ok(null);
    }

    private Map<String, Object> grant(int id) {
        for (Map<String, Object> g : grants) {
            if (g.get("id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    private synchronized Object updateGrant(BackendServer.Request r) {
        Map<String, Object> g = grant(num(r, "userAuthorizationId"));
        if (g == null) {
            return AccountRoutes.fail("授权不存在");
        }
        if (!future(r.get("etime"))) {
            return AccountRoutes.fail("授权截止时间不正确");
        }
        g.put("etime", r.get("etime"));
        g.put("status", 0);
        return AccountRoutes.ok(null);
    }

    /** The grants given by or to userId, of a type, whose other side's name holds name; pages of 10. */
    private synchronized Object grantList(BackendServer.Request r) {
        int me = num(r, "userId");
        String name = r.get("name");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = grants.size() - 1; i >= 0; i--) {
            Map<String, Object> g = grants.get(i);
            boolean mine = g.get("userId").equals(me);
            boolean toMe = g.get("authorizationUserId").equals(me);
            String other = String.valueOf(mine ? g.get("authorizationUserName") : g.get("userName"));
            if ((mine || toMe) && String.valueOf(g.get("type")).equals(r.get("type"))
                    && (name == null || other.contains(name))) {
                list.add(g);
            }
        }
        int page = Math.max(1, num(r, "page"));
        int from = Math.min(list.size(), (page - 1) * 10);
        return AccountRoutes.ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + 10))));
    }

    private synchronized Object revokeGrant(BackendServer.Request r) {
        Map<String, Object> g = grant(num(r, "userAuthorizationId"));
        if (g == null) {
            return AccountRoutes.fail("授权不存在");
        }
        g.put("status", 1);
        Map<String, Object> answer = AccountRoutes.ok(null);
        answer.put("info", "已取消授权");
        return answer;
    }

    private synchronized Object deleteGrants(BackendServer.Request r) {
        String ids = r.get("userAuthorizationIds");
        int removed = 0;
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (Iterator<Map<String, Object>> it = grants.iterator(); it.hasNext(); ) {
                if (String.valueOf(it.next().get("id")).equals(id.trim())) {
                    it.remove();
                    removed++;
                }
            }
        }
        if (removed == 0) {
            return AccountRoutes.fail("请选择要删除的记录");
        }
        Map<String, Object> answer = AccountRoutes.ok(null);
        answer.put("info", "删除成功");
        return answer;
    }

    /** The users who let userId post for them now (not revoked, not past etime). */
    private synchronized Object grantedToMe(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : grants) {
            if (g.get("authorizationUserId").equals(num(r, "userId")) && g.get("status").equals(0)
                    && future((String) g.get("etime"))) {
                list.add(row("userId", g.get("userId"), "userName", g.get("userName"), "userPhoto", g.get("userPhoto")));
            }
        }
        return AccountRoutes.ok(list);
    }
}
