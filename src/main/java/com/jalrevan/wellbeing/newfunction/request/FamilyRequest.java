package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;

/**
 * The family screens' model: their calls go to the server through the shared base model.
 */
public class FamilyRequest extends BaseModel {
}
