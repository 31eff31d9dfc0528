// Stand-in for PictureSelector 2.x (com.luck.picture.lib): opens the system picker for the asked media kind
// (several at once in MULTIPLE mode) and turns its answer (data uri or clip data, file or content uris) into
// LocalMedia; with compress on, a picked picture bigger than 100 KB is re-encoded as JPEG into compressSavePath.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_COMPRESS_DIR = "picture_compress_dir";
    private final Activity activity;
    private final Fragment fragment;

    private static android.content.Context appContext;

    private PictureSelector(Activity activity, Fragment fragment) {
        appContext = activity.getApplicationContext();
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void start(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
        lastRequest = intent;
    }

    /** The options of the latest request (the system picker does not hand them back). */
    static Intent lastRequest;

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        boolean compress = lastRequest != null && lastRequest.getBooleanExtra(EXTRA_COMPRESS, false);
        String dir = lastRequest == null ? null : lastRequest.getStringExtra(EXTRA_COMPRESS_DIR);
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia(path(uri));
            if (compress && dir != null) compress(media, dir);
            result.add(media);
        }
        return result;
    }

    private static String path(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        Cursor c = null;
        try {
            c = appContext.getContentResolver()
                    .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (Exception ignored) {
        } finally {
            if (c != null) c.close();
        }
        return uri.toString();
    }

    private static void compress(LocalMedia media, String dir) {
        File src = new File(media.getPath());
        String p = media.getPath().toLowerCase();
        if (!src.isFile() || src.length() <= 100 * 1024 || !(p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png"))) return;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath());
        if (bitmap == null) return;
        File out = new File(dir, System.currentTimeMillis() + "_" + src.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            media.setCompressPath(out.getPath());
            media.setCompressed(true);
        } catch (Exception ignored) {
        }
    }

    static String mime(int type) {
        return PictureMimeType.toMime(type);
    }

    static int multiple() {
        return PictureConfig.MULTIPLE;
    }
}
