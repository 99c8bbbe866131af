package app.network.request;

import i.b.q.b_2;

public interface ApiRequestListener {

    /**
     * Receives the b_2 object, named disposable, for a request.
     */
    void onRequest(b_2 disposable);
}
