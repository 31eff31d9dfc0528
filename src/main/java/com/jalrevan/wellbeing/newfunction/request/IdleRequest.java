/*
 * Creates a comment service from the singleton Retrofit client on construction and keeps it in a
 * private final field.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.CommentApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

public class IdleRequest extends BaseModel {
    private final CommentApi idleApi = RetrofitClient.getInstance().getRetrofit().create(CommentApi.class);
}
