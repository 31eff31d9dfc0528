package com.jalrevan.wellbeing.view;

import android.app.Dialog;
import android.content.Context;

import com.jalrevan.wellbeing.R;

/**
 * The "loading" dialog screens show while a request is in flight.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, R.style.HKDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading);
    }
}
