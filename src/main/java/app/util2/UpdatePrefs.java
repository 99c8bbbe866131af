/*
 * A lazily created shared SpStore subclass. It stores when, and for which version, the update
 * dialog was last shown, and which version was last reported.
 */
package app.util2;

import app.util.SpStore;

public class UpdatePrefs extends SpStore {

    public static UpdatePrefs instance6;

    public static UpdatePrefs getInstance7() {
        if (instance6 == null) {
            instance6 = new UpdatePrefs();
        }
        return instance6;
    }

    public long getUpdateDialogShowTime() {
        // A missing value reads as 0 for the time and as an empty string for either version.
        return getLong("updateDialogShowTime", 0L);
    }

    public void setUpdateDialogShowTime(long time) {
        putLong("updateDialogShowTime", time);
    }

    public String getUpdateDialogShowVersion() {
        return getString("updateDialogShowVersion", "");
    }

    public void setUpdateDialogShowVersion(String version) {
        putString("updateDialogShowVersion", version);
    }

    public String getUpdateReportVersion() {
        return getString("updateReportVersion", "");
    }

    public void setUpdateReportVersion(String version) {
        putString("updateReportVersion", version);
    }
}
