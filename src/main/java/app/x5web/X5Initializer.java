package app.x5web;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Starts the X5 web core; the callback hears when the core and the views are ready.
 */
public class X5Initializer {

    public static void init(Context context, QbSdk.PreInitCallback callback) {
        QbSdk.initX5Environment(context, callback);
    }
}
