/*
 * Builds the URL that fetches a video's media from VideoInfo fields and a session id. getPlayUrl
 * picks audio or video by download type, and for video picks HD or SD from the configured video
 * type, trying the other definition when the first yields nothing. The playback flag in
 * DownloadConfig decides whether plain resource URLs, normalised by resolveResourceUrl, or zip
 * URLs are tried first. Each resolve helper records the definition on the VideoInfo only when it
 * returns a URL, and fallbacks run only after an empty result, so the recorded type matches the
 * returned URL.
 */
package app.paper.util;

import android.text.TextUtils;

import app.download.data.DownloadConfig;
import app.download.data.VideoInfo;
import app.core.util.StringUtils;

import java.util.Random;

public class MediaUrlUtil {
    /**
     * Gives "" when the video has no audio URL; otherwise the normalised URL with the sid.
     */
    public static String audioUrl(VideoInfo video, String sid) {
        String rawUrl = video.getAudioUrl();
        if (StringUtils.isNotEmpty(rawUrl)) {
            return resolveResourceUrl(rawUrl, sid);
        }
        return "";
    }

    /**
     * A zip audio URL gets "?sid=" appended even when sid is empty or a query already exists;
     * without one, the plain audio URL is normalised, or returned as is when it too is empty.
     */
    public static String zipAudioUrl(VideoInfo video, String sid) {
        String rawUrl = video.getZipAudioUrl();
        if (StringUtils.isEmpty(rawUrl)) {
            rawUrl = video.getAudioUrl();
            if (StringUtils.isNotEmpty(rawUrl)) {
                rawUrl = resolveResourceUrl(rawUrl, sid);
            }
        } else {
            rawUrl = rawUrl + "?sid=" + sid;
        }
        return rawUrl;
    }

    /**
     * With preferResource the plain HD URL is tried before the zip HD URL; otherwise the order is
     * reversed.
     */
    public static String pickHdVideoUrl(VideoInfo video, String sid, boolean preferResource) {
        String url = "";
        if (preferResource) {
            url = resolveHdVideoUrl(video, sid);
            if (TextUtils.isEmpty(url)) {
                url = resolveZipHdVideoUrl(video, sid);
            }
        } else {
            url = resolveZipHdVideoUrl(video, sid);
            if (TextUtils.isEmpty(url)) {
                url = resolveHdVideoUrl(video, sid);
            }
        }
        return url;
    }

    public static String jyZipUrl(VideoInfo video, String sid) {
        String rawUrl = video.getJyZipUrl();
        // The sid is added only when both values are non-empty, using "&" if a query already
        // exists; otherwise the raw value, possibly null, is returned unchanged.
        if (StringUtils.isNotEmpty(rawUrl) && StringUtils.isNotEmpty(sid)) {
            if (rawUrl.contains("?")) {
                rawUrl = rawUrl + "&sid=" + sid;
            } else {
                rawUrl = rawUrl + "?sid=" + sid;
            }
        }
        return rawUrl;
    }

    public static String resolveResourceUrl(String rawUrl, String sid) {
        if (rawUrl.startsWith("http")) {
            if (rawUrl.startsWith("http://v")) {
                // replaceFirst treats its first argument as a regex, so each dot matches any
                // character; other http URLs pass through unchanged.
                rawUrl = rawUrl.replaceFirst("http://v.media.example:8080", "http://res.media.example");
            }
        } else if (rawUrl.startsWith("rtsp://real")) {
            rawUrl = rawUrl.replaceFirst("rtsp://real", "http://res");
        } else if (rawUrl.startsWith("/")) {
            rawUrl = "http://res.media.example" + rawUrl;
        } else {
            rawUrl = "http://res.media.example/" + rawUrl;
        }
        if (StringUtils.isNotEmpty(sid)) {
            rawUrl = rawUrl + (rawUrl.contains("?") ? "&" : "?") + "sid=" + sid;
        }
        return rawUrl;
    }

    public static String pickSdVideoUrl(VideoInfo video, String sid, boolean preferResource) {
        String url = "";
        if (preferResource) {
            url = resolveVideoUrl(video, sid);
            if (TextUtils.isEmpty(url)) {
                url = resolveZipVideoUrl(video, sid);
            }
        } else {
            url = resolveZipVideoUrl(video, sid);
            if (TextUtils.isEmpty(url)) {
                url = resolveVideoUrl(video, sid);
            }
        }
        return url;
    }

    /**
     * Download type 0 means video and 1 means audio; any other value leaves url empty, so "" is
     * returned.
     */
    public static String getPlayUrl(VideoInfo mVideoInfo, int mDownloadType, String sid){
        if (mVideoInfo == null) {
            return "";
        }
        String url = "";
        // Playback mode tries plain resource URLs and plain audio first; otherwise zip URLs and
        // zip audio are tried first.
        if (DownloadConfig.getInstance6().isPlayback()) {
            if (mDownloadType == 0) {
                if (isHdPreferred()) {
                    url = pickHdVideoUrl(mVideoInfo, sid, true);
                    if (TextUtils.isEmpty(url)) {
                        url = pickSdVideoUrl(mVideoInfo, sid, true);
                    }
                } else {
                    url = pickSdVideoUrl(mVideoInfo, sid, true);
                    if (TextUtils.isEmpty(url)) {
                        url = pickHdVideoUrl(mVideoInfo, sid, true);
                    }
                }
            } else if (mDownloadType == 1) {
                url = audioUrl(mVideoInfo, sid);
            }
        } else {
            if (mDownloadType == 0) {
                if (isHdPreferred()) {
                    url = pickHdVideoUrl(mVideoInfo, sid, false);
                    if (TextUtils.isEmpty(url)) {
                        url = pickSdVideoUrl(mVideoInfo, sid, false);
                    }
                } else {
                    url = pickSdVideoUrl(mVideoInfo, sid, false);
                    if (TextUtils.isEmpty(url)) {
                        url = pickHdVideoUrl(mVideoInfo, sid, false);
                    }
                }
            } else if (mDownloadType == 1) {
                url = zipAudioUrl(mVideoInfo, sid);
            }
        }
        if (!StringUtils.isEmpty(url)) {
            // A fresh random long, possibly negative, is appended, so two calls for the same video
            // give different URLs.
            return url + (url.contains("?") ? "&" : "?") + "random="
                    + String.valueOf(new Random().nextLong());
        }
        return "";
    }

    /**
     * mDownloadType and sid are ignored; the M3U8 URL is returned exactly as stored, chosen by
     * definition preference.
     */
    public static String getM3u8Url(VideoInfo mVideoInfo, int mDownloadType, String sid){
        if (mVideoInfo == null) {
            return "";
        }
        if (isHdPreferred()) {
            return mVideoInfo
                    .getM3u8HDVideoUrl();
        } else {
            return mVideoInfo
                    .getM3u8SDVideoUrl();
        }
    }

    public static String resolveHdVideoUrl(VideoInfo video, String sid) {
        String videoUrl = video.getVideoHDUrl();
        if (StringUtils.isNotEmpty(videoUrl)) {
            videoUrl = resolveResourceUrl(videoUrl, sid);
            // Definition type 1 marks HD here, and 0 marks SD in the SD helpers below.
            video.setDefinitionType(1);
        }
        return videoUrl;
    }

    public static String resolveZipHdVideoUrl(VideoInfo video, String sid) {
        String videoUrl = video.getZipVideoHDUrl();
        if (StringUtils.isNotEmpty(videoUrl)) {
            // Zip URLs always get "?sid=" appended, whatever they already contain and even when
            // sid is empty.
            videoUrl = videoUrl + "?sid=" + sid;
            video.setDefinitionType(1);
        }
        return videoUrl;
    }

    public static String resolveVideoUrl(VideoInfo video, String sid) {
        String videoUrl = video.getVideoUrl();
        if (StringUtils.isNotEmpty(videoUrl)) {
            videoUrl = resolveResourceUrl(videoUrl, sid);
            video.setDefinitionType(0);
        }
        return videoUrl;
    }


    public static String resolveZipVideoUrl(VideoInfo video, String sid) {
        String videoUrl = video.getZipVideoUrl();
        if (StringUtils.isNotEmpty(videoUrl)) {
            videoUrl = videoUrl + "?sid=" + sid;
            video.setDefinitionType(0);
        }
        return videoUrl;
    }

    /**
     * Video type "1" or "2" selects HD; any other value, including null, selects SD.
     */
    public static boolean isHdPreferred() {
        String videoType = DownloadConfig.getInstance6().getVideoType();
        return String.valueOf(1).equals(videoType)
                || String.valueOf(2).equals(videoType);
    }

}
