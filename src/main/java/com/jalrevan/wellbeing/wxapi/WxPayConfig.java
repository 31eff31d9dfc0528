package com.jalrevan.wellbeing.wxapi;

/**
 * What the WeChat payment under way pays for, set before the request goes to WeChat:
 * 1 a wallet recharge, 2 a community partnership, 3 a city partnership.
 */
public class WxPayConfig {
    public static int mType;
}
