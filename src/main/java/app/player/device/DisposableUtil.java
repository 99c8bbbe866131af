/*
 * Both helpers share one null and isDisposed check; disposeQuietly only adds a catch around
 * dispose.
 */
package app.player.device;

import io.reactivex.disposables.Disposable;

/**
 * 取消订阅：dispose 与 disposeQuietly 都可传 null 或已取消的订阅；disposeQuietly 另吞掉取消时的异常。
 */
public class DisposableUtil {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void disposeQuietly(Disposable disposable) {
        try {
            dispose(disposable);
        } catch (Exception e) {
            // Only Exception is caught here; an Error thrown by dispose still propagates.
            e.printStackTrace();
        }
    }
}
