/*
 * Data bean for one handout chapter that holds its list of section beans and adds ordering,
 * identity and a debug string on top of the fields inherited from BaseHandoutBean. Ordering and
 * identity rest on different fields: sorting uses SmallOrder, while equals and hashCode use the
 * IDs.
 */
package com.obdera.accmobile.pad.course.entity;

import app.core.util.StringUtils;

import java.util.List;

public class HandoutChapterBean extends BaseHandoutBean implements Comparable {
    /**
     * Sections that belong to this chapter; null until setChapters is called.
     */
    private List<HandoutSectionBean> chapters;

    @Override
    public int compareTo(Object o) {
        // Chapters sort ascending by the numeric value of SmallOrder, so orders 2 and 10 give a
        // negative result and 2 comes first. Any argument that is not a chapter makes this object
        // compare as greater.
        if (o instanceof HandoutChapterBean) {
            HandoutChapterBean other = (HandoutChapterBean) o;
            Integer thisOrder = Integer.valueOf(this.SmallOrder);
            Integer otherOrder = Integer.valueOf(other.SmallOrder);
            return thisOrder.compareTo(otherOrder);
        }
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandoutChapterBean)) {
            return false;
        }
        HandoutChapterBean other = (HandoutChapterBean) obj;
        // Two chapters match when SmallListID, cwareID and smallType agree, with both IDs passed
        // through safeString before the string comparison.
        return StringUtils.safeString(this.SmallListID).equals(StringUtils.safeString(other.SmallListID)) && StringUtils.safeString(this.cwareID).equals(StringUtils.safeString(other.cwareID))
                && this.smallType == other.smallType;
    }

    public List<HandoutSectionBean> getChapters() {
        return chapters;
    }

    @Override
    public int hashCode() {
        // Only cwareID and SmallListID are hashed, joined by an underscore. Since equals also
        // requires both to match, equal chapters always get equal hashes.
        String hashCode = StringUtils.safeString(cwareID) + "_" + StringUtils.safeString(SmallListID);
        return hashCode.hashCode();
    }

    public void setChapters(List<HandoutSectionBean> chapters) {
        this.chapters = chapters;
    }

    @Override
    public String toString() {
        return "HandoutDownloadBean{" + "SmallListID='" + SmallListID + '\'' + ", SmallListName='" + SmallListName + '\'' + ", SmallOrder=" + SmallOrder + ", jiangIiFile='"
                + jiangIiFile + '\'' + ", jiangIiFilebyte=" + jiangIiFilebyte + ", openType='" + openType + '\'' + ", isDownload='" + isDownload + '\'' + ", cwareID='" + cwareID + '\''
                + ", saveFileName='" + saveFileName + '\'' + ", chapters=" + chapters + '}';
    }
}
