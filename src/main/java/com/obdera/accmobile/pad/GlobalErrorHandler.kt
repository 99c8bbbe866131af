/*
 * Logs any RxJava error that reaches the global plugin handler, keeping only its message.
 */
package com.obdera.accmobile.pad

import io.reactivex.functions.Consumer
import h.f.b0.f.log.Logger

/**
 * 全局异常处理：捕获 RxJava 未处理的异常。
 */
object GlobalErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.error("RxJava catch global exception", e.message)
    }
}
