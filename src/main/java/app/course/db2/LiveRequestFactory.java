/*
 * Provider for live requests. It issues a GET with a JSON response to the URL that
 * LiveRequestBuilder returns for the request type, and parses the reply with LiveResponseParser.
 * createDataBase and createCache return null, so no local data source or cache model is supplied.
 */
package app.course.db2;

import app.live.request.LiveRequestBuilder;
import app.net.loader.DataSource;
import app.net.model.NetModel;
import app.net.request.BaseJsonRequest;
import app.net.request.JsonGetRequest;
import app.net.request.ResultParser;
import app.request.provider.BaseProvider;
import app.request.provider.ResultCallback;
import app.request.type.BaseType;

public class LiveRequestFactory extends BaseProvider {


    public LiveRequestFactory(BaseType baseType, ResultCallback resultCallback) {
        super(baseType, resultCallback);
    }

    @Override
    public BaseJsonRequest createRequest() {
        return new JsonGetRequest(LiveRequestBuilder.getInstance().getUrl(baseType));
    }

    @Override
    public DataSource createDataBase() {
        return null;
    }

    @Override
    public NetModel createCache() {
        return null;
    }

    @Override
    public ResultParser createParser() {
        return new LiveResponseParser<>();
    }
}
