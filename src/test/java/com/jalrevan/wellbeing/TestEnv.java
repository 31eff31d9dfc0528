package com.jalrevan.wellbeing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrevan.wellbeing.newfunction.activity.AddInfoHeadImgActivity;
import com.jalrevan.wellbeing.newfunction.activity.AddInfoSexActivity;
import com.jalrevan.wellbeing.newfunction.activity.LoginActivity;
import com.jalrevan.wellbeing.newfunction.activity.RegistActivity;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

import backend.AccountRoutes;
import backend.Backend;
import backend.BackendServer;
import backend.ObjectStore;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once for the run and points the app at it; waits for the app. */
public final class TestEnv {
    private static BackendServer server;

    private TestEnv() {
    }

    /** Call before the first screen starts. */
    public static synchronized BackendServer start() throws Exception {
        // Each test starts as a fresh process would: ButterKnife takes clicks again, even when the last
        // click of the previous test was on a view that never got to run ButterKnife's re-enable.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        if (server == null) {
            server = Backend.create();
            server.start();
        }
        String base = server.baseUrl();
        ApiUrls.BASE_URL = base;
        // The object store is the bucket's own domain; requests for it go through a proxy to the store here.
        ApiUrls.ossBucketBaseUrl = ObjectStore.current().baseUrl();
        ApiUrls.ossEndpointUrl = ApiUrls.ossBucketBaseUrl;
        ProxySelector.setDefault(new ToObjectStore(ObjectStore.current().address()));
        ApiUrls.appOssTokenUrl = base + "fulu/getAppOssToken";
        com.jalrevan.wellbeing.utils.GeocodeHelper.host = base;
        com.jalrevan.wellbeing.newfunction.util.OcrRecognizer.host = base;
        return server;
    }

    /** Sends what goes to the object store's domain to the store on this machine, and the rest directly. */
    private static final class ToObjectStore extends ProxySelector {
        private final Proxy store;

        ToObjectStore(InetSocketAddress address) {
            store = new Proxy(Proxy.Type.HTTP, address);
        }

        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList(ObjectStore.DOMAIN.equals(uri.getHost()) ? store : Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }

    /** Runs the main looper until the condition holds, while background calls to the stand-in finish. */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            main.idleFor(java.time.Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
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

    /**
     * Registers the phone through the app's own screens (RegistActivity with the SMS code the stand-in
     * sent, then LoginActivity, head image and sex) and leaves that user logged in. Returns the intent
     * the last screen started (HomeActivity).
     */
    public static Intent registerAndLogin(String phone) throws Exception {
        Activity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((TextView) regist.findViewById(R.id.tv_phone_number)).setText(phone);
        regist.findViewById(R.id.tv_acquire_code).performClick();
        waitFor(() -> AccountRoutes.current().smsCodes.containsKey(phone));
        ((TextView) regist.findViewById(R.id.tv_ver_code)).setText(AccountRoutes.current().smsCodes.get(phone));
        regist.findViewById(R.id.bt_goto_register).performClick();
        Intent next = nextStarted(regist, LoginActivity.class);
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Activity headImg = Robolectric.buildActivity(AddInfoHeadImgActivity.class,
                nextStarted(login, AddInfoHeadImgActivity.class)).setup().get();
        headImg.findViewById(R.id.tv_next).performClick();
        Activity sex = Robolectric.buildActivity(AddInfoSexActivity.class,
                nextStarted(headImg, AddInfoSexActivity.class)).setup().get();
        sex.findViewById(R.id.ll_iv_info_girl).performClick();
        waitFor(() -> true); // ButterKnife takes one click per frame
        sex.findViewById(R.id.tv_complete).performClick();
        return nextStarted(sex, com.jalrevan.wellbeing.fragment.HomeActivity.class);
    }

    /**
     * Waits until the campaign list shows all that the stand-in lists: its platform and newer campaigns load
     * apart, and a tap hands its position on to an answer that reads the list again when it comes.
     */
    public static void waitForCampaigns(android.support.v7.widget.RecyclerView list) throws Exception {
        int expected = 0;
        for (String path : new String[]{"fulu/getActivityList?page=1", "fulu/activity/selectAllNewActivity"}) {
            try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(ApiUrls.BASE_URL + path).build()).execute()) {
                expected += com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonArray("data").size();
            }
        }
        int all = expected;
        waitFor(() -> ((com.jalrevan.wellbeing.newfunction.adapter.OldAndNewProgramAdapter<?>) list.getAdapter()).getDatas().size() == all
                && !list.hasPendingAdapterUpdates());
    }

    /** Waits until the activity has started a screen of the given class, and returns its intent. */
    public static Intent nextStarted(Activity from, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * A small real file under external storage, where the picker lists it: a picture of one colour
     * (PNG data), or for a video name some bytes of its own; the user lets the app read storage.
     */
    public static File media(String name) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".mp4")) {
                out.write(("video " + name).getBytes("UTF-8"));
            } else {
                Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                picture.eraseColor(0xff000000 | name.hashCode());
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file;
    }

    /**
     * On the picker the screen opened: taps the files (when it takes more than one, they are marked
     * and 完成 is tapped), and hands the picker's answer back to the screen.
     */
    public static void pick(Activity screen, File... files) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null && asked[0].intent.getComponent() != null
                && asked[0].intent.getComponent().getClassName().equals(com.luck.picture.lib.PictureSelectorActivity.class.getName()));
        Activity picker = Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorActivity.class, asked[0].intent).setup().get();
        List<View> views = new ArrayList<>();
        views.add(picker.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ListView) {
                ListView list = (ListView) views.get(i);
                for (File file : files) {
                    for (int row = 0; row < list.getCount(); row++) {
                        if (file.getPath().equals(list.getItemAtPosition(row))) {
                            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
                        }
                    }
                }
            } else if (views.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) {
                    views.add(((ViewGroup) views.get(i)).getChildAt(c));
                }
            }
        }
        if (!picker.isFinishing()) {
            for (View view : views) {
                if (view instanceof TextView && "完成".equals(((TextView) view).getText().toString())) {
                    view.performClick();
                }
            }
        }
        shadow.receiveResult(asked[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** An uploaded object as the screens load it, from ApiUrls.ossBucketBaseUrl + its key. */
    public static byte[] served(String key) throws Exception {
        try (java.io.InputStream in = new java.net.URL(ApiUrls.ossBucketBaseUrl + key).openStream()) {
            return in.readAllBytes();
        }
    }
}
