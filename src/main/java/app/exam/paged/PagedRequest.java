package app.exam.paged;

import app.exam.task.PagedRequestTask;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.RequestOrder;
import app.request.provider.BaseProvider;
import app.request.type.BaseType;

/**
 * Builder for requests whose provider is a PagedRequestTask; it passes itself and its priority to
 * that task.
 */
public class PagedRequest<S> extends BaseBuilder<S> {

    public PagedRequest(BaseType baseType, DataCallBack<S> callBack, int priority) {
        super(baseType, callBack, priority);
    }

    @Override
    public RequestOrder<S> createOrder() {
        return new RequestOrder<S>(0);
    }

    @Override
    public BaseProvider<S> createProvider() {
        return new PagedRequestTask<>(baseType, this, priority);
    }

    /** 发出请求（调用方的写法），同 start() */
    public void start2() {
        start();
    }
}
