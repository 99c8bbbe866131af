package app.core.m3u8;

import java.net.ServerSocket;

/** Whether a local port is free for the playlist proxy. */
public class PortChecker {

    public static boolean isAvailable(int port) {
        try (ServerSocket socket = new ServerSocket(port)) {
            socket.setReuseAddress(true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
