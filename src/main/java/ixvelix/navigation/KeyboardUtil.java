/*
 * Hides or shows the soft keyboard for an EditText through InputMethodManager.
 */
package ixvelix.navigation;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil { //软键盘工具类

    /**
     * Hides the keyboard using the EditText's window token; it acts only while that view is
     * attached to a window.
     */
    public static void hideSoftInput(Context context, EditText ed) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(ed.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput2(final Context context, final EditText editText) {
        // The show request is posted on the EditText's queue and runs 100 ms later rather than
        // immediately.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 100);
    }
}
