/*
 * Static helpers for dialogs, screen size, string checks, MD5 hex digests and routing to the main
 * screen. showProgressDialog reuses a dialog passed back in and otherwise builds one on a context
 * from createThemedContext, so callers keep the returned instance and later hand it to
 * dismissDialog.
 */
package ixvelix.navigation;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;

import h.f.b0.f.log.Logger;
import app.ui.dialog4.DialogFactory;
import nav.router.RouterManager;

import java.security.MessageDigest;

public class CommonUtils {

    public static Context createThemedContext(Context context) {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog);
        return themedContext;
    }

    public static int[] getScreenSize(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new int[]{screenWidth, screenHeight};
    }

    public static void dismissDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * Unlike isNotEmpty, this also rejects the literal text "null".
     */
    public static boolean isEffectiveString(String obj) {
        return obj != null && !"".equals(obj) && !"null".equals(obj);
    }

    /**
     * Returns the lowercase 32-character hex MD5 of the string's bytes in the platform default
     * charset, or null if the digest step throws.
     */
    public static String md5(String str) {
        byte[] bstr = str.getBytes();
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String md5String = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bstr);
            byte digest[] = messageDigest.digest();
            int j = digest.length;
            char str1[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = digest[i];
                // The byte is sign-extended to int before the shift, so the mask is what keeps the
                // index within 0..15: 0xA5 becomes 0xFFFFFFA5, shifts to 0x0FFFFFFA and masks to
                // 0xA, giving 'a'.
                str1[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str1[k++] = hexDigits[byte0 & 0xf];
            }
            md5String = new String(str1);
        } catch (Exception e) {
        }
        return md5String;
    }

    /**
     * With a null context the given dialog is returned unshown. Otherwise a dialog is created only
     * when none is passed in, with a default message when content is null.
     */
    public static ProgressDialog showProgressDialog(Context it, ProgressDialog progressDialog, String content) {
        if (it == null){
            Logger.log("showProgressDialog", "context is null");
            return progressDialog;
        }
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(CommonUtils.createThemedContext(it),
                    content == null ? "正在处理数据..." : content);
        }
        progressDialog.show();
        return progressDialog;
    }

    public static void gotoMainActivity(Context context) {
        if (context == null) return;

        RouterManager.Companion.getInstance().getPostcard("/accmobile/MainActivity")
                .withInt("target", 1)
                .navigate();
    }

    /**
     * For example, a width of 1080 gives 324.
     */
    public static float scaleDialogWidth(float screenWidth) {
        return 0.3f * screenWidth;
    }
}
