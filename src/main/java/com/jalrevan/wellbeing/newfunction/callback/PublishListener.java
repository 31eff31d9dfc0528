/*
 * Callback that hands a PublishBean to its implementer through onPublish.
 */
package com.jalrevan.wellbeing.newfunction.callback;

import com.jalrevan.wellbeing.bean.PublishBean;

/**
 * 名称：PublishListener
 */

public interface PublishListener {
    void onPublish(PublishBean model);
}
