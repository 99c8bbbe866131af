/*
 * Uploads all of a user's unsynced play records in one batch. The work needs a uid extra and an
 * available network; otherwise it logs a warning and stops. It reads rows with synStatus 0 for
 * that uid from the local database, serialises them together as one history JSON in a
 * PlayRecordKeyItem, and sends that through RecordClientManager on the io scheduler. The rows are
 * marked as uploaded only when the call emits true; a false result or an error leaves them for a
 * later run.
 */
package com.obdera.dlrecordlibrary.studyrecord.studycore.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.SafeJobIntentService;

import com.obdera.dlrecordlibrary.studyrecord.common.entity.PlayRecordKeyItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.config2.AppContext;
import app.core.base.common.utils.NetworkState;
import welmefen.core.RecordLogger;
import welmefen.playrecord.RecordClientManager;
import welmefen.playrecord.RecordDbManager;

import java.util.LinkedList;

/**
 * 上传播放记录服务
 */
@SuppressLint("RestrictedApi")
public class DLPlayRecordIntentService extends SafeJobIntentService {
    private static final String TAG = "DLPlayRecordIntentService";

    public RecordClientManager playRecordManager = RecordClientManager.getInstance();


    @Override
    public void onHandleWork(@NonNull Intent intent) {
        uploadPlayRecords(intent);
    }


    public final void uploadPlayRecords(@Nullable Intent intent) {
        final String uid = intent.getStringExtra("uid");
        if (TextUtils.isEmpty(uid)) {
            RecordLogger.warn(TAG, "onHandleIntent: 获取播放记录uid不能为空");
            return;
        }

        boolean networkAvailable = NetworkState.isNetworkAvailable(AppContext.getContext());
        if (!networkAvailable) {
            RecordLogger.warn(TAG,
                    "onHandleIntent: 暂无网络 不执行上传播放记录的操作");
            return;
        }
        // 从数据库获取数据
        LinkedList<PlayRecordKeyItem> readPlayRecords =
                RecordDbManager.obtainInstance().queryPlayRecords(" synStatus = 0 and uid = " + DatabaseUtils.sqlEscapeString(uid));
        // The uid above goes through sqlEscapeString, so it reaches the where clause as a quoted
        // SQL literal. A null or empty result means nothing is pending, and no request is sent.
        if ((readPlayRecords == null) || readPlayRecords.size() == 0) {
            RecordLogger.debug(TAG,
                    "DLPlayRecordIntentService readPlayRecords is null or readPlayRecords.size() is zero");
            return;
        }

        // One request carries every pending row, keyed by uid. readPlayRecords is kept so the
        // success path marks exactly the rows that were sent.
        final PlayRecordKeyItem item = new PlayRecordKeyItem(uid, RecordDbManager.toHistoryJson(readPlayRecords));
        playRecordManager.savePlayRecord(item).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The database update runs inside the log expression, and only when the
                        // result is true; its return value is what gets logged. A false result is
                        // logged as false and leaves the rows unsynced.
                        RecordLogger.debug(TAG,
                                "DLPlayRecordIntentService savePlayRecord result is " + (aBoolean ?
                                        RecordDbManager.obtainInstance().updatePlayRecordsBySuccess(uid, readPlayRecords) :
                                        aBoolean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. The rows keep synStatus 0 and are read again by
                        // the next run.
                        RecordLogger.debug(TAG,
                                "DLPlayRecordIntentService savePlayRecord is fail because is " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
