/*
 * Describes a downloadable book on top of DownloadFile and can hang a second download for its
 * screen recording off it. When setVideoURL receives a real URL, it marks the book as having a
 * recording and builds a companion DownLoadBook from the book's current id and name. Identity and
 * ordering depend only on bookId: equals and hashCode compare it as text, and compareTo compares
 * it as an integer. Serializable covers the companion object too, since it is a DownLoadBook.
 */
package com.obdera.accmobile.pad.course.entity;

import app.course.cware.db.PlayStatusCodes;
import app.core.util.StringUtils;
import app.download.model.DownloadFile;

import java.io.Serializable;

public class DownLoadBook extends DownloadFile implements Comparable<DownLoadBook>, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 0.90 scaled by 100 equals PROGRESS_ON_BOOK_EXTRACT_COMPLETE (90), so the two constants
     * express the same point on a 0–1 and a 0–100 scale.
     */
    public static final float PROGRESS_ON_BOOK_LOADING_FACTOR = 0.90f;
    public static final int PROGRESS_ON_BOOK_EXTRACT_COMPLETE = 90;
    private String bookId;
    private String bookName;
    private int isDownLoad;
    private String videoURL;
    /**
     * Stays STATUS_ZERO until setVideoURL finds a usable URL or setType overrides it.
     */
    private String type = PlayStatusCodes.STATUS_ZERO;
    private DownLoadBook recordVideoDownLoad;

    public DownLoadBook() {
    }

    /**
     * Reads bookId and bookName as they are at call time, so set both before this; setting them
     * afterwards does not update an existing companion.
     */
    public void setVideoURL(final String videoURL) {
        this.videoURL = videoURL;
        // An empty URL or the literal text "null" leaves type and any earlier companion unchanged;
        // a usable URL replaces the companion with a new one every call.
        if (StringUtils.isNotEmpty(videoURL) && !Constants.NULL_STR.equals(videoURL)) {
            this.type = PlayStatusCodes.STATUS_ONE;
            recordVideoDownLoad = new DownLoadBook();
            //录屏使用课件主键
            recordVideoDownLoad.setBookId(this.bookId);
            // With bookName "Intro", the companion is named "录屏文件_Intro"; a null bookName gives
            // "录屏文件_null".
            recordVideoDownLoad.setBookName("录屏文件_" + bookName);
            recordVideoDownLoad.setDownloadUrl(videoURL);

            // The companion's own videoURL stays null, so it never spawns a further companion; it
            // differs from the parent only by type STATUS_TWO and its download URL.
            recordVideoDownLoad.type = PlayStatusCodes.STATUS_TWO;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DownLoadBook getRecordVideoDownLoad() {
        return recordVideoDownLoad;
    }

    /**
     * Two books are equal when they have the same runtime class and equal bookId, so two books
     * with null ids are equal to each other; name, type and URLs are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        DownLoadBook that = (DownLoadBook) obj;
        if (this.bookId == null) return that.bookId == null;
        return this.bookId.equals(that.bookId);
    }

    public void setRecordVideoDownLoad(DownLoadBook recordVideoDownLoad) {
        this.recordVideoDownLoad = recordVideoDownLoad;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public String getBookId() {
        return bookId;
    }

    public int getIsDownLoad() {
        return isDownLoad;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookId(final String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(final String bookName) {
        this.bookName = bookName;
    }

    public void setIsDownLoad(final int isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    /**
     * A null id hashes like the empty string, which keeps hashCode consistent with equals: equal
     * ids always give equal hashes.
     */
    @Override
    public int hashCode() {
        return StringUtils.nullToEmpty(bookId).hashCode();
    }

    @Override
    public String toString() {
        return "DownLoadBook{" +
                "bookId='" + bookId + '\'' +
                ", bookName='" + bookName + '\'' +
                ", isDownLoad=" + isDownLoad +
                ", videoURL='" + videoURL + '\'' +
                ", type='" + type + '\'' +
                ", recordVideoDownLoad=" + recordVideoDownLoad +
                "} " + super.toString();
    }

    /**
     * Both ids must parse as ints: a null or non-numeric id throws NumberFormatException. For
     * example, "12" against "5" gives 7, so "12" sorts after "5", unlike a text comparison.
     */
    @Override
    public int compareTo(DownLoadBook another) {
        return Integer.parseInt(this.getBookId()) - Integer.parseInt(another.getBookId());
    }
}
