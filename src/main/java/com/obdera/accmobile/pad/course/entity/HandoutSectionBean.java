/*
 * Data bean for one handout section, tied to its parent chapter through chapterID. Sections sort
 * by SmallOrder, while identity comes from cwareID, chapterID, SmallListID and smallType together.
 */
package com.obdera.accmobile.pad.course.entity;

import app.core.util.StringUtils;

import java.io.File;

public class HandoutSectionBean extends BaseHandoutBean implements Comparable {

    /**
     * Part of the section's identity: two sections with the same SmallListID under different
     * chapterID values are not equal.
     */
    private String chapterID;

    @Override
    public int compareTo(Object o) {
        // Same ordering as the chapter bean: ascending by SmallOrder's numeric value. Any other
        // argument type makes this object compare as greater.
        if (o instanceof HandoutSectionBean) {
            HandoutSectionBean other = (HandoutSectionBean) o;
            Integer thisOrder = Integer.valueOf(this.SmallOrder);
            Integer otherOrder = Integer.valueOf(other.SmallOrder);
            return thisOrder.compareTo(otherOrder);
        }
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof check, so the method returns false.
        if (!(obj instanceof HandoutSectionBean)) {
            return false;
        }
        HandoutSectionBean other = (HandoutSectionBean) obj;

        return StringUtils.safeString(this.cwareID).equals(StringUtils.safeString(other.cwareID)) && StringUtils.safeString(this.chapterID).equals(StringUtils.safeString(other.chapterID))
                && StringUtils.safeString(this.SmallListID).equals(StringUtils.safeString(other.SmallListID)) && this.smallType == other.smallType;
    }

    public String getChapterID() {
        return chapterID;
    }

    @Override
    public int hashCode() {
        // The separator only keeps the three IDs apart in the hashed string; on Android
        // File.separator is "/", so IDs "c", "7" and "3" hash as "c/7/3". smallType is left out,
        // and equal sections still always share a hash.
        final String HASH_SEPARATOR = File.separator;
        String hashCode = StringUtils.safeString(cwareID) + HASH_SEPARATOR + StringUtils.safeString(chapterID) + HASH_SEPARATOR + StringUtils.safeString(SmallListID);
        return hashCode.hashCode();
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    @Override
    public String toString() {
        return "HandoutSectionBean{" + "SmallListID='" + SmallListID + '\'' + ", SmallListName='" + SmallListName + '\'' + ", SmallOrder=" + SmallOrder + ", jiangIiFile='"
                + jiangIiFile + '\'' + ", jiangIiFilebyte=" + jiangIiFilebyte + ", openType='" + openType + '\'' + ", isDownload='" + isDownload + '\'' + ", cwareID='" + cwareID + '\''
                + ", chapterID='" + chapterID + '\'' + ", saveFileName='" + saveFileName + '\'' + '}';
    }
}
