/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls.
 */
package com.bokecc.common.application;

import android.content.Context;

public class ApplicationData {
    private static final ApplicationData INSTANCE = new ApplicationData();
    private Context context;
    private boolean debug;

    public static ApplicationData getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug, boolean unused) {
        this.context = context == null ? null : context.getApplicationContext();
        this.debug = debug;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }
}
