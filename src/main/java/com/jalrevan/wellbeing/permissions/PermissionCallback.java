package com.jalrevan.wellbeing.permissions;

/**
 * Told the outcome of a PermissionManager request: each permission refused, or that all were granted.
 */
public interface PermissionCallback {
    void onDenied(String permission);

    void onAllGranted();
}
