/*
 * Stubs backend server (not part of the app): the state it keeps (users from data/backend.json,
 * tokens, sessions, SMS codes, granted courses) and the gateway resources ("+/...") the app calls.
 * Each answer is computed from the request and that state; bad input is refused.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds the stub server's state and routes each gateway path to a Resource. Users and courses come
 * from the data file; tokens, sessions, SMS codes and grants live only in memory. Admin methods
 * change that state for tests, and several resources read it back through the package-level
 * helpers.
 */
final class Backend {

    /** A refusal inside the envelope: success false, errorMsg, errorCode. */
    static final class ApiError extends Exception {
        /**
         * The errorCode the envelope reports, for example -1 for a missing parameter or -3 for a
         * bad signature.
         */
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The token is missing, unknown or expired: HTTP 401 with {"code":101}. */
    static final class Unauthorized extends Exception {
        Unauthorized(String message) {
            super(message);
        }
    }

    /**
     * One handler per gateway path: params are the request's fields and token is the caller's
     * token, possibly null. It answers with a JSON body, an ApiError or an Unauthorized.
     */
    interface Resource {
        JsonElement handle(JsonObject params, String token) throws ApiError, Unauthorized;
    }

    /**
     * A token issued by getToken. value is its key in tokens, and longTime is the unique stamp
     * that signed calls quote as ltime.
     */
    private static final class Token {
        final String value;
        final String longTime;
        final long expiresAt;
        /**
         * Set by expireTokens and read by validToken and tokenForLongTime; volatile makes the flag
         * visible across request threads.
         */
        volatile boolean expired;

        Token(String value, String longTime, long expiresAt) {
            this.value = value;
            this.longTime = longTime;
            this.expiresAt = expiresAt;
        }
    }

    final JsonObject data;
    final long tokenTimeoutMs;
    final long timeWindowMs;
    final int smsCodeLength;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Resource> resources = new HashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    /**
     * Keeps issued longtimes strictly increasing, so tokenForLongTime can find a single token by
     * its stamp.
     */
    private final AtomicLong lastLongTime = new AtomicLong(); // a token's longtime names it (tokenForLongTime)
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>(); // sid -> user
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>(); // phone -> code
    private final Map<String, Set<String>> grants = new ConcurrentHashMap<>(); // ssouid -> courseIds
    /**
     * Shifts now() so tests can move the server's clock; every expiry check and every new longtime
     * reads it.
     */
    volatile long clockOffsetMs;

    /**
     * The settings are given in seconds and stored in milliseconds: tokenTimeoutSeconds 1800
     * becomes 1,800,000. Later registrations go into the same map, so a later put for an existing
     * path replaces the handler registered before it.
     */
    Backend(Path dataFile) throws Exception {
        data = read(dataFile);
        JsonObject settings = data.getAsJsonObject("settings");
        tokenTimeoutMs = settings.get("tokenTimeoutSeconds").getAsLong() * 1000;
        timeWindowMs = settings.get("timeWindowSeconds").getAsLong() * 1000;
        smsCodeLength = settings.get("smsCodeLength").getAsInt();

        resources.put("+/auth/token/getTokenGateway", this::getToken);
        resources.put("+/versionm/classroom/course/getPkeyGateway", this::getPrivateKey);
        resources.put("+/appLogin/sendMessage", this::sendMessage);
        resources.put("+/appLogin/phoneLogin", this::phoneLogin);
        resources.put("+/appLogin/userLogin", this::userLogin);
        resources.put("+/login/thirdPartyLoginGateway", this::thirdPartyLogin);
        resources.put("+/versionm/classroom/mycware/getUserCourseListNewGateway", this::userCourseList);
        // exam must exist before ExamTemps, which is handed it. The sibling files are resolved
        // next to the main data file.
        exam = new ExamBackend(this, dataFile.resolveSibling("exam.json"));
        exam.register(resources);
        new ExamTemps(this, exam);
        devices = new LoginDevices(this, dataFile.resolveSibling("devices.json"));
        new MainClasses(this);
        mine = new MineBackend(dataFile.resolveSibling("mine.json"));
        mine.register(resources);
    }

    final LoginDevices devices;

    final MineBackend mine;

    final ExamBackend exam;

    long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    /**
     * Replaces any handler already registered at the same path.
     */
    void addResource(String path, Resource resource) {
        resources.put(path, resource);
    }

    Resource resource(String path) {
        return resources.get(path);
    }

    // ---- state changed by the admin endpoints (tests only) ----

    void grantCourse(String username, String courseId) throws ApiError {
        // Each unknown user or course is refused before anything changes. The LinkedHashSet
        // ignores a repeated grant and keeps grant order, which is the order userCourseList lists
        // the courses in.
        JsonObject user = findUser("username", username);
        if (user == null) throw new ApiError(-1, "no such user: " + username);
        if (findCourse(courseId) == null) throw new ApiError(-1, "no such course: " + courseId);
        grants.computeIfAbsent(str(user, "ssouid"), k -> new LinkedHashSet<>()).add(courseId);
    }

    /** userID is the ssouid the app sends as userID / uid. */
    boolean owns(String userID, String courseId) {
        java.util.Set<String> owned = grants.get(userID);
        return owned != null && owned.contains(courseId);
    }

    /**
     * Only tokens issued so far are marked. A token issued afterwards is valid until its own
     * expiresAt.
     */
    void expireTokens() {
        for (Token token : tokens.values()) token.expired = true;
    }

    String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when code is the one the last SMS to phone carried; a code serves once. */
    boolean takeSmsCode(String phone, String code) {
        // The conditional remove deletes the code only while it still maps to this value. Of two
        // callers presenting the same code, only one gets true.
        return code.equals(smsCodes.get(phone)) && smsCodes.remove(phone, code);
    }

    JsonObject user(String key, String value) {
        return findUser(key, value);
    }

    /** The valid token issued at this longtime (the "ltime" a signed call carries), or null. */
    String tokenForLongTime(String longTime) {
        // Linear scan. A token that is flagged expired or past its expiresAt is skipped, just as
        // validToken would refuse it.
        for (Token t : tokens.values()) {
            if (t.longTime.equals(longTime) && !t.expired && now() <= t.expiresAt) return t.value;
        }
        return null;
    }

    // ---- resources ----

    private JsonElement getToken(JsonObject p, String token) throws ApiError {
        // pkey must be exactly 32 characters; its content is not checked here. The new token is 16
        // random bytes, written as 32 hex characters.
        require(p, "pkey", "version", "time");
        if (str(p, "pkey").length() != 32) throw new ApiError(-1, "pkey错误");
        String value = randomHex(16);
        // the app's start asks twice at once (its refresh and the private key's): one longtime each
        String longTime = String.valueOf(lastLongTime.updateAndGet(last -> Math.max(last + 1, now())));
        long timeoutMs = tokenTimeoutMs;
        tokens.put(value, new Token(value, longTime, now() + timeoutMs));
        JsonObject paramValue = new JsonObject();
        paramValue.addProperty("token", value);
        paramValue.addProperty("longtime", longTime);
        // Sent in seconds as a string: 1,800,000 ms becomes "1800".
        paramValue.addProperty("timeout", String.valueOf(timeoutMs / 1000));
        JsonObject result = new JsonObject();
        result.addProperty("code", "1");
        // The token fields travel inside paramValue as an encoded JSON string, not as plain
        // properties.
        result.addProperty("paramValue", GatewayCrypto.appBase64(paramValue.toString()));
        return result;
    }

    private JsonElement getPrivateKey(JsonObject p, String token) throws ApiError, Unauthorized {
        require(p, "pkey", "etime", "version");
        Token t = validToken(token);
        JsonObject result = new JsonObject();
        result.addProperty("code", "1");
        // Derived only from the token's value, so repeated calls with one token get the same key.
        result.addProperty("privateKey", GatewayCrypto.md5("pk" + t.value));
        result.addProperty("longtime", t.longTime);
        return result;
    }

    private JsonElement sendMessage(JsonObject p, String token) throws ApiError {
        require(p, "mobilePhone");
        String phone = str(p, "mobilePhone");
        JsonObject result = new JsonObject();
        // Accepts 11 digits starting with 1. A bad number is a normal answer with code -1, not an
        // ApiError.
        if (!phone.matches("1\\d{10}")) {
            result.addProperty("code", -1);
            result.addProperty("msg", "手机号格式不正确");
            return result;
        }
        StringBuilder code = new StringBuilder();
        // Each digit is drawn separately from 0–9, so leading zeros are kept; a length of 6 can
        // give "042917".
        for (int i = 0; i < smsCodeLength; i++) code.append(random.nextInt(10));
        // A new send replaces any earlier code for the phone, and the old code stops working.
        smsCodes.put(phone, code.toString());
        result.addProperty("code", 1);
        result.addProperty("msg", "验证码已发送");
        return result;
    }

    private JsonElement phoneLogin(JsonObject p, String token) throws ApiError {
        require(p, "mobilePhone", "messageAuthCode");
        String phone = str(p, "mobilePhone");
        String expected = smsCodes.get(phone);
        // A wrong code leaves the stored code in place for another try.
        if (expected == null || !expected.equals(str(p, "messageAuthCode"))) {
            return failure(-4, "验证码错误");
        }
        // The code is consumed once it matches, even when no user has that phone.
        smsCodes.remove(phone);
        JsonObject user = findUser("mobilePhone", phone);
        if (user == null) return failure(-4, "该手机号未注册");
        return loggedIn(user, "手机", p);
    }

    private JsonElement userLogin(JsonObject p, String token) throws ApiError {
        require(p, "username", "passwd");
        JsonObject user = findUser("username", str(p, "username"));
        // require already rejects an empty passwd, so a user whose stored password is missing
        // (read as "") can never log in this way.
        if (user == null || !str(user, "password").equals(str(p, "passwd"))) {
            return failure(-4, "用户名或密码错误");
        }
        return loggedIn(user, "密码", p);
    }

    /**
     * A sign-in by the unionID that an earlier login stored (loginType "mobile": the phone of a phone login),
     * pkey = md5("mobile@login.example" + unionID + salt + the token of its ltime).
     */
    private JsonElement thirdPartyLogin(JsonObject p, String token) throws ApiError {
        require(p, "loginType", "unionID", "ltime", "pkey");
        // ltime must name a token that is still valid. The signature is then compared
        // case-insensitively, so either hex case is accepted.
        String issued = tokenForLongTime(str(p, "ltime"));
        if (issued == null || !GatewayCrypto.md5("mobile@login.example" + str(p, "unionID") + "YOUR_SIGN_SALT" + issued)
                .equalsIgnoreCase(str(p, "pkey"))) {
            throw new ApiError(-3, "签名错误");
        }
        // Only loginType "mobile" resolves to a user, by phone; any other type gets the
        // not-registered failure.
        JsonObject user = "mobile".equals(str(p, "loginType")) ? findUser("mobilePhone", str(p, "unionID")) : null;
        if (user == null) return failure(-4, "该手机号未注册");
        return loggedIn(user, "手机", p);
    }

    private JsonElement userCourseList(JsonObject p, String token) throws ApiError, Unauthorized {
        // Needs both a valid token and a live sid, and the sid's user must be the data_uid given;
        // otherwise the answer is -10.
        require(p, "sid", "data_uid", "pkey", "etime");
        validToken(token);
        JsonObject user = sessions.get(str(p, "sid"));
        if (user == null || !str(user, "ssouid").equals(str(p, "data_uid"))) {
            throw new ApiError(-10, "登录已失效，请重新登录");
        }
        JsonArray courses = new JsonArray();
        for (String id : grants.getOrDefault(str(user, "ssouid"), Set.of())) {
            // grantCourse only stores ids that findCourse knew. Copying keeps the response from
            // sharing objects with data.
            courses.add(findCourse(id).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.add("myCourseInfo", courses);
        return result;
    }

    // ---- helpers ----

    private JsonObject loggedIn(JsonObject user, String loginType, JsonObject p) {
        // The device check can veto a login. Its answer is returned unchanged and no session is
        // created.
        JsonObject refused = devices.refuse(user, p);
        if (refused != null) return refused;
        String sid = randomHex(16);
        // Every login gets a new sid, and earlier sids of the same user stay valid.
        sessions.put(sid, user);
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", "登录成功");
        result.addProperty("sid", sid);
        for (String key : new String[]{"ssouid", "username", "nickName", "fullname", "sex", "iconUrl",
                "email", "mobilePhone", "protalUserName", "schoolID"}) {
            // A field the user record lacks is sent as an empty string.
            result.addProperty(key, str(user, key));
        }
        result.addProperty("loginType", loginType);
        return result;
    }

    private static JsonObject failure(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    Token validToken(String token) throws Unauthorized {
        Token t = token == null ? null : tokens.get(token);
        if (t == null) throw new Unauthorized("token无效");
        // Valid up to and including expiresAt: with expiresAt 5000, now() 5000 passes and 5001
        // throws.
        if (t.expired || now() > t.expiresAt) throw new Unauthorized("token已过期");
        return t;
    }

    /** The user a sid from a login belongs to, or null. */
    JsonObject sessionUser(String sid) {
        return sid == null ? null : sessions.get(sid);
    }

    /** A data file's JSON object. */
    static JsonObject read(Path file) throws java.io.IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    JsonObject findUser(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            // Returns the first match. A missing key reads as "", so a lookup for "" matches users
            // that lack the key.
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject findCourse(String courseId) {
        for (JsonElement e : data.getAsJsonArray("courses")) {
            if (str(e.getAsJsonObject(), "courseId").equals(courseId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void require(JsonObject p, String... keys) throws ApiError {
        for (String key : keys) {
            if (str(p, key).isEmpty()) throw new ApiError(-1, "参数错误: " + key);
        }
    }

    static long num(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    /** A time as the app's rows show it (yyyy-MM-dd HH:mm:ss). */
    static String dateTime(long ms) {
        // A new formatter on each call because SimpleDateFormat is not thread-safe. It formats in
        // the JVM's default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(ms));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing field and a JSON null both read as "", which is what require tests for. An
        // object or array value makes getAsString throw.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        // The mask gives two lowercase hex digits per byte, so 16 bytes produce 32 characters.
        for (byte x : b) hex.append(String.format("%02x", x & 0xff));
        return hex.toString();
    }
}
