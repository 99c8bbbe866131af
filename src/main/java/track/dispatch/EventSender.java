/*
 * Posts a bundled event string to the upload URL through an HttpPoster. The URL and the salt are
 * read from the tracker's config only while they are empty, so later config changes do not reach a
 * sender that already holds them.
 */
package track.dispatch;

import android.content.Context;
import android.text.TextUtils;

import track.core.Tracker;
import track.util2.HttpPoster;

public class EventSender {
  public Context context;
  public String uploadUrl;
  public HttpPoster reportClient;

  public EventSender(Context context) {
    this.context = context;
    this.reportClient = new HttpPoster(context);
  }

  public boolean sendEvent(String eventString) {
    if (TextUtils.isEmpty(this.uploadUrl)) {
      this.uploadUrl = Tracker.getInstance(this.context).getUploadUrl();
    }
    if (TextUtils.isEmpty(this.reportClient.getSalt())) {
      this.reportClient.setSalt(Tracker.getInstance(this.context).getSecretKey());
    }
    return this.reportClient.post(this.uploadUrl, eventString);
  }
}
