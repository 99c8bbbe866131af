/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode under a key taken from a string's UTF-8
 * bytes, carrying the ciphertext as unwrapped Base64. Both methods must be given the same key
 * string.
 */
package h.f.p.body;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 网关参数的 AES 加解密：AES/ECB/PKCS5Padding，密钥取字符串的 UTF-8 字节（16 位），密文为 Base64。
 */
public class AesUtil {

    public static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 byte length must be a valid AES key size (16, 24 or 32), or init throws.
        // ApiRequest's generated keys are 16 ASCII characters.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String base64, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(base64, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
