/*
 * Disposes an RxJava Disposable only when it is non-null and not yet disposed, so null or repeated
 * calls do nothing.
 */
package app.live.pad;

import io.reactivex.disposables.Disposable;

public class DisposableUtils {
    public static void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
