package app.live.callback;

/** The trace result of a replay video (LiveReplayCourseChecker.queryTraceResult): its segments, or none. */
public interface DataCallback {
    void onSuccess(String[] traceResults);

    void onFailure();
}
