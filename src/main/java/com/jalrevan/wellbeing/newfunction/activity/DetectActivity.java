/*
 * Runs front-camera face tracking and lets the user accept a cropped face. onCreate wires a
 * CameraImageSource into a FaceDetectManager, then posts a delayed message that calls start; start
 * sets the detection region to the full screen and begins detection. Each tracked frame is drawn
 * on the UI thread as a green box over a transparent TextureView. After ten drawn frames the face
 * is cropped and shown with confirm and cancel buttons, and detection is stopped 100 ms later.
 * Confirm hands the crop to PortraitCollectionActivity and finishes, cancel restarts detection,
 * and onStop and onResume stop and restart it around the lifecycle.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.baidu.aip.ImageFrame;
import com.baidu.aip.face.CameraImageSource;
import com.baidu.aip.face.DetectRegionProcessor;
import com.baidu.aip.face.FaceDetectManager;
import com.baidu.aip.face.FaceFilter;
import com.baidu.aip.face.PreviewView;
import com.baidu.aip.face.camera.PermissionCallback;
import com.baidu.idl.facesdk.FaceInfo;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.util.BrightnessUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DetectActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Message code handled by WeakHandler; any other code is ignored.
     */
    private static final int MSG_START_DETECT = 1001;

    private PreviewView previewView;
    private ImageView ivOverlay;
    private FaceDetectManager faceDetectManager;

    private int screenWidth;
    private int screenHeight;
    /**
     * Set by onStop so onResume restarts detection; false on first launch, where the delayed
     * MSG_START_DETECT starts it instead.
     */
    private boolean needRestart = false;
    private DetectRegionProcessor regionProcessor = new DetectRegionProcessor();
    private Paint paint = new Paint();
    private List<Bitmap> bitmapList = new ArrayList<>();


    private TextureView textureView;
    private ImageView closeButton;
    private ImageView resultView;
    /**
     * Replaced by a WeakHandler in onCreate before any message or runnable is posted.
     */
    private Handler mHandler = new Handler();
    /**
     * Counts drawn tracked frames, not frames meeting criteria; reset to 0 only after a successful
     * crop.
     */
    private int faceCount = 0;
    private int strokeWidth = 2;
    private Bitmap bitmap = null;

    private ImageView confirmButton;
    private ImageView cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect);
        faceDetectManager = new FaceDetectManager(this);
        readScreenSize();
        initView();
        mHandler = new WeakHandler(this);
        // Detection begins 500 ms later via MSG_START_DETECT; the weak handler lets the activity
        // be collected if it finishes before then.
        mHandler.sendEmptyMessageDelayed(MSG_START_DETECT, 500);

    }

    private void readScreenSize() {
        WindowManager vm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        vm.getDefaultDisplay().getMetrics(dm);
        // Pixel size of the default display at creation; start uses it as the detection region,
        // and it is not re-read later.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    private void initView() {
        previewView = findViewById(R.id.preview_view);

        textureView = findViewById(R.id.texture_view);
        confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);

        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        resultView = findViewById(R.id.iv_result);


        // A non-opaque TextureView lets whatever is behind it show through, apart from the boxes
        // drawFace draws.
        textureView.setOpaque(false);
        textureView.setKeepScreenOn(true);



        CameraImageSource cameraSource = new CameraImageSource(this);
        // 获取原始图片做预览显示
        cameraSource.setPreviewView(previewView);
        faceDetectManager.setImageSource(cameraSource);

        faceDetectManager.setOnFaceDetectListener(new FaceDetectManager.OnFaceDetectListener() {
            @Override
            public void onDetectFace(int i, FaceInfo[] faceInfos, ImageFrame imageFrame) {
            }
        });

        faceDetectManager.setOnTrackListener(new FaceFilter.OnTrackListener() {

            @Override
            public void onTrack(final FaceFilter.TrackedModel model) {
                Log.d("detect_debug","add face index is:1");
                // drawFace touches views and the handler, so it is posted to the UI thread instead
                // of running directly in the callback.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d("detect_debug","add face index is:2");
                        drawFace(model);
                    }
                });
            }

        });

        cameraSource.getCameraControl().setPermissionCallback(new PermissionCallback() {

            @Override
            public boolean onRequestPermission() {
                // Asks for CAMERA with request code 100 and returns true to report that a request
                // was made.
                ActivityCompat.requestPermissions(DetectActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        100);
                return true;
            }
        });

        cameraSource.getCameraControl().setPreviewView(previewView);


        faceDetectManager.addPreProcessor(regionProcessor);

        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        if (isPortrait) {
            previewView.setScaleType(PreviewView.ScaleType.FIT_WIDTH);
        } else {
            previewView.setScaleType(PreviewView.ScaleType.FIT_HEIGHT);

        }

        // 镜头角度
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        cameraSource.getCameraControl().setDisplayOrientation(rotation);
        setFrontCamera(cameraSource);
        adjustBrightness();
        setupPaint();
    }


    private void adjustBrightness() {
        int sysBrightness = BrightnessUtil.getBrightness(this);
        // Raises brightness to 200 only when the value BrightnessUtil reports is below it;
        // brighter settings are left alone.
        if (sysBrightness < 200) {
            BrightnessUtil.setBrightness(this, 200);
        }
    }

    private void start() {
        RectF rectf = new RectF(0, 0, screenWidth, screenHeight);


        // The region covers the whole screen, for example 1080x1920 gives RectF(0, 0, 1080, 1920).
        regionProcessor.setDetectedRect(rectf);
        faceDetectManager.start();
    }


    @Override
    protected void onStop() {
        super.onStop();
        faceDetectManager.stop();
        // Detection is stopped here, so onResume must restart it.
        needRestart = true;
        int size = bitmapList.size();
        for (int i = 0; i < size; i++) {
            Bitmap bitmap = bitmapList.get(i);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        bitmapList.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (needRestart) {
            faceDetectManager.start();
            needRestart = false;
        }
        // Drops a stopRunnable still pending from a crop taken just before the pause, so it cannot
        // stop detection right after it is restarted.
        mHandler.removeCallbacks(stopRunnable);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_button) {
            // Restarts detection that stopRunnable halted after the crop; faceCount was already
            // reset when the crop was taken, so ten more frames are needed.
            faceDetectManager.start();
            cancelButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);

        } else if (view.getId() == R.id.confirm_button) {
            faceDetectManager.stop();
            // Hands over the last crop stored by drawFace before closing.
            PortraitCollectionActivity.setBitmap(bitmap);
            finish();

        }else {
            // Reached by the close button, the only other view registered with this listener.
            finish();
        }
    }


    private void setupPaint() {
        paint.setColor(0xff00ff00);
        paint.setStyle(Paint.Style.STROKE);
    }




    private static class WeakHandler extends Handler {
        private WeakReference<DetectActivity> activityRef;

        public WeakHandler(DetectActivity act) {
            this.activityRef = new WeakReference<DetectActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is held weakly, so a message arriving after it is collected is ignored.
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            DetectActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg == null) {
                return;
            }
            if (msg.what == MSG_START_DETECT) {
                activity.start();
            }
        }
    }

    private void drawFace(final FaceFilter.TrackedModel model) {
        Canvas canvas = textureView.lockCanvas();
        Log.d("detect_debug","add face index is:3");
        // lockCanvas gives null when the surface is not ready; the frame is then skipped without
        // unlocking.
        if (canvas == null) {
            return;
        }
        // Clears to transparent first so only the current box shows; a null model leaves the
        // overlay empty.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (model != null) {
            FaceInfo info = model.getInfo();
            ImageFrame frame = model.getImageFrame();
            frame.retain();

            // The box half-side is 3/5 of the face width plus the stroke. For example, width 100
            // and centre (200, 300) give smallLen 60 and a square from (138, 238) to (262, 362) in
            // original image coordinates, which previewView then maps before drawing.
            int smallLen = 3*info.mWidth/5;
            RectF newR = new RectF(info.mCenter_x - strokeWidth - smallLen, info.mCenter_y - strokeWidth - smallLen, info.mCenter_x + strokeWidth  + smallLen, info.mCenter_y + strokeWidth  + smallLen);


            previewView.mapFromOriginalRect(newR);
            paint.setStrokeWidth(strokeWidth);
            paint.setAntiAlias(true);
            /**
             * 画框
             */
            canvas.drawRect(newR, paint);
            Log.d("detect_debug","add face index is:" + faceCount);
            if(model.meetCriteria())
            {
                paint.setColor(0xff00ff00);
            }

          faceCount++;
            Log.d("detect_debug","add face index is:" + faceCount);
            // Once ten frames have been drawn, each further frame tries a crop until cropFace
            // returns a bitmap.
            if (faceCount >= 10) {
                Bitmap bitmap = model.cropFace();
                if (bitmap != null) {
                    cancelButton.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.VISIBLE);
                    resultView.setImageBitmap(bitmap);
                    // Detection is stopped 100 ms after the crop is shown, so the result stays on
                    // screen until confirm or cancel.
                    mHandler.postDelayed(stopRunnable, 100);
                    this.bitmap = bitmap;
                    Log.d("detect_debug","add face index is:" +"e");
                    this.faceCount = 0;
                }
            }

        }
        textureView.unlockCanvasAndPost(canvas);
    }


    // 前置摄像头
    private void setFrontCamera(CameraImageSource cameraImageSource) {
        cameraImageSource.getCameraControl().setCameraFacing(1);
    }
    Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            faceDetectManager.stop();
        }
    };
}
