/*
 * String values that DanmuController persists as the barrage flag.
 */
package app.live.danmu.config;

/**
 * 弹幕显示状态配置
 */
public class DanmuStatus {
    public static String SHOW_VALUE = "danMuShow";
    public static String HIDE_VALUE = "danMuHide";
}
