/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters. md5Utf8
 * encodes the text as UTF-8, while md5 uses the platform default charset. Both return null on any
 * failure after printing the stack trace; only the generic Exception path also logs it.
 */
package app.crypto;

import h.f.b0.f.log.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具
 */

public class Md5Util {

    /**
     * 指定字符串使用Md5加密(utf-8编码)
     *
     * @param inputText 原始文本
     * @return 加密后的密文
     */
    public static String md5Utf8(String inputText) {
        // A null inputText throws NullPointerException, which the generic catch turns into a null
        // result.
        try {
            // A new MessageDigest is fetched on each call, so no digest state is shared between
            // calls.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //重置摘要
            digest.reset();
            //使用指定的字节更新摘要
            digest.update(inputText.getBytes("UTF-8"));
            //通过执行诸如填充之类的最终操作完成哈希计算
            byte[] result = digest.digest();
            //加密结果添加
            StringBuffer sb = new StringBuffer();
            // 0xFF & b turns the signed byte into a value from 0 to 255. Single-digit values get a
            // leading 0, so every byte maps to exactly two characters. For example, byte 0x05
            // gives "05" and -1 gives "ff".
            for (byte b : result) {
                //只有一位十六进制数时前面补0
                if (Integer
                        .toHexString(0xFF & b).length() == 1) {
                    sb.append("0").append(
                            Integer.toHexString(0xFF & b));
                } else {
                    sb.append(Integer.toHexString(0xFF & b));
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("MD5", e.toString());
        }
        return null;
    }

    /**
     * 指定字符串使用Md5加密(用java默认编码)
     *
     * @param urlString 原始的字符串
     * @return 加密后的密文
     */
    public static String md5(String urlString) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input may hash
            // differently than it does in md5Utf8.
            md.update(urlString.getBytes());
            byte[] b = md.digest();//返回md5加密
            int i;
            StringBuffer buf = new StringBuffer("");
            for (byte aB : b) {
                // For example, byte -16 becomes 240 and prints as "f0", and byte 10 prints as
                // "0a", so the result is always 32 characters long.
                i = aB;
                if (i < 0) {
                    i += 256;//转为无符号值
                }
                if (i < 16) {
                    buf.append("0");//不足16前面补0
                }
                buf.append(Integer.toHexString(i));//实现十进制转16进制
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("MD5", e.toString());
        }
        return null;
    }
}
