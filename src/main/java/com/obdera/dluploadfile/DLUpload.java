/*
 * Requests signed upload parameters from a gateway, then uploads one or more files to the file
 * server those parameters name, exposing every step as RxJava Observables. Each upload method
 * first gets an UploadParamBean, from getUploadParam or an inline copy of it, checks it with
 * checkServerParamBean, and turns its time, origin and securecode into form fields for
 * UploadFileUtil. Upload streams can emit results that are not yet finished, as isFinished shows.
 * The URL variants use getPredicate to skip those, and the multi-file variants zip per-file
 * streams into arrays in argument order.
 */
package com.obdera.dluploadfile;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.DateUtils;
import app.core.base.common.utils.NetworkState;
import app.config2.AppContext;
import app.util.GsonHelper;
import app.framework.store.codec.SignHelper;
import app.gateway2.GatewayRequest;
import h.f.p.body.ResponseConverter;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Holds no fields, so every call builds a fresh gateway request with its own timestamp and
 * signature, and each upload fetches new parameters.
 */
public class DLUpload implements IDLFileUpload {

    /**
     * 校验服务端返回上传相关参数信息
     */
    private void checkServerParamBean(UploadParamBean uploadParamBean) throws Exception {
        // Any one of three conditions fails the stream: a missing bean, a code other than
        // CODE_SUCCESS (1), or a missing paramBean. Thrown inside flatMap, this becomes onError,
        // so no upload starts.
        if (uploadParamBean == null
                || uploadParamBean.getCode() != Config.NetConfig.CODE_SUCCESS
                || uploadParamBean.getParamBean() == null) {
            throw new Exception("get uploadParam error");
        }
    }

    /**
     * 上传服务返回的上传相关的参数
     */
    private HashMap<String, String> getServerParamsHashMap(UploadParamBean.ParamBean paramBean) {
        // Builds the form fields sent with each upload; uploadFiles and uploadResultForUrls pass
        // this same map instance for every file.
        HashMap<String, String> paramsHashMap = new HashMap<>(3);
        paramsHashMap.put("time", paramBean.getTime());
        paramsHashMap.put("origin", paramBean.getOrigin());
        paramsHashMap.put("securecode", paramBean.getSecurecode());
        return paramsHashMap;
    }

    /**
     * 当上传结果为空时，默认返回一个失败的result，tag为文件名
     */
    private Function<UploadResult, UploadResult> getMapper(final File file) {
        // Used only by the multi-file methods. A null result becomes a failed UploadResult tagged
        // with the file name instead of an exception, so the zip still gets an item at that file's
        // index.
        return new Function<UploadResult, UploadResult>() {
            @Override
            public UploadResult apply(UploadResult uploadResult) throws Exception {
                if (uploadResult == null) {
                    uploadResult = new UploadResult();
                    uploadResult.setTag(file.getName());
                    uploadResult.setError(true);
                    uploadResult.setErrorMsg("uploadResult == null");
                }
                return uploadResult;
            }
        };
    }

    /**
     * 结果出错时抛出异常，否则返回是否未完成
     */
    private io.reactivex.functions.Predicate<UploadResult> getPredicate() {
        // Throws on an error result so the stream fails; otherwise returns true while the upload
        // is unfinished. With skipWhile this drops in-progress items until the first finished one,
        // after which skipWhile stops testing and passes every later item through.
        return new io.reactivex.functions.Predicate<UploadResult>() {
            @Override
            public boolean test(UploadResult uploadResult) throws Exception {
                if (uploadResult.isError()) {
                    throw new Exception(uploadResult.getErrorMsg());
                }
                return !uploadResult.isFinished();
            }
        };
    }

    @Override
    public Observable<UploadParamBean> getUploadParam() {
        //网络判断
        if (!NetworkState.isAvailable(AppContext.getContext())) {
            // The network check runs when the method is called, not on subscription, so an offline
            // device gets an immediate error Observable and no request is built.
            return Observable.error(new Exception("getUploadParam: net not detectAvailable"));
        }
        String time = DateUtils.format(new Date());
        String version = Config.NetConfig.VER_NAME;
        // The leading "1" matches the platformSource param, and the time and version in the signed
        // string are the same values sent below, so all four params come from one timestamp.
        String pkey = SignHelper.sign("1" + version + time + "PKEY_SECRET_PLACEHOLDER");
        WeakHashMap<String, Object> gateWayHashMap = new WeakHashMap<>();
        gateWayHashMap.put("platformSource", "1");
        gateWayHashMap.put("time", time);
        gateWayHashMap.put("version", version);
        gateWayHashMap.put("pkey", pkey);

        // The gateway request goes to <gateway>/doorman/op with this resource path.
        GatewayRequest gatewayRequest = GatewayRequest.builder()
                .setUrl(Config.NetConfig.GET_UPLOAD_PARAM)
                .putAllParams(gateWayHashMap)
                .build();
        // ResponseConverter unwraps the raw gateway string before Gson maps it to UploadParamBean;
        // subscribeOn(io) moves the request and the parsing off the subscribing thread.
        return gatewayRequest.observe()
                .map(new Function<String, UploadParamBean>() {
                    @Override
                    public UploadParamBean apply(String gateWayStr) throws Exception {
                        return GsonHelper.getInstance().
                                fromJson2(UploadParamBean.class, ResponseConverter.convert(gateWayStr));
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }

    @Override
    public Observable<UploadResult> uploadFile(@NonNull File file) {
        // Delegates with an empty suffix rather than null.
        return uploadFile("", file);
    }

    @Override
    public Observable<UploadResult> uploadFile(@Nullable final String fileSuffix, @NonNull final File file) {
        // observeOn(io) runs the flatMap upload on an io thread regardless of which thread
        // delivers the parameters.
        return getUploadParam()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<UploadParamBean, Observable<UploadResult>>() {
                    @Override
                    public Observable<UploadResult> apply(UploadParamBean uploadParamBean) throws Exception {
                        checkServerParamBean(uploadParamBean);
                        UploadParamBean.ParamBean paramBean = uploadParamBean.getParamBean();
                        return UploadFileUtil.upload(paramBean.getFileServerUrl(),
                                getServerParamsHashMap(paramBean),
                                file,
                                fileSuffix);
                    }
                })
                .map(new Function<UploadResult, UploadResult>() {
                    @Override
                    public UploadResult apply(UploadResult uploadResult) throws Exception {
                        // Unlike getMapper, a null or error result here ends the stream with
                        // onError carrying the error message, so subscribers only receive results
                        // without errors.
                        if (uploadResult == null) {
                            throw new Exception("unknown error");
                        }
                        if (uploadResult.isError()) {
                            throw new Exception(uploadResult.getErrorMsg());
                        }
                        return uploadResult;
                    }
                });
    }

    @Override
    public Observable<String> uploadResultForUrl(@NonNull File file) {
        return uploadResultForUrl("", file);
    }

    @Override
    public Observable<String> uploadResultForUrl(@Nullable final String fileSuffix, @NonNull final File file) {
        // Example: if the upload emits two unfinished items and then a finished one, the first two
        // are dropped and the subscriber gets one URL, from the third. An error before that fails
        // the stream.
        return uploadFile(fileSuffix, file)
                .skipWhile(getPredicate())
                .map(new Function<UploadResult, String>() {
                    @Override
                    public String apply(UploadResult uploadResult) throws Exception {
                        return uploadResult.getFileUrl();
                    }
                });
    }

    /**
     * Same flow as uploadResultForUrl, but it inlines the parameter request and calls
     * UploadFileUtil.uploadFile instead of upload. No subscribeOn or observeOn is applied, so
     * threading depends on gatewayRequest.observe and UploadFileUtil.uploadFile. It is not
     * declared in IDLFileUpload, so callers need a DLUpload reference.
     */
    @SuppressLint("CheckResult")
    public Observable<String> uploadFileResultForUrl(@Nullable final String fileSuffix, @NonNull final File file) {
        //网络判断
        if (!NetworkState.isAvailable(AppContext.getContext())) {
            return Observable.error(new Exception("getUploadParam: net not detectAvailable"));
        }
        String time = DateUtils.format(new Date());
        String version = Config.NetConfig.VER_NAME;
        String pkey = SignHelper.sign("1" + version + time + "PKEY_SECRET_PLACEHOLDER");
        WeakHashMap<String, Object> gateWayHashMap = new WeakHashMap<>();
        gateWayHashMap.put("platformSource", "1");
        gateWayHashMap.put("time", time);
        gateWayHashMap.put("version", version);
        gateWayHashMap.put("pkey", pkey);

        // The gateway request goes to <gateway>/doorman/op with this resource path.
        GatewayRequest gatewayRequest = GatewayRequest.builder()
                .setUrl(Config.NetConfig.GET_UPLOAD_PARAM)
                .putAllParams(gateWayHashMap)
                .build();
        return gatewayRequest.observe()
                .map(new Function<String, UploadParamBean>() {
                    @Override
                    public UploadParamBean apply(String gateWayStr) throws Exception {
                        return GsonHelper.getInstance().
                                fromJson2(UploadParamBean.class, ResponseConverter.convert(gateWayStr));
                    }
                })

                .flatMap(new Function<UploadParamBean, Observable<UploadResult>>() {
                    @Override
                    public Observable<UploadResult> apply(UploadParamBean uploadParamBean) throws Exception {
                        checkServerParamBean(uploadParamBean);
                        UploadParamBean.ParamBean paramBean = uploadParamBean.getParamBean();
                        return UploadFileUtil.uploadFile(paramBean.getFileServerUrl(),
                                getServerParamsHashMap(paramBean),
                                file,
                                fileSuffix);
                    }
                })
                .map(new Function<UploadResult, UploadResult>() {
                    @Override
                    public UploadResult apply(UploadResult uploadResult) throws Exception {
                        if (uploadResult == null) {
                            throw new Exception("unknown error");
                        }
                        if (uploadResult.isError()) {
                            throw new Exception(uploadResult.getErrorMsg());
                        }
                        return uploadResult;
                    }
                })
                .skipWhile(getPredicate())
                .map(new Function<UploadResult, String>() {
                    @Override
                    public String apply(UploadResult uploadResult) throws Exception {
                        return uploadResult.getFileUrl();
                    }
                });
    }


    @Override
    public Observable<UploadResult[]> uploadFiles(@NonNull File... files) {
        return uploadFiles("", files);
    }

    @Override
    public Observable<UploadResult[]> uploadFiles(@Nullable final String fileSuffix, @NonNull final File... files) {
        // A single parameter fetch serves every file, so all uploads share one server URL and one
        // signed time, origin and securecode set.
        return getUploadParam()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<UploadParamBean, Observable<UploadResult[]>>() {
                    @Override
                    public Observable<UploadResult[]> apply(UploadParamBean uploadParamBean) throws Exception {
                        checkServerParamBean(uploadParamBean);
                        UploadParamBean.ParamBean paramBean = uploadParamBean.getParamBean();
                        String fileServerUrl = paramBean.getFileServerUrl();
                        HashMap<String, String> paramsHashMap = getServerParamsHashMap(paramBean);
                        List<Observable<UploadResult>> observableList = new ArrayList<>();
                        // Builds one stream per file, in argument order; getMapper is applied per
                        // file so that each null result carries its own file name as the tag.
                        for (File file : files) {
                            observableList.add(UploadFileUtil
                                    .upload(fileServerUrl, paramsHashMap, file, fileSuffix)
                                    .map(getMapper(file))
                            );
                        }
                        // zip pairs the n-th item from every file's stream. An array is emitted
                        // only after each file has produced n items, index i matches files[i], and
                        // the stream completes when the shortest source completes. With no files
                        // it completes without emitting, and an error in any source fails the
                        // whole result.
                        return Observable.zip(observableList, new Function<Object[], UploadResult[]>() {
                            @Override
                            public UploadResult[] apply(Object[] objects) throws Exception {
                                int size = objects.length;
                                UploadResult[] uploadResults = new UploadResult[size];
                                for (int i = 0; i < size; i++) {
                                    // Error results are not turned into exceptions here, so
                                    // entries may have isError set and callers must check each
                                    // one.
                                    uploadResults[i] = (UploadResult) objects[i];
                                }
                                return uploadResults;
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<String[]> uploadResultForUrls(@NonNull File... files) {
        return uploadResultForUrls("", files);
    }

    @Override
    public Observable<String[]> uploadResultForUrls(@Nullable final String fileSuffix, @NonNull final File... files) {
        return getUploadParam()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<UploadParamBean, Observable<String[]>>() {
                    @Override
                    public Observable<String[]> apply(UploadParamBean uploadParamBean) throws Exception {
                        checkServerParamBean(uploadParamBean);
                        UploadParamBean.ParamBean paramBean = uploadParamBean.getParamBean();
                        String fileServerUrl = paramBean.getFileServerUrl();
                        HashMap<String, String> paramsHashMap = getServerParamsHashMap(paramBean);
                        List<Observable<UploadResult>> observableList = new ArrayList<>();
                        // skipWhile is applied per file before zipping, so the first array is
                        // built from each file's first finished result, and an error item in any
                        // file fails the whole stream.
                        for (File file : files) {
                            observableList.add(UploadFileUtil
                                    .upload(fileServerUrl, paramsHashMap, file, fileSuffix)
                                    .map(getMapper(file))
                                    .skipWhile(getPredicate())
                            );
                        }
                        return Observable.zip(observableList, new Function<Object[], String[]>() {
                            @Override
                            public String[] apply(Object[] objects) throws Exception {
                                int size = objects.length;
                                String[] uploadResults = new String[size];
                                for (int i = 0; i < size; i++) {
                                    // Only URLs are kept; element i is the URL of files[i].
                                    uploadResults[i] = ((UploadResult) objects[i]).getFileUrl();
                                }
                                return uploadResults;
                            }
                        });
                    }
                });
    }

}
