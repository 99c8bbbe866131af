/*
 * Holds style constants. All are fixed integer literals except MyDialogStyle, which is read from
 * R.style and so follows rebuilt resources.
 */
package app.res4;

import com.obdera.accmobile.pad.R;

public final class StyleRes {
    public static final int AppBaseTheme=2131951630;

    public static final int AppTheme=2131951631;

    public static final int LoadingDialogStyle=2131951876;

    public static final int mProgress_circle=2131952413;

    public static final int titlebar_button_text=2131952438;

    public static final int titlebar_text=2131952439;

    public static final int MyDialogStyle = R.style.MyDialogStyle;
}
