package h.f.b0.f.log

import android.content.Context
import android.util.Log
import app.identity.AppIdentity
import app.logging.CrashBuffer
import app.logging.LogFileWriter
import java.io.File

/**
 * 打印 log 日志类
 *
 * Every line goes to logcat while logging is enabled. Once [setIdentity] has been called with an
 * enabled identity, lines are also collected in a [CrashBuffer] and written to the log directory,
 * from where LogUploader sends them; crashes are written there in any case.
 */
object Logger {
    /**
     * error and info add this prefix to the tag, while debug passes the tag unchanged.
     */
    private val TAG_PREFIX = " X6WEB ---> "
    private var enabled = true

    private var identity: AppIdentity? = null
    private var buffer: CrashBuffer? = null
    private var logDirectory: String? = null

    /** Asked by LogFileWriter when the network changes or a file is archived; none by default. */
    @JvmStatic
    var rotationPolicy: LogFileWriter.RotationPolicy? = null

    @JvmStatic
    var isRotationEnabled = false

    @JvmStatic
    var isBufferListenerEnabled = false

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled
    }

    /** Whether request and response bodies should be logged too. */
    @JvmStatic
    fun isLoggable(): Boolean {
        return enabled
    }

    /**
     * Binds the logger to the application: the log directory lies under the app's external files
     * (or its files dir), and the identity names the file and says whether lines are captured.
     */
    @JvmStatic
    fun setIdentity(context: Context, identity: AppIdentity?) {
        val appContext = context.applicationContext ?: context
        this.identity = identity
        val root = appContext.getExternalFilesDir(null) ?: appContext.filesDir
        logDirectory = root.absolutePath + File.separator + "log" + File.separator
        synchronized(this) {
            if (buffer == null) {
                buffer = CrashBuffer(appContext)
                buffer!!.init()
            }
        }
    }

    /** The folder the log files are written to, ending with a separator. */
    @JvmStatic
    fun getLogDirectory(): String {
        return logDirectory ?: ""
    }

    @JvmStatic
    fun getLogDir(): String {
        return getLogDirectory()
    }

    /** The folder whose files LogUploader sends. */
    @JvmStatic
    fun getLogPath(): String {
        return getLogDirectory()
    }

    @JvmStatic
    fun getBuildTag(): String {
        return identity?.buildTag ?: ""
    }

    @JvmStatic
    fun getUserId(): String {
        return identity?.userId ?: ""
    }

    @JvmStatic
    fun getUserName(): String {
        return identity?.userName ?: ""
    }

    /** Writes the collected lines to the log file now and archives it. */
    @JvmStatic
    fun flush() {
        buffer?.flush()
    }

    /** Writes the crash at once, with the lines collected before it. */
    @JvmStatic
    fun logCrash(content: String?) {
        Log.e("Crash", content.toString())
        buffer?.addEntry(content)
    }

    @JvmStatic
    fun debug(tag: String?, text: String?, vararg args: Any?) {
        if (enabled) {
            val message = format(text, args)
            Log.d(tag, message)
            capture(1, tag, message)
        }
    }

    @JvmStatic
    fun error(tag: String?, text: String?) {
        if (enabled) {
            Log.e(TAG_PREFIX + tag, text.toString())
            capture(4, tag, text)
        }
    }

    @JvmStatic
    fun info(tag: String?, text: String?, vararg args: Any?) {
        if (enabled) {
            val message = format(text, args)
            Log.i(TAG_PREFIX + tag, message)
            capture(2, tag, message)
        }
    }

    @JvmStatic
    fun log(tag: String?, text: String?, vararg args: Any?) {
        debug(tag, text, *args)
    }

    @JvmStatic
    fun logFormat(tag: String?, format: String?, vararg args: Any?) {
        debug(tag, format, *args)
    }

    /** Logs the message with the value it is about. */
    @JvmStatic
    fun logValue(tag: String?, text: String?, value: Long) {
        debug(tag, "$text $value")
    }

    @JvmStatic
    fun print(tag: String?, text: String?) {
        debug(tag, text)
    }

    @JvmStatic
    fun u(tag: String?, text: String?) {
        debug(tag, text)
    }

    @JvmStatic
    fun d(tag: String?, text: String?) {
        debug(tag, text)
    }

    @JvmStatic
    fun verbose(tag: String?, text: String?) {
        if (enabled) {
            Log.v(tag, text.toString())
            capture(0, tag, text)
        }
    }

    @JvmStatic
    fun trace(tag: String?, text: String?) {
        verbose(tag, text)
    }

    @JvmStatic
    fun i(tag: String?, text: String?) {
        if (enabled) {
            Log.i(tag, text.toString())
            capture(2, tag, text)
        }
    }

    @JvmStatic
    fun notice(tag: String?, text: String?) {
        i(tag, text)
    }

    @JvmStatic
    fun warn(tag: String?, text: String?) {
        if (enabled) {
            Log.w(tag, text.toString())
            capture(3, tag, text)
        }
    }

    @JvmStatic
    fun w(tag: String?, text: String?) {
        warn(tag, text)
    }

    @JvmStatic
    fun e(tag: String?, text: String?) {
        if (enabled) {
            Log.e(tag, text.toString())
            capture(4, tag, text)
        }
    }

    @JvmStatic
    fun logError(tag: String?, text: String?) {
        e(tag, text)
    }

    private fun format(text: String?, args: Array<out Any?>): String {
        if (args.isEmpty() || text == null) {
            return text.toString()
        }
        return try {
            String.format(text, *args)
        } catch (ex: Exception) {
            text + " " + args.joinToString(" ")
        }
    }

    // Levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error
    private fun capture(level: Int, tag: String?, text: String?) {
        val buffer = buffer ?: return
        if (identity?.isEnabled != true) {
            return
        }
        buffer.logLevel(level, tag, text)
    }
}
