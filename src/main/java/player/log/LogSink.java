/*
 * Receives the level and message of each log call when PlayerLog has a sink enabled.
 */
package player.log;

public interface LogSink{

    void write(int level, String msg);
}
