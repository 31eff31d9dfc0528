/*
 * Base activity that sets up each screen in onCreate: it starts the map SDK, sets the layout from
 * setupView, registers itself as the static network listener and reads the current network type,
 * locks portrait, tints the status bar, creates a loading dialog, then calls initView. The
 * presenter from BaseActivityImpl is bound before this body runs, and on destroy the static
 * listener is cleared and each key from cancelNetWork is disposed through DisposableManagerImpl.
 * It also runs permission requests: requestPermissions stores a callback and asks the system with
 * code 1024, and onRequestPermissionsResult reports a grant or a denial to that callback.
 */
package com.jalrevan.wellbeing.newfunction.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.ab.util.AbSharedUtil;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.SDKInitializer;
import com.jaeger.library.StatusBarUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.base.view.BaseActivityImpl;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.receiver.NetBroadcastReceiver;
import com.jalrevan.wellbeing.newfunction.util.NetworkUtil;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;

public abstract class BaseActivity<P extends BasePresenter> extends BaseActivityImpl<P> implements NetBroadcastReceiver.NetChangeListener {
    private MyApplication application;
    /**
     * Kept so subclasses can read the restored state in initView, which runs later in onCreate.
     */
    protected Bundle savedInstanceState;
    /**
     * Static, and each onCreate overwrites it, so it refers to the most recently created
     * activity until that activity is destroyed.
     */
    public static NetBroadcastReceiver.NetChangeListener evevt;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseActivityImpl.onCreate binds the presenter here, so mPresenter is set before
        // setupView and initView are called.
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a layout holding map views is inflated after the SDK is
        // set up.
        SDKInitializer.initialize(getApplicationContext());
        this.savedInstanceState = savedInstanceState;

        BMapManager.init();
        setContentView(setupView());
        // Set before inspectNet so network changes reach this activity from creation onward.
        evevt = this;
        // Only fills netMobile here; the returned connection flag is not used.
        inspectNet();
        application = (MyApplication) getApplication();
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_normal), 0);

        // Created after setContentView; showDialog needs this to have run, while dismissDialog's
        // null check covers earlier calls.
        dialog = new LoadingDialog(this);

        // Last step, so the subclass sees the layout, the presenter, the dialog and the network
        // state.
        initView();
    }


    private LoadingDialog dialog;

    /**
     * Touch-outside cancelling is turned off again after every show.
     */
    public void showDialog() {
        initDialog();

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

    }

    private void initDialog() {

    }

    /**
     * Uses cancel, so any cancel listener set on the dialog also fires.
     */
    public void dismissDialog() {
        if (dialog != null)
            dialog.cancel();
    }

    /**
     * Returns the layout resource id passed to setContentView.
     */
    protected abstract int setupView();

    protected abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points here, so destroying an older activity leaves a newer
        // activity's registration in place.
        if (evevt == this) {
            evevt = null;
        }
        // Each object returned is used as a key for disposeKey; a null or empty list disposes
        // nothing.
        ArrayList<Object> objects = cancelNetWork();
        if (objects != null && objects.size() != 0) {
            for (Object disposable : objects) {
                DisposableManagerImpl.getInstance().disposeKey(disposable);
            }

        }
    }

    /**
     * 销毁网络请求
     */
    protected abstract ArrayList<Object> cancelNetWork();

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the int stored under "userId" through AbSharedUtil; the two getters below read other
     * keys the same way.
     */
    public int getID() {
        return AbSharedUtil.getInt(this, "userId");
    }
    public int getjiazuID() {
        return AbSharedUtil.getInt(this, "jiazuIdnewnochange");
    }

    public int getSelectjiazuID() {
        return AbSharedUtil.getInt(this, "defaultSelectJiazu");
    }
    /**
     * Last network type from NetworkUtil, set by inspectNet or onNetChange and read by
     * isNetConnect.
     */
    private int netMobile;
    //检查网络状态
    public boolean inspectNet() {
        this.netMobile = NetworkUtil.getNetType(this);
        return isNetConnect();
    }

    @Override
    public void onNetChange(int netMobile) {
        this.netMobile = netMobile;
        isNetConnect();
    }

    //判断有无网络连接
    public boolean isNetConnect() {
        // Wifi and mobile data count as connected; no network and any other value count as not
        // connected.
        if (netMobile == NetworkUtil.NETWORK_WIFI) {
            return true;
        } else if (netMobile == NetworkUtil.NETWORK_MOBILE) {
            return true;
        } else if (netMobile == NetworkUtil.NETWORK_NONE) {
            return false;
        }
        return false;
    }

    /**
     * One callback per activity: a second requestPermissions call replaces it, so only the latest
     * caller hears the result.
     */
    private RequestPermissionCallback mRequestPermissionCallBack;

    /**
     * Results carrying any other request code are passed to super and otherwise ignored.
     */
    private final int mRequestCode = 1024;

    public interface RequestPermissionCallback {
        void onPermissionsGranted();

        void onPermissionDenied();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The callback must already be set by requestPermissions. The loop stops at the first
        // denied result. An empty result array (an interrupted request) counts as a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Boolean hasPermissionDismiss = false;//有权限没有通过
        // Lists every requested permission, one per line, for the dialog text, even when only one
        // was denied.
        StringBuilder PermsStr = new StringBuilder();

        for (String s: permissions) {
            PermsStr.append(s+"\r\n");
        }
        if (requestCode == mRequestCode) {
            if (grantResults.length == 0) {
                hasPermissionDismiss = true;
                mRequestPermissionCallBack.onPermissionDenied();
            }
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {//有权限没有通过
                    hasPermissionDismiss = true;

                    // After a denial a false answer means the system will not ask again, so the
                    // user is sent to settings; a true answer (an ordinary first denial) just
                    // reports onPermissionDenied.
                    boolean dontTipAgain = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (!dontTipAgain) {//表明系统没有得到授权，非用户主动拒绝，可能已经被禁止
                        new AlertDialog.Builder(this)
                                .setTitle("PermissionTest")
                                .setMessage("【用户选择了不再提示按钮，或者系统默认不在提示（如MIUI）。引导用户到应用设置页去手动授权,"+"注意提示用户具体需要哪些权限" +
                                        "】" + "获取相关权限失败:" + PermsStr + "将导致部分功能无法正常使用，需要到设置页面手动授权")
                                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens this app's details page in system settings, built
                                        // from a "package:" URI with the app's package name.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        // Reached only when the dialog is cancelled by back key or
                                        // outside touch; both buttons call dismiss, which does not
                                        // fire this listener.
                                        mRequestPermissionCallBack.onPermissionDenied();
                                    }
                                })
                                .show();
                    } else {
                        mRequestPermissionCallBack.onPermissionDenied();
                    }
                    break;
                }
            }
            if (!hasPermissionDismiss) {//如果所有的权限都授予了
                mRequestPermissionCallBack.onPermissionsGranted();
            }
        }
    }

    /**
     * The context is cast to Activity, so it must be one; the rationale dialog is built on this
     * activity.
     */
    public void requestPermissions(
            Context context,
            String[] permissions,
            RequestPermissionCallback callback) {
        // Stored first so both the immediate grant below and the later system result use it.
        mRequestPermissionCallBack = callback;
        StringBuilder PermsStr = new StringBuilder();
        for (String s: permissions) {
            PermsStr.append(s+"\r\n");
        }
        /**
         * 检查是否有相关权限
         */
        boolean hasPermissionDismiss = false;
        String deniedPermission = null;
        // Stops at the first denied permission; only that one is checked for a rationale, but the
        // whole array is requested again, e.g. with CAMERA granted and LOCATION denied, the
        // rationale is checked for LOCATION and both are requested.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                hasPermissionDismiss = true;
                deniedPermission = permission;
                break;
            }
        }
        if (hasPermissionDismiss) {//如果有没有被允许的权限
            Activity mAcyivity = (Activity) context;
            // True when the user denied before without choosing never ask again; the dialog
            // explains first and asks the system only when OK is pressed, so cancelling it
            // requests nothing and calls no callback.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mAcyivity, deniedPermission)){
                //没有权限进行的操作

                //-------------------这里是弹窗提示效果，用户可根据自己的app决定是否进行提示操作，如果需要提示信息，则调用这里的代码-----------
                new AlertDialog.Builder(this).setTitle("PermissionTest").setMessage("【用户曾经拒绝过你的请求，所以这次发起请求时解释一下】" + "您好，需要如下权限：" + PermsStr + " 请允许，否则将影响部分功能的正常使用。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions((Activity) context, permissions, mRequestCode);
                    }
                }).show();
                //-------------------这里是弹窗提示效果，用户可根据自己的app决定是否进行提示操作，如果需要提示信息，则调用这里的代码-----------
            } else {
                ActivityCompat.requestPermissions(mAcyivity, permissions, mRequestCode);
            }
        } else {//如果权限都已允许，走正常流程
            // Everything is already granted, so the callback runs at once and
            // onRequestPermissionsResult is never called for this request.
            mRequestPermissionCallBack.onPermissionsGranted();
        }
    }


}
