/*
 * A callback for a tap on an item, passing the tapped view and its position.
 */
package app.ui.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
