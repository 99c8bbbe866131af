/*
 * Turns a host-and-path string into a gateway resource key: it drops everything before the first
 * '/', then the query, then an extension on the last segment, then trailing slashes, and finally
 * prefixes "+".
 */
package app.core.util;

/**
 * 由接口地址（去掉协议，例如 "portal.example/mapi/classroom/record/getList.shtm?a=1"）得到网关资源路径
 * "+/mapi/classroom/record/getList"：去掉域名、查询参数与扩展名。没有路径时返回 null。
 */
public class ResourcePathParser {

    public static String parse(String hostAndPath) {
        if (hostAndPath == null) {
            return null;
        }
        int slash = hostAndPath.indexOf('/');
        if (slash < 0) {
            return null;
        }
        String path = hostAndPath.substring(slash);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        // The dot counts only when it is after the last '/', so "/v1.2/list" (dot at 3, slash at
        // 5) keeps its directory name whole.
        if (dot > path.lastIndexOf('/')) {
            path = path.substring(0, dot);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.isEmpty() ? null : "+" + path;
    }
}
