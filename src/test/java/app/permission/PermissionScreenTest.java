/*
 * Each test drives a permission request from a plain Activity into PermissionsActivity and records
 * every callback outcome in a shared list. ask() makes the request, checks that the started intent
 * targets PermissionsActivity, builds that activity from the intent and idles the main looper so
 * its dialog is showing. The tests then click the dialog's confirm or cancel view, or deliver a
 * result to onRequestPermissionsResult, and compare the recorded list. The @Before step sets the
 * privacy flag and starts the delayed services first.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.R;
import com.obdera.dlpermison.permison.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.analytics.StudyStorage;
import app.permission.callback.PermissionCallback;
import app.permission.dialog.PermissionDialogs;
import host.AppRunner;

/**
 * The permission screen: a screen asks through PermissionDialogs for permissions it lacks;
 * PermissionsActivity opens, explains them in its dialog, and on confirm asks the system for
 * exactly those permissions; the grant reaches the caller's callback. Refused at the dialog, the
 * caller hears the denial.
 */
@RunWith(AppRunner.class)
public class PermissionScreenTest {

    private static final String[] ASKED = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time and a
     * one-entry match means the callback fired exactly once.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Both methods append rather than set a flag, so a duplicate or mixed callback shows up as
     * extra entries and fails the List.of comparisons.
     */
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted() {
            results.add("granted");
        }

        @Override
        public void onDenied() {
            results.add("denied");
        }
    };

    @Before
    public void agreed() {
        // the app as it runs after the privacy agreement (SplashActivity.onPrivacyAgreed)
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        ModelApplication.Companion.getApplication().initDelayedServices();
    }

    /** A screen asks; the permission screen opens from the intent it started. */
    private ActivityController<PermissionsActivity> ask() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionDialogs.requestPermissionsSimple(caller, callback, "拍照和录音需要相机和麦克风权限", ASKED);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent, so it receives whatever the request put
        // there, such as the message and the ASKED permissions.
        ActivityController<PermissionsActivity> screen = Robolectric.buildActivity(PermissionsActivity.class, intent).setup();
        // Running the posted main-thread work first makes sure the dialog is shown before
        // getLatestDialog looks for it.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void asksForTheGivenPermissions_grantReachesTheCaller() {
        PermissionsActivity screen = ask().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("拍照和录音需要相机和麦克风权限",
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());

        dialog.findViewById(R.id.tv_setting).performClick();
        // Comparing the arrays checks both the order and the count, so the system is asked for
        // exactly CAMERA and RECORD_AUDIO.
        assertArrayEquals(ASKED, shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        // The permissions are granted on the application shadow before the result is delivered, so
        // any granted-state check agrees with the result array.
        shadowOf(screen.getApplication()).grantPermissions(ASKED);
        // The request code is read back from the last request, so the result is matched to the
        // code the activity actually used.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, ASKED,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("granted"), results);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void interruptedRequest_isNoGrant() {
        PermissionsActivity screen = ask().get();
        // Confirming first makes a system request, whose code the empty-array result below reuses.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting).performClick();
        // an interrupted request answers with empty arrays
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals(List.of("denied"), results);
    }

    @Test
    public void refusedAtTheDialog_callerHearsTheDenial() {
        PermissionsActivity screen = ask().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Cancel never reaches a system request, yet the denial is still delivered and the screen
        // finishes.
        assertEquals(List.of("denied"), results);
        assertTrue(screen.isFinishing());
    }
}
