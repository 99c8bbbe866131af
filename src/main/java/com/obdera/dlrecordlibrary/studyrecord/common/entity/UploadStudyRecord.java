/*
 * Plain holder for one pending study-record row. Every column is kept as a String, including the
 * attempt count, which callers must parse themselves.
 */
package com.obdera.dlrecordlibrary.studyrecord.common.entity;

/**
 * 待上传的学习记录（STUDY_RECORD_TMP 的一行）：uploadJson 为要上传的内容，uploadCount 为已尝试次数，
 * type 区分记录接口。
 */
public class UploadStudyRecord {

    private String id;
    private String guid;
    private String uid;
    private String uploadJson;
    /**
     * Stored as text, so comparing counts as strings misleads: "10" sorts before "9".
     */
    private String uploadCount;
    /**
     * Held as free text; nothing in this class limits which values it may take.
     */
    private String type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getUploadJson() { return uploadJson; }
    public void setUploadJson(String uploadJson) { this.uploadJson = uploadJson; }
    public String getUploadCount() { return uploadCount; }
    public void setUploadCount(String uploadCount) { this.uploadCount = uploadCount; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
