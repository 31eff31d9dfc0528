package com.jalrevan.wellbeing.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The default request options GlideRequests keeps (in place of the class Glide's annotation
 * processor generates).
 */
public final class GlideOptions extends RequestOptions {
}
