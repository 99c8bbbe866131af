/*
 * Posted items reach one background HandlerThread as messages, are keyed by the subclass keyOf and
 * land in activeCache. A swap task then hands the filled map to flushCache, and a delayed task
 * calls uploadItems. Every message and posted Runnable of this class runs on that one looper, so
 * this code touches the caches only from that thread. While uploading is false, the pendingSaves
 * and pendingUploads counters keep at most one swap task and one upload task queued.
 */
package history.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import app.user.PreferenceStore;
import app.res.ids2.history.SyncHistoryRequest.SyncCallback;
import app.core.framework.util.TaskHandler;
import h.f.b0.f.log.Logger;
import com.obdera.accmobile.pad.course.entity.LastPosition;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Items collect in activeCache on one worker thread. swapCache turns that map into staleCache,
 * flushCache persists it, and then it is cleared.
 */
public abstract class TrackerBase implements Tracker {
    /**
     * 工作线程名称
     */
    public final String trackerName = "tracker_thread";

    /**
     * 工作线程
     */
    public HandlerThread workThread;

    /**
     * 消息队列，管理保存和上传的任务
     */
    public TaskHandler handler;

    /**
     * 即时缓存A
     */
    public HashMap<Object, Object> cacheA;

    /**
     * 即时缓存B
     */
    public HashMap<Object, Object> cacheB;

    /**
     * 当前使用中的缓存是A，还是B
     */
    public HashMap<Object, Object> activeCache;
    /**
     * 刚刚切出来，但是还没完全保存下去的
     */
    public HashMap<Object, Object> staleCache;
    public SwapRunnable dbSaveTask;
    public SaveRunnable uploadTask;

    public long lastSwapTime = 0L;
    public long lastUploadTime = 0L;

    /**
     * These count queued swap and upload tasks; each is raised when a task is posted and lowered
     * when that task runs.
     */
    public AtomicInteger pendingSaves = new AtomicInteger(0);
    public AtomicInteger pendingUploads = new AtomicInteger(0);
    public boolean uploading = false;

    public TrackerBase() {
        initCaches();
        initThread();
    }

    public final void dispatchMessage(Message msg) {
        // post sends code 100; code 101 requests a save, and code 102 requests an upload with an
        // optional SyncCallback in obj.
        switch (msg.what) {
            case 100:
                saveItem(msg.arg1, msg.obj);
                break;
            case 101:
                scheduleSave();
                break;
            case 102:
                upload(msg.obj);
                break;
        }
    }

    public final void initCaches() {
        cacheA = new HashMap<>();
        cacheB = new HashMap<>();
        activeCache = cacheA;
        dbSaveTask = new SwapRunnable();
        uploadTask = new SaveRunnable();
    }

    /**
     * 创建一个工作线程
     */
    public final void initThread() {
        workThread = new HandlerThread(trackerName, Process.THREAD_PRIORITY_BACKGROUND);
        workThread.start();

        handler = new TaskHandler(workThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                dispatchMessage(msg);
                // Returning false lets the handler's own handleMessage see the message too.
                return false;
            }
        });
    }

    /**
     * 是否能够把当前缓存数据存储到数据库
     */

    public boolean canSave() {
        // With uploading false, a new swap is allowed only when none is pending; items that arrive
        // meanwhile wait in activeCache for that swap.
        return uploading || pendingSaves.get() == 0;
    }

    public boolean canUpload() {
        return uploading || pendingUploads.get() == 0;
    }

    /**
     * 缓存一个正在播放的项目
     *
     * @param item 正在播放的项目
     */
    public void post(Object item) {
        if (item == null) {
            return;
        }
        Message message = handler.obtain();
        message.what = 100;
        message.obj = item;
        handler.sendMessage(message);
    }

    public final void saveItem(int what, Object item) {
        Object key = keyOf(item);
        if (key == null) {
            return;
        }
        // A repeated key overwrites the earlier item, so only the newest position per key is kept.
        activeCache.put(key, item);
        scheduleSave();
        // When an upload frequency is stored, a LastPosition without uploadNow is only saved;
        // every other item also schedules an upload.
        if (PreferenceStore.getInstance().hasUploadFrequency() && item instanceof LastPosition){
            if (!((LastPosition) item).isUploadNow()) {
                uploading = false;
                return;
            }
        }
        scheduleUpload(null);
        uploading = false;
    }

    public void swapCache() {
        lastSwapTime = System.currentTimeMillis();
        if (activeCache == cacheA) {
            staleCache = cacheA;
            activeCache = cacheB;
        } else {
            staleCache = cacheB;
            activeCache = cacheA;
        }
        // flushCache reads staleCache while new items go into the other map; clearing it
        // afterwards empties it for its next turn as activeCache.
        flushCache();
        staleCache.clear();
        // The counter is lowered only after the flush, so canSave stays false while the flush
        // runs.
        pendingSaves.decrementAndGet();
        lastSwapTime = System.currentTimeMillis();
    }

    public final void scheduleSave() {
        if (canSave()) {
            pendingSaves.incrementAndGet();
            long delay = 0L;
            if (!uploading) {
                // Both bounds are 0, so the subtracted term is 0 and the swap runs as soon as the
                // looper reaches it.
                delay -= Math.max(0L, Math.min(0L, System.currentTimeMillis() - lastSwapTime));
            }
            handler.postDelayed(dbSaveTask, delay);
        } else {
            Logger.error("history", "startSaveDB 不需要入库");
        }

    }

    public final void scheduleUpload(Object data) {
        if (canUpload()) {
            pendingUploads.incrementAndGet();
            // 上传间隔为30秒，立即上传时不延迟
            long delay = 0L;
            if (!uploading) {
                // This waits out the rest of 30 s since the last upload: 12000 ms elapsed gives
                // 18000. While lastUploadTime is still 0, the elapsed time clamps to 30000 and the
                // delay is 0.
                delay = 30000L - Math.max(0L, Math.min(30000L, System.currentTimeMillis() - lastUploadTime));
            }
            SyncCallback callback = null;
            try {
                if (data != null && data instanceof SyncCallback) {
                    callback = (SyncCallback) data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // uploadTask is one shared instance, so this replaces the callback of any earlier
            // schedule.
            uploadTask.setCallback(callback);
            handler.postDelayed(uploadTask, delay);
        }
        uploading = false;
    }

    public final void onUploaded(final SyncCallback callback) {
        // The counter and timestamp are updated only after uploadItems returns.
        uploadItems(callback);
        pendingUploads.decrementAndGet();
        lastUploadTime = System.currentTimeMillis();
    }

    public void upload(Object data) {
        // The save is posted first, so at equal delay the swap runs before the upload task reads
        // the database.
        scheduleSave();
        scheduleUpload(data);
        uploading = false;
    }

    public final class SwapRunnable implements Runnable {

        @Override
        public void run() {
            swapCache();
        }
    }

    public final class SaveRunnable implements Runnable {
        public SyncCallback callback;

        public void setCallback(SyncCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            onUploaded(callback);
        }
    }
}
