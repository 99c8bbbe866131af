/*
 * Constants for uploading: the app version name, read once at class initialization, a host, the
 * success result code and the upload-parameter request path.
 */
package com.obdera.dluploadfile;

import app.common.util.DeviceUtils;
import app.config2.AppContext;

public class Config {
    public interface NetConfig {
        String VER_NAME = DeviceUtils.getVersionName(AppContext.getContext());
        String HOST = "http://manage.mobile.example";
        int CODE_SUCCESS = 1;

        /**
         * 获取文件上传地址
         */
        String GET_UPLOAD_PARAM = "+/activity/getUploadParamGateway";
    }
}
