package com.jalrevan.wellbeing.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The friend list's dialog; its one caller only declares a field of this type.
 */
public class DialogView extends Dialog {

    public DialogView(Context context) {
        super(context);
    }
}
