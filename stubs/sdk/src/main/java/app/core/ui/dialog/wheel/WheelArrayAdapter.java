/*
 * Stand-in (not part of the app) for the android-wheel widget (kankan.wheel, which no registry here
 * serves), under the names the app imports it by: only the members the pickers call.
 */
package app.core.ui.dialog.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** A wheel over a list: each row is a TextView with the item's toString. */
public class WheelArrayAdapter<T> implements WheelViewAdapter {
    protected final Context context;
    protected final List<T> items;
    protected int textColor = 0xFF585858;
    protected int textGravity = Gravity.CENTER;

    public WheelArrayAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public CharSequence getItemText(int index) {
        return index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    public View getItemView(int index, View cachedView, ViewGroup parent) {
        TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
        view.setText(getItemText(index));
        configureText(view);
        return view;
    }

    public void configureText(TextView textView) {
        textView.setTextColor(textColor);
        textView.setGravity(textGravity);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return getItemView(index, convertView, parent);
    }
}
