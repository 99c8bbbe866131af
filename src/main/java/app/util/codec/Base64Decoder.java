/*
 * Decodes Base64 with the platform decoder in its default mode; input that is not valid Base64
 * makes it throw IllegalArgumentException.
 */
package app.util.codec;

import android.util.Base64;

/**
 * Base64 解码（标准字母表，忽略换行）。
 */
public class Base64Decoder {

    public byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
