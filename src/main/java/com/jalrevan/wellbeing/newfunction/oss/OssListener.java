package com.jalrevan.wellbeing.newfunction.oss;

/**
 * The listener the screens' initOSS takes; every caller passes null and none calls it back, so it
 * declares nothing.
 */
public interface OssListener {
}
