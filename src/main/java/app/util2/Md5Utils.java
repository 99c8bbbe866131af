/*
 * Computes a file's MD5 digest and formats it as uppercase hexadecimal. It returns an empty string
 * when the file is missing or reading fails.
 */
package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
                'F'
        };
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xf0 before the shift drops sign extension, so byte -1 (0xFF) gives
            // 'FF' and 0x0A gives '0A'.
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }

        return sb.toString();
    }


    /**
     * 获取文件的MD5值
     *
     * @param file 要计算的文件
     * @return 大写十六进制的MD5值，文件不存在或计算失败时返回空字符串，不会为null
     */

    public static String md5OfFile(File file) {
        if (!file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file is memory-mapped read-only. FileChannel.map rejects sizes above
            // Integer.MAX_VALUE with an IllegalArgumentException, which this catch does not cover.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);

            String result = toHexString(md5.digest());
            return result;
        } catch (NoSuchAlgorithmException | IOException e) {
            // Handled failures, including a path that names a directory, fall through to the
            // empty-string return below.
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }

        return "";
    }
}
