package app.exam.paged;

import app.exam.task.SimpleRequestTask;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.RequestOrder;
import app.request.provider.BaseProvider;
import app.request.type.BaseType;

/**
 * Same as PagedRequest except that the provider is a SimpleRequestTask, and one constructor leaves
 * priority to the two-argument base constructor.
 */
public class SimpleRequest<S> extends BaseBuilder<S> {

    public SimpleRequest(BaseType baseType, DataCallBack<S> callBack, int priority) {
        super(baseType, callBack, priority);
    }

    public SimpleRequest(BaseType baseType, DataCallBack<S> callBack) {
        super(baseType, callBack);
    }

    @Override
    public RequestOrder<S> createOrder() {
        return new RequestOrder<S>(0);
    }

    @Override
    public BaseProvider<S> createProvider() {
        return new SimpleRequestTask<>(baseType, this, priority);
    }

    /** 发出请求（调用方的写法），同 start() */
    public void start2() {
        start();
    }
}
