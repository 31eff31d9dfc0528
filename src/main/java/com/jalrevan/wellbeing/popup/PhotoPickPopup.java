/*
 * Bottom sheet offering camera, gallery and cancel choices, shown as soon as it is constructed.
 * While it is open the activity window is dimmed, and the dismiss listener restores full opacity.
 * Camera and gallery clicks notify the optional listener before dismissing, whereas cancel only
 * dismisses.
 */
package com.jalrevan.wellbeing.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalrevan.wellbeing.R;

/**
 * Description: 选择图片
 */
public class PhotoPickPopup extends PopupWindow {
    /**
     * 上下文
     */
    private Activity activity;

    /**
     * May be null; the click handlers check it, so the popup still closes without one.
     */
    private PhotoPickListener listener;

    public void setListener(PhotoPickListener listener) {
        this.listener = listener;
    }

    /**
     * The popup is already visible when this returns, so setListener must be called immediately
     * after construction for the first click to be reported.
     */
    public PhotoPickPopup(Activity activity, final View parentView) {
        this.activity = activity;
        View customeView = View.inflate(activity, R.layout.item_select_pic_popup, null);

        setContentView(customeView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation);
        // A background drawable is set so the popup can be dismissed by touching outside it; with
        // an alpha of zero it stays fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));

        // 在底部显示
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // The dim is undone only through the dismiss listener below, which every button and
        // outside touch passes through.
        dimWindow();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindow();
            }
        });
        Button btn_camera = (Button) customeView.findViewById(R.id.item_popupwindows_camera);
        Button btn_photo = (Button) customeView.findViewById(R.id.item_popupwindows_Photo);
        Button btn_cancel = (Button) customeView.findViewById(R.id.item_popupwindows_cancel);
        // 拍照的点击事件
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it executes while the window is still
                // dimmed.
                if (listener != null) {
                    listener.onCameraClick();
                }
                dismiss();
            }
        });
        // Same order as the camera button: notify, then close.
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhotoClick();
                }
                dismiss();
            }
        });
        // Cancel bypasses the listener entirely.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 变暗
     */
    private void dimWindow() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
    }

    private void restoreWindow() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    public interface PhotoPickListener {
        void onCameraClick();

        void onPhotoClick();
    }
}
