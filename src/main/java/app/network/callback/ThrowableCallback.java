/*
 * Single-method failure callback taking a Throwable, usable as a lambda; its inherited deprecated
 * hook just forwards to FailureCallbacks.
 */
package app.network.callback;

@FunctionalInterface
public interface ThrowableCallback extends DeprecatedCallback {

    void onFailure(Throwable throwable);

    @Override
    @Deprecated
    default void onDeprecated() {
        FailureCallbacks.reportDeprecatedFailure(this);
    }

}
