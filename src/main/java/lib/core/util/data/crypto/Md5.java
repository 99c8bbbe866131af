/*
 * Hands text to SignHelper.sign to compute the request signature.
 */
package lib.core.util.data.crypto;

import app.framework.store.codec.SignHelper;

/**
 * 接口签名（pkey）的 MD5。
 */
public class Md5 {

    public static String encode(String text) {
        return SignHelper.sign(text);
    }
}
