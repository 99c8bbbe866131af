package app.upload;

/**
 * Method: 上传结果回调
 */
public abstract class UploadCallback {
    /**
     * 返回result
     * 返回成功表示已从上传缓存中删除数据
     */
    public abstract void onResponse(String json);
}
