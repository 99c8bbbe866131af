/*
 * Keeps the app's open activities in a stack in push order, so the last one pushed is the top.
 * pushActivity, also reached through addActivity and push, creates the stack on first use and
 * appends to it. finishActivity and finishAll drop entries and finish those activities, while
 * removeActivity and remove only drop them. A shared instance comes from getInstance, and the
 * stack field is null before the first push and again after finishAll.
 */
package app.core;

import android.app.Activity;

import app.core.util.ActivityReporter;
import h.f.b0.f.log.Logger;

import java.util.Stack;

/**
 * Activity管理
 */
public class ActivityStack {

    public final String tag = "ActivityManager";

    //堆栈
    public Stack<Activity> activities;
    public static ActivityStack instance;
    /**
     * When true, each push is also sent to ActivityReporter with the activity's simple class name
     * and its component class name.
     */
    public boolean debug = false;

    public ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 获取顶部Activity
     *
     * @return Activity
     */
    public Activity getTopActivity() {
        // Null before any push, after finishAll, or once every entry has been removed.
        return activities != null && !activities.empty()
                ? activities.lastElement() : null;
    }

    /**
     * 销毁Activity
     *
     * @param activity Activity
     */
    public void finishActivity(Activity activity) {

        if (activity == null) return;

        Logger.info(tag, "销毁Activity:%s", activity.getClass().getName());

        if (activities != null && !activities.empty()) {
            // Stack.remove drops only the first equal entry, so an activity pushed twice is still
            // stacked once after this call.
            activities.remove(activity);
        }
        // The isFinishing check stops finish from running twice, for example when a duplicate
        // entry brings the same activity back to the top during finishAll.
        if (!activity.isFinishing())
            activity.finish();
    }

    /**
     * 销毁所有Activity
     */
    public void finishAll() {
        for (; ; ) {
            Activity activity = getTopActivity();
            if (activity == null) {

                break;
            }
            // Each pass removes one entry, so the loop ends once the stack is empty.
            finishActivity(activity);
        }
        activities = null;
    }

    /**
     * 添加新Activity
     *
     * @param activity Activity
     */
    public void pushActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        // activity must be non-null: the log line below dereferences it after it has already been
        // stacked.
        activities.add(activity);
        Logger.info(tag, "添加Activity:%s", activity.getClass().getName());

        if (debug) {
            ActivityReporter.report(activity, activity.getClass().getSimpleName(), activity.getComponentName().getClassName());
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void addActivity(Activity activity) {
        pushActivity(activity);
    }

    public void push(Activity activity) {
        pushActivity(activity);
    }

    /**
     * Drops an activity that is being destroyed, without finishing it again.
     */
    public void removeActivity(Activity activity) {
        if (activities != null && activity != null) {
            activities.remove(activity);
        }
    }

    public void remove(Activity activity) {
        removeActivity(activity);
    }
}
