/*
 * Extends the base preference store with app-specific keys read and written through the inherited
 * prefs. These cover course-reminder flags, profile fields stored per openId, text size, play and
 * upload timings, and a signing key resolved from storage, properties or the current host. It
 * keeps its own singleton in instance4, and getInstance returns that one too. Several getters are
 * aliases that return the uusid or the private key under other names.
 */
package app.user;

import android.content.SharedPreferences;

import app.core.BaseApplication;
import app.core.util.ConfigManager;
import app.core.util.StringUtils;

public class PreferenceStore extends app.prefs2.PreferenceStore {

    public static PreferenceStore instance4;

    public static PreferenceStore getInstance4() {
        if (instance4 == null) {
            instance4 = new PreferenceStore();
        }
        return instance4;
    }

    /**
     * Hides app.prefs2.PreferenceStore.getInstance so that callers of this class get this
     * class's singleton (the same one getInstance4 returns).
     */
    public static PreferenceStore getInstance() {
        return getInstance4();
    }

    public final String finishedCourseKey = "is_the_day_show_finished_course";
    public final String unfinishedCourseKey = "is_the_day_show_unfinished_course";
    //uusid
    public final String uusidKey = "uusid";

    public boolean hasUnfinishedCourseToday() {
        // Both course flags default to false and are written with commit by setFinishedCourseToday
        // and setUnfinishedCourseToday.
        return prefs.getBoolean(unfinishedCourseKey, false);
    }
    public final String cityKey = "city_str";

    public String getCity() {
        return prefs.getString(cityKey, "");
    }
    public final String openIdKey = "open_id";

    public String getOpenId() {
        return prefs.getString(openIdKey, "");
    }

    public String showCourseRecommendKey = "saveShowCourseRecommend";
    public String uploadFrequencyKey     = "timingUploadFrequency";


    public String getImageUrl(String openId) {
        // Keys are the trimmed openId followed by a suffix, e.g. openId " ab " gives
        // "abimage_url"; a stored literal "null" is returned as empty.
        String imageUrl = prefs.getString(openId.trim() + "image_url", "");
        if (!"null".equals(imageUrl)) {
            return imageUrl;
        }
        return "";
    }

    public void saveFullName(String openId, String fullName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(openId.trim() + "full_name", fullName);
        // commit writes synchronously, so the value is on disk when this returns; the long-valued
        // setters below use apply instead, which writes in the background.
        editor.commit();
    }

    public void saveImageUrl(String openId, String url) {
        // Empty values and the literal "null" are skipped, leaving any earlier URL in place.
        if (StringUtils.isNotEmpty(url) && !"null".equals(url)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(openId.trim() + "image_url", url);
            editor.commit();
        }
    }

    public boolean hasFinishedCourseToday() {
        return prefs.getBoolean(finishedCourseKey, false);
    }

    public String getBdpUuid() {
        // Returns an empty string when no bdp_uuid is stored; this key is separate from the uusid.
        return prefs.getString("bdp_uuid", "");
    }

    /**
     * 保存是否有已完成的课程
     */
    public void setFinishedCourseToday(boolean hasFinished) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(finishedCourseKey, hasFinished);
        editor.commit();
    }

    /**
     * 保存是否有未完成的课程
     */
    public void setUnfinishedCourseToday(boolean hasUnfinished) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(unfinishedCourseKey, hasUnfinished);
        editor.commit();
    }

    public void setShowCourseRecommendTime(long nextShowCourseRecommendTime) {
        // Without prefs the call does nothing, and the matching getter returns 0.
        if (prefs == null) {
            return;
        }
        prefs.edit().putLong(showCourseRecommendKey, nextShowCourseRecommendTime).apply();
    }

    public long getShowCourseRecommendTime() {
        if (prefs == null) {
            return 0;
        }
        return prefs.getLong(showCourseRecommendKey, 0);
    }

    public void setUserTextSize(int textSize) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("user_text_size", textSize);
        editor.commit();
    }

    public int getUserTextSize() {
        // Returns 0 when no size has been saved.
        return prefs.getInt("user_text_size", 0);
    }

    /**
     * 通过host判断获取默认密钥
     */
    public final String getDefaultPrivateKey() {
        // Exact match of BaseApplication.host against nine listed hosts; two of them and any
        // unlisted host keep this initial value, and the other seven get their own key.
        String privateKey_str = "YOUR_DEFAULT_PRIVATE_KEY";
        if (BaseApplication.host.equals("@brand-a.example")) {
            //使用默认密钥
        } else if (BaseApplication.host.equals("@brand-b.example")) {
            privateKey_str = "YOUR_PRIVATE_KEY_B";
        } else if (BaseApplication.host.equals("@brand-c.example")) {
            privateKey_str = "YOUR_PRIVATE_KEY_C";
        } else if (BaseApplication.host.equals("@brand-d.example")) {
            //使用默认密钥
        } else if (BaseApplication.host.equals("@brand-e.example")) {
            privateKey_str = "YOUR_PRIVATE_KEY_E";
        } else if (BaseApplication.host.equals("@brand-f.example")) {
            privateKey_str = "YOUR_PRIVATE_KEY_F";
        } else if (BaseApplication.host.equals("@brand-g.example")) {
            privateKey_str = "YOUR_PRIVATE_KEY_G";
        } else if (BaseApplication.host.equals("@brand-h.example")) {
            privateKey_str = "YOUR_PRIVATE_KEY_H";
        } else if (BaseApplication.host.equals("@brand-i.example")) {
            privateKey_str = "YOUR_PRIVATE_KEY_I";
        }
        return privateKey_str;
    }

    public String getPrivateKey(){
        // Precedence: a key stored under preference_private_key, else the PERSONAL_KEY3 property,
        // else the host-based default.
        String privateKey = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3", getDefaultPrivateKey());
        return prefs.getString("preference_private_key", privateKey);
    }

    public String getUusid() {
        return prefs.getString(uusidKey, "");
    }

    public String getCartCount() {
        // The key is prefixed with the uusid from UserSession, so each user has a separate cart
        // count.
        return prefs.getString(UserSession.getUusid() + "_cart_count", "");
    }

    public boolean hasUploadFrequency() {
        // Zero, a negative value, an unset key or missing prefs all count as no frequency.
        return getUploadFrequency() > 0;
    }

    public int getUploadFrequency() {
        if (prefs == null) {
            return 0;
        }
        return prefs.getInt(uploadFrequencyKey, 0);
    }

    /**
     * getUuid and getUid return the uusid; getUusidKey, getSignKey and getSecretSuffix below
     * return getPrivateKey().
     */
    public String getUuid() {
        return getUusid();
    }

    public String getUid() {
        return getUusid();
    }

    public String getUusidKey() {
        return getPrivateKey();
    }

    public String getSignKey() {
        return getPrivateKey();
    }

    public String getSecretSuffix() {
        return getPrivateKey();
    }

    public String getSessionId() {
        return prefs.getString("sid", "");
    }

    /**
     * Both time getters return the inherited getLongTime().
     */
    public String getLastTime() {
        return getLongTime();
    }

    public String getLearnTime() {
        return getLongTime();
    }

    public final String lastPlayTimeKey = "last_play_time";

    /**
     * Returns -1 when nothing has been stored yet.
     */
    public long getLastPlayTime() {
        return prefs.getLong(lastPlayTimeKey, -1L);
    }

    public void setLastPlayTime(long time) {
        prefs.edit().putLong(lastPlayTimeKey, time).apply();
    }

}
