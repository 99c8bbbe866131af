package lib.core.frame.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The answering screen's two-button dialog on the pad's common dialog: the left button is its
 * cancel button, the right one its ok button. Its views exist after show().
 */
public class CommonDialog extends app.ui.dialog3.CommonDialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public class Holder {
        public TextView leftButton = viewHolder.cancelButton;
        public TextView rightButton = viewHolder.okButton;
    }

    public Holder getHolder() {
        return new Holder();
    }

    @Override
    public void setTitle(int titleId) {
        viewHolder.titleView.setText(titleId);
    }

    public void showTitle() {
        showWithTitleLayout();
    }

    public void setContent(String content) {
        setMessage(content);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        setCancelListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        setOkListener(listener);
    }
}
