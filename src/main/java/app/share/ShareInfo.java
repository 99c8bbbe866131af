/*
 * Serializable pair of strings, a share type and a share flag, readable and writable through
 * getters and setters; the constructor takes the type first and the flag second.
 */
package app.share;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    private String shareType;
    private String shareFlag;

    public ShareInfo(String shareType, String shareFlag) {
        this.shareFlag = shareFlag;
        this.shareType = shareType;
    }

    public String getShareFlag() {
        return shareFlag;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
