package com.obdera.baselib.entity;

/**
 * Posted on the "update_isread" tag once the answer board has been read; TopOneFragment then
 * asks the server for the board's read state again.
 */
public class UpdateIsReadEvent {
    private final boolean isRead;

    public UpdateIsReadEvent(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isRead() {
        return isRead;
    }
}
