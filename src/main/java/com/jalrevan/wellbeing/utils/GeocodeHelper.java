/*
 * Looks up coordinates for an address over HTTP. geocodeAddress builds the request from host and
 * the encoded address, fetches it on a background thread and posts the raw JSON to the caller's
 * Handler. The caller then passes that text to parseLatLng to get a map holding lng and lat. The
 * two steps share no state apart from the static host, which is read when the request URL is
 * built.
 */
package com.jalrevan.wellbeing.utils;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeocodeHelper {
    /** The geocoding host; set at run time to point the app elsewhere. */
    public static String host = "http://api.map.baidu.com/";

    /**
     * Returns an empty map when status is not "0" or the fields are missing; parse failures are
     * printed and not rethrown. Both puts come after both reads, so the map holds both keys or
     * neither.
     */
    public Map<String, Double> parseLatLng(String result) {
        Map<String, Double> map = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject(result);
            Object status = jsonObject.get("status");
            if (status.toString().equals("0")) {
                double lng = jsonObject.getJSONObject("result").getJSONObject("location").getDouble("lng");
                double lat = jsonObject.getJSONObject("result").getJSONObject("location").getDouble("lat");
                map.put("lng", lng);
                map.put("lat", lat);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }


    /**
     * Fetches on a new thread because Android forbids network calls on the main thread. The
     * handler gets what 999 with the raw JSON in obj, or 1000 for a malformed URL or a failed read.
     */
    public void geocodeAddress(String address, final Handler handler) {
        // host is read at call time and must end with a slash for the path to join correctly;
        // Uri.encode escapes the address so spaces and non-ASCII characters survive in the query.
        final String url = host + "geocoding/v3/?address=" + android.net.Uri.encode(address) + "&ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE&output=json";

        new Thread() {
            @Override
            public void run() {
                super.run();
                URLConnection connection;
                BufferedReader reader = null;
                StringBuilder builder = new StringBuilder();

                try {
                    URL url1 = new URL(url);
                    connection = url1.openConnection();
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }

                    // Closing a BufferedReader a second time in finally has no further effect.
                    reader.close();

                    Message msg = Message.obtain();
                    msg.obj = builder.toString();
                    msg.what = 999;

                    // The Handler runs handleMessage on its own Looper's thread, which is how the
                    // result reaches the UI thread when the handler was created there.
                    handler.sendMessage(msg);

                } catch (MalformedURLException e) {
                    handler.sendEmptyMessage(1000);
                } catch (IOException e) {
                    handler.sendEmptyMessage(1000);
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }.start();
    }

}
