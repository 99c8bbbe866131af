/*
 * Wraps ARouter in one shared RouterManager that sets up the router from a RouterConfig and
 * forwards path building, injection and service lookup to ARouter.
 */
package nav.router

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

class RouterManager {
    companion object {
        private val instance: RouterManager = InstanceHolder.router
        fun getInstance(): RouterManager = instance
    }
    fun init(application: Application, config: RouterConfig) {
        // Logging and debug mode are switched on before ARouter.init, which is the order ARouter
        // needs for them to take effect.
        if (config.debug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        config.logger?.let {
            ARouter.setLogger(it)
        }
        ARouter.init(application)
    }

    fun getPostcard(path: String): RouterPostcard = RouterPostcard(ARouter.getInstance().build(path))

    fun inject(thiz: Any) = ARouter.getInstance().inject(thiz)

    fun <T> getService(service: Class<out T>): T? =ARouter.getInstance().navigation(service)

    private object InstanceHolder {
        val router = RouterManager()
    }

}
