package com.jalrevan.wellbeing.newfunction.bean;

/**
 * <pre>
 *     desc  : 自定义坐标位置类
 * </pre>
 */

public class MyLatLng {

    /**
     * 经纬度
     */
    public double lat, lng;
    /**
     * 坐标位置
     */
    public int position;
}
