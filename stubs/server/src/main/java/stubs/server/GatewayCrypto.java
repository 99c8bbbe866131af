/*
 * Stubs backend server (not part of the app): the gateway's crypto on the server side. The server
 * holds an RSA key pair; the app sends its AES key encrypted with the public key ("aesKey") and
 * the params AES-encrypted with it ("params"). Mirrors h.f.p.body.RsaUtil / AesUtil of the app.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class GatewayCrypto {

    private volatile KeyPair keyPair;

    GatewayCrypto() {
        rotate();
    }

    /** A new key pair: requests that still carry the old public key are refused with -6. */
    synchronized void rotate() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** RSA/ECB/PKCS1Padding, Base64 in and UTF-8 text out. */
    String decryptAesKey(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    /** AES/ECB/PKCS5Padding with the key's UTF-8 bytes, Base64 ciphertext. */
    static String aesDecrypt(String base64, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's StringDecoder.decodeBase64 reads Base64 with '+', '/', '=' written as '.', '-', '_'. */
    static String appBase64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8))
                .replace("+", ".").replace("/", "-").replace("=", "_");
    }
}
