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
import i.b.h_2;
import i.b.s.f_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Every upload first fetches fresh time/origin/securecode values through the gateway, then sends
 * the file or files to the fileServerUrl named in that reply.
 */
public class DLUpload implements IDLFileUpload {

    /**
     * 校验服务端返回上传相关参数信息
     */
    private void checkServerParamBean(UploadParamBean uploadParamBean) throws Exception {
        // Rejects a missing reply, any code other than CODE_SUCCESS, or a missing param block, so
        // callers can then use getParamBean() without a null check.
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
        // Sized for the three keys below. In the multi-file methods one map built here is shared
        // by every file's upload.
        HashMap<String, String> paramsHashMap = new HashMap<>(3);
        paramsHashMap.put("time", paramBean.getTime());
        paramsHashMap.put("origin", paramBean.getOrigin());
        paramsHashMap.put("securecode", paramBean.getSecurecode());
        return paramsHashMap;
    }

    /**
     * 当上传结果为空时，默认返回一个失败的result，tag为文件名
     */
    private f_2<UploadResult, UploadResult> getMapper(final File file) {
        // Replaces a null result with a failed one tagged with the file name, so the failure still
        // shows which file it came from.
        return new f_2<UploadResult, UploadResult>() {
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
    private i.b.s.h_2<UploadResult> getPredicate() {
        return new i.b.s.h_2<UploadResult>() {
            @Override
            public boolean test(UploadResult uploadResult) throws Exception {
                // The error check runs first, so an error result throws even when it is also
                // marked finished.
                if (uploadResult.isError()) {
                    throw new Exception(uploadResult.getErrorMsg());
                }
                return !uploadResult.isFinished();
            }
        };
    }

    @Override
    public h_2<UploadParamBean> getUploadParam() {
        //网络判断
        if (!NetworkState.isAvailable(AppContext.getContext())) {
            return h_2.j(new Exception("getUploadParam: net not detectAvailable"));
        }
        // One timestamp feeds both the signature and the "time" parameter; formatting the date
        // twice could make them differ.
        String time = DateUtils.format(new Date());
        String version = Config.NetConfig.VER_NAME;
        // The signed text is platformSource "1", then version, then time, then a fixed suffix. The
        // order and values must match the "platformSource", "version" and "time" entries sent
        // below.
        String pkey = SignHelper.sign("1" + version + time + "PKEY_SECRET_PLACEHOLDER");
        WeakHashMap<String, Object> gateWayHashMap = new WeakHashMap<>();
        gateWayHashMap.put("platformSource", "1");
        gateWayHashMap.put("time", time);
        gateWayHashMap.put("version", version);
        gateWayHashMap.put("pkey", pkey);

        GatewayRequest gatewayRequest = GatewayRequest.builder()
                .path("/doorman/op")
                .url(Config.NetConfig.GET_UPLOAD_PARAM)
                .params(gateWayHashMap)
                .build();
        return gatewayRequest.observe()
                .u(new f_2<String, UploadParamBean>() {
                    @Override
                    public UploadParamBean apply(String gateWayStr) throws Exception {
                        return GsonHelper.getInstance().
                                fromJson2(UploadParamBean.class, ResponseConverter.convert(gateWayStr));
                    }
                })
                .H(i.b.x.a.b());

    }

    @Override
    public h_2<UploadResult> uploadFile(@NonNull File file) {
        // An empty suffix, the same value every other no-suffix overload passes.
        return uploadFile("", file);
    }

    @Override
    public h_2<UploadResult> uploadFile(@Nullable final String fileSuffix, @NonNull final File file) {
        return getUploadParam()
                .v(i.b.x.a.b())
                .l(new f_2<UploadParamBean, h_2<UploadResult>>() {
                    @Override
                    public h_2<UploadResult> apply(UploadParamBean uploadParamBean) throws Exception {
                        // Throws before the param bean is read if the server reply is unusable.
                        checkServerParamBean(uploadParamBean);
                        UploadParamBean.ParamBean paramBean = uploadParamBean.getParamBean();
                        return UploadFileUtil.upload(paramBean.getFileServerUrl(),
                                getServerParamsHashMap(paramBean),
                                file,
                                fileSuffix);
                    }
                })
                .u(new f_2<UploadResult, UploadResult>() {
                    @Override
                    public UploadResult apply(UploadResult uploadResult) throws Exception {
                        // A null result or an error result becomes an exception here, so this step
                        // never passes an error result on as a normal value.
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
    public h_2<String> uploadResultForUrl(@NonNull File file) {
        return uploadResultForUrl("", file);
    }

    @Override
    public h_2<String> uploadResultForUrl(@Nullable final String fileSuffix, @NonNull final File file) {
        return uploadFile(fileSuffix, file)
                .B(getPredicate())
                .u(new f_2<UploadResult, String>() {
                    @Override
                    public String apply(UploadResult uploadResult) throws Exception {
                        return uploadResult.getFileUrl();
                    }
                });
    }

    /**
     * Builds the gateway request itself instead of calling getUploadParam, so the network check,
     * timestamp and signing rules here must be kept in step with that method.
     */
    @SuppressLint("CheckResult")
    public h_2<String> uploadFileResultForUrl(@Nullable final String fileSuffix, @NonNull final File file) {
        //网络判断
        if (!NetworkState.isAvailable(AppContext.getContext())) {
            return h_2.j(new Exception("getUploadParam: net not detectAvailable"));
        }
        String time = DateUtils.format(new Date());
        String version = Config.NetConfig.VER_NAME;
        // Same signature order as in getUploadParam: "1", version, time, fixed suffix.
        String pkey = SignHelper.sign("1" + version + time + "PKEY_SECRET_PLACEHOLDER");
        WeakHashMap<String, Object> gateWayHashMap = new WeakHashMap<>();
        gateWayHashMap.put("platformSource", "1");
        gateWayHashMap.put("time", time);
        gateWayHashMap.put("version", version);
        gateWayHashMap.put("pkey", pkey);

        GatewayRequest gatewayRequest = GatewayRequest.builder()
                .path("/doorman/op")
                .url(Config.NetConfig.GET_UPLOAD_PARAM)
                .params(gateWayHashMap)
                .build();
        return gatewayRequest.observe()
                .u(new f_2<String, UploadParamBean>() {
                    @Override
                    public UploadParamBean apply(String gateWayStr) throws Exception {
                        return GsonHelper.getInstance().
                                fromJson2(UploadParamBean.class, ResponseConverter.convert(gateWayStr));
                    }
                })

                .l(new f_2<UploadParamBean, h_2<UploadResult>>() {
                    @Override
                    public h_2<UploadResult> apply(UploadParamBean uploadParamBean) throws Exception {
                        checkServerParamBean(uploadParamBean);
                        UploadParamBean.ParamBean paramBean = uploadParamBean.getParamBean();
                        return UploadFileUtil.uploadFile(paramBean.getFileServerUrl(),
                                getServerParamsHashMap(paramBean),
                                file,
                                fileSuffix);
                    }
                })
                .u(new f_2<UploadResult, UploadResult>() {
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
                .B(getPredicate())
                .u(new f_2<UploadResult, String>() {
                    @Override
                    public String apply(UploadResult uploadResult) throws Exception {
                        return uploadResult.getFileUrl();
                    }
                });
    }


    @Override
    public h_2<UploadResult[]> uploadFiles(@NonNull File... files) {
        return uploadFiles("", files);
    }

    @Override
    public h_2<UploadResult[]> uploadFiles(@Nullable final String fileSuffix, @NonNull final File... files) {
        return getUploadParam()
                .v(i.b.x.a.b())
                .l(new f_2<UploadParamBean, h_2<UploadResult[]>>() {
                    @Override
                    public h_2<UploadResult[]> apply(UploadParamBean uploadParamBean) throws Exception {
                        checkServerParamBean(uploadParamBean);
                        UploadParamBean.ParamBean paramBean = uploadParamBean.getParamBean();
                        String fileServerUrl = paramBean.getFileServerUrl();
                        HashMap<String, String> paramsHashMap = getServerParamsHashMap(paramBean);
                        List<h_2<UploadResult>> observableList = new ArrayList<>();
                        // Each file gets its own upload, using the same server URL, parameter map
                        // and suffix; getMapper is attached per file so a null result carries that
                        // file's name.
                        for (File file : files) {
                            observableList.add(UploadFileUtil
                                    .upload(fileServerUrl, paramsHashMap, file, fileSuffix)
                                    .u(getMapper(file))
                            );
                        }
                        return h_2.M(observableList, new f_2<Object[], UploadResult[]>() {
                            @Override
                            public UploadResult[] apply(Object[] objects) throws Exception {
                                // Copied element by element because an Object[] cannot be cast to
                                // UploadResult[] as a whole.
                                int size = objects.length;
                                UploadResult[] uploadResults = new UploadResult[size];
                                for (int i = 0; i < size; i++) {
                                    uploadResults[i] = (UploadResult) objects[i];
                                }
                                return uploadResults;
                            }
                        });
                    }
                });
    }

    @Override
    public h_2<String[]> uploadResultForUrls(@NonNull File... files) {
        return uploadResultForUrls("", files);
    }

    @Override
    public h_2<String[]> uploadResultForUrls(@Nullable final String fileSuffix, @NonNull final File... files) {
        return getUploadParam()
                .v(i.b.x.a.b())
                .l(new f_2<UploadParamBean, h_2<String[]>>() {
                    @Override
                    public h_2<String[]> apply(UploadParamBean uploadParamBean) throws Exception {
                        checkServerParamBean(uploadParamBean);
                        UploadParamBean.ParamBean paramBean = uploadParamBean.getParamBean();
                        String fileServerUrl = paramBean.getFileServerUrl();
                        HashMap<String, String> paramsHashMap = getServerParamsHashMap(paramBean);
                        List<h_2<UploadResult>> observableList = new ArrayList<>();
                        for (File file : files) {
                            observableList.add(UploadFileUtil
                                    .upload(fileServerUrl, paramsHashMap, file, fileSuffix)
                                    .u(getMapper(file))
                                    .B(getPredicate())
                            );
                        }
                        return h_2.M(observableList, new f_2<Object[], String[]>() {
                            @Override
                            public String[] apply(Object[] objects) throws Exception {
                                int size = objects.length;
                                String[] uploadResults = new String[size];
                                for (int i = 0; i < size; i++) {
                                    // Only the URL is kept; the tag and other fields of each
                                    // result are dropped.
                                    uploadResults[i] = ((UploadResult) objects[i]).getFileUrl();
                                }
                                return uploadResults;
                            }
                        });
                    }
                });
    }

}
