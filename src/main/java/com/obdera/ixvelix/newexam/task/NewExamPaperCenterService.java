/*
 * Service that, when started with updateExam true, stores the center, course and subject ids in
 * static fields and queues a LoadPapersTask on a two-thread pool; any other start stops it. The
 * task asks NewExamPaperHelper for the paper list and fetches the exam and chapter count for each
 * usable entry. It posts progress and the result to PaperHandler, which turns messages 1 to 4 into
 * "updatePaper" broadcasts carrying the same "cmd" value. The shared updating flag ends the loop
 * early: a cmd 0 broadcast or completion message 1 sets it, and each new start clears it.
 */
package com.obdera.ixvelix.newexam.task;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import com.obdera.ixvelix.newexam.entity.PeperCenterBean;

import exam.newexam.NewExamPaperHelper;
import track.util2.NetworkUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 更新新考试试卷服务
 */
public class NewExamPaperCenterService extends Service {
    public UpdateReceiver updateReceiver;
    public PaperHandler uiHandler;
    /**
     * Checked by the loader loop before each paper, so setting it true stops a run between papers.
     */
    public volatile Boolean updating = false;
    /**
     * With two workers, two LoadPapersTask runs can overlap when start commands arrive close
     * together.
     */
    public ExecutorService workerPool = Executors.newFixedThreadPool(2);
    public NewExamPaperHelper paperRepository;

    /**
     * Static and overwritten by each start command; each task copies the values when it is
     * queued.
     */
    public static String currentEduSubjectId = "";
    public static String currentCenterId = "";
    /**
     * The course ids passed to fetchNewExam come from each paper entry, not from this field.
     */
    public static String currentCourseId = "";

    @Override
    public void onCreate() {
        super.onCreate();

        uiHandler = new PaperHandler();
        updateReceiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("updatingPaper");
        registerReceiver(updateReceiver, intentFilter);

        paperRepository = new NewExamPaperHelper();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(updateReceiver);
        // shutdown refuses new tasks but does not interrupt a task that is already running.
        workerPool.shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, or one whose updateExam extra is absent or false, stops the service
        // instead of loading.
        if (intent != null && intent.getBooleanExtra("updateExam", false)) {
            currentCenterId = intent.getStringExtra("centerID");
            currentCourseId = intent.getStringExtra("courseID");
            currentEduSubjectId = intent.getStringExtra("eduSubjectID");
            // 将加载任务加入线程池
            updating = false;
            // Clearing updating first lets this new run proceed even after an earlier run was
            // cancelled or completed.
            workerPool.execute(new LoadPapersTask());
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 加载试卷数据，在线程池中执行
     */
    public final class LoadPapersTask implements Runnable {
        /**
         * Only the center and subject ids are copied. They feed both the list request and every
         * per-paper fetch.
         */
        private final String taskCenterId = currentCenterId;
        private final String taskEduSubjectId = currentEduSubjectId;

        @Override
        public void run() {
            paperRepository.loadPapers(taskCenterId,
                    taskEduSubjectId,
                    new NewExamPaperHelper.PapersCallback() {
                        @Override
                        public void onLoaded(List<PeperCenterBean.ViewPapersNameBean> model) {
                            // A null or empty list sends no message, so no result broadcast goes
                            // out and the service keeps running.
                            if (model != null && model.size() > 0) {
                                int netCount = 0;

                                int size = model.size();
                                Message msg;
                                for (int i = 0; i < size; i++) {
                                    // Returning here also skips the final message 1 or 4.
                                    if (updating) {
                                        return;
                                    }
                                    // netCount counts papers reached while the network is up. With
                                    // 5 papers and the network lost at the third, it reaches 2
                                    // before the break, so message 4 is sent.
                                    if (NetworkUtil.isNetworkAvailable(NewExamPaperCenterService.this)) {
                                        netCount++;
                                    } else {
                                        break;
                                    }

                                    // Null entries and type 1 entries are skipped, but they still
                                    // add to netCount, so they do not block message 1.
                                    if (model.get(i) != null && model.get(i).getType() != 1) {
                                        // Message 2 carries the paper view name as obj for a
                                        // progress broadcast.
                                        msg = uiHandler.obtainMessage(2, model.get(i).getPaperViewName());
                                        uiHandler.sendMessage(msg);

                                        // parsePaperId and paperViewID hold the same value, and
                                        // paperType, paperCode and isOpenHistory are the same for
                                        // every paper.
                                        String parsePaperId = model.get(i).getPaperViewID();
                                        String paperType = "1";
                                        String paperCode = "Q100051";
                                        String isOpenHistory = "";
                                        String courseID = model.get(i).getCourseID();
                                        String paperViewID = model.get(i).getPaperViewID();

                                        // Each paper that is not skipped gets fetchNewExam and
                                        // then loadChapterCount, both with this task's center and
                                        // subject ids.
                                        paperRepository.fetchNewExam(model.get(i),
                                                taskCenterId,
                                                courseID,
                                                paperCode,
                                                isOpenHistory,
                                                parsePaperId,
                                                paperType,
                                                paperViewID,
                                                taskEduSubjectId);

                                        paperRepository.loadChapterCount(taskEduSubjectId,
                                                taskCenterId,
                                                model.get(i).getPaperViewID());
                                    }
                                }

                                // Message 1 is sent only when no network loss cut the loop short;
                                // otherwise message 4 is sent.
                                if (netCount == size) {
                                    uiHandler.sendEmptyMessage(1);
                                } else {
                                    uiHandler.sendEmptyMessage(4);
                                }
                            }
                        }
                    });
        }
    }

    public class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent data) {
            // Only cmd 0 acts; a missing cmd defaults to -1 and is ignored. It stops the loader
            // loop, broadcasts cmd -1 on "updatePaper" and stops the service.
            if (data.getIntExtra("cmd", -1) == 0) {
                updating = true;
                Intent intent = new Intent();
                intent.setAction("updatePaper");
                intent.putExtra("cmd", -1);
                sendBroadcast(intent);
                stopSelf();
            }
        }
    }

    /**
     * Created in onCreate on the main thread, so messages posted from the pool threads are handled
     * there.
     */
    @SuppressLint("HandlerLeak")
    public class PaperHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            switch (msg.what) {
                // Marks the run done, broadcasts the center id, stops the service and then clears
                // currentCenterId.
                case 1:
                    updating = true;
                    intent = new Intent();
                    intent.setAction("updatePaper");
                    intent.putExtra("cmd", msg.what);
                    intent.putExtra("centerID", currentCenterId);
                    sendBroadcast(intent);
                    stopSelf();
                    currentCenterId = "";
                    break;
                // Progress update carrying the name of the paper being loaded.
                case 2:
                    String paperViewName = (String) msg.obj;
                    intent = new Intent();
                    intent.setAction("updatePaper");
                    intent.putExtra("cmd", msg.what);
                    intent.putExtra("courseName", paperViewName);
                    sendBroadcast(intent);
                    break;
                // Broadcasts the center id without stopping the service or touching updating.
                case 3:
                    intent = new Intent();
                    intent.setAction("updatePaper");
                    intent.putExtra("cmd", msg.what);
                    intent.putExtra("centerID", currentCenterId);
                    sendBroadcast(intent);
                    break;
                // The run ended after a network loss. It broadcasts and stops the service, but
                // leaves updating unchanged.
                case 4:
                    intent = new Intent();
                    intent.setAction("updatePaper");
                    intent.putExtra("cmd", msg.what);
                    sendBroadcast(intent);
                    stopSelf();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only by start commands
        // and broadcasts.
        return null;
    }
}
