/*
 * Holds style resource ids as fixed int literals, kept separate from the generated R class.
 */
package app.res3;

public final class StyleRes {

    public static final int LoadingDialogStyle = 0x7f130104;

    public static final int MyDialogStyle = 0x7f130111;

    public static final int mProgress_circle = 0x7f13031d;
    public static final int titlebar_button_text = 0x7f130336;

    public static final int titlebar_text = 0x7f130337;

}
