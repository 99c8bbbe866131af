/*
 * Sends feedback-related requests through the inherited GatewayRequest.requestData and subscribes
 * the caller's Observer to the result, so both responses and errors arrive there. Each call builds
 * a fresh parameter map.
 */
package app.feedback

import app.bdp.UserPrefs
import app.common.util.AppVersionUtils
import app.common.util.DateUtils
import h.f.b0.e.digest.Md5Hasher
import app.core.util.AppUtil
import app.gateway.GatewayRequest
import app.gateway.RequestConfig
import app.core.BaseApplication
import app.user.UserSession
import io.reactivex.Observer
import java.util.WeakHashMap

/**
 * 反馈相关数据仓库。
 */
object FeedbackRepository : GatewayRequest() {

    /**
     * 查询隐私相关资料。
     */
    fun fetchPrivacyData(observer: Observer<String>?) {
        val params = WeakHashMap<String, String>()
        params["userID"] = UserSession.getUusid()
        val observable = requestData(RequestConfig("+/privacySet/getPrivacyData", params))
        // A null observer throws NullPointerException here, after the request observable has
        // already been built.
        observable.subscribe(observer!!)
    }

    /**
     * 提交问题反馈。
     */
    fun uploadFeedback(content: String, email: String, observer: Observer<String>) {
        val params = WeakHashMap<String, String>()
        val dateString = DateUtils.instance.formatNow()
        // pkey is the MD5 hex of the formatted time plus a fixed suffix, and etime carries the
        // same time string. Both must therefore come from this single dateString value.
        val pkey = Md5Hasher.toMd5Hex(dateString + "PKEY_SALT_PLACEHOLDER")
        params["pkey"] = pkey
        params["etime"] = dateString
        params["content"] = content
        params["email"] = email
        val app = BaseApplication.requireInstance()
        params["deviceid"] = AppUtil.getDeviceId(app)
        params["appkey"] = AppUtil.getAppKey(app)
        params["version"] = AppVersionUtils.getVersionName(app)
        params["platformSource"] = "1"
        params["userID"] = UserPrefs.getUserId()
        val observable = requestData(RequestConfig("+/uploadFeedbackGateway", params))
        observable.subscribe(observer)
    }
}
