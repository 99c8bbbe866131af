/*
 * Keeps one play state for the whole process, as two volatile flags, together with the savers that
 * want to know when a stretch of play ends. A change of paused or finished from false to true,
 * made while the other flag is clear, calls saveAll(false) on every registered saver. A pause that
 * follows a finish, or a finish that follows a pause, saves nothing more. Registering a new saver
 * clears both flags.
 */
package welmefen.common.status;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 播放状态（暂停、结束）与注册的记录保存者：播放由进行变为暂停或结束时，每个保存者保存当前这段记录
 * （save(false)）。
 */
public class RecordStatusHelper {

    /**
     * A copy-on-write list lets saveAll iterate over a snapshot, so a saver that registers or
     * unregisters during save causes no ConcurrentModificationException.
     */
    private static final List<RecordSaver> savers = new CopyOnWriteArrayList<>();
    private static volatile boolean paused;
    private static volatile boolean finished;

    /** A new saver's record is under way: not paused or finished, so its first end saves it. */
    public static void register(RecordSaver saver) {
        // A null saver is ignored, and the contains check keeps out duplicates, so saveAll calls
        // each saver once per round.
        if (saver != null && !savers.contains(saver)) {
            savers.add(saver);
            paused = false;
            finished = false;
        }
    }

    public static void unregister(RecordSaver saver) {
        savers.remove(saver);
    }

    public static void setPaused(boolean isPaused) {
        boolean wasPaused = paused;
        paused = isPaused;
        // Only the false-to-true edge saves: after setPaused(true) has saved, a second
        // setPaused(true) finds wasPaused true and does nothing, and a following setFinished(true)
        // finds paused true and does nothing.
        if (isPaused && !wasPaused && !finished) {
            saveAll(false);
        }
    }

    public static void setFinished(boolean isFinished) {
        boolean wasFinished = finished;
        finished = isFinished;
        if (isFinished && !wasFinished && !paused) {
            saveAll(false);
        }
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isFinished() {
        return finished;
    }

    /**
     * Savers are called on the caller's thread, in the order they registered.
     */
    public static void saveAll(boolean isStartNew) {
        for (RecordSaver saver : savers) {
            saver.save(isStartNew);
        }
    }
}
