package app.util.crypto;

import app.framework.base.util.crypto.VideoCrypto;

/**
 * Decrypts the text files of a course package (timepoint.xml, paper.xml): the package's text is
 * the Base64 AES form that VideoCrypto writes, keyed by the given key.
 */
public class StringCrypto {

    public static String decrypt(String text, String key) throws Exception {
        return VideoCrypto.decrypt(key, text);
    }
}
