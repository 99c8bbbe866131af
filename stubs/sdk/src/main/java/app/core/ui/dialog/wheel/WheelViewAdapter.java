/*
 * Stand-in (not part of the app) for the android-wheel widget (kankan.wheel, which no registry here
 * serves), under the names the app imports it by: only the members the pickers call.
 */
package app.core.ui.dialog.wheel;

import android.view.View;
import android.view.ViewGroup;

/** What a wheel shows: a count of items and a view for each. */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
