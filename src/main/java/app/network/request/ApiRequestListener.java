package app.network.request;

import io.reactivex.disposables.Disposable;

public interface ApiRequestListener {

    /**
     * Receives the Disposable object, named disposable, for a request.
     */
    void onRequest(Disposable disposable);
}
