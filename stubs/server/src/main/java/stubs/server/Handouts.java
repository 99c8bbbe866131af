/*
 * Stubs backend server (not part of the app): the handout of a courseware's video with its time
 * nodes (data/handouts.json), answered as the handout XML that the app's paper module parses: to the
 * play screen (the gateway's getKcjyGateway) and to a download (getKcjy, the courseware named by its cwID).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Path;

final class Handouts {

    static final String HANDOUT = "+/versionm/aspware/getKcjyGateway";
    /** A download's handout (PaperDownloader: courseapi + /mapi/..., which the app sends through the gateway). */
    static final String DOWNLOAD = "+/mapi/versionm/aspware/getKcjy";

    private final Backend backend;
    private final JsonObject data;
    private final JsonObject courses;

    Handouts(Backend backend, Path file, Path courseFile) throws Exception {
        this.backend = backend;
        data = Backend.read(file);
        courses = Backend.read(courseFile);
    }

    void register() {
        backend.addResource(HANDOUT, (p, token) -> handout(p));
        backend.addResource(DOWNLOAD, (p, token) -> handout(byCwId(p)));
    }

    /** A download names its courseware by the cwID it is kept under (its download index): the courseware's cwareID. */
    private JsonObject byCwId(JsonObject p) {
        JsonObject q = p.deepCopy();
        for (JsonElement s : courses.getAsJsonArray("subjects")) {
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("cwares")) {
                if (Backend.str(c.getAsJsonObject(), "cwID").equals(Backend.str(p, "cwareID"))) {
                    q.addProperty("cwareID", Backend.str(c.getAsJsonObject(), "cwareID"));
                }
            }
        }
        return q;
    }

    /** Code 1 with the nodes of a known courseware video, code 0 (no handout) otherwise. */
    private JsonElement handout(JsonObject p) throws Backend.ApiError {
        for (String key : new String[]{"cwareID", "videoID", "pkey", "time"}) {
            if (Backend.str(p, key).isEmpty()) throw new Backend.ApiError(-1, "参数错误: " + key);
        }
        StringBuilder xml = new StringBuilder("<ret>");
        for (JsonElement e : data.getAsJsonArray("handouts")) {
            JsonObject h = e.getAsJsonObject();
            if (!Backend.str(h, "cwareID").equals(Backend.str(p, "cwareID"))
                    || !Backend.str(h, "videoID").equals(Backend.str(p, "videoID"))) continue;
            xml.append("<ReturnCode>1</ReturnCode><ReturnHTML>");
            for (JsonElement n : h.getAsJsonArray("nodes")) {
                JsonObject node = n.getAsJsonObject();
                xml.append("<node><nodeid>").append(escape(Backend.str(node, "nodeid")))
                        .append("</nodeid><videotime>").append(node.get("videotime").getAsInt())
                        .append("</videotime><nodeText>").append(escape(Backend.str(node, "nodeText")))
                        .append("</nodeText></node>");
            }
            return new JsonPrimitive(xml.append("</ReturnHTML></ret>").toString());
        }
        return new JsonPrimitive(xml.append("<ReturnCode>0</ReturnCode></ret>").toString());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
