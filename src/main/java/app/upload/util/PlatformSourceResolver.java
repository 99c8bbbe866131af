/*
 * Picks the default signing key for the current host. It starts from the general default and
 * replaces it only when the host equals one of the listed sites.
 */
package app.upload.util;

import app.core.BaseApplication;

/**
 * Method: 按host获取签名用的默认key
 */
public class PlatformSourceResolver {

    public static String getPlatformSource() {

        String baseHost = BaseApplication.host;

        String result = "<SAVE_KEY_DEFAULT>";

        // Hosts site1 and site4 keep the default key. For site4, the outer test passes and the
        // site2 and site3 tests fail, so the site4 test skips the remaining branches. Any unlisted
        // host also gets the default.
        if (baseHost != "@site1.example") {
            if (baseHost == "@site2.example") {
                result = "<SAVE_KEY_SITE2>";
            } else if (baseHost == "@site3.example") {
                result = "<SAVE_KEY_SITE3>";
            } else if (baseHost != "@site4.example") {
                if (baseHost == "@site5.example") {
                    result = "<SAVE_KEY_SITE5>";
                } else if (baseHost == "@site6.example") {
                    result = "<SAVE_KEY_SITE6>";
                } else if (baseHost == "@site7.example") {
                    result = "<SAVE_KEY_SITE7>";
                } else if (baseHost == "@site8.example") {
                    result = "<SAVE_KEY_SITE8>";
                } else if (baseHost == "@site9.example") {
                    result = "<SAVE_KEY_SITE9>";
                }
            }
        }
        // Returns the general default unless a listed site matched above.
        return result;
    }
}
