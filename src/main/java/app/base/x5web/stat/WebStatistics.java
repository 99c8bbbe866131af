package app.base.x5web.stat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import track.util.ClickReporter;

/**
 * Web-page events (saved images, WeChat binding), reported through the app's event sink.
 */
public final class WebStatistics {
    private WebStatistics() {
    }

    public static void report(String event) {
        ClickReporter.reportClick(event);
    }

    public static void reportWithArgs(String event, String... args) {
        Map<String, String> params = new HashMap<>();
        params.put("args", Arrays.toString(args));
        ClickReporter.reportClickWithProps(event, params);
    }
}
