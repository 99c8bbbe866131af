/*
 * Configures a provider for exam paper data. PaperTask serves results from the local exam
 * database, QuestionParser parses responses and no cache model is used. createRequest picks a GET
 * or POST request, building both from the same source type.
 */
package app.exam.loader;

import app.request.provider.BaseProvider;
import app.request.provider.ResultCallback;
import app.net.model.NetModel;
import app.net.loader.DataSource;
import app.net.request.BaseJsonRequest;
import app.net.request.JsonGetRequest;
import app.net.request.JsonPostRequest;
import app.net.request.ResultParser;
import app.request.type.BaseType;
import exam.model.ExamUrlBuilder;
import app.exam.question.parser.QuestionParser;
import app.exam.task.PaperTask;

import java.util.Map;

public class PaperLoader<S> extends BaseProvider<S> {

    /**
     * Read only by createRequest to choose between GET and POST.
     */
    public int sourceType;

    public PaperLoader(BaseType source, ResultCallback<S> user, int sourceType) {
        super(source, user);

        this.sourceType = sourceType;
    }

    @Override
    public DataSource<S> createDataBase() {
        return new PaperTask<>(baseType);
    }

    /**
     * No NetModel cache is supplied for this provider.
     */
    @Override
    public NetModel createCache() {
        return null;
    }

    @Override
    public ResultParser<S> createParser() {
        return new QuestionParser<>();
    }

    @Override
    public BaseJsonRequest createRequest() {
        // sourceType 0 sends a GET to the URL built from source; every other value sends a POST
        // whose form fields come from buildParams(baseType).
        if(sourceType == 0){
            return new JsonGetRequest(ExamUrlBuilder.getInstance().getUrl(baseType));
        }
        // The anonymous subclass rebuilds its form map from baseType each time getPostParams is
        // called.
        return new JsonPostRequest(ExamUrlBuilder.getInstance().getPostUrl(baseType)) {
            @Override
            public Map<String, String> getPostParams() {

                return ExamUrlBuilder.getInstance().buildParams(baseType);
            }
        };
    }
}
