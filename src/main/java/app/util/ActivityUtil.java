/*
 * Tells whether a Context still belongs to a usable page, by unwrapping it to its Activity, and
 * reads this app's package version and signing-certificate digest. Every variant of the check
 * calls isDestroyed, and both package readers catch every Exception and return an empty value
 * instead of throwing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Activity 状态检查（异步回调回来时页面是否还在）与本应用包信息。
 */
public class ActivityUtil {

    private ActivityUtil() {
    }

    /** 从 Context（可能是 ContextWrapper）取出 Activity，取不到返回 null */
    public static Activity findActivity(Context context) {
        // Follows the chain of base contexts until an Activity or a non-wrapper is found; a
        // wrapper that returns itself as its base ends the loop so it cannot spin.
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                break;
            }
            c = base;
        }
        return null;
    }

    /**
     * 页面已不能用：context 为 null，或它所在的 Activity 正在结束或已销毁。
     * 不属于 Activity 的 Context（如 Application）算可用。
     */
    public static boolean isDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = findActivity(context);
        // With no Activity behind the context, the context counts as usable and false is returned.
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * Every name below gives the same result as isDestroyed.
     */
    public static boolean isActivityDestroyed(Context context) {
        return isDestroyed(context);
    }

    public static boolean isActivityFinished(Context context) {
        return isDestroyed(context);
    }

    public static boolean isFinishing(Context context) {
        return isDestroyed(context);
    }

    public static boolean isFinished(Context context) {
        return isDestroyed(context);
    }

    public static boolean isActivityInvalid(Context context) {
        return isDestroyed(context);
    }

    public static boolean isActivityDead(Context context) {
        return isDestroyed(context);
    }

    public static boolean isInvalid(Context context) {
        return isDestroyed(context);
    }

    public static boolean isContextInvalid(Context context) {
        return isDestroyed(context);
    }

    /** 本应用的 PackageInfo；取不到时返回 versionName 为 "" 的空对象 */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing version name is replaced by "", so callers can use versionName without a
            // null check.
            if (info.versionName == null) {
                info.versionName = "";
            }
            return info;
        } catch (Exception e) {
            PackageInfo empty = new PackageInfo();
            empty.versionName = "";
            return empty;
        }
    }

    /** 本应用签名证书的 MD5（小写十六进制）；取不到时返回 "" */
    @SuppressLint("PackageManagerGetSignatures")
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signing certificate is hashed.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes as two lowercase hex digits, e.g. −1
                // becomes "ff", so the 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
