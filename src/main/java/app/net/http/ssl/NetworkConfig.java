/*
 * Supplies the platform's default X.509 trust manager, a TLS socket factory built on it, and the
 * platform's default hostname verifier for an HTTPS client. trustManager() finds the manager
 * lazily and caches it in a static field. sslSocketFactory() calls trustManager() each time and
 * builds a fresh TLS context around it, so every factory it returns checks certificates with the
 * same cached manager.
 */
package app.net.http.ssl;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * OkHttp 的 https 配置：系统默认的证书校验与主机名校验。
 */
public class NetworkConfig {

    /**
     * Filled on the first call of trustManager(); while it is non-null, both methods use whatever
     * value it holds.
     */
    public static X509TrustManager trustManager;

    public static synchronized X509TrustManager trustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default set of trusted
                // certificates.
                factory.init((KeyStore) null);
                // If several X509 managers come back, the loop keeps the last one; if there are
                // none, the field stays null and the next call searches again.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return trustManager;
    }

    public static SSLSocketFactory sslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom take the provider defaults, so no client
            // certificate is offered.
            context.init(null, new TrustManager[]{trustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier hostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
