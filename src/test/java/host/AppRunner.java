package host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric as the app's host, the way a device starts an app: the manifest's content providers
 * are created before Application.onCreate (Robolectric leaves them out unless told), and the
 * manifest's normal permissions are granted, as at install; the app's static state starts as in a
 * new process (Install); a service the app binds is created and bound as the system does
 * (Robolectric's bindRealServices), and one it starts is run by AppDriver; its servers' certificates (the
 * stubs server's) are trusted.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("robolectric.bindRealServices", "true");
        // A window takes the size its content asks for and is kept on the display, as a device's window manager does.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        // The JDK's TLS sets up its named groups once a JVM, through the first security provider: done
        // here, before an app's sandbox has run, as a device's TLS is ready at boot. Set up first after
        // an app sandbox (Conscrypt), it failed (ExceptionInInitializerError), and with it every later
        // TLS handshake of the run, such as the stubs server's segment listener (M3u8DownloadTaskTest).
        try {
            javax.net.ssl.SSLContext.getDefault().createSSLEngine();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Install runs in the sandbox's loader, where the app and the Android classes live.
        Class<?> install = sandbox.bootstrappedClass(Install.class);
        install.getMethod("newProcess").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        install.getMethod("grantNormalPermissions").invoke(null);
        install.getMethod("mobileNetwork").invoke(null);
        install.getMethod("deviceStorage").invoke(null);
        install.getMethod("bindsStartNothing").invoke(null);
        install.getMethod("devicePlayer").invoke(null);
        install.getMethod("trustedServers").invoke(null);
    }
}
