/*
 * Reports progress as a current value against a maximum, both ints.
 */
package app.callback;

/**
 * 进度回调：当前/总大小
 */
public interface ProgressCallback {

    void onProgress(int progress, int max);
}
