/*
 * Picks the localized text for a player error code, and always passes that code as the format
 * argument.
 */
package app.playererror;

import android.content.Context;

import app.res.ids.StringIds;

public class ErrorMessages {

    /**
     * -1004 and -110 share one message and 2000 has its own; for example, what 2000 gives
     * biz_error_message3 formatted with 2000.
     */
    public static String getErrorMessage(Context context, int what) {
        switch (what) {
            case -1004:
            case -110:
                return context.getResources().getString(StringIds.biz_error_message2, what);
            case 2000:
                return context.getResources().getString(StringIds.biz_error_message3, what);
            default:
                return context.getResources().getString(StringIds.biz_error_message, what);
        }
    }

    /**
     * 1002, 1006, 1007 and 1009 get the retry text; every other code gets the same generic text as
     * getErrorMessage.
     */
    public static String getRetryErrorMessage(Context context, int what) {
        switch (what) {
            case 1002:
            case 1009:
            case 1006:
            case 1007:
                return context.getResources().getString(StringIds.biz_error_message1, what);
            default:
                return context.getResources().getString(StringIds.biz_error_message, what);
        }
    }
}
