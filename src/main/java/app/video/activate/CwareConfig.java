package app.video.activate;

/**
 * One course entry of a package's config: the course id, the folder it unpacks into
 * (dirPrefix + dirSuffix under the site folder) and the prefix of its cache key.
 */
public class CwareConfig {

    private String cwId;
    private String dirPrefix;
    private String dirSuffix;
    private String keyPrefix;

    public String getCwId() {
        return cwId;
    }

    public void setCwId(String cwId) {
        this.cwId = cwId;
    }

    public String getDirPrefix() {
        return dirPrefix;
    }

    public void setDirPrefix(String dirPrefix) {
        this.dirPrefix = dirPrefix;
    }

    public String getDirSuffix() {
        return dirSuffix;
    }

    public void setDirSuffix(String dirSuffix) {
        this.dirSuffix = dirSuffix;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    @Override
    public String toString() {
        return "CwareConfig{cwId=" + cwId + ", dirPrefix=" + dirPrefix + ", dirSuffix=" + dirSuffix
                + ", keyPrefix=" + keyPrefix + "}";
    }
}
