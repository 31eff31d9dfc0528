package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.BaseApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

/**
 * Holds a BaseApi proxy made from the shared Retrofit client when the object is constructed.
 */
public class PlaceholderRequest extends BaseModel {
    private final BaseApi placeholderApi = RetrofitClient.getInstance().getRetrofit().create(BaseApi.class);
}
