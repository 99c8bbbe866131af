/*
 * Stubs backend server (not part of the app): a small working replacement for the app's backend,
 * on the JDK's HTTP server, listening on loopback. Port: first argument or -Dstubs.port (0 = any).
 * Data: -Dstubs.data (default stubs/server/data/backend.json).
 *
 *   GET  /doorman/publicKey     the server's RSA public key        {success, result}
 *   GET  /doorman/serviceTime   the server's clock, in ms          {success, result}
 *   POST /doorman/op            the gateway: {resourcePath, params: AES(json), aesKey: RSA(key),
 *                               publicKey, lt, sign: md5(resourcePath + key)}
 *                               dispatched on resourcePath ("+/..."), answered in the envelope
 *                               {success, result, errorMsg, errorCode}; errorCode -6 for a stale
 *                               public key, -13 for an expired lt, -3 for a bad sign, -1 for bad
 *                               params, -2 for an unknown resource; HTTP 401 {"code":101} for a
 *                               missing or expired token (header "token").
 *   POST /live/...              the live classes (LiveRooms)
 *   POST /v2/collect            the analytics collector (Collect)
 *   Admin, called by tests only (never by the app or the start command):
 *   POST /admin/grantCourse?username=U&courseId=C   the user owns course C from now on
 *   POST /admin/rotateKey                           new RSA key pair (old public key -> -6)
 *   POST /admin/clock?offsetMs=N                    shift the server clock (old lt -> -13)
 *   POST /admin/expireTokens                        every issued token expires (-> 401/101)
 *   GET  /admin/smsCode?phone=P                     the code the last SMS to P carried
 *   POST /admin/customMessage?roomId=R&message=M    the live room's teacher sends custom message M
 *   POST /admin/linkUp?roomId=R&username=U[&video=true]   the teacher takes viewer U on to speak
 *   POST /admin/kickOut?roomId=R&username=U         the teacher puts viewer U out of the room
 *   /media/...                  files to download, with Range support (Media)
 *   GET  /video/getVideoInfo    the exam player's video library: a course video's address (ExamPointVideo)
 *   /upload/..., /mapi/classroom/versionm/record/...   files, logs and data records the app
 *                               uploads (Uploads)
 *   gateway play history and study tracks (PlayRecords)
 * A second listener speaks TLS (certificate data/stubs-tls.p12, for 127.0.0.1) with the same
 * handler: the segment servers of getServerIPList. A client trusts it through tlsContext().
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StubServer {

    private static StubServer shared;

    private final HttpServer http;
    private final HttpsServer https;
    final Backend backend;
    final Media media;
    final GatewayCrypto crypto = new GatewayCrypto();
    final LiveRooms live;
    final ExamHome examHome;
    final Uploads uploads;
    final PlayRecords playRecords;
    private final TaskCredit taskCredit;
    final Collect collect = new Collect();
    final ExamCourseApi examCourseApi;
    final ExamRecords examRecords;
    final ExamChapters examChapters;
    final QBankClassify qbankClassify;
    final ExamPad examPad;
    final QBankFunctions qbankFunctions;
    final ExamPadPoints examPadPoints;
    final ExamJurisdiction examJurisdiction;
    final ExamCreate examCreate;
    final ExamPaperCounts examPaperCounts;
    final ErrorBook errorBook;
    final ExamDayTest examDayTest;
    final ExamImages examImages;
    final ExamPointVideo examPointVideo;

    private StubServer(int port, Path data) throws Exception {
        backend = new Backend(data);
        live = new LiveRooms(backend);
        new Seckill(backend);
        examHome = new ExamHome(backend);
        examCourseApi = new ExamCourseApi(backend);
        errorBook = new ErrorBook(backend, examCourseApi);
        examRecords = new ExamRecords(backend);
        examChapters = new ExamChapters(backend, data.resolveSibling("exam-chapters.json"));
        examRecords.chapters = examChapters;
        errorBook.chapters = examChapters;
        new ExamGraduation(backend);
        qbankClassify = new QBankClassify(backend);
        examPad = new ExamPad(backend);
        qbankFunctions = new QBankFunctions(backend, data.resolveSibling("qbank.json"));
        examPad.functions = qbankFunctions;
        examPadPoints = new ExamPadPoints(examChapters);
        examJurisdiction = new ExamJurisdiction(backend);
        new ExamShake(backend);
        new QuestionComments(backend);
        examCreate = new ExamCreate(backend, examChapters);
        examPaperCounts = new ExamPaperCounts(backend, examCourseApi);
        examDayTest = new ExamDayTest(backend);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubs-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        examImages = new ExamImages(backend.exam, data.resolveSibling("images").toAbsolutePath(), baseUrl());
        media = new Media(backend.data, backend);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tlsContext(data.resolveSibling("stubs-tls.p12"))));
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubs-server-tls");
            t.setDaemon(true);
            return t;
        }));
        https.createContext("/", this::handle);
        CourseBackend courses = new CourseBackend(backend, data.resolveSibling("course.json"), this::baseUrl);
        courses.media = media;
        backend.addResource("+/innercware/service/getHlsVideoPath", (p, token) -> {
            backend.validToken(token);
            if (!courses.mayWatch(Backend.str(p, "userID"), Backend.str(p, "cwareID"), Backend.str(p, "videoID"))) {
                throw new Backend.ApiError(-1, "未购买该课程");
            }
            return media.hlsVideoPath(p, baseUrl());
        });
        backend.addResource("+/stat/video/getServerIPList", (p, token) -> {
            backend.validToken(token);
            if (backend.findUser("ssouid", Backend.str(p, "userID")) == null) throw new Backend.ApiError(-1, "用户不存在");
            return media.serverIpList(p, tlsAddress());
        });
        backend.addResource("+/dispatch/getJyDownloadList", (p, token) -> courses.handoutFiles(p, media::file));
        backend.addResource("+/appUpdate/getNewestVersion", (p, token) -> media.newestVersion(p, baseUrl()));
        backend.addResource("+/appUpdate/reportVersion", (p, token) -> media.reportVersion(p));
        courses.register();
        new CourseTab(backend, data.resolveSibling("course.json"), this::baseUrl).register();
        new Notes(backend, data.resolveSibling("course.json")).register();
        new ExamPoints(backend, examChapters, data.resolveSibling("course.json"));
        new VideoPoints(backend, data.resolveSibling("course.json"));
        examPointVideo = new ExamPointVideo(backend, examChapters, data.resolveSibling("course.json"), this::baseUrl, media::file);
        uploads = new Uploads(backend, data.resolveSibling("uploads.json"));
        uploads.register(baseUrl());
        playRecords = new PlayRecords(backend, data.resolveSibling("play-records.json"));
        playRecords.register();
        new Handouts(backend, data.resolveSibling("handouts.json"), data.resolveSibling("course.json")).register();
        new LectureMaterials(backend, data.resolveSibling("course.json")).register();
        taskCredit = new TaskCredit(backend);
    }

    /** Key and trust from the keystore: the server's side, and for clients that trust it. */
    static SSLContext tlsContext(Path keystore) throws Exception {
        char[] pass = "stubs-pass".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = Files.newInputStream(keystore)) {
            store.load(in, pass);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, pass);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    /** A TLS context that trusts this server's certificate (for a test's or the host's device). */
    public static SSLContext tlsContext() throws Exception {
        return tlsContext(Paths.get(System.getProperty("stubs.data", "stubs/server/data/backend.json"))
                .resolveSibling("stubs-tls.p12"));
    }

    public static StubServer start(int port) throws Exception {
        StubServer server = new StubServer(port,
                Paths.get(System.getProperty("stubs.data", "stubs/server/data/backend.json")));
        server.http.start();
        server.https.start();
        return server;
    }

    /** One server for the whole JVM (tests and the start command share it). */
    public static synchronized StubServer shared() throws Exception {
        if (shared == null) {
            shared = start(Integer.getInteger("stubs.port", 0));
        }
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:39211 */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    /** host:port of the TLS listener, e.g. 127.0.0.1:39212 */
    public String tlsAddress() {
        return https.getAddress().getAddress().getHostAddress() + ":" + https.getAddress().getPort();
    }

    /** The favourites the server keeps for a user (tests check what was stored). */
    public java.util.Set<String> favouritesOf(String userID) {
        return examCourseApi.favouritesOf(userID);
    }

    /** The user's error book as the server keeps it: questionID -> wrong answer (tests check what was stored). */
    public Map<String, String> errorsOf(String userID) {
        return backend.exam.errors.getOrDefault(userID, java.util.Collections.emptyMap());
    }

    /** The user's daily-test answers as the server keeps them: practiceDate -> {questionID, userAnswer, isRight ...}. */
    public Map<String, JsonObject> dayTestAnswersOf(String userID) {
        return examDayTest.answers.getOrDefault(userID, java.util.Collections.emptyMap());
    }

    /** Live heartbeats the server counted for the user in the class's room, and study minutes credited to the user. */
    public int liveBeats(String userID, String classId) {
        return taskCredit.beats(userID, classId);
    }

    public int creditedMinutes(String userID) {
        return taskCredit.minutes(userID);
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.port", 0);
        StubServer server = start(port);
        System.out.println("stubs server on " + server.baseUrl());
    }

    // ---- admin calls, in process (the same as the HTTP admin endpoints) ----

    public void grantCourse(String username, String courseId) throws Exception {
        backend.grantCourse(username, courseId);
    }

    /** The public key the server answers with now. */
    public String publicKey() {
        return crypto.publicKey();
    }

    public void rotateKey() {
        crypto.rotate();
    }

    public void shiftClock(long offsetMs) {
        backend.clockOffsetMs = offsetMs;
    }

    public void expireTokens() {
        backend.expireTokens();
    }

    /** The analytics events the app's tracker has posted (POST /v2/collect, Collect). */
    public java.util.List<JsonObject> collectedEvents() {
        return collect.events();
    }

    /** The live room's teacher sends a custom message (e.g. {"cmd":"paper.stop",...}) to its viewers. */
    public void postCustomMessage(String roomId, String message) throws Exception {
        live.postCustomMessage(roomId, message);
    }

    /** The live room's teacher takes the viewer on to speak (link-up), with video when video. */
    public void linkUp(String roomId, String username, boolean video) throws Exception {
        live.postViewerEvent(roomId, username, "speak", video);
    }

    /** The live room's teacher puts the viewer out of the room. */
    public void kickOut(String roomId, String username) throws Exception {
        live.postViewerEvent(roomId, username, "kickOut", false);
    }

    public String smsCode(String phone) {
        return backend.smsCode(phone);
    }

    /** What the app recorded of its playing: next begin times, study tracks (PlayRecords). */
    public PlayRecords playRecords() {
        return playRecords;
    }

    /** What the app uploaded: files, log entries, data records (Uploads). */
    public Uploads uploads() {
        return uploads;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (path.endsWith("/doorman/publicKey")) {
                send(exchange, 200, envelope(true, new com.google.gson.JsonPrimitive(crypto.publicKey()), "", 0));
            } else if (path.endsWith("/doorman/serviceTime")) {
                send(exchange, 200, envelope(true, new com.google.gson.JsonPrimitive(String.valueOf(backend.now())), "", 0));
            } else if (path.endsWith("/doorman/op")) {
                if (!"POST".equals(method)) {
                    send(exchange, 405, envelope(false, null, "method not allowed", -1));
                    return;
                }
                gateway(exchange);
            } else if (path.endsWith("/v2/collect")) {
                collect.handle(exchange);
            } else if (path.startsWith("/live/")) {
                live(exchange, path.substring("/live/".length()), query);
            } else if (path.startsWith("/media/") && media.serve(exchange, path, query)) {
                return;
            } else if (uploads.serve(exchange, path)) {
                return;
            } else if (examImages.serve(exchange, path)) {
                return;
            } else if (path.startsWith("/admin/")) {
                admin(exchange, path.substring("/admin/".length()), query);
            } else {
                if ("POST".equals(method)) {
                    query.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                }
                JsonObject answer = service(path, query);
                send(exchange, answer == null ? 404 : 200, answer == null ? envelope(false, null, "not found: " + path, -404) : answer);
            }
        } catch (Exception e) {
            send(exchange, 500, envelope(false, null, String.valueOf(e), -500));
        } finally {
            exchange.close();
        }
    }

    private void gateway(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body;
        try {
            body = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            send(exchange, 200, envelope(false, null, "请求格式错误", -1));
            return;
        }
        String resourcePath = Backend.str(body, "resourcePath");
        if (!crypto.publicKey().equals(Backend.str(body, "publicKey"))) {
            send(exchange, 200, envelope(false, null, "公钥错误", -6));
            return;
        }
        String aesKey;
        try {
            aesKey = crypto.decryptAesKey(Backend.str(body, "aesKey"));
        } catch (Exception e) {
            send(exchange, 200, envelope(false, null, "公钥错误", -6));
            return;
        }
        long lt;
        try {
            lt = Long.parseLong(Backend.str(body, "lt"));
        } catch (NumberFormatException e) {
            lt = Long.MIN_VALUE;
        }
        if (lt == Long.MIN_VALUE || Math.abs(backend.now() - lt) > backend.timeWindowMs) {
            send(exchange, 200, envelope(false, null, "请求时间已过期", -13));
            return;
        }
        String cipherParams = Backend.str(body, "params");
        JsonObject params;
        try {
            params = JsonParser.parseString(GatewayCrypto.aesDecrypt(cipherParams, aesKey)).getAsJsonObject();
        } catch (Exception e) {
            send(exchange, 200, envelope(false, null, "参数解密失败", -1));
            return;
        }
        String sign = GatewayCrypto.md5(resourcePath + aesKey);
        if (!sign.equalsIgnoreCase(Backend.str(body, "sign"))) {
            send(exchange, 200, envelope(false, null, "签名错误", -3));
            return;
        }
        // The live-room requests of the app's CourseApi (queryCourseAccess, joinRoom) name no resource
        // (their address is empty in the app): they are known by their parameters.
        if (resourcePath.isEmpty() && params.has("supported_platforms")) resourcePath = LiveRooms.COURSE_ACCESS_RESOURCE;
        if (resourcePath.isEmpty() && params.has("roomid") && params.has("clientInfo")) resourcePath = TaskCredit.BEAT_RESOURCE;
        if (resourcePath.isEmpty() && params.has("roomid") && params.has("origin")) resourcePath = LivePaper.JOIN_RESOURCE;
        if (resourcePath.isEmpty()) {
            send(exchange, 200, envelope(false, null, "resourcePath为空", -1));
            return;
        }
        // A resource named after a host (CourseApi.checkPaperDone: the member host and "+/...") is the "+/..." one.
        if (resourcePath.indexOf("+/") > 0) resourcePath = resourcePath.substring(resourcePath.indexOf("+/"));
        Backend.Resource resource = backend.resource(resourcePath);
        if (resource == null) {
            // Forwarded to the service at its own address (the app proxies its gateway hosts' addresses as "+path").
            Map<String, String> p = new HashMap<>();
            params.entrySet().forEach(e -> p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            JsonObject answer = service(resourcePath.substring(1), p);
            send(exchange, 200, answer == null ? envelope(false, null, "接口不存在: " + resourcePath, -2) : envelope(true, answer, "", 0));
            return;
        }
        try {
            JsonElement result = resource.handle(params, exchange.getRequestHeaders().getFirst("token"));
            JsonObject answer = envelope(true, result, "", 0);
            if (ExamBackend.TOP_LEVEL.contains(resourcePath)) {
                result.getAsJsonObject().entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            }
            send(exchange, 200, answer);
        } catch (Backend.ApiError e) {
            send(exchange, 200, envelope(false, null, e.getMessage(), e.code));
        } catch (Backend.Unauthorized e) {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 101);
            answer.addProperty("msg", e.getMessage());
            send(exchange, 401, answer);
        }
    }

    /** The services at their own addresses (asked for straight, or through the gateway as "+path"): their answer, or null. */
    private JsonObject service(String path, Map<String, String> query) {
        if (examCourseApi.serves(path)) return examCourseApi.answer(path, query);
        if (examRecords.serves(path)) return examRecords.answer(query);
        if (ExamRecords.DETAIL.equals(path)) return examRecords.detail(query);
        if (examChapters.serves(path)) return examChapters.answer(path, query);
        if (ExamGrasp.INVOLVED.equals(path)) return ExamGrasp.involved(examChapters, query);
        if (qbankClassify.serves(path)) return qbankClassify.answer(query);
        if (examCreate.serves(path)) return examCreate.answer(query);
        if (qbankFunctions.serves(path)) return qbankFunctions.functions(query);
        if (examPad.serves(path)) return examPad.answer(path, query);
        if (examPadPoints.serves(path)) return examPadPoints.answer(path, query);
        if (examPaperCounts.serves(path)) return examPaperCounts.answer(query);
        if (errorBook.serves(path)) return errorBook.points(path, query);
        if (ExamPaperQuestions.PATH.equals(path)) return ExamPaperQuestions.answer(backend.exam, query);
        if (examJurisdiction.serves(path)) return examJurisdiction.answer(query);
        if (examDayTest.serves(path)) return examDayTest.answer(query);
        if (ExamPointVideo.VIDEO_INFO.equals(path)) return examPointVideo.videoInfo(query);
        return null;
    }

    private void live(HttpExchange exchange, String action, Map<String, String> query) throws IOException {
        Map<String, String> params = new HashMap<>(query);
        params.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        try {
            JsonElement result = live.handle(action, params);
            if ("courseAccess".equals(action)) {
                send(exchange, 200, result.getAsJsonObject());
            } else {
                send(exchange, 200, envelope(true, result, "", 0));
            }
        } catch (Backend.ApiError e) {
            send(exchange, 200, envelope(false, null, e.getMessage(), e.code));
        }
    }

    private void admin(HttpExchange exchange, String action, Map<String, String> query) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            switch (action) {
                case "grantCourse":
                    grantCourse(query.get("username"), query.get("courseId"));
                    break;
                case "rotateKey":
                    rotateKey();
                    break;
                case "clock":
                    shiftClock(Long.parseLong(query.getOrDefault("offsetMs", "0")));
                    break;
                case "expireTokens":
                    expireTokens();
                    break;
                case "customMessage":
                    postCustomMessage(query.get("roomId"), query.get("message"));
                    break;
                case "linkUp":
                    linkUp(query.get("roomId"), query.get("username"), Boolean.parseBoolean(query.get("video")));
                    break;
                case "kickOut":
                    kickOut(query.get("roomId"), query.get("username"));
                    break;
                case "smsCode":
                    answer.addProperty("code", smsCode(query.get("phone")));
                    break;
                default:
                    send(exchange, 404, envelope(false, null, "no admin action " + action, -404));
                    return;
            }
            answer.addProperty("ok", true);
            send(exchange, 200, answer);
        } catch (Backend.ApiError e) {
            send(exchange, 400, envelope(false, null, e.getMessage(), e.code));
        } catch (Exception e) {
            send(exchange, 400, envelope(false, null, String.valueOf(e), -1));
        }
    }

    private static JsonObject envelope(boolean success, JsonElement result, String errorMsg, int errorCode) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.add("result", result);
        o.addProperty("errorMsg", errorMsg);
        o.addProperty("errorCode", errorCode);
        return o;
    }

    static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
