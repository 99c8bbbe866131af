/*
 * Sends login, SMS code, course list and device binding requests through the shared GatewayRequest
 * base. Each function builds a parameter map, wraps it with an endpoint path in a RequestConfig,
 * and subscribes the caller's Observer to requestData. Results and errors therefore reach the
 * caller only through that Observer, and the functions return nothing. Phone login and username
 * login add the device and app fields from getCommonParams, while third-party login and device
 * logout build similar fields inline. Two requests sign their parameters with an MD5 pkey built
 * from the same values they send.
 */
package app.user.api

import app.buildinfo.AppBuildInfo
import app.bdp.UserPrefs
import app.core.PreferenceStore
import app.core.util.AppUtil
import app.core.util.DateUtil
import app.crypto.Md5Util
import app.gateway.GatewayRequest
import app.gateway.RequestConfig
import app.core.BaseApplication
import io.reactivex.Observer
import java.util.Date
import java.util.Random
import java.util.WeakHashMap

object UserApi : GatewayRequest() {

    /**
     * 手机登录
     * @param phone 手机号
     * @param verifyCode 手机验证码
     * @param observer
     */
    fun phoneLogin(phone: String, verifyCode: String, observer: Observer<String>) {
        // Common params are added last, so if a key were shared, their value would overwrite the
        // one put above.
        val param = WeakHashMap<String, Any?>().apply {
            put("mobilePhone", phone)
            put("messageAuthCode", verifyCode)
            put("level", AppUtil.getUserLevel(BaseApplication.requireInstance()))
            putAll(getCommonParams())
        }
        requestData(RequestConfig("+/appLogin/phoneLogin", param)).subscribe(observer)
    }

    /**
     * 发送验证码
     * @param phone    手机号码
     * @param SmsType
     * @param observer
     */
    fun sendSmsCode(phone: String, SmsType: Int, observer: Observer<String>) {
        val map = WeakHashMap<String, Any>()
        // The template yields the phone as the same string; smsType stays an Int, which is why
        // this map's values are typed Any.
        map["mobilePhone"] = "$phone"
        map["smsType"] = SmsType
        requestData(RequestConfig("+/appLogin/sendMessage", map)).subscribe(observer)
    }

    /**
     * 验证并校验验证码
     * @param phone
     * @param verifyCode java.lang.String
     * @param observer io.reactivex.Observer<java.lang.String>
     */
    fun checkAuthCode(phone: String, verifyCode: String, observer: Observer<String>) {
        val map = WeakHashMap<String, String>().apply {
            put("mobilePhone", phone)
            put("messageAuthCode", verifyCode)
        }
        requestData(RequestConfig("+/appLogin/checkAuthCode", map)).subscribe(observer)
    }

    /**
     * 第三方登录
     * @param unionId
     * @param observer
     */
    fun thirdPartyLogin(unionId: String?, observer: Observer<String>) {
        val map = WeakHashMap<String, String?>().apply {
            put("loginType", "mobile")
            put("unionID", unionId)
            put("appname", BaseApplication.getCurrentPage())
            put("ltime", UserPrefs.getLongTime())
            put("memberlevel", "android")
            put("memberkey", "YOUR_MEMBER_KEY")
            // When isNotKick is set, dibas is sent empty instead of device info; getCommonParams
            // makes the same choice.
            if (AppBuildInfo.isNotKick) {
                put("dibas", "")
            } else {
                put("dibas", AppUtil.getDeviceInfo(BaseApplication.requireInstance()))
            }
            put("mname", AppUtil.getMachineName(BaseApplication.requireInstance().applicationContext))
            put("muname", "")
            put("platformSource", "1")
            put("etime", DateUtil.formatDate(Date()))
            put("version", AppUtil.getVersionName(BaseApplication.requireInstance()))
            // The pkey is an MD5 of a fixed prefix with unionId, then a salt, then the stored
            // token; a null unionId enters the string as the text null.
            val pkey = Md5Util.md5Utf8("mobile@login.example$unionId" +
                    "YOUR_SIGN_SALT" +
                    UserPrefs.getToken())
            put("pkey", pkey)
        }
        requestData(RequestConfig("+/login/thirdPartyLoginGateway", map)).subscribe(observer)
    }

    /**
     * 用户名登录
     * @param username
     * @param passwd
     * @param observer
     */
    fun userLogin(username: String?, passwd: String?, observer: Observer<String>) {
        val param = WeakHashMap<String, String?>().apply {
            put("username", username)
            put("passwd", passwd)
            // Merged after username and passwd, so common fields win on any shared key.
            putAll(getCommonParams())
        }
        requestData(RequestConfig("+/appLogin/userLogin", param)).subscribe(observer)
    }

    /**
     * 获取用户课程列表
     * @param sid
     * @param uid
     * @param observer
     */
    fun fetchUserCourseList(sid: String?, uid: String?, observer: Observer<String>) {
        val paramMap = WeakHashMap<String,String?>().apply {
            // Each signed input is read once, so the version and etime that are sent are the same
            // ones hashed into pkey.
            val appKey = AppUtil.getAppKey(BaseApplication.requireInstance())
            val version = AppUtil.getVersionName(BaseApplication.requireInstance())
            val longTime = UserPrefs.getLongTime()
            val token = UserPrefs.getToken()
            val etime = DateUtil.formatDate(Date())
            //加密算法
            val pkey = Md5Util.md5Utf8("${sid}1$version${etime}YOUR_SIGN_SALT$token")
            put("_t",Random().nextLong().toString())
            put("appkey",appKey)
            put("ltime",longTime)
            put("pkey",pkey)
            put("platformSource","1")
            put("etime",etime)
            put("sid",sid)
            put("version",version)
            put("data_uid",uid)
        }
        requestData(RequestConfig("+/versionm/classroom/mycware/getUserCourseListNewGateway", paramMap)).subscribe(observer)
    }

    /**
     * Sends only the username with the app and member fields, with no device info or signature.
     */
    fun bindEquipment(userName: String, observer: Observer<String>) {
        val map = WeakHashMap<String, String>().apply {
            put("username", userName)
            put("appname", BaseApplication.getCurrentPage())
            put("memberlevel", "android")
            put("memberkey", "YOUR_MEMBER_KEY")
        }
        requestData(RequestConfig("+/appLogin/bindEquipment", map))
            .subscribe(observer)
    }

    /**
     * @param userMid    用户id
     * @param userMUname 用户账号
     * @param ssouid    sso的id
     * @param username    用户名
     * @param observer
     */
    fun logoutEquipment(
        userMid: String?,
        userMUname: String?,
        ssouid: String?,
        username: String?,
        observer: Observer<String>
    ) {
        // Device info is always sent here, whatever isNotKick is, unlike in the login requests.
        val map = WeakHashMap<String, String?>().apply {
            put("userMid", userMid)
            put("userMUname", userMUname)
            put("appname", BaseApplication.getCurrentPage())
            put("memberlevel", "android")
            put("memberkey", "YOUR_MEMBER_KEY")
            put("ssouid", ssouid)
            put("username", username)
            put("dibas", AppUtil.getDeviceInfo(BaseApplication.requireInstance()))
            put("mname", AppUtil.getMachineName(BaseApplication.requireInstance().applicationContext))
        }
        requestData(RequestConfig("+/appLogin/equipmentOut", map))
            .subscribe(observer)
    }

    /**
     * Builds a new map on every call with member fields, device and machine name, current page,
     * midtype and an empty isNeedReplaceMid; callers merge it into their own map with putAll.
     */
    fun getCommonParams(): Map<String, String> {
        val UserNameList: MutableMap<String, String> = WeakHashMap()
        return UserNameList.apply {
            put("memberlevel", "android")
            put("memberkey", "YOUR_MEMBER_KEY")
            if (AppBuildInfo.isNotKick) {
                put("dibas", "")
            } else {
                put("dibas", AppUtil.getDeviceInfo(BaseApplication.requireInstance()))
            }
            put("mname", AppUtil.getMachineName(BaseApplication.requireInstance()))
            put("appname", BaseApplication.getCurrentPage())
            put("midtype", PreferenceStore.getInstance().getMidType())
            put("isNeedReplaceMid", "")
        }
    }

}
