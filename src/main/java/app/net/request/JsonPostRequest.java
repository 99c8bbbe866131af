/*
 * POST request (Volley method 1) that logs its URL when built. Its form parameters come from the
 * subclass's getPostParams, which Volley reads through getParams.
 */
package app.net.request;

import h.f.b0.f.log.Logger;

import java.util.Map;

public abstract class JsonPostRequest extends BaseJsonRequest {

    public JsonPostRequest(String url) {
        super(1, url);
        Logger.logFormat("JsonPostRequest", "url=%s", url);
    }

    @Override
    public Map<String, String> getParams() {
        return getPostParams();
    }

    public abstract Map<String, String> getPostParams();
}
