package app.paper.util;

import app.download.data.VideoInfo;

/**
 * 下载地址：视频（或音频）文件、m3u8 列表和加密 zip 包的地址，按清晰度设置选取（MediaUrlUtil）。
 */
public class DownloadUrlUtil {

    /**
     * Type 0 is video and type 1 is audio, as in MediaUrlUtil.getPlayUrl; "" when there is none.
     */
    public static String getDownloadUrl(VideoInfo video, int downloadType, String sid) {
        return MediaUrlUtil.getPlayUrl(video, downloadType, sid);
    }

    public static String getM3u8Url(VideoInfo video, int downloadType, String sid) {
        return MediaUrlUtil.getM3u8Url(video, downloadType, sid);
    }

    public static String jyZipUrl(VideoInfo video, String sid) {
        return MediaUrlUtil.jyZipUrl(video, sid);
    }
}
