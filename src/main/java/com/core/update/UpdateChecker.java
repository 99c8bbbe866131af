package com.core.update;

import android.content.Context;

import com.core.update.report.ReportCallback;

/**
 * Checks for a newer app version for one scene ("splash", ...) and reports the installed version.
 * The app's update service is not part of this tree: a check finds no update, and a report fails
 * (so the version is reported again on a later start).
 */
public class UpdateChecker {

    private final Context context;
    private final String scene;
    private UpdateListener updateListener;

    public UpdateChecker(Context context, String scene) {
        this.context = context;
        this.scene = scene;
    }

    /**
     * Sets the listener and runs the check.
     */
    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        if (updateListener != null) {
            updateListener.onNoUpdate();
        }
    }

    /**
     * An explicit check (the about page): starts, finds no update, finishes.
     */
    public void check(app.base.update.UpdateListener listener) {
        if (listener != null) {
            listener.onUpdateStart();
            listener.onUpdateFinish();
        }
    }

    public void reportUpdate(ReportCallback callback) {
        if (callback != null) {
            callback.onError("no update service (" + scene + ")");
        }
    }
}
