package app;

import androidx.annotation.NonNull;

import com.core.update.report.ReportCallback;

import java.util.Map;

/**
 * Sends an update report (the update check's and the update download's events): straight to a
 * path under the manage host, or through the gateway. app.report.ReportClient is the app's one.
 */
public interface ReportSender {

    void report(@NonNull String url, @NonNull Map<String, String> data, @NonNull ReportCallback callback);

    void reportByGateway(@NonNull String url, @NonNull Map<String, String> data, @NonNull ReportCallback callback);
}
