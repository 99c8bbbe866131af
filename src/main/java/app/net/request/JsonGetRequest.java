package app.net.request;

import app.platform.common.utils.log.Logger;

public class JsonGetRequest extends BaseJsonRequest {

    public JsonGetRequest(String url) {
        super(0, url);
        Logger.logFormat("JsonGetRequest", "url=%s", url);
    }

}
