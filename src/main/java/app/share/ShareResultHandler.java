/*
 * Hands every activity result to ResultHandler with the shared share listener, and also passes the
 * Intent to handleResultData when request code 10100 comes back with result code 10103, 10104 or
 * 11103.
 */
package app.share;

import android.content.Intent;

import app.result.ResultHandler;

public class ShareResultHandler {

	// Forwards the activity result to the share listener
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(ShareListenerHolder.getShareListener() == null){
			return;
		}
		ResultHandler.onActivityResultData(requestCode, resultCode, data, ShareListenerHolder.getShareListener());

		if (requestCode == 10100) {
			if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
				ResultHandler.handleResultData(data, ShareListenerHolder.getShareListener());
			}
		}
	}
}
