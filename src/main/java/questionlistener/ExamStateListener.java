package questionlistener;

/**
 * 考试状态监听
 */

public interface ExamStateListener {

    /**
     * 开始考试
     */
    void onCountdownStart();

    /**
     * 结束考试
     */
    void onCountdownStop();
}
