/*
 * Base for loaders tied to a BaseType. Subclasses implement load to fill a DataResult, and the
 * class keeps a DataListener for results, set through setListener.
 */
package app.net.loader;

import app.request.builder.DataResult;
import app.request.type.BaseType;

/**
 * 数据源
 */
public abstract class DataSource<S> {

    public BaseType type = null;

    public DataListener<S> listener;

    public DataSource(BaseType type) {
        this.type = type;
    }

    /**
     * 加载数据
     */
    public abstract void load(DataResult<S> result);

    public void setListener(DataListener<S> listener) {
        this.listener = listener;
    }
}
