package app.platform.debug.tool.config;

import h.f.b0.f.log.Logger;

/**
 * Whether requests log their bodies: as long as logging is on.
 */
public class LogConfig {

    public static boolean isEnabled() {
        return Logger.isLoggable();
    }
}
