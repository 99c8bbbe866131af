/*
 * Turns a password into a raw AES key and uses it to encrypt text or bytes. The result comes back
 * as bytes or as an uppercase hex string, or is written to a file. encryptToHex, encrypt and
 * encryptToFile all call deriveKey first and then encryptBytes. deriveKey chooses how to build the
 * key from the device SDK level. Failures are thrown as exceptions, except in encryptToFile, which
 * logs them and returns false.
 */
package app.crypto;

import android.os.Build;

import h.f.b0.f.log.Logger;
import app.core.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    /**
     * 产生密钥，并用该密钥对数据进行加密
     *
     * @param password 密码
     * @param text 要加密的文本
     * @return 提交加密结果
     */
    public static String encryptToHex(final String password, final String text) throws
            BadPaddingException, Exception {
        //密码或文本为空
        if (StringUtils.isEmpty(password) || StringUtils.isEmpty(text)) {
            // A null or empty password or text is rejected with a bare Exception before any key
            // work is done.
            throw new Exception();
        }

        byte[] raw = deriveKey(password.getBytes());
        byte[] encrypted = encryptBytes(raw, text.getBytes());
        // Each ciphertext byte becomes two hex digits, so a 16-byte block gives a 32-character
        // string.
        String encryptedString = toHexString(encrypted);

        return encryptedString;
    }

    /**
     * 使用由密码生成的密钥对数据进行加密
     *
     * @param password 密码
     * @param data 要加密的数据
     * @return 返回已经加密好的数据
     */
    public static byte[] encrypt(String password, byte[] data) throws
            BadPaddingException, Exception {
        //密码为空
        if (StringUtils.isEmpty(password)) {
            throw new Exception();
        }

        byte[] raw = deriveKey(password.getBytes());
        return encryptBytes(raw, data);
    }

    /**
     * @param raw 原始密钥
     * @param data 要加密的数据
     * @return 提交加密结果
     */
    public static byte[] encryptBytes(byte[] raw, byte[] data) throws
            BadPaddingException, Exception {
        // The key length must be one that AES accepts (16, 24 or 32 bytes), or init fails.
        // Cipher.getInstance("AES") uses the provider's default mode and padding. A new Cipher is
        // built on each call, so no cipher state is shared between callers.
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(data);
    }

    /**
     * 对数据进行加密，加密数据存储在file中
     *
     * @param dataInput 要加密的数据
     * @param file 存放加密后的文件
     * @return 是否加密成功
     */
    public static boolean encryptToFile(InputStream dataInput,
                                        File file, String password) {
        //密码or文件为空
        if (StringUtils.isEmpty(password) || null == file) {
            return false;
        }
        // Declared outside the try so the finally block can close it even when writing throws.
        // Closing it a second time after a successful write has no effect.
        RandomAccessFile rw = null;
        try {
            file.createNewFile();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // The "rwd" mode writes file content to the storage device synchronously on each
            // write.
            rw = new RandomAccessFile(file, "rwd");
            //开始写
            byte[] temp = new byte[1024];
            int readLen = dataInput.read(temp);
            // When the stream gives back nothing (read returns -1 or 0), no file content is
            // written, but the method still returns true.
            if (readLen > 0) {
                buffer.write(temp, 0, readLen);
                //先对数据加密
                byte[] data = AesUtil.encrypt(password,
                        buffer.toByteArray());
                rw.seek(0);
                rw.write(data);
                rw.close();
                buffer.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("AES", e.toString());
            return false;
        } finally {
            if (rw != null) {
                try {
                    rw.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * @return 原始密钥
     */
    public static byte[] deriveKey(byte[] password) throws Exception {
        // On SDK 28 and above, the password bytes are used as an AES key to encrypt themselves, so
        // there their length must be a valid AES key length. Below 28, the key comes from a
        // KeyGenerator fed by a SHA1PRNG seeded with the password. The SecureRandom source depends
        // on the SDK range: the default provider below 17, the "Crypto" provider for 17 to 23, and
        // the local CryptoProvider for 24 to 27.
        int sk = Build.VERSION.SDK_INT;
        //高版本
        if (sk >= 28) {
            return encryptBytes(password, password);
        }
        //低版本
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = null;
        if (sk < 17) {
            sr = SecureRandom.getInstance("SHA1PRNG");
        } else if (sk >= 17 && sk <= 23) {
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } else if (sk > 23 && sk < 28) {
            sr = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
        }
        // The generator is seeded before it produces any output, so its stream, and therefore the
        // key, repeats for the same password.
        sr.setSeed(password);
        kgen.init(128, sr);

        SecretKey skey = kgen.generateKey();
        // For the 128-bit key this gives 16 raw bytes, which encryptBytes wraps in a
        // SecretKeySpec.
        return skey.getEncoded();
    }

    /**
     * 转为十六进制
     */
    public static void appendHex(StringBuffer sb, byte b) {
        String HEX = "0123456789ABCDEF";
        // The high nibble is shifted down and masked to 0–15, so a negative byte still picks a
        // valid digit. For example, 0xAB (-85) gives 'A' and then 'B'.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * Registers a single SHA1PRNG SecureRandom entry whose implementation class is named by a
     * string; deriveKey uses it on SDK 24 to 27. Its constructor is private, so only the enclosing
     * class can create it.
     */
    public static class CryptoProvider extends Provider {
        /**
         * Creates a Provider and puts parameters
         */
        private CryptoProvider() {
            super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    public static String toHexString(byte[] raw) {
        if (raw == null) {
            // A null array gives an empty string instead of an exception.
            return "";
        }
        final StringBuffer hex = new StringBuffer(2 * raw.length);
        for (int i = 0; i < raw.length; i++) {
            appendHex(hex, raw[i]);
        }

        return hex.toString();
    }
}
