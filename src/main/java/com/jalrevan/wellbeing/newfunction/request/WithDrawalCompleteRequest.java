package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;

/**
 * Model of the withdrawal-complete screen. The screen shows a fixed result, so it sends no request.
 */
public class WithDrawalCompleteRequest extends BaseModel {
}
