/*
 * Collects a new user's avatar, name, sex and birth date and submits them in one multipart post.
 * The avatar comes from a camera shot or a gallery pick, and either one goes through the system
 * crop activity. onActivityResult then decodes the crop from cropUri, and saveBitmap saves it and
 * records its path in image, which submitUserInfo uploads. photoFileName is chosen on each avatar
 * click and ties together the camera output path, the path rebuilt under request code 2 and the
 * saved avatar file. On a successful reply, the returned profile is stored in shared preferences
 * and passed to ChatHelper, and HomeActivity is started.
 */
package com.jalrevan.wellbeing.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.UserBean;
import com.jalrevan.wellbeing.chatui.ChatHelper;
import com.jalrevan.wellbeing.datetime.DateTimePopup;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.popup.PhotoPickPopup;
import com.jalrevan.wellbeing.utils.InputUtils;
import com.jalrevan.wellbeing.view.LoadingDialog;
import com.jalrevan.wellbeing.view.XCRoundRectImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AddInfoActivity extends BaseActivity implements View.OnClickListener, PhotoPickPopup.PhotoPickListener, DateTimePopup.PopupCallback {
	private TextView titleView;
	private TextView backView;
	private XCRoundRectImageView avatarView;
	private EditText nameEdit;
	private TextView sexView;
	private LinearLayout bornLayout;
	private TextView bornView;
	private LinearLayout imageLayout;
	private TextView uploadView;
	private TextView finishButton;

	private LoadingDialog loading;

	private AbHttpUtil httpClient;

	private String photoFileName;
	private Bitmap bitmap;
	private Bitmap cachedBitmap;

	private Uri cropUri;
	/**
	 * Matches case 3 in onActivityResult; the gallery (1) and camera (2) request codes are written
	 * as literals instead.
	 */
	private int REQUEST_CROP = 3;
	/**
	 * Computed once when the class loads; it is the same directory the camera and crop code spell
	 * out as "/WellFile".
	 */
	private static String storageDir = Environment.getExternalStorageDirectory() + "/WellFile/";
	/**
	 * Path of the saved cropped avatar; it stays null until saveBitmap opens its file, and
	 * validateInput refuses to submit while it is empty.
	 */
	private String image;

	/** 相机权限 */
	private final int PERMISSION_CAMERA = 8;
	/** 读取存储卡权限 */
	private final int PERMISSION_READ = 9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_info);
		initView();
		initData();
		bindClickListeners();
	}

	public void initData() {
		httpClient = AbHttpUtil.getInstance(this);
		httpClient.setTimeout(10000);
		titleView.setText("完善信息");
		loading = new LoadingDialog(this, R.style.HKDialog);
	}

	public void bindClickListeners() {
		sexView.setOnClickListener(this);
		bornView.setOnClickListener(this);
		backView.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		imageLayout.setOnClickListener(this);
	}

	public void initView() {
		titleView = findViewById(R.id.tv_title_topstyle);
		backView = findViewById(R.id.tv_back_topstyle);

		sexView = findViewById(R.id.addinfo_tv_sex);
		bornView = findViewById(R.id.addinfo_tv_born);
		uploadView = findViewById(R.id.addinfo_tv_upload);
		imageLayout = findViewById(R.id.addinfo_ll_img);
		bornLayout = findViewById(R.id.addinfo_ll_born);
		finishButton = (Button) findViewById(R.id.addinfo_bt_finish);
		avatarView = findViewById(R.id.addinfo_iv_img);
		nameEdit = findViewById(R.id.addinfo_et_name);
	}

	@Override
	public void onClick(View v) {
		// Runs for every click, so the name field's keyboard closes before any popup, dialog or
		// submit.
		InputUtils.hideKeyboard(this, nameEdit);
		switch (v.getId()) {
		case R.id.tv_back_topstyle:
			this.finish();
			break;

		case R.id.addinfo_ll_img:
			// A fresh name for each avatar attempt, set before the popup opens so that
			// onCameraClick, the request-code-2 branch and saveBitmap all use the same file name.
			photoFileName = System.currentTimeMillis() + ".JPG";
			new PhotoPickPopup(this, avatarView).setListener(this);
			break;

		case R.id.addinfo_tv_sex:
			showSexDialog();
			break;

		case R.id.addinfo_tv_born:
			new DateTimePopup(this, bornLayout, false).setCallback(this);
			break;

		case R.id.addinfo_bt_finish:
			// validateInput returns true when something is missing, so true means stop here.
			if (validateInput(InputUtils.getInputText(nameEdit), InputUtils.getViewText(sexView), InputUtils.getViewText(bornView)))
				return;
			// showSexDialog only ever writes "男" or "女", and an empty value is rejected above, so
			// "女" gives 1 and "男" gives 2.
			int sex = InputUtils.getViewText(sexView).equals("女") ? 1 : 2;
			UserBean userBean = new UserBean(AbSharedUtil.getInt(this, "userId"), InputUtils.getInputText(nameEdit), sex, InputUtils.getViewText(bornView));
			String json = AbJsonUtil.toJson(userBean);
			submitUserInfo(json);
			break;

		default:
			break;
		}
	}

	/**
	 * Checks the avatar, name, sex and birth date in that order and toasts only the first one
	 * missing; with neither avatar nor name, only the avatar message shows.
	 */
	private boolean validateInput(String name, String sex, String born) {
		if (AbStrUtil.isEmpty(image)) {
			AbToastUtil.showToast(this, "请上传头像");
			return true;
		}
		if (AbStrUtil.isEmpty(name)) {
			AbToastUtil.showToast(this, "请输入姓名");
			return true;
		}
		if (AbStrUtil.isEmpty(sex)) {
			AbToastUtil.showToast(this, "请选择性别");
			return true;
		}
		if (AbStrUtil.isEmpty(born)) {
			AbToastUtil.showToast(this, "请选择出生日期");
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1: {
			if (resultCode == RESULT_OK) {
				// Gallery pick: the returned content uri goes straight to cropping.
				cropImage(data.getData(), false);
			}
			break;
		}
		case 2: {
			if (resultCode == RESULT_OK) {
				// The camera wrote to its EXTRA_OUTPUT file instead of returning data, so the path
				// is rebuilt from photoFileName; the Uri choice mirrors onCameraClick.
				File file = new File(Environment.getExternalStorageDirectory() + "/WellFile/" + photoFileName);
				Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".provider", file) : Uri.fromFile(file);
				cropImage(uri, true);
			}
			break;
		}

		case 3: {// 剪裁
			// The crop was told not to return data and writes to cropUri, so the bitmap is read
			// back from that uri; data only signals that the crop finished.
			if (data != null) {
				try {
					InputStream in = getContentResolver().openInputStream(cropUri);
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
					// saveBitmap writes to storageDir + photoFileName, the same file the camera
					// wrote for a camera shot, so the cropped image replaces the original photo.
					saveBitmap(bitmap);
					avatarView.setImageBitmap(bitmap);
					uploadView.setVisibility(View.GONE);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case PERMISSION_CAMERA:
			// Any denied entry stops with a toast. An empty array, as when the request is
			// cancelled, skips the loop and calls onCameraClick again, which asks once more.
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
					Toast.makeText(this, "why ??????", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			onCameraClick();
			break;
		case PERMISSION_READ:
			// Only the first entry is checked before the gallery reopens; that entry is CAMERA,
			// given the order onPhotoClick requests in.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				onPhotoClick();
			}
			break;
		default:
			break;
		}
	}

	/** 选择性别 */
	private void showSexDialog() {
		// The dialog is shown first, and its window content is then replaced with the choice
		// layout; each choice writes the sex text and closes it.
		final AlertDialog dlg = new AlertDialog.Builder(this, R.style.dialog).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(R.layout.choice_sex);
		window.findViewById(R.id.sex_0).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sexView.setText("男");
				dlg.cancel();
			}
		});
		window.findViewById(R.id.sex_1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sexView.setText("女");
				dlg.cancel();
			}
		});
	}


	@Override
	public void onDateConfirmed(long time, View view) throws ParseException {
		// Only a popup anchored on bornLayout, as opened in onClick, fills the birth date.
		if (view == bornLayout) {
			String timeResult = InputUtils.formatDate(time);
			bornView.setText(timeResult);
		}
	}

	@Override
	public void onCameraClick() {
		int storage = ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
		int camera = ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA");
		// If either check fails, the result arrives under PERMISSION_CAMERA, whose handler calls
		// this method again once everything is granted.
		if (storage == PackageManager.PERMISSION_DENIED || camera == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
		} else {
			// Without mounted external storage there is nowhere under /WellFile for the photo, so
			// nothing happens.
			if (!isSdCardMounted()) {
				return;
			}

			Intent intent = null;
			Uri imageUri = null;
			File picture = new File(Environment.getExternalStorageDirectory(), "/WellFile");
			if (!picture.exists()) {
				picture.mkdirs();
			}
			picture = new File(picture, photoFileName);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", picture);
			} else {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				imageUri = Uri.fromFile(picture);
			}
			// With EXTRA_OUTPUT the camera saves the full image to this file, which the
			// request-code-2 branch then reads back by path.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, 2);
		}
	}

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	@Override
	public void onPhotoClick() {
		int storage = ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
		int camera = ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA");
		if (storage == PackageManager.PERMISSION_DENIED || camera == PackageManager.PERMISSION_DENIED) {
			// Both permissions are requested even though only the gallery follows, and the result
			// comes back under PERMISSION_READ.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_READ);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent, 1);
		}
	}

	/**
	 * Launches the system crop for a square 200x200 JPEG. Because return-data is false, the result
	 * goes to the cropUri file rather than into the result intent. isCamera only decides whether
	 * the /WellFile directory is created here; the camera branch relies on onCameraClick having
	 * made it.
	 */
	private void cropImage(Uri uri, boolean isCamera) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("scale", true);
		// aspectX,aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("return-data", false);

		if (isCamera) {
			// The yyyyMMddHHmmss stamp has one-second resolution, so two crops started within the
			// same second get the same file name.
			String timeStamp = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
			cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/WellFile", timeStamp + ".jpeg"));
		} else {
			String timeStamp = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
			File out = new File(Environment.getExternalStorageDirectory() + "/WellFile", timeStamp + ".jpeg");
			if (!out.getParentFile().exists()) {
				out.getParentFile().mkdirs();
			}
			cropUri = Uri.fromFile(out);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		Toast.makeText(this, "剪裁图片", Toast.LENGTH_SHORT).show();

		// Asks the media scanner to index the source image before the crop starts.
		Intent intent1 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		intent1.setData(uri);
		sendBroadcast(intent1);

		startActivityForResult(intent, REQUEST_CROP);
	}

	private void saveBitmap(Bitmap bm) {
		// On unmounted storage it returns without setting image, so submission stays blocked.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}
		File dir = new File(storageDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		FileOutputStream out = null;
		// image is set before the file opens and reset to null if opening fails, which keeps
		// validateInput refusing to submit; 90 is the JPEG quality out of 100.
		image = storageDir + photoFileName;
		try {
			out = new FileOutputStream(image);
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (FileNotFoundException e) {
			image = null;
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void submitUserInfo(String json) {
		AbRequestParams params = new AbRequestParams();
		params.put("gsonStr", json);
		// Reached only after validateInput confirmed that image is non-empty.
		params.put("file", new File(image));

		httpClient.post(AppConstant.urlUpdateInfo, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				UserBean result = AbJsonUtil.fromJson(content, UserBean.class);
				// Only a true status stores the profile and moves on; false just toasts and leaves
				// the form as it is.
				if (result.getStatus()) {
					AbSharedUtil.putString(AddInfoActivity.this, "userAccount", result.getData().getUserAccount());
					AbSharedUtil.putString(AddInfoActivity.this, "userName", result.getData().getUserName());
					AbSharedUtil.putInt(AddInfoActivity.this, "userSex", result.getData().getUserSex());
					AbSharedUtil.putString(AddInfoActivity.this, "userPhoto", result.getData().getUserPhoto());
					AbSharedUtil.putString(AddInfoActivity.this, "userTel", result.getData().getUserTel());
					AbSharedUtil.putBoolean(AddInfoActivity.this, "isLogin", true);
					AbSharedUtil.putString(AddInfoActivity.this, "phone", result.getData().getUserTel());

					// The chat nick falls back to "" when the stored name is null, and the avatar
					// url is httpsHost followed by the stored photo path.
					ChatHelper.getInstance().getProfileManager().setNick(AbSharedUtil.getString(AddInfoActivity.this, "userName") == null ? "" : AbSharedUtil.getString(AddInfoActivity.this, "userName"));
					ChatHelper.getInstance().setUserId(String.valueOf(AbSharedUtil.getInt(AddInfoActivity.this, "userId")));
					ChatHelper.getInstance().getProfileManager().setAvatar(AppConstant.httpsHost + AbSharedUtil.getString(AddInfoActivity.this, "userPhoto"));


					startActivity(new Intent(AddInfoActivity.this, HomeActivity.class));
				} else {
					AbToastUtil.showToast(AddInfoActivity.this, "提交失败，请重新提交");
				}
			}

			@Override
			public void onStart() {
				// Together with onFinish, this shows the loading dialog for the whole request; a
				// touch outside it cannot dismiss it.
				loading.show();
				loading.setCanceledOnTouchOutside(false);
			}

			@Override
			public void onFinish() {
				loading.dismiss();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				AbToastUtil.showToast(AddInfoActivity.this, error.getMessage() + "，请重新提交");
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a loading dialog still on screen from outliving the activity's
		// window.
		if (null != loading) {
			loading.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the screen closes only through "放弃并退出"; "继续编辑"
		// just dismisses the prompt.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确认放弃编辑资料?");
			builder.setNegativeButton("放弃并退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			builder.setPositiveButton("继续编辑", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			builder.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
