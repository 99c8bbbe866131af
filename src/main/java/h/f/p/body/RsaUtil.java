/*
 * Turns a Base64 X.509 public key into a PublicKey and encrypts short UTF-8 text under it,
 * returning unwrapped Base64.
 */
package h.f.p.body;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 用服务端公钥加密 AES 密钥：公钥为 Base64 的 X.509 编码，RSA/ECB/PKCS1Padding，密文为 Base64。
 */
public class RsaUtil {

    public static PublicKey parsePublicKey(String publicKey) throws Exception {
        byte[] encoded = Base64.decode(publicKey, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    public static String encrypt(String text, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // PKCS#1 padding limits one block to the key size minus 11 bytes, so a 2048-bit key takes
        // at most 245 bytes of text; longer input throws.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
