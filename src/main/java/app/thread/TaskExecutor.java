/*
 * Lazily created singleton whose single-thread executor runs submitted tasks one at a time, in the
 * order they are submitted.
 */
package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 整个APP生命周期中只使用一个线程
 */
public class TaskExecutor {

    public static volatile TaskExecutor instance;
    public static ExecutorService executor;

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    // executor is assigned before the volatile write to instance, so any thread
                    // that sees a non-null instance also sees the executor.
                    executor = Executors.newSingleThreadExecutor();
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
