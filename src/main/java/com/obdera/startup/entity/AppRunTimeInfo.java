/*
 * Takes a one-time snapshot of app and device details: app key, version, device id, model, system
 * type, network type, operator, screen resolution, current time and system version. The
 * two-argument constructor gathers these from AppUtil, NetworkUtil and DbManager. After that,
 * every field is read and changed only through plain getters and setters. The no-argument
 * constructor leaves every string at its initial value, which is empty, except unguid, which
 * starts as null.
 */
package com.obdera.startup.entity;

import android.content.Context;

import app.exam.db.DbManager;
import h.f.b0.f.log.Logger;
import app.core.util.AppUtil;
import track.util2.NetworkUtil;

/**
 * 保存当前软件包信息
 */
public class AppRunTimeInfo {

    /**
     * Tag for the log line written when the constructor finishes collecting.
     */
    private static final String TAG = "AppRunTimeInfo";
    /**
     * Neither constructor assigns this field, so getContext returns only what a caller has put
     * here directly.
     */
    public Context context;

    public AppRunTimeInfo() {
    }

    /**
     * The collecting constructor never sets uid or unguid. They stay "" and null until setUid and
     * setUnguid are called.
     */
    private String uid = "";
    private String unguid;
    private String runTime = "";
    private String appKey = "";
    private String netType = "";
    private String mobileSystem = "";
    private String mobileModel = "";
    private String systemVersion = "";
    private String appVersion = "";
    private String operator = "";
    private String deviceId = "";
    private String resolution = "";

    /**
     * Each value is read once, when the object is built. Later changes, such as a switch of
     * network, show up only if the matching setter is called.
     */
    public AppRunTimeInfo(Context context, MobileSystem mobileSystem) {
        String appKey = AppUtil.getAppKey(context);
        this.appKey = appKey;
        String version = AppUtil.getVersionName(context);
        this.appVersion = version;
        String deviceID = AppUtil.getDeviceId(context);
        this.deviceId = deviceID;
        String model = AppUtil.getModel();
        this.mobileModel = model;
        // Concatenating with "" turns whatever getValues returns into text. A null mobileSystem
        // argument throws at this point, after the earlier fields have already been filled.
        this.mobileSystem = mobileSystem.getValues() + "";
        String netType = NetworkUtil.getNetType(context);
        this.netType = netType;
        String operString = AppUtil.getOperator(context);
        this.operator = operString;
        String resolution = AppUtil.getResolution(context);
        this.resolution = resolution;
        // The run time is the current time as formatted by DbManager when this object is built.
        String runTime = DbManager.getCurrentTime();
        this.runTime = runTime;
        String systemVersion = AppUtil.getSystemVersion();
        this.systemVersion = systemVersion;

        Logger.e(TAG, "收集AppRun信息");
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Context getContext() {
        return context;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public String getMobileSystem() {
        return mobileSystem;
    }

    public String getNetType() {
        return netType;
    }

    public String getOperator() {
        return operator;
    }

    public String getResolution() {
        return resolution;
    }

    public String getRunTime() {
        return runTime;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getUid() {
        return uid;
    }

    public String getUnguid() {
        return unguid;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public void setMobileSystem(String mobileSystem) {
        this.mobileSystem = mobileSystem;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Joins the two parts with an underscore, so "a" and "42" give "a_42". A null part becomes the
     * text "null" through string concatenation.
     */
    public void setUnguid(String domain, String unique_id) {
        this.unguid = domain + "_" + unique_id;
    }
}
