/*
 * Request builder for purchased coursewares: it pairs a RequestOrder with a CwareLoader2 provider,
 * which receives the request type and this builder.
 */
package app.course.cware.db;

import com.obdera.accmobile.pad.component.entity.Cware;

import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.RequestOrder;
import app.request.provider.BaseProvider;
import app.request.type.BaseType;

// 已购课件
public class CwareLoader extends BaseBuilder<Cware> {
    /**
     * The type and callback are handed to BaseBuilder; baseType used below comes from it.
     */
    public CwareLoader(BaseType type, DataCallBack<Cware> callback) {
        super(type, callback);
    }

    @Override
    public RequestOrder<Cware> createOrder() {
        return new RequestOrder<>(0);
    }

    @Override
    public BaseProvider<Cware> createProvider() {
        return new CwareLoader2(baseType, this);
    }
}
