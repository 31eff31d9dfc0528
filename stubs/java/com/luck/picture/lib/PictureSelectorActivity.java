// Stand-in for PictureSelector 2.x's picker screen com.luck.picture.lib.PictureSelectorActivity: lists the files
// of the asked kind (image, video, audio, by extension) under external storage; tapping one returns it, or, when
// more than one may be picked, tapping marks files and "完成" returns the marked ones.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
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
        // Files are found by walking external storage on the main thread and matching name
        // endings, not by querying the MediaStore as the library's picker does.
        collect(Environment.getExternalStorageDirectory(), EXTENSIONS[getIntent().getIntExtra("mimeType", 1)]);
        ListView list = new ListView(this);
        if (getIntent().getIntExtra("maxSelectNum", 9) == 1) {
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
            list.setOnItemClickListener((parent, view, position, id) -> choose(new int[]{position}));
            setContentView(list);
            return;
        }
        // In this mode, any number of files can be marked, so maxSelectNum is not enforced, unlike
        // the library, which stops at that count.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            SparseBooleanArray marked = list.getCheckedItemPositions();
            int[] positions = new int[list.getCheckedItemCount()];
            for (int i = 0, n = 0; i < marked.size(); i++) {
                if (marked.valueAt(i)) {
                    positions[n++] = marked.keyAt(i);
                }
            }
            choose(positions);
        });
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(done);
        page.addView(list);
        setContentView(page);
    }

    private void choose(int[] positions) {
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (int position : positions) {
            chosen.add(new LocalMedia(paths.get(position)));
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        finish();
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
