/*
 * Picks the record handler implementation from a version number and keeps the most recently
 * created one in handler.
 */
package welmefen.core;

import welmefen.edu.EduPlayerRecordListener;
import welmefen.playrecord.PlayRecordTracker;

public class RecordCreator {
    public RecordController handler;
    public int version;

    public RecordCreator(int version) {
        this.version = version;
    }

    public RecordController createHandler(boolean isBd) {
        // Version 200 yields an EduPlayerRecordListener and any other value a PlayRecordTracker.
        // Each call builds a new handler and replaces the stored one.
        if (version != 200) {
            handler = new PlayRecordTracker(isBd);
        } else {
            handler = new EduPlayerRecordListener(isBd);
        }
        return handler;
    }
}
