package app.live.pad;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DelayedTimer {

    public i.b.u.a ticker;
    public Disposable disposable;

    public DelayedTimer() {
        ticker = i.b.h_2.s(1000L, TimeUnit.MILLISECONDS)
                .H(i.b.x.a.c()).y();
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The delay must be at least 1000 ms. 1000 ms is subtracted before it is passed on, so
     * start(5, SECONDS) passes 4000 ms.
     */
    public i.b.h_2 start(long time, TimeUnit unit) {
        long delay = unit.toMillis(time);

        if (delay < 1000) {
            throw new IllegalArgumentException("定时器支持最短间隔100毫秒");
        }

        // The subscription is captured only when none is live, and cancel disposes that one.
        if (disposable == null || disposable.isDisposed()) {
            ticker.O(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable d) throws Exception {
                    disposable = d;
                }
            });
        }

        return ticker.I((delay - 1000L), TimeUnit.MILLISECONDS)
                .v(i.b.x.a.b());
    }
}
