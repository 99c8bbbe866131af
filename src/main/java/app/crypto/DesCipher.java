/*
 * Holds a pair of DES ciphers, one for encryption and one for decryption. Both are set up once in
 * the constructor from the same 8-byte key, which is built from a string. The no-argument
 * constructor uses defaultKey. encrypt and decrypt only run doFinal on the prepared ciphers, so
 * each instance reuses them across calls.
 */
package app.crypto;

import java.security.Key;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
    //默认密钥
    public static String defaultKey = "DES_KEY_PLACEHOLDER";
    //加密工具
    public Cipher encryptCipher = null;
    //解密工具
    public Cipher decryptCipher = null;

    public byte[] decrypt(byte[] cipherText) throws Exception {
        return decryptCipher.doFinal(cipherText);
    }

    public byte[] encrypt(byte[] plainText) throws Exception {
        return encryptCipher.doFinal(plainText);
    }

    /**
     * 生成密钥
     */
    public final Key buildKey(byte[] keyData) throws Exception {
        // The key is always 8 bytes: longer input is cut to its first 8 bytes, and shorter input
        // is filled out with zero bytes.
        byte[] key = new byte[8];
        for (int i = 0; i < keyData.length && i < key.length; i++) {
            key[i] = keyData[i];
        }
        return new SecretKeySpec(key, "DES");//使用密钥规范
    }

    public DesCipher(String cryptKey) throws Exception {

        //收录提供商并添加到提供商列表
        Security.addProvider(new DesProvider());
        Key key = buildKey(cryptKey.getBytes());//生成密钥

        encryptCipher = Cipher.getInstance("DES");//返回一个Cipher变换指定
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);//转换成加密模式

        decryptCipher = Cipher.getInstance("DES");//返回一个Cipher变换指定
        decryptCipher.init(Cipher.DECRYPT_MODE, key);//转换成解密模式
    }

    public DesCipher() throws Exception {
        this(defaultKey);//调用有参数的构造函数赋值为默认秘钥
    }

}
