/*
 * Stand-in (not part of the app) for the android-wheel widget (kankan.wheel, which no registry here
 * serves), under the names the app imports it by: only the members the pickers call.
 */
package app.core.ui.dialog.wheel;

import com.obdera.baselib.area.wheel.WheelView;

/** Told the new current item each time it changes (the pickers implement one name or the other). */
public interface OnWheelChangedListener {
    default void onChanged(WheelView wheel, int index) {
    }

    default void onValueChanged(WheelView wheel, int newValue) {
    }
}
