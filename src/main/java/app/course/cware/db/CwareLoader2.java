/*
 * Plugs into BaseProvider with a GET request whose URL CourseUrlFactory builds from the base type,
 * and a CwareParser that turns the response into Cware rows; it returns null for both the cache
 * hook and the database hook.
 */
package app.course.cware.db;

import com.obdera.accmobile.pad.component.entity.Cware;

import app.net.loader.DataSource;
import app.net.model.NetModel;
import app.net.request.BaseJsonRequest;
import app.net.request.JsonGetRequest;
import app.net.request.ResultParser;
import app.request.provider.BaseProvider;
import app.request.provider.ResultCallback;
import app.request.type.BaseType;

public class CwareLoader2 extends BaseProvider<Cware> {

    public CwareLoader2(BaseType type, ResultCallback<Cware> callback) {
        super(type, callback);
    }

    @Override
    public ResultParser<Cware> createParser() {
        return new CwareParser();
    }

    @Override
    public BaseJsonRequest createRequest() {
        return new JsonGetRequest(CourseUrlFactory.getInstance().buildUrl(baseType));
    }

    @Override
    public NetModel createCache() {
        return null;
    }

    @Override
    public DataSource<Cware> createDataBase() {
        return null;
    }

}
