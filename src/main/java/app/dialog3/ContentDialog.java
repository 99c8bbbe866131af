/*
 * Dialog that uses the caller's theme and layout resource and stays open when the user touches
 * outside it.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;

/**
 * description：使用指定主题和布局、点击外部不消失的对话框
 *
 */
public class ContentDialog extends Dialog {


    public ContentDialog(Context context,int themeid, int layoutid) {
        super(context,themeid);
        setContentView(layoutid);
        setCanceledOnTouchOutside(false);
    }
}
