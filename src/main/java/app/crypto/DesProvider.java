package app.crypto;

import java.security.Provider;

/**
 * The security provider DesCipher registers before it asks for "DES". The platform's own
 * providers serve DES, so this one adds no algorithms of its own.
 */
public class DesProvider extends Provider {

    public DesProvider() {
        super("DesProvider", 1.0, "DES through the platform's providers");
    }
}
