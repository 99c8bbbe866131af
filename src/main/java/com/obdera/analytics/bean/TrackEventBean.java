package com.obdera.analytics.bean;

/**
 * One stored analytics event: the row id in the events table and its JSON data, as
 * TrackEventDb.queryEvents reads them and JsonUtil.bundleEvents joins them.
 */
public class TrackEventBean {

  private long id;
  private String data;

  public TrackEventBean(long id, String data) {
    this.id = id;
    this.data = data;
  }

  public long getId() {
    return id;
  }

  public String getData() {
    return data;
  }

  @Override
  public String toString() {
    return "TrackEventBean{" +
        "id=" + id +
        ", data='" + data + '\'' +
        '}';
  }
}
