package app.res.ids2;

import com.obdera.accmobile.pad.R;

/** Dialog styles the live screens' dialogs are built with. */
public final class ConstantsHolder {
    public static final int dia_add_pic = R.style.dia_add_pic;
    public static final int dialog_animation = R.style.dialog_animation;
    public static final int CustomBottomDialog = R.style.CustomBottomDialog;
}
