/*
 * Holds the ARouter setup options: the builder sets the application and the debug flag, while
 * logger is set directly on the config.
 */
package nav.router

import android.app.Application
import com.alibaba.android.arouter.facade.template.ILogger

class RouterConfig {
    var debug: Boolean = false
    lateinit var application: Application
    var logger: ILogger? = null

    companion object {
        fun builder(app: Application) = Builder(app)
    }

    class Builder(private val app: Application) {
        private val config = RouterConfig().apply {
            application = app
        }

        fun debug(value: Boolean) = apply { config.debug = value }

        /**
         * Returns the same instance on every call, so a later debug call also changes configs that
         * were already built.
         */
        fun build() = config
    }

}
