/* Stand-in for EaseUI 3.x: com.hyphenate.easeui.widget.EaseAlertDialog: a title, a message, OK (and Cancel) buttons;
 * the user's answer goes to AlertDialogUser.onResult with the bundle given. */
package com.hyphenate.easeui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Unlike EaseUI's EaseAlertDialog, which is a Dialog subclass, this only wraps an
 * AlertDialog.Builder, so show() is the only dialog call it offers.
 */
public class EaseAlertDialog {
    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    private final AlertDialog.Builder builder;

    public EaseAlertDialog(Context context, String title, String msg, final Bundle bundle, final AlertDialogUser user, boolean showCancel) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (user != null) {
                            user.onResult(true, bundle);
                        }
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (user != null) {
                        user.onResult(false, bundle);
                    }
                }
            });
        }
    }

    public void show() {
        builder.show();
    }
}
