/*
 * Builds a semicolon-separated user agent from app name, OS, vendor, channel and version, and
 * caches it in a static field for the life of the process.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.common.util.DeviceUtils;
import app.config2.AppContext;
import app.core.util.AppUtil;

public class UserAgentBuilder {
    public static String userAgent = "";

    public static String buildUserAgent(Context context) {
        // The cache is returned only once non-empty, so a build that ended empty is retried on the
        // next call.
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }

        // 传入的context替换为application context
        if (context != null) context = AppContext.getContext();

        StringBuffer next = new StringBuffer();
        try {
            //app名称
            String appName = AppContext.get("APP_NAME");

            //渠道
            String channelId = AppUtil.getChannel(context);

            //安卓版本
            String version = AppUtil.getOsVersion(context);

            //硬件厂商
            String vendor = AppUtil.getVendor(context);


            //自定义版本号

            String sdkName = DeviceUtils.sdkName;
            // Device-type flag: 7 for a tablet, 1 otherwise; with sdk name s and channel c the
            // segment reads s_7_c or s_1_c.
            String isTablet = "1";
            if (AppUtil.isTablet(context)) {
                isTablet = "7";
            }
            String channel = AppUtil.getChannel(context);
            String appVer = sdkName + "_" + isTablet + "_" + channel;

            // A null app name is appended as the text null.
            next.append(appName);
            next.append(";");
            next.append("Android");
            next.append(";");
            next.append(vendor);
            next.append(";");
            next.append(version);
            next.append(";");
            next.append(channelId);
            next.append(";");
            next.append("demoapp_");
            next.append(AppUtil.getVersionName(context));
            next.append(";");
            next.append(appVer);

            String raw = next.toString();
            next.setLength(0);
            int length = raw.length();
            for (int i = 0; i < length; ++i) {
                char c = raw.charAt(i);
                if (c > 31 && c < 127)
                    next.append(c);
                else next.append(String.format("\\u%04x", (int) c));
            }


        } catch (Exception e) {
            // On an exception, whatever text the buffer holds at that point is cached.
            e.printStackTrace();
        }

        userAgent = next.toString();
        return userAgent;
    }

    public static String getDeviceInfo() {
        return AppUtil.getDeviceModel();
    }
}
