/*
 * Both public methods walk the internal cache folder, and the external one only while storage
 * reports mounted. Measuring adds up file lengths recursively and formats the total. Clearing
 * deletes everything below the folders but keeps the folders themselves.
 */
package com.jalrevan.wellbeing.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cache folders (internal and, when mounted, external).
 */
public class CacheCleaner {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; folderSize counts that as 0, and deleteContents
            // skips it.
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder, which then counts as 0. Folders add
        // nothing of their own, only the files below them.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A child is emptied first because File.delete fails on a non-empty folder. Its result
            // is ignored, so undeletable files stay without notice.
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            // Anything under 1024 bytes, including an empty cache, shows as "0K".
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        // Example: 5,242,880 bytes is 5120 in kb, which divides once to 5 with unit MB, giving
        // "5.00MB". Values past TB stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half-up to two decimals; toPlainString keeps large values out of exponent form.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
