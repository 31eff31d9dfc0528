package com.jalrevan.wellbeing;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once for the run and points the app at it; waits for the app. */
public final class TestEnv {
    private static BackendServer server;

    private TestEnv() {
    }

    /** Call before the first screen starts. */
    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = Backend.create();
            server.start();
        }
        String base = server.baseUrl();
        ApiUrls.BASE_URL = base;
        ApiUrls.ossBucketBaseUrl = base + "oss/";
        ApiUrls.ossEndpointUrl = base + "oss";
        ApiUrls.appOssTokenUrl = base + "fulu/getAppOssToken";
        return server;
    }

    /** Runs the main looper until the condition holds, while background calls to the stand-in finish. */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            main.idleFor(java.time.Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
