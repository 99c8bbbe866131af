/*
 * Leaves handleArrival abstract and turns found, lost and interrupt events into no-ops, so
 * subclasses only have to handle arrival.
 */
package app.route.callback

import nav.router.RouterPostcard

/**
 * 导航回调适配器
 *
 * 提供 [BaseNavigationCallback] 的默认实现，方便子类只需重写关心的回调方法，
 * 而无需实现所有方法。
 */
abstract class NavigationCallbackAdapter : BaseNavigationCallback() {

    override fun handleFound(postcard: RouterPostcard?) {}

    override fun handleLost(postcard: RouterPostcard?) {}

    override fun handleInterrupt(postcard: RouterPostcard?) {}
}
