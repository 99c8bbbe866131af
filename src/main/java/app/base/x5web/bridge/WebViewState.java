package app.base.x5web.bridge;

/**
 * Decides a url the page is about to load: true when the screen handled it.
 */
public interface WebViewState {
    boolean shouldOverrideUrlLoading(String url);
}
