/*
 * How a provider reports each step's DataResult; BaseBuilder implements it.
 */
package app.request.provider;

import app.request.builder.DataResult;

/**
 * Provider返回结果的接口
 */
public interface ResultCallback<S> {
    void onResult(DataResult<S> result);
}
