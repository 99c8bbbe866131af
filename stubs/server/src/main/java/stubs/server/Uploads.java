/*
 * Stubs backend server (not part of the app): what the app uploads. Settings: data/uploads.json
 * beside backend.json (signing keys, the file server's origin and secret, limits, record types).
 * It keeps the files it took, the log entries and the data records, and checks each call's
 * signature the way the app makes it.
 *
 *   gateway "+/activity/getUploadParamGateway"  {platformSource, time, version, pkey =
 *                               md5("1" + version + time + key)} (the signed time: etime, else time) -> {code 1, result: {fileServerUrl,
 *                               origin, time, securecode}}; code -1 for a bad pkey or a stale time
 *   POST /upload/file           multipart: time, origin, securecode (as handed out, while fresh) and
 *                               "file" -> {code 1, result: {fileUrl}}; code -1 refused
 *   GET  /upload/files/ID/NAME  a file taken before
 *   GET  /kefu/chat             the customer-service chat page (data/kefu-chat.html: the app bridge's
 *                               openImg, startRecord/stopRecord and bigImg)
 *   POST /kefu/chat/uploadPic   the customer-service chat's picture, multipart "pic" -> {code 1, result: {fileUrl}}
 *   POST /kefu/chat/uploadAmr   its voice message, multipart "audio" (and "duration") -> {code 1, result: {fileUrl}}
 *   gateway "+/log/insertLogGateway"  {deviceid, appkey, type, time, content (a fileUrl of this
 *                               server), pkey = md5(deviceid + appkey + type + time + key), ...}
 *                               -> {code 1, logID}
 *   POST /mapi/classroom/versionm/record/saveMessage | saveBatchMessage   one record (form fields
 *                               of SingleUploadTask) -> {code 1}; -3 for a guid already saved
 *   POST /mapi/classroom/versionm/record/saveBatchMessageB   the rows named in guidList (saved
 *                               before) confirmed as a batch -> {code 1, count}
 *   Records are signed with the token whose longtime they carry (ltime): an unknown or expired
 *   token answers code -6, a wrong pkey -1.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Uploads {

    /** A file the server took. */
    public static final class StoredFile {
        public final String name;
        public final byte[] bytes;

        StoredFile(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    private final Backend backend;
    private final JsonObject settings;
    private final byte[] chatPage;
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>(); // "ID/NAME" -> file
    private final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, String>> records = Collections.synchronizedMap(new LinkedHashMap<>()); // guid -> fields
    private final List<List<String>> batches = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger ids = new AtomicInteger(1000);
    private String baseUrl = "";

    Uploads(Backend backend, Path dataFile) throws Exception {
        this.backend = backend;
        settings = Backend.read(dataFile);
        chatPage = Files.readAllBytes(dataFile.resolveSibling("kefu-chat.html"));
    }

    void register(String baseUrl) {
        this.baseUrl = baseUrl;
        backend.addResource("+/activity/getUploadParamGateway", this::uploadParam);
        backend.addResource("+/log/insertLogGateway", this::insertLog);
    }

    // ---- what was uploaded (read by tests) ----

    /** The file behind a fileUrl this server answered, or null. */
    public StoredFile file(String fileUrl) {
        String prefix = baseUrl + "/upload/files/";
        return fileUrl != null && fileUrl.startsWith(prefix) ? files.get(fileUrl.substring(prefix.length())) : null;
    }

    /** The log entries, oldest first (the fields the app sent, and logID). */
    public List<Map<String, String>> logs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    /** The data record saved under a guid (its form fields), or null. */
    public Map<String, String> record(String guid) {
        return records.get(guid);
    }

    /** The guid lists confirmed by batch, oldest first. */
    public List<List<String>> batches() {
        synchronized (batches) {
            return new ArrayList<>(batches);
        }
    }

    // ---- gateway resources ----

    private JsonElement uploadParam(JsonObject p, String token) throws Backend.ApiError {
        require(p, "platformSource", "time", "version", "pkey");
        String time = signedTime(p);
        String expected = GatewayCrypto.md5(Backend.str(p, "platformSource") + Backend.str(p, "version") + time
                + Backend.str(settings, "uploadParamKey"));
        if (!expected.equalsIgnoreCase(Backend.str(p, "pkey")) || !fresh(time)) {
            return failure(-1, "pkey错误");
        }
        String now = Backend.dateTime(backend.now());
        String origin = Backend.str(settings, "origin");
        JsonObject param = new JsonObject();
        param.addProperty("fileServerUrl", baseUrl + "/upload/file");
        param.addProperty("origin", origin);
        param.addProperty("time", now);
        param.addProperty("securecode", secureCode(origin, now));
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.addProperty("msg", "ok");
        result.add("result", param);
        return result;
    }

    private JsonElement insertLog(JsonObject p, String token) throws Backend.ApiError {
        require(p, "deviceid", "appkey", "type", "time", "content", "pkey");
        String expected = GatewayCrypto.md5(Backend.str(p, "deviceid") + Backend.str(p, "appkey")
                + Backend.str(p, "type") + signedTime(p) + Backend.str(settings, "logKey"));
        if (!expected.equalsIgnoreCase(Backend.str(p, "pkey"))) {
            return failure(-1, "pkey错误");
        }
        if (!"1".equals(Backend.str(p, "type")) && !"2".equals(Backend.str(p, "type"))) {
            return failure(-1, "参数错误: type");
        }
        if (file(Backend.str(p, "content")) == null) {
            return failure(-1, "日志文件不存在");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            entry.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        }
        String logId = String.valueOf(ids.incrementAndGet());
        entry.put("logID", logId);
        logs.add(entry);
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.addProperty("msg", "ok");
        result.addProperty("logID", logId);
        return result;
    }

    // ---- HTTP ----

    /** Answers /upload/... and the record paths; false when the path is none of them. */
    boolean serve(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        if (path.equals("/upload/file") && "POST".equals(method)) {
            StubServer.send(exchange, 200, takeFile(exchange));
            return true;
        }
        if (path.equals("/kefu/chat") && "GET".equals(method)) {
            exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            exchange.sendResponseHeaders(200, chatPage.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(chatPage);
            }
            return true;
        }
        if ((path.equals("/kefu/chat/uploadPic") || path.equals("/kefu/chat/uploadAmr")) && "POST".equals(method)) {
            StubServer.send(exchange, 200, takeChatFile(exchange, path.endsWith("Pic") ? "pic" : "audio"));
            return true;
        }
        if (path.startsWith("/upload/files/") && "GET".equals(method)) {
            StoredFile f = files.get(path.substring("/upload/files/".length()));
            if (f == null) return false;
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, f.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(f.bytes);
            }
            return true;
        }
        String records = "/mapi/classroom/versionm/record/";
        if (path.startsWith(records) && "POST".equals(method)) {
            Map<String, String> form = StubServer.query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            switch (path.substring(records.length())) {
                case "saveMessage":
                case "saveBatchMessage":
                    StubServer.send(exchange, 200, saveRecord(form));
                    return true;
                case "saveBatchMessageB":
                    StubServer.send(exchange, 200, confirmBatch(form));
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    private JsonObject takeFile(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return failure(-1, "不是文件上传");
        String boundary = type.substring(b + "boundary=".length()).replace("\"", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > Backend.num(settings, "maxFileBytes") + 65536) return failure(-1, "文件过大");
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] fileBytes = null;
        for (Part part : parts(body, boundary)) {
            if (part.fileName != null) {
                fileName = part.fileName;
                fileBytes = part.bytes;
            } else {
                fields.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
            }
        }
        String time = fields.getOrDefault("time", "");
        String origin = fields.getOrDefault("origin", "");
        if (!origin.equals(Backend.str(settings, "origin")) || !fresh(time)
                || !secureCode(origin, time).equals(fields.get("securecode"))) {
            return failure(-1, "securecode错误");
        }
        if (fileName == null || fileName.isEmpty() || fileName.contains("/") || fileBytes == null) {
            return failure(-1, "没有文件");
        }
        return stored(fileName, fileBytes);
    }

    /** The file kept under a new key, or refused when too large: {code 1, result: {fileUrl}}. */
    private JsonObject stored(String fileName, byte[] bytes) {
        if (bytes.length > Backend.num(settings, "maxFileBytes")) return failure(-1, "文件过大");
        String key = ids.incrementAndGet() + "/" + fileName;
        files.put(key, new StoredFile(fileName, bytes));
        JsonObject result = new JsonObject();
        result.addProperty("fileUrl", baseUrl + "/upload/files/" + key);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.add("result", result);
        return answer;
    }

    private JsonObject takeChatFile(HttpExchange exchange, String name) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return failure(-1, "不是文件上传");
        for (Part part : parts(exchange.getRequestBody().readAllBytes(), type.substring(b + "boundary=".length()))) {
            if (name.equals(part.name) && part.fileName != null && part.bytes.length > 0) {
                return stored(part.fileName, part.bytes);
            }
        }
        return failure(-1, "没有文件");
    }

    private JsonObject saveRecord(Map<String, String> f) {
        for (String key : new String[]{"userID", "uid", "platformSource", "version", "time", "type", "guid", "ltime", "pkey"}) {
            if (f.getOrDefault(key, "").isEmpty()) return failure(-1, "参数错误: " + key);
        }
        String token = backend.tokenForLongTime(f.get("ltime"));
        if (token == null) return failure(-6, "token已过期");
        String signed = f.get("userID") + f.get("platformSource") + f.get("version") + f.get("time") + f.get("type")
                + f.get("guid");
        if (!signedWithSaveKey(signed, token, f.get("pkey"))) return failure(-1, "pkey错误");
        JsonObject types = settings.getAsJsonObject("recordTypes");
        if (!types.has(f.get("type"))) return failure(-1, "参数错误: type");
        if (f.getOrDefault(types.get(f.get("type")).getAsString(), "").isEmpty()) {
            return failure(-1, "参数错误: " + types.get(f.get("type")).getAsString());
        }
        if (records.putIfAbsent(f.get("guid"), new LinkedHashMap<>(f)) != null) {
            return failure(-3, "数据已保存");
        }
        return failure(1, "保存成功");
    }

    private JsonObject confirmBatch(Map<String, String> f) {
        for (String key : new String[]{"userID", "platformSource", "version", "time", "type", "ltime", "pkey", "guidList"}) {
            if (f.getOrDefault(key, "").isEmpty()) return failure(-1, "参数错误: " + key);
        }
        String token = backend.tokenForLongTime(f.get("ltime"));
        if (token == null) return failure(-6, "token已过期");
        String signed = f.get("userID") + f.get("platformSource") + f.get("version") + f.get("time") + f.get("type");
        if (!signedWithSaveKey(signed, token, f.get("pkey"))) return failure(-1, "pkey错误");
        List<String> guids = new ArrayList<>();
        for (String guid : f.get("guidList").split(",")) {
            guid = guid.trim();
            Map<String, String> saved = records.get(guid);
            if (saved == null || !saved.get("userID").equals(f.get("userID"))) {
                return failure(-1, "数据不存在: " + guid);
            }
            guids.add(guid);
        }
        batches.add(guids);
        JsonObject answer = failure(1, "保存成功");
        answer.addProperty("count", guids.size());
        return answer;
    }

    private boolean signedWithSaveKey(String signed, String token, String pkey) {
        for (JsonElement key : settings.getAsJsonArray("saveKeys")) {
            if (GatewayCrypto.md5(signed + key.getAsString() + token).equalsIgnoreCase(pkey)) return true;
        }
        return false;
    }

    // ---- helpers ----

    private static final class Part {
        String name;
        String fileName;
        byte[] bytes;
    }

    /** The parts of a multipart/form-data body. */
    private static List<Part> parts(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                }
            }
            int end = next - 2; // the CRLF before the delimiter
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bytes.write(body, headersEnd + 4, Math.max(0, end - headersEnd - 4));
            part.bytes = bytes.toByteArray();
            if (part.name != null) parts.add(part);
            at = next;
        }
        return parts;
    }

    private static String attribute(String line, String key) {
        int i = line.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        int to = line.indexOf('"', from);
        return to < 0 ? null : line.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /**
     * The time the app signed: the gateway sends it again as "etime", since its interceptor may put
     * the server time in "time" when it retries a call.
     */
    private static String signedTime(JsonObject p) {
        String etime = Backend.str(p, "etime");
        return etime.isEmpty() ? Backend.str(p, "time") : etime;
    }

    private String secureCode(String origin, String time) {
        return GatewayCrypto.md5(origin + time + Backend.str(settings, "secureSecret"));
    }

    /** A "yyyy-MM-dd HH:mm:ss" time within paramTtlSeconds of the server's clock. */
    private boolean fresh(String time) {
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            return Math.abs(backend.now() - t) <= Backend.num(settings, "paramTtlSeconds") * 1000;
        } catch (ParseException e) {
            return false;
        }
    }

    private static void require(JsonObject p, String... keys) throws Backend.ApiError {
        for (String key : keys) {
            if (Backend.str(p, key).isEmpty()) throw new Backend.ApiError(-1, "参数错误: " + key);
        }
    }

    private static JsonObject failure(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }
}
