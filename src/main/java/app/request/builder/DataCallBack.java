/*
 * Receives each step's DataResult from BaseBuilder through buildDataCallBack.
 */
package app.request.builder;

public interface DataCallBack<S> {
    void buildDataCallBack(DataResult<S> result);
}
