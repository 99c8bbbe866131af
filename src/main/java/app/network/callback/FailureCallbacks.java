/*
 * Holds the fallback that ThrowableCallback's deprecated hook calls; it only prints a notice to
 * standard output.
 */
package app.network.callback;

public final class FailureCallbacks {

    @Deprecated
    public static void reportDeprecatedFailure(ThrowableCallback failureCallback) {
        System.out.println("IFailure2 onFailure method never call back , you can used onFailure(Throwable t)");

    }

}
