/*
 * Sink that PlayerLog hands each line to, with its android.util.Log priority, once installed and
 * enabled.
 */
package media.player;

public interface PlayerLogWriter {
    void write(int priority, String log);
}
