/*
 * Composite key of up to three strings that identifies a download; equality and hashing treat null
 * and empty parts as the same.
 */
package app.download.model;

import app.core.util.StringUtils;

import java.io.Serializable;

public class DownloadIndex  implements Serializable {


    private static final long serialVersionUID = 1L;
    /**
     * Parts default to empty, so the shorter constructors leave the rest as "", e.g. new
     * DownloadIndex("a","b") equals new DownloadIndex("a","b","").
     */
    private String arg1 = "";
    private String arg2 = "";
    private String arg3 = "";

    public DownloadIndex(String arg1) {
        this.arg1 = arg1;
    }


    public DownloadIndex(String arg1, String arg2) {
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public DownloadIndex(String arg1, String arg2, String arg3) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        return "DownloadIndex{" + "arg1='" + arg1 + '\'' + ", arg2='" + arg2 + '\'' + ", arg3='" + arg3 + '\'' + '}';
    }

    public int hashCode() {
        // Joins the three null-to-empty parts with @ so the hash agrees with equals for null
        // versus empty parts; a join collision only costs a hash clash, since equals compares the
        // parts separately.
        String tmp = StringUtils.nullToEmpty(arg1) + "@" + StringUtils.nullToEmpty(arg2) + "@"
                + StringUtils.nullToEmpty(arg3);
        return tmp.hashCode();
    }

    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        if (obj instanceof DownloadIndex) {
            DownloadIndex temp = (DownloadIndex) obj;
            // Each part is compared after null-to-empty, so ("a", null) equals ("a", "").
            if (StringUtils.nullToEmpty(arg1).equals(StringUtils.nullToEmpty(temp.getArg1())) &&
                    StringUtils.nullToEmpty(arg2).equals(StringUtils.nullToEmpty(temp.getArg2())) &&
                    StringUtils.nullToEmpty(arg3).equals(StringUtils.nullToEmpty(temp.getArg3()))
            ) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }


    }
}
