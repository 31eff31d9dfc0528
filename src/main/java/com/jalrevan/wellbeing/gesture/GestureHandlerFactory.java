/*
 * Picks a GestureHandler by platform level: LegacyGestureHandler below Eclair,
 * CompatGestureHandler from Eclair up to but not including Froyo, and ModernGestureHandler from
 * Froyo on. The listener is set before the handler is returned.
 */
package com.jalrevan.wellbeing.gesture;

import android.content.Context;
import android.os.Build;

public final class GestureHandlerFactory {
    public static GestureHandler create(Context context, GestureListener listener) {
        GestureHandler handler;
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.ECLAIR) {
            handler = new LegacyGestureHandler(context);
        } else if (sdk < Build.VERSION_CODES.FROYO) {
            handler = new CompatGestureHandler(context);
        } else {
            handler = new ModernGestureHandler(context);
        }
        handler.setListener(listener);

        return handler;
    }
}
