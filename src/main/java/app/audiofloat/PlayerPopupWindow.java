/*
 * An empty PopupWindow subclass that adds no behaviour of its own.
 */
package app.audiofloat;

import android.widget.PopupWindow;

public class PlayerPopupWindow extends PopupWindow {

}
