/*
 * Chains extras and flags onto one ARouter Postcard and then starts navigation with it, with or
 * without a context and a callback.
 */
package nav.router

import android.content.Context
import android.os.Parcelable
import app.route.callback.BaseNavigationCallback
import com.alibaba.android.arouter.facade.Postcard
import java.io.Serializable

/**
 * Wraps an ARouter [Postcard] for chained calls.
 */
class RouterPostcard(postcard: Postcard?) {
    /**
     * A null postcard is replaced by an empty Postcard, so the chained calls never run on null.
     */
    var postcard: Postcard = postcard ?: Postcard()

    /**
     * Each with method changes the shared postcard and returns this, so a chain adds every extra
     * to the same postcard before navigate runs.
     */
    fun withString(key: String?, value: String?): RouterPostcard {
        postcard.withString(key, value)
        return this
    }

    fun withBoolean(key: String?, value: Boolean): RouterPostcard {
        postcard.withBoolean(key, value)
        return this
    }

    fun withInt(key: String?, value: Int): RouterPostcard {
        postcard.withInt(key, value)
        return this
    }

    fun withParcelable(key: String?, value: Parcelable?): RouterPostcard {
        postcard.withParcelable(key, value)
        return this
    }

    fun withSerializable(key: String?, value: Serializable?): RouterPostcard {
        postcard.withSerializable(key, value)
        return this
    }

    fun addFlags(flags: Int): RouterPostcard {
        postcard.addFlags(flags)
        return this
    }

    /**
     * Returns whatever ARouter's navigation returns for the target, which can be null.
     */
    fun navigate(): Any? = postcard.navigation()

    fun navigateWithCallback(context: Context, callback: BaseNavigationCallback): Any? = postcard.navigation(context, callback)

}
