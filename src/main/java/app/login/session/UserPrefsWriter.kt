/*
 * Copies the login session into the app-wide user preferences and the picture URL and full-name
 * stores, and on logout sets the app-wide fields back to blank strings and false.
 */
package app.login.session

import app.prefs.AppPrefs
import app.user.UserSession as AppUserPrefs
import app.user.PreferenceStore
import com.obdera.accmobile.pad.login.entity.User

object UserPrefsWriter {
    fun clearUserPrefs() {
        AppUserPrefs.setUusid("")
        AppUserPrefs.setSid("")
        AppUserPrefs.setUserNickName("")
        AppUserPrefs.setUserName("")
        AppUserPrefs.setLogin(false)
        AppUserPrefs.setUserSex("")
        AppUserPrefs.setProtalUserName("")
    }

    fun saveUserPrefs(user: User) {

        // Values are read back from UserSession, so its setters must already have run, as
        // UserSession.login does before calling this.
        AppUserPrefs.setUusid(UserSession.getUserId())
        AppUserPrefs.setSid(UserSession.getSid())
        AppUserPrefs.setUserNickName(UserSession.getNickName())
        AppUserPrefs.setUserName(UserSession.getUserName())
        AppUserPrefs.setLogin(UserSession.isLoggedIn())
        AppUserPrefs.setUserSex(user.sex)
        AppUserPrefs.setProtalUserName(user.protalUserName)

        //  保存用户头像图片的URL
        PreferenceStore.getInstance().saveImageUrl(UserSession.getUserId(), user.iconUrl)
        //保存姓名
        PreferenceStore.getInstance().saveFullName(UserSession.getUserId(), user.fullname)

        AppPrefs.getInstance().uid = UserSession.getUserId()
    }
}
