package app.playererror;

/**
 * 播放错误处理策略接口
 */
public interface PlayerErrorStrategy {

    /**
     * 根据播放错误信息构建统一的错误回调对象
     *
     * @param url 当前播放地址
     * @param currentSourceType 当前播放源类型
     * @param what 错误码
     * @param extra 扩展错误码
     * @return 构建好的异常对象
     */
    Exception buildError(String url, int currentSourceType, int what, int extra);
}
