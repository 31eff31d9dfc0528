/* Stand-in for PictureSelector 2.x: com.luck.picture.lib.rxbus2.ThreadMode (where an RxBus event is delivered). */
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    CURRENT_THREAD, MAIN, NEW_THREAD
}
