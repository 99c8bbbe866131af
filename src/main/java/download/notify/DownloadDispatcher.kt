/*
 * Routes each download event to a notifier chosen by the file's type, as resolved by
 * DownloadTypeResolver.
 */
package download.notify

import android.util.SparseArray
import app.download.model.DownloadFile

internal class DownloadDispatcher {

    private val notifiers = SparseArray<DownloadObserver>()

    /**
     * Notifiers are created lazily and cached per type, so every event for one type reuses the
     * same notifier and its thread. A factory result of null caches nothing and drops the event.
     */
    fun getNotifier(baseFile: DownloadFile?): DownloadObserver? {
        val type = DownloadTypeResolver.resolveType(baseFile)
        var notifier: DownloadObserver? = notifiers.get(type)
        if (notifiers.get(type) == null) {
            notifier = NotifierFactory.create(type)
            if (notifier != null) {
                notifiers.put(type, notifier)
            }
        }
        return notifier
    }

    fun dispatchFinish(baseFile: DownloadFile) {
        val notifier = getNotifier(baseFile)
        notifier?.onFinish(baseFile)
    }

    fun dispatchError(baseFile: DownloadFile, code: Int) {
        val notifier = getNotifier(baseFile)
        notifier?.onError(baseFile, code)
    }

    fun dispatchStop(baseFile: DownloadFile) {
        val notifier = getNotifier(baseFile)
        notifier?.onStop(baseFile)
    }

    fun dispatchEdit(baseFile: DownloadFile) {
        val notifier = getNotifier(baseFile)
        notifier?.onEdit(baseFile)
    }
}
