/*
 * Lazily creates one ResultListener shared by every caller and turns share outcomes into ShareInfo
 * events posted on the default EventBus with tag "JS_SHARE".
 */
package app.share;

import app.result.ErrorInfo;
import app.result.ResultListener;
import org.simple.eventbus.EventBus;

public class ShareListenerHolder {
	
	public static ResultListener listener;
	
	public static ResultListener getShareListener() {
		if (listener == null) {
			synchronized (ShareListenerHolder.class) {
				if (listener == null) {
					listener = new ResultListener() {

						@Override
						public void onComplete(Object values) {
							// Success posts flag "1" and error posts flag "0", both with type "0";
							// cancel posts nothing.
							EventBus.getDefault().post(new ShareInfo("0", "1"), "JS_SHARE");
						}

						@Override
						public void onError(ErrorInfo errorInfo) {
							EventBus.getDefault().post(new ShareInfo("0", "0"), "JS_SHARE");
						}

						@Override
						public void onCancel() {
						}
					};
				}
			}
		}
		return listener;
	}
}
