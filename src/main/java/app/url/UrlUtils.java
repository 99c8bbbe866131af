/*
 * Splits a URL into a base, a relative path and a query map using Android's Uri parser, and packs
 * those parts into a DownloadTaskInfo. Each helper returns an empty result rather than throwing
 * when its input is empty or cannot be parsed.
 */
package app.url;

import android.net.Uri;
import android.text.TextUtils;

import app.download.model.DownloadTaskInfo;
import app.core.codec.url.StringEncoder;

import java.util.HashMap;
import java.util.Set;

public class UrlUtils {

    public static String getBaseUrl(String connUrl) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(connUrl)) {
            try {
                Uri uri = Uri.parse(connUrl);
                String authority = uri.getAuthority();
                if (!TextUtils.isEmpty(authority)) {
                    sb.append(connUrl.substring(0, connUrl.indexOf(authority)));
                    sb.append(authority);
                    sb.append("/");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static String getRelativePath(String connUrl, String baseUrl) {
        StringBuilder sb = new StringBuilder();
        // Only a URL that begins with baseUrl gets a path, and the query is left out, so the
        // example above yields "x/y".
        if (!TextUtils.isEmpty(connUrl) && !TextUtils.isEmpty(baseUrl) && connUrl.startsWith(baseUrl)) {
            try {
                Uri uri = Uri.parse(connUrl);
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    if (path.startsWith("/")) {
                        sb.append(path.substring(1));
                    } else {
                        sb.append(path);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static HashMap<String, Object> getQueryParams(String connUrl) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(connUrl)) {
            Uri uri;
            try {
                uri = Uri.parse(connUrl);
                // Throws for a non-hierarchical URI such as mailto:, which the empty catch turns
                // into an empty map.
                Set<String> paramNames = uri.getQueryParameterNames();
                if (paramNames != null && !paramNames.isEmpty()) {
                    for (String name : paramNames) {
                        // For a repeated name this returns the decoded first value; entries with
                        // an empty name or value are skipped.
                        String value = uri.getQueryParameter(name);
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                            params.put(name, value);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return params;
    }

    public static DownloadTaskInfo buildRequestInfo(String connUrl) {
        if (TextUtils.isEmpty(connUrl)) {
            return null;
        }
        DownloadTaskInfo requestInfo = new DownloadTaskInfo();
        // savePath receives the encoded base URL, mimeType the encoded relative path, and extras a
        // new map holding the query parameters.
        requestInfo.setSavePath(StringEncoder.encode(getBaseUrl(connUrl)));
        // The prefix test runs against the unencoded base.
        requestInfo.setMimeType(StringEncoder.encode(getRelativePath(connUrl, getBaseUrl(connUrl))));
        HashMap<String, Object> extras = new HashMap<>();
        extras.putAll(getQueryParams(connUrl));
        requestInfo.setExtras(extras);
        return requestInfo;
    }
}
