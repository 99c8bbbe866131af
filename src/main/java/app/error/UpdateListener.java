/*
 * Declares callbacks for an UpdateInfo becoming available and for it being dismissed.
 */
package app.error;

import app.UpdateInfo;

public interface UpdateListener {
    void onUpdateAvailable(UpdateInfo updateInfo);
    void onUpdateDismissed(UpdateInfo updateInfo);
}
