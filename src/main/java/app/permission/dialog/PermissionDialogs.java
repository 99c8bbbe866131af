/*
 * Runs a permission request and shows the dialogs around it. requestPermissionsWithCode stores the
 * caller's callback in a static field and checks the permissions with a fresh PermissionChecker.
 * If any permission is denied it starts PermissionsActivity; otherwise it reports success at once.
 * notifyResult and finishDenied later take the stored callback and fire it once. The dialog
 * helpers inflate a layout, size it with createCenteredDialog and pass button clicks to a
 * PermissionDialogListener, while isActivityInvalid guards finishDenied and both dialog methods.
 */
package app.permission.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.dlpermison.permison.PermissionsActivity;

import exam.result.upload.DialogUtils;
import app.lib.permission.R;
import app.permission.check.PermissionChecker;
import app.permission.callback.PermissionCallback;

/**
 * 权限相关工具类
 */
public class PermissionDialogs {

    /**
     * Fixed code passed to PermissionsActivity.start as its first code; the requestCode parameter
     * of requestPermissionsWithCode is passed separately and never changes this field.
     */
    public static int requestCode = 101;
    /**
     * Holds the latest request's callback until notifyResult takes and clears it; a new request
     * overwrites any callback still waiting.
     */
    public static PermissionCallback callback;
    /**
     * Replaced by each requestPermissionsWithCode and isPermissionGranted call.
     */
    public static PermissionChecker permissionChecker;

    /**
     * 申请权限
     *
     * @param context  上下文
     * @param requestPerms 需要申请的权限列表
     * @param callback 结果回调
     */
    public static void requestPermissions(Activity context, PermissionCallback callback, String perms, String permsDesc, String... requestPerms) {
        requestPermissionsWithCode(context, callback, perms, permsDesc,  0, requestPerms);
    }

    /**
     * Shortcut through requestPermissions that sends an empty perms string and, from there,
     * request code 0.
     */
    public static void requestPermissionsSimple(Activity context, PermissionCallback callback, String permsDesc,  String... requestPerms) {
        requestPermissions(context, callback, "", permsDesc,requestPerms);
    }
    /**
     * 申请权限
     *
     * @param activity    上下文
     * @param requestPerms 需要申请的权限列表
     * @param callback    结果回调
     */
    public static void requestPermissionsWithCode(Activity activity, PermissionCallback callback, String perms, String permsDesc, int requestCode, String... requestPerms) {
        // The callback is stored before the check because the granted path below reads it at once
        // through notifyResult, and the denied path leaves it for a later notifyResult call.
        PermissionDialogs.callback = callback;
        PermissionDialogs.permissionChecker = new PermissionChecker(activity);
        // A null list skips the check and counts as granted; an empty array also ends as granted
        // because isAnyPermissionDenied returns false for it.
        if(requestPerms!=null) {
            boolean deny = permissionChecker.isAnyPermissionDenied(requestPerms);
            if (deny) {
                // 存在未授予的权限则跳转申请
                PermissionsActivity.start(activity, PermissionDialogs.requestCode,perms,permsDesc, requestCode,requestPerms);
                return;
            }

        }

        notifyResult(true);  // 权限已授予回调
    }


    /**
     * 是否授予了权限
     * @param context 上下文
     * @param perms 请求的权限
     * @return true/false
     */
    public static boolean isPermissionGranted(Activity context, String perms) {
        if (TextUtils.isEmpty(perms)) {
            return false;
        }
        permissionChecker = new PermissionChecker(context);
        // The single string becomes a one-element varargs array, so it is checked as one
        // permission name.
        boolean any = permissionChecker.isAnyPermissionDenied(perms);
        return !any;
    }

    public static Dialog createCenteredDialog(View parentView,Context context) {
        // The window content is set only after DialogUtils.show, because an AlertDialog installs
        // its own layout when first created, and that layout would replace a view set earlier.
        Dialog dialog = new AlertDialog.Builder(context).create();
        DialogUtils.show(dialog);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        // 调整dialog宽度为屏幕宽度的3/4
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Multiplying before dividing truncates only once: a screen 1081 px wide gives 1081 * 3 /
        // 4 = 3243 / 4 = 810 px.
        params.width = metrics.widthPixels * 3 / 4;
        window.setAttributes(params);
        // A transparent window background leaves only the inflated view's own background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(parentView);
        return dialog;
    }
    public static boolean isActivityInvalid(Activity activity) {
        if (activity == null) return true;

        if (activity.isFinishing()) return true;

        // isDestroyed exists only from API 17, so older devices rely on the null and finishing
        // checks alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) return true;
        }

        return false;
    }

    public static void notifyResult(boolean isGranted) {
        // The static field is cleared before the callback runs. Each stored callback therefore
        // fires at most once, and a callback that starts a new request keeps the callback that
        // request stores.
        PermissionCallback cb = callback;
        callback = null;
        if (isGranted) {
            // 权限获取成功
            if (cb != null) {
                cb.onGranted();
            }
        } else {
            // 权限获取失败
            if (cb != null) {
                cb.onDenied();
            }
        }
    }


    public static void finishDenied(Activity activity) {
        // For an invalid Activity nothing happens: no result is set, no callback fires and the
        // stored callback stays set.
        if (isActivityInvalid(activity)) return;
        // setResult has to come before finish to reach the caller; 1 is the result code used here
        // for a denial.
        activity.setResult(1);
        notifyResult(false);  // 权限获取失败回调
        activity.finish();
    }
    public static void openAppSettings(Activity activity) {
        if (activity == null) return;
        // ACTION_APPLICATION_DETAILS_SETTINGS with a package URI opens the system settings page
        // for this app.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        //注意就是"package",不用改成自己的包名
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }
    /**
     * 显示权限说明弹窗
     */
    public static void showPermissionDialog(Activity activity,String title,String storageMsg,String locationMsg,String informationMsg,PermissionDialogListener listener ) {
        // Shows nothing for a dead Activity or a null listener, so every dialog that does appear
        // has a listener to call.
        if(isActivityInvalid(activity)) return;
        if (listener == null) return;

        View contentView = View.inflate(activity, R.layout.view_permission, null);
        Dialog dialog = createCenteredDialog(contentView,activity);
        // Not cancelable, so the back key cannot close it; only the close icon and the confirm
        // button dismiss it, and each calls one listener method.
        dialog .setCancelable(false);
        TextView tvTitle = contentView.findViewById(R.id.tv_permission_title);
        TextView tvStorage = contentView.findViewById(R.id.permission_tv_storage);
        TextView tvLocation = contentView.findViewById(R.id.permission_tv_location);
        TextView tvInformation = contentView.findViewById(R.id.permission_tv_information);
        LinearLayout linLocation = contentView.findViewById(R.id.lin_location);

        // Each null or empty text falls back to a string resource.
        if (TextUtils.isEmpty(title)) {
            title = activity.getString(R.string.permission_request_title);
        }
        if (TextUtils.isEmpty(storageMsg)) {
            storageMsg= activity.getString(R.string.permission_storage_msg);
        }
        // An empty locationMsg gets default text, but lin_location keeps the visibility set by the
        // layout. Only a non-empty locationMsg forces it visible.
        if (TextUtils.isEmpty(locationMsg)) {
            locationMsg= activity.getString(R.string.permission_location_msg);
        }else{
            linLocation.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(informationMsg)) {
            informationMsg= activity.getString(R.string.permission_information_msg);
        }
        // Messages are parsed as HTML. A failure here is printed, and the dialog stays up with
        // whatever text was already set.
        try {
        tvTitle.setText(title);
        // The flagged fromHtml exists from API 24; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvStorage.setText(Html.fromHtml(storageMsg, Html.FROM_HTML_MODE_LEGACY));
            tvLocation.setText(Html.fromHtml(locationMsg, Html.FROM_HTML_MODE_LEGACY));
            tvInformation.setText(Html.fromHtml(informationMsg, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvStorage.setText(Html.fromHtml(storageMsg));
            tvLocation.setText(Html.fromHtml(locationMsg));
            tvInformation.setText(Html.fromHtml(informationMsg));
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView close = (ImageView) contentView.findViewById(R.id.img_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss(dialog);
                if(listener!=null)listener.onCancel();
            }
        });
        // All four sides grow by 50 px, so the argument order makes no difference at this call.
        TouchAreaHelper.expandTouchArea(close, 50, 50, 50, 50); // 左上右下扩展50px

        TextView setting = (TextView) contentView.findViewById(R.id.tv_sure);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss(dialog);
                if(listener!=null)listener.onConfirm();
            }
        });
    }

    /**
     * 统一弹出确认对话框
     */
    public static void showConfirmDialog(Activity activity,String title,String msg,String confirm,String cancel,PermissionDialogListener listener ) {
        // There is no listener check here: with a null listener the buttons only dismiss the
        // dialog.
        if(isActivityInvalid(activity)) return;
       final View contentView = View.inflate(activity, R.layout.view_dialog, null);
       // This dialog keeps the default cancelable setting, so the back key can close it without
       // calling either listener method.
       final Dialog dialog = createCenteredDialog(contentView, activity);
        TextView tvContent = contentView.findViewById(R.id.tv_msg);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_setting);
        tvContent.setText(msg);
        // An empty title hides the title view instead of showing blank text.
        if(TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        // 修改确定按钮文字
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        // 修改取消按钮文字
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        // 确定按钮点击事件处理
        tvConfirm.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onConfirm();
            }
        });

        // 取消按钮点击事件处理
        tvCancel.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onCancel();
            }

        });
    }
    /**
     * Receives the button chosen in either dialog; each click dismisses the dialog before the
     * matching method runs.
     */
    public interface PermissionDialogListener {
        void onConfirm();

        void onCancel();
    }
}
