/*
 * Three hooks keyed by an int code: view state, text style, and handling of a code with its
 * message.
 */
package app.exam.nav;

import android.view.View;
import android.widget.TextView;

/**
 * 用于处理View与code及操作状态的接口
 */
public interface ViewCallback {
    void applyViewState(View view, int code);
    void applyTextStyle(TextView view, int code);

    void handleCode(int code, String msg);
}
