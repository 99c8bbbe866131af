/*
 * Restores a saved login: tryAutoLogin reads the stored user id, loads that user's local login
 * record off the main thread, then logs in again by the stored union id or by the record's user
 * name and password. Each path ends in onLoginSucceeded, which writes the session through
 * UserSession.login, or onLoginFailed, which toasts, logs out and reports false to the stored
 * callback.
 */
package app.login.session

import app.core.BaseApplication
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.rx.Observer2
import app.core.util.ThreadUtil
import h.f.b0.f.log.Logger
import app.res.StringRes2
import app.user.api.UserApi
import app.user.db.UserInfo
import app.util.GsonHelper
import com.obdera.accmobile.pad.login.database.LoginDatabase
import com.obdera.accmobile.pad.login.entity.User
import com.obdera.accmobile.pad.login.entity.UserBean
import kotlin.concurrent.thread

object LoginFlow {

    /**
     * Holds the callback from the latest tryAutoLogin that passed the id check;
     * handleLoginResponse is public, so other callers' responses also report to it.
     */
    private var onAutoLoginResult: ((Boolean) -> Unit)? = null


    fun tryAutoLogin(callback: ((Boolean) -> Unit)?) {
        val uid= UserSession.getUserId()
        // A missing or blank stored user id clears the session and reports failure at once, without reading
        // the database.
        if (uid.isNullOrBlank()) {
            UserSession.logout(BaseApplication.getInstance2())
            callback?.invoke(false)
            return
        }
        // Stored before the thread starts because the success and failure paths below read this
        // field.
        onAutoLoginResult = callback

        thread {
            // 在子线程查询本地登录记录，再交给线程池处理
            val userInfo = LoginDatabase.getInstance(BaseApplication.getInstance2()).loginDao.findUserInfoByUid(uid!!)
            ThreadUtil.getExecutor().execute(Runnable {
                if (userInfo == null) {
                    onLoginFailed()
                } else {
                     autoLogin(userInfo)
                }
            })
        }
    }


    private fun autoLogin(userInfo: UserInfo) {
        // A non-blank union id takes priority, so the stored password is used only when none is
        // saved.
        val unionID = LoginPrefs.getUnionId()
        if (!unionID.isNullOrBlank()) {
            loginByUnionId(unionID!!)
        } else {
            requestLogin(userInfo)
        }
    }
    private fun requestLogin(userInfo: UserInfo) {
        UserApi.userLogin(userInfo.userName, userInfo.userpwd, object : Observer2<String>() {
            override fun onError(e: Throwable) {
                onLoginFailed()
            }

            override fun onNext(json: String) {
                // The record's password is passed as the second argument and written into the
                // result's userPsw, so the record saved after login keeps it.
                handleLoginResponse(json, userInfo.userpwd ?: "")
            }
        })
    }

    fun handleLoginResponse(json: String, nickName: String = "") {
        val resp = try {
            GsonHelper.getInstance().fromJson2(UserBean::class.java, json)
        } catch (e: Exception) {
            Logger.log(
                LoginFlow::class.java.simpleName,
                "handleLogin e " + e.message
            )
            null
        }
        if (resp == null) {
            onLoginFailed()
            return
        }
        if (resp.result == null) {
            onLoginFailed()
            return
        }
        // Only code 0 counts as success; any other code, a parse error or a missing result all
        // fail the same way.
        if (resp.result!!.code == 0) {
            resp.result!!.userPsw = nickName
            onLoginSucceeded(resp.result)
        } else {
            onLoginFailed()
        }
    }
    private fun onLoginSucceeded(user: User?) {
        if (user != null) {
            UserSession.login(user)
            onAutoLoginResult?.invoke(true)
        }
    }

    private fun onLoginFailed() {
        ToastUtils.showShortToast(ResourceUtils.getString(StringRes2.login_auto_failure))
        UserSession.logout(BaseApplication.getInstance2())
        onAutoLoginResult?.invoke(false)
    }


    private fun loginByUnionId(unionID: String) {
        UserApi.thirdPartyLogin(unionID, object : Observer2<String>() {
            override fun onError(e: Throwable) {
                onLoginFailed()
            }

            override fun onNext(json: String) {
                // A blank second argument leaves userPsw blank in the record saved after this
                // login.
                handleLoginResponse(json, "")
            }
        })
    }
}
