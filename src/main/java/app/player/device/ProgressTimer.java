package app.player.device;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The player's timers: the sleep-timer tick, the record upload and subtitle intervals. cancel
 * stops every timer that was started here.
 */
public class ProgressTimer {

    private final CompositeDisposable running = new CompositeDisposable();

    public Observable<Long> interval(long period, TimeUnit unit) {
        return Observable.interval(period, period, unit).doOnSubscribe(running::add);
    }

    public Observable<Long> tick(long period, TimeUnit unit) {
        return interval(period, unit);
    }

    public void cancel() {
        running.clear();
    }
}
