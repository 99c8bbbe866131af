package app.core.live.player.callback.announce.span;

import android.text.style.ClickableSpan;
import android.view.View;

import h.f.c0.a.callback.announce.UrlClickListener;

/**
 * A link in an announcement: a tap hands its url to the listener instead of opening it.
 */
public class ClickableUrlSpan extends ClickableSpan {
    public final String url;
    public final UrlClickListener listener;

    public ClickableUrlSpan(String url, UrlClickListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onUrlClick(url);
        }
    }
}
