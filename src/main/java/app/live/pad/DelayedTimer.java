/*
 * Shares one one-second tick source among callers and gives each a stream that starts emitting
 * only after its requested delay. The ticks begin on the first start call and keep running for
 * every subscriber until cancel disposes the connection.
 */
package app.live.pad;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DelayedTimer {

    public io.reactivex.observables.ConnectableObservable ticker;
    public Disposable disposable;

    public DelayedTimer() {
        // publish makes the ticker hot: nothing ticks until connect, and all subscribers see the
        // same tick count.
        ticker = io.reactivex.Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.trampoline()).publish();
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public io.reactivex.Observable start(long time, TimeUnit unit) {
        long delay = unit.toMillis(time);

        if (delay < 1000) {
            throw new IllegalArgumentException("定时器支持最短间隔100毫秒");
        }

        // Connects only when there is no live connection, so repeated start calls share one
        // running interval; after cancel, a new connection restarts the count at 0.
        if (disposable == null || disposable.isDisposed()) {
            ticker.connect(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable d) throws Exception {
                    disposable = d;
                }
            });
        }

        // The time-based skip is measured from subscription: start(3, SECONDS) gives a delay of
        // 3000 and skips 2000 ms, so on a fresh connection the first item comes at about 3000 ms.
        return ticker.skip((delay - 1000L), TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
