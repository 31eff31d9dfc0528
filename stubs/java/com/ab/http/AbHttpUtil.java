// Stand-in for AndBase (com.ab) com.ab.http.AbHttpUtil: GET and POST (form-encoded, multipart when there are
// files, or JSON) over OkHttp 3; the listener is called on the main thread.
package com.ab.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AbHttpUtil {

    /** Status passed to onFailure when no HTTP answer came (connection or read failure). */
    public static final int CONNECT_FAILURE_CODE = 600;

    private static AbHttpUtil instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpClient client = new OkHttpClient();

    public static synchronized AbHttpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AbHttpUtil();
        }
        return instance;
    }

    public void setTimeout(int timeout) {
        client = client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public void get(String url, AbHttpResponseListener listener) {
        get(url, null, listener);
    }

    public void get(String url, AbRequestParams params, AbHttpResponseListener listener) {
        listener.onStart();
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            fail(listener, CONNECT_FAILURE_CODE, null, new IOException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).get().build(), listener);
    }

    public void post(String url, AbRequestParams params, AbHttpResponseListener listener) {
        listener.onStart();
        RequestBody body;
        if (params != null && !params.fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : params.fileParams.entrySet()) {
                File file = e.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            body = form.build();
        }
        postBody(url, body, listener);
    }

    public void postJson(String url, AbJsonParams params, AbHttpResponseListener listener) {
        listener.onStart();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.getJson());
        postBody(url, body, listener);
    }

    private void postBody(String url, RequestBody body, AbHttpResponseListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            fail(listener, CONNECT_FAILURE_CODE, null, e);
            return;
        }
        send(request, listener);
    }

    private void send(Request request, final AbHttpResponseListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, CONNECT_FAILURE_CODE, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String content;
                try {
                    content = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    fail(listener, code, null, e);
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    fail(listener, code, content, new IOException("HTTP " + code));
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only an AbStringHttpResponseListener gets onSuccess here; any other
                        // listener sees just onFinish after a successful answer, while AndBase
                        // also hands the bytes or saved file to its binary and file listeners.
                        if (listener instanceof AbStringHttpResponseListener) {
                            ((AbStringHttpResponseListener) listener).onSuccess(code, content);
                        }
                        listener.onFinish();
                    }
                });
            }
        });
    }

    private void fail(final AbHttpResponseListener listener, final int code, final String content,
                      final Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(code, content, error);
                listener.onFinish();
            }
        });
    }
}
