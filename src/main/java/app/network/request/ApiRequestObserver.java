/*
 * Marker type: adds nothing to ApiRequestListener's single onRequest(Disposable) method.
 */
package app.network.request;

public interface ApiRequestObserver extends ApiRequestListener {
}
