// Stand-in for RichEditor (com.yuruiyin.richeditor): a picked file's path and media type.
package com.yuruiyin.richeditor.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtil {
    public static String getFileRealPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (Exception ignored) {
        } finally {
            if (c != null) c.close();
        }
        return uri.getPath();
    }

    /** "gif", "static_image", "video" or "" by the file's extension. */
    public static String getFileType(String path) {
        if (path == null) return "";
        String p = path.toLowerCase();
        if (p.endsWith(".gif")) return "gif";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".webp") || p.endsWith(".bmp")) return "static_image";
        if (p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov") || p.endsWith(".avi") || p.endsWith(".mkv")) return "video";
        return "";
    }
}
