package lib.core.exam.module.http.loader;

import app.exam.paged.SimpleRequest;
import app.request.builder.DataCallBack;
import app.request.type.BaseType;

/**
 * Loads one ApiEndpoint for the answering screen: callers add to its parameters (getApi) and then
 * send it (load).
 */
public class ExamDataLoader<S> extends SimpleRequest<S> {

    public ExamDataLoader(BaseType api, DataCallBack<S> callBack) {
        super(api, callBack);
    }

    public BaseType getApi() {
        return baseType;
    }

    public void load() {
        start();
    }
}
