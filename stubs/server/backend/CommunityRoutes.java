package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's village community paths: create and edit a community (the platform's review,
 * done by its staff outside the app, is passed as the form is stored: checkStatus 1), the user's own and joined communities, nearby communities in a map box,
 * search by address and hot cities, join applications (pending until an admin decides), entering a community,
 * the cloud space, the admin list, the community's chat groups (one for the whole community and one per group
 * number) and its members' building numbers (member details from {@link CommunityAdminRoutes}).
 * State is kept in memory for the run; other parts read {@link #communities}, {@link #members} and
 * {@link #applies}.
 */
public final class CommunityRoutes {
    private static CommunityRoutes current;

    /** communityId -> the community row, in the fields of VillageCommunityBean.VillageDataBean. */
    public final Map<Integer, Map<String, Object>> communities = new LinkedHashMap<>();
    /** communityId -> (userId -> membership: groupNum, isAdmin, ishouse: the house id). The creator is a member with isAdmin 4. */
    public final Map<Integer, Map<Integer, Map<String, Object>>> members = new LinkedHashMap<>();
    /** Join applications waiting for an admin: id, communityId, userId, groupNum, groupTowerNum, type, status 0. */
    public final List<Map<String, Object>> applies = new ArrayList<>();
    /** communityId -> its chat groups: id, communityId, groupNum (0 for the whole community), name, groupId, towerNum. */
    final Map<Integer, List<Map<String, Object>>> groups = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private int nextId = 1;
    private int nextApplyId = 1;

    private CommunityRoutes() {
    }

    /** The instance serving the last server created. */
    public static CommunityRoutes current() {
        return current;
    }

    public static void register(BackendServer server) {
        CommunityRoutes c = new CommunityRoutes();
        current = c;
        server.route("fulu/community/creatCommunity", c::create);
        server.route("fulu/community/updateCommunity", c::update);
        server.route("fulu/community/selectMyAllCommunity", c::mine);
        server.route("fulu/community/selectNearCommunityByLongitudeAndLatitude", c::near);
        server.route("fulu/community/selectCommunityByAddress", c::byAddress);
        server.route("fulu/community/userOperationCommunity", c::apply);
        server.route("fulu/community/selectCommunitySpaceint", c::space);
        server.route("fulu/community/getAllCommunityAdminUserId", c::admins);
        RegionTable.register(server); // the address pickers' lists (also registered by FamilyRoutes)
        server.route("geocoding/v3/", CommunityRoutes::geocode);
        server.route("fulu/community/isExistCommunity", c::exists);
        server.route("fulu/community/getCommunityHotCity", c::hotCities);
        server.route("fulu/community/addUserLoginCommunity", c::enter);
        server.route("fulu/community/selectCommunityTowerNum", c::towerNums);
        server.route("fulu/community/selectUserAddAllCommunityGroup", c::userGroups);
        server.route("fulu/community/getAllCommunityGroupByCommunityId", c::allGroups);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int num(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString());
    }

    private static boolean empty(Object o) {
        return o == null || o.toString().trim().isEmpty();
    }

    /** One community as the given user sees it (isAdmin, ishouse and the user's group are the user's own). */
    private Map<String, Object> view(Map<String, Object> row, int userId) {
        Map<String, Object> v = new LinkedHashMap<>(row);
        Map<String, Object> m = members.get(num(row.get("id"))).get(userId);
        v.put("isAdmin", m == null ? 0 : m.get("isAdmin"));
        v.put("ishouse", m == null ? 0 : m.get("ishouse"));
        v.put("userGroupNum", m == null ? 0 : m.get("groupNum"));
        v.put("peopleNum", members.get(num(row.get("id"))).size());
        return v;
    }

    private synchronized Object create(BackendServer.Request r) {
        Map<String, Object> in = gson.fromJson(r.get("community"), new TypeToken<Map<String, Object>>() { }.getType());
        if (in == null || empty(in.get("communityName")) || empty(in.get("proposerUserName"))
                || empty(in.get("proposerPhone")) || num(in.get("communityGroupNum")) <= 0) {
            return AccountRoutes.fail("请填写完整的村社信息");
        }
        int userId = num(in.get("userId"));
        if (AccountRoutes.current().users.get(userId) == null) {
            return AccountRoutes.fail("用户不存在");
        }
        for (Map<String, Object> row : communities.values()) {
            if (num(row.get("userId")) == userId && num(row.get("checkStatus")) != 2) {
                return AccountRoutes.fail("您已经创建过村社了!");
            }
        }
        int id = nextId++;
        Map<String, Object> row = new LinkedHashMap<>(in);
        row.put("id", id);
        row.put("cid", String.valueOf(100000 + id));
        row.put("userId", userId);
        row.put("type", num(in.get("type")) == 0 ? 1 : num(in.get("type")));
        row.put("communityGroupNum", num(in.get("communityGroupNum")));
        row.put("checkStatus", 1); // the platform's review, passed
        row.put("checkRemark", "");
        row.put("grade", 1);
        row.put("gradeName", "一星村社");
        row.put("contribution", 0);
        row.put("totalFortune", 0.0);
        row.put("totalMoney", 0.0);
        row.put("isdel", 0);
        row.put("isShow", 1);
        row.put("ctime", now());
        row.put("utime", now());
        if (empty(row.get("communityStyle"))) {
            row.put("communityStyle", "");
        }
        communities.put(id, row);
        Map<Integer, Map<String, Object>> m = new LinkedHashMap<>();
        Map<String, Object> creator = new LinkedHashMap<>();
        creator.put("groupNum", num(in.get("userGroupNum")));
        creator.put("isAdmin", 4);
        creator.put("ishouse", 0);
        m.put(userId, creator);
        members.put(id, m);
        addGroups(row);
        return AccountRoutes.ok(view(row, userId));
    }

    /** Only the creator or an admin changes a community; a refused (checkStatus 2) one passes the review again. */
    private synchronized Object update(BackendServer.Request r) {
        Map<String, Object> in = gson.fromJson(r.get("community"), new TypeToken<Map<String, Object>>() { }.getType());
        Map<String, Object> row = in == null ? null : communities.get(num(in.get("id")));
        if (row == null) {
            return AccountRoutes.fail("村社不存在");
        }
        Map<String, Object> m = members.get(num(row.get("id"))).get(num(in.get("userId")));
        if (m == null || num(m.get("isAdmin")) == 0) {
            return AccountRoutes.fail("您没有修改权限");
        }
        for (String key : new String[]{"communityName", "communityPhone", "communityIntro", "communityStyle",
                "communityAddress", "proposerUserName", "proposerPhone", "communityEntrust", "longitude", "latitude"}) {
            if (in.containsKey(key) && in.get(key) != null) {
                row.put(key, in.get(key));
            }
        }
        if (num(in.get("communityGroupNum")) > 0) {
            row.put("communityGroupNum", num(in.get("communityGroupNum")));
            addGroups(row);
        }
        if (num(row.get("checkStatus")) == 2) {
            row.put("checkStatus", 1);
        }
        row.put("utime", now());
        return AccountRoutes.ok(view(row, num(in.get("userId"))));
    }

    /** creat: the community the user created (if any); add: the ones the user joined. */
    private synchronized Object mine(BackendServer.Request r) {
        int userId = Integer.parseInt(r.get("userId"));
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> added = new ArrayList<>();
        for (Map<String, Object> row : communities.values()) {
            if (num(row.get("userId")) == userId) {
                data.put("creat", view(row, userId));
            } else if (members.get(num(row.get("id"))).containsKey(userId)) {
                added.add(view(row, userId));
            }
        }
        data.put("add", added);
        return AccountRoutes.ok(data);
    }

    private static boolean visible(Map<String, Object> row) {
        int check = num(row.get("checkStatus"));
        return check == 1 || check == 3 || check == 4 || check == 5;
    }

    private synchronized Object near(BackendServer.Request r) {
        double maxLng = Double.parseDouble(r.get("maxLongitude"));
        double minLng = Double.parseDouble(r.get("minLongitude"));
        double maxLat = Double.parseDouble(r.get("maxLatitude"));
        double minLat = Double.parseDouble(r.get("minLatitude"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : communities.values()) {
            if (!visible(row) || empty(row.get("longitude")) || empty(row.get("latitude"))) {
                continue;
            }
            double lng = Double.parseDouble(row.get("longitude").toString());
            double lat = Double.parseDouble(row.get("latitude").toString());
            if (lng >= minLng && lng <= maxLng && lat >= minLat && lat <= maxLat) {
                found.add(view(row, 0));
            }
        }
        return AccountRoutes.ok(found);
    }

    /** Communities whose address, city or name holds the text, newest first, 10 a page. */
    private synchronized Object byAddress(BackendServer.Request r) {
        String address = r.get("address") == null ? "" : r.get("address").trim();
        int page = r.get("page") == null ? 1 : Integer.parseInt(r.get("page"));
        List<Map<String, Object>> found = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(communities.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> row = all.get(i);
            String text = row.get("communityProvince") + " " + row.get("communityCity") + " " + row.get("communityArea")
                    + " " + row.get("communityAddress") + " " + row.get("communityName");
            if (visible(row) && text.contains(address)) {
                found.add(view(row, 0));
            }
        }
        int from = Math.min((page - 1) * 10, found.size());
        return AccountRoutes.ok(new ArrayList<>(found.subList(from, Math.min(from + 10, found.size()))));
    }

    /** type 1: a user asks to join (into a group); it waits for an admin of the community. Households: CommunityAdminRoutes. */
    private synchronized Object apply(BackendServer.Request r) {
        if (!"1".equals(r.get("type"))) return CommunityAdminRoutes.current().houseApply(r);
        int communityId = Integer.parseInt(r.get("communityId"));
        int userId = Integer.parseInt(r.get("userId"));
        Map<String, Object> row = communities.get(communityId);
        if (row == null || AccountRoutes.current().users.get(userId) == null) {
            return AccountRoutes.fail("村社或用户不存在");
        }
        if (num(row.get("checkStatus")) == 5) {
            return AccountRoutes.fail("此村社已撤并，不能加入！");
        }
        if (members.get(communityId).containsKey(userId)) {
            return AccountRoutes.fail("您已加入该村社！");
        }
        int groupNum = r.get("groupNum") == null ? 0 : Integer.parseInt(r.get("groupNum"));
        if (groupNum < 0 || groupNum > num(row.get("communityGroupNum"))) {
            return AccountRoutes.fail("所选组不存在");
        }
        for (Map<String, Object> a : applies) {
            if (num(a.get("communityId")) == communityId && num(a.get("userId")) == userId && num(a.get("status")) == 0) {
                return AccountRoutes.fail("您已提交过申请，请等待审核");
            }
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", newApplyId());
        a.put("communityId", communityId);
        a.put("userId", userId);
        a.put("groupNum", groupNum);
        a.put("groupTowerNum", r.get("groupTowerNum") == null ? "" : r.get("groupTowerNum"));
        a.put("type", Integer.parseInt(r.get("type")));
        a.put("houseId", r.get("houseId") == null ? 0 : Integer.parseInt(r.get("houseId")));
        a.put("status", 0);
        a.put("ctime", now());
        applies.add(a);
        return AccountRoutes.ok("");
    }

    /** The next id of an application, joining or household (one list, one sequence). */
    synchronized int newApplyId() {
        return nextApplyId++;
    }

    /** The cloud space: totalSpace in GB (1 to start with); useSpace in bytes, the sizes registered for the community. */
    private synchronized Object space(BackendServer.Request r) {
        int communityId = Integer.parseInt(r.get("communityId"));
        Map<String, Object> row = communities.get(communityId);
        if (row == null) {
            return AccountRoutes.fail("村社不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", communityId);
        data.put("communityId", communityId);
        data.put("totalSpace", row.get("totalSpace") == null ? 1 : ((Number) row.get("totalSpace")).longValue());
        data.put("useSpace", row.get("useSpace") == null ? 0 : ((Number) row.get("useSpace")).longValue());
        data.put("ctime", row.get("ctime"));
        return AccountRoutes.ok(data);
    }

    /** The user ids (as text) of the community's admins. */
    private synchronized Object admins(BackendServer.Request r) {
        int communityId = Integer.parseInt(r.get("communityId"));
        if (!members.containsKey(communityId)) {
            return AccountRoutes.fail("村社不存在");
        }
        List<String> ids = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> e : members.get(communityId).entrySet()) {
            if (num(e.getValue().get("isAdmin")) != 0) {
                ids.add(String.valueOf(e.getKey()));
            }
        }
        return AccountRoutes.ok(ids);
    }

    /** A community without a creator, already approved (the partner map's communities); returns its row. */
    public synchronized Map<String, Object> community(String name, String address, double lat, double lng) {
        int id = nextId++;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("communityName", name);
        row.put("communityAddress", address);
        row.put("latitude", String.valueOf(lat));
        row.put("longitude", String.valueOf(lng));
        row.put("type", 1);
        row.put("userId", 0);
        row.put("communityGroupNum", 1);
        row.put("checkStatus", 1);
        row.put("communityStyle", "");
        row.put("ctime", now());
        communities.put(id, row);
        members.put(id, new LinkedHashMap<>());
        addGroups(row);
        return row;
    }

    /** Gives the community its whole-community chat group and one per group number it lacks. */
    private void addGroups(Map<String, Object> row) {
        int id = num(row.get("id"));
        List<Map<String, Object>> list = groups.computeIfAbsent(id, k -> new ArrayList<>());
        for (int g = list.size(); g <= num(row.get("communityGroupNum")); g++) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", id * 1000 + g);
            group.put("communityId", id);
            group.put("groupNum", g);
            group.put("name", g == 0 ? row.get("communityName") : row.get("communityName") + "" + g + "组");
            group.put("groupId", String.valueOf(100000000 + id * 1000 + g));
            group.put("towerNum", "");
            group.put("desc1", "");
            list.add(group);
        }
        CommunityAdminRoutes.chatGroups(id);
    }

    /** status true when a community (not refused) already stands at the address. */
    private synchronized Object exists(BackendServer.Request r) {
        for (Map<String, Object> row : communities.values()) {
            if (num(row.get("checkStatus")) != 2 && String.valueOf(r.get("address")).equals(row.get("communityAddress"))) {
                return AccountRoutes.ok(row.get("id"));
            }
        }
        return AccountRoutes.fail("村社不存在");
    }

    /** The cities with the most open communities, most first, at most 8. */
    private synchronized Object hotCities(BackendServer.Request r) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Map<String, Object> row : communities.values()) {
            if (visible(row) && !empty(row.get("communityCity"))) {
                count.merge(row.get("communityCity").toString(), 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(count.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted.subList(0, Math.min(8, sorted.size()))) {
            Map<String, Object> city = new LinkedHashMap<>();
            city.put("id", out.size() + 1);
            city.put("name", e.getKey());
            out.add(city);
        }
        return AccountRoutes.ok(out);
    }

    /** A member enters the community (the app calls it on opening one): the time is kept on the membership. */
    private synchronized Object enter(BackendServer.Request r) {
        Map<Integer, Map<String, Object>> m = members.get(num(r.get("communityId")));
        Map<String, Object> member = m == null ? null : m.get(num(r.get("userId")));
        if (member == null) {
            return AccountRoutes.fail("您不是该村社成员");
        }
        member.put("loginTime", now());
        return AccountRoutes.ok("");
    }

    private Map<Integer, Map<String, Object>> details(int communityId) {
        return CommunityAdminRoutes.current().membersOf(communityId);
    }

    /** The building numbers the members of one group live in, each once. */
    private synchronized Object towerNums(BackendServer.Request r) {
        int communityId = num(r.get("communityId"));
        if (!communities.containsKey(communityId)) {
            return AccountRoutes.fail("村社不存在");
        }
        List<String> out = new ArrayList<>();
        for (Map<String, Object> m : details(communityId).values()) {
            Object tower = m.get("groupTowerNum");
            if (num(m.get("groupNum")) == num(r.get("groupNum")) && !empty(tower) && !out.contains(tower.toString())) {
                out.add(tower.toString());
            }
        }
        return AccountRoutes.ok(out);
    }

    /** The chat groups a member is in: the whole community's and the member's own group's. */
    private synchronized Object userGroups(BackendServer.Request r) {
        int communityId = num(r.get("communityId"));
        Map<Integer, Map<String, Object>> m = members.get(communityId);
        Map<String, Object> member = m == null ? null : m.get(num(r.get("userId")));
        if (member == null) {
            return AccountRoutes.fail("您不是该村社成员");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups.get(communityId)) {
            if (num(g.get("groupNum")) == 0 || num(g.get("groupNum")) == num(member.get("groupNum"))) {
                out.add(g);
            }
        }
        return AccountRoutes.ok(out);
    }

    private synchronized Object allGroups(BackendServer.Request r) {
        List<Map<String, Object>> list = groups.get(num(r.get("communityId")));
        return list == null ? AccountRoutes.fail("村社不存在") : AccountRoutes.ok(list);
    }

    /**
     * Stands in for the map service's geocoder (utils.GeocodeHelper, pointed here at run time): like the location
     * stand-in it knows one place, the "baidu.location" setting (latitude,longitude); without it nothing is found.
     */
    private static Object geocode(BackendServer.Request r) {
        String setting = System.getProperty("baidu.location");
        Map<String, Object> out = new LinkedHashMap<>();
        if (setting == null || !setting.contains(",") || empty(r.get("address"))) {
            out.put("status", 1);
            out.put("msg", "无相关结果");
            return out;
        }
        String[] parts = setting.split(",");
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lng", Double.parseDouble(parts[1].trim()));
        location.put("lat", Double.parseDouble(parts[0].trim()));
        out.put("status", 0);
        out.put("result", java.util.Collections.singletonMap("location", location));
        return out;
    }
}
