package app.common.web.callback;

/**
 * A page's link taps, handed to the screen that shows it: true when the screen took the url.
 */
public interface WebViewCallback {
    boolean shouldOverrideUrlLoading(String url);
}
