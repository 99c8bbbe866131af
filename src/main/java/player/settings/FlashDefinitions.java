/*
 * Maps the three definition names to bit flags, checks them against the support bitmask kept in
 * PlayerSettings, and turns a name into a display string taken from string resources.
 */
package player.settings;

import android.text.TextUtils;

import app.res.ids.StringIds;

import ixvelix.navigation.ViewUtils;

import java.util.HashMap;

public class FlashDefinitions {
    /**
     * Values are the same bits as PlayerSettings.Flag, so a name's value can be tested directly
     * against the stored mask.
     */
    public static HashMap<String, Integer> flashLevels = new HashMap<>();

    static {
        flashLevels.put("flash_h", 0x0001);
        flashLevels.put("flash_g", 0x0002);
        flashLevels.put("flash_k", 0x0004);
    }

    /**
     * Empty input and unknown names both fall back to the hd string; "flash_k" runs on into
     * default, which only breaks.
     */
    public static String getDefinitionUrl(String definition) {
        String target = ViewUtils.getString(StringIds.briderix_video_hd);
        if (TextUtils.isEmpty(definition)) {
            return target;
        }
        switch (definition) {
            case "flash_h":
                target = ViewUtils.getString(StringIds.briderix_video_fhd);
                break;
            case "flash_g":
                target = ViewUtils.getString(StringIds.briderix_video_hd);
                break;
            case "flash_k":
                target = ViewUtils.getString(StringIds.briderix_video_sd);
            default:
                break;
        }
        return target;
    }

    public static boolean hasAnySupport() {
        return PlayerSettings.getInstance().getSupportDefinition() != 0;
    }

    /**
     * True only when every bit of flag is set in the mask, e.g. mask 3 with flag 2 gives true; a
     * flag of 0 is always true.
     */
    public static boolean isSupported(int flag) {
        return (PlayerSettings.getInstance().getSupportDefinition() & flag) == flag;
    }

    /**
     * 判断码率是否支持
     */
    public static boolean isDefinitionSupported(String url) {
        if (flashLevels.containsKey(url)) {
            return isSupported(flashLevels.get(url));
        }
        return false;
    }
}
