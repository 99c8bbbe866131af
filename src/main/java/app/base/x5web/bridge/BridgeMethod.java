package app.base.x5web.bridge;

/**
 * A native method a page calls through the local_js_bridge:: prompt.
 */
public interface BridgeMethod {
    void invoke();
}
