/*
 * Holds the captured face in a static field: DetectActivity stores it through setBitmap, and
 * onResume shows it when this screen comes back to the front. The name, ID number, sex, card image
 * paths and type arrive as intent extras from the card step. submit writes the face to a JPEG file
 * and hands it to the presenter together with the card files. The presenter then calls
 * finishWithMessage.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.presenter.PortraitCollectionPresenter;
import com.jalrevan.wellbeing.newfunction.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Last step of real-name authentication: collects the user's portrait with DetectActivity, then
 * uploads it with the card photos and the recognised name, ID number and sex. On success it shows
 * AuthenticationActivity and answers the card screen with 10008.
 */
public class PortraitCollectionActivity extends BaseActivity {

    /** The face DetectActivity confirmed last; read when this screen comes back to the front. */
    private static Bitmap bitmap;

    private ImageView portraitView;
    private String[] paths;
    private String realName;
    private String realId;
    private String realSex;
    private int isMasses;
    /** 1 ID card, 2 household register. */
    private int type;

    public static void setBitmap(Bitmap face) {
        bitmap = face;
    }

    @Override
    protected int setupView() {
        return R.layout.activity_portrait_collection;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return new PortraitCollectionPresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        // Clears any face left from an earlier visit, so an old capture is never shown or
        // submitted.
        bitmap = null;
        Intent intent = getIntent();
        paths = intent.getStringArrayExtra("paths");
        // String.valueOf turns a missing extra into the text "null".
        realName = String.valueOf(intent.getCharSequenceExtra("realName"));
        realId = String.valueOf(intent.getCharSequenceExtra("realId"));
        realSex = String.valueOf(intent.getCharSequenceExtra("realSex"));
        isMasses = intent.getIntExtra("isMasses", 0);
        // A missing type extra defaults to 1, the ID card.
        type = intent.getIntExtra("type", 1);

        TextView back = (TextView) findViewById(R.id.tv_back_topstyle);
        back.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("人像采集");
        ((TextView) findViewById(R.id.portrait_name)).setText(realName);
        portraitView = (ImageView) findViewById(R.id.portrait_image);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        portraitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PortraitCollectionActivity.this, DetectActivity.class));
            }
        });
        findViewById(R.id.portrait_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null bitmap keeps the image already in the view.
        if (bitmap != null) {
            portraitView.setImageBitmap(bitmap);
        }
    }

    private void submit() {
        if (bitmap == null) {
            showToast("请先点击头像采集人像");
            return;
        }
        File face = FileUtil.getPicFile(getApplicationContext(), "portrait");
        try {
            FileOutputStream out = new FileOutputStream(face);
            // The face is written at JPEG quality 90. If the write fails, nothing is uploaded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            showToast("人像保存失败");
            return;
        }
        // paths[1] may be empty; in that case only the first card image is sent. Both entries must
        // be non-null.
        File[] cards = paths[1].equals("") ? new File[]{new File(paths[0])}
                : new File[]{new File(paths[0]), new File(paths[1])};
        // userSex: 1 female, 2 male.
        int sex = realSex.contains("女") ? 1 : 2;
        showDialog();
        ((PortraitCollectionPresenter) mPresenter).uploadPortrait(getID(), isMasses, cards, realName, realId,
                type, sex, 1, face);
    }

    public void finishWithMessage(String message) {
        showToast(message);
        startActivity(new Intent(this, AuthenticationActivity.class));
        // The result code is set before finish, so the card screen receives 10008.
        setResult(10008);
        finish();
    }
}
