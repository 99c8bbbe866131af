package app.framework.base.util.crypto;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地讲义文本的加解密：以 key 的 MD5 为 AES 密钥（ECB/PKCS5），密文以 Base64 文本保存。
 * decrypt 是 encrypt 的逆运算；key 为空时原样返回。
 */
public class VideoCrypto {

    public static SecretKeySpec secretKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    public static String encrypt(String key, String text) throws Exception {
        if (key == null || key.isEmpty() || text == null) {
            return text;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String text) throws Exception {
        if (key == null || key.isEmpty() || text == null) {
            return text;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
        return new String(cipher.doFinal(Base64.decode(text.trim(), Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /** A handout's text encrypted with the course's key (the form decrypt reads back). */
    public static String encryptPaper(String cwId8, String paper) throws Exception {
        return encrypt(cwId8, paper);
    }

    /**
     * A package's video (AES with the package key) written again under the course's own key, as
     * the local player reads it. False when either step fails.
     */
    public static boolean encryptVideoFile(File srcFile, File dstFile, String key, String cwId8) {
        try {
            Cipher decrypt = Cipher.getInstance("AES/ECB/PKCS5Padding");
            decrypt.init(Cipher.DECRYPT_MODE, secretKey(key));
            Cipher encrypt = Cipher.getInstance("AES/ECB/PKCS5Padding");
            encrypt.init(Cipher.ENCRYPT_MODE, secretKey(cwId8));
            try (InputStream in = new CipherInputStream(new FileInputStream(srcFile), decrypt);
                 OutputStream out = new CipherOutputStream(new FileOutputStream(dstFile), encrypt)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            dstFile.delete();
            return false;
        }
    }

    /**
     * The head of a downloaded mp4, kept AES-encrypted under the device key in videofile.dat
     * (AesUtil.encryptToFile), written back over the mp4's zeroed head for playing.
     */
    public static boolean decryptFile(File encryptFile, java.io.RandomAccessFile mp4, String password) throws Exception {
        byte[] data = java.nio.file.Files.readAllBytes(encryptFile.toPath());
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(app.crypto.AesUtil.deriveKey(password.getBytes()), "AES"));
        mp4.seek(0);
        mp4.write(cipher.doFinal(data));
        return true;
    }
}
