package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the backend stand-in: the wallet's view of a registered user (log-in and pay passwords,
 * money under "balance", coins under "fortuneCoin"), kept in the user rows of {@link AccountRoutes}.
 * A change of money or coins always writes a record, as the wallet lists them.
 */
public final class Users {


    private static final Map<Integer, User> VIEWS = new HashMap<>();
    private static final AtomicInteger nextRecordId = new AtomicInteger();

    /** One user's row. Money and coins change only through {@link #changeMoney} and {@link #changeCoins}. */
    public static final class User {
        public final int userId;
        final Map<String, Object> row;
        public final List<Map<String, Object>> moneyRecords = new ArrayList<>();
        public final List<Map<String, Object>> coinRecords = new ArrayList<>();

        User(int userId, Map<String, Object> row) {
            this.userId = userId;
            this.row = row;
        }

        public String text(String key) {
            Object v = row.get(key);
            return v == null ? "" : v.toString();
        }

        public void set(String key, Object value) {
            row.put(key, value);
        }

        public double money() {
            return number("balance");
        }

        public double coins() {
            return number("fortuneCoin");
        }

        private double number(String key) {
            Object v = row.get(key);
            return v == null ? 0 : ((Number) v).doubleValue();
        }

        /** Adds (income) or takes (spending) money; recordType as the wallet names it (1 recharge, 2 withdrawal, ...). */
        public synchronized void changeMoney(double amount, boolean income, int recordType, String recordName) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("amountRecordId", nextRecordId.incrementAndGet());
            r.put("userId", userId);
            r.put("recordType", recordType);
            r.put("recordSymbol", income ? 1 : 2);
            r.put("amount", amount);
            r.put("beforeAmount", money());
            row.put("balance", Math.round((money() + (income ? amount : -amount)) * 100) / 100.0);
            r.put("balanceAmount", money());
            r.put("recordName", recordName);
            r.put("recordState", 1);
            r.put("createTime", now());
            moneyRecords.add(0, r);
        }

        /** Adds (income) or takes (spending) coins; sourceId as the wallet names it (5 money to coins, ...). */
        public synchronized void changeCoins(double num, boolean income, int sourceId, String sourceName) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("fortuneRecordId", nextRecordId.incrementAndGet());
            r.put("userId", userId);
            r.put("sourceId", sourceId);
            r.put("sourceName", sourceName);
            r.put("beforeNum", coins());
            r.put("useNum", num);
            row.put("fortuneCoin", coins() + (income ? num : -num));
            r.put("balanceNum", coins());
            r.put("recordSymbol", income ? 1 : 2);
            r.put("createTime", now());
            coinRecords.add(0, r);
        }
    }

    private Users() {
    }

    /** The user of a request's "userId" field, or null when there is none. */
    public static synchronized User byId(String userId) {
        try {
            int id = Integer.parseInt(userId);
            Map<String, Object> row = AccountRoutes.current().users.get(id);
            if (row == null) {
                return null;
            }
            User view = VIEWS.get(id);
            if (view == null || view.row != row) {
                view = new User(id, row);
                VIEWS.put(id, view);
            }
            return view;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
