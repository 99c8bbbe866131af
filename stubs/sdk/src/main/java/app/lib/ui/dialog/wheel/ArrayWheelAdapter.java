/*
 * Stand-in (not part of the app) for the android-wheel widget (kankan.wheel, which no registry here
 * serves), under the names the app imports it by: only the members the pickers call.
 */
package app.lib.ui.dialog.wheel;

import android.content.Context;

/** A wheel over an array; selectedItem is the row the caller marks. */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    protected final T[] items;
    protected int selectedItem;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
