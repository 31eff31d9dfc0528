// Stand-in for PictureSelector 2.x com.luck.picture.lib.tools.PictureFileUtils: deleteCacheDirFile removes the
// picker's cached files (compressed and cropped pictures) from the app's cache folder.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    public static void deleteCacheDirFile(Context context) {
        File[] files = context.getExternalCacheDir() == null ? null : context.getExternalCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
