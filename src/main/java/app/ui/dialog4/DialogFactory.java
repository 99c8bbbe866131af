/*
 * Static helpers that return preconfigured dialogs for the caller to show: an AlertDialog builder,
 * and an indeterminate, cancelable spinner ProgressDialog carrying the given message.
 */
package app.ui.dialog4;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import app.core.util.StringUtils;

public class DialogFactory {

	public static AlertDialog.Builder createAlertDialog(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Title and message are set only when non-empty, so an empty argument leaves that part of
		// the dialog unset.
		if (StringUtils.isNotEmpty(title))
			builder.setTitle(title);
		if (StringUtils.isNotEmpty(message))
			builder.setMessage(message);
		return builder;
	}

	public static ProgressDialog createProgressDialog(Context context, String message) {
		ProgressDialog progress = new ProgressDialog(context);
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.setMessage(message);
		progress.setIndeterminate(true);
		progress.setCancelable(true);
		return progress;
	}

}
