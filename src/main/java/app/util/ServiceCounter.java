/*
 * Per-name counters shared across threads in a singleton, keyed by service class name. A null or
 * empty name is ignored and reads as 0.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 统计服务的启动数量类
 */
public class ServiceCounter {

    public volatile static ServiceCounter INSTANCE;

    //key serviceName, value 启动数量
    public ConcurrentHashMap<String, AtomicInteger> counts;
    /**
     * Read by getCount on API 24+ for names without an entry; this class never changes it.
     */
    public AtomicInteger defaultCounter;

    {
        counts = new ConcurrentHashMap<>();
        defaultCounter = new AtomicInteger();
    }

    public static ServiceCounter getInstance() {
        if (INSTANCE == null) {
            synchronized (ServiceCounter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ServiceCounter();
                }
            }
        }
        return INSTANCE;
    }

    public int getCount(String serviceName) {
        //服务名为空，默认返回0
        if (TextUtils.isEmpty(serviceName)) {
            return 0;
        }
        //当前的服务启动数量
        int count = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getOrDefault needs API 24; the older branch yields 0 for a missing name through a
            // null check.
            AtomicInteger cap = counts.getOrDefault(serviceName, defaultCounter);
            count = cap.get();
        } else {
            AtomicInteger cnt = counts.get(serviceName);
            if (cnt != null) {
                count = cnt.get();
            }
        }
        return count;
    }


    //返回serviceName的启动数量加1
    public int increment(String serviceName) {
        //服务名为空，默认返回0
        if (TextUtils.isEmpty(serviceName)) {
            return 0;
        }
        //服务的启动数量+1
        AtomicInteger cnt = counts.get(serviceName);
        // If two threads both see no entry, putIfAbsent lets one counter win and the other thread
        // adopts it, so no increment is lost.
        if (cnt == null) {
            cnt = new AtomicInteger();
            AtomicInteger prev = counts.putIfAbsent(serviceName, cnt);
            if (prev != null) {
                cnt = prev;
            }
        }
        return cnt.incrementAndGet();
    }

    public int decrement(String serviceName) {
        //服务名为空，默认返回0
        if (TextUtils.isEmpty(serviceName)) {
            return 0;
        }
        //服务的启动数量-1
        AtomicInteger cnt = counts.get(serviceName);
        // No lower bound: more decrements than increments go negative; a missing name returns 0
        // and creates no entry.
        if (cnt != null) {
            return cnt.decrementAndGet();
        }
        return 0;
    }

    public void remove(String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            return;
        }

        // Later increments start over from 1.
        counts.remove(serviceName);
    }
}
