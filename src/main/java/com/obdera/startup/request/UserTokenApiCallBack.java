package com.obdera.startup.request;

import android.content.Context;

import app.gateway.TokenFetcher;

/**
 * 请求用户 token：成功后回调 getToken
 */
public abstract class UserTokenApiCallBack {

    /**
     * The new token, on the thread the token request answers on.
     */
    public abstract void getToken(Context context, String token);

    /**
     * Asks the gateway for a fresh token; nothing is called back when the request fails.
     *
     * @param platformSource 平台来源标识 (the request itself carries it from the app's settings)
     */
    public void requestToken(final Context context, String platformSource) {
        TokenFetcher.getInstance().requestToken((env, bdpToken, url) -> getToken(context, bdpToken));
    }
}
