/*
 * Turns a user's locally stored study-track records into upload batches, then posts one batch per
 * work item and re-enqueues itself after each success. A work item needs network, a uid and a
 * positive upload_count. First it repeatedly assembles raw records into JSON batches saved to a
 * temporary upload table. Next it uses the table size to decide whether the run budget should
 * shrink. Last it posts the batch returned by queryUploadStudyRecord. The instance fields carry
 * the intent values and the control flag between these steps and into the upload callback, so the
 * steps must run in this order.
 */
package com.obdera.dlrecordlibrary.studyrecord.studycore.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.SafeJobIntentService;

import com.obdera.dlrecordlibrary.studyrecord.common.entity.GuidListItem;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.MultiRecordJsonBean;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.RecordTimeBean;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.ResponseBean;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.StudyVideoItem;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.UploadStudyRecord;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.VideoSign;
import com.obdera.dlrecordlibrary.studyrecord.common.entity.VideoStrItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import app.config2.AppContext;
import app.util.GsonHelper;
import app.common.util.ListUtils;
import app.core.base.common.utils.NetworkState;
import welmefen.core.RecordLogger;
import welmefen.playrecord.RecordClientManager;
import welmefen.playrecord.RecordDbManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressLint("RestrictedApi")
public class DLStudyRecordIntentService extends SafeJobIntentService {
    private static final String TAG = "DLStudyRecordIntentService";

    public String userId = "";
    /**
     * Run budget for a chain of uploads. A work item whose value is 0 or less returns at once, and
     * that is how a controlled chain ends.
     */
    public int uploadCount;
    public boolean uploadControlled;
    /**
     * Used when the intent has no upload_count, and for every re-enqueue made while uploads are
     * not controlled.
     */
    public int defaultUploadCount = 3;
    /**
     * Caps the assembly passes per work item; with 60, assembleAndSaveRecords runs at most 60
     * times.
     */
    public int recursionLimit = 60;
    public boolean needCallBack = false;


    @Override
    public void onHandleWork(@NonNull Intent intent) {
        boolean networkAvailable = NetworkState.isNetworkAvailable(AppContext.getContext());
        if (!networkAvailable) {
            RecordLogger.debug(TAG, "onHandleIntent: 暂无网络 不执行查询上传学习轨迹逻辑");
            return;
        }
        if (intent == null) {
            RecordLogger.warn(TAG, "intent null");
            return;
        }
        try {
            userId = intent.getStringExtra("uid");
            uploadCount = intent.getIntExtra("upload_count", defaultUploadCount);
            if ((uploadCount <= 0) || TextUtils.isEmpty(userId)) {
                RecordLogger.debug(TAG,
                        "onHandleIntent: uploadCount <= 0 || TextUtils.isEmpty(uidValue) is return");
                return;
            }
            needCallBack = intent.getBooleanExtra("need_callBack", false);

            //1、组装学习轨迹数据 本地记录学习轨迹格式 先转换成上传时的格式保存到数据库中
            assembleRecordsRecursive(userId, recursionLimit);

            //2、根据数据库条数判定是否需要控制上传学习轨迹
            updateUploadControl();
            //3、上传学习轨迹
            uploadRecord(RecordDbManager.obtainInstance().queryUploadStudyRecord());
        } catch (Exception e) {
            e.printStackTrace();
            RecordLogger.warn(TAG, e.getMessage());
        }
    }


    // step1、组装学习轨迹数据 本地记录学习轨迹格式 先转换成上传时的格式保存到数据库中
    public final void assembleRecordsRecursive(String userId, int recursionCount) {
        // Recursion stops when the budget reaches 0. It also stops after a pass whose latest study
        // type is empty and that saved fewer than 100 rows; any other pass recurses with one less.
        // Example: called with 60 and a study type that is never empty, it does 60 passes and then
        // returns on 0.
        if (recursionCount <= 0) {
            return;
        }
        String studyType = RecordDbManager.obtainInstance().queryLatestStudyRecordType();
        int rowCount = assembleAndSaveRecords(studyType, userId);

        if (TextUtils.isEmpty(studyType) && (rowCount < 100)) {
            //当前学习类型为空，休息一次
            return;
        } else {
            recursionCount -= 1;
            RecordLogger.warn(TAG, "executeAssembleStudyRecord recursionCount->" + recursionCount);
            assembleRecordsRecursive(userId, recursionCount);
        }
    }

    /**
     * 加载并组装学习记录后保存到数据库
     *
     * @param studyType 学习记录类型
     * @param userId    用户uid
     * @return 返回保存的学习记录的数量
     */
    public static int assembleAndSaveRecords(String studyType, String userId) {
        // vidList starts empty, and the same list goes to buildMultiRecordBean and then to
        // saveStudyRecordWithUploads. Its size afterwards becomes the return value. The random
        // guid is written into the JSON batch and is also passed to the save.
        try {
            List<String> vidList = new ArrayList<>();
            String guid = UUID.randomUUID().toString();
            MultiRecordJsonBean multiRecordJson = buildMultiRecordBean(studyType, userId, guid, vidList);
            if (multiRecordJson == null) {
                return 0;
            }
            String jsonStr = GsonHelper.getInstance().toJson(multiRecordJson);
            boolean saved = RecordDbManager.obtainInstance().saveStudyRecordWithUploads(vidList, userId, guid, jsonStr, studyType);
            // Example: 12 ids with a successful save return 12; the same 12 with a failed save, or
            // an empty list, return 0.
            return ListUtils.isEmpty(vidList) ? 0 : (saved ? vidList.size() : 0);
        } catch (Exception e) {
            e.printStackTrace();
            RecordLogger.error(TAG, "configAssembleStudyRecordTmp error ->" + e.getMessage());
        }
        return 0;
    }

    /**
     * Builds one MultiRecordJsonBean with a single GuidListItem for the guid. For each video sign,
     * it fetches the sign's time records (cwIdList is passed to that query) and makes one
     * VideoStrItem per chunk of at most 10, copying the sign's courseware, video, device and range
     * values into each. It returns null when there are no signs or on any exception.
     */
    public static MultiRecordJsonBean buildMultiRecordBean(String studyType, String userId, String guid, @NonNull List<String> cwIdList) {
        try {
            List<VideoSign> videoSigns = RecordDbManager.obtainInstance().queryVideoSigns(studyType, userId);
            if (videoSigns == null || videoSigns.size() == 0) {
                RecordLogger.warn(TAG, "videoSigns == null || videoSigns.size() == 0");
                return null;
            }

            List<VideoStrItem> videoStrItems = new ArrayList<>();
            List<RecordTimeBean> recordTimeBeanList;
            List<List<RecordTimeBean>> realRecordTimeBeanLists;

            for (VideoSign videoSign : videoSigns) {
                if (videoSign == null) {
                    continue;
                }
                recordTimeBeanList = RecordDbManager.obtainInstance().queryStudyRecords(videoSign, cwIdList, studyType);
                if (recordTimeBeanList == null || recordTimeBeanList.size() == 0) {
                    continue;
                }
                // Example: 23 time records give three VideoStrItems holding 10, 10 and 3 entries,
                // all carrying the same sign values.
                realRecordTimeBeanLists = splitIntoChunks(recordTimeBeanList, 10);
                if (realRecordTimeBeanLists == null || realRecordTimeBeanLists.size() == 0) {
                    return null;
                }
                for (List<RecordTimeBean> vbl : realRecordTimeBeanLists) {
                    VideoStrItem videoStrItem = new VideoStrItem();
                    videoStrItem.setCwareID(videoSign.getCwareID());
                    videoStrItem.setVideoID(videoSign.getVideoID());
                    videoStrItem.setDeviceID(videoSign.getDeviceID());
                    videoStrItem.setRangeStart(videoSign.getRangeStart());
                    videoStrItem.setRangeEnd(videoSign.getRangeEnd());
                    videoStrItem.setTimebase(vbl);
                    videoStrItems.add(videoStrItem);
                }
            }
            // If every sign was skipped, the result still has one guid entry, with an empty
            // videoStr list.
            StudyVideoItem studyVideoItem = new StudyVideoItem();
            studyVideoItem.setVideoStr(videoStrItems);
            GuidListItem guidListItem = new GuidListItem();
            guidListItem.setGuid(guid);
            guidListItem.setStudyVideoJson(studyVideoItem);
            List<GuidListItem> guidListItems = new ArrayList<>();
            guidListItems.add(guidListItem);
            MultiRecordJsonBean multiRecordJson = new MultiRecordJsonBean();
            multiRecordJson.setGuidList(guidListItems);
            return multiRecordJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The chunks are subList views of originList, not copies. chunkSize must be positive, or the
     * division throws.
     */
    public static List<List<RecordTimeBean>> splitIntoChunks(List<RecordTimeBean> originList, int chunkSize) {
        if (originList == null) {
            return null;
        }
        int totalSize = originList.size();
        // Ceiling division: 23 items with size 10 give (23 + 9) / 10 = 3 chunks, covering [0,10),
        // [10,20) and [20,23). An empty list gives 0 chunks and an empty result.
        int chunkCount = (totalSize + chunkSize - 1) / chunkSize;
        List<List<RecordTimeBean>> result = new ArrayList<>(chunkCount);
        for (int i = 0; i < chunkCount; i++) {
            int start = i * chunkSize;
            int end = (i + 1) * chunkSize;
            if (end >= totalSize) {
                end = totalSize;
            }
            List<RecordTimeBean> chunk = originList.subList(start, end);
            result.add(chunk);
        }
        return result;
    }


    /**
     * 以intent的方式将上传任务加入队列
     *
     * @param uid         用户ID
     * @param uploadCount 上传次数
     */
    public static void enqueueUpload(Context context, String uid, int uploadCount) {
        enqueueUploadWithCallback(context, uid, uploadCount, false);
    }

    /**
     * Does nothing for a null context or an empty uid. The three values travel as intent extras
     * and are read back in onHandleWork. Enqueue failures are only printed.
     */
    public static void enqueueUploadWithCallback(Context context, String uid, int uploadCount, boolean needCallBack) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            RecordLogger.warn(TAG, "uid null");
            return;
        }
        try {
            Intent intent = new Intent(context, DLStudyRecordIntentService.class);
            intent.putExtra("uid", uid);
            intent.putExtra("upload_count", uploadCount);
            intent.putExtra("need_callBack", needCallBack);
            // JobIntentService needs the same job id for every enqueue of the same service class,
            // so 2001 must stay fixed here.
            JobIntentService.enqueueWork(context, DLStudyRecordIntentService.class, 2001, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // step2、根据数据库条数判定是否需要控制上传学习轨迹
    public final void updateUploadControl() {
        // Example: an upload_count of 3 with 5 rows in the temporary table sets the flag; 3 or
        // fewer rows clear it.
        long countTmp = RecordDbManager.obtainInstance().countStudyRecordTmp();
        if (countTmp > uploadCount) {
            RecordLogger.info(TAG, "需要控制上传");
            uploadControlled = true;
        } else {
            RecordLogger.info(TAG, "不需要控制上传");
            uploadControlled = false;
        }
    }


    // 3、上传学习轨迹
    public final void uploadRecord(final UploadStudyRecord record) throws Exception {
        // A null record, or one with no uid or JSON, means nothing is pending. Returning here ends
        // the self-re-enqueue chain.
        if ((record == null) || TextUtils.isEmpty(record.getUid()) || TextUtils.isEmpty(record.getUploadJson())) {
            return;
        }


        RecordClientManager.getInstance().postStudyRecords(record.getType(), record.getUid(),
                record.getUploadJson(), "0")
                .flatMap(new Function<ResponseBean, Observable<ResponseBean>>() {
                    @Override
                    public Observable<ResponseBean> apply(@NonNull ResponseBean responseBean) throws Exception {
                        if (responseBean != null) {
                            RecordLogger.debug(TAG, "onNext: " + responseBean.toString());
                            // Only code 1 counts as success. Any other code raises the record's
                            // upload attempt count and becomes an error carrying the server
                            // message.
                            if (responseBean.getCode() != 1) {
                                RecordDbManager.obtainInstance().increaseUploadCount(record);
                                throw new Exception(responseBean.getMsg());
                            }
                            if (needCallBack) {
                                Intent intent = new Intent("briderix_study_record_upload_success");
                                getApplicationContext().sendBroadcast(intent);
                            }
                            // After a success the batch is deleted, then the service enqueues
                            // itself to send the next one. In controlled mode each enqueue passes
                            // a budget one lower, so a budget of 3 becomes 2, 1 and then 0, and
                            // the item with 0 returns at once. Otherwise the budget resets to 3.
                            RecordDbManager.obtainInstance().deleteStudyRecordTmp(record.getId());
                            if (uploadControlled) {
                                enqueueUpload(AppContext.getContext(), record.getUid(), --uploadCount);
                            } else {
                                enqueueUpload(AppContext.getContext(), record.getUid(), defaultUploadCount);
                            }
                        } else {
                            RecordLogger.debug(TAG, "onNext: responseBean null");
                            throw new Exception("onNext: responseBean null");
                        }
                        return Observable.just(responseBean);
                    }
                })
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        RecordLogger.error(TAG, "onError: " + e.toString());
                        RecordDbManager.obtainInstance().increaseUploadCount(record);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
