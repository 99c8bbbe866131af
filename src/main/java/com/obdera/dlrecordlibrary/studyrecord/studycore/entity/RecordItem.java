/*
 * Holds one study or playback entry for a user as ten nullable strings: user, video, course,
 * chapter and device ids, subject id, media URL, video name, courseware name and courseware type.
 * Every field has a plain getter and setter. The class is Parcelable, so an instance can be put in
 * an Intent or Bundle and rebuilt on the other side through CREATOR and the Parcel constructor.
 */
package com.obdera.dlrecordlibrary.studyrecord.studycore.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordItem implements Comparable<RecordItem>, Parcelable, Cloneable {
  private String uid;

  private String videoId;
    // cId 课程Id
  private String courseId;
    //视频章节点
  private String cwId;
//视频地址
  private String cwareUrl;

  private String deviceID;

  private String eduSubjectId;

  private String videoName;

  private String cwareName;

  private String cwareType;

  /**
   * The arguments come in the same field order that writeToParcel writes and the Parcel
   * constructor reads, so the three stay easy to compare field by field.
   */
  public RecordItem(String uid, String videoId, String courseId, String cwId, String cwareUrl, String deviceID, String eduSubjectId, String videoName, String cwareName, String cwareType) {
    this.uid = uid;
    this.videoId = videoId;
    this.courseId = courseId;
    this.cwId = cwId;
    this.cwareUrl = cwareUrl;
    this.deviceID = deviceID;
    this.eduSubjectId = eduSubjectId;
    this.videoName = videoName;
    this.cwareName = cwareName;
    this.cwareType = cwareType;
  }

  public String getCourseId() {
    return courseId;
  }

  public String getCwId() {
    return cwId;
  }

  public String getCwareName() {
    return cwareName;
  }

  public String getCwareType() {
    return cwareType;
  }

  public String getCwareUrl() {
    return cwareUrl;
  }

  public String getDeviceID() {
    return deviceID;
  }

  public String getEduSubjectId() {
    return eduSubjectId;
  }

  public String getUid() {
    return uid;
  }

  public String getVideoId() {
    return videoId;
  }

  public String getVideoName() {
    return videoName;
  }

  public void setCourseId(String courseId) {
    this.courseId = courseId;
  }

  public void setCwId(String cwId) {
    this.cwId = cwId;
  }

  public void setCwareName(String cwareName) {
    this.cwareName = cwareName;
  }

  public void setCwareType(String cwareType) {
    this.cwareType = cwareType;
  }

  public void setCwareUrl(String cwareUrl) {
    this.cwareUrl = cwareUrl;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }

  public void setEduSubjectId(String eduSubjectId) {
    this.eduSubjectId = eduSubjectId;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setVideoId(String videoId) {
    this.videoId = videoId;
  }

  public void setVideoName(String videoName) {
    this.videoName = videoName;
  }

  /**
   * Returning 0 declares that the parcel holds no file descriptors, since only strings are
   * written.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Parcel stores no field names, so the Parcel constructor must read the ten values in exactly
   * this order. A new field has to be added at the same position in both places. writeString
   * accepts null, so unset fields come back as null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uid);
    dest.writeString(videoId);
    dest.writeString(courseId);
    dest.writeString(cwId);
    dest.writeString(cwareUrl);
    dest.writeString(deviceID);
    dest.writeString(eduSubjectId);
    dest.writeString(videoName);
    dest.writeString(cwareName);
    dest.writeString(cwareType);
  }

  /**
   * Reads the values in the order writeToParcel wrote them. A mismatch would not fail; it would
   * quietly shift values into the wrong fields.
   */
  public RecordItem(Parcel in) {
    uid = in.readString();
    videoId = in.readString();
    courseId = in.readString();
    cwId = in.readString();
    cwareUrl = in.readString();
    deviceID = in.readString();
    eduSubjectId = in.readString();
    videoName = in.readString();
    cwareName = in.readString();
    cwareType = in.readString();
  }

  /**
   * Parcelable requires a public static field named CREATOR, which Android looks up when
   * unmarshalling. newArray lets typed RecordItem arrays be rebuilt from a parcel.
   */
  public static final Creator<RecordItem> CREATOR = new Creator<RecordItem>() {
    @Override public RecordItem createFromParcel(Parcel source) {
      return new RecordItem(source);
    }

    @Override public RecordItem[] newArray(int size) {
      return new RecordItem[size];
    }
  };

  @Override public int compareTo(RecordItem o) {
    return 0;
  }
}
