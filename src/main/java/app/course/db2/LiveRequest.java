/*
 * Request builder for live requests: it gives LiveRequestFactory the request type, with itself as
 * the result callback, and fixes the request order at 0.
 */
package app.course.db2;

import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.RequestOrder;
import app.request.provider.BaseProvider;
import app.request.type.BaseType;

public class LiveRequest<S> extends BaseBuilder<S> {
    public LiveRequest(BaseType type, DataCallBack<S> dataCallBack) {
        super(type, dataCallBack);
    }

    @Override
    public BaseProvider<S> createProvider() {
        return new LiveRequestFactory(baseType, this);
    }

    @Override
    public RequestOrder<S> createOrder() {
        return new RequestOrder<>(0);
    }
}
