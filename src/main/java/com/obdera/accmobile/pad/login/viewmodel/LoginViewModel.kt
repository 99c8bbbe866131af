/*
 * Drives login by password, by phone and code, and by third-party code, plus code checks and
 * listing and unbinding of devices over the limit. Each public action calls a UserApi method with
 * an Observer2 that posts empty state on subscribe, hands the JSON to a parse method and posts any
 * error. Each parse method turns an unparseable or result-less reply into an error message on its
 * own StateLiveData. A parsed login user goes through handleLoginResult; for codes 1 and 0 that
 * waits for a token and fetches courses, and only a non-empty course list posts success and saves
 * the session and database row.
 */
package com.obdera.accmobile.pad.login.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.common.util.DataStoreUtils
import app.common.util.ResourceUtils
import app.util.GsonHelper
import app.core.util.ResultChecker
import app.rx.Observer2
import app.bdp.UserPrefs
import app.res.StringRes2
import app.user.api.UserApi
import app.user.db.UserInfo
import app.login.session.UserSession
import app.gateway.PrivateKeyFetcher
import app.gateway.TokenFetcher
import app.device2.HashUtils
import com.obdera.accmobile.pad.component.entity.MsgCodeBean
import com.obdera.accmobile.pad.login.database.LoginDatabase
import com.obdera.accmobile.pad.login.entity.CourseListBean
import com.obdera.accmobile.pad.login.entity.LoginUnBindDevicesEntity
import com.obdera.accmobile.pad.login.entity.User
import com.obdera.accmobile.pad.login.entity.UserBean
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.obdera.kt.util.StateLiveData
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 登录的ViewModel
 *
 */
class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 登录的LiveData
     */
    val loginResultLiveData = StateLiveData<User>()

    /**
     * Gets the raw parsed user from password and phone-code login, with no check of its code; the
     * outcome of the code goes to loginResultLiveData instead.
     */
    val userLiveData = StateLiveData<User>()

    /**
     * 登录后获取课程列表的LiveData，用来判断是否有课程
     */
    val courseListLiveData = StateLiveData<CourseListBean>()
    /**
     * 验证码是否正确的LiveData
     */
    val authCodeLiveData = StateLiveData<MsgCodeBean>()
    /**
     * 获取解绑设备列表LiveData
     */
    val unbindDevicesLiveData = StateLiveData<LoginUnBindDevicesEntity>()
    /**
     * 解绑设备结果的LiveData
     */
    val verifyCodeLiveData = StateLiveData<MsgCodeBean>()
    /**
     * 第三方登录获取用户信息的LiveData
     */
    val tokenUserLiveData = StateLiveData<User>()

    /**
     * 用帐号，密码登录
     */
    fun loginWithPassword(username: String?, password: String?) {
        // The password is kept in this closure so that parseUser can attach it to the user, and
        // saveLoginData can later store it.
        UserApi.userLogin(username, password, object : Observer2<String>() {
            override fun onSubscribe(d: Disposable) {
                // Posted on subscribe, so observers see the new request before any reply or error.
                userLiveData.postEmpty()
            }

            override fun onNext(json: String) {
                parseUser(json, password)
            }
            override fun onError(e: Throwable) {
                userLiveData.postError(e)
            }
        })
    }

    /**
     * 解析登录的结果
     */
    fun parseUser(json: String, userPsw: String? = "") {
        // Holds the parser's exception message; if fromJson2 returns null without throwing, it
        // stays null and the error posted below has no message.
        var result: String? = null
        var userBean: UserBean? = null
        try {
            userBean = GsonHelper.getInstance().fromJson2(UserBean::class.java, json)
        } catch (e: Exception) {
            result = e.message
        }
        if (userBean == null) {
            userLiveData.postErrorMessage(result)
            return
        }
        if (userBean.result == null) {
            userLiveData.postErrorMessage(ResourceUtils.getString(StringRes2.login_no_user))
            return
        }
        // Password login passes the typed password; phone-code login relies on the default, so
        // that user carries an empty string here.
        userBean.result.userPsw = userPsw
        // Success is posted here for any code, even -4 or an unknown one; only handleLoginResult
        // decides whether the login actually goes through.
        userLiveData.postSuccess(userBean.result)
        handleLoginResult(userBean.result)
    }

    /**
     * 用手机号，验证码登录
     */
    fun loginWithVerifyCode(phoneNumber: String, verifyCode: String) {
        UserApi.phoneLogin(phoneNumber, verifyCode, object : Observer2<String>() {
            override fun onSubscribe(d: Disposable) {
                userLiveData.postEmpty()
            }

            override fun onNext(json: String) {
                // No password is passed, so the default empty string is attached to the user.
                parseUser(json)
            }
            override fun onError(e: Throwable) {
                userLiveData.postError(e)
            }
        })
    }

    /**
     * 处理各种登录情况
     */
    private fun handleLoginResult(user: User) {
        // Codes 1 and 0 both need courses before success; for example, a user with code 1 and no
        // courses ends with a course-list error and no loginResultLiveData post.
        when (user.code) {
            1 -> {
                //检查课程
                checkCourses(user)
                return
            }

            -12, -18 -> {
                // -12 and -18 are reported as success at once: no course check, no
                // UserSession.login and no database row.
                loginResultLiveData.postSuccess(user)
                return
            }

            -4 -> {
                loginResultLiveData.postErrorMessage(user.msg)
                return
            }

            0 -> {
                //检查课程
                checkCourses(user)
                return
            }
            else -> {
                // A blank or null msg falls back to the generic network-error string, so observers
                // always get some text.
                if (user.msg.isNullOrBlank()) {
                    loginResultLiveData.postErrorMessage(ResourceUtils.getString(StringRes2.baseui_net_error))
                } else {
                    loginResultLiveData.postErrorMessage(user.msg)
                }
            }
        }
    }

    /**
     * 检查课程，有课程插入数据库
     */
    private fun checkCourses(user: User) {
        // The course request is only sent once a token is known; see runWhenTokenReady for the
        // case where it is never sent.
        runWhenTokenReady {
            UserApi.fetchUserCourseList(user.sid, user.ssouid, object : Observer2<String>() {
                override fun onSubscribe(d: Disposable) {
                    courseListLiveData.postEmpty()
                }

                override fun onNext(json: String) {
                    parseCourseList(json, user)
                }

                override fun onError(e: Throwable) {
                    courseListLiveData.postError(e)
                }
            })
        }
    }

    /**
     * token 存在时执行 onReady，私钥资源校验通过时获取 token 并保存后再执行 onReady
     */
    private fun runWhenTokenReady(onReady: () -> Unit) {
        // A stored non-blank token means no request: onReady runs at once, on the calling thread.
        val token = DataStoreUtils.getString("token")
        if (!token.isNullOrBlank()) {
            onReady()
            return
        }
        // A fixed string is hashed and handed to ResultChecker with 0; the outcome decides whether
        // a token may be requested.
        val password = HashUtils.md5("+/versionm/classroom/course/getPkeyGateway")
        // If this check fails, onReady is never called, so courseListLiveData and
        // loginResultLiveData get nothing for this login.
        if (ResultChecker.isValid(0, password)) {
            TokenFetcher.getInstance().requestToken(object : TokenFetcher.TokenCallback {
                override fun onTokenReceived(token: String, userId: String, sid: String) {
                    // onReady runs only after the received token, user id and sid are saved and
                    // the private-key request has been issued.
                    UserPrefs.saveLoginInfo(token, userId, sid)
                    PrivateKeyFetcher.getInstance().requestPrivateKey()
                    onReady()
                }
            })
        }
    }

    /**
     * 解析课程列表，有课程保存数据
     */
    private fun parseCourseList(json: String, user: User) {
        var result: String? = null
        var courseListBean: CourseListBean? = null
        try {
            courseListBean = GsonHelper.getInstance().fromJson2(CourseListBean::class.java, json)
        } catch (e: Exception) {
            result = e.message
        }
        if (courseListBean == null) {
            courseListLiveData.postErrorMessage(result)
            return
        }
        if (courseListBean.result == null) {
            courseListLiveData.postErrorMessage(ResourceUtils.getString(StringRes2.login_no_course))
            return
        }
        // A code other than 1 is reported with the top-level errorMsg, not the msg inside result.
        when (courseListBean.result.code) {
            //获取成功
            1 -> {
                val courses = courseListBean.result.myCourseInfo
                // A null list and an empty one are treated alike: both post the no-course message
                // and the user is neither saved nor logged in.
                if (courses == null || courses.isEmpty()) {
                    courseListLiveData.postErrorMessage(ResourceUtils.getString(StringRes2.login_no_course_go_app))
                    return
                }
                // Success is posted before the session and database are written, so observers may
                // react while the save is still running.
                loginResultLiveData.postSuccess(user)
                // Users with code -12 or -18 are reported here but never logged in or stored.
                if (-12 != user.code && -18 != user.code) {
                    loginAndSave(user)
                }
            }

            else -> {
                courseListLiveData.postErrorMessage(courseListBean.errorMsg)
            }
        }
    }

    /**
     * 登陆成功之后保存数据
     */
    private fun loginAndSave(user: User) {
        // The session is set first, on this thread; only the database write below is moved off it.
        UserSession.login(user)

        saveLoginData(user)
    }

    /**
     * 保存用户数据到本地数据库
     */
    private fun saveLoginData(user: User) {
        // The insert runs on the IO dispatcher in viewModelScope, so it is cancelled if the
        // ViewModel is cleared before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            // userPsw is the attached password: the typed one for password login, and the empty
            // string for phone-code login.
            val userInfo = UserInfo(user.username, user.ssouid, user.userPsw, user.sid, user.unionID, user.loginType)

            LoginDatabase.getInstance(getApplication()).loginDao.insertUserInfo(userInfo)
        }
    }

    /**
     * 校验验证码
     */
    fun sendVerifyCode(phoneNumber: String, verifyCode: String) {
        UserApi.checkAuthCode(phoneNumber, verifyCode, object : Observer2<String>() {
            override fun onSubscribe(d: Disposable) {
                authCodeLiveData.postEmpty()
            }

            override fun onNext(json: String) {
                parseAuthCode(json)
            }
            override fun onError(e: Throwable) {
                authCodeLiveData.postError(e)
            }

        })
    }

    /**
     * 解析验证码验证已完成的结果
     */
    private fun parseAuthCode(json: String) {
        var result: String? = null
        var authCodeBean: MsgCodeBean? = null
        try {
            authCodeBean = GsonHelper.getInstance().fromJson2(MsgCodeBean::class.java, json)
        } catch (e: Exception) {
            result = e.message
        }
        if (authCodeBean == null) {
            authCodeLiveData.postErrorMessage(result)
            return
        }
        if (authCodeBean.result == null) {
            authCodeLiveData.postErrorMessage(ResourceUtils.getString(StringRes2.login_check_auth_code_result_empty))
            return
        }
        // Only code 1 counts as a valid code; any other code posts the msg inside result.
        if (1 == authCodeBean.result.code)
            authCodeLiveData.postSuccess(authCodeBean)
        else
            authCodeLiveData.postErrorMessage(authCodeBean.result.msg)
    }

    /**
     * 第三方登录处理，请求用户信息
     */
    fun fetchUserInfo(ssoCode: String?) {
        // The SSO code is sent as given, null included.
        UserApi.thirdPartyLogin(ssoCode, object : Observer2<String>() {
            override fun onSubscribe(d: Disposable) {
                tokenUserLiveData.postEmpty()
            }

            override fun onNext(json: String) {
                parseTokenUser(json)
            }

            override fun onError(e: Throwable) {
                tokenUserLiveData.postError(e)
            }
        })
    }

    /**
     * 解析第三方登陆的结果
     */
    fun parseTokenUser(json: String) {
        var result: String? = null
        var userBean: UserBean? = null
        try {
            userBean = GsonHelper.getInstance().fromJson2(UserBean::class.java, json)
        } catch (e: Exception) {
            result = e.message
        }
        if (userBean == null) {
            tokenUserLiveData.postErrorMessage(result)
            return
        }
        if (userBean.result == null) {
            tokenUserLiveData.postErrorMessage(ResourceUtils.getString(StringRes2.login_no_user))
            return
        }
        // Success goes to tokenUserLiveData rather than userLiveData, and no password is attached
        // before the usual code handling.
        tokenUserLiveData.postSuccess(userBean.result)
        handleLoginResult(userBean.result)
    }

    /**
     * 获取超出绑定设备限制的设备
     */
    fun fetchUnbindDevices(username: String) {
        // Asks which devices are bound to this account so some can be unbound.
        UserApi.bindEquipment(username, object : Observer2<String>() {
            override fun onSubscribe(d: Disposable) {
                unbindDevicesLiveData.postEmpty()
            }

            override fun onNext(json: String) {
                parseUnbindDevices(json)
            }
            override fun onError(e: Throwable) {
                unbindDevicesLiveData.postError(e)
            }

        })
    }

    /**
     * 解析是否需要限制设备
     */
    private fun parseUnbindDevices(json: String) {
        var result: String? = null
        var loginUnBindDevicesEntity: LoginUnBindDevicesEntity? = null
        try {
            loginUnBindDevicesEntity = GsonHelper.getInstance().fromJson2(LoginUnBindDevicesEntity::class.java, json)
        } catch (e: Exception) {
            result = e.message
        }
        if (loginUnBindDevicesEntity == null) {
            unbindDevicesLiveData.postErrorMessage(result)
            return
        }
        if (loginUnBindDevicesEntity.result == null) {
            unbindDevicesLiveData.postErrorMessage(ResourceUtils.getString(StringRes2.login_device_empty))
            return
        }
        // Success depends on result.code, but a failure posts the top-level errorMsg.
        if (1 == loginUnBindDevicesEntity.result.code)
            unbindDevicesLiveData.postSuccess(loginUnBindDevicesEntity)
        else
            unbindDevicesLiveData.postErrorMessage(loginUnBindDevicesEntity.errorMsg)
    }

    /**
     * 解绑设备
     */
    fun unbindDevices(userMid: String?, userMUname: String?, ssouid: String?, username: String?) {
        // The reply is posted on verifyCodeLiveData, not on unbindDevicesLiveData.
        UserApi.logoutEquipment(userMid, userMUname, ssouid, username, object : Observer2<String>() {
            override fun onSubscribe(d: Disposable) {
                verifyCodeLiveData.postEmpty()
            }

            override fun onNext(json: String) {
                parseVerifyCode(json)
            }
            override fun onError(e: Throwable) {
                verifyCodeLiveData.postError(e)
            }
        })
    }

    /**
     * 解析解绑设备的结果
     */
    private fun parseVerifyCode(json: String) {
        var result: String? = null
        var msgCodeBean: MsgCodeBean? = null
        try {
            msgCodeBean = GsonHelper.getInstance().fromJson2(MsgCodeBean::class.java, json)
        } catch (e: Exception) {
            result = e.message
        }
        if (msgCodeBean == null) {
            verifyCodeLiveData.postErrorMessage(result)
            return
        }
        if (msgCodeBean.result == null) {
            // A reply with no result falls back to the generic network-error string.
            verifyCodeLiveData.postErrorMessage(ResourceUtils.getString(StringRes2.baseui_net_error))
            return
        }
        // Only code 1 counts as a successful unbind; otherwise the msg inside result is posted.
        if (1 == msgCodeBean.result.code)
            verifyCodeLiveData.postSuccess(msgCodeBean)
        else
            verifyCodeLiveData.postErrorMessage(msgCodeBean.result.msg)
    }
}
