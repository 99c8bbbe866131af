package app.res.pad.ui.login;

import com.obdera.accmobile.pad.R;

/**
 * 布局资源 ids: each field is the app's R.layout id of the same name.
 */
public final class LoginLayouts {

    public static final int login_activity_with_phone = R.layout.login_activity_with_phone;
    public static final int login_item_unbind_device = R.layout.login_item_unbind_device;
    public static final int login_view_agreement_privacy_policy = R.layout.login_view_agreement_privacy_policy;
}
