// Stand-in for JPush cn.jpush.android.api.JPushInterface: keeps the device's alias and whether push is stopped,
// in the app's preferences (no push service to reach). Its Server side (not in the SDK: JPush's push API) takes
// a notification for an alias and holds it until the device has that alias and push is on, then shows it; opening
// it broadcasts ACTION_NOTIFICATION_OPENED with the title, alert and extras (JSON) to the app's receiver.
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    /** The application of the device, from its last call. */
    private static Context device;

    private static SharedPreferences prefs(Context context) {
        device = context.getApplicationContext();
        return device.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        prefs(context).edit().putString("alias", alias).commit();
        if (callback != null) {
            callback.gotResult(0, alias, Collections.<String>emptySet());
        }
        Server.deliver();
    }

    public static String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).commit();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).commit();
        Server.deliver();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    /** Not part of the SDK: JPush's push API as an app server calls it, kept to a notification to an alias. */
    public static final class Server {
        private static final List<Intent> HELD = new ArrayList<>();
        private static int nextId;

        private Server() {
        }

        public static void push(String alias, String title, String alert, Map<String, String> extras) {
            synchronized (HELD) {
                HELD.add(new Intent(ACTION_NOTIFICATION_OPENED).putExtra("alias", alias)
                        .putExtra(EXTRA_NOTIFICATION_TITLE, title).putExtra(EXTRA_ALERT, alert)
                        .putExtra(EXTRA_EXTRA, new JSONObject(extras).toString()).putExtra(EXTRA_NOTIFICATION_ID, ++nextId));
            }
            deliver();
        }

        /** Shows, on the main thread, what is held for the device's alias while its push is on. */
        static void deliver() {
            final Context app = device;
            if (app == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isPushStopped(app)) {
                        return;
                    }
                    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= 26) {
                        manager.createNotificationChannel(new NotificationChannel("jpush", "JPush", NotificationManager.IMPORTANCE_DEFAULT));
                    }
                    synchronized (HELD) {
                        for (Iterator<Intent> it = HELD.iterator(); it.hasNext(); ) {
                            Intent opened = it.next();
                            if (!opened.getStringExtra("alias").equals(getAlias(app))) {
                                continue;
                            }
                            it.remove();
                            int id = opened.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
                            opened.removeExtra("alias");
                            opened.setPackage(app.getPackageName()).addCategory(app.getPackageName());
                            manager.notify(id, new NotificationCompat.Builder(app, "jpush")
                                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                                    .setContentTitle(opened.getStringExtra(EXTRA_NOTIFICATION_TITLE))
                                    .setContentText(opened.getStringExtra(EXTRA_ALERT)).setAutoCancel(true)
                                    .setContentIntent(PendingIntent.getBroadcast(app, id, opened, PendingIntent.FLAG_UPDATE_CURRENT))
                                    .build());
                        }
                    }
                }
            });
        }
    }
}
