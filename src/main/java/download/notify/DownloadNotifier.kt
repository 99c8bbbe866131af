/*
 * Turns dispatcher callbacks into messages on a dedicated HandlerThread. On that thread, it checks
 * that each file belongs to this notifier's type and posts a DownloadStatusEvent on the
 * LiveEventBus "download_status" channel. Completion goes through the type's controller: status 6
 * is posted first, the controller merges, and its callback posts 8, or -1 with code 1006. Most
 * handlers end by queueing message 100, which asks DownloadCenter to broadcast an update once no
 * downloads remain.
 */
package download.notify

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.lib.common.util.SafeHandler
import app.download.model.DownloadCallback
import app.download.model.DownloadFile
import app.download.model.DownloadListener2
import com.obdera.accmobile.pad.course.entity.Video
import com.jeremyliao.liveeventbus.LiveEventBus

class DownloadNotifier @JvmOverloads constructor(val type: Int) : DownloadObserver {
    private var controller: DownloadListener2? = ControllerFactory.create(type)

    private val typeKey: String = type.toString()

    /**
     * Each instance starts its own thread; DownloadDispatcher caches instances per type, so it
     * creates at most one thread per type.
     */
    private val handlerThread: HandlerThread = HandlerThread("video_notify_thread").also {
        it.start()
    }

    /**
     * Returning false lets the handler's own handleMessage also run after this callback.
     */
    private val handler: SafeHandler = SafeHandler(handlerThread.looper, Handler.Callback { msg ->
        handleMessage(msg)
        false
    })

    override fun onEdit(baseFile: DownloadFile?) {
        postMessage(baseFile, 5)
    }

    override fun onFinish(baseFile: DownloadFile?) {
        postMessage(baseFile, 8)
    }

    override fun onStop(baseFile: DownloadFile?) {
        postMessage(baseFile, 4)
    }

    /**
     * The error code travels in arg1; the other events send 0 there.
     */
    override fun onError(baseFile: DownloadFile?, code: Int) {
        sendMessage(baseFile, -1, code)
    }

    // message codes: -1 error, 0 end, 4 stop, 5 edit, 8 complete, 100 refresh
    private fun handleMessage(message: Message) {
        // A message without a file is ignored for every code except 100, which never carries one.
        when (message.what) {
            -1 -> handleError(message.obj ?: return, message.arg1)
            0 -> handleDownloadEnd(message.obj ?: return)
            4 -> handleStop(message.obj ?: return)
            5 -> handleEdit(message.obj ?: return)
            8 -> handleDownloadComplete(message.obj ?: return)
            100 -> notifyIfEmpty()
        }
    }

    fun notifyIfEmpty() {
        DownloadCenter.instance.notifyIfEmpty()
    }

    private fun handleDownloadEnd(any: Any) {
        if (!isValidFile(any)) return
        LiveEventBus.get<Any>("download_status").post(DownloadStatusEvent(any as DownloadFile, 0))
        postMessage(null, 100)
    }

    /**
     * With a null controller, nothing after status 6 is posted and the file stays in
     * DownloadCenter's map.
     */
    private fun handleDownloadComplete(any: Any) {
        if (!isValidFile(any)) return
        val baseFile = any as DownloadFile
        LiveEventBus.get<Any>("download_status").post(DownloadStatusEvent(baseFile, 6))
        controller?.merge(baseFile, object : DownloadCallback {
            override fun onComplete() {
                controller?.onStart(baseFile)
                LiveEventBus.get<Any>("download_status").post(DownloadStatusEvent(baseFile, 8))
                // Only Video files also get the video_download_complete event, which carries the
                // file itself.
                if (baseFile is Video) {
                    LiveEventBus.get<Any>("video_download_complete").post(baseFile)
                }
                DownloadCenter.instance.removeFromMap(baseFile)
                postMessage(null, 100)
            }

            override fun onError(status: String?, retry: String?) {
                LiveEventBus.get<Any>("download_status").post(DownloadStatusEvent(baseFile, -1, 1006, status, retry))
                DownloadCenter.instance.removeFromMap(baseFile)
                postMessage(null, 100)
            }

        })
    }

    private fun handleError(any: Any, code: Int) {
        if (!isValidFile(any)) return
        LiveEventBus.get<Any>("download_status").post(DownloadStatusEvent(any as DownloadFile, -1, code))
        postMessage(null, 100)
    }

    private fun handleStop(any: Any) {
        if (!isValidFile(any)) return
        LiveEventBus.get<Any>("download_status").post(DownloadStatusEvent(any as DownloadFile, 4))
        postMessage(null, 100)
    }

    /**
     * Tells the controller to stop and posts status 5, but queues no refresh.
     */
    private fun handleEdit(any: Any) {
        if (!isValidFile(any)) return
        val baseFile = any as DownloadFile
        controller?.onStop(baseFile)
        LiveEventBus.get<Any>("download_status").post(DownloadStatusEvent(baseFile, 5))
    }

    /**
     * A file is handled only if it has an index and resolves to this notifier's type, so a
     * notifier never acts on another type's files.
     */
    private fun isValidFile(any: Any?): Boolean {
        if (any == null) return false
        if (any !is DownloadFile) return false
        val downloadFile = any as DownloadFile?
        return downloadFile!!.downloadIndex != null && type == DownloadTypeResolver.resolveType(any)
    }

    fun getController(): DownloadListener2? {
        return controller
    }

    private fun postMessage(baseFile: DownloadFile?, what: Int) {
        sendMessage(baseFile, what, 0)
    }

    private fun sendMessage(baseFile: DownloadFile?, what: Int, arg: Int) {
        val message = handler.obtainMessage()
        message.what = what
        message.obj = baseFile
        message.arg1 = arg
        handler.sendMessage(message)
    }
}
