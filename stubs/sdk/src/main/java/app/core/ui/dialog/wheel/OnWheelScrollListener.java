/*
 * Stand-in (not part of the app) for the android-wheel widget (kankan.wheel, which no registry here
 * serves), under the names the app imports it by: only the members the pickers call.
 */
package app.core.ui.dialog.wheel;

import com.obdera.baselib.area.wheel.WheelView;

/** Told when a scroll has come to rest, with the item before and after it. */
public interface OnWheelScrollListener {
    void onScrollingFinished(WheelView wheel, int oldValue, int newValue);
}
