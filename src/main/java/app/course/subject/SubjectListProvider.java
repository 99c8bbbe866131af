/*
 * Configures a BaseProvider that loads CourseSubject data over the network: the request is a GET
 * to the URL CourseUrlFactory builds for the provider's type, and CourseSubjectParser reads the
 * response. It supplies no cache and no local data source, returning null for both.
 */
package app.course.subject;

import com.obdera.baselib.entity.CourseSubject;

import app.course.cware.db.CourseUrlFactory;
import app.course.cware.db.CourseSubjectParser;
import app.request.type.BaseType;
import app.request.provider.BaseProvider;
import app.request.provider.ResultCallback;
import app.net.model.NetModel;
import app.net.loader.DataSource;
import app.net.request.BaseJsonRequest;
import app.net.request.JsonGetRequest;
import app.net.request.ResultParser;

public class SubjectListProvider extends BaseProvider<CourseSubject> {
    public SubjectListProvider(BaseType baseType, ResultCallback<CourseSubject> backCall) {
        super(baseType, backCall);
    }

    @Override
    public ResultParser<CourseSubject> createParser() {
        return new CourseSubjectParser();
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
    public DataSource<CourseSubject> createDataBase() {
        return null;
    }
}
