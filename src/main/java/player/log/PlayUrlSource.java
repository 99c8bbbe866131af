/*
 * Supplies play URLs as an RxJava Observable stream.
 */
package player.log;

import io.reactivex.Observable;

public interface PlayUrlSource{

    Observable<String> observePlayUrl(); // 观察
}
