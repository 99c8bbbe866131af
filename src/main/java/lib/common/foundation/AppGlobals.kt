/*
 * Holds app-wide state in one Kotlin object: the Application context, the account host suffix and
 * the signing key. appContext prefers a context set through init and otherwise fetches the running
 * Application by reflection, caching it for later reads.
 */
package lib.common.foundation

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * 全局共享的应用级状态：Application Context、账号域名后缀与签名密钥。
 *
 * appContext 在 [init] 之前读取时，从 ActivityThread 取当前 Application。
 */
@SuppressLint("StaticFieldLeak")
object AppGlobals {

    private var context: Context? = null

    /** 登录账号的域名后缀，例如 "@exampleacademy.example" */
    @JvmStatic
    var host: String = ""

    /** 接口签名密钥 */
    @JvmStatic
    var signKey: String = ""

    @JvmStatic
    var appContext: Context
        get() {
            context?.let { return it }
            val app = currentApplication()
                ?: throw IllegalStateException("AppGlobals used before the Application was created")
            context = app
            return app
        }
        set(value) {
            // Keeps the application context rather than an Activity, and falls back to the given
            // context when it has none.
            context = value.applicationContext ?: value
        }

    @JvmStatic
    fun init(context: Context) {
        appContext = context
    }

    /**
     * Also true before init when reflection can reach the Application, because the getter would
     * then succeed.
     */
    @JvmStatic
    fun isInitialized(): Boolean = context != null || currentApplication() != null

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun currentApplication(): Application? {
        return try {
            Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as? Application
        } catch (e: Exception) {
            // Any reflection failure counts as no Application.
            null
        }
    }
}
