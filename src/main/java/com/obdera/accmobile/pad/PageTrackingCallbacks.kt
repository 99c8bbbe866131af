/*
 * Tags the stored request parameters with the most recently created activity. Each
 * onActivityCreated writes that activity's class name under AppPage and rebuilds the AppContext
 * config. If no map is stored under COMMON_PARAMS, nothing changes. The other callbacks do
 * nothing.
 */
package com.obdera.accmobile.pad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config2.AppContext

class PageTrackingCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val name = activity.javaClass.name
        val params = AppContext.get("COMMON_PARAMS") as MutableMap<String, String>?
        if (params != null) {
            params["AppPage"] = name

            AppContext.getConfig().setCommonParams(params).build()
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
