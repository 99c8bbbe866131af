package app.core.common.app

import android.content.Context
import lib.common.foundation.AppGlobals

/**
 * 应用 Context 的取用处（取自 AppGlobals）。Java 里写 `AppContextHolder.instance.getContext()`，
 * Kotlin 里写 `AppContextHolder.appContext`。
 */
object AppContextHolder {

    @JvmField
    val instance: AppContextHolder = this

    val appContext: Context
        get() = AppGlobals.appContext

    fun getContext(): Context = AppGlobals.appContext
}
