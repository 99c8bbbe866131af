/*
 * Keeps the logged-in user in LoginPrefs and passes each login or logout on to the mirrored
 * preferences, web cookies, the local login database and event-bus listeners. The getters and
 * setters only forward to LoginPrefs; login and logout are the two places that change several
 * stores together.
 */
package app.login.session

import android.content.Context
import app.core.BaseApplication
import app.user.db.UserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.obdera.accmobile.pad.login.activity.LoginWithPhoneActivity
import com.obdera.accmobile.pad.login.database.LoginDatabase
import com.obdera.accmobile.pad.login.entity.User
import com.obdera.accmobile.pad.router.service.ICourseProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.concurrent.thread

object UserSession {
    fun isLoggedIn(): Boolean = LoginPrefs.isLoggedIn()


    fun getUserId(): String? = LoginPrefs.getUserId()

    fun getSid(): String? = LoginPrefs.getSid()

    fun getIconUrl(): String? = LoginPrefs.getIconUrl()

    fun getNickName(): String? = LoginPrefs.getNickName()

    fun getUserName(): String? = LoginPrefs.getUserName()


    fun setIsLoggedIn(value: Boolean) = LoginPrefs.setIsLoggedIn(value)

    fun setUserId(value: String?) = LoginPrefs.setUserId(value)

    fun setSid(value: String?) = LoginPrefs.setSid(value)

    fun setIconUrl(value: String?) = LoginPrefs.setIconUrl(value)

    fun setNickName(value: String?) = LoginPrefs.setNickName(value)

    fun setUserName(value: String?) = LoginPrefs.setUserName(value)


    /**
     * The preference writes come first because UserPrefsWriter reads them back; the database
     * insert, the login_success post and course-module setup then run on a new thread in that
     * order, so listeners are notified only after saveLoginRecord returns.
     */
    fun login(user: User) {
        setIsLoggedIn(true)
        setUserId(user.ssouid)
        setSid(user.sid)
        setIconUrl(user.iconUrl)
        setNickName(user.nickName)
        setUserName(user.username)
        UserPrefsWriter.saveUserPrefs(user)
        WebCookieHelper.loginSync(BaseApplication.getInstance2())
        thread {
            saveLoginRecord(user)
            LiveEventBus.get<User>("login_success").post(user)
            val provider = ARouter.getInstance()
                .build("/courseService/course")
                .navigation() as ICourseProvider
            provider.initCourseModule(BaseApplication.getInstance2())
        }
    }

    fun logout(context: Context) {
        setIsLoggedIn(false)
        setUserId("")
        setSid("")
        setIconUrl("")
        setNickName("")
        setUserName("")
        // Clearing the union id stops LoginFlow.autoLogin from retrying union-id login.
        LoginPrefs.setUnionId("")
        LoginWithPhoneActivity.launch(context)
        UserPrefsWriter.clearUserPrefs()
        WebCookieHelper.logout(BaseApplication.getInstance2())
        LiveEventBus.get<Any?>("logout_success").post(null)
        thread {
            LoginDatabase.getInstance(BaseApplication.getInstance2()).loginDao.
                    deleteUserInfo(UserInfo(null,getUserId(),null,null,null,null))
        }

    }

    // 保存用户
    fun saveLoginRecord(user: User) {
        // This record is what LoginFlow.tryAutoLogin later looks up by user id to get the user
        // name and password.
        LoginDatabase.getInstance(BaseApplication.getInstance2()).loginDao.insertUserInfo(
            UserInfo(user.username,user.ssouid,user.userPsw,user.sid,user.unionID,user.loginType))
    }
}
