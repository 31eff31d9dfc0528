package backend;

import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the backend stand-in: a user's cloud space (福禄云): the space home page, the files by type and by
 * month, deleting a file (its space given back), and a friend asked to pay for more space (the request made through
 * userTransferMoney, the friend told by a JPush notification that carries the order's id, read back and paid from
 * the friend's balance through userSpaceReplaceUpgrade). The files are the upload records of
 * {@link UploadRecordRoutes}; the space bought is the user row's "totalSpace" in G (1 at first), which
 * CommunityAdminRoutes' fulu/spaceExchange raises too.
 */
public final class CloudSpaceRoutes {

    /** How long a friend may pay a request, as the pay screen counts it. */
    static final long PAY_WITHIN_MS = 24 * 60 * 60 * 1000L;
    /** Files of each type on the space home page. */
    static final int HOME_FILES = 10;

    private static final AtomicInteger nextId = new AtomicInteger();
    private static final List<Map<String, Object>> UPGRADES = new ArrayList<>();

    private CloudSpaceRoutes() {
    }

    /** The space a user has, in G. */
    static int totalSpace(Users.User u) {
        Object total = u.row.get("totalSpace");
        return total == null ? 1 : ((Number) total).intValue();
    }

    /** The bytes a user's files take. */
    static long usedSpace(int userId) {
        long used = 0;
        for (Map<String, Object> f : UploadRecordRoutes.of(userId)) {
            used += Long.parseLong(String.valueOf(f.get("fileSize")));
        }
        return used;
    }

    public static void register(BackendServer server) {
        server.route("fulu/spaceHomePage", r -> {
            Users.User u = Users.byId(r.get("userId"));
            if (u == null) {
                return WalletRoutes.fail("用户不存在");
            }
            Map<String, Object> space = new LinkedHashMap<>();
            space.put("totalSpace", totalSpace(u));
            space.put("useSpace", usedSpace(u.userId));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userSpace", space);
            String[] kinds = {"image", "video", "other"};
            for (int type = 1; type <= 3; type++) {
                List<Map<String, Object>> all = files(u.userId, type, null);
                data.put(kinds[type - 1] + "Count", all.size());
                data.put(kinds[type - 1] + "List", all.subList(0, Math.min(HOME_FILES, all.size())));
            }
            return WalletRoutes.ok(data, "获取成功");
        });
        server.route("fulu/spaceSeeMore", r -> {
            String month = r.get("fileTime");
            List<Map<String, Object>> all = files(num(r.get("userId")), num(r.get("fileType")), "null".equals(month) ? null : month);
            return WalletRoutes.ok(page(all, num(r.get("page")), num(r.get("limit"))), "获取成功");
        });
        server.route("fulu/getUserYearMonthFileList", r -> {
            int fileType = num(r.get("fileType"));
            Map<String, Map<String, Object>> months = new LinkedHashMap<>();
            for (Map<String, Object> f : files(num(r.get("userId")), fileType, null)) {
                String month = month(f);
                Map<String, Object> group = months.get(month);
                if (group == null) {
                    group = new LinkedHashMap<>();
                    group.put("fileTime", month);
                    group.put("fileType", fileType);
                    group.put("fileList", new ArrayList<Map<String, Object>>());
                    months.put(month, group);
                }
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> list = (List<Map<String, Object>>) group.get("fileList");
                // A month shows its first page of 8; the row's "more" loads the rest through spaceSeeMore.
                if (list.size() < 8) {
                    list.add(f);
                }
            }
            return WalletRoutes.ok(page(new ArrayList<>(months.values()), num(r.get("page")), num(r.get("limit"))), "获取成功");
        });
        server.route("fulu/deleteUploadRecord", r -> UploadRecordRoutes.delete(num(r.get("uploadRecordId")))
                ? WalletRoutes.ok(null, "删除成功") : WalletRoutes.fail("文件不存在"));
        server.route("fulu/userTransferMoney", r -> {
            Users.User u = Users.byId(r.get("userId"));
            Users.User friend = Users.byId(r.get("toUserId"));
            if (u == null || friend == null) {
                return WalletRoutes.fail("用户不存在");
            }
            if (u == friend) {
                return WalletRoutes.fail("不能请自己代付");
            }
            int space = num(r.get("space"));
            double money = Double.parseDouble(r.get("money"));
            if (space <= 0 || money <= 0) {
                return WalletRoutes.fail("请选择要升级的空间");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", nextId.incrementAndGet());
            order.put("userId", u.userId);
            order.put("userName", u.text("userName"));
            order.put("userPhoto", u.text("userPhoto"));
            order.put("toUserId", friend.userId);
            order.put("toUserName", friend.text("userName"));
            order.put("toUserPhoto", friend.text("userPhoto"));
            order.put("space", space);
            order.put("money", (int) Math.round(money));
            order.put("status", 0);
            order.put("isdel", 0);
            order.put("ctime", Users.now());
            order.put("utime", Users.now());
            synchronized (UPGRADES) {
                UPGRADES.add(order);
            }
            // The friend is told through the app's push service, to the alias the app sets (the user id).
            JPushInterface.Server.push(String.valueOf(friend.userId), "代付请求",
                    u.text("userName") + "请你代付" + space + "G存储空间",
                    Collections.singletonMap("orderId", String.valueOf(order.get("id"))));
            return WalletRoutes.ok(String.valueOf(order.get("id")), "代付请求已发送");
        });
        server.route("fulu/userSpaceReplaceUpgrade/getUserSpaceReplaceUpgradeRecordById", r -> {
            Map<String, Object> order = order(r.get("userSpaceReplaceUpgradeRecordId"));
            return order == null ? WalletRoutes.fail("代付订单不存在") : WalletRoutes.ok(order, "获取成功");
        });
        server.route("fulu/userSpaceReplaceUpgrade/userSpaceReplaceUpgrade", r -> {
            Map<String, Object> order = order(r.get("userSpaceReplaceUpgradeRecordId"));
            if (order == null) {
                return WalletRoutes.fail("代付订单不存在");
            }
            synchronized (order) {
                if ((int) order.get("status") == 1) {
                    return WalletRoutes.fail("该订单已支付");
                }
                if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) order.get("ctime")).getTime() + PAY_WITHIN_MS
                        < System.currentTimeMillis()) {
                    return WalletRoutes.fail("支付已超时");
                }
                Users.User payer = Users.byId(String.valueOf(order.get("toUserId")));
                Users.User owner = Users.byId(String.valueOf(order.get("userId")));
                int money = (int) order.get("money");
                synchronized (payer) {
                    if (payer.money() < money) {
                        return WalletRoutes.fail("账户余额不足");
                    }
                    payer.changeMoney(money, false, 9, "代付存储空间");
                }
                owner.set("totalSpace", totalSpace(owner) + (int) order.get("space"));
                order.put("status", 1);
                order.put("utime", Users.now());
            }
            return WalletRoutes.ok(null, "支付成功");
        });
    }

    /** A user's files of one type (1 images, 2 videos, 3 the rest), latest first, of one month ("yyyy-MM") or all. */
    private static List<Map<String, Object>> files(int userId, int fileType, String month) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : UploadRecordRoutes.of(userId)) {
            int type = (int) f.get("fileType");
            if ((fileType == 3 ? type != 1 && type != 2 : type == fileType) && (month == null || month.equals(month(f)))) {
                Map<String, Object> row = new LinkedHashMap<>(f);
                row.put("fileSource", 2);
                row.put("fileSourceName", "来源：个人空间");
                out.add(row);
            }
        }
        return out;
    }

    private static String month(Map<String, Object> file) {
        return String.valueOf(file.get("createTime")).substring(0, 7);
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())));
    }

    private static Map<String, Object> order(String id) {
        synchronized (UPGRADES) {
            for (Map<String, Object> o : UPGRADES) {
                if (String.valueOf(o.get("id")).equals(id)) {
                    return o;
                }
            }
        }
        return null;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
