/*
 * Sets up the scan screen's top bar, with a back label that closes it and a fixed title, then
 * picks the hint text by whether any camera exists; nothing here captures or decodes an image.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;

/**
 * 扫一扫：取景框和提示。设备没有相机时（如测试环境）只有提示，没有可识别的画面。
 */
public class MipCaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipcapture);
        TextView back = (TextView) findViewById(R.id.tv_back_topstyle);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("扫一扫");
        // The camera.any feature is true for a front, back or external camera alike, not only a
        // rear one.
        boolean hasCamera = getPackageManager().hasSystemFeature("android.hardware.camera.any");
        ((TextView) findViewById(R.id.tv_capture_hint)).setText(hasCamera
                ? "将二维码放入框内，即可自动扫描" : "没有可用的相机");
    }
}
