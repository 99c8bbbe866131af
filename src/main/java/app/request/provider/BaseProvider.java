/*
 * Fetches one step's data for a BaseBuilder from the network, a database or a cache, and reports
 * each outcome as a DataResult through resultSink. Subclasses create the request, parser, data
 * source and cache model, and the builder sets request before each run. Network answers come back
 * through netCallback, either straight from the request queue or via an observer that converts the
 * JSON first; database answers come through dbCallback. In these callbacks, onSuccess carries an
 * error message and builds a failed result, while onFailure carries response text that the parser
 * turns into data.
 */
package app.request.provider;

import android.content.Context;

import app.core.BaseApplication;
import h.f.p.body.ResponseConverter;
import app.res.ids.StringIds;
import app.request.builder.DataResult;
import app.request.type.BaseType;
import app.net.loader.DataListener;
import app.net.loader.DataSource;
import app.net.request.BaseJsonRequest;
import app.net.request.RequestCallback;
import app.net.request.ResultParser;
import app.net.model.NetModel;
import app.rx.Observer2;
import app.task.Task;
import app.task.TaskRunner;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import app.base.log.LogUtil;
import h.f.b0.f.log.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息的请求
 */
public abstract class BaseProvider<S> {
    public String className = this.getClass().getSimpleName();

    /**
     * Network result for the current call. requestDataFromNet creates it with the request's extra
     * params, and netCallback.onFailure fills it in.
     */
    public DataResult result;
    public ResultParser<S> parser;
    public DataSource<S> dataBase;
    public BaseType baseType;
    public ResultCallback<S> resultSink;
    public Context context;

    public BaseProvider(BaseType baseType, ResultCallback<S> resultCallback) {
        this.baseType = baseType;
        this.resultSink = resultCallback;
        context = BaseApplication.appContext;

        // createParser runs inside this constructor, before a subclass's fields are initialized,
        // so it can rely only on baseType, resultSink and context set above.
        parser = createParser();

        if (parser != null) {
            parser.setBaseType(baseType);
        }
    }

    public abstract ResultParser<S> createParser();

    public abstract NetModel createCache();

    public abstract DataSource<S> createDataBase();

    public abstract BaseJsonRequest createRequest();

    public DataListener<S> dbCallback = new DataListener<S>() {
        @Override
        public void onData(List<S> datas) {
            DataResult<S> result = new DataResult<>(1);
            result.setBaseType(baseType);
            // With a null or empty list, success stays null and data unset, so an empty load is
            // neither a success nor a failure with a message.
            if (datas != null && datas.size() > 0) {
                result.setData(datas);
                result.setSuccess(true);
            }
            resultSink.onResult(result);
        }

        @Override
        public void onError(String message) {
            DataResult<S> result = new DataResult<>(1);
            result.setBaseType(baseType);
            result.setSuccess(false);
            result.setMessage(message);
            resultSink.onResult(result);
        }
    };

    /**
     * 通过网络请求，获得数据
     */
    public void requestDataFromNet() {
        try {
            Logger.debug(className, "requestDataFromNet:" + (baseType == null ? "mBaseType is null" : baseType.getDesc()));
            // With no network, a failed result carrying the no-internet text is reported at once.
            if (!(NetworkUtil.isNetworkAvailable(context))) {
                netCallback.onSuccess(context.getString(StringIds.no_internet));
                return;
            }

            // A null request returns without reporting anything to resultSink.
            if (request == null) return;
            result = new DataResult<>(0);
            if (request != null)
                result.addParams(request.getExtraParams());

            // URLs for which shouldUseProxy is true go through an observer that converts the JSON
            // itself. Other requests get netCallback attached and join the request queue.
            if (BaseApplication.getInstance().shouldUseProxy(request.getUrl())) {
                BaseApplication.getInstance().addRequestWithObserver(request, new Observer2<String>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error(className, "BaseVolleyApplication onError " + e.getMessage() + " url " + request.getUrl() + " errorMsg " + e.getMessage());
                        if (netCallback != null) netCallback.onSuccess(e.getMessage());
                    }

                    @Override
                    public void onNext(String json) {
                        if (netCallback != null) {
                            LogUtil.info(className, "BaseVolleyApplication onNext url " + request.getUrl() + " json " + json);
                            String result = null;
                            try {
                                // A body that is not valid JSON throws here, before conversion,
                                // leaving result null, so the empty-data message is reported.
                                JSONObject jsonObject = new JSONObject(json);
                                result = ResponseConverter.convert(json);
                                boolean isMessageSuccess = jsonObject.optBoolean("success");
                                // A false success flag is only logged; the converted text is still
                                // parsed as data.
                                if (!isMessageSuccess) {
                                    String errorMsg = jsonObject.optString("errorMsg");
                                    LogUtil.info(className, "BaseVolleyApplication onError url " + request.getUrl() + " errorMsg " + errorMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtil.info(className, "BaseVolleyApplication JSONException json " + json);
                            }
                            LogUtil.info(className, "BaseVolleyApplication onNext result " + result);
                            if (result != null) {
                                netCallback.onFailure(result);
                            } else {
                                netCallback.onSuccess(context.getString(StringIds.framework_empty_data));
                            }
                        }
                    }
                });
            } else {
                request.setCallback(netCallback);
                BaseApplication.getInstance().addToRequestQueue(request);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过数据库请求数据
     */
    public void requestDataFromDataBase(DataResult<S> dataResult) {
        try {
            Logger.debug(className, "requestDataFromDataBase:" + (baseType == null ? "mBaseType is null" : baseType.getDesc()));
            // A new data source is made for each call and kept in the dataBase field. If it is
            // null, nothing is reported to resultSink.
            DataSource<S> dataBase = createDataBase();
            this.dataBase = dataBase;
            if (dataBase != null) {
                dataBase.setListener(dbCallback);
                // The order's step object is passed on, so the source receives its type and a
                // pageSize of 1000.
                dataBase.load(dataResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过缓存获得数据
     */
    public void requestDataFromCache() {
        try {
            Logger.debug(className, "requestDataFromCache:" + (baseType == null ? "mBaseType is null" : baseType.getDesc()));
            NetModel cache = createCache();
            if (cache != null) {
                //缓存请求不受支持，异常在下方被捕获
                throw new NullPointerException();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by BaseBuilder.start from createRequest before each run.
     */
    public BaseJsonRequest request;
    public RequestCallback netCallback = new RequestCallback() {
        @Override
        public void onSuccess(String errorMsg) {
            DataResult<S> result = new DataResult<>(0);
            result.setBaseType(baseType);
            result.setSuccess(false);
            result.setMessage(errorMsg);
            resultSink.onResult(result);
        }

        @Override
        public void onFailure(final String json) {
            try {
                Logger.debug(className, "netSuccessCallBack:" + (baseType == null ? "mBaseType is null" : baseType.getDesc()));

                // Reuses the result made in requestDataFromNet, so the extra params added there
                // reach the parser.
                result.setBaseType(baseType);
                // The Task given to execute parses the text, and the run override hands the same
                // result object to resultSink. Empty text gives success false with no data.
                new TaskRunner(1) {
                    @Override
                    public void run() {
                        resultSink.onResult(result);
                    }
                }.execute(new Task() {
                    @Override
                    public void run() {
                        if (StringUtils.isNotEmpty(json)) {
                            if (parser != null) {
                                // The parser also receives the result, so it can read its params
                                // and base type.
                                result.setData(parser.parser(result, json));
                                result.setSuccess(true);
                            } else {
                                ToastUtil2.show(context, "未设置mBaseParser");
                            }
                        } else {
                            result.setSuccess(false);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("BaseProvider", e.toString());
            }
        }
    };

    /**
     * Same shape as netCallback, but it builds type-2 results and parses and reports on the
     * calling thread.
     */
    public RequestCallback cacheCallback = new RequestCallback() {
        @Override
        public void onSuccess(String errorMsg) {
            DataResult<S> result = new DataResult<>(2);
            result.setBaseType(baseType);
            result.setSuccess(false);
            result.setMessage(errorMsg);
            resultSink.onResult(result);
        }

        @Override
        public void onFailure(String json) {
            try {
                DataResult<S> result = new DataResult<>(2);
                result.setBaseType(baseType);
                if (StringUtils.isNotEmpty(json)) {
                    if (parser != null) {
                        result.setData(parser.parser(result, json));
                        result.setSuccess(true);
                    } else {
                        ToastUtil2.show(context, "未设置mBaseParser");
                    }
                } else {
                    result.setSuccess(false);
                }
                resultSink.onResult(result);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("BaseProvider", e.toString());
            }
        }
    };

}
