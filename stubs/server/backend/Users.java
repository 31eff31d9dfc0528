package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the backend stand-in: the users every part's routes share, with their passwords and
 * their money and coins. A change of money or coins always writes a record, as the wallet lists them.
 */
public final class Users {

    /** One user. Money and coins change only through {@link #changeMoney} and {@link #changeCoins}. */
    public static final class User {
        public final int userId;
        public final String userTel;
        public String userPwd = "";
        public String payPassword = "";
        public double totalMoney;
        public double fortuneCoin;
        public final List<Map<String, Object>> moneyRecords = new ArrayList<>();
        public final List<Map<String, Object>> coinRecords = new ArrayList<>();

        User(int userId, String userTel) {
            this.userId = userId;
            this.userTel = userTel;
        }

        /** Adds (income) or takes (spending) money; recordType as the wallet names it (1 recharge, 2 withdrawal, ...). */
        public synchronized void changeMoney(double amount, boolean income, int recordType, String recordName) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("amountRecordId", nextRecordId.incrementAndGet());
            r.put("userId", userId);
            r.put("recordType", recordType);
            r.put("recordSymbol", income ? 1 : 2);
            r.put("amount", amount);
            r.put("beforeAmount", totalMoney);
            totalMoney += income ? amount : -amount;
            r.put("balanceAmount", totalMoney);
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
            r.put("beforeNum", fortuneCoin);
            r.put("useNum", num);
            fortuneCoin += income ? num : -num;
            r.put("balanceNum", fortuneCoin);
            r.put("recordSymbol", income ? 1 : 2);
            r.put("createTime", now());
            coinRecords.add(0, r);
        }
    }

    private static final Map<Integer, User> USERS = new LinkedHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger(10000);
    private static final AtomicInteger nextRecordId = new AtomicInteger();

    private Users() {
    }

    /** A new user for a phone number, or null when the number is taken. */
    public static synchronized User add(String userTel) {
        if (byTel(userTel) != null) {
            return null;
        }
        User user = new User(nextId.incrementAndGet(), userTel);
        USERS.put(user.userId, user);
        return user;
    }

    public static synchronized User byTel(String userTel) {
        for (User user : USERS.values()) {
            if (user.userTel.equals(userTel)) {
                return user;
            }
        }
        return null;
    }

    /** The user of a request's "userId" field, or null when there is none. */
    public static synchronized User byId(String userId) {
        try {
            return USERS.get(Integer.parseInt(userId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
