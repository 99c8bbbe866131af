package com.obdera.classroom.cdelplayer.paper;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.course.cware.db.HtmlImageLoader;

/**
 * The old handout (getKcjy.ashx): its images are relative to the course's pathurl on the image
 * server. replaceWithDownload points each image at a file under saveDir/img and answers "html"
 * (the page so rewritten) and "map" (image address -> local file) for the caller to download.
 */
public class PaperUtil {

    public static HashMap<String, Object> replaceWithDownload(String paper, String pathUrl, String saveDir, String imageapi) {
        if (TextUtils.isEmpty(paper) || TextUtils.isEmpty(saveDir)) {
            return null;
        }
        String imgDir = saveDir + File.separator + "img";
        HashMap<String, String> images = new HashMap<>();
        StringBuffer html = new StringBuffer();
        Matcher m = Pattern.compile("(src\\s*=\\s*[\"'])([^\"']+)([\"'])", Pattern.CASE_INSENSITIVE).matcher(paper);
        while (m.find()) {
            String src = m.group(2);
            String url = src.matches("^[a-zA-Z]+://.*") ? src
                    : joinUrl(imageapi, pathUrl, src.replaceAll("^(\\.\\./)+", ""));
            String local = HtmlImageLoader.buildImageLocalPath(url, imgDir);
            if (TextUtils.isEmpty(local)) {
                m.appendReplacement(html, Matcher.quoteReplacement(m.group(0)));
                continue;
            }
            images.put(url, local);
            m.appendReplacement(html, Matcher.quoteReplacement(m.group(1) + local + m.group(3)));
        }
        m.appendTail(html);
        HashMap<String, Object> result = new HashMap<>();
        result.put("html", html.toString());
        result.put("map", images);
        return result;
    }

    private static String joinUrl(String host, String pathUrl, String path) {
        StringBuilder sb = new StringBuilder(host == null ? "" : host.replaceAll("/+$", ""));
        if (!TextUtils.isEmpty(pathUrl)) {
            String dir = pathUrl.contains("/") ? pathUrl.substring(0, pathUrl.lastIndexOf('/')) : pathUrl;
            sb.append('/').append(dir.replaceAll("^/+|/+$", ""));
        }
        return sb.append('/').append(path).toString();
    }
}
