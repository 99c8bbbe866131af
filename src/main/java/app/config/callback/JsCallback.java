/*
 * Empty marker interface whose implementations ConfigStore.setJsCallback stores under
 * JS_CALL_BACK.
 */
package app.config.callback;

public interface JsCallback {

}
