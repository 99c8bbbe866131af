/*
 * Builds a new DownloadNotifier for the given type and never returns null.
 */
package download.notify

internal object NotifierFactory {
    fun create(type: Int): DownloadObserver? {
        return DownloadNotifier(type)
    }
}
