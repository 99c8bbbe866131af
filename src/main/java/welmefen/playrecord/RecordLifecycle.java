/*
 * Declares the start and stop pair that a recording component exposes; no order or state is
 * defined here.
 */
package welmefen.playrecord;

/**
 * des:录制生命周期
 */
public interface RecordLifecycle {

    void startRecord();

    void stopRecord();
}
