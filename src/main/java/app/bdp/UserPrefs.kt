/*
 * Reads and writes user data through DataStoreUtils under fixed keys. Verify counts are stored per
 * file under "verify_count" followed by the hash. saveLoginInfo writes the token, long time and
 * timeout both to DataStoreUtils and to PreferenceStore. getSignKey and getLtime read only from
 * PreferenceStore.
 */
package app.bdp

import app.common.util.DataStoreUtils
import app.user.PreferenceStore

/**
 * 用户数据存储
 */
object UserPrefs {
    @JvmStatic
    fun getBdpUuid(): String? {
        return DataStoreUtils.getString("bdp_uuid")
    }

    @JvmStatic
    fun getUserId(): String? {
        return DataStoreUtils.getString("userID")
    }

    @JvmStatic
    fun getUserName(): String? {
        return DataStoreUtils.getString("userName")
    }

    @JvmStatic
    fun isLoggedIn(): Boolean {
        return DataStoreUtils.getBoolean("is_login")
    }

    @JvmStatic
    fun getVerifyCount(fileHashCode:String): Int {
        // The key is "verify_count" with the hash appended directly, so hash "ab12" gives
        // "verify_countab12".
        return DataStoreUtils.getInt("verify_count" + fileHashCode)
    }


    @JvmStatic
    fun clearVerifyCount(fileHashCode:String) {
        // Removes the same concatenated key that setVerifyCount writes.
        removeKey("verify_count" + fileHashCode)
    }

    @JvmStatic
    fun removeKey(spKey:String) {
        DataStoreUtils.removeKey(spKey)
    }

    fun setBdpUuid(bdpUUid: String) {
        DataStoreUtils.put("bdp_uuid", bdpUUid)
    }

    @JvmStatic
    fun setVerifyCount(fileHashCode:String, count:Int) {
        DataStoreUtils.put("verify_count" + fileHashCode, count)
    }


    /**
     * Null values are passed on unchanged to both stores.
     */
    fun saveLoginInfo(token:String?, longtime:String?, timeout:String?) {
        DataStoreUtils.put("token",token)
        DataStoreUtils.put("longtime",longtime)
        DataStoreUtils.put("timeout",timeout)
        // Also stores the token in PreferenceStore, which getSignKey and getLtime read from.
        PreferenceStore.getInstance4().saveToken(token,longtime,timeout)
    }

    @JvmStatic
    fun getLongTime(): String? {
        return DataStoreUtils.getString("longtime")
    }

    @JvmStatic
    fun getToken(): String? {
        return DataStoreUtils.getString("token")
    }



    @JvmStatic
    fun setPrivateKey(privateKey:String){
        DataStoreUtils.put("privateKey", privateKey)
    }


    /** The key the course requests sign with: the private key from getPkeyGateway. */
    @JvmStatic
    fun getSignKey(): String? {
        return PreferenceStore.getInstance4().getSignKey()
    }

    /** The token's long time, as the course requests send it (ltime). */
    @JvmStatic
    fun getLtime(): String? {
        return PreferenceStore.getInstance4().getLtime()
    }

}
