package com.core.update.report;

/**
 * Result of an update report.
 */
public interface ReportCallback {
    void onSuccess(String result);

    void onError(String error);
}
