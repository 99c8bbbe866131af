package com.core.update;

/**
 * Result of an update check.
 */
public interface UpdateListener {
    void onNoUpdate();

    void onUpdateRequired();

    void onUpdateIgnored();
}
