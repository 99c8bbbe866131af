package app.base.x5web.client;

/**
 * The web page scrolled.
 */
public interface X5ScrollListener {
    void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY);
}
