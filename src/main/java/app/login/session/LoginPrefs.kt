/*
 * Wraps DataStoreUtils with one fixed key per login field, so each getter and setter pair must use
 * the same key string; the @JvmStatic getters can also be called as static methods from Java.
 */
package app.login.session

import app.common.util.DataStoreUtils

object LoginPrefs {

    fun setLoginAccount(value: String) { DataStoreUtils.put("loginAccount", value) }
    @JvmStatic
    fun getLoginAccount(): String? = DataStoreUtils.getString("loginAccount")


    fun setNickName(value: String?) { DataStoreUtils.put("nickName", value) }
    @JvmStatic
    fun getNickName(): String? = DataStoreUtils.getString("nickName")
    fun setSid(value: String?) { DataStoreUtils.put("sid", value) }
    fun getSid(): String? = DataStoreUtils.getString("sid")

    /**
     * LoginFlow reads this to choose union-id login over password login, and UserSession.logout
     * resets it to blank.
     */
    fun setUnionId(value: String?) { DataStoreUtils.put("unionID", value) }
    @JvmStatic
    fun getUnionId(): String? = DataStoreUtils.getString("unionID")
    fun setUserId(value: String?) { DataStoreUtils.put("userID", value) }
    fun getUserId(): String? = DataStoreUtils.getString("userID")
    fun setIconUrl(value: String?) { DataStoreUtils.put("icon_url", value) }
    @JvmStatic
    fun getIconUrl(): String? = DataStoreUtils.getString("icon_url")
    fun setUserName(value: String?) { DataStoreUtils.put("userName", value) }
    @JvmStatic
    fun getUserName(): String? = DataStoreUtils.getString("userName")
    /**
     * Backs UserSession.isLoggedIn; login sets it true and logout sets it false.
     */
    fun setIsLoggedIn(value: Boolean) { DataStoreUtils.put("is_login", value) }
    fun isLoggedIn(): Boolean = DataStoreUtils.getBoolean("is_login")

}
