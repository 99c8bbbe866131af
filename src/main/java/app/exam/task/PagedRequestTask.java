package app.exam.task;

import app.course.request.ExamRequestFactory;
import app.net.loader.DataSource;
import app.net.model.NetModel;
import app.net.request.BaseJsonRequest;
import app.net.request.JsonGetRequest;
import app.net.request.JsonPostRequest;
import app.net.request.ResultParser;
import app.request.provider.BaseProvider;
import app.request.provider.ResultCallback;
import app.request.type.BaseType;
import ixvelix.exam.response.ExamPaperParser;

import java.util.Map;

/**
 * Requests an ExamRequestType over the network only: ExamRequestFactory gives the URL and the
 * signed parameters, ExamPaperParser reads the answer. As with PaperLoader, priority 0 sends a GET
 * with the parameters in the URL and any other value a POST with them as form fields.
 */
public class PagedRequestTask<S> extends BaseProvider<S> {

    public int priority;

    public PagedRequestTask(BaseType baseType, ResultCallback<S> resultCallback, int priority) {
        super(baseType, resultCallback);
        this.priority = priority;
    }

    @Override
    public ResultParser<S> createParser() {
        return new ExamPaperParser<>();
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
        if (priority == 0) {
            return new JsonGetRequest(ExamRequestFactory.getInstance().getUrl(baseType));
        }
        return new JsonPostRequest(ExamRequestFactory.getInstance().getPostUrl(baseType)) {
            @Override
            public Map<String, String> getPostParams() {
                return ExamRequestFactory.getInstance().buildParams(baseType);
            }
        };
    }
}
