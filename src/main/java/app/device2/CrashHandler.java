/*
 * Turns each uncaught exception into stack-trace text via DeviceReport, logs it with
 * Logger.logCrash, then passes it on to whichever handler was the process default when this object
 * was built.
 */
package app.device2;

import h.f.b0.f.log.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String content = DeviceReport.stackTraceToString(ex);
        Logger.logCrash(content);
        defaultHandler.uncaughtException(thread, ex);
    }

}
