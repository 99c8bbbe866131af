/*
 * Carries a play item's data into the play url handlers and collects the urls they resolve. The
 * constructor sets every field except hlsIpSecPlayUrl2, which only its setter fills. The setters
 * let a handler replace the play url, the hls urls and the target line after construction.
 * videoType and mediaFormat have no getters and only feed isVideo. getAndroidId asks for the
 * device key on each call instead of storing it.
 */
package player.playurl;

import java.util.Map;

import app.config2.AppContext;
import app.core.util.AppUtil;

/**
 * What a play url handler needs of a play item (BaseBizPlayerManager.toPlayUrlBean), and the urls
 * it resolves: the target source type says which line (1 hls ip ssec, 2 hls domain, 3 hls ip sec,
 * 4/5 online proxy, 6/7 downloaded mp4, 8 downloaded m3u8, 9 local hls proxy).
 */
public class PlayUrlBean {

    private String playUrl;
    private String orgUrl;
    private String hlsIpSsecPlayUrl;
    private String hlsDomainPlayUrl;
    private String hlsIpSecPlayUrl;
    /**
     * Null until setHlsIpSecPlayUrl2 is called; the constructor does not take it.
     */
    private String hlsIpSecPlayUrl2;
    private String cwareId;
    /**
     * Which line to play, one of the numbers in the class comment; a handler can switch lines
     * through setTargetSourceType.
     */
    private int targetSourceType;
    private int lastPosition;
    private String downloadPath;
    private String videoType;
    private String mediaFormat;
    private String videoId;
    private String courseId;
    private String uid;
    /**
     * Stored as given, and getExtraParams returns the same map, so a caller's changes to it show
     * in the bean.
     */
    private Map<String, String> extraParams;
    private String bizType;
    private String courseType;

    public PlayUrlBean(String playUrl, String orgUrl, String hlsIpSsecPlayUrl, String hlsDomainPlayUrl,
                       String hlsIpSecPlayUrl, String cwareId, int targetSourceType, int lastPosition,
                       String downloadPath, String videoType, String mediaFormat, String videoId,
                       String courseId, String uid, Map<String, String> extraParams, String bizType, String courseType) {
        this.playUrl = playUrl;
        this.orgUrl = orgUrl;
        this.hlsIpSsecPlayUrl = hlsIpSsecPlayUrl;
        this.hlsDomainPlayUrl = hlsDomainPlayUrl;
        this.hlsIpSecPlayUrl = hlsIpSecPlayUrl;
        this.cwareId = cwareId;
        this.targetSourceType = targetSourceType;
        this.lastPosition = lastPosition;
        this.downloadPath = downloadPath;
        this.videoType = videoType;
        this.mediaFormat = mediaFormat;
        this.videoId = videoId;
        this.courseId = courseId;
        this.uid = uid;
        this.extraParams = extraParams;
        this.bizType = bizType;
        this.courseType = courseType;
    }

    public String getPlayUrl() { return playUrl; }
    public void setPlayUrl(String playUrl) { this.playUrl = playUrl; }
    public String getOrgUrl() { return orgUrl; }
    public String getHlsIpSsecPlayUrl() { return hlsIpSsecPlayUrl; }
    public void setHlsIpSsecPlayUrl(String url) { this.hlsIpSsecPlayUrl = url; }
    public String getHlsDomainPlayUrl() { return hlsDomainPlayUrl; }
    public void setHlsDomainPlayUrl(String url) { this.hlsDomainPlayUrl = url; }
    public String getHlsIpSecPlayUrl() { return hlsIpSecPlayUrl; }
    public void setHlsIpSecPlayUrl(String url) { this.hlsIpSecPlayUrl = url; }
    public String getHlsIpSecPlayUrl2() { return hlsIpSecPlayUrl2; }
    public void setHlsIpSecPlayUrl2(String url) { this.hlsIpSecPlayUrl2 = url; }
    public String getCwareId() { return cwareId; }
    public int getTargetSourceType() { return targetSourceType; }
    public void setTargetSourceType(int type) { this.targetSourceType = type; }
    public int getLastPosition() { return lastPosition; }
    public String getDownloadPath() { return downloadPath; }
    public String getVideoId() { return videoId; }
    public String getCourseId() { return courseId; }
    public String getUid() { return uid; }
    public Map<String, String> getExtraParams() { return extraParams; }
    public String getBizType() { return bizType; }
    public String getCourseType() { return courseType; }

    /** the key that downloaded files were encrypted with on this device */
    public String getAndroidId() {
        // Computed through AppUtil with the app-wide context on each call; the bean holds no copy.
        return AppUtil.getDeviceKey(AppContext.getContext());
    }

    /** audio items ("mp3", audio video types) need no hls proxy */
    public boolean isVideo() {
        // Both checks ignore case, so a mediaFormat of "MP3" or a videoType of "Audio" makes this
        // false. Null values for both leave it true, because equalsIgnoreCase(null) is false.
        return !"mp3".equalsIgnoreCase(mediaFormat) && !"audio".equalsIgnoreCase(videoType);
    }

    @Override
    public String toString() {
        // Only three fields are printed, e.g. PlayUrlBean{playUrl=null, targetSourceType=9,
        // videoId=v1}.
        return "PlayUrlBean{playUrl=" + playUrl + ", targetSourceType=" + targetSourceType + ", videoId=" + videoId + "}";
    }
}
