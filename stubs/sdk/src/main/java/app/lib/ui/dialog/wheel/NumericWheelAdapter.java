/*
 * Stand-in (not part of the app) for the android-wheel widget (kankan.wheel, which no registry here
 * serves), under the names the app imports it by: only the members the pickers call.
 */
package app.lib.ui.dialog.wheel;

import android.content.Context;

/** A wheel over the numbers minValue..maxValue. */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    protected final int minValue;
    protected final int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence getItemText(int index) {
        return index >= 0 && index < getItemsCount() ? Integer.toString(minValue + index) : null;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
