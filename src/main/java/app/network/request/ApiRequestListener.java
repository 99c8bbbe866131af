package app.network.request;

import io.reactivex.disposables.Disposable;

public interface ApiRequestListener {

    /**
     * Receives the b_2 object, named disposable, for a request.
     */
    void onRequest(Disposable disposable);
}
