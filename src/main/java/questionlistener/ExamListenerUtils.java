/*
 * Static entry point for registering an ExamEventListener.
 */
package questionlistener;

public final class ExamListenerUtils {


    public static void register(ExamEventListener listener) {
    }

}
