/*
 * Runs the launch test from a main method: main drives RobolectricTestRunner on this class, counts
 * failures through a RunListener, prints each failure's trace and exits. The launch test finds the
 * launcher activity through the package manager, builds it, walks through log-in when asked, then
 * prints the screen's class name and its texts.
 */
package com.jalrevan.wellbeing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: starts the backend stand-in, boots the launcher named in the manifest
 * under Robolectric, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) throws Exception {
        RunNotifier notifier = new RunNotifier();
        // A one-element array, because the anonymous listener cannot change a plain local int that
        // main reads afterwards.
        final int[] failures = {0};
        notifier.addListener(new RunListener() {
            @Override
            public void testFailure(Failure failure) {
                failures[0]++;
                System.out.println(failure.getTrace());
            }
        });
        new RobolectricTestRunner(StartApp.class).run(notifier);
        // Exit status 1 when any failure was counted, 0 otherwise.
        System.exit(failures[0] == 0 ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        TestEnv.start();
        // Only the exact value "login" turns on the log-in steps; any other value, or none, starts
        // logged out.
        boolean login = "login".equals(System.getProperty("start.args"));
        if (login) {
            System.setProperty("baidu.location", "30.5,114.25");
            TestEnv.registerAndLogin("13900000000");
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher match is used; with none, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        TestEnv.waitFor(() -> true);
        if (login) {
            ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpage)).setCurrentItem(4);
            activity.findViewById(R.id.start_in).performClick();
            activity = Robolectric.buildActivity(com.jalrevan.wellbeing.fragment.HomeActivity.class,
                    TestEnv.nextStarted(activity, com.jalrevan.wellbeing.fragment.HomeActivity.class)).setup().get();
            TestEnv.waitFor(() -> true);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : TestEnv.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
