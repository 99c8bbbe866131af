package app.route.callback

import nav.router.RouterPostcard
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

/**
 * 导航回调基类
 *
 * 封装 ARouter 的 [com.alibaba.android.arouter.facade.callback.NavigationCallback]，
 * 将 ARouter 的 Postcard 转换为 [nav.router.RouterPostcard] 再分发给子类处理。
 */
abstract class BaseNavigationCallback : NavigationCallback {

    /** 导航到达目标后调用，将 ARouter Postcard 包装后转发给 [handleArrival] */
    final override fun onArrival(postcard: Postcard?) {
        // Each callback is final and always wraps, even a null Postcard, so handlers never see the
        // ARouter type.
        handleArrival(RouterPostcard(postcard))
    }

    /** 寻找到目标路由后调用，将 ARouter Postcard 包装后转发给 [handleFound] */
    final override fun onFound(postcard: Postcard?) {
        handleFound(RouterPostcard(postcard))
    }

    /** 路由被拦截时调用，将 ARouter Postcard 包装后转发给 [handleInterrupt] */
    final override fun onInterrupt(postcard: Postcard?) {
        // Interrupt and lost events are wrapped the same way. The handler parameter is nullable,
        // but these calls always pass a RouterPostcard instance.
        handleInterrupt(RouterPostcard(postcard))
    }

    /** 未找到路由时调用，将 ARouter Postcard 包装后转发给 [handleLost] */
    final override fun onLost(postcard: Postcard?) {
        handleLost(RouterPostcard(postcard))
    }

    /** 处理导航到达目标事件 */
    abstract fun handleArrival(postcard: RouterPostcard?)

    /** 处理寻找到目标路由事件 */
    abstract fun handleFound(postcard: RouterPostcard?)

    /** 处理路由被拦截事件 */
    abstract fun handleInterrupt(postcard: RouterPostcard?)

    /** 处理未找到路由事件 */
    abstract fun handleLost(postcard: RouterPostcard?)
}
