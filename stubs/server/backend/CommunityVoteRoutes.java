/*
 * Keeps a village community's votes in memory, each vote a map that nests its positions, their
 * candidates, the voter ids and the ballots, with all their ids drawn from one counter. register
 * makes the instance that current() returns and routes each path to a synchronized handler.
 * Members come from CommunityAdminRoutes and users from AccountRoutes. A vote's status goes from 0
 * (running) to 1 (ended by finish) to 2 (offices handed over), or to 3 when voided. A new round
 * marks the earlier vote 4, and update rebuilds a vote through create and swaps it in place.
 */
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
 * Part of the backend stand-in: a village community's votes (created with their positions and
 * candidates, listed, voided with a reason, changed before they start), the candidates, the ballots
 * (one per voter and vote), the counts per position and state, ending a vote and handing the
 * positions to the elected.
 */
public final class CommunityVoteRoutes {
    private static CommunityVoteRoutes current;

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
        server.route("fulu/community/vote/updateCommunityVote", r -> v.update(r.params));
        server.route("fulu/community/vote/getCommunityVoteUser", v::candidates);
        server.route("fulu/community/vote/creatUserVote", v::cast);
        server.route("fulu/community/vote/getCommunityVoteNumDetail", v::counts);
        server.route("fulu/community/vote/getCommunityVoteUserList", v::voters);
        server.route("fulu/community/vote/getReplaceVoteUser", v::houseVoters);
        server.route("fulu/community/vote/finishCommunityVote", v::finish);
        server.route("fulu/community/vote/finishCommunityVoteChangeOrganization", v::changeOrganization);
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
                c.put("userName", m.get("userName"));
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
            position.put("name", CommunityAdminRoutes.positionName(positionId));
            position.put("candidateNum", candidateNum);
            position.put("groupNum", o.get("groupNum").getAsInt());
            position.put("towerNum", o.get("towerNum").getAsString());
            position.put("communityId", communityId);
            position.put("status", 1);
            position.put("allVoteUserNum", 0);
            position.put("voteParticipationUserNum", 0);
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
        vote.put("userName", creator == null ? "" : creator.get("userName"));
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
        vote.put("ballots", new ArrayList<Map<String, Object>>());
        Map<String, Object> old = p.get("id") == null ? null : byId(num(p, "id"));
        if (old != null) {
            vote.put("id", old.get("id"));
            vote.put("ctime", old.get("ctime"));
            if (p.get("type") == null) vote.put("type", old.get("type"));
            for (Object position : positions) ((Map<String, Object>) position).put("voteId", old.get("id"));
            votes.set(votes.indexOf(old), vote);
            return AccountRoutes.ok("修改成功");
        }
        votes.add(vote);
        if (vote.get("upRoundNumId") != null && byId(num(p, "upRoundNumId")) != null) byId(num(p, "upRoundNumId")).put("status", 4);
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
            found.add(view(vote, userId, member));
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

    private Map<String, Object> byId(int voteId) {
        for (Map<String, Object> vote : votes) if ((Integer) vote.get("id") == voteId) return vote;
        return null;
    }

    /**
     * A vote as a user sees it: the user's member row (isVote -1 voted, 0 no right, 1 may vote; politicsStatus the
     * profile's own 党员 toggle), the counts and the user's own ballots.
     */
    private Map<String, Object> view(Map<String, Object> vote, int userId, boolean member) {
        Map<String, Object> row = new LinkedHashMap<>(vote);
        row.remove("voters");
        row.remove("ballots");
        Map<String, Object> m = CommunityAdminRoutes.current().membersOf((Integer) vote.get("communityId")).get(userId);
        Map<String, Object> user = m == null ? new LinkedHashMap<>() : new LinkedHashMap<>(m);
        user.put("userId", userId);
        Object toggle = AccountRoutes.current().users.containsKey(userId) ? AccountRoutes.current().users.get(userId).get("politicsStatus") : null;
        user.put("politicsStatus", toggle == null ? 0 : toggle); // the profile's 党员 toggle (0/1), which the ballot checks for a committee vote
        boolean may = member && (Integer) user.get("isdie") != 1 && ((Integer) vote.get("isCommittee") != 1 || Integer.valueOf(1).equals(toggle));
        user.put("isVote", ((List<?>) vote.get("voters")).contains(userId) ? -1 : may ? 1 : 0);
        row.put("user", user);
        row.put("voteParticipationUserNumSum", ((List<?>) vote.get("voters")).size());
        row.put("voteUserNum", CommunityAdminRoutes.current().membersOf((Integer) vote.get("communityId")).size());
        List<Object> positions = new ArrayList<>();
        for (Object o : (List<?>) vote.get("position")) {
            Map<String, Object> position = new LinkedHashMap<>((Map<String, Object>) o);
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> b : (List<Map<String, Object>>) vote.get("ballots")) {
                if (b.get("votePositionId").equals(position.get("id")) && (Integer) b.get("userId") == userId) mine.add(b);
            }
            position.put("byVotePositionUserId", mine);
            positions.add(position);
        }
        row.put("position", positions);
        return row;
    }

    /** Changes a vote that has not started yet (same form as create, with the vote's id). */
    synchronized Object update(Map<String, String> p) throws Exception {
        Map<String, Object> vote = byId(num(p, "id"));
        if (vote == null) return AccountRoutes.fail("投票不存在");
        boolean started = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) vote.get("stime")).getTime() <= System.currentTimeMillis();
        if ((Integer) vote.get("status") == 0 && started) return AccountRoutes.fail("投票已开始，不能修改");
        if ((Integer) vote.get("status") != 0 && (Integer) vote.get("status") != 3) return AccountRoutes.fail("该投票不能修改");
        return create(p);
    }

    /** Members who may stand: of the group when one is given, party members for a committee, by name. */
    synchronized Object candidates(BackendServer.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        String name = r.get("name") == null ? "" : r.get("name");
        for (Map<String, Object> m : CommunityAdminRoutes.current().membersOf(num(r.params, "communityId")).values()) {
            if (num(r.params, "groupNum") != 0 && num(r.params, "groupNum") != (Integer) m.get("groupNum")) continue;
            if (num(r.params, "isCommittee") == 1 && ((Number) m.get("politicsStatus")).intValue() == 0) continue;
            if ((Integer) m.get("isdie") == 1 || !String.valueOf(m.get("realName")).contains(name)) continue;
            found.add(m);
        }
        return AccountRoutes.ok(found);
    }

    /**
     * One ballot: per position as many picked candidates (status 1) as the position elects, or a waiver (status 0);
     * once per voter and vote, by a living member, and for a committee only by a party member (the profile's toggle).
     */
    synchronized Object cast(BackendServer.Request r) throws Exception {
        JsonArray in = new Gson().fromJson(r.get("communityVotePositionUserRecordJson"), JsonArray.class);
        if (in == null || in.size() == 0) return AccountRoutes.fail("请选择投票人");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Map<String, Object>> ballots = new ArrayList<>();
        Map<String, Object> vote = null;
        for (JsonElement e : in) {
            JsonObject o = e.getAsJsonObject();
            vote = byId(o.get("voteId").getAsInt());
            if (vote == null) return AccountRoutes.fail("投票不存在");
            long now = System.currentTimeMillis();
            if ((Integer) vote.get("status") != 0 || f.parse((String) vote.get("stime")).getTime() > now
                    || f.parse((String) vote.get("etime")).getTime() < now) return AccountRoutes.fail("此投票不在进行中");
            int userId = o.get("userId").getAsInt();
            Map<String, Object> member = CommunityAdminRoutes.current().membersOf((Integer) vote.get("communityId")).get(userId);
            if (member == null) return AccountRoutes.fail("您无权投票");
            if ((Integer) member.get("isdie") == 1) return AccountRoutes.fail("您已被标识为离世用户，无法投票!");
            if (((List<?>) vote.get("voters")).contains(userId)) return AccountRoutes.fail("您已投过票，不能重复投票");
            Object toggle = AccountRoutes.current().users.get(userId).get("politicsStatus");
            if ((Integer) vote.get("isCommittee") == 1 && (toggle == null || ((Number) toggle).intValue() != 1)) return AccountRoutes.fail("您不是党员，无法投票!");
            Map<String, Object> position = null;
            for (Object p : (List<?>) vote.get("position")) if (((Map<?, ?>) p).get("id").equals(o.get("votePositionId").getAsInt())) position = (Map<String, Object>) p;
            if (position == null) return AccountRoutes.fail("职位不存在");
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", nextId++);
            b.put("voteId", vote.get("id"));
            b.put("votePositionId", position.get("id"));
            b.put("positionUserId", o.get("status").getAsInt() == 1 ? o.get("positionUserId").getAsInt() : 0);
            b.put("userId", userId);
            b.put("operationUserId", o.has("operationUserId") ? o.get("operationUserId").getAsInt() : userId);
            b.put("status", o.get("status").getAsInt() == 1 ? 1 : 0);
            b.put("isdel", 0);
            b.put("ctime", f.format(new Date()));
            b.put("utime", b.get("ctime"));
            ballots.add(b);
        }
        for (Object p : (List<?>) vote.get("position")) {
            Map<?, ?> position = (Map<?, ?>) p;
            java.util.Map<Object, int[]> picks = new java.util.HashMap<>(); // voter -> [picked, waived]
            for (Map<String, Object> b : ballots) {
                if (b.get("votePositionId").equals(position.get("id"))) picks.computeIfAbsent(b.get("userId"), k -> new int[2])[(Integer) b.get("status") == 1 ? 0 : 1]++;
            }
            for (int[] n : picks.values()) {
                if (n[1] == 0 && n[0] != (Integer) position.get("candidateNum")) { // a waiver (status 0) stands for the whole position
                    return AccountRoutes.fail(position.get("name") + "投票人数必须为" + position.get("candidateNum") + "位");
                }
            }
        }
        for (Map<String, Object> b : ballots) {
            vote = byId((Integer) b.get("voteId"));
            for (Object p : (List<?>) vote.get("position")) {
                Map<String, Object> position = (Map<String, Object>) p;
                if (!position.get("id").equals(b.get("votePositionId"))) continue;
                for (Object c : (List<?>) position.get("position_user")) {
                    if (((Map<?, ?>) c).get("id").equals(b.get("positionUserId"))) {
                        ((Map<String, Object>) c).put("voteNum", (Integer) ((Map<?, ?>) c).get("voteNum") + 1);
                        position.put("allVoteUserNum", (Integer) position.get("allVoteUserNum") + 1);
                    }
                }
            }
            ((List<Map<String, Object>>) vote.get("ballots")).add(b);
            if (!((List<Object>) vote.get("voters")).contains(b.get("userId"))) ((List<Object>) vote.get("voters")).add(b.get("userId"));
        }
        for (Object p : (List<?>) vote.get("position")) {
            java.util.Set<Object> who = new java.util.HashSet<>();
            for (Map<String, Object> b : (List<Map<String, Object>>) vote.get("ballots")) if (b.get("votePositionId").equals(((Map<?, ?>) p).get("id"))) who.add(b.get("userId"));
            ((Map<String, Object>) p).put("voteParticipationUserNum", who.size());
        }
        return AccountRoutes.ok("投票成功");
    }

    private List<Map<String, Object>> ballotsOf(int votePositionId, int status) {
        List<Map<String, Object>> found = new ArrayList<>();
        java.util.Set<Object> seen = new java.util.HashSet<>();
        for (Map<String, Object> vote : votes) {
            for (Map<String, Object> b : (List<Map<String, Object>>) vote.get("ballots")) {
                if ((Integer) b.get("votePositionId") != votePositionId || (Integer) b.get("status") != status || !seen.add(b.get("userId"))) continue;
                Map<String, Object> u = AccountRoutes.current().users.get(b.get("userId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", b.get("userId"));
                row.put("userName", u.get("userName"));
                row.put("realName", u.get("realName") != null ? u.get("realName") : u.get("userName"));
                row.put("userPhoto", u.get("userPhoto"));
                row.put("ctime", b.get("ctime"));
                row.put("status", status);
                found.add(row);
            }
        }
        return found;
    }

    /** Per position: who voted normally and who waived, and how many may vote. */
    synchronized Object counts(BackendServer.Request r) {
        int positionId = num(r.params, "votePositionId");
        Map<String, Object> data = new LinkedHashMap<>();
        int may = 0;
        for (Map<String, Object> vote : votes) {
            for (Object p : (List<?>) vote.get("position")) {
                if ((Integer) ((Map<?, ?>) p).get("id") == positionId) may = CommunityAdminRoutes.current().membersOf((Integer) vote.get("communityId")).size();
            }
        }
        List<Map<String, Object>> normal = ballotsOf(positionId, 1);
        List<Map<String, Object>> waived = ballotsOf(positionId, 0);
        data.put("voteParticipationUserNum", may);
        data.put("allNormalVoteUserNum", normal.size());
        data.put("allWaiverUserNum", waived.size());
        data.put("normalVoteUser", normal);
        data.put("waiverUser", waived);
        return AccountRoutes.ok(data);
    }

    /** The voters of one position in one state (1 voted, 0 waived), 10 a page. */
    synchronized Object voters(BackendServer.Request r) {
        List<Map<String, Object>> found = ballotsOf(num(r.params, "votePositionId"), num(r.params, "status"));
        int from = Math.min(found.size(), (Math.max(1, num(r.params, "page")) - 1) * 10);
        return AccountRoutes.ok(new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))));
    }

    /** The members of a household who have not voted yet in the vote (a head votes for them in proxy mode). */
    synchronized Object houseVoters(BackendServer.Request r) {
        Map<String, Object> vote = byId(num(r.params, "voteId"));
        if (vote == null) return AccountRoutes.fail("投票不存在");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : CommunityAdminRoutes.current().membersOf((Integer) vote.get("communityId")).values()) {
            if ((Integer) m.get("houseId") == num(r.params, "houseId") && num(r.params, "houseId") != 0
                    && !((List<?>) vote.get("voters")).contains(m.get("userId"))) found.add(m);
        }
        return AccountRoutes.ok(found);
    }

    /** The creator ends a running vote early (status 1: ended, organisation not yet changed); answers the vote. */
    synchronized Object finish(BackendServer.Request r) {
        Map<String, Object> vote = byId(num(r.params, "voteId"));
        if (vote == null) return AccountRoutes.fail("投票不存在");
        if ((Integer) vote.get("userId") != num(r.params, "userId")) return AccountRoutes.fail("你没有操作权限！");
        if ((Integer) vote.get("status") != 0) return AccountRoutes.fail("该投票已结束");
        vote.put("status", 1);
        vote.put("etime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return AccountRoutes.ok(view(vote, num(r.params, "userId"), true));
    }

    /** The elected (user ids per position) take the positions; the vote is done (status 2). */
    synchronized Object changeOrganization(BackendServer.Request r) {
        Map<String, Object> vote = byId(num(r.params, "voteId"));
        if (vote == null) return AccountRoutes.fail("投票不存在");
        if ((Integer) vote.get("status") != 1) return AccountRoutes.fail("投票未结束，不能换届");
        Map<Integer, Map<String, Object>> members = CommunityAdminRoutes.current().membersOf((Integer) vote.get("communityId"));
        JsonArray in = new Gson().fromJson(r.get("beanJson"), JsonArray.class);
        for (JsonElement e : in) {
            for (String id : e.getAsJsonObject().get("userIds").getAsString().split(",")) {
                if (!members.containsKey(Integer.parseInt(id))) return AccountRoutes.fail("该用户不是本村社成员");
            }
        }
        for (JsonElement e : in) {
            Integer positionId = Integer.parseInt(e.getAsJsonObject().get("positionId").getAsString());
            for (Map<String, Object> m : members.values()) ((List<Integer>) m.get("positionIds")).remove(positionId);
            for (String id : e.getAsJsonObject().get("userIds").getAsString().split(",")) {
                ((List<Integer>) members.get(Integer.parseInt(id)).get("positionIds")).add(positionId);
            }
        }
        vote.put("status", 2);
        return AccountRoutes.ok("换届成功");
    }
}
