/*
 * Mutable record of one playable item's addresses, definitions, ids, caption data and positions,
 * created empty or from one URL and then filled through setters. Several accessor names share one
 * field, so a write under either name is seen by both: play type and source type, player type and
 * target source type, user id and uid, the caption getters and their Srt names, and the record,
 * resume and last-position calls over lastPosition. clone gives a copy with its own extra-params
 * map. writeToParcel sends the whole object in Java-serialized form, and CREATOR reads it back as
 * a new instance.
 */
package app.core.player.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 播放项：一个要播放的视频（或音频）及其来源、进度与记录所需的信息。VideoPlayItemFactory 为课程视频
 * 建立它（在线为 playType 1，已下载的 m3u8 为 8、mp4 为 6/7），播放器、播放地址（player.playurl）与
 * 播放记录从它读取。
 */
public class PlayerItem implements Serializable, Cloneable, android.os.Parcelable {

    /**
     * Fixed version id of the serialized form that writeToParcel writes; both sides of the binder
     * must agree on it and on the field layout.
     */
    private static final long serialVersionUID = 1L;

    /**
     * url, playUrl and orgUrl start equal when the item is built from a URL and are independent
     * afterwards; the HLS fields below are only stored and returned here.
     */
    private String url;
    private String videoUrl;
    private String sourceUrl;
    private String playUrl;
    private String orgUrl;
    private String hlsIpUrl;
    private String hlsIpSecUrl;
    private String hlsIpSecUrl2;
    private String hlsIpSsecUrl;
    private String hlsDomainUrl;
    /**
     * Drives isLocal and isOnlinePlay, its negation; downloaded is a separate flag, so setting one
     * never changes the other.
     */
    private boolean localFile;
    private boolean downloaded;
    private String localDefinition;
    private String definition;
    private String defaultDefinition;
    private String requestDefinition;
    private int playKind;
    private int sourceKind;
    /**
     * Play type is this field, so setPlayType(8) also makes getSourceType return 8.
     */
    private int sourceType;
    /**
     * Shared by getPlayerType/setPlayerType and getTargetSourceType/setTargetSourceType.
     */
    private int targetSourceType;
    private String mediaType;
    /**
     * Also returned by getLocalPath.
     */
    private String downloadPath;
    private String cacheRoot;
    /**
     * Also returned by getMediaId; videoName is likewise returned by getMediaName.
     */
    private String videoId;
    private String cwareId;
    private String cwId;
    private String courseId;
    private String courseName;
    private String uid;
    private String mobileId;
    private String videoName;
    private String title;
    private boolean hd;
    private String code;
    private String cwareUrl;
    private String captionUrl;
    private String captionUrlTime;
    /**
     * captionUrl, captionUrlTime and captionUrlStatus are also read as getSrtUrl and
     * getSrtModifiedTime; captionUrlStatus is returned by both getSrtSwitchFlag and getSrtType.
     */
    private String captionUrlStatus;
    /**
     * Set only through setLastPlayPosition, which copies the same value into lastPosition.
     */
    private int lastPlayPosition;
    /**
     * Written by updateRecordPosition, setLastPosition, setRecordedPosition and
     * setLastPlayPosition, so the latest of them wins. setLastPlayPosition(30000) followed by
     * updateRecordPosition(45000) leaves getLastPlayPosition at 30000 and getRecordedPosition at
     * 45000.
     */
    private int lastPosition;
    /**
     * Separate from lastPosition: written by setPlayPosition and read by getPosition.
     */
    private int playPosition;
    private int failCount;
    private int playStage;
    private String videoType;
    private String courseType;
    private String waterMarkText;
    private String sectionTitle;
    /**
     * Starts as an empty map. setExtraParams stores the caller's map itself; that map must stay
     * non-null for clone and serializable for writeToParcel.
     */
    private Map<String, String> extraParams = new HashMap<>();
    private String mediaFormat, bizType, videoLength, watchType, syncType, eduCourseId;
    private int errorCode;

    public PlayerItem() {
    }

    /**
     * Seeds all three URL fields with the same value: new PlayerItem(u) makes getUrl, getPlayUrl
     * and getOrgUrl all return u.
     */
    public PlayerItem(String url) {
        this.url = url;
        this.playUrl = url;
        this.orgUrl = url;
    }

    /** 在线播放（不是本地文件） */
    public boolean isOnlinePlay() {
        // False until setLocalFile(true), so a new item counts as online.
        return !localFile;
    }

    public boolean isLocal() {
        return localFile;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setLocalFile(boolean localFile) {
        this.localFile = localFile;
    }

    /** 播放到的位置（毫秒），同时作为下次续播的位置 */
    public void updateRecordPosition(int position) {
        // Touches only lastPosition, not lastPlayPosition, so getRecordedPosition moves while
        // getLastPlayPosition keeps its value.
        this.lastPosition = position;
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getSourceUrl() { return sourceUrl; }
    public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }
    public String getPlayUrl() { return playUrl; }
    public void setPlayUrl(String playUrl) { this.playUrl = playUrl; }
    public String getOrgUrl() { return orgUrl; }
    public void setOrgUrl(String orgUrl) { this.orgUrl = orgUrl; }
    public String getHlsIpUrl() { return hlsIpUrl; }
    public void setHlsIpPlayUrl(String url) { this.hlsIpUrl = url; }
    public String getHlsIpSecUrl() { return hlsIpSecUrl; }
    public void setHlsIpSecPlayUrl(String url) { this.hlsIpSecUrl = url; }
    public void setHlsIpSecPlayUrl2(String url) { this.hlsIpSecUrl2 = url; }
    public String getHlsIpSecUrl2() { return hlsIpSecUrl2; }
    public void setHlsIpSsecPlayUrl(String url) { this.hlsIpSsecUrl = url; }
    public String getHlsIpSsecUrl() { return hlsIpSsecUrl; }
    public String getHlsDomainUrl() { return hlsDomainUrl; }
    public void setHlsDomainPlayUrl(String url) { this.hlsDomainUrl = url; }
    public String getLocalDefinition() { return localDefinition; }
    public void setLocalDefinition(String localDefinition) { this.localDefinition = localDefinition; }
    public String getDefinition() { return definition; }
    public void setDefinition(String definition) { this.definition = definition; }
    public String getDefaultDefinition() { return defaultDefinition; }
    public void setDefaultDefinition(String defaultDefinition) { this.defaultDefinition = defaultDefinition; }
    public String getRequestDefinition() { return requestDefinition; }
    public void setRequestDefinition(String requestDefinition) { this.requestDefinition = requestDefinition; }
    public int getPlayType() { return sourceType; }
    public void setPlayType(int playType) { this.sourceType = playType; }
    public int getPlayerType() { return targetSourceType; }
    public void setPlayerType(int playerType) { this.targetSourceType = playerType; }
    public int getPlayKind() { return playKind; }
    public void setPlayKind(int playKind) { this.playKind = playKind; }
    public int getSourceKind() { return sourceKind; }
    public void setSourceKind(int sourceKind) { this.sourceKind = sourceKind; }
    public int getSourceType() { return sourceType; }
    public void setSourceType(int sourceType) { this.sourceType = sourceType; }
    public int getTargetSourceType() { return targetSourceType; }
    public void setTargetSourceType(int targetSourceType) { this.targetSourceType = targetSourceType; }
    public String getMediaType() { return mediaType; }
    public void setMediaType(String mediaType) { this.mediaType = mediaType; }
    public String getDownloadPath() { return downloadPath; }
    public void setDownloadPath(String downloadPath) { this.downloadPath = downloadPath; }
    /** 本地文件所在目录（下载目录） */
    public String getLocalPath() { return downloadPath; }
    public String getCacheRoot() { return cacheRoot; }
    public void setCacheRoot(String cacheRoot) { this.cacheRoot = cacheRoot; }
    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public String getMediaId() { return videoId; }
    public String getMediaName() { return videoName; }
    public String getCwareId() { return cwareId; }
    public void setCwareId(String cwareId) { this.cwareId = cwareId; }
    public String getCwId() { return cwId; }
    public void setCwId(String cwId) { this.cwId = cwId; }
    public String getCourseId() { return courseId; }
    public void setCourseId(String courseId) { this.courseId = courseId; }
    public String getCourseName() { return courseName; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
    public String getUserId() { return uid; }
    /** the item builders give the user id under this name: one field with getUid */
    public void setUserId(String userId) { this.uid = userId; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getMobileId() { return mobileId; }
    public void setMobileId(String mobileId) { this.mobileId = mobileId; }
    public String getVideoName() { return videoName; }
    public void setVideoName(String videoName) { this.videoName = videoName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isHd() { return hd; }
    public void setHd(boolean hd) { this.hd = hd; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getCwareUrl() { return cwareUrl; }
    public void setCwareUrl(String cwareUrl) { this.cwareUrl = cwareUrl; }
    public String getCaptionUrl() { return captionUrl; }
    public void setCaptionUrl(String captionUrl) { this.captionUrl = captionUrl; }
    public String getCaptionUrlTime() { return captionUrlTime; }
    public void setCaptionUrlTime(String captionUrlTime) { this.captionUrlTime = captionUrlTime; }
    public String getCaptionUrlStatus() { return captionUrlStatus; }
    public void setCaptionUrlStatus(String captionUrlStatus) { this.captionUrlStatus = captionUrlStatus; }
    public String getSrtUrl() { return captionUrl; }
    public String getSrtModifiedTime() { return captionUrlTime; }
    public String getSrtSwitchFlag() { return captionUrlStatus; }
    public String getSrtType() { return captionUrlStatus; }
    public String getMediaFormat() { return mediaFormat; }
    public String getBizType() { return bizType; }
    public String getVideoLength() { return videoLength; }
    public String getWatchType() { return watchType; }
    public String getSyncType() { return syncType; }
    public String getEduCourseId() { return eduCourseId; }
    public int getErrorCode() { return errorCode; }
    public int getLastPlayPosition() { return lastPlayPosition; }
    /**
     * Writes both fields, so a restored last position also becomes the resume point until a later
     * record call moves lastPosition.
     */
    public void setLastPlayPosition(int lastPlayPosition) { this.lastPlayPosition = lastPlayPosition; this.lastPosition = lastPlayPosition; }
    public int getLastPosition() { return lastPosition; }
    public void setLastPosition(int lastPosition) { this.lastPosition = lastPosition; }
    /** the player's resume point (onPrepared seeks there): the last position */
    public int getRecordedPosition() { return lastPosition; }
    public void setRecordedPosition(int recordedPosition) { this.lastPosition = recordedPosition; }
    public int getPosition() { return playPosition; }
    public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }
    public int getFailCount() { return failCount; }
    public void setFailCount(int failCount) { this.failCount = failCount; }
    public int getPlayStage() { return playStage; }
    public void setPlayStage(int playStage) { this.playStage = playStage; }
    public String getVideoType() { return videoType; }
    public void setVideoType(String videoType) { this.videoType = videoType; }
    public String getCourseType() { return courseType; }
    public void setCourseType(String courseType) { this.courseType = courseType; }
    public String getWaterMarkText() { return waterMarkText; }
    public void setWaterMarkText(String waterMarkText) { this.waterMarkText = waterMarkText; }
    /** 所在章节的标题 */
    public String getSectionTitle() { return sectionTitle; }
    public void setSectionTitle(String sectionTitle) { this.sectionTitle = sectionTitle; }
    public Map<String, String> getExtraParams() { return extraParams; }
    public void setExtraParams(Map<String, String> extraParams) { this.extraParams = extraParams; }

    @Override
    public PlayerItem clone() {
        try {
            // super.clone copies every field as it is; strings and primitives need nothing more,
            // but the map would otherwise be shared.
            PlayerItem copy = (PlayerItem) super.clone();
            // The copy gets its own extra params, so put and remove on it leave the original
            // untouched; the strings inside the map are shared.
            copy.extraParams = new HashMap<>(extraParams);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /** Crosses the audio service's binder as its serialized form. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The whole object goes through Java serialization, including every field; an extra-params
        // map that cannot be serialized makes this write throw.
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<PlayerItem> CREATOR = new Creator<PlayerItem>() {
        @Override
        public PlayerItem createFromParcel(android.os.Parcel in) {
            // Deserializes a new instance, so the receiving side never shares objects with the
            // sender.
            return (PlayerItem) in.readSerializable();
        }

        @Override
        public PlayerItem[] newArray(int size) {
            return new PlayerItem[size];
        }
    };
}
