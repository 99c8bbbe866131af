package app.route.callback

import com.alibaba.android.arouter.facade.callback.InterceptorCallback

/**
 * 拦截器回调包装器
 *
 * 持有 ARouter 的 [com.alibaba.android.arouter.facade.callback.InterceptorCallback]。
 *
 * @property interceptorCallback ARouter 的拦截器回调实例
 */
class InterceptorCallbackWrapper(val interceptorCallback: InterceptorCallback?)
