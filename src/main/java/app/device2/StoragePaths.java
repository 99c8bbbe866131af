/*
 * Finds the mounted storage volumes, sorts their root paths into internal and removable queues,
 * and picks a primary path from them. The shared instance is created lazily under the class lock,
 * and its constructor runs scanVolumes. That method reads the volume list through reflection on
 * StorageManager and StorageVolume, and adds the primary external storage directory when any
 * reflective step fails. choosePrimaryPath runs at the end of every scan, so primaryPath is set
 * even when no volume was found.
 */
package app.device2;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentLinkedQueue;

public class StoragePaths {
    public String primaryPath;
    /**
     * Concurrent queues let readers peek while another thread rescans; peek returns the volume
     * that was listed first.
     */
    public ConcurrentLinkedQueue<String> internalPaths;
    public ConcurrentLinkedQueue<String> removablePaths;

    public StoragePaths(Context context) {
        primaryPath = null;
        internalPaths = new ConcurrentLinkedQueue<>();
        removablePaths = new ConcurrentLinkedQueue<>();
        scanVolumes(context);
    }

    public static StoragePaths instance = null;

    public static StoragePaths getInstance(Context context) {
        synchronized (StoragePaths.class) {
            if (instance == null)
                instance = new StoragePaths(context);
            return instance;
        }
    }

    public final void scanVolumes(Context context) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (null != sm) {
            try {
                Class storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
                Method getVolumeList = sm.getClass().getMethod("getVolumeList");
                Method getVolumeState = sm.getClass().getMethod("getVolumeState", String.class);
                Method rem = storageVolumeClazz.getMethod("isRemovable");
                Method getPath = storageVolumeClazz.getMethod("getPath");

                Object[] result = (Object[]) getVolumeList.invoke(sm);
                // The queues are cleared only when the system returns at least one volume; a null
                // or empty list leaves them unchanged.
                if (result != null && result.length > 0) {
                    int length = result.length;
                    internalPaths.clear();
                    removablePaths.clear();
                    for (int i = 0; i < length; i++) {
                        Object volume = result[i];
                        String path = (String) getPath.invoke(volume);
                        boolean removable = (Boolean) rem.invoke(volume);
                        // Volumes with an empty path or a null or unmounted state are skipped;
                        // each remaining path goes into exactly one queue, chosen by isRemovable.
                        if (!TextUtils.isEmpty(path)) {
                            String volumeState = (String) getVolumeState.invoke(sm, path);
                            if (volumeState == null) {
                                continue;
                            }
                            boolean isMounted = volumeState.equals(Environment.MEDIA_MOUNTED);
                            if (!isMounted) {
                                continue;
                            } else {
                                if (removable) {
                                    removablePaths.add(path);
                                } else {
                                    internalPaths.add(path);
                                }
                            }
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                // A reflective failure keeps whatever was already queued and appends the default
                // path, so that path can end up behind entries from earlier volumes.
                addDefaultPath();
            } catch (NoSuchMethodException e) {
                addDefaultPath();
            } catch (IllegalArgumentException e) {
                addDefaultPath();
            } catch (IllegalAccessException e) {
                addDefaultPath();
            } catch (InvocationTargetException e) {
                addDefaultPath();
            }
        } else {
            addDefaultPath();
        }
        choosePrimaryPath();
    }

    public String getInternalPath() {
        // Returns the first internal path, or null when none was queued.
        return internalPaths.peek();
    }

    public String getRemovablePath() {
        return removablePaths.peek();
    }

    public final void addDefaultPath() {
        String path = Environment.getExternalStorageDirectory().getPath();
        internalPaths.add(path);

    }

    /**
     * Preference order is first internal, then first removable, then the external storage
     * directory; with no internal path and one SD card queued, the SD card path becomes primary.
     */
    public final void choosePrimaryPath() {
        if (!internalPaths.isEmpty()) {
            primaryPath = internalPaths.peek();
        } else if (!removablePaths.isEmpty()) {
            primaryPath = removablePaths.peek();
        } else {
            primaryPath = Environment.getExternalStorageDirectory().getPath();
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        synchronized (StoragePaths.class) {
            internalPaths.clear();
            removablePaths.clear();
            instance = null;
        }

    }
}
