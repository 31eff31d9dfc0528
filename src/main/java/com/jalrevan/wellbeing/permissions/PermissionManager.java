/*
 * Only the permissions not already held are asked for. When none are missing, onAllGranted runs at
 * once on the calling thread and no fragment is added. Otherwise a view-less RequestFragment takes
 * the missing names and the callback, asks the system from onCreate, and hears the answer. It then
 * reports and removes itself. The shared manager keeps no per-request state; each request lives in
 * its own fragment.
 */
package com.jalrevan.wellbeing.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of an activity. The permissions not yet held are requested
 * through a small fragment added to the activity, which hears the answer, so the activity needs no
 * code of its own for it.
 */
public class PermissionManager {
    private static final String TAG = "PermissionManager";
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(FragmentActivity activity, String[] permissions, PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onAllGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Requests the permissions when added, reports the answer and removes itself. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // When the framework re-creates this fragment, its fields are null, so nothing is
            // asked a second time.
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // A re-created fragment has no callback, so its result is dropped here.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            // An empty result array means the request was interrupted, so every permission that
            // was asked for is reported as denied.
            if (grantResults.length == 0) {
                for (String permission : this.permissions) {
                    denied.add(permission);
                }
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // This is the parameter, not the field, so the index pairs each result with
                    // the name the system returned.
                    denied.add(permissions[i]);
                }
            }
            for (String permission : denied) {
                callback.onDenied(permission);
            }
            // Example: two permissions asked and one refused gives one onDenied call and no
            // onAllGranted.
            if (denied.isEmpty()) {
                callback.onAllGranted();
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
