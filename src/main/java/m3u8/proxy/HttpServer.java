/*
 * A minimal HTTP/1.1 server on the loopback address. start binds the socket and runs an accept
 * loop on its own thread, and each accepted connection goes to a new daemon worker that runs
 * handle. handle parses the request line and headers, splits off and decodes the path, and asks
 * the subclass's serve for a Response. It answers 400 for a bad path, 500 for a thrown exception
 * and 404 for a null result, writes the answer with Response.send, then closes the socket. stop
 * closes the server socket, which ends the accept loop; workers already running finish on their
 * own.
 */
package m3u8.proxy;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地HTTP服务：在 127.0.0.1:port 上接受请求，每个连接一个线程，交给 serve(Request) 回答。
 * <p>
 * Only what the proxy needs: GET/HEAD, the decoded path as the URI, headers, and a body streamed
 * from an InputStream. The connection is closed after each answer.
 */
public abstract class HttpServer {

    public int port;
    public ServerSocket serverSocket;
    public Thread acceptThread;

    public HttpServer(int port) {
        this.port = port;
    }

    public abstract Response serve(Request session);

    /**
     * Binds to the loopback address; port 0 takes a free port, which is then kept in port.
     *
     * @param timeout socket read timeout in milliseconds
     * @param daemon  whether the accept thread is a daemon thread
     */
    public void start(final int timeout, boolean daemon) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        port = serverSocket.getLocalPort();
        acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The field is read on each turn, so stop, which closes the socket and nulls the
                // field, ends the loop either here or through the SocketException a blocked accept
                // throws.
                while (serverSocket != null && !serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        // The read timeout covers each connection's reads in handle; a client that
                        // stays silent that long makes readLine throw, and handle treats that like
                        // a client that went away.
                        socket.setSoTimeout(timeout);
                        Thread worker = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handle(socket);
                            }
                        }, "HttpServer-conn");
                        // Worker threads are always daemons, so open connections never keep the
                        // process alive, whatever the daemon argument says for the accept thread.
                        worker.setDaemon(true);
                        worker.start();
                    } catch (SocketException e) {
                        // closed by stop()
                        return;
                    } catch (IOException e) {
                        // Any other accept failure is logged and the loop tries again.
                        e.printStackTrace();
                    }
                }
            }
        }, "HttpServer-" + port);
        acceptThread.setDaemon(daemon);
        acceptThread.start();
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Nulled even when close threw, so isAlive reports false afterwards.
        serverSocket = null;
    }

    public boolean isAlive() {
        return serverSocket != null && !serverSocket.isClosed();
    }

    public final void handle(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            // ISO-8859-1 maps each byte to one char, so header bytes pass through unchanged; only
            // the request line and headers are read, never a request body.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
            String line = reader.readLine();
            if (line == null) {
                return;
            }
            // E.g. "GET /a%20b.ts?x=1 HTTP/1.1" gives method GET and target /a%20b.ts?x=1; a line
            // without spaces leaves the target as "/".
            String[] parts = line.split(" ");
            String method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/";
            Map<String, String> headers = new HashMap<>();
            // Headers run until the blank line or the end of the stream. Names are lowercased, so
            // serve must look them up in lower case. A repeated name keeps its last value, and
            // lines with no colon after the first character are skipped.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            String query = null;
            // The query stays encoded; only the path is decoded, so /a%20b.ts becomes "/a b.ts",
            // and a '+' in the path becomes a space.
            int q = target.indexOf('?');
            if (q >= 0) {
                query = target.substring(q + 1);
                target = target.substring(0, q);
            }
            String uri;
            try {
                uri = URLDecoder.decode(target, "UTF-8");
            } catch (IllegalArgumentException e) {
                newTextResponse(Response.Status.BAD_REQUEST, "text/plain", "Bad Request")
                        .send(socket.getOutputStream(), "HEAD".equals(method));
                return;
            }
            Request request = new Request(method, uri, query, headers);
            Response response;
            try {
                response = serve(request);
            } catch (Exception e) {
                response = newTextResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
            }
            if (response == null) {
                response = newTextResponse(Response.Status.NOT_FOUND, "text/plain", "Not Found");
            }
            // HEAD gets the same status line and headers with no body.
            response.send(socket.getOutputStream(), "HEAD".equals(method));
        } catch (IOException e) {
            // the player went away
        } finally {
            // Runs in every case; closing the socket is what marks the end of the body, since no
            // Content-Length is sent.
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static Response newStreamResponse(Response.Status status, String mimeType, InputStream data) {
        return new Response(status, mimeType, data);
    }

    public static Response newTextResponse(Response.Status status, String mimeType, String text) {
        // A null text gives an empty body rather than failing.
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        return new Response(status, mimeType, new ByteArrayInputStream(bytes));
    }

    public static class Request {
        public final String method;
        public final String uri;
        public final String queryString;
        public final Map<String, String> headers;

        public Request(String method, String uri, String queryString, Map<String, String> headers) {
            this.method = method;
            this.uri = uri;
            this.queryString = queryString;
            this.headers = headers;
        }

        public String getMethod() {
            return method;
        }

        public String getUri() {
            return uri;
        }

        public String getQueryParameterString() {
            return queryString;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }
    }

    public static class Response {
        public enum Status {
            OK(200, "OK"),
            PARTIAL_CONTENT(206, "Partial Content"),
            BAD_REQUEST(400, "Bad Request"),
            NOT_FOUND(404, "Not Found"),
            INTERNAL_ERROR(500, "Internal Server Error");

            public final int code;
            public final String description;

            Status(int code, String description) {
                this.code = code;
                this.description = description;
            }
        }

        public final Status status;
        public final String mimeType;
        /**
         * May be null: the answer then has an empty body.
         */
        public final InputStream data;
        /**
         * Written after Content-Type in send, in the map's order; adding a name twice keeps the
         * last value.
         */
        public final Map<String, String> headers = new HashMap<>();

        public Response(Status status, String mimeType, InputStream data) {
            this.status = status;
            this.mimeType = mimeType;
            this.data = data;
        }

        public void addHeader(String name, String value) {
            headers.put(name, value);
        }

        public Status getStatus() {
            return status;
        }

        /**
         * The body is sent until its stream ends, with no Content-Length, and the connection closes.
         */
        public void send(OutputStream out, boolean headOnly) throws IOException {
            StringBuilder head = new StringBuilder();
            // E.g. PARTIAL_CONTENT gives "HTTP/1.1 206 Partial Content".
            head.append("HTTP/1.1 ").append(status.code).append(' ').append(status.description).append("\r\n");
            if (mimeType != null) {
                head.append("Content-Type: ").append(mimeType).append("\r\n");
            }
            for (Map.Entry<String, String> e : headers.entrySet()) {
                head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
            }
            // The blank line after Connection: close ends the header block; the client learns
            // where the body ends when the socket closes.
            head.append("Connection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            if (data != null) {
                try {
                    if (!headOnly) {
                        // The body is copied in 16 KB chunks until read returns -1.
                        byte[] buffer = new byte[16 * 1024];
                        int read;
                        while ((read = data.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                } finally {
                    // The stream is closed even for HEAD or when a write fails, so a Response can
                    // be sent only once.
                    data.close();
                }
            }
            out.flush();
        }
    }
}
