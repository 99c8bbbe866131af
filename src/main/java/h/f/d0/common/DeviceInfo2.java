/*
 * Exposes the app version, device id, app key, phone type and system version as interface
 * constants, each computed once when the interface is first initialized.
 */
package h.f.d0.common;

import app.config2.AppContext;
import app.common.util.DeviceUtils;

/**
 * 设备与应用信息常量，在类加载时获取一次。
 */
public interface DeviceInfo2 {

  String appVersion = DeviceUtils.getVersionName(AppContext.getContext());

  String deviceId = DeviceUtils.getDeviceId(AppContext.getContext());

  String appKey = DeviceUtils.getAppKey();

  String phoneType = DeviceUtils.getPhoneType();

  String systemVersion = DeviceUtils.getSystemVersion();

}
