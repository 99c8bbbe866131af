/*
 * Provider contract with an Activity check, an enabled flag, and a start call with no arguments.
 */
package com.obdera.router.ixvelix;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.obdera.kt.router.template.IDLProvider;

public interface IMakeUtilProvider extends IDLProvider {
    boolean canMakeIn(@NonNull Activity activity);

    boolean isMakeEnabled();

    void startMake();
}
