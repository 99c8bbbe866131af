/*
 * Holds build-wide values as mutable static fields; until assigned, strings are empty,
 * VERSION_CODE is zero and every flag is false except isHttps, which starts true.
 */
package app.buildinfo;

public class AppBuildInfo {
    /**
     * 正式包打包工具自动生成这一部分代码
     */
    public static boolean DEBUG;
    public static boolean isHotfix;
    public static String APPLICATION_ID = "";
    public static String BUILD_TYPE = "";
    public static String CHANNEL = "";
    public static int VERSION_CODE;
    public static String VERSION_NAME = "";
    public static boolean isHttps = true;
    public static boolean isShowDebugUi;
    public static boolean isNotKick;
    public static boolean isIgnoreUpdate;
    public static boolean isShowActivityNameDialog;
    public static boolean isMonkeyApk;
}
