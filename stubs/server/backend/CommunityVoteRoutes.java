package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (P9): a village community's votes (created with their positions and
 * candidates, listed, voided with a reason).
 */
public final class CommunityVoteRoutes {
    private static CommunityVoteRoutes current;
    private static final String[] POSITION_NAMES = {"", "主任", "副主任", "委员", "组长"};

    final List<Map<String, Object>> votes = new ArrayList<>();
    final List<Map<String, Object>> voidReasons = new ArrayList<>();
    private int nextId = 1;

    private CommunityVoteRoutes() {
        for (String reason : new String[]{"候选人信息有误", "投票时间设置错误", "职务设置错误"}) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", voidReasons.size() + 1);
            m.put("remark", reason);
            voidReasons.add(m);
        }
    }

    public static CommunityVoteRoutes current() {
        return current;
    }

    public static void register(BackendServer server) {
        CommunityVoteRoutes v = new CommunityVoteRoutes();
        current = v;
        server.route("fulu/community/vote/creatCommunityVote", r -> v.create(r.params));
        server.route("fulu/community/vote/getCommunityVote", v::list);
        server.route("fulu/community/vote/getAllCommunityVoteCancellation", r -> AccountRoutes.ok(v.voidReasons));
        server.route("fulu/community/vote/cancellationCommunityVote", v::cancel);
    }

    public List<Map<String, Object>> votes() {
        return votes;
    }

    private static int num(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    /** A vote from the creator's form: beanJson lists the positions, each with its candidates' user ids. */
    public synchronized Map<String, Object> create(Map<String, String> p) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = f.parse(p.get("stime"));
        Date end = f.parse(p.get("etime"));
        if (!end.after(start)) return AccountRoutes.fail("结束时间必须晚于开始时间");
        int communityId = num(p, "communityId");
        Map<Integer, Map<String, Object>> members = CommunityAdminRoutes.current().membersOf(communityId);
        int voteId = nextId++;
        List<Object> positions = new ArrayList<>();
        StringBuilder name = new StringBuilder();
        for (JsonElement e : new Gson().fromJson(p.get("beanJson"), JsonArray.class)) {
            JsonObject o = e.getAsJsonObject();
            int positionId = o.get("positionId").getAsInt();
            List<Object> candidates = new ArrayList<>();
            for (String id : o.get("communityVotePositionUsers").getAsString().split(",")) {
                Map<String, Object> m = id.trim().isEmpty() ? null : members.get(Integer.parseInt(id.trim()));
                if (m == null) continue;
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", nextId++);
                c.put("userId", m.get("userId"));
                c.put("realName", m.get("realName"));
                c.put("userPhoto", m.get("userPhoto"));
                c.put("groupNum", m.get("groupNum"));
                c.put("groupTowerNum", m.get("groupTowerNum"));
                c.put("positionId", positionId);
                c.put("voteNum", 0);
                candidates.add(c);
            }
            int candidateNum = o.get("candidateNum").getAsInt();
            if (candidates.size() < candidateNum) return AccountRoutes.fail("候选人数不能少于应选人数");
            Map<String, Object> position = new LinkedHashMap<>();
            position.put("id", nextId++);
            position.put("voteId", voteId);
            position.put("positionId", positionId);
            position.put("name", positionId < POSITION_NAMES.length ? POSITION_NAMES[positionId] : "职务" + positionId);
            position.put("candidateNum", candidateNum);
            position.put("groupNum", o.get("groupNum").getAsInt());
            position.put("towerNum", o.get("towerNum").getAsString());
            position.put("communityId", communityId);
            position.put("status", 0);
            position.put("position_user", candidates);
            for (Object c : candidates) ((Map<String, Object>) c).put("votePositionId", position.get("id"));
            positions.add(position);
            name.append(position.get("name")).append(' ');
        }
        if (positions.isEmpty()) return AccountRoutes.fail("请添加职务");
        Map<String, Object> creator = AccountRoutes.current().users.get(num(p, "userId"));
        Map<String, Object> vote = new LinkedHashMap<>();
        vote.put("id", voteId);
        vote.put("communityId", communityId);
        vote.put("userId", num(p, "userId"));
        vote.put("userName", creator == null ? "" : creator.get("userTel"));
        vote.put("name", name.toString().trim());
        vote.put("stime", p.get("stime"));
        vote.put("etime", p.get("etime"));
        vote.put("ctime", f.format(new Date()));
        vote.put("roundNum", num(p, "roundNum"));
        vote.put("isGroupLeader", num(p, "isGroupLeader"));
        vote.put("isCommittee", num(p, "isCommittee"));
        vote.put("upRoundNumId", num(p, "upRoundNumId"));
        vote.put("positionId", num(p, "positionId"));
        vote.put("type", num(p, "type"));
        vote.put("status", 0);
        vote.put("remark", "");
        vote.put("position", positions);
        vote.put("voters", new ArrayList<Integer>());
        votes.add(vote);
        return AccountRoutes.ok("创建成功");
    }

    /** The community's votes, newest first, 10 a page; user tells whether the asking user may still vote. */
    synchronized Object list(BackendServer.Request r) {
        int communityId = num(r.params, "communityId");
        int userId = num(r.params, "userId");
        boolean member = CommunityAdminRoutes.current().membersOf(communityId).containsKey(userId);
        List<Object> found = new ArrayList<>();
        for (int i = votes.size() - 1; i >= 0; i--) {
            Map<String, Object> vote = votes.get(i);
            if ((Integer) vote.get("communityId") != communityId) continue;
            Map<String, Object> row = new LinkedHashMap<>(vote);
            row.remove("voters");
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", userId);
            user.put("isVote", ((List<?>) vote.get("voters")).contains(userId) ? -1 : member ? 1 : 0);
            row.put("user", user);
            found.add(row);
        }
        int page = Math.max(1, num(r.params, "page"));
        int from = Math.min(found.size(), (page - 1) * 10);
        return AccountRoutes.ok(new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))));
    }

    synchronized Object cancel(BackendServer.Request r) {
        String remark = r.get("remark");
        if (remark == null || remark.trim().isEmpty()) return AccountRoutes.fail("请填写作废理由");
        for (Map<String, Object> vote : votes) {
            if ((Integer) vote.get("id") == num(r.params, "voteId")) {
                if ((Integer) vote.get("status") != 0) return AccountRoutes.fail("该投票不能作废");
                vote.put("status", 3);
                vote.put("remark", remark);
                return AccountRoutes.ok("作废成功");
            }
        }
        return AccountRoutes.fail("投票不存在");
    }
}
