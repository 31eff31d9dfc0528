/*
 * Sends one POST per call: the access token goes onto the URL as a query parameter, the form body
 * is written as UTF-8, and the answer's lines are joined into one string. The connection is
 * disconnected in finally, whether the call returns or throws.
 */
package com.jalrevan.wellbeing.newfunction.util.authutil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a form body to an OCR service URL with its access token, and returns the answer's text.
 */
public class HttpUtil {
    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        // The token is inserted without encoding, and params is written as given, so callers must
        // pass both already URL-encoded.
        URL url = new URL(requestUrl + "?access_token=" + accessToken);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // A connect or read that stalls past 10 s throws to the caller, after the finally block
        // has disconnected.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        try {
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                out.write(params.getBytes("UTF-8"));
                out.flush();
                out.close();
            }
            StringBuilder result = new StringBuilder();
            // For an HTTP status of 400 or above, getInputStream throws, so the error body never
            // reaches the caller.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                // readLine drops line breaks, so a multi-line answer comes back joined with no
                // separators.
                for (String line; (line = in.readLine()) != null; ) {
                    result.append(line);
                }
                in.close();
            }
            return result.toString();
        } finally {
            connection.disconnect();
        }
    }
}
