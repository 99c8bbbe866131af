/*
 * Runs one download, either a plain file or an HLS playlist whose TS segments are fetched and then
 * re-encrypted, and reports progress, completion and errors as Messages to the shared SafeHandler.
 * startDownload chooses the path and hands off to inherited start methods. The overriding
 * callbacks turn progress into maps sent through sendMessage, and send each failure to a fresh
 * playlist fetch, another server from a list, or a bounded restart. After a failed connection,
 * requestServerIp fetches hosts with a signed request into ipQueue and connectIp tries them one by
 * one. Most senders rebuild the shared params field, and the retry counters and serverIndex last
 * for the life of the task.
 */
package app.download.manager;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.obdera.download.m3u8.bean.M3U8;
import com.obdera.download.m3u8.bean.M3U8Item;
import com.obdera.encode.TSEncode;

import app.download.chunk.DownloadTask;
import app.download.model.DownloadFile;
import app.download.model.DownloadIndex;
import app.download.model.DownloadTaskInfo;
import app.download.status.StatusCodes;
import app.gateway2.GatewayRequest;
import app.paper.bean.PaperBean;
import app.paper.bean.ResourceListBean;
import app.paper.util.MediaUrlUtil;
import app.paper.util.QueryParamParser;
import app.thread.TaskExecutor;
import app.url.UrlUtils;
import app.util.GsonHelper;

import app.framework.store.codec.SignHelper;
import app.common.util.DateUtils;
import app.common.util.DeviceUtils;
import app.common.util.ListUtils;
import app.lib.common.util.SafeHandler;
import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;

@RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
public class HlsDownloadTask extends DownloadTask {
    /**
     * Counts restarts made by retry; it is never reset here, so the limit covers the whole life of
     * the task.
     */
    public int retryCount;
    /**
     * Set by sendHlsProgress; once true, reportError marks an HLS failure as canceled instead of
     * error.
     */
    public boolean tsDownloaded;
    public int serverRetryCount;
    /**
     * Shared limit for retry and retryServer, each with its own counter: with 3, the first three
     * calls restart and the fourth reports an error.
     */
    public int maxRetries = 3;
    public DownloadIndex downloadItem;
    public SafeHandler handler;
    public Map<String, Object> params = null;
    /**
     * Copies of the inherited segment counters taken in onM3u8Ready, so sendHlsProgress and
     * refreshProgress report the counts seen when the playlist was ready.
     */
    public int totalTs2;
    public int curTs2;
    /**
     * Prefix for hosts taken from a freshly fetched server list.
     */
    public String scheme = "https://";
    /**
     * The playlist link (getHlsVideoPath's answer); its query names the user, courseware and video.
     */
    public String m3u8Url;
    /**
     * Advanced before each use and applied modulo the list size, so the first switch uses entry 1,
     * not entry 0.
     */
    public int serverIndex;
    public List<ResourceListBean.Data.Resource> serverList;
    public Disposable disposable;
    /**
     * Hosts from the last IP response, taken head first by connectIp and cleared once one of them
     * answers.
     */
    public LinkedBlockingDeque<String> ipQueue = new LinkedBlockingDeque<>();
    /**
     * Set by onConnectFailed; decides whether parseIpResponse reads the "ip" list or the single
     * "serverIp".
     */
    public boolean zipped;
    public boolean hasSchoolInfo = false;
    public String schoolId = "";
    public String siteId = "";


    /**
     * baseUrl becomes downloadUrl and pathUrl the playlist link; downloadItem is what equals
     * compares and what sendMessage attaches to every message.
     */
    public HlsDownloadTask(Context context, SafeHandler handler, String baseUrl, String pathUrl, String saveDir, int
            threadNum,
                    String curFileName, DownloadIndex downloadItem, DownloadFile taskInfo, boolean hasSchoolInfo, String
                            schoolId, String siteId) {
        this.context = context;
        this.downloadItem = downloadItem;
        this.handler = handler;
        this.taskInfo = taskInfo;
        this.downloadUrl = baseUrl;
        this.m3u8Url = pathUrl;
        this.savePath = saveDir;
        this.hasSchoolInfo = hasSchoolInfo;
        this.schoolId = schoolId;
        this.siteId = siteId;
        fileName = curFileName;
        this.threadNum = threadNum;
    }

    /**
     * An HLS file (type 1) always sends the fixed 99 percent message; other files send progress
     * only when no what 5 message is already waiting, so at most one progress update is queued at
     * a time.
     */
    @Override
    public void startDownloadTask() {
        Logger.w("DownloadService", "saveLengthAndUpdate: " + progress);
        if (taskInfo.getFileType() == 1) {
            sendHlsProgress();
        } else {
            if (!handler.hasMessages(5)) {
                params = new HashMap<>();
                params.put("downloadSize", downloadedBytes);
                params.put("size", getFileLength());
                params.put("percent", progress);
                sendMessage(params, 5);
            }
        }
    }


    /**
     * Sends with no check; refreshProgress does the queue and percent checks before calling it.
     */
    public final void sendProgress() {
        params = new HashMap<>();
        params.put("downloadSize", downloadedBytes);
        params.put("size", getFileLength());
        params.put("percent", progress);
        sendMessage(params, 5);
    }


    /**
     * Sizes are offset by totalSize: with totalSize 1000, fileLength 200 and downloadedBytes 50,
     * size is 1200 and downloadSize 1050.
     */
    public void sendHlsProgress() {
        tsDownloaded = true;
        params = new HashMap<>();
        params.put("size", totalSize + fileLength);
        params.put("downloadSize", totalSize + downloadedBytes);
        params.put("totalTS", totalTs2);
        params.put("curTs", curTs2);
        params.put("percent", 99);
        sendMessage(params, 5);
    }

    /**
     * A type 1 file with a playlist URL starts from the playlist; any other file, or one whose URL
     * is still empty, goes straight to prepareDownload. Exceptions from either are printed and not
     * rethrown.
     */
    public void startDownload() {
        try {
            if (taskInfo.getFileType() == 1 && !TextUtils.isEmpty(taskInfo.getM3u8DownloadUrl())) {
                startM3u8Download();
            } else {
                prepareDownload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counted across all failures sent here; with maxRetries 3 the fourth call reports 1005
     * instead of restarting.
     */
    public final void retry() {
        retryCount++;
        if (retryCount > maxRetries) {
            if (handler != null) {
                reportError(1005);
            }
        } else {
            startDownload();
        }
    }

    public DownloadIndex getDownloadItem() {
        return downloadItem;
    }

    /**
     * pkey is the signature of "1", the formatted time and a fixed suffix, and the same time
     * string goes out as time; random adds a fresh long to each request. School and site IDs, with
     * down set, are added only when the task has school info.
     */
    public final void requestServerIp(boolean down) {
        String time = DateUtils.format(new Date());
        String key = "1" + time + "YOUR_PKEY_SALT";
        String pKey = SignHelper.sign(key);
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("time", time);
        params.put("pkey", pKey);
        params.put("platformSource", "1");
        params.put("random", String.valueOf(new Random().nextLong()));
        if (taskInfo != null && hasSchoolInfo) {
            params.put("schoolID", schoolId);
            params.put("siteID", siteId);
            params.put("down", "1");
        }
        String url;

        // zip downloads ask for a list of download IPs, others for a single server IP
        if (down) {
            url = "http://manage.mobile.example/analysisApi/getDownIp.shtm";
            url = StringUtils.buildUrl(url, params);
        } else {
            url = "http://manage.mobile.example/analysisApi/getServerIP.shtm";
            url = StringUtils.buildUrl(url, params);
        }
        // The gateway request uses the info parsed from the signed url: save path as base URL, mime
        // type as path, and extras as query map. If none can be parsed, 1000 is reported.
        DownloadTaskInfo requestInfo = UrlUtils.buildRequestInfo(url);
        if (requestInfo != null && !TextUtils.isEmpty(requestInfo.getSavePath())) {

            Logger.d("DownloadService", "baseUrl: " +
                    requestInfo.getSavePath());
            Logger.d("DownloadService", "pathUrl: " + requestInfo.getMimeType());
            Logger.d("DownloadService", "queryMap: " + requestInfo.getExtras());

            // The Disposable is kept in disposable; the body goes to parseIpResponse, a request
            // error reports 1003 and completion does nothing.
            GatewayRequest.builder().baseUrl(requestInfo.getSavePath())
                    .setUrl(requestInfo.getMimeType())
                    .putAllParams(requestInfo.getExtras())
                    .build()
                    .fetchResponse(new WeakHashMap<String, Object>()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(ResponseBody responseResult) {
                    parseIpResponse(responseResult);
                }

                @Override
                public void onError(Throwable e) {
                    Logger.e("DownloadService", "异常" + e.toString());
                    notifyError(1003);
                }

                @Override
                public void onComplete() {

                }
            });


        } else {
            Logger.e("DownloadService", "下载URL出错：baseUrl is empty");
            notifyError(1000);
        }
    }


    /**
     * The response's key is taken as the HD link and its value as the other;
     * MediaUrlUtil.isHdPreferred picks one, which becomes both m3u8Url and the task's playlist
     * URL, so the next startDownload takes the playlist path. A response with no result stops here
     * with no error reported, while a failed request goes to retry.
     */
    public final void fetchHlsVideoPath(String userNo, String cwareID, String videoID) {
        DownloadApi.getInstance().getHlsVideoPath(userNo, cwareID, videoID).observeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        PaperBean paperBean = GsonHelper.getInstance().fromJson2(PaperBean.class, response);
                        if (paperBean == null || paperBean.getResult() == null) {
                            return;
                        }
                        PaperBean.KeyValue urlPair = paperBean.getResult();
                        String fd = urlPair.getValue();
                        String hd = urlPair.getKey();
                        m3u8Url = MediaUrlUtil.isHdPreferred() ? hd : fd;
                        taskInfo.setM3u8DownloadUrl(m3u8Url);
                        startDownload();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e("DownloadService", throwable.toString());
                        retry();
                    }
                });
    }

    /**
     * Takes one host per call; an empty queue reports 1003 and returns false. The host replaces
     * the one in baseUrl and a size query is made; success clears the queue so no more hosts are
     * tried, and failure calls again with the rewritten URL, so each failure uses up one host
     * until the queue runs dry.
     */
    public final boolean connectIp(String baseUrl) {
        String ip = ipQueue.poll();
        if (TextUtils.isEmpty(ip)) {
            notifyError(1003);
            return false;
        }
        downloadUrl = StringUtils.replaceHost(baseUrl, ip);
        Logger.i("DownloadService", "ip地址=" + downloadUrl);
        return queryFileSize(downloadUrl, new DownloadCallback() {
            @Override
            public void onReady() {
                ipQueue.clear();
            }

            @Override
            public void onFailure(Throwable e) {
                // try the next IP in the queue
                connectIp(downloadUrl);

            }
        });
    }

    /**
     * With a cached list each call advances serverIndex and rebuilds m3u8Host, and the error fires
     * only once the index passes the size: with 2 servers, index 1 uses entry 1, index 2 entry 0,
     * and index 3 reports 1003. Without a list, the list is fetched first.
     */
    public final void switchServer(String userID) {
        if (!ListUtils.isEmpty(serverList)) {
            int size = serverList.size();
            serverIndex++;
            if (serverIndex > size) {
                if (handler != null) {
                    reportError(1003);
                }
            } else {
                m3u8Host = "https://" + serverList.get(serverIndex % size).getUrl();
                startDownload();
            }
        } else {
            // The fetched list is cached in serverList so later switches skip this request; an
            // empty list reports 1003, while a response with no result stops without reporting.
            DownloadApi.getInstance().getServerIpList(userID).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String response) throws Exception {
                            Logger.d("getServerIPList", response);
                            ResourceListBean resourceListBean = GsonHelper.getInstance()
                                    .fromJson2(ResourceListBean.class, response);
                            if (resourceListBean == null || resourceListBean.getResult() == null) {
                                return;
                            }
                            ResourceListBean.Data data = resourceListBean.getResult();
                            serverList = data.getResources();
                            if (ListUtils.isEmpty(serverList)) {
                                reportError(1003);
                                return;
                            }
                            int sl = serverList.size();
                            serverIndex++;
                            m3u8Host = scheme + serverList.get(serverIndex % sl).getUrl();
                            startDownload();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.e("getServerIPList", throwable.toString());
                            reportError(1003);
                        }
                    });
        }
    }


    /**
     * Two tasks are equal exactly when their downloadItem values are equal; all other state is
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || HlsDownloadTask.class != o.getClass())
            return false;
        HlsDownloadTask task = (HlsDownloadTask) o;
        return downloadItem.equals(task.downloadItem);
    }


    /**
     * Only a response with code 1 refills the queue, and the queue is cleared first so hosts from
     * an earlier response do not mix in. Zip downloads read "ip", others read "serverIp". A parse
     * failure is logged and reports 1003.
     */
    public final void parseIpResponse(ResponseBody responseResult) {

        try {
            JSONObject jsonObject = new JSONObject(responseResult.string());
            if (jsonObject.optInt("code") == 1) {
                ipQueue.clear();
                if (zipped) {
                    String ip = jsonObject.optString("ip");
                    // Hosts arrive joined by '#' and are queued in that order; an empty "ip" still
                    // yields one empty entry, which connectIp treats as no host and reports 1003.
                    String[] ips = ip.split("#");
                    Logger.i("DownloadService", "获取IPs成功：" + Arrays.toString(ips));
                    if (ips != null && ips.length > 0) {

                        for (String s : ips) {
                            ipQueue.put(s);
                        }
                    }
                } else {
                    String serverIp = jsonObject.optString("serverIp");
                    if (!TextUtils.isEmpty(serverIp)) {
                        ipQueue.put(serverIp);
                    }
                    Logger.i("DownloadService", "获取serverIp成功：" + serverIp);
                }
            }
            // Only a non-empty queue leads to a connection attempt; otherwise nothing more is
            // reported.
            if (!ipQueue.isEmpty()) {
                connectIp(downloadUrl);
            }
        } catch (Exception e) {
            Logger.i("DownloadService", "获取IP失败");
            Logger.e("DownloadService", e.toString());
            notifyError(1003);
        }
    }

    /**
     * For an HLS file the status goes both into the message and onto taskInfo; the message goes
     * out as what -1. With no handler nothing is sent or set.
     */
    public final void reportError(int errorType) {
        if (handler != null) {
            params = new WeakHashMap<>();
            params.put("errorType", errorType);
            if (taskInfo.getFileType() == 1) {
                if (tsDownloaded) {
                    params.put("hls_status", StatusCodes.STATE_CANCELED);
                    if (taskInfo != null) {
                        taskInfo.setHlsStatus(StatusCodes.STATE_CANCELED);
                    }
                } else {
                    params.put("hls_status", StatusCodes.STATE_ERROR);
                    if (taskInfo != null) {
                        taskInfo.setHlsStatus(StatusCodes.STATE_ERROR);
                    }
                }
            }
            sendMessage(params, -1);
        }
    }

    // what: 5 progress, 8 completed, -1 error
    public final void sendMessage(Map<String, Object> params, int what) {
        if (params == null) return;
        // The map is changed in place to carry downloadItem under downloadIndex, so a map already
        // sent should not be filled again for a later message.
        Message msg = handler.obtainMessage();
        msg.what = what;
        params.put("downloadIndex", downloadItem);
        msg.obj = params;
        handler.sendMessage(msg);
    }

    @Override
    public void notifyError(int errorType) {
        reportError(errorType);
    }

    /**
     * Counts separately from retry, so code 1004 failures get their own three restarts; the fourth
     * call reports 1004.
     */
    public final void retryServer() {
        serverRetryCount++;
        if (serverRetryCount > maxRetries) {
            if (handler != null) {
                reportError(1004);
            }
        } else {
            startDownload();
        }
    }

    @Override
    public void refreshProgress() throws Exception {
        if (!paused) {
            if (!handler.hasMessages(5)
                    && progress < 100) {
                sendProgress();
            }
        }
        if (downloadedBytes >= getFileLength()) {
            if (taskInfo.getFileType() == 1) {
                params = new HashMap<>();
                params.put("size", totalSize + fileLength);
                params.put("downloadSize", totalSize + downloadedBytes);
                params.put("totalTS", totalTs2);
                params.put("curTs", curTs2);
                params.put("percent", 100);
                params.put("hls_status", StatusCodes.STATE_PAUSED);
                if (taskInfo != null) {
                    taskInfo.setHlsStatus(StatusCodes.STATE_PAUSED);
                }
                sendMessage(params, 8);
            } else {
                params = new HashMap<>();
                params.put("downloadSize", downloadedBytes);
                params.put("size", getFileLength());
                params.put("percent", 100);
                sendMessage(params, 8);
            }
        }
    }

    @Override
    public void onPauseWithError(int errorType) {
        reportError(errorType);
    }

    @Override
    public void onM3u8Ready(M3U8 m3u8) {
        // Progress is capped at 99 until the segments are handled: 50 becomes 49, and with
        // totalSize 2000 downloadSize is 980. totalSize is taken from the playlist only while it
        // is still 0.
        int progress = this.progress * 99 / 100;
        params = new HashMap<>();
        if (totalSize == 0) {
            totalSize = m3u8.getLength();
        }
        params.put("size", totalSize);
        params.put("downloadSize", totalSize * progress / 100);
        params.put("totalTS", totalTs);
        params.put("curTs", curTs);
        params.put("percent", progress);
        params.put("hls_status", StatusCodes.STATE_STARTED);
        if (progress != 0) {
            params.put("percent", progress);
        }
        // Once re-encryption has been marked done the percent stays at 99.
        if (taskInfo.isTSEncodeCompleted() == 1) {
            params.put("percent", 99);
        }
        totalTs2 = totalTs;
        curTs2 = curTs;
        sendMessage(params, 5);
        // The playlist task is paused first; re-encryption and prepareDownload below run only when
        // paused is false.
        pauseM3u8Task();
        if (!paused) {
            if (m3u8 != null) {
                if (taskInfo.isTSEncodeCompleted() == 0) {
                    taskInfo.setIsTSEncodeCompleted(1);
                    // re-encrypt the downloaded TS segments with the device id and wait for it
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                List<M3U8Item> tsList = m3u8.getTsList();
                                for (M3U8Item item : tsList) {
                                    File file = new File(item.getDownloadPath());
                                    if (file.exists()) {
                                        String deviceID = DeviceUtils.getDeviceId(context);
                                        TSEncode.reEncryptTs(file.getAbsolutePath(), m3u8.getLK(), deviceID, item
                                                .getIndex());
                                    }
                                }
                            } finally {
                                countDownLatch.countDown();
                            }
                        }
                    });
                    try {
                        countDownLatch.await();
                        Logger.d("M3U8Result", "m3u8文件生成完成");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    taskInfo.setIsTSEncodeCompleted(1);
                }

            }
            if (taskInfo != null) {
                Logger.d("DownloadService", "baseFile.isTSEncodeCompleted(): " + taskInfo
                        .isTSEncodeCompleted());
                // A copy is made because sendMessage put the earlier map into a sent message;
                // adding the flag to a new map leaves that message unchanged.
                params = new HashMap<>(params);
                params.put("ts_encode_completed", taskInfo.isTSEncodeCompleted());
                sendMessage(params, 5);
                taskInfo.setHlsStatus(StatusCodes.STATE_STARTED);
            }
            try {
                // Starts the transfer; its exceptions are printed and not rethrown.
                prepareDownload();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onM3u8Error(int code, String m3u8Error) {
        Logger.d("DownloadService", "code - " + code + " errorMsg " + m3u8Error);
        pauseM3u8Task();
        if (code == 408) {
            if (!TextUtils.isEmpty(m3u8Url)) {
                Map<String, String> params = QueryParamParser.parseQuery(m3u8Url);
                String userID = params.get("userID");
                String cwareID = params.get("cwareID");
                String videoID = params.get("videoID");
                if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(cwareID) && !TextUtils.isEmpty(videoID)) {
                    fetchHlsVideoPath(userID, cwareID, videoID);
                }
            }
        } else if (code == 1011) {
            if (!TextUtils.isEmpty(m3u8Url)) {
                Map<String, String> params = QueryParamParser.parseQuery(m3u8Url);
                String userID = params.get("userID");
                if (!TextUtils.isEmpty(userID)) {
                    switchServer(userID);
                }
            }
        } else if (code == 1004) {
            retryServer();
        } else {
            retry();
        }
    }

    @Override
    public void onProgressChanged() {
        // Same 99 cap as onM3u8Ready: progress 100 with totalSize 2000 sends percent 99 and
        // downloadSize 1980. Unlike startDownloadTask this sends on every call; the first segment
        // (curTs 1) also carries the idle status.
        int progress = this.progress * 99 / 100;
        params = new HashMap<>();
        params.put("size", totalSize);
        params.put("downloadSize", totalSize * progress / 100);
        params.put("totalTS", totalTs);
        params.put("curTs", curTs);
        params.put("percent", progress);
        if (curTs == 1) {
            params.put("hls_status", StatusCodes.STATE_IDLE);
        }
        sendMessage(params, 5);
    }

    @Override
    public boolean onConnectFailed(String pathUrl, boolean start) {
        boolean zipped = pathUrl.contains(".zip");
        this.zipped = zipped;
        if (pathUrl.contains(".zip")) {
            requestServerIp(true);
        } else {
            requestServerIp(false);
        }
        return start;
    }
}
