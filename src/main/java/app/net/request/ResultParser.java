/*
 * Base for turning a raw response string into a list of S items for a DataResult. It carries a
 * BaseType that callers can set and read.
 */
package app.net.request;

import app.request.builder.DataResult;
import app.request.type.BaseType;

import java.util.List;

public abstract class ResultParser<S> {

    public BaseType baseType;

    public abstract List<S> parser(final DataResult<S> response, final String data);

    public BaseType getBaseType() {
        return baseType;
    }

    public void setBaseType(BaseType baseType) {
        this.baseType = baseType;
    }
}
