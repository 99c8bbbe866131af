/*
 * Cleans a page address before the web container loads it: format runs prepareUrl, which trims and
 * adds a scheme, then formatUrl, which hands the result to StringUtils.encodeUrl. shouldFinish is
 * a separate check the caller uses to close the page when the address is null or only whitespace.
 */
package app.x5web.url;

import android.content.Context;
import android.text.TextUtils;

import app.core.util.StringUtils;

/**
 * 网页容器加载前的地址处理：去空白，没有协议时补 http://，转义空格与非 ASCII 字符。
 */
public class UrlFormatter {

    private UrlFormatter() {
    }

    /** 地址为空时没有可加载的页面，页面直接关闭 */
    public static boolean shouldFinish(Context context, String url) {
        return TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim());
    }

    /** 去首尾空白；没有协议（也不是 javascript:、about:、file:）时补 http:// */
    public static String prepareUrl(String url) {
        if (url == null) {
            return "";
        }
        String u = url.trim();
        if (u.isEmpty() || u.contains("://") || u.startsWith("javascript:") || u.startsWith("about:")
                || u.startsWith("file:") || u.startsWith("data:")) {
            return u;
        }
        if (u.startsWith("//")) {
            return "http:" + u;
        }
        return "http://" + u;
    }

    /** 转义空格与非 ASCII 字符（javascript: 地址不变） */
    public static String formatUrl(String url) {
        if (url == null || url.startsWith("javascript:")) {
            return url;
        }
        return StringUtils.encodeUrl(url);
    }

    public static String format(String url) {
        return formatUrl(prepareUrl(url));
    }
}
