/*
 * Reads and writes the current skin name in the skin settings under SkinConfig's key, and returns
 * "default" when nothing has been stored.
 */
package skin.manager;

import app.config2.AppContext;
import skin.settings.SettingsImpl;

public class SkinUtils {
    public SkinUtils() {
    }

    public static String getCurrentSkin() {
        return SettingsImpl.getInstance(AppContext.getContext()).getSetting(SkinConfig.getSkinKey(), "default");
    }

    public static boolean isDefaultSkin() {
        return "default".equals(getCurrentSkin());
    }

    public static void setCurrentSkin(String skinName) {
        SettingsImpl.getInstance(AppContext.getContext()).setSetting2(SkinConfig.getSkinKey(), skinName);
    }
}
