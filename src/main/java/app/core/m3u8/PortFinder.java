package app.core.m3u8;

/** The first free local port in a range, for the playlist proxy. */
public class PortFinder {

    public static int findFreePort(int from, int to) {
        for (int port = from; port <= to; port++) {
            if (PortChecker.isAvailable(port)) return port;
        }
        return from;
    }
}
