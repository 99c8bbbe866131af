/*
 * Fetches a BDP UUID on a background thread, then requests a token if the network is up and the
 * hashed gateway path passes ResultChecker. PrivateKeyListener saves the login info and only then
 * asks for the private key, so the key request always follows a received token.
 */
package app.startup

import app.bdp.BdpUuidManager
import app.bdp.UserPrefs
import app.common.util.NetworkUtils2
import app.core.util.ResultChecker
import app.device2.MD5
import app.gateway.PrivateKeyFetcher
import app.gateway.TokenFetcher
import app.core.BaseApplication

internal class PrivateKeyThread : Thread() {
    override fun run() {
        super.run()
        BdpUuidManager.fetchBdpUuid()
        // 请求 private_key
        loadPrivateKey()
    }

    private fun loadPrivateKey() {
        val isConnected = NetworkUtils2.isNetworkAvailable(BaseApplication.requireInstance())
        if (isConnected) {
            val path = MD5.getMD5("+/versionm/classroom/course/getPkeyGateway")
            // If this check fails or there is no network, no token or private key is requested.
            if (ResultChecker.isValid(0, path)) {
                TokenFetcher.getInstance().requestToken(PrivateKeyListener)
            }
        }
    }
    private object PrivateKeyListener : TokenFetcher.TokenCallback {
        override fun onTokenReceived(env: String, bdpToken: String, url: String) {
            UserPrefs.saveLoginInfo(env, bdpToken, url)
            PrivateKeyFetcher.getInstance().requestPrivateKey()
        }
    }

}
