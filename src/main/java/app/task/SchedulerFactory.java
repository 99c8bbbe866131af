/*
 * Creates task schedulers backed by ThreadPoolExecutor: one single-thread scheduler on each call,
 * or one pool shared by every caller. Queued tasks can be looked up or withdrawn through the same
 * Runnable object that was submitted.
 */
package app.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 调度器工厂：线程调度器（每个调度器一条线程）与共享的线程池调度器
 */
public class SchedulerFactory {

    /**
     * 调度器：提交任务，查询或移除仍在排队的任务
     */
    public interface Scheduler {
        void submit(Runnable task);

        boolean contains(Runnable task);

        boolean remove(Runnable task);
    }

    public static Scheduler poolScheduler;

    /**
     * 单线程调度器，空闲后线程退出
     */
    public static Scheduler createThreadScheduler() {
        // Returns a new scheduler on every call; tasks on it run one at a time in submit order.
        return new ExecutorScheduler(1);
    }

    /**
     * 共享的线程池调度器
     */
    public static synchronized Scheduler createPoolScheduler() {
        // Synchronized, so concurrent first calls still create a single pool; pool size is at
        // least 4, e.g. 2 cores give 4 threads and 8 cores give 16.
        if (poolScheduler == null) {
            poolScheduler = new ExecutorScheduler(Math.max(4, Runtime.getRuntime().availableProcessors() * 2));
        }
        return poolScheduler;
    }

    public static class ExecutorScheduler implements Scheduler {
        public ThreadPoolExecutor executor;

        public ExecutorScheduler(int threadCount) {
            // Core size equals maximum and the queue is unbounded, so there are never more than
            // threadCount threads and extra tasks wait in the queue; idle threads exit after 30
            // seconds.
            executor = new ThreadPoolExecutor(threadCount, threadCount, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            executor.allowCoreThreadTimeOut(true);
        }

        @Override
        public void submit(Runnable task) {
            executor.execute(task);
        }

        @Override
        public boolean contains(Runnable task) {
            // Only tasks still waiting are seen; a task already running or finished is no longer
            // in the queue, so this returns false for it.
            return executor.getQueue().contains(task);
        }

        @Override
        public boolean remove(Runnable task) {
            return executor.remove(task);
        }
    }
}
