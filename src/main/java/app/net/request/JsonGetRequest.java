/*
 * GET request (Volley method 0) that logs its URL when built and adds nothing else.
 */
package app.net.request;

import h.f.b0.f.log.Logger;

public class JsonGetRequest extends BaseJsonRequest {

    public JsonGetRequest(String url) {
        super(0, url);
        Logger.logFormat("JsonGetRequest", "url=%s", url);
    }

}
