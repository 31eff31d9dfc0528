package backend;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the backend stand-in: the wallet (balance, records, recharge orders, exchange, bank
 * cards, withdrawals) and the log-in and pay password changes. Recharge orders are credited only
 * when the pay service reports them paid, on the notify paths it calls.
 */
public final class WalletRoutes {

    /** The stand-in's ratio: this much money buys this many coins; 100 coins buy 1 GB of space. */
    static final String MONEY = "1", FULU_CURRENCY = "1", FORTUNE_COIN = "100", USER_SPACE = "1";
    static final List<String> RECHARGE_AMOUNTS = Arrays.asList("10", "50", "100", "200", "500", "1000");
    static final int[] COIN_PRESETS = {100, 500, 1000};
    /** Withdrawals open (fulu/isCash); a setting of the stand-in. */
    static volatile boolean cashOpen = true;

    /** Told of every order once it is paid (its orderType, userId, orderAmount and the order request's fields). */
    static final List<java.util.function.Consumer<Map<String, Object>>> ON_PAID = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final Map<String, Map<String, Object>> ORDERS = new LinkedHashMap<>();
    private static final List<Map<String, Object>> CARDS = new ArrayList<>();
    private static final AtomicInteger nextId = new AtomicInteger(100);

    private WalletRoutes() {
    }

    public static void register(BackendServer server) {
        server.route("fulu/getUserAccount", r -> {
            Users.User u = Users.byId(r.get("userId"));
            if (u == null) {
                return fail("用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalMoney", u.money());
            data.put("fortuneCoin", u.coins());
            return ok(data, "获取成功");
        });
        server.route("fulu/getUserAmountRecord", r -> records(r, true));
        server.route("fulu/getUserFortuneCoinRecord", r -> records(r, false));
        server.route("fulu/getAmountRechargeList", r -> ok(RECHARGE_AMOUNTS, "获取成功"));
        server.route("fulu/getALiPayOrder", r -> {
            Map<String, Object> order = newOrder(r);
            if (order == null) {
                return fail("下单失败");
            }
            String biz = "{\"out_trade_no\":\"" + order.get("orderNo") + "\",\"total_amount\":\""
                    + order.get("orderAmount") + "\",\"subject\":\"recharge\"}";
            // The order string carries a fixed app_id and no sign or sign_type, unlike a real
            // Alipay app-pay order string, which the Alipay SDK checks against its signature
            // before it opens the payment.
            return ok("app_id=standin&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&method=alipay.trade.app.pay&notify_url="
                    + URLEncoder.encode(server.baseUrl() + "fulu/alipayNotify", "UTF-8"), "下单成功");
        });
        server.route("fulu/alipayNotify", r -> "TRADE_SUCCESS".equals(r.get("trade_status"))
                && paid(r.get("out_trade_no"), r.get("total_amount")) ? "success" : "failure");
        server.route("fulu/getWxPayOrder", r -> {
            Map<String, Object> order = newOrder(r);
            if (order == null) {
                return fail("下单失败");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", "wxstandin");
            data.put("partnerid", "standin");
            data.put("prepayid", order.get("orderNo"));
            data.put("noncestr", Integer.toHexString(nextId.incrementAndGet()));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a fixed value here, unlike WeChat Pay's app payment, where the sign is
            // computed over the other fields with the merchant's key and the WeChat SDK rejects an
            // order whose sign does not match.
            data.put("sign", "standin");
            return ok(data, "下单成功");
        });
        server.route("fulu/wxPayNotify", r -> "SUCCESS".equals(r.get("result_code"))
                && paid(r.get("out_trade_no"), r.get("total_fee")) ? "SUCCESS" : "FAIL");
        server.route("fulu/getRatioSet", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", MONEY);
            data.put("fuluCurrency", FULU_CURRENCY);
            data.put("fortuneCoin", FORTUNE_COIN);
            data.put("userSpace", USER_SPACE);
            return ok(data, "获取成功");
        });
        server.route("fulu/getFortuneSet", r -> {
            List<Map<String, Object>> sets = new ArrayList<>();
            for (int i = 0; i < COIN_PRESETS.length; i++) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("fortuneSetId", i + 1);
                s.put("fortuneNum", String.valueOf(COIN_PRESETS[i]));
                s.put("amount", price(COIN_PRESETS[i]));
                s.put("state", "1");
                sets.add(s);
            }
            return ok(sets, "获取成功");
        });
        server.route("fulu/moneyExChange", WalletRoutes::exchange);
        server.route("fulu/getUserBankCardList", r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (CARDS) {
                for (Map<String, Object> c : CARDS) {
                    if (String.valueOf(c.get("userId")).equals(r.get("userId"))) {
                        mine.add(c);
                    }
                }
            }
            return ok(mine, "获取成功");
        });
        server.route("fulu/addBankCard", WalletRoutes::addCard);
        server.route("fulu/updateBankCard", r -> {
            Map<String, Object> card = card(r);
            if (card == null) {
                return fail("银行卡不存在");
            }
            for (String key : new String[]{"bankCardNumber", "cardHolder", "bankAddress", "phoneNumber"}) {
                if (r.get(key) != null) {
                    card.put(key, r.get(key));
                }
            }
            return ok(null, "修改成功");
        });
        server.route("fulu/deleteBankCard", r -> {
            Map<String, Object> card = card(r);
            if (card == null) {
                return fail("银行卡不存在");
            }
            synchronized (CARDS) {
                CARDS.remove(card);
            }
            return ok(null, "删除成功");
        });
        server.route("fulu/setDefaultBankCard", r -> {
            Map<String, Object> card = card(r);
            if (card == null) {
                return fail("银行卡不存在");
            }
            makeDefault(card);
            return ok(null, "设置成功");
        });
        server.route("fulu/isCash", r -> cashOpen ? ok(null, "可以提现") : fail("暂不支持提现"));
        server.route("fulu/getUserPayPassword", r -> {
            Users.User u = Users.byId(r.get("userId"));
            return u == null ? fail("用户不存在") : ok(u.text("payPassword").isEmpty() ? 0 : 1, "获取成功");
        });
        server.route("fulu/addBankCardCashRecord", WalletRoutes::withdraw);
        server.route("fulu/updateUserPassword", r -> {
            Users.User u = Users.byId(r.get("userId"));
            String pwd = r.get("userPwd");
            if (u == null) {
                return fail("用户不存在");
            }
            if (pwd == null || pwd.isEmpty()) {
                return fail("请输入新密码");
            }
            if (r.get("oldPassword") != null ? !r.get("oldPassword").equals(u.text("userPwd")) : !u.text("userPwd").isEmpty()) {
                return fail("原密码错误");
            }
            u.set("userPwd", pwd);
            return ok(null, "修改成功，请重新登录");
        });
        server.route("fulu/updateUserPayPassword", r -> {
            Users.User u = Users.byId(r.get("userId"));
            String pay = r.get("payPassword");
            if (u == null) {
                return fail("用户不存在");
            }
            if (u.text("userPwd").isEmpty() || !u.text("userPwd").equals(r.get("oldPassword"))) {
                return fail("账号密码错误");
            }
            if (pay == null || !pay.matches("[0-9]{6}")) {
                return fail("支付密码为6位数字");
            }
            u.set("payPassword", pay);
            return ok(null, "支付密码设置成功");
        });
    }

    static Map<String, Object> ok(Object data, String info) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", true);
        out.put("info", info);
        out.put("data", data);
        return out;
    }

    static Map<String, Object> fail(String info) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", false);
        out.put("info", info);
        return out;
    }

    /** The price in money of a number of coins, at the ratio. */
    static double price(double coins) {
        return coins * Double.parseDouble(MONEY) / Double.parseDouble(FULU_CURRENCY);
    }

    private static Object records(BackendServer.Request r, boolean money) {
        Users.User u = Users.byId(r.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        int page = r.get("page") == null ? 1 : Integer.parseInt(r.get("page"));
        int limit = r.get("limit") == null ? 10 : Integer.parseInt(r.get("limit"));
        String symbol = r.get("recordSymbol");
        List<Map<String, Object>> all = new ArrayList<>();
        double in = 0, out = 0;
        synchronized (u) {
            for (Map<String, Object> rec : money ? u.moneyRecords : u.coinRecords) {
                double n = (Double) rec.get(money ? "amount" : "useNum");
                boolean income = Integer.valueOf(1).equals(rec.get("recordSymbol"));
                in += income ? n : 0;
                out += income ? 0 : n;
                // 0 or none: every record; 1 income; 2 spending
                if (symbol == null || "0".equals(symbol) || symbol.equals(String.valueOf(rec.get("recordSymbol")))) {
                    all.add(rec);
                }
            }
        }
        int from = Math.min(all.size(), (page - 1) * limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(money ? "totalMoney" : "fortuneCoin", money ? u.money() : u.coins());
        data.put(money ? "inTotalMoney" : "inFortuneCoin", in);
        data.put(money ? "outTotalMoney" : "outFortuneCoin", out);
        data.put("recordList", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))));
        return ok(data, "获取成功");
    }

    static Map<String, Object> newOrder(BackendServer.Request r) {
        Users.User u = Users.byId(r.get("userId"));
        double amount;
        try {
            amount = Double.parseDouble(r.get("orderAmount"));
        } catch (RuntimeException e) {
            return null;
        }
        if (u == null || amount <= 0) {
            return null;
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "R" + System.currentTimeMillis() + nextId.incrementAndGet());
        order.put("userId", u.userId);
        order.put("orderAmount", String.valueOf(amount));
        order.put("orderType", r.get("orderType") == null ? "1" : r.get("orderType"));
        order.put("paid", false);
        order.put("request", new LinkedHashMap<>(r.params));
        synchronized (ORDERS) {
            ORDERS.put((String) order.get("orderNo"), order);
        }
        return order;
    }

    /** Marks an order paid once, for its own amount; a recharge (order type 1) raises the balance. */
    private static boolean paid(String orderNo, String amount) {
        Map<String, Object> order;
        synchronized (ORDERS) {
            order = ORDERS.get(orderNo);
            if (order == null || (Boolean) order.get("paid") || amount == null
                    || Double.parseDouble(amount) != Double.parseDouble((String) order.get("orderAmount"))) {
                return false;
            }
            order.put("paid", true);
        }
        if ("1".equals(order.get("orderType"))) {
            Users.byId(String.valueOf(order.get("userId")))
                    .changeMoney(Double.parseDouble(amount), true, 1, "充值");
        }
        for (java.util.function.Consumer<Map<String, Object>> handler : ON_PAID) {
            handler.accept(order);
        }
        return true;
    }

    private static Object exchange(BackendServer.Request r) {
        Users.User u = Users.byId(r.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        int coins;
        if (r.get("fortuneSetId") != null) {
            int set = Integer.parseInt(r.get("fortuneSetId"));
            if (set < 1 || set > COIN_PRESETS.length) {
                return fail("兑换选项不存在");
            }
            coins = COIN_PRESETS[set - 1];
        } else if (r.get("userFortune") != null) {
            coins = Integer.parseInt(r.get("userFortune"));
        } else {
            return fail("请输入或选择要兑换的福禄币数");
        }
        if (coins <= 0 || coins % 100 != 0) {
            return fail("每次兑换的福禄币个数为100的整数倍");
        }
        double cost = price(coins);
        synchronized (u) {
            if (cost > u.money()) {
                return fail("余额不足");
            }
            u.changeMoney(cost, false, 3, "兑换福禄币");
            u.changeCoins(coins, true, 5, "金钱兑换福禄币");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("changeAmount", cost);
        data.put("fortuneNum", (double) coins);
        double give = OpusRoutes.coinBonus(u, coins, r.get("typeStatus"));
        data.put("isHaveActivity", give > 0 ? 1 : 0);
        data.put("giveNum", give);
        return ok(data, "兑换成功");
    }

    private static Object addCard(BackendServer.Request r) {
        Users.User u = Users.byId(r.get("userId"));
        String number = r.get("bankCardNumber");
        if (u == null) {
            return fail("用户不存在");
        }
        if (number == null || number.isEmpty() || r.get("cardHolder") == null || r.get("cardHolder").isEmpty()) {
            return fail("请填写账号和姓名");
        }
        int cashType = r.get("cashType") == null ? 1 : Integer.parseInt(r.get("cashType"));
        boolean firstOfType = true;
        synchronized (CARDS) {
            for (Map<String, Object> c : CARDS) {
                if (c.get("userId").equals(u.userId) && c.get("cashType").equals(cashType)) {
                    if (c.get("bankCardNumber").equals(number)) {
                        return fail("该账户已添加");
                    }
                    firstOfType = false;
                }
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("bankCardId", nextId.incrementAndGet());
            card.put("userId", u.userId);
            card.put("cashType", cashType);
            card.put("bankCardNumber", number);
            card.put("cardHolder", r.get("cardHolder"));
            card.put("bankAddress", r.get("bankAddress"));
            card.put("dCard", r.get("idCard"));
            card.put("phoneNumber", r.get("phoneNumber"));
            card.put("isDefault", "0");
            card.put("createTime", Users.now());
            CARDS.add(card);
            if (firstOfType || "1".equals(r.get("isDefault"))) {
                makeDefault(card);
            }
        }
        return ok(null, "添加成功");
    }

    /** The card of the request's bankCardId, if it is the request user's. */
    private static Map<String, Object> card(BackendServer.Request r) {
        synchronized (CARDS) {
            for (Map<String, Object> c : CARDS) {
                if (String.valueOf(c.get("bankCardId")).equals(r.get("bankCardId"))
                        && String.valueOf(c.get("userId")).equals(r.get("userId"))) {
                    return c;
                }
            }
        }
        return null;
    }

    private static void makeDefault(Map<String, Object> card) {
        synchronized (CARDS) {
            for (Map<String, Object> c : CARDS) {
                if (c.get("userId").equals(card.get("userId")) && c.get("cashType").equals(card.get("cashType"))) {
                    c.put("isDefault", c == card ? "1" : "0");
                }
            }
        }
    }

    private static Object withdraw(BackendServer.Request r) {
        Users.User u = Users.byId(r.get("userId"));
        Map<String, Object> card = card(r);
        if (u == null || card == null) {
            return fail("请选择提现账户");
        }
        if (!cashOpen) {
            return fail("暂不支持提现");
        }
        if (u.text("payPassword").isEmpty() || !u.text("payPassword").equals(r.get("payPassword"))) {
            return fail("支付密码错误");
        }
        double amount;
        try {
            amount = Double.parseDouble(r.get("cashAmount"));
        } catch (RuntimeException e) {
            return fail("请输入正确的提现金额！");
        }
        if (amount <= 0 || amount % 100 != 0) {
            return fail("提现金额以百为单位！");
        }
        synchronized (u) {
            if (amount > u.money()) {
                return fail("账户余额不足！");
            }
            boolean alipay = Integer.valueOf(2).equals(card.get("cashType"));
            u.changeMoney(amount, false, alipay ? 7 : 2, alipay ? "支付宝提现" : "提现");
        }
        return ok(null, "提现申请已提交");
    }
}
