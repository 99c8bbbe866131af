/*
 * Collects formatted log text in an in-memory StringWriter, counts the pending bytes, and hands
 * the text to a LogFileWriter. addEntry is the crash path: it creates the buffer and writer if
 * needed, writes one level-4 entry tagged "Crash", then flushes with archiving and tears both
 * down, so each crash reaches the file at once. The level methods only append to a buffer that
 * already exists, and pass its text on once more than 100 KiB is pending.
 */
package app.logging;

import android.content.Context;

import h.f.b0.f.log.Logger;
import app.device2.DeviceReport;

import java.io.StringWriter;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CrashBuffer {

    public interface BufferListener {
        void onBufferFull();
    }

    /**
     * 100 * 1024 = 102400 bytes; appendRaw flushes only when the count goes strictly above this.
     */
    public final long maxBufferBytes = 100 * 1024;
    public final String tag = "Crash";

    public StringWriter buffer = null;
    public ReentrantReadWriteLock lock;

    public Context appContext;

    public long pendingBytes = 0;
    public BufferListener listener;
    public LogFileWriter fileWriter;

    public String subDirectory = "";

    public CrashBuffer(Context context) {
        appContext = context.getApplicationContext();
        lock = new ReentrantReadWriteLock();
    }

    public CrashBuffer(Context context, String sub) {
        this(context);
        subDirectory = sub;
    }

    public final void writeEntry(String entry) {
        String formatted = DeviceReport.formatLogMessage(4, tag, entry);
        formatted += "\n\n";
        // Counted as bytes in the platform default charset, not as chars, so multi-byte text
        // reaches the limit sooner.
        pendingBytes += formatted.getBytes().length;
        buffer.write(formatted);
        // Closing after every entry makes the next addEntry call init again, which builds a fresh
        // LogFileWriter.
        close();
    }

    public void close() {
        flush();
        closeBuffer();
    }

    public final synchronized void closeBuffer() {
        if (buffer == null)
            return;
        try {
            buffer.close();
            // release also shuts down the writer's executor and unregisters the shared
            // NetworkMonitor.
            fileWriter.release();
        } catch (Exception er) {
            er.printStackTrace();
        }
        buffer = null;
        fileWriter = null;
    }

    public void logDebug(String tag, String entry) {
        logLevel(1, tag, entry);
    }

    public void logError(String tag, String entry) {
        logLevel(4, tag, entry);
    }

    public long getPendingBytes() {
        return pendingBytes;
    }

    public void logInfo(String tag, String entry) {
        logLevel(2, tag, entry);
    }

    public void addEntry(String entry) {
        if (buffer == null) {
            init();
        }
        writeEntry(entry);
    }

    public synchronized void init() {
        if (buffer == null) {
            buffer = new StringWriter();
        }
        if (fileWriter == null) {
            fileWriter = new LogFileWriter(appContext, subDirectory);
        }
    }

    public final void flushToWriter() {
        if (buffer == null)
            return;
        if (pendingBytes == 0)
            return;

        lock.readLock().lock();
        String content = buffer.getBuffer().toString();
        lock.readLock().unlock();

        fileWriter.write(content);

        lock.writeLock().lock();
        // Deleting only the copied length keeps any text appended after the snapshot for the next
        // flush.
        buffer.getBuffer().delete(0, content.length());
        pendingBytes = 0;
        lock.writeLock().unlock();
    }

    public final void appendRaw(String entry) {
        try {
            // Without a buffer the entry is dropped and the byte count stays the same.
            if (buffer != null) {
                entry += "\n\n";
                pendingBytes += entry.getBytes().length;
                buffer.write(entry);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (pendingBytes > maxBufferBytes) {
                flushToWriter();
            }
        }
        // The listener is told after every append attempt that Logger allows, whether or not a
        // flush happened.
        if (listener != null && Logger.isBufferListenerEnabled()) {
            listener.onBufferFull();
        }
    }

    public void logVerbose(String tag, String entry) {
        logLevel(0, tag, entry);
    }

    public void logWarn(String tag, String entry) {
        logLevel(3, tag, entry);
    }

    // Levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error
    public synchronized void logLevel(int level, String tag, String entry) {
        String formatted = DeviceReport.formatLogMessage(level, tag, entry);
        appendRaw(formatted);
    }

    public synchronized void flush() {
        if (buffer == null)
            return;
        if (pendingBytes == 0)
            return;

        lock.readLock().lock();
        String content = buffer.getBuffer().toString();
        lock.readLock().unlock();

        // Unlike flushToWriter, this writes on the calling thread and also archives the file when
        // no subdirectory is set.
        fileWriter.writeAndArchive(content);

        lock.writeLock().lock();
        buffer.getBuffer().delete(0, content.length());
        pendingBytes = 0;
        lock.writeLock().unlock();
    }

}
