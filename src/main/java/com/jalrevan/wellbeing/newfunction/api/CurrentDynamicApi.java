package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>最近动态 - API 接口</b><p>
 * <b>说明:</b><br>
 * 动态获取接口<br>
 */
public interface CurrentDynamicApi {

	/**
	 * 获取动态信息
	 */
	@FormUrlEncoded
	@POST
	io.reactivex.Observable<CurrentDynamicBean> getCurrentDynamicByType(@Url String url, @FieldMap Map<String, String> parms);
}
