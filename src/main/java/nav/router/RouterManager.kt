package nav.router

import android.app.Application

class RouterManager {
    companion object {
        /**
         * A single instance, created when InstanceHolder is first loaded and shared by every
         * caller.
         */
        private val instance: RouterManager = InstanceHolder.router
        fun getInstance(): RouterManager = instance
    }
    /**
     * The debug switches and the logger are applied before d(application) is called.
     */
    fun init(application: Application, config: RouterConfig) {
        if (config.debug) {
            h.a.a.a.d.a.h()
            h.a.a.a.d.a.i()
        }
        config.logger?.let {
            h.a.a.a.d.a.c = it
        }
        h.a.a.a.d.a.d(application)
    }

    fun getPostcard(path: String): RouterPostcard = RouterPostcard(h.a.a.a.d.a.c().a(path))

    fun inject(thiz: Any) = h.a.a.a.d.a.c().e(thiz)

    fun <T> getService(service: Class<out T>): T? =h.a.a.a.d.a.c().g(service)

    private object InstanceHolder {
        val router = RouterManager()
    }

}
