/*
 * Stand-in (not part of the app) for the exam video player library (base.lib.*), which no registry
 * serves: only the members the app calls. It plays nothing; a video renderer can't run here.
 */
package base.lib.kit.http;

import java.util.HashMap;
import java.util.Map;

import app.core.player.model.PlayerItem;

public class ParamsBuilder {
    public static Map<String, String> buildVideoParams(PlayerItem item) {
        Map<String, String> params = new HashMap<>();
        params.put("videoID", item.getVideoId());
        params.put("cwareID", item.getCwareId());
        params.put("uid", item.getUid());
        return params;
    }
}
