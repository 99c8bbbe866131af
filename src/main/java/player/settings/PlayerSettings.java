/*
 * Holds the player's persisted settings as one shared instance: each typed get and put goes to the
 * PlayerKvStore singleton, and the object registers itself as its parent class's backend through
 * setBackend. Besides plain flags and tags, it keeps a definition-support bitmask whose Flag bits
 * match the values in FlashDefinitions, plus many one-line aliases onto inherited methods.
 * Construction initialises storage before anything is read, so getInstance is the way in.
 */
package player.settings;

import app.debug.DebugPanelView;

import app.config2.AppContext;

import app.player.aidl.SettingsBackend;

public class PlayerSettings extends app.player.aidl.PlayerSettings implements SettingsBackend {

    /**
     * 播放器url标志
     */
    private static final String KEY_PLAY_URL_TAG = "brideRixPlayUrlTag";
    /**
     * Both URL tags default to an empty string and are cleared together by resetState.
     */
    private static final String KEY_PLAY_ORIGINAL_URL_TAG = "brideRixPlayOriginalUrlTag";
    /**
     * 播放器线路列表标志
     */
    private static final String KEY_PLAY_LINE_LIST_TAG = "brideRixPlayLineListTag";
    /**
     * 换线是否再播音频
     */
    private static final String KEY_CHANGE_LINE_F_AUDIO_TO_VIDEO = "dlChangeLineFAudioToVideo";
    /**
     * 码率支持key
     */
    private static final String KEY_DEFINITION_SUPPORT_KEY = "dlsupportdefinition";
    /**
     * 画质key
     */
    private static final String KEY_DEFINITION = "dldefinition";
    /**
     * 播放器debug方块
     */
    private static final String KEY_PLAYER_DEBUG_WIDGET = "brideRixDebugWidget";
    /**
     * 上报次数
     */
    private static final String KEY_PLAYER_UPLOAD_COUNT = "brideRixUploadCount";
    /**
     * 自动切线
     */
    private static final String KEY_PLAYER_AUTO_CHANGE = "brideRixAutoChange";
    /**
     * url类型hls检测
     */
    private static final String KEY_PLAYER_URL_TYPE_HLS_CHECK = "brideRixUrlTypeHlsCheck";
    /**
     * url类型校验
     */
    private static final String KEY_PLAYER_URL_TYPE_CHECK = "brideRixUrlTypeCheck";
    /**
     * 语音切视频 是否再播放
     */
    public static final String KEY_CHANGE_LINE_SWITCH_AUDIO = "dlChangeLineSwitchAudio";


    public static PlayerSettings getInstance() {
        return SettingsHolder.getInstance();
    }

    public PlayerSettings() {
        applyDebugFlag(false);
    }

    /**
     * Sets the debug panel's static flag, initialises the store rooted at the app context (skipped
     * when that context is null), then registers this object as backend; calling it again repeats
     * all three steps.
     */
    public void applyDebugFlag(boolean debug) {
        DebugPanelView.debugEnabled = debug;
        PlayerKvStore.getInstance().initStorage(AppContext.getContext());
        setBackend(this);
    }

    /**
     * An empty mask makes FlashDefinitions.hasAnySupport false and every isSupported check with a
     * non-zero flag false.
     */
    public void resetSupportDefinition() {
        putInt(KEY_DEFINITION_SUPPORT_KEY, 0);
    }

    public String getPlayUrlTag() {
        return getStringPref(KEY_PLAY_URL_TAG, "");
    }

    public String getPlayOriginalUrlTag() {
        return getStringPref(KEY_PLAY_ORIGINAL_URL_TAG, "");
    }

    public String getPlayLineListTag() {
        return getStringPref(KEY_PLAY_LINE_LIST_TAG, "");
    }

    /**
     * Unset reads as false, as does the switch-audio flag below.
     */
    public boolean isChangeLineFAudioToVideo() {
        return getBoolean(KEY_CHANGE_LINE_F_AUDIO_TO_VIDEO, false);
    }

    /**
     * Any exception from the store is printed and swallowed; the same holds for the other
     * try-wrapped setters.
     */
    public void setChangeLineFAudioToVideo(boolean isChangeLineFAudioToVideo) {
        try {
            putBoolean(KEY_CHANGE_LINE_F_AUDIO_TO_VIDEO, isChangeLineFAudioToVideo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isChangeLineSwitchAudio() {
        return getBoolean(KEY_CHANGE_LINE_SWITCH_AUDIO, false);
    }

    public void setChangeLineSwitchAudio(boolean isChangeLineSwitchAudio) {
        try {
            putBoolean(KEY_CHANGE_LINE_SWITCH_AUDIO, isChangeLineSwitchAudio);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlayUrlTag(String playUrlTag) {
        try {
            putStringPref(KEY_PLAY_URL_TAG, playUrlTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlayOriginalUrlTag(String playOriginalUrlTag) {
        try {
            putStringPref(KEY_PLAY_ORIGINAL_URL_TAG, playOriginalUrlTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlayLineListTag(String playLineListTag) {
        putStringPref(KEY_PLAY_LINE_LIST_TAG, playLineListTag);
    }

    public boolean isDebugWidgetEnabled() {
        return getBoolean(KEY_PLAYER_DEBUG_WIDGET, false);
    }

    public void setDebugWidgetEnabled(boolean enabled) {
        this.putBoolean(KEY_PLAYER_DEBUG_WIDGET, enabled);
    }

    /**
     * Falls back to "flash_g" when nothing has been stored.
     */
    public String getDefinition() {
        return getStringPref(KEY_DEFINITION, "flash_g");
    }

    public void setDefinition(String definition) {
        putStringPref(KEY_DEFINITION, definition);
    }

    public int getSupportDefinition() {
        return getInt(KEY_DEFINITION_SUPPORT_KEY, 0);
    }

    /**
     * Reads 3 when the key has never been written.
     */
    public int getUploadCount() {
        return getInt(KEY_PLAYER_UPLOAD_COUNT, 3);
    }


    public boolean isPlayerAutoChange() {
        return getBoolean(KEY_PLAYER_AUTO_CHANGE, true);
    }

    /**
     * Read-modify-write of the mask: the bit is ORed in and the rest kept, e.g. mask 1 then
     * enableFlashKSupport stores 1 | 4 = 5. Calling it twice changes nothing.
     */
    public void enableFlashHSupport() {
        putInt(KEY_DEFINITION_SUPPORT_KEY, getSupportDefinition() | Flag.FLASH_H);
    }

    public void enableFlashGSupport() {
        putInt(KEY_DEFINITION_SUPPORT_KEY, getSupportDefinition() | Flag.FLASH_G);
    }

    public void enableFlashKSupport() {
        putInt(KEY_DEFINITION_SUPPORT_KEY, getSupportDefinition() | Flag.FLASH_K);
    }

    public boolean isUrlTypeHlsCheck() {
        return getBoolean(KEY_PLAYER_URL_TYPE_HLS_CHECK, true);
    }

    public boolean isUrlTypeCheck() {
        return getBoolean(KEY_PLAYER_URL_TYPE_CHECK, false);
    }


    /**
     * String and typed accessors all go straight to PlayerKvStore, so they share its null-store
     * behaviour: writes vanish and reads return the default.
     */
    public String getStringPref(String key, String defaultValue) {
        return PlayerKvStore.getInstance().getStringValue(key, defaultValue);
    }

    public void putStringPref(String key, String value) {
        PlayerKvStore.getInstance().putStringValue(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return PlayerKvStore.getInstance().getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        PlayerKvStore.getInstance().putBoolean(key, value);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return PlayerKvStore.getInstance().getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        PlayerKvStore.getInstance().putInt(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        PlayerKvStore.getInstance().putFloat(key, value);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return PlayerKvStore.getInstance().getFloat(key, defaultValue);
    }

    /**
     * The instance is built inside a nested class, so construction, and with it storage setup,
     * waits until getInstance is first called.
     */
    public static final class SettingsHolder {
        public static final PlayerSettings instance = new PlayerSettings();

        public static PlayerSettings getInstance() {
            return instance;
        }
    }

    /**
     * Bit values for the support mask; each enable method ORs one of them in.
     */
    interface Flag {
        int FLASH_H = 0x0001;
        int FLASH_G = 0x0002;
        int FLASH_K = 0x0004;
    }

    /**
     * Returns the same object as getInstance.
     */
    public static PlayerSettings getInstance5() {
        return getInstance();
    }

    /**
     * These four switches reduce to two inherited calls: the use and switch variants do the same
     * thing.
     */
    public void useSystemPlayer() {
        enableSystemPlayer();
    }

    public void useSoftPlayer() {
        disableSystemPlayer();
    }

    public void switchToSystemPlayer() {
        enableSystemPlayer();
    }

    public void switchToSoftPlayer() {
        disableSystemPlayer();
    }

    /**
     * Like the aliases below, this returns the inherited value unchanged.
     */
    public boolean isUseSystemPlayer() {
        return isSystemPlayer();
    }

    public int getPlayerType() {
        return getVideoPlayerType();
    }

    public boolean isShowGuide() {
        return isVideoShowGuide();
    }

    public void setShowGuide(boolean show) {
        setVideoShowGuide(show);
    }

    public void setAllowMobileNetwork(boolean allow) {
        setAllowNotWifi(allow);
    }

    /** the "switch to audio" dialog's "don't ask again" box */
    public void setSwitchAudioChecked(boolean checked) {
        // Stored under its own key rather than through an inherited setter.
        putBoolean("brideRixSwitchAudioChecked", checked);
    }

    /** the audio file of the playing item, when it has one */
    public String getAudioPath() {
        return getStringPref("brideRixAudioPath", "");
    }

    public void setSwitchToAudio(boolean toAudio) {
        setPlayerSwitchAudioStatus(toAudio);
    }

    public boolean isHintTeacherEnabled() {
        return isHintTeacher();
    }

    public boolean isTeacherHidden() {
        return isTmpHintTeacher();
    }

    public boolean isSrtEnabled() {
        return isButtonShowSrtText();
    }

    /** the line picked in the line list (0 the original line) */
    public int getPlayLineIndex() {
        return getInt("brideRixPlayLineIndex", 0);
    }

    /**
     * Defaults to true, like auto change and the HLS check.
     */
    public boolean isFlashHintEnabled() {
        return getBoolean("brideRixFlashHint", true);
    }

    /** a new item starts on its own line: the line tags are cleared */
    public void resetState() {
        // Only the two URL tags are emptied; the line list tag, line index and definition keep
        // their stored values.
        setPlayUrlTag("");
        setPlayOriginalUrlTag("");
    }
}
