/*
 * Gives static access to one lazily created DownloadManager, and holds static settings: an enabled
 * flag, download and temporary directory paths, and a service class. Every forwarding method calls
 * getInstance, so the first such call builds the manager from the application context. Later calls
 * reuse that instance. The settings fields are set from outside and read back by plain getters,
 * without going through the manager.
 */
package app.download.manager;

import android.content.Intent;

import app.config2.AppContext;
import app.download.model.DownloadIndex;

import java.util.concurrent.CopyOnWriteArrayList;

import app.download.model.DownloadFile;

public class DownloadHelper {
    public static boolean enabled;
    /**
     * Both directory paths default to an empty string and are returned as stored, with no check
     * that they exist.
     */
    public static String downloadDirectory = "";
    public static String downloadTempDirectory = "";
    public static Class<?> serviceClass;
    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that reads a
     * non-null value also sees a fully constructed manager.
     */
    public static volatile DownloadManager instance;

    public static void removeInactiveObservers() {
        getInstance().removeInactiveObservers();
    }

    public static int decrementPendingCount() {
        return getInstance().decrementPendingCount();
    }

    public static int incrementPendingCount() {
        return getInstance().incrementPendingCount();
    }

    public static boolean isDownloadingEmpty() {
        return getInstance().isDownloadingEmpty();
    }

    public static Class<?> getServiceClass() {
        return serviceClass;
    }

    public static String getDownloadTempDirectory() {
        return downloadTempDirectory;
    }

    public static String getDownloadDirectory() {
        return downloadDirectory;
    }

    public static int getPendingCount() {
        return getInstance().getPendingCount();
    }

    public static int getMaxRetry() {
        return getInstance().getMaxRetry();
    }

    public static HlsDownloadTask findObserver(DownloadIndex item) {
        return getInstance().findObserver(item);
    }

    public static int getWaitingCount() {
        return getInstance().getWaitingCount();
    }

    public static int getMaxRunning() {
        return getInstance().getMaxRunning();
    }

    public static CopyOnWriteArrayList<DownloadFile> getDownloadingTasks() {
        return getInstance().getDownloadingTasks();
    }

    public static Intent getIntent(DownloadIndex index) {
        return getInstance().getIntent(index);
    }

    public static int getMaxWaiting() {
        return getInstance().getMaxWaiting();
    }

    public static DownloadFile findDownloadingTask(DownloadIndex item) {
        return getInstance().findDownloadingTask(item);
    }

    public static int incrementWaitingCount() {
        return getInstance().incrementWaitingCount();
    }

    public static int decrementWaitingCount() {
        return getInstance().decrementWaitingCount();
    }

    public static boolean removeObserver(HlsDownloadTask observer){
        return getInstance().removeObserver(observer);
    }

    public static boolean removeTaskByIndex(DownloadIndex index){
        return getInstance().removeTaskByIndex(index);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static DownloadManager getInstance() {
        // The unlocked check skips the lock once the manager exists; the locked check is repeated
        // because another thread may have built it while this one waited.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (null == instance) {
                    // The requested limits pass through the constructor's clamping unchanged:
                    // running is min(4, 4) = 4, and waiting and retry both end at 1.
                    instance = new DownloadManager.Builder()
                        .setContext(AppContext.getContext())
                        .setMaxWaiting(1)
                        .setMaxRunning(4)
                        .setMaxRetry(1)
                        .build();
                }
            }
        }
        return instance;
    }
}
