/*
 * Base for pluggable modules: the application is attached before init runs, and trim-memory levels
 * are forwarded later.
 */
package app.resources.string

import android.app.Application

abstract class AppModule {
    lateinit var application: Application

    fun attachApplication(instance: Application) {
        this.application = instance
    }

    abstract fun init();
    abstract fun onTrimMemory(level: Int);
}
