/*
 * Static string helpers with no shared state beyond constant patterns. Empty checks feed the null
 * fallbacks, and several public names are aliases that return exactly what nullToEmpty,
 * toSafeString, normalize, buildUrl or isImageMessage return. URL building joins an encoded query
 * onto an address with the correct separator. Host parsing uses java.net.URI and returns "" on
 * failure. Chat image messages are recognised by a fixed prefix and suffix and unwrapped to their
 * inner URL.
 */
package app.core.util;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 字符串工具：判空与空值兜底、请求地址拼参、地址与 id 的规整、直播聊天图片消息识别。
 */
public class StringUtils {

    /** 直播聊天里的图片消息形如 "[img_http://...]" */
    private static final String IMG_PREFIX = "[img_";
    private static final String IMG_SUFFIX = "]";
    /**
     * Optional sign, digits, then an optional fraction: "-12" and "3.5" match, but ".5", "1." and
     * "1e3" do not.
     */
    private static final Pattern NUMERIC = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");

    private StringUtils() {
    }

    // ---- 判空 ----

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** null、全空白都算空 */
    public static boolean isBlank(CharSequence s) {
        // trim() drops leading and trailing characters up to and including the space, so text made
        // only of tabs, newlines or spaces counts as blank.
        return s == null || s.toString().trim().length() == 0;
    }

    /** 非 null、非空且不是文字 "null" */
    public static boolean isNotNull(String s) {
        return !isEmpty(s) && !"null".equals(s);
    }

    public static boolean isNumeric(String s) {
        return s != null && NUMERIC.matcher(s.trim()).matches();
    }

    // ---- 空值兜底 ----

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String safeString(String s) {
        return nullToEmpty(s);
    }

    public static String emptyIfNull(String s) {
        return nullToEmpty(s);
    }

    public static String nonNull(String s) {
        return nullToEmpty(s);
    }

    public static String toSafeString(Object o) {
        return o == null ? "" : o.toString();
    }

    public static String valueOf(Object o) {
        return toSafeString(o);
    }

    /** null、空和文字 "null"（例如 Kotlin 中 null 的 toString）都返回 "" */
    public static String stringNotNil(String s) {
        return isNotNull(s) ? s : "";
    }

    /** 显示用文本：null 与文字 "null" 显示为空 */
    public static String toDisplayText(String s) {
        return stringNotNil(s);
    }

    /** SQL 查询参数不能为 null */
    public static String toSqlArg(String s) {
        return nullToEmpty(s);
    }

    /** 去掉首尾空白；null 与文字 "null" 变为 "" */
    public static String normalize(String s) {
        // Trimming comes before the "null" check, so " null " becomes "null" and then "".
        return stringNotNil(s == null ? null : s.trim());
    }

    public static String normalizeId(String id) {
        return normalize(id);
    }

    public static String normalizeVideoId(String id) {
        return normalize(id);
    }

    public static String formatId(String id) {
        return normalize(id);
    }

    /** 题目/讲义内容：null 变为 ""，去掉首尾空白 */
    public static String formatContent(String html) {
        return html == null ? "" : html.trim();
    }

    // ---- 地址 ----

    /**
     * 把参数拼到地址后：地址已有 '?' 时用 '&' 接上；值按 UTF-8 编码，null 值作 ""。
     */
    public static String buildUrl(String url, Map<String, ?> params) {
        StringBuilder sb = new StringBuilder(nullToEmpty(url));
        if (params == null || params.isEmpty()) {
            return sb.toString();
        }
        // The query can be empty even for a non-empty map when every key is null, and then the
        // address is returned unchanged.
        String query = buildQueryString(params);
        if (query.isEmpty()) {
            return sb.toString();
        }
        // The separator depends on where '?' is: "a" becomes "a?k=v", "a?" becomes "a?k=v",
        // "a?x=1" becomes "a?x=1&k=v", and "a?x=1&" becomes "a?x=1&k=v".
        int q = sb.indexOf("?");
        if (q < 0) {
            sb.append('?');
        } else if (q != sb.length() - 1 && sb.charAt(sb.length() - 1) != '&') {
            sb.append('&');
        }
        return sb.append(query).toString();
    }

    public static String appendParams(String url, Map<String, ?> params) {
        return buildUrl(url, params);
    }

    public static String buildQuery(String url, Map<String, ?> params) {
        return buildUrl(url, params);
    }

    /** k1=v1&k2=v2，值按 UTF-8 编码 */
    public static String buildQueryString(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            // Entries with a null key are skipped, and the '&' goes in only before the second and
            // later pairs written.
            if (e.getKey() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Only values are encoded; keys are written as given. URLEncoder also turns a space in
            // a value into '+'.
            sb.append(e.getKey()).append('=').append(encode(e.getValue() == null ? "" : String.valueOf(e.getValue())));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback to the raw
            // value is not expected to run.
            return value;
        }
    }

    /** 地址按 UTF-8 编码路径与参数中的非 ASCII 字符与空格，已编码的部分不变 */
    public static String encodeUrl(String url) {
        if (isEmpty(url)) {
            return nullToEmpty(url);
        }
        // Because '%' is in the allowed set, an existing escape such as "%20" passes through as it
        // is instead of becoming "%2520".
        return Uri.encode(url, ":/?&=#%@;,+$!*'()~[]");
    }

    /** 文件名编码（UTF-8 URL 编码），用作目录名 */
    public static String encodeName(String name) {
        return encode(nullToEmpty(name));
    }

    /** 地址中的主机名；解析不了时返回 "" */
    public static String getHost(String url) {
        if (isEmpty(url)) {
            return "";
        }
        try {
            // URI gives a null host for relative or opaque addresses, and throws on bad syntax;
            // both cases end up as "".
            String host = new URI(url.trim()).getHost();
            return host == null ? "" : host;
        } catch (Exception e) {
            return "";
        }
    }

    /** 把地址的主机换成 ip（保留端口、路径与参数） */
    public static String replaceHost(String url, String ip) {
        String host = getHost(url);
        if (isEmpty(host) || isEmpty(ip)) {
            return nullToEmpty(url);
        }
        int start = url.indexOf(host);
        return url.substring(0, start) + ip + url.substring(start + host.length());
    }

    /** 播放地址加上解密参数 key */
    public static String joinUrl(String url, String key) {
        if (isEmpty(key)) {
            return nullToEmpty(url);
        }
        // The key goes through buildUrl, so it is encoded and joined after any query the address
        // already has.
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("key", key);
        return buildUrl(url, params);
    }

    // ---- 直播聊天图片消息 ----

    public static boolean isImageMessage(String msg) {
        // The length check requires at least one character between prefix and suffix, so "[img_]"
        // is not an image message.
        return msg != null && msg.startsWith(IMG_PREFIX) && msg.endsWith(IMG_SUFFIX)
                && msg.length() > IMG_PREFIX.length() + IMG_SUFFIX.length();
    }

    public static boolean isImgChatMessage(String msg) {
        return isImageMessage(msg);
    }

    /** 图片消息中的图片地址；不是图片消息时原样返回 */
    public static String getImageUrl(String msg) {
        if (!isImageMessage(msg)) {
            return nullToEmpty(msg);
        }
        return msg.substring(IMG_PREFIX.length(), msg.length() - IMG_SUFFIX.length());
    }

    // ---- 其他 ----

    /** 集合转 JSON 数组文本，例如 ["1","2"] */
    public static String toJsonString(Collection<?> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (Object v : values) {
                // Each element goes into the array as given, so strings appear quoted and numbers
                // unquoted; a null collection gives "[]".
                array.put(v);
            }
        }
        return array.toString();
    }

    public static boolean equals(String a, String b) {
        // TextUtils.equals treats two nulls as equal and a null and a non-null as different.
        return TextUtils.equals(a, b);
    }
}
