/*
 * Stand-in for the native "hproxy" library behind com.obdera.encode.Encode (built for Android devices;
 * the host's JVM can't load it), not part of the app: a Robolectric shadow, registered in
 * src/test/resources/robolectric.properties, so the console and every test have it. Written from the
 * callers (ProxyThread, OnlineProxyHelper, LocalProxyPlayUrl, CaptionDownloadCallback, ZipActivateUtil):
 *
 * - A downloaded file is encoded for this device in place: the mark "HPX1", then its bytes in AES/CTR
 *   under the MD5 of the key the caller gives (the device key). isEncode tells an encoded file by its
 *   mark; its first bytes then hold few zero bytes, so BaseLocalPlayUrl.isPlainFile takes it.
 * - The proxy (startHProxyOnLine / startHProxyOnLocal) is a loopback HTTP server run in the calling
 *   thread (ProxyThread's) until stopHProxy; isRun is 1 while it listens. The local one answers a GET
 *   of a file's path with the file's bytes, decoded with the key it was started with; the online one
 *   answers a GET with what its address's server answers for the same path.
 */
package stubs.hproxy;

import com.obdera.encode.Encode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Implements(Encode.class)
public class ShadowEncode {

    static final byte[] MARK = "HPX1".getBytes(StandardCharsets.US_ASCII);

    private static volatile ServerSocket proxy;

    /** no library to load */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int reEncodefile4self(String file, String publicKey) {
        return encode(file, publicKey);
    }

    @Implementation
    protected static int Encodefile4self(String pathName, String localPath) {
        return encode(pathName, localPath);
    }

    /** the zip's video (videofile.mp4) encoded in place with the key; 0 when done */
    @Implementation
    protected static int reEncodefile4zip(String zipfile, String file, String publicKey, String savePath) {
        return encode(zipfile, publicKey);
    }

    @Implementation
    protected static int isEncode(String path) {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            byte[] head = new byte[MARK.length];
            return f.length() >= head.length && f.read(head) == head.length && Arrays.equals(head, MARK) ? 1 : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    @Implementation
    protected static int isRun() {
        ServerSocket s = proxy;
        return s != null && !s.isClosed() ? 1 : 0;
    }

    /**
     * The loopback port the proxy listens on, or -1: the app's address for it ("http://" + a file's path)
     * leaves its host out, so the host's player (host.Install) reaches it here.
     */
    public static int port() {
        ServerSocket s = proxy;
        return s != null && !s.isClosed() ? s.getLocalPort() : -1;
    }

    @Implementation
    protected static int startHProxyOnLine(String url) {
        return serve(url, null);
    }

    @Implementation
    protected static int startHProxyOnLocal(String key) {
        return serve(null, key);
    }

    @Implementation
    protected static int stopHProxy() {
        ServerSocket s = proxy;
        proxy = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        return 0;
    }

    private static int encode(String path, String key) {
        try {
            File file = new File(path);
            if (key == null || key.isEmpty() || isEncode(path) == 1) {
                return key == null || key.isEmpty() ? -1 : 0;
            }
            byte[] plain = Files.readAllBytes(file.toPath());
            byte[] out = Arrays.copyOf(MARK, MARK.length + plain.length);
            System.arraycopy(cipher(key).doFinal(plain), 0, out, MARK.length, plain.length);
            Files.write(file.toPath(), out);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    private static Cipher cipher(String key) throws Exception {
        byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(new byte[16]));
        return c;
    }

    /** the proxy's loop, in the caller's thread until stopHProxy; 0 then, -1 when it can't listen */
    private static int serve(String onlineUrl, String key) {
        stopHProxy();
        ServerSocket server;
        try {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            return -1;
        }
        proxy = server;
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                new Thread(() -> answer(client, onlineUrl, key), "hproxy").start();
            } catch (IOException e) {
                break;
            }
        }
        return 0;
    }

    private static void answer(Socket client, String onlineUrl, String key) {
        try (Socket c = client; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            String[] request = readLine(in).split(" ");
            while (!readLine(in).isEmpty()) {
                // headers: the whole body is sent
            }
            byte[] body = null;
            int status = 404;
            if (request.length >= 2 && "GET".equals(request[0])) {
                if (onlineUrl != null) {
                    HttpURLConnection origin = (HttpURLConnection) new URL(new URL(onlineUrl), request[1]).openConnection();
                    status = origin.getResponseCode();
                    try (InputStream o = status < 400 ? origin.getInputStream() : origin.getErrorStream()) {
                        body = o == null ? new byte[0] : o.readAllBytes();
                    }
                } else {
                    File file = new File(URLDecoder.decode(request[1].split("\\?")[0], "UTF-8"));
                    if (file.isFile()) {
                        body = Files.readAllBytes(file.toPath());
                        if (isEncode(file.getPath()) == 1) {
                            body = cipher(key).doFinal(body, MARK.length, body.length - MARK.length);
                        }
                        status = 200;
                    }
                }
            }
            if (body == null) {
                body = new byte[0];
            }
            out.write(("HTTP/1.1 " + status + " \r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.write(body);
        } catch (Exception ignored) {
            // the player went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int b;
        while ((b = in.read()) >= 0 && b != '\n') {
            if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }
}
