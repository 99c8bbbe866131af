package app.gateway2;

import app.gateway.TokenFetcher;

/**
 * 刷新 token：向网关重新获取 token（TokenFetcher 保存新值），成功后回调 onTokenSuccess。
 * GatewayInterceptor 在 401 且 code=101 时调用 refresh。
 */
public class TokenRefresher {

    public void refresh() {
        refreshToken(null);
    }

    public void refreshToken(final TokenFetcher.TokenCallback callback) {
        TokenFetcher.getInstance().requestToken((token, longtime, timeout) -> {
            onTokenSuccess(token);
            if (callback != null) {
                callback.onTokenReceived(token, longtime, timeout);
            }
        });
    }

    /**
     * 子类可重写：token 获取成功
     */
    public void onTokenSuccess(String response) {
    }
}
