/*
 * Stand-in (not part of the app) for the Umeng analytics SDK's configuration entry
 * (com.umeng.commonsdk.UMConfigure): analytics can't be had here, so it takes what it is given
 * and sends nothing, with the members the app calls.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
    }
}
