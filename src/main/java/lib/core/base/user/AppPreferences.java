/*
 * Singleton view over PreferenceStore's getInstance4 store for the signing values and the question
 * font size. It keeps no state of its own, so every call reads or writes the store.
 */
package lib.core.base.user;

import app.user.PreferenceStore;

/**
 * 做题页用到的用户偏好：签名用的 ltime 与 keyToken，以及题目字号。
 */
public class AppPreferences {

    private static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /** 登录时保存的 longtime，签名参数 ltime */
    public String getLtime() {
        return PreferenceStore.getInstance4().getLongTime();
    }

    /** 签名用的本机令牌（登录保存的 uusid） */
    public String getKeyToken() {
        return PreferenceStore.getInstance4().getUusid();
    }

    /** 做题字号，没有设置时为 0 */
    public int getTextSize() {
        // Zero means the user has chosen no size.
        return PreferenceStore.getInstance4().getUserTextSize();
    }

    public void setTextSize(int size) {
        PreferenceStore.getInstance4().setUserTextSize(size);
    }
}
