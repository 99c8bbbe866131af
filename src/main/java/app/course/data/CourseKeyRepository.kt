/*
 * Requests a courseware key over the network. It gathers the current date, app version, login
 * token, stored long time and a configured key, signs them into a pkey, and sends all of them with
 * the courseware id as one request whose response comes back as an Observable of String. Nothing
 * is kept between calls, so every call reads the date, token and config again.
 */
package app.course.data

import app.core.util.ConfigManager
import app.common.util.DateUtils
import app.bdp.UserPrefs
import app.core.BaseApplication
import app.core.util.AppUtil
import app.network.request.BaseApiRequest
import app.network.request.RequestParams
import app.framework.store.codec.SignHelper
import io.reactivex.Observable
import java.util.Date
import java.util.Random
import java.util.WeakHashMap

object CourseKeyRepository : BaseApiRequest() {

    fun fetchCwareKey(cwId: String): Observable<String> {
        // Read once and reused for time, etime and the signature, so all three carry the same
        // timestamp.
        val currentDate: String? = DateUtils.format(Date())

        val platformSource = "1"

        val version = AppUtil.getVersionName(BaseApplication.appContext)

        val token = UserPrefs.getToken()

        val longTime = UserPrefs.getLongTime()

        val baseConfig = ConfigManager.getInstance()
        val PERSONAL_KEY3 = baseConfig.properties.getProperty("PERSONAL_KEY3")
        //加密算法
        val pkey = SignHelper.sign("${cwId}$platformSource$version${currentDate}${token}$PERSONAL_KEY3")
        val paramMap = WeakHashMap<String, String?>().apply {
            put("time", currentDate)
            put("etime", currentDate)
            put("cwID", cwId)
            put("pkey", pkey)
            put("ltime", longTime)
            put("version", version)
            put("platformSource", platformSource)
            put("random", Random().nextLong().toString())
        }
        return requestString(RequestParams("+/versionm/classroom/course/getCwareKeyGateway", paramMap)) as Observable<String>
    }
}
