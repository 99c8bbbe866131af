/*
 * Keeps app-wide session state in two forms. Plain static fields such as course, exam mode,
 * membership and the selected school or area live only in memory and start from their defaults in
 * each process. Values such as uusid, login flag, sid, names and the area data time are persisted
 * through the preference store. The PreferenceStore named here is the app.prefs2 base class,
 * reached through its getInstance(), while two setters go through
 * app.user.PreferenceStore.getInstance4() instead.
 */
package app.user;

import app.core.util.ConfigManager;
import app.prefs2.PreferenceStore;

public class UserSession {

    public static String uusidKey = "uusid";

    public static boolean loadingFlag = false;

    public static String currentCourse = "";//当前课程

    public static boolean recommendOpen = false;//是否推荐被打开的
    public static boolean errorCollectionOpen;

    public static boolean examMode = false;//考点模式中

    public static String sectionTitle = "";

    public static String recommendTab = "推荐";//推荐tab标识

    public static String schoolName = "";//选中的学校名称

    public static String areaName = "";//选中的地区名称

    public static String areaDataTimeKey = "get_area_data_time";

    public static boolean isLoadingFlag() {
        return loadingFlag;
    }

    public static String getAreaDataTime() {
        return PreferenceStore.getInstance().getString(areaDataTimeKey, "");
    }

    public static void setAreaDataTime(String currentTime) {
        // Written with apply directly on the prefs field; getAreaDataTime reads it back as the
        // same string.
        PreferenceStore.getInstance().prefs.edit().putString(areaDataTimeKey, currentTime).apply();
    }

    public static void setLoadingFlag(boolean loadingFlag) {
        UserSession.loadingFlag = loadingFlag;
    }

    public static String getCurrentCourse() {
        return currentCourse;
    }

    public static void setRecommendOpen(boolean isOpen) {
        UserSession.recommendOpen = isOpen;
    }

    public static void setErrorCollectionOpen(boolean isOpen) {
        UserSession.errorCollectionOpen = isOpen;
    }

    public static boolean isRecommendOpen() {
        return recommendOpen;
    }

    public static void setExamMode(boolean isExam) {
        UserSession.examMode = isExam;
    }

    public static boolean isExamMode() {
        return examMode;
    }

    public static boolean member = false;//会员（已购买）
    public static boolean pointTestActive = false;//知识点测试做题中

    public static boolean isMember() {
        return member;
    }

    public static boolean isFreeUser() {
        // Always the negation of member, so the two can't disagree.
        return !member;
    }

    public static void setPointTestActive(boolean active) {
        pointTestActive = active;
    }

    public static String getSectionTitle() {
        return sectionTitle;
    }

    public static String getRecommendTab() {
        return recommendTab;
    }

    /**
     * Returns an empty string before any uusid is stored; getUid, getUserId and the cart-count key
     * in app.user.PreferenceStore all build on this value.
     */
    public static String getUusid() {
        return PreferenceStore.getInstance().getString(uusidKey, "");
    }

    /** The signed-in user's id (the uusid the login stored). */
    public static String getUid() {
        return getUusid();
    }

    public static String getUserId() {
        return getUusid();
    }

    /**
     * Stores under the same "uusid" key name that app.user.PreferenceStore.getUusid reads.
     */
    public static void setUusid(String uusid) {
        PreferenceStore.getInstance().putString(uusidKey, uusid);
    }

    public static String getPrivateKey() {
        final String defPrivateKey = "YOUR_DEFAULT_PRIVATE_KEY";
        // A stored preference_private_key wins, then the PERSONAL_KEY3 property, then the fixed
        // default; unlike app.user.PreferenceStore.getPrivateKey, no host-based default applies.
        String privateKey = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3",defPrivateKey);
        return PreferenceStore.getInstance().getString("preference_private_key", privateKey);
    }

    public static boolean isLogin() {
        // is_login reads as false when it has never been set.
        return PreferenceStore.getInstance().getBoolean("is_login", false);
    }

    public static void setLogin(Boolean isLogin) {
        PreferenceStore.getInstance().putBoolean("is_login", isLogin);
    }

    public static String getSchoolName() {
        return schoolName;
    }

    public static String getAreaName() {
        return areaName;
    }

    public static String getUserName() {
        return PreferenceStore.getInstance().getString("userName", "");
    }

    public static void setUserName(String userName) {
        // Written through app.user.PreferenceStore but read in getUserName through the base
        // class's getInstance(), so both must reach the same preferences for the name to read
        // back.
        app.user.PreferenceStore.getInstance4().putString("userName", userName);
    }

    public static void setUserNickName(String nickname) {
        PreferenceStore.getInstance().putString("user_nick_name", nickname);
    }

    public static void setProtalUserName(String protalUserName) {
        app.user.PreferenceStore.getInstance4().putString("protal_user_name", protalUserName);
    }

    public static void setUserSex(String sex) {
        PreferenceStore.getInstance().putString("user_sex", sex);
    }

    public static String getSid() {
        return PreferenceStore.getInstance().getString("sid", "");
    }

    public static void setSid(String sid) {
        PreferenceStore.getInstance().putString("sid", sid);
    }

}
