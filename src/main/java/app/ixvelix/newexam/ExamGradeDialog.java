/*
 * Shows and dismisses one dialog that holds an inflated grade view, with its refresh image handed
 * to LoadingAnimator and the builder wrapped in the StyleIds.Theme_Transparent theme. The dialog
 * lives in a static field shared by all three methods, so dismiss and the dismissed check act on
 * whichever dialog was shown last.
 */
package app.ixvelix.newexam;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import app.core.component.res.LayoutRes;
import app.briderix.resource.StyleIds;
import app.exam.ViewIdRes;
import app.common.resource.LoadingAnimator;

public class ExamGradeDialog {
    public static AlertDialog gradeDialog;

    public static void dismissGradeDialog() {
        if (gradeDialog != null && gradeDialog.isShowing()) {
            gradeDialog.dismiss();
        }
    }

    public static boolean isGradeDialogDismissed() {
        return gradeDialog == null || !gradeDialog.isShowing();
    }

    public static void showGradeDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, StyleIds.Theme_Transparent));
        View view = View.inflate(context, LayoutRes.couse_details_grade_show_view, null);
        ImageView iv_refresh_circle = (ImageView) view.findViewById(ViewIdRes.newexam_iv_refresh_circle);
        LoadingAnimator.show(context, iv_refresh_circle);
        builder.setView(view);
        // Overwrites any earlier reference without dismissing it, so only this dialog stays
        // reachable from the other methods.
        gradeDialog = builder.show();
    }
}
