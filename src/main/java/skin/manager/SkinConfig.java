package skin.manager;

import android.content.Context;

import java.io.File;

/**
 * Where the skin settings and the downloaded skin package live.
 */
public class SkinConfig {

    /** The setting that holds the current skin's name ("default" when none). */
    public static String getSkinKey() {
        return "skin_name";
    }

    public static File getSkinDir(Context context) {
        return new File(context.getFilesDir(), "skin");
    }

    public static void prepareSkinDir(Context context) {
        File dir = getSkinDir(context);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** The custom skin package, downloaded by the app. */
    public static String getSkinFilePath(Context context) {
        return new File(getSkinDir(context), "custom.skin").getAbsolutePath();
    }
}
