/*
 * Defines the commands a bound client uses to queue files for upload and set the upload state.
 */
package com.jalrevan.wellbeing.newfunction.oss.client;

import com.jalrevan.wellbeing.newfunction.bean.UploadFileBean;

import java.util.List;

public interface UploadController {
    void addFiles(List<UploadFileBean> data);

    void addFile(UploadFileBean bean);

    /**
     * 设置上传状态
     */
    void setState(int state);
}
