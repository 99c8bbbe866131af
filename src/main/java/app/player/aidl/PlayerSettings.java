/*
 * Stores player preferences as typed key-value pairs through one shared PlayerSettings object
 * returned by getInstance. Each named getter or setter fixes a key and a default, then calls one
 * of the three put or three get helpers. Those helpers go to the static backend when one is set
 * and otherwise to the PlayerSetting SharedPreferences file. setBackend only swaps the target, so
 * values already written to prefs are not copied into a new backend.
 */
package app.player.aidl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.config2.AppContext;

import java.math.BigDecimal;

public class PlayerSettings
{
    /**
     * Static, so one backend serves every PlayerSettings object. While it is non-null the helpers
     * ignore prefs, and setting it back to null sends reads and writes to prefs again.
     */
    public static SettingsBackend backend;
    /**
     * Created when the object is constructed, so AppContext.getContext() must already return a
     * context when getInstance is first called.
     */
    public SharedPreferences prefs = AppContext.getContext().getSharedPreferences("PlayerSetting", Context.MODE_PRIVATE);

    public static final class InstanceHolder
    {
        /**
         * Built when the JVM initializes InstanceHolder, which happens once on first access, so
         * getInstance returns the same object on every call.
         */
        public static final PlayerSettings INSTANCE = new PlayerSettings();

        public static PlayerSettings get()
        {
            return INSTANCE;
        }
    }

    public static void setBackend(SettingsBackend backend)
    {
        PlayerSettings.backend = backend;
    }

    public static PlayerSettings getInstance()
    {
        return InstanceHolder.get();
    }

    public void setAllowNotWifi(boolean allow)
    {

        putBoolean("allowNotWifi", allow);
    }
    public boolean isAllowNotWifi()
    {
        return getBoolean("allowNotWifi", false);
    }

    public boolean isContinuedPlay()
    {
        return getBoolean("brideRixContinuedPlay", true);
    }

    public boolean isSoftDecode()
    {
        return getBoolean("dlSoftDecode", false);
    }

    public int getAudioPlayerType()
    {
        return getInt("dlAudioPlayerType", 4);
    }

    public int getVideoPlayerType()
    {
        return getInt("dlVideoPlayerType", 14);
    }

    public float getPlayerSpeed()
    {
        return getFloat("brideRixSpeed", 1);
    }

    public void setPlayerSpeed(float s)
    {
        // new BigDecimal(float) keeps the float's exact binary value before rounding to one
        // decimal half-up. So 1.25f becomes 1.3, but 0.95f, which is really 0.94999998..., becomes
        // 0.9.
        putFloat("brideRixSpeed", new BigDecimal(s).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
    }

    /**
     * 是否开启快速播放功能
     */
    public boolean isFastPlay()
    {
        return getBoolean("brideRixFastPlay", false);
    }

    public boolean isPlayerSwitchAudioStatus()
    {
        return getBoolean("brideRixSwitchAudioStatus", false);
    }

    public void setPlayerSwitchAudioStatus(boolean status)
    {
        putBoolean("brideRixSwitchAudioStatus", status);
    }

    public boolean isPlayerSwitchVideoStatus()
    {
        return getBoolean("brideRixSwitchVideoStatus", false);
    }

    public void setPlayerSwitchVideoStatus(boolean status)
    {
        putBoolean("brideRixSwitchVideoStatus", status);
    }

    public boolean isTmpHintTeacher()
    {
        return getBoolean("dlTmpHintTeacher", false) ;
    }

    public void setTmpHintTeacher(boolean use)
    {
        putBoolean("dlTmpHintTeacher", use);
    }

    public boolean isTmpHintSrtText()
    {
        return getBoolean("dlTmpHintSrtText" , true);
    }

    public void setTmpHintSrtText(boolean use)
    {

        putBoolean("dlTmpHintSrtText", use);
    }

    public boolean isHintTeacher()
    {
        return getBoolean("dlHintTeacher", false);
    }

    public void setHintTeacher(boolean use)
    {
        putBoolean("dlHintTeacher", use);
    }

    public boolean isButtonShowTeacher()
    {
        return getBoolean("dlButtonShowTeacher", false);
    }

    public void setButtonShowTeacher(boolean use)
    {
        putBoolean("dlButtonShowTeacher", use);
    }

    public boolean isButtonShowSrtText()
    {
        return getBoolean("dlButtonShowSrtText", false);
    }

    public void setButtonShowSrtText(boolean use)
    {
        putBoolean("dlButtonShowSrtText", use);
    }

    public boolean isSystemPlayer()
    {
        return getBoolean("dlIsSystemPlayer", false);
    }

    public void disableSystemPlayer()
    {
        putBoolean("dlIsSystemPlayer", false);
    }

    public void enableSystemPlayer()
    {
        // setPlayerSpeed(1) goes through the rounding path and stores 1.0 before the flag is
        // written. On M and later the saved speed is left unchanged.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            // below Android M the speed is reset to 1x
            setPlayerSpeed(1);
        }
        putBoolean("dlIsSystemPlayer", true);
    }

    public boolean isVideoShowGuide()
    {

        // isVideoShowGuide and isVideoGuideShown read the same key with the same default.
        // setVideoShowGuide and setVideoGuideEnabled both write that key, so all four act on one
        // stored flag.
        return getBoolean("briderixVideoShowGuide", true);
    }

    public boolean isVideoGuideShown()
    {

        return getBoolean("briderixVideoShowGuide", true);
    }

    public void setVideoShowGuide(boolean show)
    {
        putBoolean("briderixVideoShowGuide", show);
    }


    public void setVideoGuideEnabled(boolean enabled)
    {
        putBoolean("briderixVideoShowGuide", enabled);
    }

    public void setAspectRatio(int aspectRatio)
    {
        putInt("aspectRatio", aspectRatio);
    }
    public int getAspectRatio()
    {
        // Stored as a plain int with default 0. No range is checked on write, so any int value
        // round-trips.
        return getInt("aspectRatio", 0);
    }

    @SuppressLint("ApplySharedPref")
    public void putBoolean(String key, boolean val)
    {
        if (backend!=null) {
            backend.putBoolean(key, val);
        } else {
            // commit writes synchronously before returning, and its boolean result is not used.
            // With a backend set, nothing reaches prefs.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, val);
            editor.commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    public void putFloat(String key, float val)
    {
        if (backend!=null) {
            backend.putFloat(key, val);
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(key, val);
            editor.commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    public void putInt(String key, int val)
    {
        if (backend!=null) {
            backend.putInt(key, val);
        } else {

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, val);
            editor.commit();
        }
    }

    /**
     * Each getter returns defaultValue when the key is absent. A key must be read with the getter
     * for the type it was written with, because SharedPreferences throws ClassCastException on a
     * type mismatch.
     */
    public boolean getBoolean(String key, boolean defaultValue)
    {
        if (backend!=null) {
            return backend.getBoolean(key, defaultValue);
        } else {
            return prefs.getBoolean(key, defaultValue);
        }
    }

    public float getFloat(String key, float defaultValue)
    {
        if (backend!=null) {
            return backend.getFloat(key, defaultValue);
        } else {

            return prefs.getFloat(key, defaultValue);
        }
    }

    public int getInt(String key, int defaultValue)
    {
        if (backend!=null) {
            return backend.getInt(key,defaultValue);
        } else {
            return prefs.getInt(key, defaultValue);
        }
    }

    /** the user chose to go on playing on mobile data */
    public void markResumed()
    {
        // Writes the same allowNotWifi key that isAllowNotWifi reads, so isAllowNotWifi returns
        // true afterwards until setAllowNotWifi(false) is called.
        setAllowNotWifi(true);
    }
}
