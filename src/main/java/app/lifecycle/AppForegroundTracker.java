/*
 * Tracks whether any activity of the app is visible by counting lifecycle callbacks, which it only
 * receives once registered as the application's lifecycle callbacks. On a stop that leaves no
 * activity resumed, it posts TRUE on the "run_in_background_event_bug_tag" LiveEventBus channel.
 * After such a stop, the next activity start posts FALSE. The counters and the current activity
 * are static, while the names and flags belong to the instance.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.core.util.StringUtils2;
import app.framework.log.FrameLogger;
import h.f.b0.f.log.Logger;

import java.util.HashMap;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static AppForegroundTracker instance;

    public String logTag = AppForegroundTracker.class.getSimpleName() + "注入信息";

    public static Activity currentActivity;

    public static int resumedCount;

    public static int pausedCount;

    public static int startedCount;

    public static int stoppedCount;

    public String startedActivityName;

    public String stoppedActivityName;

    public String resumedActivityName;

    public String componentClassName;

    public long resumeTimeMillis;

    public String pendingActivityName;

    /**
     * Component class names to watch; resuming a listed activity consumes its entry and clears
     * pendingActivityName.
     */
    public HashMap<String, String> ignoredActivities = new HashMap<>(2);

    public boolean stoppedInBackground;

    public boolean runInBackground = false;

    public int reservedCount = 0;


    public static AppForegroundTracker getInstance() {
        if (instance == null) {
            instance = new AppForegroundTracker();
        }
        return instance;
    }

    // More activities resumed than paused means one is in the foreground
    public static boolean isForeground() {
        // Example: resuming A gives 1 to 0; moving to B pauses A (1,1) and then resumes B (2,1);
        // pressing home pauses B (2,2), which reads as background.
        return resumedCount > pausedCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.log(logTag, "=onActivityCreated=" + activity);
        // Only logs, when the last started and last stopped activity share a name while the app is
        // in the foreground; no state changes here.
        if (!StringUtils2.isEmpty(startedActivityName) && !StringUtils2.isEmpty(stoppedActivityName)
                && startedActivityName.equals(stoppedActivityName) && isForeground()) {
            Logger.log(logTag, "=mFirstName=" + startedActivityName + "=mLastName=>" + stoppedActivityName);
        }
        componentClassName = activity.getComponentName().getClassName();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        FrameLogger.log(logTag, "=onActivityDestroyed=" + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pausedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
        currentActivity = activity;
        resumeTimeMillis = System.currentTimeMillis();
        resumedActivityName = activity.getClass().getSimpleName();
        if (ignoredActivities.containsKey(activity.getComponentName().getClassName())) {
            ignoredActivities.remove(activity.getComponentName().getClassName());
            pendingActivityName = "";
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        startedActivityName = activity.getClass().getSimpleName();
        // The flag makes the FALSE event fire once per return from the background, not on every
        // activity start.
        if (runInBackground) {
            runInBackground = false;
            LiveEventBus.get("run_in_background_event_bug_tag").post(Boolean.FALSE);
        }
        if (stoppedInBackground) {
            stoppedInBackground = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stoppedCount++;
        stoppedActivityName = activity.getClass().getSimpleName();
        // Checked at stop time because switching between two activities stops the old one after
        // the new one has resumed, so only a real move to the background finds no resumed activity
        // left.
        if (!isForeground()) {
            runInBackground = true;
            stoppedInBackground = true;
            LiveEventBus.get("run_in_background_event_bug_tag").post(Boolean.TRUE);
        }

    }
}
