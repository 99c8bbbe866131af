package app.base.faq.module.common.media;

/**
 * Both callbacks run on the thread that calls VoiceRecorder.start() or stopRecording().
 */
public interface RecordListener {
    /**
     * 开始录制回调
     * @param success 成功或失败
     */
    void onResult(boolean success);

    /**
     * 停止录制回调
     */
    void onStop();
}
