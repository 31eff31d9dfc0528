// Stand-in for PictureSelector 2.x's picker screen com.luck.picture.lib.PictureSelectorActivity: lists the files
// of the asked kind (image, video, audio, by extension) under external storage; tapping one returns it.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    private static final String[][] EXTENSIONS = {{".jpg", ".jpeg", ".png", ".gif", ".webp", ".mp4", ".3gp", ".mov"}, {".jpg", ".jpeg", ".png", ".gif", ".webp"},
            {".mp4", ".3gp", ".mov"}, {".mp3", ".amr", ".aac", ".m4a", ".wav"}};
    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collect(Environment.getExternalStorageDirectory(), EXTENSIONS[getIntent().getIntExtra("mimeType", 1)]);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<LocalMedia> chosen = new ArrayList<>();
            chosen.add(new LocalMedia(paths.get(position)));
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
            finish();
        });
        setContentView(list);
    }

    private void collect(File dir, String[] extensions) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, extensions);
                continue;
            }
            for (String extension : extensions) {
                if (file.getName().toLowerCase().endsWith(extension)) {
                    paths.add(file.getPath());
                }
            }
        }
    }
}
