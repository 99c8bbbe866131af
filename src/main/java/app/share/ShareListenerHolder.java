package app.share;

import app.result.ErrorInfo;
import app.result.ResultListener;
import lib.event.bus.EventTracker;

public class ShareListenerHolder {
	
	public static ResultListener listener;
	
	/**
	 * Lazily creates one shared listener. Completion posts ShareInfo("0", "1") and error posts
	 * ShareInfo("0", "0") on JS_SHARE, while cancel posts nothing.
	 */
	public static ResultListener getShareListener() {
		if (listener == null) {
			synchronized (ShareListenerHolder.class) {
				if (listener == null) {
					listener = new ResultListener() {

						@Override
						public void onComplete(Object values) {
							EventTracker.getInstance().post(new ShareInfo("0", "1"), "JS_SHARE");
						}

						@Override
						public void onError(ErrorInfo errorInfo) {
							EventTracker.getInstance().post(new ShareInfo("0", "0"), "JS_SHARE");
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
