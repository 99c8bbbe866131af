/*
 * Shows a "提示" alert whose "登录" button dismisses the dialog and opens the login page through a
 * provider looked up by path, passing loginType. Its "取消" button cancels the dialog. A separate
 * listener routes to the main activity with target=1.
 */
package ixvelix.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.obdera.router.provider.ILoginProvider;

import app.cache.CacheReader;
import app.ui.dialog4.DialogFactory;
import nav.router.RouterManager;

public class LoginPromptDialog {

    public Activity activity;
    public String message;
    public int loginCode = 11;
    /**
     * Defaults to 11 and is passed to openLoginPageForResult, so setLoginType has to be called
     * before the login button is tapped.
     */
    public int loginType = 11;

    public LoginPromptDialog(Activity context) {
        this.activity = context;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public DialogInterface.OnClickListener loginClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // If nothing stored at this path implements ILoginProvider, the tap only closes the
            // dialog.
            Object obj = CacheReader.read("/accmobile/LoginActivityProvider");
            if (obj instanceof ILoginProvider) {
                ((ILoginProvider) obj).openLoginPageForResult(activity, loginType);
            }
        }
    };

    public DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };

    /**
     * Dismisses the dialog first; when no activity is held it stops there, otherwise it navigates
     * to the main activity with target set to 1.
     */
    public DialogInterface.OnClickListener mainClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (null == activity) {
                return;
            }
            RouterManager.Companion.getInstance().getPostcard("/accmobile/MainActivity").withInt("target", 1).navigate();
        }
    };

    /**
     * The text shown comes from the tip argument; the message field is not read here.
     */
    public void showLoginDialog(String tip) {
        AlertDialog.Builder builder = DialogFactory.createAlertDialog(activity, "提示", tip);
        builder.setPositiveButton("登录", loginClickListener);
        builder.setNegativeButton("取消", cancelClickListener);

        AlertDialog dialog = builder.create();
        // Any exception from show is printed and swallowed, so the caller continues without a
        // dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
