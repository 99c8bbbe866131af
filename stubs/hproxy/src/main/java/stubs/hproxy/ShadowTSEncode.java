/*
 * Stand-in for the native "hproxy" library behind com.obdera.encode.TSEncode (see ShadowEncode), not part
 * of the app: a Robolectric shadow registered in src/test/resources/robolectric.properties. Written from
 * its callers (HlsDownloadTask, M3u8ProxyServer, KeyIvUtils):
 *
 * - reEncryptTs(segment file, LK, device id, index) encrypts a downloaded HLS segment for this device in
 *   place: AES-128-CBC (PKCS7), its key the device key (the first 16 hex digits of the device id's MD5,
 *   as AppUtil.getDeviceKey makes it), its IV the segment's index, which is its media sequence number.
 * - trans(device key, 0) gives that key as text, which M3u8ProxyServer serves as index.key;
 *   trans(device key, 1) gives no IV, so the playlist's key line carries none and the player takes the
 *   sequence number, as HLS says.
 * - de1(LK) gives the key an LK carries: the stubs server's streams are not encrypted, so their LKs
 *   carry none (null).
 */
package stubs.hproxy;

import com.obdera.encode.TSEncode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Implements(TSEncode.class)
public class ShadowTSEncode {

    /** no library to load */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String trans(String path, int code) {
        return code == 0 ? path : "";
    }

    @Implementation
    protected static int reEncryptTs(String key, String folder, String baseUrl, int code) {
        try {
            File segment = new File(key);
            byte[] md5 = MessageDigest.getInstance("MD5").digest(baseUrl.getBytes(StandardCharsets.UTF_8));
            String deviceKey = String.format("%032x", new BigInteger(1, md5)).substring(0, 16);
            byte[] iv = new byte[16];
            for (int i = 0; i < 4; i++) {
                iv[15 - i] = (byte) (code >>> (8 * i));
            }
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(deviceKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv));
            Files.write(segment.toPath(), c.doFinal(Files.readAllBytes(segment.toPath())));
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    @Implementation
    protected static byte[] de1(String lK) {
        return null;
    }
}
