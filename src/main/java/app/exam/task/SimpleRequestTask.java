package app.exam.task;

import android.text.TextUtils;

import app.course.request.CourseRequest;
import app.net.loader.DataSource;
import app.net.model.NetModel;
import app.net.request.BaseJsonRequest;
import app.net.request.JsonGetRequest;
import app.net.request.JsonPostRequest;
import app.net.request.ResultParser;
import app.request.provider.BaseProvider;
import app.request.provider.ResultCallback;
import app.request.type.BaseType;
import ixvelix.exam.response.NewExamParser;

import java.util.Map;

/**
 * Requests an ApiEndpoint over the network only: CourseRequest gives the URL and the signed
 * parameters, NewExamParser reads the answer. Endpoints that CourseRequest gives a POST URL are
 * posted; the others are fetched with GET.
 */
public class SimpleRequestTask<S> extends BaseProvider<S> {

    public int priority;

    public SimpleRequestTask(BaseType baseType, ResultCallback<S> resultCallback, int priority) {
        super(baseType, resultCallback);
        this.priority = priority;
    }

    @Override
    public ResultParser<S> createParser() {
        return new NewExamParser<>();
    }

    @Override
    public NetModel createCache() {
        return null;
    }

    @Override
    public DataSource<S> createDataBase() {
        return null;
    }

    @Override
    public BaseJsonRequest createRequest() {
        final String postUrl = CourseRequest.getInstance().getPostUrl(baseType);
        if (!TextUtils.isEmpty(postUrl)) {
            return new JsonPostRequest(postUrl) {
                @Override
                public Map<String, String> getPostParams() {
                    return CourseRequest.getInstance().buildParams(baseType);
                }
            };
        }
        return new JsonGetRequest(CourseRequest.getInstance().getGetUrl(baseType));
    }
}
