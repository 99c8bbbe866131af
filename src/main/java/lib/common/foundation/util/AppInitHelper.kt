package lib.common.foundation.util

import android.content.Context
import lib.common.foundation.AppGlobals

/**
 * 基础库初始化：记录 Application Context，只做一次。
 */
object AppInitHelper {

    @Volatile
    private var initialized = false

    @JvmStatic
    fun init(context: Context) {
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            AppGlobals.init(context.applicationContext ?: context)
            initialized = true
        }
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized
}
