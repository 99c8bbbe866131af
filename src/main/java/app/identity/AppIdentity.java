package app.identity;

/**
 * 日志身份：日志文件名及统计开关
 */
public final class AppIdentity {

    private static final AppIdentity INSTANCE = new AppIdentity();

    private volatile boolean enabled = true;
    private String fileName = "accmobilepad";

    private AppIdentity() {
    }

    public static AppIdentity getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Base name of the log files, without date or extension.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
