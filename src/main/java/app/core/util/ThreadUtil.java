/*
 * Hands out one lazily created cached thread pool that the whole process shares. Its threads are
 * daemon threads named with a running counter.
 */
package app.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 共用的后台线程池（按需增减的线程，空闲 60 秒回收）。
 */
public class ThreadUtil {

    private static volatile ExecutorService executor;

    private ThreadUtil() {
    }

    public static ExecutorService getExecutor() {
        // Double-checked locking on the volatile field: only the first caller builds the pool, and
        // later callers read it without locking.
        if (executor == null) {
            synchronized (ThreadUtil.class) {
                if (executor == null) {
                    final AtomicInteger count = new AtomicInteger();
                    executor = Executors.newCachedThreadPool(new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            // The counter lives with the single pool instance, so names run
                            // app-worker-1, app-worker-2 and so on for as long as it exists.
                            Thread t = new Thread(r, "app-worker-" + count.incrementAndGet());
                            // Daemon threads do not keep the process alive once all other threads
                            // have finished.
                            t.setDaemon(true);
                            return t;
                        }
                    });
                }
            }
        }
        return executor;
    }
}
