/*
 * Builds exam requests on top of the shared base builder. It takes a request type, a callback and
 * an optional priority, and supplies a request order created with 0 and a PaperLoader as the data
 * provider, which gets the type, this builder and the priority.
 */
package exam.request;

import app.exam.loader.PaperLoader;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.RequestOrder;
import app.request.provider.BaseProvider;
import app.request.type.BaseType;

public class ExamRequestFactory<S> extends BaseBuilder<S> {
    public ExamRequestFactory(BaseType baseType, DataCallBack<S> dataCallBack) {
        super(baseType, dataCallBack);
    }

    @Override
    public RequestOrder<S> createOrder() {
        return new RequestOrder<>(0);
    }

    @Override
    public BaseProvider<S> createProvider() {
        return new PaperLoader<>(baseType, this, priority);
    }

    /**
     * 适用于有优先级的请求
     */
    public ExamRequestFactory(BaseType baseType, DataCallBack<S> dataCallBack, int priority) {
        // The priority is kept by the base builder and later handed to the PaperLoader in
        // createProvider.
        super(baseType, dataCallBack, priority);
    }
}
