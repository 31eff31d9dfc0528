package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: a village community's content: notices, celebrities, videos and other uploaded
 * media with the community's cloud space, the community's and its families' develop histories (its families: those of
 * {@link FamilyRoutes} whose place is the community's village), the history book
 * (catalogs, pages, cover and content backgrounds, editor), and contributions of coins or money to the community
 * account with the ranking. Everything is kept per community id for the run; a community id that the hub's store
 * ({@link CommunityRoutes}) does not hold is refused.
 */
public final class CommunityContentRoutes {

    static final int PAGE_SIZE = 10;
    /** One GB in bytes: the hub's row keeps totalSpace in GB and useSpace in bytes. */
    static final long GB = 1L << 30;
    static final List<Double> FORTUNE_CONFIG = Arrays.asList(10.0, 50.0, 100.0, 500.0, 1000.0, 5000.0);
    static final List<Double> MONEY_CONFIG = Arrays.asList(1.0, 5.0, 10.0, 50.0, 100.0, 500.0);
    /**
     * The history book's catalogs: id and name; 4 develop history, 5 families, 6 looks, 7 celebrities, 8 events. The
     * others are text catalogs: each has one page from the start, which the book edits by its id.
     */
    static final String[][] CATALOGS = {{"1", "村情概况"}, {"2", "自然地理"}, {"3", "历史沿革"}, {"4", "发展史"},
            {"5", "家族"}, {"6", "村容村貌"}, {"7", "名人名事"}, {"8", "大事记"}};
    static final String[] COVER_BACKGROUNDS = ObjectStore.ship("book/cover1.png", "book/cover2.png", "book/cover3.png");
    static final String[] CONTENT_BACKGROUNDS = ObjectStore.ship("book/content1.png", "book/content2.png", "book/content3.png");

    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Map<Integer, Community> COMMUNITIES = new HashMap<>();
    private static final Map<Integer, Map<String, Object>> FAMILY_HISTORIES = new HashMap<>();

    /** One community's content. */
    static final class Community {
        final int id;
        final List<Map<String, Object>> notices = new ArrayList<>();
        final List<Map<String, Object>> celebrities = new ArrayList<>();
        final List<Map<String, Object>> media = new ArrayList<>();
        final List<Map<String, Object>> contributions = new ArrayList<>();
        final List<Map<String, Object>> catalogs = new ArrayList<>();
        final List<Map<String, Object>> pages = new ArrayList<>();
        final Map<String, Object> develop = new LinkedHashMap<>();
        final Map<String, Object> history = new LinkedHashMap<>();
        double fortune;
        double money;

        Community(int id) {
            this.id = id;
            develop.put("id", nextId.incrementAndGet());
            develop.put("communityId", String.valueOf(id));
            develop.put("communityDevelop", "");
            develop.put("isdel", 0);
            develop.put("ctime", now());
            develop.put("utime", now());
            history.put("id", nextId.incrementAndGet());
            history.put("communityId", id);
            history.put("historyName", "村史");
            history.put("historyBackGroundId", 1);
            history.put("historyBackGroundImg", COVER_BACKGROUNDS[0]);
            history.put("historyContentId", 1);
            history.put("historyContentImg", CONTENT_BACKGROUNDS[0]);
            history.put("historyEditor", "");
            history.put("isdel", 0);
            history.put("ctime", now());
            history.put("utime", now().substring(0, 10));
            for (int i = 0; i < CATALOGS.length; i++) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", nextId.incrementAndGet());
                c.put("catalogId", Integer.parseInt(CATALOGS[i][0]));
                c.put("catalogName", CATALOGS[i][1]);
                c.put("name", CATALOGS[i][1]);
                c.put("exist", 0);
                c.put("rank", i + 1);
                catalogs.add(c);
                if (Arrays.asList(4, 5, 6, 7, 8).indexOf(i + 1) < 0) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("id", nextId.incrementAndGet());
                    p.put("text", "");
                    p.put("communityId", id);
                    p.put("historyId", history.get("id"));
                    p.put("catalogId", i + 1);
                    p.put("isdel", 0);
                    pages.add(p);
                }
            }
        }
    }

    /** Thrown for a community id that the hub's store does not hold; the route answers 村社不存在. */
    static final class UnknownCommunity extends RuntimeException {
    }

    private CommunityContentRoutes() {
    }

    static synchronized Community community(String id) {
        int key = number(id);
        Community c = COMMUNITIES.get(key);
        if (c == null && hub(key) == null) {
            throw new UnknownCommunity();
        } else if (c == null) {
            c = new Community(key);
            COMMUNITIES.put(key, c);
        }
        return c;
    }

    /** Registers the path; a request naming a community that the hub's store does not hold is refused. */
    private static void route(BackendServer server, String path, BackendServer.Route route) {
        server.route(path, r -> {
            try {
                return route.handle(r);
            } catch (UnknownCommunity e) {
                return fail("村社不存在");
            }
        });
    }

    public static void register(BackendServer server) {
        // ---- notices ----
        route(server, "fulu/community/creatCommunityNotification", r -> {
            synchronized (CommunityContentRoutes.class) {
                if (Users.byId(r.get("adminUserId")) == null) {
                    return fail("用户不存在");
                }
                if (blank(r.get("text")) && blank(r.get("img"))) {
                    return fail("请填写通知内容");
                }
                Community c = community(r.get("communityId"));
                Map<String, Object> admin = membership(c.id, r.get("adminUserId"));
                if (admin == null || number(String.valueOf(admin.get("isAdmin"))) == 0) {
                    return fail("只有管理员可以发布通知");
                }
                Map<String, Object> n = row(r, "text", "img");
                n.put("communityId", c.id);
                n.put("level", number(r.get("level")));
                n.put("adminUserId", number(r.get("adminUserId")));
                n.put("lookNum", 0);
                c.notices.add(0, n);
                return ok(null, "发布成功");
            }
        });
        route(server, "fulu/community/getCommunityNotificationList", r -> {
            synchronized (CommunityContentRoutes.class) {
                return ok(page(community(r.get("communityId")).notices, r.get("page")), "获取成功");
            }
        });
        route(server, "fulu/community/addLookNum", r -> {
            synchronized (CommunityContentRoutes.class) {
                Map<String, Object> n = find("notices", r.get("communityNotificationId"));
                if (n == null) {
                    return fail("通知不存在");
                }
                n.put("lookNum", (int) n.get("lookNum") + 1);
                return ok(null, "成功");
            }
        });
        route(server, "fulu/community/delCommunityNotification", r -> {
            synchronized (CommunityContentRoutes.class) {
                Map<String, Object> n = find("notices", r.get("communityNotificationId"));
                if (n == null) {
                    return fail("通知不存在");
                }
                n.put("isdel", 1);
                return ok(null, "删除成功");
            }
        });

        // ---- celebrities ----
        route(server, "fulu/community/addCommunityCelebrity", r -> {
            synchronized (CommunityContentRoutes.class) {
                if (blank(r.get("name"))) {
                    return fail("请输入姓名");
                }
                Community c = community(r.get("communityId"));
                Map<String, Object> p = row(r, "name", "img", "introductory", "birth", "die");
                p.put("communityId", c.id);
                p.put("isdie", number(r.get("isdie")));
                p.put("isshow", number(r.get("isshow")));
                c.celebrities.add(0, p);
                return ok(null, "添加成功");
            }
        });
        route(server, "fulu/community/selectAllCelebrityByCommunityId", r -> {
            synchronized (CommunityContentRoutes.class) {
                return ok(page(community(r.get("communityId")).celebrities, r.get("page")), "获取成功");
            }
        });

        // ---- videos and other uploaded media, the community's space ----
        route(server, "fulu/community/addCommunityVideo", r -> {
            synchronized (CommunityContentRoutes.class) {
                Users.User u = Users.byId(r.get("userId"));
                if (u == null) {
                    return fail("用户不存在");
                }
                if (blank(r.get("videoAddress"))) {
                    return fail("文件地址不能为空");
                }
                Community c = community(r.get("communityId"));
                int size = number(r.get("size"));
                if (!takeSpace(c, size)) {
                    return fail("村社云空间不足");
                }
                Map<String, Object> m = row(r, "videoAddress", "text");
                m.put("communityId", c.id);
                m.put("type", number(r.get("type")));
                m.put("size", size);
                m.put("userId", u.userId);
                m.put("num", 0);
                m.put("userName", u.text("userName"));
                m.put("realName", u.text("userName"));
                m.put("userPhoto", u.text("userPhoto"));
                c.media.add(0, m);
                return ok(null, "上传成功");
            }
        });
        route(server, "fulu/community/selectCommunityVideo", r -> {
            synchronized (CommunityContentRoutes.class) {
                List<Map<String, Object>> videos = new ArrayList<>();
                for (Map<String, Object> m : community(r.get("communityId")).media) {
                    if ((int) m.get("type") == 2) {
                        videos.add(m);
                    }
                }
                return ok(page(videos, r.get("page")), "获取成功");
            }
        });
        route(server, "fulu/community/communitySumLookNum", r -> {
            synchronized (CommunityContentRoutes.class) {
                Map<String, Object> m = find("media", r.get("communityVideoId"));
                if (m == null) {
                    return fail("视频不存在");
                }
                m.put("num", (int) m.get("num") + 1);
                return ok(null, "成功");
            }
        });
        route(server, "fulu/community/delCommunityVideo", r -> {
            synchronized (CommunityContentRoutes.class) {
                Map<String, Object> m = find("media", r.get("communityVideoId"));
                if (m == null) {
                    return fail("视频不存在");
                }
                m.put("isdel", 1);
                takeSpace(community(String.valueOf(m.get("communityId"))), -(int) m.get("size"));
                ObjectStore.current().delete((String) m.get("videoAddress"));
                return ok(null, "删除成功");
            }
        });

        // ---- develop histories ----
        route(server, "fulu/community/selectCommunityDevelopHistory", r -> {
            synchronized (CommunityContentRoutes.class) {
                return ok(community(r.get("communityId")).develop, "获取成功");
            }
        });
        route(server, "fulu/community/updateCommunityDevelopHistory", r -> {
            synchronized (CommunityContentRoutes.class) {
                Community c = community(r.get("communityId"));
                if (!String.valueOf(c.develop.get("id")).equals(r.get("id"))) {
                    return fail("发展史不存在");
                }
                c.develop.put("communityDevelop", r.get("communityDevelop"));
                c.develop.put("utime", now());
                return ok(null, "保存成功");
            }
        });
        route(server, "fulu/jiazu/selectJiazuDevelopHistory", r -> {
            synchronized (CommunityContentRoutes.class) {
                return ok(familyHistory(r.get("jiazuId")), "获取成功");
            }
        });
        route(server, "fulu/jiazu/updateJiazuDevelopHistory", r -> {
            synchronized (CommunityContentRoutes.class) {
                Map<String, Object> h = familyHistory(r.get("jiazuId"));
                if (!String.valueOf(h.get("id")).equals(r.get("id"))) {
                    return fail("发展史不存在");
                }
                h.put("jiazuDevelop", r.get("jiazuDevelop"));
                h.put("utime", now());
                return ok(null, "保存成功");
            }
        });
        route(server, "fulu/community/selectCommunityJiazuDetails", r -> {
            synchronized (CommunityContentRoutes.class) {
                return ok(families(community(r.get("communityId"))), "获取成功");
            }
        });

        // ---- the history book ----
        route(server, "fulu/community/selectHistoryByCommunityId", r -> {
            synchronized (CommunityContentRoutes.class) {
                Community c = community(r.get("communityId"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("communityHistory", c.history);
                List<Map<String, Object>> catalogs = new ArrayList<>(c.catalogs);
                catalogs.sort(Comparator.comparingInt(m -> (int) m.get("rank")));
                data.put("catalogName", catalogs);
                return ok(data, "获取成功");
            }
        });
        route(server, "fulu/community/selectHistoryDetailsByCatalog", r -> {
            synchronized (CommunityContentRoutes.class) {
                Community c = community(r.get("communityId"));
                int catalogId = number(r.get("catalogId"));
                if (catalogId == 4) {
                    return ok(c.develop, "获取成功");
                } else if (catalogId == 5) {
                    return ok(families(c), "获取成功");
                } else if (catalogId == 7) {
                    List<Map<String, Object>> shown = new ArrayList<>();
                    for (Map<String, Object> p : c.celebrities) {
                        if ((int) p.get("isshow") == 1) {
                            shown.add(p);
                        }
                    }
                    return ok(shown, "获取成功");
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> p : c.pages) {
                    if ((int) p.get("catalogId") == catalogId && (int) p.get("isdel") == 0) {
                        rows.add(p);
                    }
                }
                return ok(rows, "获取成功");
            }
        });
        route(server, "fulu/community/addHistoryDetailsFeaturesOrEvent", r -> {
            synchronized (CommunityContentRoutes.class) {
                return addPage(community(r.get("communityId")), r);
            }
        });
        route(server, "fulu/community/updateHistoryDetails", r -> {
            synchronized (CommunityContentRoutes.class) {
                Community c = community(r.get("communityId"));
                Map<String, Object> p = null;
                for (Map<String, Object> each : c.pages) {
                    if (String.valueOf(each.get("id")).equals(r.get("id"))) {
                        p = each;
                    }
                }
                if (p == null) {
                    return fail("内容不存在");
                }
                p.put("text", r.get("text"));
                p.put("isdel", number(r.get("isdel")));
                p.put("utime", now());
                return ok(null, "保存成功");
            }
        });
        route(server, "fulu/community/updateHistoryCatalog", r -> {
            synchronized (CommunityContentRoutes.class) {
                Community c = community(r.get("communityId"));
                JsonArray shown;
                try {
                    shown = new Gson().fromJson(r.get("json"), JsonArray.class);
                } catch (RuntimeException e) {
                    shown = null;
                }
                if (shown == null) {
                    return fail("目录数据有误");
                }
                for (Map<String, Object> cat : c.catalogs) {
                    cat.put("exist", 1);
                    cat.put("rank", CATALOGS.length + (int) cat.get("catalogId"));
                }
                int rank = 1;
                for (JsonElement e : shown) {
                    JsonObject o = e.getAsJsonObject();
                    for (Map<String, Object> cat : c.catalogs) {
                        if (o.has("catalogId") && (int) cat.get("catalogId") == o.get("catalogId").getAsInt()) {
                            cat.put("exist", 0);
                            cat.put("rank", rank++);
                        }
                    }
                }
                return ok(null, "保存成功");
            }
        });
        route(server, "fulu/community/selectAllCommunityHistoryCoverBackground", r -> ok(backgrounds(COVER_BACKGROUNDS), "获取成功"));
        route(server, "fulu/community/selectAllCommunityHistoryContentBackground", r -> ok(backgrounds(CONTENT_BACKGROUNDS), "获取成功"));
        route(server, "fulu/community/setCommunityHistoryCoverBackGround", r -> setBackground(r, COVER_BACKGROUNDS, "historyBackGround"));
        route(server, "fulu/community/setCommunityHistoryContentBackGround", r -> setBackground(r, CONTENT_BACKGROUNDS, "historyContent"));
        route(server, "fulu/community/setCommunityHistoryEditor", r -> {
            synchronized (CommunityContentRoutes.class) {
                if (blank(r.get("historyEditor"))) {
                    return fail("请填写编者");
                }
                Community c = community(r.get("communityId"));
                c.history.put("historyEditor", r.get("historyEditor"));
                c.history.put("utime", r.get("utime"));
                return ok(null, "保存成功");
            }
        });

        // ---- contributions ----
        route(server, "fulu/community/selectContributionConfig", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fortune", FORTUNE_CONFIG);
            data.put("money", MONEY_CONFIG);
            return ok(data, "获取成功");
        });
        route(server, "fulu/community/userContributionFortune", r -> contribute(r, 1));
        route(server, "fulu/community/userContributionMoney", r -> contribute(r, 2));
        route(server, "fulu/community/selectMySumContribution", r -> mine(r, null));
        route(server, "fulu/community/selectMyContributionByCommunityId", r -> mine(r, r.get("communityId")));
        route(server, "fulu/community/selectCommunityAccount", r -> {
            synchronized (CommunityContentRoutes.class) {
                Community c = community(r.get("communityId"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("isselect", false);
                data.put("totalFortune", c.fortune);
                data.put("totalMoney", c.money);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> each : c.contributions) {
                    Map<String, Object> row = new LinkedHashMap<>(each);
                    row.put("balance", row.get("communityBalance"));
                    rows.add(row);
                }
                data.put("list", page(rows, r.get("page")));
                return ok(data, "获取成功");
            }
        });
        route(server, "fulu/community/getCommunityContributionRank", r -> {
            synchronized (CommunityContentRoutes.class) {
                Community c = community(r.get("communityId"));
                Map<Integer, Map<String, Object>> byUser = new LinkedHashMap<>();
                for (Map<String, Object> each : c.contributions) {
                    int userId = (int) each.get("userId");
                    Map<String, Object> sum = byUser.get(userId);
                    if (sum == null) {
                        sum = new LinkedHashMap<>();
                        sum.put("id", userId);
                        sum.put("userId", userId);
                        Users.User u = Users.byId(String.valueOf(userId));
                        sum.put("userName", u == null ? "" : u.text("userName"));
                        sum.put("userPhoto", u == null ? "" : u.text("userPhoto"));
                        sum.put("sumFortune", 0.0);
                        sum.put("sumMoney", 0.0);
                        sum.put("contributionPoint", 0.0);
                        byUser.put(userId, sum);
                    }
                    String key = (int) each.get("type") == 1 ? "sumFortune" : "sumMoney";
                    sum.put(key, (double) sum.get(key) + (double) each.get("contributionNum"));
                    sum.put("contributionPoint", (double) sum.get("contributionPoint") + (double) each.get("contributionPoint"));
                }
                List<Map<String, Object>> ranked = new ArrayList<>(byUser.values());
                ranked.sort((a, b) -> Double.compare((double) b.get("contributionPoint"), (double) a.get("contributionPoint")));
                Map<String, Object> mine = new LinkedHashMap<>();
                mine.put("rank", 0);
                mine.put("sumFortune", 0.0);
                mine.put("sumMoney", 0.0);
                mine.put("contributionPoint", 0.0);
                Users.User me = Users.byId(r.get("userId"));
                mine.put("userName", me == null ? "" : me.text("userName"));
                mine.put("userPhoto", me == null ? "" : me.text("userPhoto"));
                for (int i = 0; i < ranked.size(); i++) {
                    if (String.valueOf(ranked.get(i).get("userId")).equals(r.get("userId"))) {
                        mine.putAll(ranked.get(i));
                        mine.put("rank", i + 1);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", page(ranked, r.get("page")));
                data.put("userRank", mine);
                return ok(data, "获取成功");
            }
        });
    }

    /** The community's row in the hub's store (CommunityRoutes), or null for a community it does not hold. */
    private static Map<String, Object> hub(int communityId) {
        return CommunityRoutes.current() == null ? null : CommunityRoutes.current().communities.get(communityId);
    }

    private static Map<String, Object> membership(int communityId, String userId) {
        Map<Integer, Map<String, Object>> members = CommunityRoutes.current() == null ? null
                : CommunityRoutes.current().members.get(communityId);
        return members == null ? null : members.get(number(userId));
    }

    /**
     * Takes (or with a negative size gives back) cloud space on the hub's community row, which keeps totalSpace in GB
     * (1 to start with) and useSpace in bytes, as the space beans read them. False when it does not fit.
     */
    private static boolean takeSpace(Community c, int size) {
        Map<String, Object> row = hub(c.id);
        long used = row.get("useSpace") == null ? 0 : ((Number) row.get("useSpace")).longValue();
        long total = row.get("totalSpace") == null ? 1 : ((Number) row.get("totalSpace")).longValue();
        long after = Math.max(0, used + size);
        if (size > 0 && after > total * GB) {
            return false;
        }
        row.put("useSpace", after);
        return true;
    }

    private static Object contribute(BackendServer.Request r, int type) {
        synchronized (CommunityContentRoutes.class) {
            Users.User u = Users.byId(r.get("userId"));
            if (u == null) {
                return fail("用户不存在");
            }
            double num;
            try {
                num = Double.parseDouble(r.get("contributionNum"));
            } catch (RuntimeException e) {
                num = 0;
            }
            if (num <= 0) {
                return fail("请选择贡献数量");
            }
            if (type == 1 ? u.coins() < num : u.money() < num) {
                return fail(type == 1 ? "福禄币余额不足" : "余额不足");
            }
            Community c = community(r.get("communityId"));
            double before = type == 1 ? c.fortune : c.money;
            if (type == 1) {
                u.changeCoins(num, false, 9, "村社贡献");
                c.fortune += num;
            } else {
                u.changeMoney(num, false, 9, "村社贡献");
                c.money += num;
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("id", nextId.incrementAndGet());
            rec.put("userId", u.userId);
            rec.put("communityId", c.id);
            rec.put("type", type);
            rec.put("contributionNum", num);
            rec.put("contributionPoint", num);
            rec.put("balance", type == 1 ? u.coins() : u.money());
            rec.put("communityBeforeBalance", before);
            rec.put("communityBalance", type == 1 ? c.fortune : c.money);
            rec.put("source", 1);
            rec.put("consumer", 1);
            String name = u.text("userName").isEmpty() ? u.text("userTel") : u.text("userName");
            rec.put("sourceRemark", name + "贡献");
            rec.put("userName", name);
            rec.put("isdel", 0);
            rec.put("ctime", now());
            c.contributions.add(0, rec);
            return ok(null, "贡献成功");
        }
    }

    private static Object mine(BackendServer.Request r, String communityId) {
        synchronized (CommunityContentRoutes.class) {
            if (Users.byId(r.get("userId")) == null) {
                return fail("用户不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            double money = 0, fortune = 0, points = 0;
            for (Community c : COMMUNITIES.values()) {
                if (communityId != null && !String.valueOf(c.id).equals(communityId)) {
                    continue;
                }
                for (Map<String, Object> each : c.contributions) {
                    if (String.valueOf(each.get("userId")).equals(r.get("userId"))) {
                        rows.add(each);
                        if ((int) each.get("type") == 1) {
                            fortune += (double) each.get("contributionNum");
                        } else {
                            money += (double) each.get("contributionNum");
                        }
                        points += (double) each.get("contributionPoint");
                    }
                }
            }
            rows.sort((a, b) -> Integer.compare((int) b.get("id"), (int) a.get("id")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(rows, r.get("page")));
            data.put("isselect", false);
            data.put("sumMoney", money);
            data.put("sumFortune", fortune);
            data.put("sumContribution", points);
            return ok(data, "获取成功");
        }
    }

    private static Object addPage(Community c, BackendServer.Request r) {
        if (blank(r.get("text"))) {
            return fail("内容不能为空");
        }
        Map<String, Object> p = row(r, "text");
        p.put("communityId", c.id);
        p.put("historyId", c.history.get("id"));
        p.put("catalogId", number(r.get("catalogId")));
        c.pages.add(p);
        return ok(null, "保存成功");
    }

    private static Object setBackground(BackendServer.Request r, String[] images, String field) {
        synchronized (CommunityContentRoutes.class) {
            int id = number(r.get("groundId"));
            if (id < 1 || id > images.length) {
                return fail("背景不存在");
            }
            Community c = community(r.get("communityId"));
            c.history.put(field + "Id", id);
            c.history.put(field + "Img", images[id - 1]);
            return ok(null, "设置成功");
        }
    }

    private static List<Map<String, Object>> backgrounds(String[] images) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", i + 1);
            b.put("isdef", i == 0 ? 1 : 0);
            b.put("img", images[i]);
            b.put("isselect", false);
            out.add(b);
        }
        return out;
    }

    private static Map<String, Object> familyHistory(String jiazuId) {
        int key = Integer.parseInt(jiazuId);
        Map<String, Object> h = FAMILY_HISTORIES.get(key);
        if (h == null) {
            h = new LinkedHashMap<>();
            h.put("id", nextId.incrementAndGet());
            h.put("jiazuId", String.valueOf(key));
            h.put("jiazuDevelop", "");
            h.put("isdel", 0);
            h.put("ctime", now());
            h.put("utime", now());
            FAMILY_HISTORIES.put(key, h);
        }
        return h;
    }

    /** The families of {@link FamilyRoutes} whose place is the community's village. */
    private static List<Map<String, Object>> families(Community c) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object village = hub(c.id).get("villageId");
        synchronized (FamilyRoutes.current()) {
            for (FamilyRoutes.Family f : FamilyRoutes.current().families.values()) {
                if (village == null || village.toString().isEmpty() || !village.equals(f.info.get("villageId"))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("jiazuId", String.valueOf(f.jiazuId));
                row.put("jiazuName", f.info.get("jiazuName"));
                row.put("jiazuIcon", f.info.get("jiazuIcon"));
                row.put("jiazuCtime", f.info.get("createDatetime"));
                row.put("jiazuDevelopHistory", familyHistory(String.valueOf(f.jiazuId)));
                out.add(row);
            }
        }
        return out;
    }

    /** A new row with an id, the given text fields of the request, not deleted, stamped now. */
    private static Map<String, Object> row(BackendServer.Request r, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextId.incrementAndGet());
        for (String f : fields) {
            m.put(f, r.get(f) == null ? "" : r.get(f));
        }
        m.put("isdel", 0);
        m.put("ctime", now());
        m.put("utime", now());
        return m;
    }

    /** The row of that id in any community's list of that name. */
    private static Map<String, Object> find(String list, String id) {
        for (Community c : COMMUNITIES.values()) {
            List<Map<String, Object>> rows = "notices".equals(list) ? c.notices : c.media;
            for (Map<String, Object> m : rows) {
                if (String.valueOf(m.get("id")).equals(id) && (int) m.get("isdel") == 0) {
                    return m;
                }
            }
        }
        return null;
    }

    /** Page n (from 1) of the rows not deleted. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, String page) {
        Predicate<Map<String, Object>> live = m -> !Integer.valueOf(1).equals(m.get("isdel"));
        List<Map<String, Object>> alive = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            if (live.test(m)) {
                alive.add(m);
            }
        }
        int n = Math.max(1, number(page));
        int from = Math.min(alive.size(), (n - 1) * PAGE_SIZE);
        return new ArrayList<>(alive.subList(from, Math.min(alive.size(), from + PAGE_SIZE)));
    }

    private static int number(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Map<String, Object> ok(Object data, String info) {
        return WalletRoutes.ok(data, info);
    }

    static Map<String, Object> fail(String info) {
        return WalletRoutes.fail(info);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
