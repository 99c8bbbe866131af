package app.identity;

/**
 * Who is logging: the name of the log file, the build tag written into its header, the user the
 * uploaded logs belong to, and whether log lines are captured to the file at all.
 */
public class AppIdentity {

    private static volatile AppIdentity instance;

    public static AppIdentity getInstance() {
        if (instance == null) {
            synchronized (AppIdentity.class) {
                if (instance == null) {
                    instance = new AppIdentity();
                }
            }
        }
        return instance;
    }

    private boolean enabled = true;
    private String fileName = "log.txt";
    private String buildTag = "release";
    private String userId = "";
    private String userName = "";

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getBuildTag() {
        return buildTag;
    }

    public void setBuildTag(String buildTag) {
        this.buildTag = buildTag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
