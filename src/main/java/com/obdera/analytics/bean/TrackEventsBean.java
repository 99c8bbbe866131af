/*
 * A mutable holder that pairs a long oldMaxId with a String data payload.
 */
package com.obdera.analytics.bean;

public class TrackEventsBean {

  private long oldMaxId;
  private String data;

  public TrackEventsBean() {
  }

  public TrackEventsBean(long oldMaxId, String data) {
    this.oldMaxId = oldMaxId;
    this.data = data;
  }

  public String getData() {
    return data;
  }

  public long getOldMaxId() {
    return oldMaxId;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setOldMaxId(long oldMaxId) {
    this.oldMaxId = oldMaxId;
  }

  @Override
  public String toString() {
    // Labels itself "TrackEventBean" and wraps data in single quotes, so a null data prints as
    // 'null'.
    return "TrackEventBean{" +
        "oldMaxId=" + oldMaxId +
        ", data='" + data + '\'' +
        '}';
  }
}
