/*
 * Contract for playback record handlers: they receive play progress, buffer and rate updates,
 * position saves, pause state, record items with start and end ranges, and finish and release
 * calls.
 */
package welmefen.core;

import com.obdera.dlrecordlibrary.studyrecord.studycore.entity.RecordItem;

public interface RecordController {
    public void onPlayProgress(int playRate, float playBuffer);

    public void savePosition(long position, float duration);

    public void onRelease();

    public void recordProgress(int playStatus, float rate);

    public void setPaused(boolean paused);

    public void finish();

    public void addRecord(RecordItem record,
            int recordStart, int recordEnd, float rate);
}
