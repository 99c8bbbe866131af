/*
 * Callback for a click that carries a View and an int code.
 */
package app.exam.nav;

import android.view.View;

public interface ClickCallback {
    void onClick(View v, int code);
}
