package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the backend stand-in: each family's book (家谱): its cover (name, editor, date, cover and content
 * backgrounds), its catalogs (which of them are in the book), the text, picture and event entries of each catalog,
 * the celebrities, and the lineage pages built from the family's tree ({@link FamilyRoutes}), whose space the
 * pictures uploaded for the book take. Everything is kept per family id for the run.
 */
public final class FamilyBookRoutes {

    /**
     * The book's catalogs: id, name, and 0 when a new book holds it (1: left out until added in the catalog manager).
     * 5 pictures, 6 and 7 the lineage, 8 celebrities, 9 events; the others are text catalogs: each has one entry from
     * the start, which the book edits by its id.
     */
    static final String[][] CATALOGS = {{"1", "编委会", "1"}, {"2", "序言", "0"}, {"3", "源流", "0"}, {"4", "家训", "1"},
            {"5", "家族相册", "1"}, {"6", "世系图", "0"}, {"7", "世系表", "0"}, {"8", "名人录", "0"}, {"9", "大事记", "0"},
            {"10", "后记", "1"}};
    static final String[] COVER_BACKGROUNDS = ObjectStore.ship("familybook/cover1.png", "familybook/cover2.png", "familybook/cover3.png");
    static final String[] CONTENT_BACKGROUNDS = ObjectStore.ship("familybook/content1.png", "familybook/content2.png", "familybook/content3.png");

    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Map<Integer, Book> BOOKS = new HashMap<>();

    /** One family's book. */
    static final class Book {
        final Map<String, Object> pedigree = new LinkedHashMap<>();
        final List<Map<String, Object>> catalogs = new ArrayList<>();
        final List<Map<String, Object>> details = new ArrayList<>();
        final List<Map<String, Object>> celebrities = new ArrayList<>();

        Book(int jiazuId) {
            pedigree.put("id", nextId.incrementAndGet());
            pedigree.put("jiazuId", jiazuId);
            FamilyRoutes.Family family = FamilyRoutes.current().family(jiazuId);
            pedigree.put("pedigreeName", (family == null ? "" : family.info.get("jiazuName")) + "族谱");
            pedigree.put("pedigreeBackGroundId", 1);
            pedigree.put("pedigreeBackGroundImg", COVER_BACKGROUNDS[0]);
            pedigree.put("pedigreeContentId", 1);
            pedigree.put("pedigreeContentImg", CONTENT_BACKGROUNDS[0]);
            pedigree.put("pedigreeEditor", "");
            pedigree.put("isdel", 0);
            pedigree.put("ctime", Users.now());
            pedigree.put("utime", Users.now());
            pedigree.put("stime", "");
            for (String[] c : CATALOGS) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", nextId.incrementAndGet());
                row.put("catalogId", Integer.parseInt(c[0]));
                row.put("catalogName", c[1]);
                row.put("name", c[1]);
                row.put("exist", Integer.parseInt(c[2]));
                row.put("rank", Integer.parseInt(c[0]));
                catalogs.add(row);
                if (Arrays.asList(5, 6, 7, 8, 9).indexOf(Integer.parseInt(c[0])) < 0) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", nextId.incrementAndGet());
                    d.put("pedigreeId", pedigree.get("id"));
                    d.put("catalogId", Integer.parseInt(c[0]));
                    d.put("jiazuId", jiazuId);
                    d.put("text", "");
                    details.add(d);
                }
            }
        }
    }

    private FamilyBookRoutes() {
    }

    static synchronized Book book(String jiazuId) {
        int key = Integer.parseInt(jiazuId);
        Book b = BOOKS.get(key);
        if (b == null) {
            b = new Book(key);
            BOOKS.put(key, b);
        }
        return b;
    }

    public static void register(BackendServer server) {
        server.route("fulu/jiazuPedigree/getJiazuPedigree", r -> {
            synchronized (FamilyBookRoutes.class) {
                Book b = book(r.get("jiazuId"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : b.catalogs) {
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    if ((int) c.get("catalogId") == 7) {
                        row.put("list", generations(Integer.parseInt(r.get("jiazuId"))));
                    }
                    list.add(row);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("jiazuPedigree", b.pedigree);
                data.put("list", list);
                return WalletRoutes.ok(data, "获取成功");
            }
        });
        server.route("fulu/jiazuPedigree/selectJiazuPedigreeDetailsByCatalog", FamilyBookRoutes::detailsByCatalog);
        server.route("fulu/jiazuPedigree/addHistoryDetailsFeaturesOrEvent", r -> {
            synchronized (FamilyBookRoutes.class) {
                if (blank(r.get("text"))) {
                    return WalletRoutes.fail("请输入内容");
                }
                Book b = book(r.get("jiazuId"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", nextId.incrementAndGet());
                d.put("pedigreeId", b.pedigree.get("id"));
                d.put("catalogId", Integer.parseInt(r.get("catalogId")));
                d.put("jiazuId", b.pedigree.get("jiazuId"));
                d.put("text", r.get("text"));
                b.details.add(d);
                return WalletRoutes.ok(null, "添加成功");
            }
        });
        server.route("fulu/jiazuPedigree/updateJiazuPedigreeDetails", r -> {
            synchronized (FamilyBookRoutes.class) {
                Book b = book(r.get("jiazuId"));
                Map<String, Object> d = byId(b.details, r.get("id"));
                if (d == null) {
                    return WalletRoutes.fail("内容不存在");
                }
                if ("1".equals(r.get("isdel"))) {
                    b.details.remove(d);
                    return WalletRoutes.ok(null, "删除成功");
                }
                if (blank(r.get("text"))) {
                    return WalletRoutes.fail("请输入内容");
                }
                d.put("text", r.get("text"));
                return WalletRoutes.ok(null, "修改成功");
            }
        });
        server.route("fulu/jiazuPedigree/addJiazuPedigreeCelebrities", r -> saveCelebrity(r, null));
        server.route("fulu/jiazuPedigree/updateJiazuPedigreeCelebrities", r -> saveCelebrity(r, r.get("id")));
        server.route("fulu/jiazuPedigree/selectAllJiazuPedigreeCoverBackground", r -> WalletRoutes.ok(backgrounds(COVER_BACKGROUNDS), "获取成功"));
        server.route("fulu/jiazuPedigree/selectAllJiazuPedigreeContentBackground", r -> WalletRoutes.ok(backgrounds(CONTENT_BACKGROUNDS), "获取成功"));
        server.route("fulu/jiazuPedigree/setJiazuPedigreeCoverBackGround", r -> setBackground(r, COVER_BACKGROUNDS, "pedigreeBackGround"));
        server.route("fulu/jiazuPedigree/setJiazuPedigreeContentBackGround", r -> setBackground(r, CONTENT_BACKGROUNDS, "pedigreeContent"));
        server.route("fulu/jiazuPedigree/setJiazuPedigreeEditor", r -> {
            synchronized (FamilyBookRoutes.class) {
                if (blank(r.get("pedigreeEditor"))) {
                    return WalletRoutes.fail("请输入编者");
                }
                Book b = book(r.get("jiazuId"));
                b.pedigree.put("pedigreeEditor", r.get("pedigreeEditor"));
                b.pedigree.put("stime", r.get("stime") == null ? "" : r.get("stime"));
                if (!blank(r.get("pedigreeName"))) {
                    b.pedigree.put("pedigreeName", r.get("pedigreeName"));
                }
                b.pedigree.put("utime", Users.now());
                return WalletRoutes.ok(null, "修改成功");
            }
        });
        server.route("fulu/jiazuPedigree/updateJiazuPedigree", r -> {
            synchronized (FamilyBookRoutes.class) {
                Book b = book(r.get("jiazuId"));
                List<Integer> kept = new ArrayList<>();
                for (JsonElement e : new Gson().fromJson(r.get("json"), JsonElement[].class)) {
                    kept.add(e.getAsJsonObject().get("catalogId").getAsInt());
                }
                if (kept.isEmpty()) {
                    return WalletRoutes.fail("至少保留一个目录");
                }
                for (Map<String, Object> c : b.catalogs) {
                    c.put("exist", kept.contains((Integer) c.get("catalogId")) ? 0 : 1);
                }
                return WalletRoutes.ok(null, "修改成功");
            }
        });
        server.route("fulu/jiazu/addJiazuSpaceRecord", r -> {
            if (blank(r.get("address"))) {
                return WalletRoutes.fail("上传失败");
            }
            return FamilyRoutes.current().takeSpace(num(r.get("jiazuId")), Long.parseLong(r.get("size")))
                    ? WalletRoutes.ok(null, "上传成功") : WalletRoutes.fail("家族空间不足");
        });
    }

    private static Map<String, Object> detailsByCatalog(BackendServer.Request r) {
        synchronized (FamilyBookRoutes.class) {
            Book b = book(r.get("jiazuId"));
            int catalogId = Integer.parseInt(r.get("catalogId"));
            int jiazuId = Integer.parseInt(r.get("jiazuId"));
            if (catalogId == 6) {
                return WalletRoutes.ok(lineageView(jiazuId), "获取成功");
            }
            if (catalogId == 7) {
                return WalletRoutes.ok(lineageMembers(jiazuId), "获取成功");
            }
            if (catalogId == 8) {
                return WalletRoutes.ok(b.celebrities, "获取成功");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : b.details) {
                if ((int) d.get("catalogId") == catalogId) {
                    out.add(d);
                }
            }
            return WalletRoutes.ok(out, "获取成功");
        }
    }

    /** Adds a celebrity (id null) or changes one; the second description comes as "describe" or "introductoryTwo". */
    private static Map<String, Object> saveCelebrity(BackendServer.Request r, String id) {
        synchronized (FamilyBookRoutes.class) {
            if (blank(r.get("name"))) {
                return WalletRoutes.fail("请输入姓名");
            }
            Book b = book(r.get("jiazuId"));
            Map<String, Object> c = id == null ? new LinkedHashMap<>() : byId(b.celebrities, id);
            if (c == null) {
                return WalletRoutes.fail("名人不存在");
            }
            String describe = r.get("describe") != null ? r.get("describe") : r.get("introductoryTwo");
            if (id == null) {
                c.put("id", String.valueOf(nextId.incrementAndGet()));
                c.put("jiazuId", b.pedigree.get("jiazuId"));
                c.put("isdel", 0);
                c.put("ctime", Users.now());
                b.celebrities.add(c);
            }
            c.put("name", r.get("name"));
            c.put("img", r.get("img") == null ? "" : r.get("img"));
            c.put("introductory", r.get("introductory") == null ? "" : r.get("introductory"));
            c.put("introductoryTwo", describe == null ? "" : describe);
            c.put("describe", describe == null ? "" : describe);
            c.put("birth", r.get("birth") == null ? "" : r.get("birth"));
            c.put("die", r.get("die") == null ? "" : r.get("die"));
            c.put("utime", Users.now());
            // The book's add answers the celebrity (AddCelebritiesBean), a change answers nothing.
            return WalletRoutes.ok(id == null ? c : null, id == null ? "添加成功" : "更新成功");
        }
    }

    private static List<Map<String, Object>> backgrounds(String[] images) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            Map<String, Object> bg = new LinkedHashMap<>();
            bg.put("id", i + 1);
            bg.put("isdef", i == 0 ? 1 : 0);
            bg.put("img", images[i]);
            out.add(bg);
        }
        return out;
    }

    private static Map<String, Object> setBackground(BackendServer.Request r, String[] images, String field) {
        synchronized (FamilyBookRoutes.class) {
            int groundId = Integer.parseInt(r.get("groundId"));
            if (groundId < 1 || groundId > images.length) {
                return WalletRoutes.fail("背景不存在");
            }
            Book b = book(r.get("jiazuId"));
            b.pedigree.put(field + "Id", groundId);
            b.pedigree.put(field + "Img", images[groundId - 1]);
            return WalletRoutes.ok(null, "设置成功");
        }
    }

    /**
     * The family's tree by generation, the eldest first: the members of the line (a spouse, in the partner's
     * peiouuserId, goes with the partner), from {@link FamilyRoutes}.
     */
    private static List<List<Map<String, Object>>> generations(int jiazuId) {
        List<List<Map<String, Object>>> gens = new ArrayList<>();
        FamilyRoutes.Family f = FamilyRoutes.current().family(jiazuId);
        if (f == null) {
            return gens;
        }
        synchronized (FamilyRoutes.current()) {
            Set<String> spouses = new HashSet<>();
            for (Map<String, Object> m : f.tree.values()) {
                spouses.addAll(spousesOf(m));
            }
            for (Map<String, Object> m : f.tree.values()) {
                if (spouses.contains(String.valueOf(m.get("userId")))) {
                    continue;
                }
                int gen = 1;
                for (Map<String, Object> p = f.tree.get(num(m.get("panartId"))); p != null && gen <= f.tree.size();
                     p = f.tree.get(num(p.get("panartId")))) {
                    gen++;
                }
                while (gens.size() < gen) {
                    gens.add(new ArrayList<>());
                }
                gens.get(gen - 1).add(m);
            }
        }
        return gens;
    }

    /** The 世系图 pages: per generation the count by sex ("1" women, "2" men) and the members with their parent. */
    private static List<Map<String, Object>> lineageView(int jiazuId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (List<Map<String, Object>> gen : generations(jiazuId)) {
            Map<String, Object> bySex = new LinkedHashMap<>();
            bySex.put("1", 0);
            bySex.put("2", 0);
            List<Map<String, Object>> info = new ArrayList<>();
            for (Map<String, Object> m : gen) {
                String sex = num(m.get("userSex")) == 1 ? "1" : "2";
                bySex.put(sex, (int) bySex.get(sex) + 1);
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("userId", m.get("userId"));
                i.put("userName", m.get("userName"));
                i.put("panartId", num(m.get("panartId")));
                info.add(i);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("num", bySex);
            row.put("info", info);
            out.add(row);
        }
        return out;
    }

    /** The 世系表 pages: per generation each member's facts, parents, spouse and children. */
    private static List<List<Map<String, Object>>> lineageMembers(int jiazuId) {
        List<List<Map<String, Object>>> out = new ArrayList<>();
        FamilyRoutes.Family f = FamilyRoutes.current().family(jiazuId);
        for (List<Map<String, Object>> gen : generations(jiazuId)) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : gen) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"userId", "userName", "userPhoto", "fuId", "muId"}) {
                    row.put(key, m.get(key));
                }
                for (String key : new String[]{"birthday", "memo", "lostDatetime"}) {
                    row.put(key, text(m.get(key)));
                }
                row.put("fatherName", nameOf(f, m.get("fuId")));
                row.put("motherName", nameOf(f, m.get("muId")));
                List<String> spouses = spousesOf(m);
                Map<String, Object> spouse = spouses.isEmpty() ? null : f.tree.get(num(spouses.get(0)));
                row.put("peiouuserName", spouse == null ? "" : text(spouse.get("userName")));
                row.put("peiouuserNameBirthday", spouse == null ? "" : text(spouse.get("birthday")));
                List<String> children = new ArrayList<>();
                for (List<Map<String, Object>> next : generations(jiazuId)) {
                    for (Map<String, Object> c : next) {
                        if (num(c.get("panartId")) == num(m.get("userId"))) {
                            children.add(text(c.get("userName")));
                        }
                    }
                }
                row.put("houdaiUserName", children);
                rows.add(row);
            }
            out.add(rows);
        }
        return out;
    }

    private static List<String> spousesOf(Map<String, Object> m) {
        String ids = text(m.get("peiouuserId"));
        return ids.isEmpty() ? new ArrayList<>() : Arrays.asList(ids.split(","));
    }

    private static String nameOf(FamilyRoutes.Family f, Object userId) {
        Map<String, Object> m = f.tree.get(num(userId));
        return m == null ? "" : text(m.get("userName"));
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    private static int num(Object v) {
        try {
            return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> byId(List<Map<String, Object>> rows, String id) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get("id")).equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
