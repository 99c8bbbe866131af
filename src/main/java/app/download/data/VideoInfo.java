/*
 * Holds the identifiers, name and set of media URLs for one video on top of the DownloadFile
 * fields it extends, as a Serializable bean with a plain getter and setter per field. The fields
 * carry no checks, so any string may be null. toString renders most of them, plus the inherited
 * needQueue flag, into a one-line description.
 */
package app.download.data;

import app.download.model.DownloadFile;

import java.io.Serializable;

public class VideoInfo extends DownloadFile implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding or removing fields does not by itself reject streams written earlier; fields absent
     * from the stream are left as 0 or null.
     */
    private static final long serialVersionUID = 1L;
    private String audioUrl;

    private String chapterID;

    private String cwID;

    private String cwareID;

    private String cwareUrl;

    /**
     * Left at 0 until setDefinitionType is called, the same starting value mediaType is given
     * explicitly below.
     */
    private int definitionType;

    private String jyZipUrl;

    private String m3u8HDVideoUrl;

    private String m3u8SDVideoUrl;

    private int mediaType = 0;

    private String videoHDUrl;

    private String videoID;

    private String videoName;

    private String videoUrl;

    private String zipAudioUrl;

    private String zipVideoHDUrl;

    private String zipVideoUrl;


    public String getAudioUrl() {
        return this.audioUrl;
    }


    public String getChapterID() {
        return this.chapterID;
    }


    public String getCwID() {
        return this.cwID;
    }


    public String getCwareID() {
        return this.cwareID;
    }


    public String getCwareUrl() {
        return this.cwareUrl;
    }


    public int getDefinitionType() {
        return definitionType;
    }


    public String getJyZipUrl() {
        return jyZipUrl;
    }


    public String getM3u8HDVideoUrl() {
        return m3u8HDVideoUrl;
    }


    public String getM3u8SDVideoUrl() {
        return m3u8SDVideoUrl;
    }


    public int getMediaType() {
        return mediaType;
    }


    public String getVideoHDUrl() {
        return videoHDUrl;
    }


    public String getVideoID() {
        return videoID;
    }


    public String getVideoName() {
        return videoName;
    }


    public String getVideoUrl() {
        return videoUrl;
    }


    public String getZipAudioUrl() {
        return zipAudioUrl;
    }


    public String getZipVideoHDUrl() {
        return zipVideoHDUrl;
    }


    public String getZipVideoUrl() {
        return zipVideoUrl;
    }


    /**
     * Setters store the given value as is, with no null or format check; e.g. setVideoUrl(null)
     * makes getVideoUrl return null and toString print videoUrl='null'.
     */
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }


    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }


    public void setCwID(String cwID) {
        this.cwID = cwID;
    }


    public void setCwareID(String cwareID) {
        this.cwareID = cwareID;
    }


    public void setCwareUrl(String cwareUrl) {
        this.cwareUrl = cwareUrl;
    }


    public void setDefinitionType(int definitionType) {
        this.definitionType = definitionType;
    }


    public void setJyZipUrl(String jyZipUrl) {
        this.jyZipUrl = jyZipUrl;
    }


    public void setM3u8HDVideoUrl(String m3u8HDVideoUrl) {
        this.m3u8HDVideoUrl = m3u8HDVideoUrl;
    }


    public void setM3u8SDVideoUrl(String m3u8SDVideoUrl) {
        this.m3u8SDVideoUrl = m3u8SDVideoUrl;
    }


    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }


    public void setVideoHDUrl(String videoHDUrl) {
        this.videoHDUrl = videoHDUrl;
    }


    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }


    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }


    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    public void setZipAudioUrl(String zipAudioUrl) {
        this.zipAudioUrl = zipAudioUrl;
    }


    public void setZipVideoHDUrl(String zipVideoHDUrl) {
        this.zipVideoHDUrl = zipVideoHDUrl;
    }


    public void setZipVideoUrl(String zipVideoUrl) {
        this.zipVideoUrl = zipVideoUrl;
    }


    /**
     * The output starts with "BaseVideo{" and leaves out jyZipUrl, m3u8HDVideoUrl and
     * m3u8SDVideoUrl.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BaseVideo{cwareID='");
        // String fields are wrapped in single quotes and a null one prints as null, e.g. a null
        // cwareID gives BaseVideo{cwareID='null'.
        builder.append(this.cwareID);
        builder.append('\'');
        builder.append(", cwID='");
        builder.append(this.cwID);
        builder.append('\'');
        builder.append(", cwareUrl='");
        builder.append(this.cwareUrl);
        builder.append('\'');
        builder.append(", chapterID='");
        builder.append(this.chapterID);
        builder.append('\'');
        builder.append(", videoID='");
        builder.append(this.videoID);
        builder.append('\'');
        builder.append(", videoName='");
        builder.append(this.videoName);
        builder.append('\'');
        builder.append(", videoUrl='");
        builder.append(this.videoUrl);
        builder.append('\'');
        builder.append(", videoHDUrl='");
        builder.append(this.videoHDUrl);
        builder.append('\'');
        builder.append(", audioUrl='");
        builder.append(this.audioUrl);
        builder.append('\'');
        // Int fields are appended bare, so a fresh instance shows mediaType=0, definitionType=0.
        builder.append(", mediaType=");
        builder.append(this.mediaType);
        builder.append(", definitionType=");
        builder.append(this.definitionType);
        builder.append(", zipVideoUrl='");
        builder.append(this.zipVideoUrl);
        builder.append('\'');
        builder.append(", zipVideoHDUrl='");
        builder.append(this.zipVideoHDUrl);
        builder.append('\'');
        builder.append(", zipAudioUrl='");
        builder.append(this.zipAudioUrl);
        builder.append('\'');
        // needQueue comes from the inherited isNeedQueue() and, unlike the other non-string
        // values, is quoted: true prints as needQueue='true'.
        builder.append(", needQueue='");
        builder.append(isNeedQueue());
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }


    /**
     * Static accessor that repeats the literal 1L rather than reading serialVersionUID, so
     * changing one does not change the other.
     */
    public static long getSerialversionuid() {
        return 1L;
    }
}
