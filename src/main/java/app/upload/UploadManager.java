/*
 * Runs single uploads and drains a queue of batch tasks. upload first saves the record to the
 * local table. Only when the network is connected does it send the record at once as a
 * single-record request. Callbacks go to two separate stores: registerCallback fills
 * CallbackRegistry and registerBatchCallback fills CallbackCache, and only CallbackCache is read
 * by the tasks. The Handler advances the batch queue one task at a time. Each 1001 or 1003 message
 * makes it take the next task, if any, and send it.
 */
package app.upload;

import android.os.Handler;
import android.os.Message;

import com.obdera.datamanager.entity.UploadData;

import app.core.BaseApplication;
import track.util2.NetworkUtil;
import h.f.b0.f.log.Logger;
import app.upload.db.UploadDataDao;
import app.upload.task.BatchUploadTask;
import app.upload.task.SingleUploadTask;

import java.util.EmptyStackException;
import java.util.concurrent.BlockingQueue;

/**
 * Method: 上传处理
 */
public class UploadManager {

    public static UploadManager instance;
    public BlockingQueue<BatchUploadTask> queue;
    public BatchUploadTask currentTask;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the manager, so
     * that thread must have a Looper.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // The tasks send 1001 after a code 1 or -3 reply and 1003 after a network error.
                // Both cases here just move on to the next queued task.
                case 1001:
                    // Without a queue there is nothing to drain, so the message is dropped.
                    if (queue == null) {
                        return;
                    }
                    try {
                        // The size is checked first because poll returns null on an empty queue,
                        // and calling send on null would throw.
                        if (queue.size() > 0) {
                            currentTask = queue.poll();
                            currentTask.send();
                        }
                    } catch (EmptyStackException e) {
                        Logger.error("UploadData", "queue is empty");
                    }
                    break;


                case 1003:
                    if (queue == null) {
                        return;
                    }
                    try {
                        if (queue.size() > 0) {
                            currentTask = queue.poll();
                            currentTask.send();
                        }
                    } catch (EmptyStackException e) {
                        Logger.error("UploadData", "queue is empty");
                    }
                    break;
            }
        }
    };


    public static UploadManager getInstance() {

        if (instance == null) {
            instance = new UploadManager();

        }
        return instance;
    }



    /**
     * 上传数据
     */
    public void upload(UploadData data) {

        // 将要上传的数据缓存至数据库
        UploadDataDao.saveOrUpdate(data);

        // 检查网络条件
        if (!NetworkUtil.isNetworkConnected(BaseApplication.appContext)) {
            // When offline, the row saved above stays in the table and no request is sent.
            return;
        }

        // 单条数据接口上传
        SingleUploadTask singleUploadTask = new SingleUploadTask(data, null);
        // The handler passed is null, so this task posts no 1001 or 1003 message. Its results show
        // only through the row delete and the CallbackCache callback.
        singleUploadTask.send();

    }

    /**
     * 注册callback
     */
    public void registerCallback(String type, UploadCallback callback) {
        // A null callback is ignored, so it can never overwrite one already stored.
        if (callback != null) {
            CallbackRegistry.getInstance().put(type, callback);
        }
    }

    /**
     * 注册callback
     */
    public void registerBatchCallback(String type, UploadCallback callback) {
        // Batch callbacks go to CallbackCache, the store both task classes consult when an upload
        // succeeds.
        if (callback != null) {
            CallbackCache.getInstance().put(type, callback);
        }
    }
}
