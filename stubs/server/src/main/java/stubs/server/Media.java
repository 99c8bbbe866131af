/*
 * Stubs backend server (not part of the app): the files the app downloads, from the "media" part of
 * data/backend.json. Each file's bytes are computed from its entry (size and seed; a picture's from its
 * width, height and colour), so the data file stays small and a test can compute the same bytes to compare
 * with what the app wrote.
 *
 *   GET|HEAD /media/file/NAME                     a file (e.g. an mp4): Accept-Ranges, Range -> 206
 *   GET      /media/hls/VIDEOID/playlist?userID=&cwareID=&videoID=&expires=
 *                                                 the playlist as JSON {code, msg, m3u8}: code 200,
 *                                                 408 once "expires" (ms) has passed, 400 for bad params
 *   GET|HEAD /media/hls/VIDEOID/segN.ts            segment N
 *   The gateway resources "+/innercware/service/getHlsVideoPath" and "+/stat/video/getServerIPList"
 *   (Backend) hand out the playlist links and the segment servers (the TLS listener's address).
 *   The app's update service: "+/appUpdate/getNewestVersion" (appId) answers the newest version of
 *   "appUpdate" with its APK's address and size; "+/appUpdate/reportVersion" keeps each device's installed version.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

final class Media {

    /** How long a playlist link from getHlsVideoPath stays valid. */
    static final long LINK_TTL_MS = 10 * 60 * 1000;

    private final JsonObject media;
    private final Backend backend;

    Media(JsonObject data, Backend backend) {
        this.media = data.has("media") ? data.getAsJsonObject("media") : new JsonObject();
        this.backend = backend;
    }

    // ---- contents ----

    /** The bytes of /media/file/NAME, or null when the data has no such file. */
    byte[] file(String name) {
        JsonObject f = find("files", "name", name);
        if (f == null) return null;
        // a text file (a caption's SRT) is served as its UTF-8 text
        if (f.has("text")) return f.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
        if (f.has("color")) return png(f.get("width").getAsInt(), f.get("height").getAsInt(), Integer.parseInt(Backend.str(f, "color"), 16));
        byte[] b = bytes(f.get("bytes").getAsInt(), f.get("seed").getAsLong(), name.endsWith(".mp4"));
        if (f.has("seconds")) movieHeader(b, f.get("seconds").getAsInt());
        return b;
    }

    /** Segment N of a video's HLS stream, or null. */
    byte[] segment(String videoId, int n) {
        JsonObject v = find("videos", "videoID", videoId);
        if (v == null || n < 0 || n >= v.get("segments").getAsInt()) return null;
        return bytes(v.get("segmentBytes").getAsInt(), v.get("seed").getAsLong() * 1000 + n, false);
    }

    /** A picture of one colour (a course's cover), as PNG. */
    static byte[] png(int width, int height, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * Deterministic bytes; an .mp4 starts with its ftyp box and an mdat box around the rest.
     */
    static byte[] bytes(int size, long seed, boolean mp4) {
        byte[] b = new byte[size];
        new Random(seed).nextBytes(b);
        if (mp4 && size >= 32) {
            byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                    'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            System.arraycopy(head, 0, b, 0, head.length);
            int mdat = size - head.length;
            b[24] = (byte) (mdat >>> 24);
            b[25] = (byte) (mdat >>> 16);
            b[26] = (byte) (mdat >>> 8);
            b[27] = (byte) mdat;
            b[28] = 'm';
            b[29] = 'd';
            b[30] = 'a';
            b[31] = 't';
        }
        return b;
    }

    /**
     * The video's length in a movie box (moov with its mvhd, timescale 1000) after the ftyp box, where a player
     * reads it; the mdat box follows.
     */
    static void movieHeader(byte[] b, int seconds) {
        java.nio.ByteBuffer box = java.nio.ByteBuffer.wrap(b, 24, 8 + 108 + 8);
        box.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
        box.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(seconds * 1000).putInt(0x00010000).putShort((short) 0x0100).put(new byte[70])
                .putInt(2);
        box.putInt(b.length - 140).put("mdat".getBytes(StandardCharsets.US_ASCII));
    }

    // ---- gateway resources ----

    /** +/innercware/service/getHlsVideoPath: {key: HD playlist link, value: SD playlist link}. */
    JsonElement hlsVideoPath(JsonObject p, String baseUrl) throws Backend.ApiError {
        String userId = Backend.str(p, "userID");
        String cwareId = Backend.str(p, "cwareID");
        String videoId = Backend.str(p, "videoID");
        if (userId.isEmpty() || cwareId.isEmpty() || videoId.isEmpty()) {
            throw new Backend.ApiError(-1, "参数错误");
        }
        JsonObject v = find("videos", "videoID", videoId);
        if (v == null || !Backend.str(v, "cwareID").equals(cwareId)) {
            throw new Backend.ApiError(-1, "视频不存在");
        }
        JsonObject kv = new JsonObject();
        kv.addProperty("key", playlistLink(baseUrl, userId, cwareId, videoId));
        kv.addProperty("value", playlistLink(baseUrl, userId, cwareId, videoId));
        return kv;
    }

    String playlistLink(String baseUrl, String userId, String cwareId, String videoId) {
        return baseUrl + "/media/hls/" + videoId + "/playlist?userID=" + userId + "&cwareID=" + cwareId
                + "&videoID=" + videoId + "&expires=" + (backend.now() + LINK_TTL_MS);
    }

    /** +/stat/video/getServerIPList: {resources: [{url: host:port}]}, the segment servers. */
    JsonElement serverIpList(JsonObject p, String tlsAddress) throws Backend.ApiError {
        if (Backend.str(p, "userID").isEmpty()) throw new Backend.ApiError(-1, "参数错误");
        JsonArray resources = new JsonArray();
        JsonObject server = new JsonObject();
        server.addProperty("url", tlsAddress);
        resources.add(server);
        JsonObject result = new JsonObject();
        result.add("resources", resources);
        return result;
    }

    /** +/appUpdate/getNewestVersion: {vercode, vername, downloadpath, size, info, forceUpdate}. */
    JsonElement newestVersion(JsonObject p, String baseUrl) throws Backend.ApiError {
        JsonObject v = find("appUpdate", "appId", Backend.str(p, "appId"));
        if (v == null) throw new Backend.ApiError(-1, "应用不存在");
        JsonObject newest = v.deepCopy();
        newest.addProperty("downloadpath", baseUrl + "/media/file/" + Backend.str(v, "file"));
        newest.addProperty("size", file(Backend.str(v, "file")).length);
        return newest;
    }

    /** +/appUpdate/reportVersion: the version a device runs, kept. */
    JsonElement reportVersion(JsonObject p) throws Backend.ApiError {
        if (find("appUpdate", "appId", Backend.str(p, "appId")) == null || Backend.str(p, "deviceId").isEmpty()
                || Backend.str(p, "versionName").isEmpty()) {
            throw new Backend.ApiError(-1, "参数错误");
        }
        installed.put(Backend.str(p, "deviceId"), Backend.str(p, "versionName"));
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        return result;
    }

    private final Map<String, String> installed = new java.util.concurrent.ConcurrentHashMap<>();

    /** The playlist body for M3u8Fetcher. */
    JsonObject playlist(String videoId, Map<String, String> query) {
        JsonObject answer = new JsonObject();
        JsonObject v = find("videos", "videoID", videoId);
        if (v == null || !videoId.equals(query.get("videoID"))
                || !Backend.str(v, "cwareID").equals(query.get("cwareID"))
                || query.getOrDefault("userID", "").isEmpty()) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "参数错误");
            return answer;
        }
        long expires;
        try {
            expires = Long.parseLong(query.getOrDefault("expires", ""));
        } catch (NumberFormatException e) {
            expires = 0;
        }
        if (backend.now() > expires) {
            answer.addProperty("code", 408);
            answer.addProperty("msg", "链接已过期");
            return answer;
        }
        int segments = v.get("segments").getAsInt();
        int segmentBytes = v.get("segmentBytes").getAsInt();
        JsonArray ts = new JsonArray();
        for (int i = 0; i < segments; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("index", i);
            item.addProperty("uri", "/media/hls/" + videoId + "/seg" + i + ".ts");
            item.addProperty("duration", Backend.str(v, "segmentSeconds"));
            ts.add(item);
        }
        JsonObject m3u8 = new JsonObject();
        m3u8.addProperty("lk", Backend.str(v, "lk"));
        m3u8.addProperty("version", 3);
        m3u8.addProperty("mediaSequence", 0);
        m3u8.addProperty("targetDuration", v.get("segmentSeconds").getAsInt());
        m3u8.addProperty("playListType", "VOD");
        m3u8.addProperty("protocol", "https");
        m3u8.add("tsList", ts);
        m3u8.addProperty("length", (long) segments * segmentBytes);
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        answer.add("m3u8", m3u8);
        return answer;
    }

    // ---- HTTP ----

    /** Answers /media/...; false when the path names nothing. */
    boolean serve(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String rest = path.substring("/media/".length());
        if (rest.startsWith("file/")) {
            JsonObject f = find("files", "name", rest.substring("file/".length()));
            int rate = f != null && f.has("bytesPerSecond") ? f.get("bytesPerSecond").getAsInt() : 0;
            return sendBytes(exchange, file(rest.substring("file/".length())), contentType(rest), rate);
        }
        if (rest.startsWith("hls/")) {
            String[] parts = rest.split("/");
            if (parts.length != 3) return false;
            if ("playlist".equals(parts[2])) {
                byte[] body = playlist(parts[1], query).toString().getBytes(StandardCharsets.UTF_8);
                return sendBytes(exchange, body, "application/json;charset=UTF-8");
            }
            if (parts[2].startsWith("seg") && parts[2].endsWith(".ts")) {
                try {
                    int n = Integer.parseInt(parts[2].substring(3, parts[2].length() - 3));
                    return sendBytes(exchange, segment(parts[1], n), "video/mp2t");
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        return false;
    }

    private static String contentType(String name) {
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    /**
     * Whole body (200) or one range "bytes=A-B" / "bytes=A-" (206, Content-Range); a range past the
     * end is refused with 416. HEAD sends the headers only.
     */
    private static boolean sendBytes(HttpExchange exchange, byte[] body, String type) throws IOException {
        return sendBytes(exchange, body, type, 0);
    }

    /** As above; a positive rate sends the body at about that many bytes a second, like a slow line. */
    private static boolean sendBytes(HttpExchange exchange, byte[] body, String type, int rate) throws IOException {
        if (body == null) return false;
        int from = 0;
        int to = body.length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ends = range.substring(6).split("-", -1);
            try {
                from = Integer.parseInt(ends[0].trim());
                if (ends.length > 1 && !ends[1].trim().isEmpty()) {
                    to = Math.min(to, Integer.parseInt(ends[1].trim()));
                }
            } catch (NumberFormatException e) {
                from = -1;
            }
            if (from < 0 || from >= body.length || to < from) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                exchange.sendResponseHeaders(416, -1);
                return true;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        int length = to - from + 1;
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
            return true;
        }
        exchange.sendResponseHeaders(status, length);
        try (OutputStream out = exchange.getResponseBody()) {
            int chunk = rate > 0 ? Math.max(1024, rate / 20) : length;
            for (int at = from; at < from + length; at += chunk) {
                out.write(body, at, Math.min(chunk, from + length - at));
                if (rate > 0) {
                    out.flush();
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return true;
                    }
                }
            }
        }
        return true;
    }

    private JsonObject find(String list, String key, String value) {
        if (!media.has(list)) return null;
        for (JsonElement e : media.getAsJsonArray(list)) {
            if (Backend.str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }
}
