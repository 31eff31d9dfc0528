/*
 * Callback that hands one CurrentDynamicBean.DataBean to its implementer through onDynamicData.
 */
package com.jalrevan.wellbeing.newfunction.callback;

import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;

public interface CurrentDynamicListener {
    void onDynamicData(CurrentDynamicBean.DataBean data);
}
