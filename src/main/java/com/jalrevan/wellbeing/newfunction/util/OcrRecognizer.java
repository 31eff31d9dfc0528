/*
 * Sends an image file to an OCR endpoint for household register pages and reports the outcome to a
 * Handler from a background thread. A message with what 1 carries the name, card number and sex
 * joined by commas; what 2 signals a failure.
 */
package com.jalrevan.wellbeing.newfunction.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalrevan.wellbeing.newfunction.util.authutil.Base64Util;
import com.jalrevan.wellbeing.newfunction.util.authutil.HttpUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

public class OcrRecognizer {
    /** The OCR service's host; set at run time to point the app elsewhere. */
    public static String host = "https://aip.baidubce.com/";
    /**
     * Written by the background thread and read again right after that thread is started.
     */
    String result = null;

    //百度文字识别（户口本）
    public String recognizeHouseholdRegister(String filePath, String access_token, Handler handler) {
        try {
            // 本地文件路径
            byte[] imgData = FileUtil.readFileBytes(filePath);
            String imgStr = Base64Util.encode(imgData);
            // The Base64 text is URL-encoded because it is sent as the form value of the image
            // parameter.
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgParam;
            new Thread() {
                @Override
                public void run() {
                    result = null;
                    try {
                        result = HttpUtil.post(host + "rest/2.0/ocr/v1/household_register", access_token, param);
                        Log.i("hahaha", "household register response received");
                        JSONObject resultJson = new JSONObject(result);
                        // A missing words_result, Name, CardNo or Sex key throws JSONException and
                        // ends in what 2.
                        JSONObject result_word = resultJson.getJSONObject("words_result");
                        String name = result_word.getJSONObject("Name").getString("words");
                        String idCardNo = result_word.getJSONObject("CardNo").getString("words");
                        String sex = result_word.getJSONObject("Sex").getString("words");
                        Message msg = Message.obtain();
                        msg.obj = name + "," + idCardNo + "," + sex;
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(2);
                    }

                }
            }.start();
            // Returns without waiting for the thread, so the recognised values reach the caller
            // only through the handler messages.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(2);
        }
        // Also returns null when reading or encoding the file fails; in that case no thread is
        // started, and the handler gets what 2.
        return null;
    }
}
