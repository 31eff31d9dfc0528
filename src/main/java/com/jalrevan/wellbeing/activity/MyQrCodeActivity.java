/*
 * Displays the user's QR card as a full-screen dialog on top of an otherwise bare activity. The
 * card is filled from shared preferences with the user name, the photo and the stored QR image.
 * Closing the dialog, by the back key or the top back text, also finishes the activity.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.XCRoundRectImageView;

public class MyQrCodeActivity extends Activity {

	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_qr_code);
		showQrDialog();
	}

	private void showQrDialog() {

		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					finish();
				}
				// Returns true for every key, so the listener consumes all key events; only the
				// back key acts, dismissing the dialog and finishing the activity.
				return true;
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		// Content is replaced after show, so the dialog's own layout does not overwrite it; the
		// size and transparent background then make the card cover the screen.
		window.setContentView(R.layout.dialog_add_friend);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		window.setBackgroundDrawableResource(R.color.transparent);
		TextView tvBack = (TextView) window
				.findViewById(R.id.tv_back_topstyle);
		TextView tvTitle = (TextView) window
				.findViewById(R.id.tv_title_topstyle);
		TextView tvName = (TextView) window.findViewById(R.id.friend_tv_name);
		XCRoundRectImageView ivIcon = (XCRoundRectImageView) window
				.findViewById(R.id.friend_iv_icon);
		ImageView ivQrCode = (ImageView) window
				.findViewById(R.id.friend_iv_qrcode);

		tvTitle.setText("我的二维码");
		tvName.setText(AbSharedUtil.getString(this, "userName"));
		GlideImageLoader.loadResourceTransformedImage(this, AbSharedUtil.getString(this, "userPhoto"), ivIcon, 15);
		// The QR image loads only when an "erWeiMa" value is stored; otherwise the image view
		// stays as laid out.
		if(AbSharedUtil.getString(this, "erWeiMa")!=null){
			GlideImageLoader.loadGlobalImage(this, AbSharedUtil.getString(this, "erWeiMa"),
					ivQrCode);
		}

		tvBack.setVisibility(View.VISIBLE);
		tvBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
	}
}
