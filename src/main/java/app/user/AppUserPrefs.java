/*
 * Reads and writes the signed-in user's ids, names and login flag as key–value pairs in a shared
 * SharedPreferences store. Each write is committed at once, and each read falls back to a default
 * when the key is missing: "" for strings, false for the login flag.
 */
package app.user;

import android.content.SharedPreferences;

/**
 * 当前用户的登录信息，存于 PreferenceStore 的首选项文件（uusid 与 UserSession.getUusid、
 * PreferenceStore.getUusid 读的是同一个键）。
 */
public class AppUserPrefs {

    public static final String UUSID = "uusid";
    public static final String SID = "sid";
    public static final String NICK_NAME = "nickName";
    public static final String USER_NAME = "userName";
    public static final String IS_LOGIN = "isLogin";
    public static final String SEX = "sex";
    public static final String PROTAL_USER_NAME = "protalUserName";

    /**
     * Every read and write goes through this one SharedPreferences object.
     */
    private static SharedPreferences prefs() {
        return PreferenceStore.getInstance().prefs;
    }

    private static void put(String key, String value) {
        // A null value is stored as "", so a later read gives "" and never null; commit() writes
        // synchronously on the calling thread.
        prefs().edit().putString(key, value == null ? "" : value).commit();
    }

    public static void setUusid(String uusid) {
        put(UUSID, uusid);
    }

    public static void setSid(String sid) {
        put(SID, sid);
    }

    public static void setUserNickName(String nickName) {
        put(NICK_NAME, nickName);
    }

    public static void setUserName(String userName) {
        put(USER_NAME, userName);
    }

    public static void setUserSex(String sex) {
        put(SEX, sex);
    }

    public static void setProtalUserName(String protalUserName) {
        put(PROTAL_USER_NAME, protalUserName);
    }

    public static void setIsLogin(boolean isLogin) {
        prefs().edit().putBoolean(IS_LOGIN, isLogin).commit();
    }

    public static String getUusid() {
        // "" is returned when no id has been stored, for example before the first login.
        return prefs().getString(UUSID, "");
    }

    public static String getSid() {
        return prefs().getString(SID, "");
    }

    public static boolean isLogin() {
        return prefs().getBoolean(IS_LOGIN, false);
    }
}
