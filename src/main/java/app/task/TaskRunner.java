/*
 * Runs a batch of tasks in the background, then calls this object's run() on the main thread. The
 * tasks of one execute call run in order on a single pool thread, and after the batch the pool is
 * shut down.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务执行器：execute的任务在后台线程上依次执行，全部完成后run()在主线程回调
 */
public abstract class TaskRunner implements Runnable {
    public ExecutorService executor;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param threadCount 执行任务的线程数
     */
    public TaskRunner(int threadCount) {
        // A thread count of zero or less is raised to 1.
        int count = Math.max(1, threadCount);
        ThreadPoolExecutor pool = new ThreadPoolExecutor(count, count, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    /**
     * 在后台执行任务，结束后在主线程调用run()
     */
    public void execute(final Task... tasks) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (tasks != null) {
                    // An Exception from one task is printed and the following tasks still run; an
                    // Error leaves the loop and run() is not posted.
                    for (Task task : tasks) {
                        try {
                            task.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                handler.post(TaskRunner.this);
                // After the first batch finishes the executor is shut down, so a later execute
                // call is rejected by it.
                executor.shutdown();
            }
        });
    }
}
