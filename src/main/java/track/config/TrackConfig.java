/*
 * Holds the tracking settings read by the tracker, its dispatcher and its sender, filled from a
 * nested builder whose field initializers supply the defaults. The no-argument constructor hands a
 * fresh builder to applyBuilder, which copies every builder field into the public fields of the
 * config and switches TrackLog on or off from the debug flag. ConfigHolder keeps one shared
 * default instance that getDefault returns, and the tracker falls back to it when no config was
 * set. Because the fields are public and the shared default is a single object, a change made to
 * it is seen by every caller that reads it.
 */
package track.config;

import track.util2.TrackLog;

public class TrackConfig {
  public String appChannel; // 应用下载渠道
  public String appKey;
  public String appName; // 应用名称
  public String appVersion; // 应用版本
  public String bdpUuid;
  /**
   * Builder default is 100; callers read it through Tracker.getCacheSize.
   */
  public int cacheSize;
  public int connectTimeout;
  public boolean debugEnabled;
  public int maxStoredEvents; // 本地最多存储事件条数
  /**
   * Milliseconds the dispatcher waits before retrying a failed report, since the value is passed
   * straight to a delayed post; 15000 by default.
   */
  public int retryDelay;
  public boolean realtimeEnabled; // 实时上传
  /**
   * Handed to the HTTP poster as its salt the first time the sender finds the salt empty.
   */
  public String secretKey;
  public String uploadUrl; // 上传地址
  public boolean uploadEnabled; // 允许上传
  public int uploadThreshold; // 达到多少条上传
  public String userId; // 用户id
  public String appId; //应用id

  /**
   * Returns the same shared instance on every call, created when ConfigHolder is first
   * initialized.
   */
  public static TrackConfig getDefault() {
    return ConfigHolder.getDefaultConfig();
  }

  public String getAppChannel() {
    return appChannel;
  }

  public String getAppKey() {
    return appKey;
  }

  public String getAppName() {
    return appName;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public String getBdpUuid() {
    return bdpUuid;
  }

  public int getCacheSize() {
    return cacheSize;
  }

  public int getMaxStoredEvents() {
    return maxStoredEvents;
  }

  public int getRetryDelay() {
    return retryDelay;
  }

  public String getUploadUrl() {
    return uploadUrl;
  }

  public String getUserId() {
    return userId;
  }

  public int getUploadThreshold() {
    return uploadThreshold;
  }

  public String getSecretKey() {
    return secretKey;
  }

  public boolean isUploadEnabled() {
    return uploadEnabled;
  }

  public boolean isRealtimeEnabled() {
    return realtimeEnabled;
  }

  /**
   * Overwrites every setting, the string fields included, so any field the builder left null
   * becomes null here too.
   */
  public void applyBuilder(TrackConfigBuilder trackConfigBuilder) {
    this.maxStoredEvents = TrackConfigBuilder.getMaxStoredEvents(trackConfigBuilder);
    this.uploadThreshold = TrackConfigBuilder.getUploadThreshold(trackConfigBuilder);
    this.cacheSize = TrackConfigBuilder.getCacheSize(trackConfigBuilder);
    this.retryDelay = TrackConfigBuilder.getRetryDelay(trackConfigBuilder);
    this.connectTimeout = TrackConfigBuilder.getConnectTimeout(trackConfigBuilder);
    this.debugEnabled = TrackConfigBuilder.isDebugEnabled(trackConfigBuilder);
    this.realtimeEnabled = TrackConfigBuilder.isRealtimeEnabled(trackConfigBuilder);
    this.uploadEnabled = TrackConfigBuilder.isUploadEnabled(trackConfigBuilder);
    this.uploadUrl = TrackConfigBuilder.getUploadUrl(trackConfigBuilder);
    this.secretKey = TrackConfigBuilder.getSecretKey(trackConfigBuilder);
    this.userId = TrackConfigBuilder.getUserId(trackConfigBuilder);
    this.bdpUuid = TrackConfigBuilder.getBdpUuid(trackConfigBuilder);
    this.appId = TrackConfigBuilder.getAppId(trackConfigBuilder);
    this.appName = TrackConfigBuilder.getAppName(trackConfigBuilder);
    this.appVersion = TrackConfigBuilder.getAppVersion(trackConfigBuilder);
    this.appChannel = TrackConfigBuilder.getAppChannel(trackConfigBuilder);
    this.appKey = TrackConfigBuilder.getAppKey(trackConfigBuilder);
    // Sets the logging flag for the whole process, so building any config, even the shared
    // default, turns logging on when the builder's debug flag is true, which is its default.
    TrackLog.enabled = this.debugEnabled;
  }

  public static final class ConfigHolder {
    /**
     * Class initialization of the holder builds this once, on first use, with the builder
     * defaults.
     */
    public static final TrackConfig defaultConfig = new TrackConfig();

    public static TrackConfig getDefaultConfig() {
      return defaultConfig;
    }
  }

  public TrackConfig() {
    applyBuilder(new TrackConfigBuilder());
  }

  /**
   * String fields start null, so a config made from an untouched builder has no app name, key,
   * user id or secret key, and the tracker then leaves those keys out of each event or falls back
   * to its stored app key.
   */
  public static final class TrackConfigBuilder {
    public String appChannel;
    public String appKey;
    public String appName;
    public String appVersion;
    public String bdpUuid;
    public String secretKey;
    public String userId;
    public String appId;
    public int cacheSize = 100;
    /**
     * Exposed to callers through Tracker.getMaxStoredEvents.
     */
    public int maxStoredEvents = 10000;
    public int retryDelay = 15000;
    public int connectTimeout = 10000;
    public boolean debugEnabled = true;
    public boolean realtimeEnabled = true;
    public boolean uploadEnabled = true;
    public String uploadUrl = "http://data.tracking.example/v2/collect";
    /**
     * Compared with the number of stored events: with 50, the dispatcher starts a report only once
     * the store holds 50 or more.
     */
    public int uploadThreshold = 50;

    /**
     * The static getters take the builder as an argument and only read its field; applyBuilder is
     * the caller that uses them.
     */
    public static String getUploadUrl(TrackConfigBuilder builder) {
      return builder.uploadUrl;
    }

    public static String getSecretKey(TrackConfigBuilder builder) {
      return builder.secretKey;
    }

    public static String getUserId(TrackConfigBuilder builder) {
      return builder.userId;
    }

    public static String getBdpUuid(TrackConfigBuilder builder) {
      return builder.bdpUuid;
    }

    public static String getAppId(TrackConfigBuilder builder) {
      return builder.appId;
    }

    public static String getAppName(TrackConfigBuilder builder) {
      return builder.appName;
    }

    public static String getAppVersion(TrackConfigBuilder builder) {
      return builder.appVersion;
    }

    public static String getAppChannel(TrackConfigBuilder builder) {
      return builder.appChannel;
    }

    public static String getAppKey(TrackConfigBuilder builder) {
      return builder.appKey;
    }


    public static int getMaxStoredEvents(TrackConfigBuilder builder) {
      return builder.maxStoredEvents;
    }

    public static int getUploadThreshold(TrackConfigBuilder builder) {
      return builder.uploadThreshold;
    }

    public static int getCacheSize(TrackConfigBuilder builder) {
      return builder.cacheSize;
    }

    public static int getRetryDelay(TrackConfigBuilder builder) {
      return builder.retryDelay;
    }

    public static int getConnectTimeout(TrackConfigBuilder builder) {
      return builder.connectTimeout;
    }

    public static boolean isDebugEnabled(TrackConfigBuilder builder) {
      return builder.debugEnabled;
    }

    public static boolean isRealtimeEnabled(TrackConfigBuilder builder) {
      return builder.realtimeEnabled;
    }

    public static boolean isUploadEnabled(TrackConfigBuilder builder) {
      return builder.uploadEnabled;
    }

  }
}
