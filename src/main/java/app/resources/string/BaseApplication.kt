/*
 * Sets up the application: it publishes itself as a static instance, builds modules from class
 * names, and tracks the last resumed activity. onCreate runs three steps in order: setupApp, then
 * initModules, then registering the activity callbacks. Only class names added through
 * addComponent before initModules runs are ever instantiated, so subclasses register them in
 * setupApp. Each AppModule built this way has the application attached before its init, and it
 * later receives every onTrimMemory level.
 */
package app.resources.string

import android.annotation.SuppressLint
import android.app.Activity
import androidx.annotation.CallSuper
import ui.loading.anim.ActivityLifecycleAdapter

abstract class BaseApplication : app.core.BaseApplication() {
    companion object {

        /**
         * This static field is set in onCreate, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: BaseApplication
            private set

        var currentPage: String? = null
    }

    var currentActivity: Activity? = null
        private set

    /**
     * Holds fully qualified class names, kept in the order they were added, and initModules
     * instantiates them in that order.
     */
    private val componentNames = ArrayList<String>()
    private val modules: MutableList<AppModule> = ArrayList()
    @CallSuper
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Runs before initModules so that components added here are picked up; names added after
        // onCreate are never instantiated.
        setupApp()
        initModules()
        registerLifecycleCallbacks()
    }


    abstract fun setupApp()

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        for (module in modules) {
            module.onTrimMemory(level)
        }
    }


    // Instantiates every registered component class by name and initializes it
    private fun initModules() {
        if (componentNames.isEmpty()) {
            return
        }
        for (name in componentNames) {
            try {
                val componentClass = Class.forName(name)
                // newInstance needs an accessible no-arg constructor. A failure for one name is
                // printed and the loop goes on to the next name.
                val obj = componentClass.newInstance()
                // An object that is not an AppModule is constructed and then dropped.
                if (obj is AppModule) {
                    obj.attachApplication(this)
                    // The module is listed before init runs, so a module whose init throws still
                    // stays in the list and receives onTrimMemory.
                    modules.add(obj)
                    obj.init()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun registerLifecycleCallbacks() {
        this.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityResumed(activity: Activity) {
                // Holds the most recently resumed activity. Nothing here resets it when that
                // activity pauses or is destroyed.
                currentActivity = activity
            }
        })
    }

    fun addComponent(componentName: String) {
        componentNames.add(componentName)
    }
}
