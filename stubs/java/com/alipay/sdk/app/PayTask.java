package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Alipay SDK's PayTask (no registry serves the SDK). It reads the order info the
 * backend signed, and the user does not pay: the answer is "6001" (left without paying). Only a
 * test sets {@link #userPays}, playing a user who confirms: then, as Alipay does, the order's
 * notify_url is told the trade succeeded and the answer is "9000".
 */
public class PayTask {

    /** Stays false in the app; only test code sets it. */
    public static volatile boolean userPays;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        try {
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            String biz = order.get("biz_content");
            String tradeNo = field(biz, "out_trade_no");
            String amount = field(biz, "total_amount");
            if (userPays && notifyPaid(order.get("notify_url"), tradeNo, amount)) {
                result.put("resultStatus", "9000");
                result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                        + "\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + "\"}}");
                result.put("memo", "");
                return result;
            }
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        } catch (Exception e) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", String.valueOf(e));
        }
        return result;
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static boolean notifyPaid(String notifyUrl, String tradeNo, String amount) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("trade_status=TRADE_SUCCESS&out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8")
                    + "&total_amount=" + URLEncoder.encode(amount, "UTF-8")).getBytes("UTF-8"));
        }
        java.io.InputStream in = c.getInputStream();
        byte[] buf = new byte[64];
        int n = in.read(buf);
        in.close();
        return n > 0 && new String(buf, 0, n, "UTF-8").startsWith("success");
    }
}
