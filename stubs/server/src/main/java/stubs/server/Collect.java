/*
 * Stubs backend (not part of the app): the analytics collector that the app's event tracker posts
 * to (track.util2.HttpPoster, the tracker config's upload URL, path /v2/collect). The form body
 * carries time, json (Base64 of a JSON array of events) and pkey = md5(time + secret), the secret
 * being the app's key. A post with a good sign and body keeps its events (200); a wrong sign is
 * refused (403), a body that does not parse too (400).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Collect {

    /** The app's key, which the app's tracker signs its posts with. */
    static final String SECRET = "APP_SECRET_PLACEHOLDER";

    private final List<JsonObject> events = new ArrayList<>();

    synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** Answers a post; returns the HTTP status it sent. */
    int handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int status;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
        } else if (!md5(form.get("time") + SECRET).equals(form.get("pkey"))) {
            status = 403;
        } else {
            status = keep(form.get("json"));
        }
        exchange.sendResponseHeaders(status, -1);
        return status;
    }

    private synchronized int keep(String json) {
        try {
            String text = new String(Base64.getMimeDecoder().decode(json), StandardCharsets.UTF_8);
            JsonArray array = JsonParser.parseString(text).getAsJsonArray();
            List<JsonObject> posted = new ArrayList<>();
            for (JsonElement event : array) {
                JsonObject e = event.getAsJsonObject();
                if (!e.has("event") || !e.has("time") || !e.has("type")) {
                    return 400;
                }
                posted.add(e);
            }
            events.addAll(posted);
            return 200;
        } catch (RuntimeException e) {
            return 400;
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
