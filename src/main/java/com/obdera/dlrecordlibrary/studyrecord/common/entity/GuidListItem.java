package com.obdera.dlrecordlibrary.studyrecord.common.entity;

/**
 * One batch of study tracks, named by the guid its database row is saved under.
 */
public class GuidListItem {

    private String guid;
    private StudyVideoItem studyVideoJson;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public StudyVideoItem getStudyVideoJson() {
        return studyVideoJson;
    }

    public void setStudyVideoJson(StudyVideoItem studyVideoJson) {
        this.studyVideoJson = studyVideoJson;
    }
}
