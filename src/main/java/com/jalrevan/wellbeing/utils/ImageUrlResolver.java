package com.jalrevan.wellbeing.utils;

import com.jalrevan.wellbeing.global.AppConstant;

/**
 * 解析图片url
 */

public class ImageUrlResolver {
    /**
     * Absolute https URLs pass through. Any other value, including an http URL, gets the host
     * prefixed, and empty input yields the bare host.
     */
    public static String resolveImageUrl(String rawImageUrl) {
        String resolvedImageUrl;

        if (!EmojiUtils.isEmpty(rawImageUrl)) {
            if (rawImageUrl.startsWith("https://")) {
                resolvedImageUrl = rawImageUrl;
            } else {
                resolvedImageUrl = AppConstant.httpsHost + rawImageUrl;
            }
        } else {
            resolvedImageUrl = AppConstant.httpsHost;
        }

        return resolvedImageUrl;
    }
}
