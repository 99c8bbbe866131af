/*
 * Callback that receives each log line along with its Android priority level.
 */
package welmefen.core;

public interface LogListener {
    void onLog(int level, String msg);
}
