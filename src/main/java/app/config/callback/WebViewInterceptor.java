package app.config.callback;

/**
 * WebView相关设置
 */
public interface WebViewInterceptor {

}
