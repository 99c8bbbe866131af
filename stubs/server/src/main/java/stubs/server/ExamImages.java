/*
 * Stubs backend server (not part of the app): the images in exam.json's question contents. A content
 * names an image by its path on this server (src="/exam/images/NAME"); at start the contents get this
 * server's address in front, as the app loads them from an absolute address.
 *
 *   GET /exam/images/NAME   the PNG data/images/NAME; 404 for a name the folder lacks.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

final class ExamImages {

    static final String PATH = "/exam/images/";

    final Path folder;

    ExamImages(ExamBackend exam, Path folder, String baseUrl) {
        this.folder = folder;
        for (JsonObject q : exam.questions.values()) {
            q.addProperty("content", Backend.str(q, "content").replace("src=\"" + PATH, "src=\"" + baseUrl + PATH));
        }
    }

    boolean serve(HttpExchange exchange, String path) throws IOException {
        if (!path.startsWith(PATH) || !"GET".equals(exchange.getRequestMethod())) return false;
        Path file = folder.resolve(path.substring(PATH.length())).normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) return false;
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }
}
