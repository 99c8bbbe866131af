/*
 * Stand-in (not part of the app) for AndroidEventBus (org.simple:androideventbus, which the
 * registry here does not serve): the thread a subscriber runs on.
 */
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread. */
    MAIN,
    /** On the thread that posts. */
    POST,
    /** On a background thread. */
    ASYNC
}
