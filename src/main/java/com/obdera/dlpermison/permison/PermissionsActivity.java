/*
 * Full-screen activity that asks for a set of runtime permissions and finishes once they are held
 * or refused. start packs the permission list and texts into the intent, and onCreate requires
 * that list. Each onResume checks whether any permission is still denied, shows an explanation
 * dialog chosen by mode, and on confirm asks the system. onRequestPermissionsResult then finishes
 * on success, or uses per-permission counters in private SharedPreferences to choose between a
 * plain denial and opening the app settings. The shared flag permissionGranted decides whether a
 * resume re-checks.
 */
package com.obdera.dlpermison.permison;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.config2.AppContext;
import app.core.permission.R;
import app.permission.check.PermissionChecker;
import app.permission.dialog.PermissionDialogs;

public class PermissionsActivity extends AppCompatActivity {

    public static final String TAG = PermissionsActivity.class.getSimpleName();
    /**
     * Intent extra keys shared by start and parseIntent. start fills only the permissions, hint,
     * title and mode, so the button, information, location and storage texts stay null unless
     * another launcher sets these keys.
     */
    private static final String EXTRA_PERMISSIONS = "com.obdera.permission.extra_permission";
    private static final String Hint_Msg = "com.obdera.permission.hint_msg";
    private static final String Title_Msg = "com.obdera.permission.title_msg";
    private static final String Sure_Btn_Msg = "com.obdera.permission.sure_Btn_Msg";
    private static final String Cancel_Btn_Msg = "com.obdera.permission.cancel_Btn_Msg";
    private static final String Information_Msg = "com.obdera.permission.information_msg";
    private static final String Location_Msg = "com.obdera.permission.location_msg";
    private static final String Storage_Msg = "com.obdera.permission.storage_msg";
    private static final String Mode = "com.obdera.permission.mode";
    /**
     * Request code for the system permission call; a result carrying any other code falls through
     * to the denied branch.
     */
    private static final int PERMISSION_REQ_CODE = 0;

    /**
     * True means the next onResume should check permissions; when it is false, that resume only
     * resets it to true.
     */
    public boolean permissionGranted;
    /**
     * Per-permission counters of hard denials, keyed by the permission string: 0 means none is
     * recorded, and a positive value counts hard denials seen since the last reset.
     */
    public SharedPreferences prefs;

    public PermissionChecker permissionChecker;
    public String hintMsg;

    public String titleMsg;
    public String informationMsg;
    public String locationMsg;
    public String storageMsg;

    public String sureBtnMsg;
    public String cancelBtnMsg;
    public int mode = 0;//提示框样式   0  默认权限确认框    1 分类权限确认框

    /**
     * Launched for a result with the caller's requestCode; the permissions varargs become the
     * String array extra that onCreate requires.
     */
    public static void start(Activity ctx, int requestCode, String titleMsg, String hintMsg, int mode, String... permissions) {
        Intent intent = new Intent(ctx, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(Hint_Msg, hintMsg);
        intent.putExtra(Title_Msg, titleMsg);
        intent.putExtra(Mode, mode);
        ActivityCompat.startActivityForResult(ctx, intent, requestCode, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Throws with a localized message instead of continuing when the permissions extra is
        // absent.
        if (intent == null || !intent.hasExtra(EXTRA_PERMISSIONS))
            throw new RuntimeException(getString(R.string.permission_start_mode_exception));
        parseIntent(intent);
        //设置沉浸式
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        permissionChecker = new PermissionChecker(this);
        // Set to true so the first onResume performs the permission check.
        permissionGranted = true;
        prefs = AppContext.getContext().getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // allGranted treats an empty grantResults array as not granted.
        if (requestCode == PERMISSION_REQ_CODE && allGranted(permissions, grantResults)) {
            permissionGranted = true;
            finishWithCancel();
        } else {
            permissionGranted = false;
            // handleDenied returns true only when a permission without a rationale already had a
            // positive counter, and that case calls PermissionDialogs.openAppSettings; a first
            // hard denial or an ordinary denial calls finishDenied.
            boolean alwaysDenied = handleDenied(permissions);
            if (alwaysDenied) {
                PermissionDialogs.openAppSettings(this);
            } else {
                PermissionDialogs.finishDenied(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a permission result or a cancelled dialog has set the flag to false, this resume
        // skips the check and re-arms it, so a later resume, such as returning from the settings
        // screen, checks again.
        if (permissionGranted) {
            final String[] permissions = getPermissionsExtra();
            if (permissionChecker.isAnyPermissionDenied(permissions)) {
                // Mode 1 shows the categorized dialog with the storage, location and information
                // texts; any other mode shows the confirm dialog with the hint and button texts.
                if (1 == mode) {
                    PermissionDialogs.showPermissionDialog(this,
                            getTitleMsg(), getStorageMsg(), getLocationMsg(), getInformationMsg(),
                            new PermissionDialogs.PermissionDialogListener() {
                                @Override
                                public void onCancel() {
                                    permissionGranted = false;
                                    PermissionDialogs.finishDenied(PermissionsActivity.this);
                                }

                                @Override
                                public void onConfirm() {
                                    permissionGranted = true;
                                    requestPermissions(permissions);
                                }
                            });
                } else {
                    PermissionDialogs.showConfirmDialog(this,
                            getTitleMsg(), getHintMsg(), getSureBtnMsg(), getCancelBtnMsg(),
                            new PermissionDialogs.PermissionDialogListener() {
                                @Override
                                public void onCancel() {
                                    permissionGranted = false;
                                    PermissionDialogs.finishDenied(PermissionsActivity.this);
                                }

                                @Override
                                public void onConfirm() {
                                    permissionGranted = true;
                                    requestPermissions(permissions);
                                }
                            });
                }
            } else {
                // Nothing is denied any more, so the stored counters are cleared before finishing.
                recordDeniedPermissions(permissions);
                finishWithCancel();
            }
        } else {
            permissionGranted = true;
        }
    }

    public final void parseIntent(Intent intent) {
        if (intent != null) {
            titleMsg = intent.getStringExtra(Title_Msg);
            hintMsg = intent.getStringExtra(Hint_Msg);
            sureBtnMsg = intent.getStringExtra(Sure_Btn_Msg);
            cancelBtnMsg = intent.getStringExtra(Cancel_Btn_Msg);
            mode = intent.getIntExtra(Mode, 0);
            informationMsg = intent.getStringExtra(Information_Msg);
            locationMsg = intent.getStringExtra(Location_Msg);
            storageMsg = intent.getStringExtra(Storage_Msg);
        }
    }

    public final String[] getPermissionsExtra() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    public final String getTitleMsg() {
        return titleMsg;
    }

    public String getInformationMsg() {
        return informationMsg;
    }

    public String getLocationMsg() {
        return locationMsg;
    }

    public String getStorageMsg() {
        return storageMsg;
    }

    public final String getHintMsg() {
        return hintMsg;
    }

    public final String getSureBtnMsg() {
        return sureBtnMsg;
    }

    public final String getCancelBtnMsg() {
        return cancelBtnMsg;
    }

    public final void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQ_CODE);
    }

    public final boolean allGranted(@NonNull String[] permissions, @NonNull int[] grantResults) {
        //清除未被禁止权限的禁止及硬性询问记录
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission) && prefs != null && permissionChecker != null
                    && !permissionChecker.isPermissionDenied(permission)) {
                prefs.edit().putInt(permission, 0).apply();
            }
        }

        // Runs after the counter reset, so counters are still cleared when the result array is
        // empty.
        if (grantResults.length == 0) return false;
        for (int i : grantResults) {
            if (i == PackageManager.PERMISSION_DENIED) return false;
        }

        return true;
    }


    /**
     * Trace for one permission with no rationale: the first call sees counter 0, stores 1 and
     * returns false; the next call sees 1, stores 2 and returns true. When a rationale would be
     * shown, the counter drops back to 0. The loop stops at the first permission that makes the
     * result true, leaving later counters untouched.
     */
    public final boolean handleDenied(@NonNull String[] permissions) {
        try {
            boolean entirelyDenied = false;
            for (String permission : permissions) {
                // Without preferences nothing can be recorded, so the result is false.
                if (prefs == null) return false;
                if (TextUtils.isEmpty(permission)) continue;
                // 第一次被拒后，下一次开始允许弹出权限申请，返回false表示此时用户选择了”不再提示”
                boolean shouldShowRequest = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                if (shouldShowRequest) {
                    //权限申请未禁止时，清除已硬性申请的记录
                    prefs.edit().putInt(permission, 0).apply();
                } else {
                    //硬性禁止权限申请
                    int deniedCount = prefs.getInt(permission, 0);
                    if (deniedCount < 0) deniedCount = 0;//记录异常时，视为初次遇到
                    if (deniedCount > 0) {//走此分支表示硬性禁止权限，不再提权
                        prefs.edit().putInt(permission, deniedCount + 1).apply();
                        entirelyDenied = true;
                        break;
                    } else {//初次硬性禁止，下次主动提权确认
                        prefs.edit().putInt(permission, deniedCount + 1).apply();
                    }
                }
            }
            return entirelyDenied;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void finishWithCancel() {
        // RESULT_CANCELED is set even on the granted path; the outcome is also reported through
        // PermissionDialogs.notifyResult(true).
        setResult(RESULT_CANCELED);
        PermissionDialogs.notifyResult(true);
        finish();
    }

    public final void recordDeniedPermissions(String[] permissions) {
        //清除未被禁止权限的禁止及硬性询问记录
        if (permissions != null && permissions.length > 0 && permissionChecker != null && prefs != null) {
            for (String permission : permissions) {
                if (!TextUtils.isEmpty(permission)) {
                    if (!permissionChecker.isPermissionDenied(permission)) {
                        prefs.edit().putInt(permission, 0).apply();
                    }
                }
            }
        }
    }

}
