package m3u8.proxy;

import java.util.Random;

/**
 * Port numbers for the local proxy: M3u8ProxyServer also names its local playlist file after one.
 */
public final class PortUtils {

    private static final Random RANDOM = new Random();

    private PortUtils() {
    }

    /** A number from min (inclusive) to max (exclusive). */
    public static int randomPort(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }
}
