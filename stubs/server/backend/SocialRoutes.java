/*
 * Keeps the social state of the backend in maps and lists on one instance, created and published
 * through current() by register, so current() returns null until register has run. Each route
 * hands a request's parameters to a handler, most of them synchronized on that instance, which
 * validates them against AccountRoutes.current()'s users and dynamics, changes its own collections
 * and answers through AccountRoutes.ok or fail. Group membership and mutes are changed here first
 * and then passed to EMClient.Server. The circle and red-point routes reuse one filter, dynasBy,
 * over the shared dynamics. Red points count the dynamics others posted after the times that visit
 * stores per user and place. Lists are newest first, cut into pages of ten from page 1.
 */
package backend;

import com.hyphenate.chat.EMClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: friends (search, requests, the friend list, pinning,
 * deleting, profiles), comments and praise of dynamics and the timelines, the messages about my
 * dynamics, reports (of users, dynamics and works), groups (create, members, seats bought, mutes, search and join requests), the
 * group, community and family circles and the red points that count their new dynamics, nearby
 * people, uploaded phone contacts and grants (who may post for whom, until when).
 * Users and dynamics are AccountRoutes' rows; state is kept in memory for the run. Who is in a group
 * and who is muted there is told to the chat stand-in's server side ({@link EMClient.Server}), as the
 * app server tells the IM through its REST API; the family and community parts do the same for theirs.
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
    /**
     * groupId -> group row: id (the number the circle visits name), groupId, name, image, userId of the
     * owner, members (list of userIds, the owner first), seats (how many it holds). Other parts add their
     * chat groups here in the same shape.
     */
    public final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    /** Mutes: id, groupId, userId (muted), operateUserId, timestamp, etime, ctime. */
    public final List<Map<String, Object>> mutes = new ArrayList<>();
    /** Requests to join a group: groupId, userId, zhuangtai 1 pending, 2 agreed, 3 refused. */
    public final List<Map<String, Object>> groupRequests = new ArrayList<>();
    /** userId -> the phone contacts they uploaded (userName, phone), and the phones they invited. */
    private final Map<Integer, List<Map<String, Object>>> contacts = new LinkedHashMap<>();
    private final Map<Integer, List<String>> invited = new LinkedHashMap<>();
    /** userId -> "type:target" -> when the user last looked (works 1, family 2, guests 3, group 4, community 5). */
    public final Map<Integer, Map<String, Long>> visits = new LinkedHashMap<>();
    private static final double SEATS_PRICE = 10.0;
    private static final int SEATS_FIRST = 100, SEATS_MAX = 2000;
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
            moods.add(row("id", i + 1, "moodName", feelings[i], "moodImg", ObjectStore.ship("mood/" + (i + 1) + ".png")));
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
        server.route("fulu/production/addProductionReportRecord", s::report);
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
        server.route("fulu/getGroupByUserId", s::myGroups);
        server.route("fulu/insertMember", s::insertMember);
        server.route("fulu/delGroupUser", s::removeMember);
        server.route("fulu/group/selectGroupSurplusAddibleUserNum", s::capacity);
        server.route("fulu/group/selectGroupUserNum", r -> AccountRoutes.ok(row("id", 1, "money", SEATS_PRICE, "userNum", 100)));
        server.route("fulu/group/buyGroupUserNum", s::buySeats);
        server.route("fulu/creatGroupUserMuteRecord", s::mute);
        server.route("fulu/getGroupUserIsNotMute", s::isMuted);
        server.route("fulu/getGroupUserMuteRecord", s::muteList);
        server.route("fulu/removeGroupUserMute", s::unmute);
        server.route("fulu/searchGroup", s::searchGroup);
        server.route("fulu/getRequestGroupListV2", s::groupRequests);
        server.route("fulu/addGroupRequestV2", s::groupRequest);
        server.route("fulu/getUserGroupDynaList", r -> s.circle(r, s.groupCircle(r.get("groupId"))));
        server.route("fulu/getUserConnumityDynaList", r -> s.circle(r, s.communityCircle(num(r, "communityId"))));
        server.route("fulu/getFamilyCloudDynaList", r -> s.circle(r, s.familyCircle(num(r, "jiazuId"), r.get("releaseType"))));
        server.route("fulu/addShare", s::share);
        server.route("fulu/RedPoint", s::redPoint);
        server.route("fulu/addUserCtimepointRecord", s::visit);
        server.route("fulu/fujin", s::nearby);
        server.route("fulu/userAddressList/addUserAddressList", s::uploadContacts);
        server.route("fulu/userAddressList/selectAddressListByUserId", r -> s.contacts(num(r, "userId")));
        server.route("fulu/userAddressList/inviteAddressListFriend", s::invite);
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
        return AccountRoutes.ok(row("id", id, "img", ObjectStore.ship("bg/" + id + ".png")));
    }

    /**
     * A new dynamic (JSON fields of the publish screen) on the tree (1) or the family cloud (2); fileInfo
     * is the JSON array of the uploaded objects ({fileName, fileSize}).
     */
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

    /** A report of a user (informantId), a dynamic (dynaId) or a work (productionId) for one of the report types. */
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
        int number = nextId++;
        String id = String.valueOf(100000 + number);
        List<Integer> members = new ArrayList<>();
        members.add((Integer) u.get("userId"));
        Map<String, Object> g = row("id", number, "groupId", id, "name", name.trim(), "image", ObjectStore.ship("group/" + number + ".png"),
                "userId", u.get("userId"), "members", members, "seats", SEATS_FIRST, "ctime", now());
        groups.put(id, g);
        EMClient.Server.createGroup(id, name.trim(), String.valueOf(u.get("userId")));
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

    @SuppressWarnings("unchecked")
    private static List<Integer> members(Map<String, Object> g) {
        return (List<Integer>) g.get("members");
    }

    /** The groups the user is in, as the chat contacts and the who-can-see lists show them. */
    private synchronized Object myGroups(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : groups.values()) {
            if (members(g).contains(num(r, "userId"))) {
                list.add(row("id", g.get("id"), "groupId", g.get("groupId"), "name", g.get("name"),
                        "image", g.get("image"), "userId", g.get("userId")));
            }
        }
        return AccountRoutes.ok(list);
    }

    private synchronized Object insertMember(BackendServer.Request r) {
        Map<String, Object> g = groups.get(r.get("groupid"));
        int id = num(r, "userId");
        if (g == null || user(id) == null) {
            return AccountRoutes.fail(g == null ? "群组不存在" : "用户不存在");
        }
        if (members(g).contains(id)) {
            return AccountRoutes.fail("该用户已在群中");
        }
        if (members(g).size() >= (Integer) g.get("seats")) {
            return AccountRoutes.fail("该群可加人数容量不足");
        }
        members(g).add(id);
        EMClient.Server.addMember(r.get("groupid"), String.valueOf(id));
        return AccountRoutes.ok(new ArrayList<>());
    }

    private synchronized Object removeMember(BackendServer.Request r) {
        Map<String, Object> g = groups.get(r.get("groupId"));
        Integer id = num(r, "userId");
        if (g == null || !members(g).contains(id)) {
            return AccountRoutes.fail("该用户不在群中");
        }
        if (id.equals(g.get("userId"))) {
            return AccountRoutes.fail("群主不能移出群");
        }
        members(g).remove(id);
        mutes.removeIf(m -> m.get("groupId").equals(g.get("groupId")) && m.get("userId").equals(id));
        EMClient.Server.removeMember(r.get("groupId"), String.valueOf(id));
        return AccountRoutes.ok(null);
    }

    private synchronized Object capacity(BackendServer.Request r) {
        Map<String, Object> g = groups.get(r.get("groupId"));
        if (g == null) {
            return AccountRoutes.fail("群组不存在");
        }
        int seats = (Integer) g.get("seats");
        return AccountRoutes.ok(row("maxAddUserNum", SEATS_MAX, "sumUserNum", seats,
                "nowUserNum", members(g).size(), "surplusUserNum", seats - members(g).size()));
    }

    /** More seats, in hundreds, paid from the buyer's balance (groupType 3: the group's community's account). */
    private synchronized Object buySeats(BackendServer.Request r) {
        Map<String, Object> g = groups.get(r.get("groupId"));
        int more = num(r, "groupUserNum");
        Users.User buyer = Users.byId(r.get("userId"));
        if (g == null || buyer == null) {
            return AccountRoutes.fail("群组不存在");
        }
        if (more <= 0 || more % 100 != 0 || (Integer) g.get("seats") + more > SEATS_MAX) {
            return AccountRoutes.fail("可升级人数不正确");
        }
        double cost = more / 100 * SEATS_PRICE;
        if (num(r, "groupType") == 3) {
            synchronized (CommunityContentRoutes.class) {
                CommunityContentRoutes.Community c = CommunityContentRoutes.community(String.valueOf(communityOf(g)));
                if (c.money < cost) {
                    return AccountRoutes.fail("村社余额不足");
                }
                c.money -= cost;
            }
        } else if (buyer.money() < cost) {
            return AccountRoutes.fail("余额不足");
        } else {
            buyer.changeMoney(cost, false, 4, "群扩容");
        }
        g.put("seats", (Integer) g.get("seats") + more);
        return AccountRoutes.ok(String.valueOf(g.get("seats")));
    }

    /** The community whose chat group this is (0 for a user's own group). */
    private static int communityOf(Map<String, Object> g) {
        for (List<Map<String, Object>> list : CommunityRoutes.current().groups.values()) {
            for (Map<String, Object> each : list) {
                if (String.valueOf(each.get("groupId")).equals(g.get("groupId"))) {
                    return num(each.get("communityId"));
                }
            }
        }
        return 0;
    }

    private static int num(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString());
    }

    private Map<String, Object> muteOf(String groupId, int userId) {
        for (Map<String, Object> m : mutes) {
            if (m.get("groupId").equals(groupId) && m.get("userId").equals(userId)) {
                return m;
            }
        }
        return null;
    }

    /** Only the group's owner mutes, a member other than themself, once. */
    private synchronized Object mute(BackendServer.Request r) {
        Map<String, Object> g = groups.get(r.get("groupId"));
        int id = num(r, "userId");
        if (g == null || !members(g).contains(id)) {
            return AccountRoutes.fail("该用户不在群中");
        }
        if (!g.get("userId").equals(num(r, "operateUserId")) || id == num(r, "operateUserId")) {
            return AccountRoutes.fail("您没有权限！");
        }
        if (muteOf(r.get("groupId"), id) != null) {
            return AccountRoutes.fail("该用户已被禁言");
        }
        mutes.add(row("id", nextId++, "groupId", r.get("groupId"), "userId", id, "operateUserId", num(r, "operateUserId"),
                "timestamp", num(r, "timestamp"), "etime", r.get("etime"), "ctime", now()));
        EMClient.Server.mute(r.get("groupId"), String.valueOf(id), true);
        return AccountRoutes.ok(null);
    }

    /** status true (with the mute's id) when the member is muted in the group. */
    private synchronized Object isMuted(BackendServer.Request r) {
        Map<String, Object> m = muteOf(r.get("groupId"), num(r, "userId"));
        if (m == null) {
            return AccountRoutes.fail("未禁言");
        }
        return AccountRoutes.ok(row("id", m.get("id")));
    }

    /** The group's muted members, newest first, pages of 10, with who muted them. */
    private synchronized Object muteList(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = mutes.size() - 1; i >= 0; i--) {
            Map<String, Object> m = mutes.get(i);
            if (m.get("groupId").equals(r.get("groupId"))) {
                Map<String, Object> who = user((Integer) m.get("userId"));
                Map<String, Object> by = user((Integer) m.get("operateUserId"));
                Map<String, Object> out = new LinkedHashMap<>(m);
                out.put("userName", who.get("userName"));
                out.put("realName", who.get("userName"));
                out.put("userPhoto", who.get("userPhoto"));
                out.put("operateUserName", by.get("userName"));
                out.put("operateRealName", by.get("userName"));
                out.put("operateUserPhoto", by.get("userPhoto"));
                list.add(out);
            }
        }
        return AccountRoutes.ok(page(list, num(r, "page")));
    }

    private synchronized Object unmute(BackendServer.Request r) {
        for (Map<String, Object> m : mutes) {
            if (m.get("id").equals(num(r, "groupUserMuteId"))) {
                mutes.remove(m);
                EMClient.Server.mute((String) m.get("groupId"), String.valueOf(m.get("userId")), false);
                return AccountRoutes.ok(null);
            }
        }
        return AccountRoutes.fail("禁言记录不存在");
    }

    private synchronized Object searchGroup(BackendServer.Request r) {
        String name = r.get("name") == null ? "" : r.get("name").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : groups.values()) {
            if (!name.isEmpty() && String.valueOf(g.get("name")).contains(name)) {
                list.add(row("groupId", g.get("groupId"), "name", g.get("name"), "image", g.get("image"),
                        "userId", g.get("userId")));
            }
        }
        return list.isEmpty() ? AccountRoutes.fail("没有找到该群组") : AccountRoutes.ok(list);
    }

    /** The requests to join a group, for its owner (qunzhuId). */
    private synchronized Object groupRequests(BackendServer.Request r) {
        Map<String, Object> g = groups.get(r.get("groupId"));
        if (g == null || !g.get("userId").equals(num(r, "qunzhuId"))) {
            return AccountRoutes.fail("您没有权限！");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : groupRequests) {
            if (q.get("groupId").equals(g.get("groupId"))) {
                Map<String, Object> u = user((Integer) q.get("userId"));
                list.add(row("userId", u.get("userId"), "userName", u.get("userName"), "userPhoto", u.get("userPhoto"),
                        "zhuangtai", q.get("zhuangtai")));
            }
        }
        return AccountRoutes.ok(list);
    }

    /** gsonStr {groupId, userId, zhuangtai}: 1 asks to join, 2 lets in (a member then), 3 refuses. */
    private synchronized Object groupRequest(BackendServer.Request r) {
        Map<String, Object> in = new com.google.gson.Gson().fromJson(r.get("gsonStr"),
                new com.google.gson.reflect.TypeToken<Map<String, Object>>() { }.getType());
        Map<String, Object> g = in == null ? null : groups.get(String.valueOf(in.get("groupId")));
        int id = in == null ? 0 : num(in.get("userId"));
        int status = in == null ? 0 : num(in.get("zhuangtai"));
        if (g == null || user(id) == null) {
            return AccountRoutes.fail("群组不存在");
        }
        Map<String, Object> pending = null;
        for (Map<String, Object> q : groupRequests) {
            if (q.get("groupId").equals(g.get("groupId")) && q.get("userId").equals(id) && q.get("zhuangtai").equals(1)) {
                pending = q;
            }
        }
        if (status == 1) {
            if (members(g).contains(id) || pending != null) {
                return AccountRoutes.fail(pending != null ? "已申请，请等待群主同意" : "您已在群中");
            }
            groupRequests.add(row("groupId", g.get("groupId"), "userId", id, "zhuangtai", 1));
            return AccountRoutes.ok(null);
        }
        if (pending == null) {
            return AccountRoutes.fail("没有该入群申请");
        }
        if (status == 2 && members(g).size() >= (Integer) g.get("seats")) {
            return AccountRoutes.fail("该群可加人数容量不足");
        }
        pending.put("zhuangtai", status);
        if (status == 2) {
            members(g).add(id);
            EMClient.Server.addMember((String) g.get("groupId"), String.valueOf(id));
        }
        Map<String, Object> answer = AccountRoutes.ok(null);
        answer.put("info", status == 2 ? "已同意" : "已拒绝");
        return answer;
    }

    // ---- circles: the dynamics a group, a community or a family sees, and their red points ----

    private static <T> List<T> page(List<T> list, int page) {
        int from = Math.min(list.size(), (Math.max(1, page) - 1) * 10);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + 10)));
    }

    /** A circle's dynamics, newest first, of a day (createDatetime) if given, in pages of 10. */
    private synchronized Object circle(BackendServer.Request r, List<Map<String, Object>> dynas) {
        String day = r.get("createDatetime");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = dynas.size() - 1; i >= 0; i--) {
            if (day == null || String.valueOf(dynas.get(i).get("createDatetime")).startsWith(day)) {
                list.add(dynas.get(i));
            }
        }
        return AccountRoutes.ok(page(list, num(r, "page")));
    }

    /** The dynamics, oldest first, by users passing who, of a visibility (type) among those given. */
    private List<Map<String, Object>> dynasBy(java.util.function.IntPredicate who, int... types) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : AccountRoutes.current().dynas) {
            for (int type : types) {
                if (num(d.get("type")) == type && who.test((Integer) d.get("userId"))) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    /** A group's circle: its members' public dynamics. */
    synchronized List<Map<String, Object>> groupCircle(String groupId) {
        Map<String, Object> g = groups.get(groupId);
        return g == null ? new ArrayList<>() : dynasBy(members(g)::contains, 1);
    }

    /** A community's circle (邻里圈): its members' public and neighbours-only dynamics. */
    List<Map<String, Object>> communityCircle(int communityId) {
        Map<Integer, Map<String, Object>> in = CommunityRoutes.current().members.get(communityId);
        return in == null ? new ArrayList<>() : dynasBy(in::containsKey, 1, 5);
    }

    /**
     * A family's circle and cloud: the dynamics of the users whose row names the family (jiazuId), but
     * the private ones, on the tree (releaseType 1) or in the cloud (2) when asked.
     */
    List<Map<String, Object>> familyCircle(int jiazuId, String releaseType) {
        List<Map<String, Object>> list = dynasBy(id -> jiazuId != 0 && num(user(id).get("jiazuId")) == jiazuId,
                0, 1, 3, 4, 5, 6);
        list.removeIf(d -> releaseType != null && !String.valueOf(d.get("place")).equals(releaseType));
        return list;
    }

    /** A share of a dynamic to a group's circle (userId shared shareUserId's dynaId). */
    private synchronized Object share(BackendServer.Request r) {
        Map<String, Object> d = dyna(r.get("dynaId"));
        if (d == null || user(num(r, "userId")) == null) {
            return AccountRoutes.fail("动态不存在");
        }
        d.put("shareCount", (Integer) d.get("shareCount") + 1);
        return AccountRoutes.ok(null);
    }

    /** The user looked at a place now: the works 1, family 2 (jiazuId), guests 3, group 4 (groupId), community 5. */
    private synchronized Object visit(BackendServer.Request r) {
        if (user(num(r, "userId")) == null) {
            return AccountRoutes.fail("用户不存在");
        }
        String target = r.get("jiazuId") != null ? r.get("jiazuId") : r.get("groupId") != null ? r.get("groupId")
                : r.get("communityId") != null ? r.get("communityId") : "";
        visits.computeIfAbsent(num(r, "userId"), k -> new LinkedHashMap<>()).put(r.get("type") + ":" + target,
                System.currentTimeMillis());
        return AccountRoutes.ok(null);
    }

    /** How many of the dynamics others posted since the user last looked at the place. */
    private int fresh(int me, String place, List<Map<String, Object>> dynas) {
        Long seen = visits.getOrDefault(me, new LinkedHashMap<>()).get(place);
        int n = 0;
        for (Map<String, Object> d : dynas) {
            if (!d.get("userId").equals(me) && (seen == null || (Long) d.get("time") > seen)) {
                n++;
            }
        }
        return n;
    }

    /**
     * type 1: the point on the home page's entry to the works, status true with the count when others
     * published works since the user last went in (a time "1:"). Otherwise the points of the guest circle, the user's families, groups
     * and communities, with those lists.
     */
    private synchronized Object redPoint(BackendServer.Request r) {
        int me = num(r, "userId");
        Map<String, Object> u = user(me);
        if (u == null) {
            return AccountRoutes.fail("用户不存在");
        }
        if ("1".equals(r.get("type"))) {
            Long seen = visits.getOrDefault(me, new LinkedHashMap<>()).get("1:");
            String since = seen == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seen));
            int n = 0;
            for (Map<String, Object> work : OpusRoutes.works()) {
                n += !work.get("userId").equals(me) && num(work.get("isdel")) == 0
                        && String.valueOf(work.get("ctime")).compareTo(since) > 0 ? 1 : 0;
            }
            Map<String, Object> answer = n > 0 ? AccountRoutes.ok(String.valueOf(n)) : AccountRoutes.fail("没有新作品");
            answer.put("data", String.valueOf(n));
            return answer;
        }
        int friendPoint = fresh(me, "3:", dynasBy(id -> areFriends(me, id), 1, 3));
        List<Map<String, Object>> families = new ArrayList<>();
        int jiazuId = num(u.get("jiazuId"));
        if (jiazuId != 0) {
            families.add(row("jiazuId", jiazuId, "id", String.valueOf(jiazuId), "jiazuName", u.get("jiazuName"),
                    "redPoint", fresh(me, "2:" + jiazuId, familyCircle(jiazuId, null))));
        }
        List<Map<String, Object>> myGroups = new ArrayList<>();
        for (Map<String, Object> g : groups.values()) {
            if (members(g).contains(me)) {
                Map<String, Object> owner = user((Integer) g.get("userId"));
                myGroups.add(row("id", g.get("id"), "groupId", g.get("groupId"), "name", g.get("name"),
                        "image", g.get("image"), "userId", g.get("userId"), "userName", owner.get("userName"),
                        "createDateTime", g.get("ctime"), "redPoint", fresh(me, "4:" + g.get("id"), groupCircle((String) g.get("groupId")))));
            }
        }
        List<Map<String, Object>> communities = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, Map<String, Object>>> e : CommunityRoutes.current().members.entrySet()) {
            if (e.getValue().containsKey(me)) {
                communities.add(row("communityId", e.getKey(),
                        "communityName", CommunityRoutes.current().communities.get(e.getKey()).get("communityName"),
                        "redPoint", fresh(me, "5:" + e.getKey(), communityCircle(e.getKey()))));
            }
        }
        return AccountRoutes.ok(row("redPoint", friendPoint, "friendRedPoint", friendPoint,
                "jiazuRedPoint", sum(families), "groupRedPoint", sum(myGroups), "communityRedPoint", sum(communities),
                "jiazu", families, "group", myGroups, "community", communities));
    }

    private static int sum(List<Map<String, Object>> rows) {
        int n = 0;
        for (Map<String, Object> each : rows) {
            n += (Integer) each.get("redPoint");
        }
        return n;
    }

    // ---- nearby people and phone contacts ----

    /** Users whose last place lies within 10 km of the user's, nearest first, with the distance in metres. */
    private synchronized Object nearby(BackendServer.Request r) {
        Map<String, Object> me = user(num(r, "userId"));
        if (me == null || me.get("lat") == null) {
            return AccountRoutes.fail("请先开启定位");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : AccountRoutes.current().users.values()) {
            if (u != me && u.get("lat") != null) {
                double metres = distance((Double) me.get("lat"), (Double) me.get("lng"), (Double) u.get("lat"), (Double) u.get("lng"));
                if (metres <= 10000) {
                    Map<String, Object> p = profile(u);
                    p.put("juli", (double) Math.round(metres));
                    p.put("isfriend", areFriends(num(r, "userId"), (Integer) u.get("userId")) ? 1 : 0);
                    list.add(p);
                }
            }
        }
        list.sort((a, b) -> Double.compare((Double) a.get("juli"), (Double) b.get("juli")));
        return AccountRoutes.ok(list);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    private static String digits(Object phone) {
        return String.valueOf(phone).replaceAll("[^0-9]", "");
    }

    /** userAddressLists: the phone's contacts (userName, phone) as JSON; kept once per number. */
    private synchronized Object uploadContacts(BackendServer.Request r) {
        int me = num(r, "userId");
        List<Map<String, Object>> in = new com.google.gson.Gson().fromJson(r.get("userAddressLists"),
                new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() { }.getType());
        if (user(me) == null || in == null) {
            return AccountRoutes.fail("通讯录上传失败");
        }
        List<Map<String, Object>> mine = contacts.computeIfAbsent(me, k -> new ArrayList<>());
        for (Map<String, Object> c : in) {
            mine.removeIf(old -> digits(old.get("phone")).equals(digits(c.get("phone"))));
            mine.add(row("userName", c.get("userName"), "phone", digits(c.get("phone"))));
        }
        return contacts(me);
    }

    /**
     * The uploaded contacts with their state: 1 not registered, 2 invited, 3 registered (may be asked),
     * 4 a friend, 5 refused my request, 0 my request waits; a registered contact carries its user's userId.
     */
    private synchronized Object contacts(int me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : contacts.getOrDefault(me, new ArrayList<>())) {
            Map<String, Object> u = null;
            for (Map<String, Object> each : AccountRoutes.current().users.values()) {
                if (c.get("phone").equals(each.get("userTel"))) {
                    u = each;
                }
            }
            int state = invited.getOrDefault(me, new ArrayList<>()).contains(c.get("phone")) ? 2 : 1;
            if (u != null) {
                state = areFriends(me, (Integer) u.get("userId")) ? 4 : 3;
                for (Map<String, Object> q : requests) {
                    if (state == 3 && q.get("userId").equals(me) && q.get("friendUserId").equals(u.get("userId"))) {
                        state = q.get("zhuangtai").equals(1) ? 0 : q.get("zhuangtai").equals(3) ? 5 : state;
                    }
                }
            }
            Map<String, Object> mail = row("userName", c.get("userName"), "phone", c.get("phone"), "state", state);
            if (u != null) {
                mail.put("userId", u.get("userId"));
            }
            list.add(mail);
        }
        return AccountRoutes.ok(list);
    }

    /** An invitation (by SMS) to a contact who is not registered yet. */
    private synchronized Object invite(BackendServer.Request r) {
        int me = num(r, "userId");
        String tel = digits(r.get("tel"));
        boolean listed = false;
        for (Map<String, Object> c : contacts.getOrDefault(me, new ArrayList<>())) {
            listed |= c.get("phone").equals(tel);
        }
        for (Map<String, Object> u : AccountRoutes.current().users.values()) {
            if (tel.equals(u.get("userTel"))) {
                return AccountRoutes.fail("该用户已注册");
            }
        }
        if (!listed) {
            return AccountRoutes.fail("通讯录中没有该号码");
        }
        invited.computeIfAbsent(me, k -> new ArrayList<>()).add(tel);
        Map<String, Object> answer = AccountRoutes.ok(null);
        answer.put("info", "邀请已发送");
        return answer;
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
