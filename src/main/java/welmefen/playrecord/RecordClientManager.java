/*
 * Moves play-position records and study-duration logs between the local database (RecordDbManager)
 * and the server, as RxJava observables built on GatewayRequest. For play records, unsynced rows
 * are read from the database and serialized to history JSON. savePlayRecord posts that JSON, and
 * getPlayRecord then fetches the server's records and writes them back locally. For study logs,
 * immediatelyUploadStudyRecords assembles a batch, posts it and deletes the temporary row when the
 * reply code is 1. Callers that pass a RecordLifecycle get startRecord or stopRecord depending on
 * the outcome. The shared instance needs setApi before any fetch can succeed.
 */
package welmefen.playrecord;

import android.text.TextUtils;

import com.obdera.dlrecordlibrary.studyrecord.common.entity.PlayRecordKeyItem;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.ResponseBean;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.UploadStudyRecord;
import com.obdera.dlrecordlibrary.studyrecord.studycore.service.DLStudyRecordIntentService;

import app.config2.AppContext;
import app.config.host.HostConfig;
import app.util.AppKeyResolver;
import app.util.GsonHelper;
import app.util.SpStore;
import app.framework.store.codec.SignHelper;
import app.common.util.DateUtils;
import app.common.util.DeviceUtils;
import app.common.util.ListUtils;
import app.core.util.StringUtils;
import app.gateway.GatewayRequest;
import app.gateway.RequestConfig;
import app.gateway2.GatewayUrl;
import h.f.b0.f.log.Logger;
import welmefen.core.RecordLogger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Random;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordClientManager {
    private static final String CONSTANT_TYPE_CWARENEW = "cwareNew";
    /**
     * While this is null, getPlayRecord emits false without any request.
     */
    public RecordXmlProvider api;

    /**
     * Read once when the instance is built and then sent in every request and folded into every
     * signature.
     */
    public String version = DeviceUtils.getAppVersion(AppContext.getContext());

    public RecordClientManager() {
    }

    public static RecordClientManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is created when this holder class is initialized, so one shared instance serves
     * every caller of getInstance.
     */
    public static class SingletonHolder {
        public final static RecordClientManager INSTANCE = new RecordClientManager();

        public static RecordClientManager getInstance() {
            return INSTANCE;
        }
    }

    public void setApi(RecordXmlProvider api) {
        this.api = api;
    }

    /**
     * 同步播放记录
     *
     * @param playRecordKeyItem  播放记录
     */
    public Observable<Boolean> syncPlayRecord(final PlayRecordKeyItem playRecordKeyItem) {
        // With non-empty JSON, a successful save is followed by a fetch that writes server records
        // locally, and a failed save yields false through getPlayRecord's needHandler check. With
        // empty JSON, savePlayRecord has already fetched, so a true result is emitted as is.
        return savePlayRecord(playRecordKeyItem).flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public Observable apply(Boolean saveSuccess) {
                if (saveSuccess && playRecordKeyItem != null && TextUtils.isEmpty(playRecordKeyItem.getPlayRecordJson())) {
                    return Observable.just(true);
                }
                return getPlayRecord(playRecordKeyItem, saveSuccess);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 保存播放记录到服务器
     *
     * @param playRecordKeyItem 播放记录
     */
    public Observable<Boolean> savePlayRecordAsync(final PlayRecordKeyItem playRecordKeyItem) {
        // Same upload as syncPlayRecord, but without the follow-up fetch.
        return savePlayRecord(playRecordKeyItem).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 处理播放记录
     */
    public Observable<Boolean> syncUnsyncedRecords(String uid, String eduSubjectId, boolean isShowType) {
        // An empty uid emits false without touching the database.
        if (TextUtils.isEmpty(uid)) {
            RecordLogger.error("RecordClientManager", "handPlayRecords: uid is null");
            return Observable.just(false);
        }
        StringBuilder builder = new StringBuilder();
        LinkedList<PlayRecordKeyItem> unsyncedRecords = null;

        // 单引号转义，防止拼接的查询条件被篡改
        if (TextUtils.isEmpty(eduSubjectId)) {
            // Each single quote is doubled, for example a uid of ab'c becomes " synStatus = 0 and
            // uid = 'ab''c' ".
            unsyncedRecords = RecordDbManager.obtainInstance()
                    .queryPlayRecords(builder.append(" synStatus = 0 and uid = '").append(uid.replace("'", "''")).append("' ").toString());
        } else {
            // With a subject given, the same clause is narrowed further by eduSubjectID, escaped
            // the same way.
            unsyncedRecords = RecordDbManager.obtainInstance()
                    .queryPlayRecords(builder.append(" synStatus = 0 and uid = '").append(uid.replace("'", "''")).append("' and eduSubjectID = '").append(eduSubjectId.replace("'", "''")).append("' ").toString());
        }
        String jsonString = RecordDbManager.toHistoryJson(unsyncedRecords);
        PlayRecordKeyItem recordKeyItem = new PlayRecordKeyItem(uid, jsonString);
        if (!TextUtils.isEmpty(eduSubjectId))
            recordKeyItem.setEduSubjectID(eduSubjectId);
        // showType and eduSubjectID are later passed to api.getRecordXml when the server records
        // are fetched.
        recordKeyItem.setShowType(isShowType);
        return syncPlayRecord(recordKeyItem);
    }

    /**
     * Maps the sync result onto the lifecycle: true calls startRecord, while false, an error or an
     * empty uid calls stopRecord.
     */
    public void syncRecordsWithCallback(String uid, String eduSubjectId, boolean isShowType, final RecordLifecycle recordLifecycle) {
        if (TextUtils.isEmpty(uid)) {
            if (recordLifecycle != null)
                recordLifecycle.stopRecord();
            RecordLogger.error("RecordClientManager", "handPlayRecords: uid is null");
            return;
        }
        syncUnsyncedRecords(uid, eduSubjectId, isShowType).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (recordLifecycle != null) {
                    if (aBoolean) {
                        recordLifecycle.startRecord();
                    } else {
                        recordLifecycle.stopRecord();
                    }
                }
                RecordLogger.debug("RecordClientManager", "handPlayRecord " + "连贯操作结果 : " + aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                if (recordLifecycle != null)
                    recordLifecycle.stopRecord();
                RecordLogger.debug("RecordClientManager", "handPlayRecord " + "连贯操作结果 : " + e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 直接上传时长日志
     */
    public void immediatelyUploadStudyRecords(final String uid, final RecordLifecycle recordLifecycle) {
        // Without a lifecycle nothing is uploaded at all.
        if (recordLifecycle == null)
            return;
        try {
            // An empty uid calls startRecord without uploading, unlike syncRecordsWithCallback,
            // which calls stopRecord in this case.
            if (TextUtils.isEmpty(uid)) {
                recordLifecycle.startRecord();
                return;
            }
            // The same value is passed to the assemble step and as isReCheck to postStudyRecords,
            // where "0", "1" or "2" add the review and appFlag params.
            String cwareType = RecordDbManager.obtainInstance().queryLatestStudyRecordType();
            DLStudyRecordIntentService.assembleAndSaveRecords(cwareType, uid);
            final UploadStudyRecord uploadRecord = RecordDbManager.obtainInstance().queryUploadStudyRecord();
            // With no upload row, the method returns without calling the lifecycle.
            if (uploadRecord == null) {
                Logger.info("RecordClientManager", "暂无数据上传");
                return;
            }
            // "0" goes out as the "online" param, and the upload JSON goes out as "guidList".
            postStudyRecords(cwareType, uid, uploadRecord.getUploadJson(), "0").flatMap(new Function<ResponseBean, Observable<ResponseBean>>() {
                @Override
                public Observable<ResponseBean> apply(ResponseBean responseBean) throws Exception {
                    // A null reply, or one whose code is not 1, becomes an error, so onError calls
                    // stopRecord; only code 1 deletes the temporary row, by id, before the reply
                    // is emitted.
                    if (responseBean == null) {
                        RecordLogger.debug("RecordClientManager", "onNext: responseBean null");
                        throw new Exception("onNext: responseBean null");
                    }
                    RecordLogger.debug("RecordClientManager", "onNext: " + responseBean.toString());
                    if (responseBean.getCode() == 1) {
                        if (null != uploadRecord) {
                            RecordDbManager.obtainInstance().deleteStudyRecordTmp(String.valueOf(uploadRecord.getId()));
                        }
                    } else {
                        throw new Exception(responseBean.getMsg());
                    }
                    return Observable.just(responseBean);
                }
            }).subscribe(new Observer<ResponseBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResponseBean responseBean) {
                    if (recordLifecycle == null)
                        return;

                    if (responseBean == null) {
                        recordLifecycle.stopRecord();
                        return;
                    }

                    // Only replies with code 1 get past the flatMap, so this branch is the one
                    // that restarts recording.
                    if (responseBean.getCode() == 1) {
                        recordLifecycle.startRecord();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    RecordLogger.error("RecordClientManager", "onError: " + e.toString());
                    if (recordLifecycle != null)
                        recordLifecycle.stopRecord();
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            // Exceptions thrown before subscription, such as database or assemble failures, are
            // only logged, and the lifecycle is not notified.
            RecordLogger.error("RecordClientManager", "immediatelyUploadStudyRecords is error : " + e.getMessage());
        }
    }

    /**
     * 同步单一播放记录(实时上传播放记录)
     *
     * @param playRecordKeyItem  播放记录
     */
    public void uploadSinglePlayRecord(PlayRecordKeyItem playRecordKeyItem) {
        if (playRecordKeyItem == null) {
            RecordLogger.warn("RecordClientManager", "uploadPlayRecord is fail,because playRecordKeyItem is null");
            return;
        }
        // Fire-and-forget: the result and any error are only logged.
        syncPlayRecord(playRecordKeyItem).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                RecordLogger.debug("RecordClientManager", "handPlayRecord " + "上传单一视频成功 : " + aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                RecordLogger.debug("RecordClientManager", "handPlayRecord " + "上传单一视频失败 : " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取学习记录
     *
     * @param playRecordKeyItem  播放记录
     * @param needHandler     是否需要处理
     */
    public final Observable<Boolean> getPlayRecord(final PlayRecordKeyItem playRecordKeyItem, final boolean needHandler) {
        // needHandler false short-circuits to false without a request; this is how a failed save
        // reaches the result of syncPlayRecord.
        if (playRecordKeyItem == null || !needHandler) {
            RecordLogger.warn("RecordClientManager", "getPlayRecord: playRecordKeyItem cannot be null or isHandler false");
            return Observable.just(false);
        }
        if (api == null) {
            return Observable.just(false);
        }
        return api.getRecordXml(playRecordKeyItem.isShowType(), playRecordKeyItem.getEduSubjectID()).flatMap(new Function<String, Observable<Boolean>>() {

            @Override
            public Observable<Boolean> apply(String xmlStr) throws Exception {
                if (TextUtils.isEmpty(xmlStr)) {
                    RecordLogger.debug("RecordClientManager", "getPlayRecord is fail," + "because response data is empty ");
                    return Observable.just(false);
                }
                try {
                    // A reply that is not valid JSON, or has no "success" key, throws here; the
                    // catch below turns that into false.
                    JSONObject jsonObject = new JSONObject(xmlStr);
                    if ("true".equals(jsonObject.getString("success"))) {
                        JSONArray resultObj = jsonObject.getJSONArray("result");
                        if (resultObj != null && resultObj.length() > 0) {
                            ArrayList<PlayRecordKeyItem> keyItems = jsonToPlayRecords(resultObj);
                            if (!ListUtils.isEmpty(keyItems)) {
                                // The emitted value is whatever the database save returns.
                                return Observable.just(RecordDbManager.obtainInstance().savePlayRecords(keyItems));
                            }
                        }
                    }
                } catch (Exception e) {
                    return Observable.just(false);
                }
                // A reply that is not a success, an empty or missing result array, or an empty
                // parsed list all yield false.
                return Observable.just(false);
            }

        });
    }

    /**
     * Json转换成PlayRecordKey
     *
     * @param data 视频播放进度Json
     * @return Array
     */
    public final ArrayList<PlayRecordKeyItem> jsonToPlayRecords(JSONArray data) throws JSONException {
        ArrayList<PlayRecordKeyItem> recordItems = new ArrayList<>();
        // Every record parsed from the server is marked "1", unlike the synStatus = 0 rows that
        // syncUnsyncedRecords selects for upload.
        String synStatus = "1";
        for (int i = 0; i < data.length(); i++) {
            // Server keys mix cases, with cwareid, videoid and cwid in lowercase and the rest in
            // camelCase; optString gives "" for a missing key.
            JSONObject jsonObject = data.getJSONObject(i);
            PlayRecordKeyItem recordItem = new PlayRecordKeyItem();
            recordItem.setCwareUrl(jsonObject.optString("cwareUrl"));
            recordItem.setUid(jsonObject.optString("uid"));
            recordItem.setCwareId(jsonObject.optString("cwareid"));
            recordItem.setVideoId(StringUtils.nullToEmpty(jsonObject.optString("videoid")));
            recordItem.setNextBeginTime(jsonObject.optString("nextBeginTime"));
            recordItem.setUpdateTime(jsonObject.optString("updateTime"));
            recordItem.setEduSubjectID(jsonObject.optString("eduSubjectID"));
            recordItem.setVideoName(jsonObject.optString("videoName"));
            recordItem.setCwareName(jsonObject.optString("cwareName"));
            recordItem.setCwId(jsonObject.optString("cwid"));
            recordItem.setSynStatus(synStatus);
            recordItems.add(recordItem);
        }
        return recordItems;
    }


    /**
     * The gateway path is prefixed with "+" and has a Gateway suffix; otherwise the path goes
     * under /mapi/. This URL is used only by postStudyRecords.
     */
    public String getBatchSaveUrl() {
        if (GatewayUrl.isGatewayOpen()) {
            return "+/classroom/versionm/record/saveBatchMessageBGateway";
        } else {
            return "/mapi/" + "classroom/versionm/record/saveBatchMessageB";
        }
    }


    /**
     * Used by savePlayRecord; the choice follows the same gateway flag that decides whether the
     * reply is read from "result".
     */
    public String getNextBeginTimeUrl() {
        if (GatewayUrl.isGatewayOpen()) {
            return "+/versionm/classroom/course/saveNextBeginTimeGateway";
        } else {
            return "mapi/versionm/classroom/course/saveNextBeginTime";
        }
    }


    public final WeakHashMap<String, Object> buildCwareNewParams(String isReCheck, String uid, String guidStr, String recordLongTime) {
        // The time is formatted once so the signed string and the "time" param carry the same
        // value.
        String time = DateUtils.format(new Date());
        // uid + 1 is string concatenation, so for uid "u" the signed text starts "u1", followed by
        // the version, time, "cwareNew", app key and token, in that order.
        String sign = SignHelper.sign(uid + 1 + version + time + "cwareNew" + AppKeyResolver.getAppKeyDefault() + SpStore.getInstance().getToken());
        WeakHashMap<String, Object> param = new WeakHashMap<String, Object>();
        param.put("appkey", DeviceUtils.getAppKey());
        param.put("ltime", SpStore.getInstance().getLongTime());
        param.put("online", recordLongTime);
        param.put("pkey", sign);
        param.put("platformSource", "1");
        param.put("guidList", guidStr);
        param.put("time", time);
        param.put("type", CONSTANT_TYPE_CWARENEW);
        param.put("uid", uid);
        param.put("userID", uid);
        param.put("version", version);
        // Review params are appended last and only for "0", "1" or "2".
        putReviewParams(isReCheck, param);
        return param;
    }

    /**
     * method 4 signs and sends the history JSON, method 5 signs by subject, and any other value
     * adds no pkey.
     */
    public final WeakHashMap<String, Object> buildPlayRecordParams(PlayRecordKeyItem recordItem, int method) {
        String time = DateUtils.format(new Date());
        WeakHashMap<String, Object> param = new WeakHashMap<String, Object>();
        // 4：上传播放历史，5：按科目签名
        switch (method) {
            case 5:
                String eduSubjectId = recordItem.getEduSubjectID() == null ? "" : recordItem.getEduSubjectID();
                // A null subject is signed and sent as "". The order is uid, subject, "1",
                // version, time, token, app key; the token comes before the app key, the reverse
                // of buildCwareNewParams.
                String sign = SignHelper.sign(recordItem.getUid() + eduSubjectId + "1" + version + time + SpStore.getInstance().getToken() + AppKeyResolver.getAppKeyDefault());
                param.put("pkey", sign);
                param.put("eduSubjectID", eduSubjectId);
                break;
            case 4:
                // For method 4, the signed text begins with the history JSON itself, so the
                // "history" param must be sent unchanged.
                sign = SignHelper.sign(recordItem.getPlayRecordJson() + "1" + version + time + SpStore.getInstance().getToken() + AppKeyResolver.getAppKeyDefault());
                param.put("pkey", sign);
                param.put("history", recordItem.getPlayRecordJson());
                break;
        }
        param.put("userID", recordItem.getUid());
        param.put("time", time);
        param.put("ltime", SpStore.getInstance().getLongTime());
        param.put("version", version);
        // A new random long is added to every request, so two calls made in the same formatted
        // time still carry different params.
        param.put("random", String.valueOf(new Random().nextLong()));
        param.put("platformSource", "1");
        return param;
    }


    /**
     * Every matching value sets appFlag to "6" and review to the value itself; null, empty or any
     * other value leaves the map unchanged.
     */
    public final void putReviewParams(String isReCheck, WeakHashMap<String, Object> param) {
        if (!TextUtils.isEmpty(isReCheck)) {
            if ("0".equals(isReCheck)) {
                param.put("appFlag", "6");
                param.put("review", "0");
            } else if ("1".equals(isReCheck)) {
                param.put("review", "1");
                param.put("appFlag", "6");
            } else if ("2".equals(isReCheck)) {
                param.put("review", "2");
                param.put("appFlag", "6");
            }
        }
    }

    /**
     * 保存播放记录到服务器
     *
     * @param playRecordKeyItem 播放记录
     */
    public Observable<Boolean> savePlayRecord(final PlayRecordKeyItem playRecordKeyItem) {
        // A null item emits true, so syncPlayRecord then calls getPlayRecord(null, true), which
        // emits false.
        if (playRecordKeyItem == null) {
            RecordLogger.error("RecordClientManager", "savePlayRecord: playRecordKeyItem cannot be null");
            return Observable.just(true);
        }
        // With no history JSON there is nothing to upload, so the server records are fetched
        // instead.
        if (TextUtils.isEmpty(playRecordKeyItem.getPlayRecordJson())) {
            return getPlayRecord(playRecordKeyItem, true);
        }
        return new GatewayRequest() {}.requestData(new RequestConfig(getNextBeginTimeUrl(), buildPlayRecordParams(playRecordKeyItem, 4)))
                .flatMap(new Function<String, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(String response) throws Exception {
                        JSONObject jsonObject = new JSONObject(response);
                        if (GatewayUrl.isGatewayOpen()) {
                            jsonObject = jsonObject.optJSONObject("result");
                        }
                        ResponseBean responseBean = GsonHelper.getInstance().fromJson2(ResponseBean.class, jsonObject.toString());
                        // Only code 1 counts as saved; a null bean or any other code gives false.
                        if (responseBean == null || responseBean.getCode() != 1) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(true);
                        }
                    }
                });
    }

    /**
     * Only subscribeOn is applied here and no observeOn, so the thread on which subscribers
     * receive results is not switched here.
     */
    public Observable<ResponseBean> postStudyRecords(String isReCheck, String uid,
                                              String guidStr, String recordLongTime) {
        return new GatewayRequest() {}.requestData(new RequestConfig(getBatchSaveUrl(), buildCwareNewParams(isReCheck, uid, guidStr, recordLongTime)))
                .map(new Function<String, ResponseBean>() {
                    @Override
                    public ResponseBean apply(String response) throws Exception {
                        RecordLogger.debug("RecordClientManager", "apply: " + response);
                        JSONObject jsonObject = new JSONObject(response);
                        // As in savePlayRecord, "result" is read only when the gateway is open.
                        if (GatewayUrl.isGatewayOpen()) {
                            jsonObject = jsonObject.optJSONObject("result");
                        }
                        // The caller's flatMap treats a null bean as an error.
                        return GsonHelper.getInstance().fromJson2(ResponseBean.class, jsonObject.toString());
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
