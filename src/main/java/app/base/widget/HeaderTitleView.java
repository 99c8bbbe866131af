/*
 * Header base on ViewComponent, adding a title TextView field that subclasses fill.
 */
package app.base.widget;

import android.content.Context;
import android.widget.TextView;

public abstract class HeaderTitleView extends ViewComponent {

    public TextView titleView;

    public HeaderTitleView(Context _context) {
        super(_context);
    }

}
