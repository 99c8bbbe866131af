/*
 * Stand-in for the CC live-class SDK (com.bokecc.sdk, not served by any registry): only the members
 * the app calls.
 */
package com.bokecc.sdk.mobile.live.player;

/** The SDK player's error codes. */
public class DWBasePlayer {
    public static final int MEDIA_ERROR_TIMEOUT = -110;
}
