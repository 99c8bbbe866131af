/*
 * Appends log text to a per-process file under Logger's log directory and archives the file by
 * renaming it once it passes 1 MiB. Each doWrite opens the file in append mode, writes a
 * device-report header into an empty file, writes the text and closes the file, then rotates if it
 * has grown too large. Rotation renames the file with a timestamp, then either prunes the
 * subdirectory by age and total size or hands off to Logger's rotation policy. A listener on
 * NetworkMonitor also lets that policy rotate whenever a known network type is reported.
 */
package app.logging;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import h.f.b0.f.log.Logger;
import app.device2.DeviceReport;
import app.device2.HashUtils;
import app.device2.NetworkMonitor;
import app.device2.StorageUtils;
import app.identity.AppIdentity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {

    public interface RotationPolicy {
        boolean shouldRotate();

        void performRotation();
    }

    public FileWriter writer = null;

    public final int maxRetries = 15;

    public NetworkMonitor.NetworkListener networkListener;

    /**
     * Total-size limit for pruneDirectory, compared with >= against the summed size of the files
     * that pass the age check.
     */
    public long maxTotalBytes = 3142656L;
    /**
     * 12 * 60 * 60 * 1000 = 43200000 (12 hours); pruneDirectory subtracts this as-is from a
     * millisecond timestamp to get the deletion cutoff.
     */
    public long maxAgeMillis = 12 * 60 * 60 * 1000L;

    public ExecutorService executor;

    public String subDirectory = "";

    public Context appContext;

    public File logFile;

    public String packageName;

    /**
     * Deletes every file older than maxAgeMillis, then deletes at most one more file, the oldest
     * survivor, if the survivors still total at least maxTotalBytes; subdirectories are left
     * alone.
     */
    public final void pruneDirectory(String subDir) {
        if (TextUtils.isEmpty(subDir)) {
            return;
        }

        File dir = new File(Logger.getLogDirectory() + subDir + File.separator);
        if (!dir.isDirectory()) {
            return;
        }

        File[] files = dir.listFiles();

        long totalBytes = 0;
        File oldestFile = null;

        long curSecsTime = System.currentTimeMillis() / 1000;
        // The current time is truncated to whole seconds; a file counts as stale when its
        // timestamp is at or before the cutoff.
        long curTime = curSecsTime * 1000;
        long timeAgo = (curTime - maxAgeMillis);

        int countFiles = files.length;
        for (int i = countFiles - 1; i >= 0; i--) {
            File f = files[i];
            if (f == null || !f.isFile())
                continue;

            long lastModifiedAt = f.lastModified();
            if (lastModifiedAt <= timeAgo) {
                f.delete();
                continue;
            }

            totalBytes += f.length();
            if (oldestFile == null || oldestFile.lastModified() > f.lastModified())
                oldestFile = f;
        }

        /*
         * when the remaining files reach the size limit, delete the oldest one
         */
        if (totalBytes >= maxTotalBytes && oldestFile != null)
            oldestFile.delete();
    }

    public LogFileWriter(Context context) {
        networkListener = new NetworkMonitor.NetworkListener() {

            @Override
            public void onNetworkChanged(int type) {
                // TYPE_UNKNOWN arrives when there is no active network or the legacy type is
                // unrecognised, so it never triggers rotation.
                if (type == NetworkMonitor.TYPE_UNKNOWN) {
                    return;
                }
                if (Logger.getRotationPolicy() == null) {
                    return;
                }
                if (!Logger.getRotationPolicy().shouldRotate()) {
                    return;
                }
                Logger.getRotationPolicy().performRotation();
            }

            @Override
            public void onNetworkLost() {
            }
        };
        appContext = context.getApplicationContext();
        // A single worker thread keeps writes queued from the main thread in submission order.
        executor = Executors.newSingleThreadExecutor();
        NetworkMonitor.getInstance(appContext).addListener(networkListener);
        packageName = context.getApplicationContext().getPackageName();
    }

    public LogFileWriter(Context context, String sub) {
        this(context);
        subDirectory = sub;
    }

    public void write(final String logRaw) {
        // Writes from the main thread are queued so file I/O stays off it; any other thread writes
        // directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    doWrite(logRaw);
                }
            });
            return;
        }
        doWrite(logRaw);
    }

    public void writeAndArchive(final String logRaw) {
        doWrite(logRaw);

        // Archiving here applies only to the top-level log; a subdirectory writer keeps appending
        // until doWrite's size check rotates it.
        boolean inProcessDirectory = !TextUtils.isEmpty(subDirectory);
        if (inProcessDirectory)
            return;
        archiveLogFile();
    }

    public final void closeWriter() {
        if (writer == null)
            return;
        try {
            writer.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            writer = null;
        }
    }

    public final void rotate(boolean async) {
        // Nothing further happens when there is no non-empty file or the rename fails.
        if (archiveLogFile()) {
            boolean inProcessDirectory = !TextUtils.isEmpty(subDirectory);
            if (inProcessDirectory) {
                pruneDirectory(subDirectory);
                return;
            }
            if (Logger.isRotationEnabled()) {
                if (Logger.getRotationPolicy() != null) {
                    Logger.getRotationPolicy().performRotation();
                }
            }
        }
    }

    public final String formatTimestamp() {
        Date date = new Date();
        return new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(date);
    }

    public void openWriter() {
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Needs strictly more than 1024 decimal megabytes free on primary external storage;
        // otherwise no writer is opened.
        boolean enough = StorageUtils.isSpaceAvailable(storage, 1024);
        if (!enough) {
            return;
        }
        try {
            // The hashed process name prefixes the file name, so each process of the app writes to
            // its own file.
            final String pid = HashUtils.hash(DeviceReport.getProcessName(appContext, android.os.Process.myPid()));
            logFile = new File(
                    Logger.getLogDirectory() +
                            (TextUtils.isEmpty(subDirectory) ? "" : subDirectory + File.separator) +
                            (TextUtils.isEmpty(pid) ? "" : pid + "_") +
                            AppIdentity.getInstance().getFileName());
            File dir = logFile.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // 1 * 1024 * 1024 = 1048576 bytes; at or above that, the file is archived and, once the
            // path is below that size again, the call repeats to open a fresh one.
            boolean canWrite = logFile.length() < 1 * 1024 * 1024;
            if (canWrite) {
                String path = logFile.getAbsolutePath();
                writer = new FileWriter(path, true);
            } else {
                rotate(true);
                // After a successful rename the old path no longer exists, so length() reads 0 and
                // the recursive call creates a new empty file.
                if (logFile.length() < 1 * 1024 * 1024) {
                    openWriter();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean archiveLogFile() {
        String sub = TextUtils.isEmpty(subDirectory) ? "" : subDirectory + File.separator;
        // The archive name is the base file name plus "_" and the formatTimestamp text, without
        // the process-hash prefix that openWriter uses.
        String fname = Logger.getLogDirectory() + sub + AppIdentity.getInstance().getFileName() + "_" + formatTimestamp();
        File file = logFile;
        // Returns false when no file has been opened yet, the file is empty, or renameTo fails.
        boolean success = file != null && file.length() > 0 && logFile.renameTo(new File(fname));
        return success;
    }

    public void release() {
        closeWriter();
        if (executor != null) {
            // shutdown refuses new tasks but lets writes already queued finish.
            executor.shutdown();
        }
        NetworkMonitor.getInstance(appContext).removeListener(networkListener);
        // This unregisters the shared monitor for every listener, not only this one, and the next
        // getInstance call builds a new monitor.
        NetworkMonitor.getInstance(appContext).unregister();
    }

    public final void writeHeader() throws IOException {
        String builtRef = DeviceReport.buildDeviceReport(appContext);
        if (TextUtils.isEmpty(builtRef))
            return;
        if (null != writer)
            writer.write(builtRef + "\n\n");
    }

    public final synchronized void doWrite(final String logRaw) {
        try {
            openWriter();

            File logFile = this.logFile;
            // An empty file gets the device report first, so every new or freshly rotated file
            // starts with it.
            if (logFile != null && logFile.length() == 0) {
                writeHeader();
            }

            // When openWriter returned without opening a writer, this call throws and the catch
            // below drops the text.
            writer.write(logRaw);
            writer.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The writer is closed after every write, so no file handle stays open between calls
            // and rotation can rename the file.
            closeWriter();

            File file = logFile;
            if (file != null) {
                if (file.length() > 1 * 1024 * 1024) {
                    rotate(true);
                }
            }
        }
    }

}
