/*
 * Gathers the view ids that login screen code looks up, next to LoginLayouts in this package. Each
 * constant depends on an R.id of that name, so renaming or removing a view id in a layout breaks
 * compilation here. Code that references these fields has to be updated along with the layouts.
 */
package app.res.pad.ui.login;

import com.obdera.accmobile.pad.R;

/**
 * 控件 ids: each field is the app's R.id id of the same name.
 */
public final class LoginIds {

    public static final int et_phone_number = R.id.et_phone_number;
    public static final int et_verify_code = R.id.et_verify_code;
    public static final int iv_checkbox = R.id.iv_checkbox;
    public static final int iv_close_phone_number = R.id.iv_close_phone_number;
    public static final int tv_agreement = R.id.tv_agreement;
    public static final int tv_device = R.id.tv_device;
    public static final int tv_get_verify_code = R.id.tv_get_verify_code;
    public static final int tv_login = R.id.tv_login;
    public static final int tv_pwd_login = R.id.tv_pwd_login;
    public static final int tv_title = R.id.tv_title;
    public static final int view_agreement = R.id.view_agreement;
    public static final int view_line_phone_number = R.id.view_line_phone_number;
    public static final int view_line_verify_code = R.id.view_line_verify_code;
}
