package app.crypto;

import android.util.Base64;

/**
 * Standard Base64 for RequestCodec: encode gives one line with padding, decode accepts line
 * breaks.
 */
public class Base64Codec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
