/*
 * Base class for two kinds of download: a ranged multi-thread HTTP download and an m3u8 download,
 * with subclasses supplying the start, progress and error hooks. prepareDownload builds
 * downloadKey and asks for the file size. It first uses a gateway call whose response headers give
 * Accept-Ranges and Content-Length, and falls back to a plain GET when that call fails or carries
 * no Content-Length. With a positive size, startDownloadWithSize runs prepareFile, which restores
 * or resets block progress, sizes the blocks and calls startDownloadTask. It then calls
 * createDownloadThreads, which presizes the file, starts a RangeDownloadThread per unfinished
 * block and blocks in runDownloadLoop. blockProgress, downloadedBytes and lastUpdateTime are
 * shared between that loop and the synchronized updateBlockProgress and addDownloadedBytes.
 */
package app.download.chunk;

import android.content.Context;
import android.text.TextUtils;

import app.common.util.DeviceUtils;
import app.common.resource.FileUtils;
import app.core.util.StringUtils;
import app.config2.AppContext;
import app.core.codec.url.StringEncoder;
import app.download.res.DownloadStringIds;
import app.core.download.m3u8.M3u8DownloadTask;
import app.download.model.DownloadFile;
import app.download.model.DownloadTaskInfo;
import app.url.UrlUtils;
import h.f.b0.f.log.Logger;
import app.gateway2.GatewayRequest;
import app.core.util.MapUtils;

import com.obdera.download.m3u8.bean.M3U8;
import com.obdera.download.m3u8.bean.OnDownloadListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下载任务基类
 */
public abstract class DownloadTask {

    /**
     * Disposable of the current gateway size query; onHeadResponse disposes it once the headers
     * are read, and onError disposes it before falling back.
     */
    public Disposable subscription;

    //正在下载中的key
    public String downloadKey = "";
    //已下载长度
    public long downloadedBytes = 0;
    //文件总大小
    public long fileLength = 0;
    /**
     * Raw Content-Length header text from the gateway response; while it is empty, onHeadError
     * falls back to queryFileSizeByHttp, and once it is set a later head error does nothing.
     */
    public String contentLength = "";
    //下载线程
    public RangeDownloadThread[] threads;
    //线程下载的进度 key 每一段的序号， long 这一段下载的进度
    public Map<Integer, Long> blockProgress = new ConcurrentHashMap<>();
    //下载任务信息
    public DownloadFile taskInfo;
    //下载上下文
    public Context context;
    //下载URL
    public String downloadUrl;
    //下载文件保存路径
    public String savePath;
    //需要保存的文件名
    public String fileName;
    //下载的文件信息
    public File file;
    //暂停标记
    public boolean paused = false;
    //是否支持断点下载
    public boolean acceptRange = false;
    //此次请求有没有下载完
    public boolean continueDownload = true;
    //守护线程监视休眠时间
    public int sleepMillis = 1000;
    //最后一次更新数据时间
    public long lastUpdateTime = 0;
    //下载线程数量
    public int threadNum;
    //每个下载线程需要下载的大小
    public long blockSize;
    //下载进度百分比 0-100
    public int progress;

    // 下载的ts文件的总的数量
    public int totalTs;
    // 下载时ts文件已经下载好了的数量
    public int curTs;
    //对m3u8文件 下载的总文件大小
    public long totalSize;
    // 下载时已经便下载了的ts文件的大小之和
    public long curLength;

    /**
     * Created lazily by startM3u8Download and set back to null by pauseM3u8Task, so the callbacks
     * check it for null because a pause can clear it mid-download.
     */
    public M3u8DownloadTask m3u8Task;
    // 传给m3u8下载任务的参数
    public String m3u8Name;
    // m3u8下载使用的服务器地址
    public String m3u8Host = "https://media.example";


    /**
     * Upper bound on the thread count computeThreadNum picks for range-capable downloads.
     */
    private static final int MAX_PARTICLES = 4;

    /**
     * Hook called at the end of prepareFile, after blocks and progress are set and before onReady
     * and the worker threads start.
     */
    public abstract void startDownloadTask();

    /**
     * Receives the failure codes raised here: 1000 unusable URL, 1001 non-positive size, 1002
     * thread setup failure, 1004 timeout, 1010 non-200 head response, 1011 empty headers.
     */
    public abstract void notifyError(int code);

    /**
     * Called once per pass of runDownloadLoop after progress is recomputed; anything it throws is
     * printed and the loop carries on.
     */
    public abstract void refreshProgress() throws Exception;

    /**
     * Called from runDownloadLoop with 1009 when paused before completion, or 1004 after more than
     * 60 seconds without new bytes.
     */
    public abstract void onPauseWithError(int code);

    /**
     * Called on m3u8 success, but only while m3u8Task has not been cleared by a pause.
     */
    public abstract void onM3u8Ready(M3U8 m3U8);

    public abstract void onM3u8Error(int code, String msg);

    /**
     * Called after each m3u8 progress update has stored progress, sizes and ts counts.
     */
    public abstract void onProgressChanged();

    /**
     * Called by prepareDownload's failure callback with the encoded URL and false for any error
     * other than a socket timeout; its return value is not used here.
     */
    public abstract boolean onConnectFailed(String downloadUrl, boolean flag);

    /**
     * URL 下载回调
     */
    public interface DownloadCallback {
        /**
         * 网络URL响应成功，开始下载
         */
        void onReady();

        /**
         * Within this class it is only called when queryFileSizeByHttp catches an IOException.
         */
        void onFailure(Throwable e);
    }

    /**
     * HTTP-HEAD请求查询下载文件大小
     */
    public final boolean queryFileSizeByHead(String downloadUrl, final DownloadCallback downloadCallback) {
        // The request info'Headers save path is used as the gateway base URL and its MIME type as the
        // path. Without a base URL the method reports 1000 and returns false.
        final DownloadTaskInfo info = UrlUtils.buildRequestInfo(downloadUrl);
        if (info == null || TextUtils.isEmpty(info.getSavePath())) {
            Logger.e("DownloadService", AppContext.getContext().getString(DownloadStringIds.download_url_error));
            notifyError(1000);
            return false;
        }
        Logger.d("DownloadService", "queryFileSizeByHead: ");
        Logger.d("DownloadService", "baseUrl: " + info.getSavePath());
        Logger.d("DownloadService", "pathUrl: " + info.getMimeType());
        Logger.d("DownloadService", "queryMap: " + info.getExtras());
        // The asynchronous Retrofit callback is wrapped in an Observable so both outcomes reach
        // one Observer; each emit first checks isDisposed so nothing is delivered after disposal.
        Observable.create(new ObservableOnSubscribe<Response<Void>>() {
            @Override
            public void subscribe(final ObservableEmitter<Response<Void>> emitter) throws Exception {
                // Sent with the same headers as the fallback GET, including Accept-Encoding
                // identity, so Content-Length is the uncompressed body length.
                GatewayRequest.builder()
                        .setTag(info.getSavePath())
                        .setUrl(info.getMimeType())
                        .putAllParams(info.getExtras())
                        .build()
                        .callVoid(buildHeaders())
                        .enqueue(new Callback<Void>() {
                            @Override
                            public void onFailure(Call<Void> call, Throwable throwable) {
                                if (emitter.isDisposed()) return;
                                emitter.onError(throwable);
                            }

                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (emitter.isDisposed()) return;
                                emitter.onNext(response);
                                emitter.onComplete();
                            }
                        });
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<Response<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onHeadResponse and onError can dispose this query.
                subscription = d;
            }

            @Override
            public void onNext(Response<Void> response) {
                // Runs on an io thread, and onHeadResponse may go on to run the whole blocking
                // download loop on it.
                onHeadResponse(response, downloadCallback);
            }

            @Override
            public void onError(Throwable e) {
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
                // Any gateway failure falls back to the plain GET while no Content-Length is
                // known.
                onHeadError(e, downloadCallback);
            }

            @Override
            public void onComplete() {
            }
        });
        // Returns true as soon as the request is queued; the size is not known yet.
        return true;
    }

    /**
     * 通过HttpURLConnection查询下载文件大小
     */
    public final boolean queryFileSizeByHttp(String url, DownloadCallback downloadCallback) {
        try {
            Logger.d("DownloadService", "queryFileSizeByHttpConnection: ");
            // Synchronous fallback on the calling thread: a GET whose Content-Length becomes
            // fileLength; getContentLength gives -1 when the header is absent, which
            // startDownloadWithSize rejects with 1001.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, Object> entry : buildHeaders().entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue().toString());
            }
            connection.connect();
            fileLength = connection.getContentLength();
            try {
                // The body stream is opened and closed without reading; an IOException here, such
                // as one for an HTTP error status, is only printed and the length already read is
                // still used.
                InputStream inputStream = connection.getInputStream();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            connection.disconnect();
            startDownloadWithSize(downloadCallback);
        } catch (IOException e) {
            e.printStackTrace();
            if (downloadCallback != null) {
                downloadCallback.onFailure(e);
            }
        }
        // Returns true even when the request fails, since failures go to onFailure instead.
        return true;
    }

    public final void onHeadError(Throwable e, DownloadCallback downloadCallback) {
        // Falls back only while no Content-Length has been recorded, so an error after a header
        // was read starts no second query.
        if (TextUtils.isEmpty(contentLength)) {
            queryFileSizeByHttp(downloadUrl, downloadCallback);
        }
    }

    public boolean queryFileSize(String url, DownloadCallback downloadCallback) {
        // Size query entry point used by prepareDownload; it is not final, so a subclass can pick
        // another strategy.
        return queryFileSizeByHead(url, downloadCallback);
    }

    public final void onHeadResponse(Response<Void> response, DownloadCallback downloadCallback) {
        // Only exactly 200 is accepted; a 206 or a redirect status is reported as 1010.
        if (response == null || 200 != response.code()) {
            notifyError(1010);
            return;
        }
        Headers headers = response.headers();
        if (headers == null || headers.size() == 0) {
            //无数据
            notifyError(1011);
            return;
        }

        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            Logger.d("DownloadService", "name:" + name + " value:" + value);
        }


        // Reset before reading so an earlier response's value does not linger; a case-insensitive
        // match, so "Bytes" enables ranged downloads while "none" or a missing header keeps one
        // thread.
        acceptRange = false;
        String acceptRangeValue = "";
        try {
            acceptRangeValue = headers.get("Accept-Ranges");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //接受范围下载
        acceptRange = StringUtils.nullToEmpty(acceptRangeValue).toLowerCase().contains("bytes".toLowerCase());
        Logger.d("DownloadService", "isAcceptRange:" + acceptRange);

        // Zeroed before parsing, so an unparsable Content-Length such as "abc" leaves 0, and
        // startDownloadWithSize then reports 1001.
        fileLength = 0;
        try {
            contentLength = headers.get("Content-Length");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("DownloadService", "contentLengthValue:" + contentLength);

        //有数据这进行转换
        if (!TextUtils.isEmpty(contentLength)) {
            try {
                fileLength = Long.parseLong(contentLength);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //关闭链接
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }

        // A missing header goes through onHeadError, which retries the size with a plain GET
        // because contentLength is still empty.
        if (!TextUtils.isEmpty(contentLength)) {
            startDownloadWithSize(downloadCallback);
        } else {
            IOException e = new IOException("Header has not Content-Length");
            onHeadError(e, downloadCallback);
        }
    }

    public final void startDownloadWithSize(DownloadCallback downloadCallback) {
        Logger.i("DownloadService", "下载内容大小=" + fileLength);
        // Order matters: prepareFile must set file, threads and blockSize before
        // createDownloadThreads uses them, and onReady fires between the two.
        if (fileLength <= 0) {
            notifyError(1001);
            return;
        }
        prepareFile();
        //初始文件进度
        if (downloadCallback != null) {
            downloadCallback.onReady();
        }
        // createDownloadThreads blocks until the loop ends, so an exception anywhere in it,
        // including runDownloadLoop, becomes 1002.
        try {
            //下载
            createDownloadThreads();
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(1002);
        }
    }

    public final WeakHashMap<String, Object> buildHeaders() {
        // A new map per call; Referer is the current downloadUrl, which after prepareDownload is
        // the encoded form.
        WeakHashMap<String, Object> headers = new WeakHashMap<>();
        headers.put("Accept", "*/*");
        headers.put("Accept-Language", "zh-CN");
        headers.put("Accept-Encoding", "identity");
        headers.put("Referer", downloadUrl);
        headers.put("Charset", "UTF-8");
        headers.put("User-Agent", DeviceUtils.userAgent());
        headers.put("Connection", "Keep-Alive");
        return headers;
    }

    /**
     * 获取下载文件大小
     */
    public long getFileLength() {
        return fileLength;
    }

    /**
     * @param isPaused 暂停下载
     */
    public void setPaused(boolean isPaused) {
        this.paused = isPaused;
    }

    /**
     * @return 返回当前状态
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 准备下载文件
     */
    public void prepareDownload() throws Exception {
        Logger.d("DownloadService", "download downloadUrl:" + downloadUrl);
        //转义URL
        downloadUrl = StringEncoder.encode(downloadUrl);
        Logger.d("DownloadService", "download downloadUrl encode:" + downloadUrl);

        // downloadKey joins arg1 and arg2, plus arg3 when non-empty, with underscores, e.g. "a",
        // "b", "" gives a_b; with no download index it becomes empty, and an exception leaves the
        // previous key unchanged.
        try {
            StringBuilder builder = new StringBuilder();
            if (taskInfo.getDownloadIndex() != null) {
                builder.append(StringUtils.nullToEmpty(taskInfo.getDownloadIndex().getArg1()));
                builder.append("_").append(StringUtils.nullToEmpty(taskInfo.getDownloadIndex().getArg2()));
                if (!TextUtils.isEmpty(taskInfo.getDownloadIndex().getArg3())) {
                    builder.append("_").append(StringUtils.nullToEmpty(taskInfo.getDownloadIndex().getArg3()));
                }
            }
            downloadKey = builder.toString();
        } catch (Exception e) {
            Logger.e("DownloadService", e.toString());
            e.printStackTrace();
        }
        //获取下载文件的总大小
        queryFileSize(downloadUrl, new DownloadCallback() {
            @Override
            public void onReady() {

            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                Logger.d("DownloadService", "connect onFailed:");
                // Only the GET fallback calls this: a timeout is reported as 1004, and any other
                // IOException goes to onConnectFailed.
                if (e instanceof SocketTimeoutException) {
                    //连接超时
                    notifyError(1004);
                } else {
                    onConnectFailed(downloadUrl, false);
                }
            }
        });
    }

    /**
     * 开始下载M3u8
     */
    public void startM3u8Download() {
        // A pause set before starting stops and clears any existing m3u8 task instead of starting
        // one.
        if (paused) {
            pauseM3u8Task();
            return;
        }
        // An existing task is reused; after a pause cleared it, a new one is built from the task
        // info's m3u8 URL.
        if (m3u8Task == null) {
            m3u8Task = new M3u8DownloadTask(taskInfo.getM3u8DownloadUrl());
        }
        m3u8Task.setDownloadPath(taskInfo.getDownloadPath());
        m3u8Task.download(m3u8Name, m3u8Host, new OnDownloadListener() {
            @Override
            public void onDownloading(long totalSize, long curLength, int totalTs, int curTs) {
                // A pause takes effect at the next progress callback, which stops and clears the
                // task.
                if (paused) {
                    pauseM3u8Task();
                    return;
                }
                if (m3u8Task != null) {
                    Logger.d("DownloadService", m3u8Task.getTaskName() + "下载中.....totalSize=" + totalSize
                            + "\tcurLenght=" + curLength + "\ttotalTs=" + totalTs + "\tcurTs=" + curTs
                            + "\tprogress=" + curTs * 100 / totalTs + "%");
                }
                // Progress counts finished ts segments, not bytes: 3 of 8 segments gives 3 * 100 /
                // 8 = 37 with integer division.
                progress = curTs * 100 / totalTs;
                // Qualified with DownloadTask.this because the callback parameters shadow these
                // fields.
                DownloadTask.this.totalSize = totalSize;
                DownloadTask.this.curLength = curLength;
                DownloadTask.this.totalTs = totalTs;
                DownloadTask.this.curTs = curTs;
                try {
                    onProgressChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                onM3u8Error(code, msg);
            }

            @Override
            public void onStart() {
                Logger.d("M3U8DownloadTask", m3u8Task.getTaskName() + "开始下载了");
            }

            @Override
            public void onSuccess(M3U8 m3U8) {
                // Success is ignored once a pause has cleared m3u8Task.
                if (m3u8Task != null) {
                    Logger.w("DownloadService", m3u8Task.getTaskName() + "m3u8 下载完成了");
                    onM3u8Ready(m3U8);
                }
            }
        });
    }

    /**
     * 准备下载文件
     */
    public final void prepareFile() {
        //打印文件名称
        Logger.i("DownloadService", String.format(AppContext.getContext().getString(DownloadStringIds.download_file_name), fileName));
        // file is only rebuilt when savePath is non-empty; otherwise it keeps its earlier value.
        if (StringUtils.isNotEmpty(savePath)) {
            FileUtils.createDirectory(savePath);
            file = new File(savePath, fileName);
        }
        //文件存在
        if (file.exists()) {
            //文件大小改变
            if (file.length() != fileLength) {
                // A file whose length differs from fileLength is deleted along with its stored
                // block records; a file presized to fileLength by createDownloadThreads in an
                // earlier run passes and can resume.
                Logger.logValue("DownloadService", String.format(AppContext.getContext().getString(DownloadStringIds.download_file_size_change), file.length()), file.length());
                //删除临时数据和文件
                file.delete();
                //删除数据库记录
                TempDownloadDao.getInstance().deleteByPath(downloadKey);
            }
        } else {//文件不存在
            //删除数据库记录
            TempDownloadDao.getInstance().deleteByPath(downloadKey);
        }
        // Block progress is rebuilt from storage each time; cached offsets are reused only when
        // the server accepts ranges, otherwise the stored records are dropped and the download
        // starts from zero.
        blockProgress.clear();
        Map<Integer, Long> cacheMap = TempDownloadDao.getInstance().queryThreadProgress(downloadKey);
        //有缓存
        if (!MapUtils.isEmpty(cacheMap)) {

            if (!acceptRange) {
                TempDownloadDao.getInstance().deleteByPath(downloadKey);
            } else {
                //初始化进度
                for (Map.Entry<Integer, Long> entry : cacheMap.entrySet()) {
                    blockProgress.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // 根据文件大小计算下载线程数量和长度
        if (blockProgress.size() > 0) {
            // A resume keeps the stored block count even if computeThreadNum would now choose
            // another, so blockSize is derived from the same count as before.
            threadNum = blockProgress.size();
        } else {
            computeThreadNum();
        }
        Logger.d("DownloadService", "encryptDownloadUrl: " + downloadKey + " threadNum: " + threadNum);
        threads = new RangeDownloadThread[threadNum];

        downloadedBytes = 0;
        //初始化块进度
        if (blockProgress.isEmpty()) {
            // Fresh blocks are keyed from 1, matching the i + 1 lookups in createDownloadThreads
            // and runDownloadLoop.
            for (int i = 0; i < threads.length; i++) {
                blockProgress.put(i + 1, 0L);
            }
            downloadedBytes = 0;
        }
        // 累计每一块已经下载的文件大小总和
        if (blockProgress.size() == threads.length) {
            // Stored per-block offsets are summed only when their count matches the threads,
            // giving the total already downloaded.
            for (int i = 0; i < threads.length; i++) {
                downloadedBytes += blockProgress.get(i + 1);
            }
        }

        //分多个线程下载 需要切割下载内容
        long nBlock = fileLength % threads.length;
        // blockSize rounds up so the blocks span at least fileLength: 5,000,001 bytes over 2
        // threads gives 2,500,000 with remainder 1, so each block is 2,500,001.
        long nblock = fileLength / threads.length;
        // 每个线程下载的文件大小
        blockSize = (nBlock != 0) ? nblock + 1 : nblock;
        // Initial percent from the restored bytes, e.g. 1,000,000 of 4,000,000 gives 25.
        progress = (int) (((float) downloadedBytes / getFileLength()) * 100);
        Logger.i("DownloadService", String.format(AppContext.getContext().getString(DownloadStringIds.download_file_and_block_size), fileLength, blockSize));

        startDownloadTask();
    }

    /**
     * 创建下载线程
     */
    public final void createDownloadThreads() {
        try {
            // Presizes the file to fileLength so each block can write at its own offset; a failure
            // here is only printed and the threads still start.
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            try {
                // 文件大小
                if (fileLength > 0) {
                    raf.setLength(fileLength);
                }
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //创建分线程下载
        for (int i = 0; i < threads.length; i++) {
            // A block gets a thread only while its offset is below blockSize and the total is
            // short of fileLength; finished blocks get a null slot that the loop skips.
            if (blockProgress.get(i + 1) < blockSize && downloadedBytes < fileLength) {
                threads[i] = new RangeDownloadThread(DownloadTask.this, downloadUrl, savePath, fileName, blockSize, blockProgress.get(i + 1), i + 1);
                // Priority 7 is above Thread.NORM_PRIORITY, which is 5.
                threads[i].setPriority(7);
                threads[i].start();
            } else {
                threads[i] = null;
            }
        }
        //最后的更新时间
        lastUpdateTime = System.currentTimeMillis();
        //数据库保存
        TempDownloadDao.getInstance().saveProgress(downloadKey, blockProgress);
        // Blocks the caller until the loop exits.
        runDownloadLoop();

    }

    /**
     * Polls every sleepMillis (1000 by default). It exits on completion, on a pause, or when
     * lastUpdateTime, which addDownloadedBytes refreshes, is more than 60 seconds old. It also
     * exits once no non-null thread is left unfinished.
     */
    public void runDownloadLoop() {
        // 轮询子线程的下载进度
        while (continueDownload) {
            // 每隔一段时间监控 是否完成所有线程的下载
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Logger.d("DownloadService", "startDownload while isContinueDownload");
            // Reset each pass so the loop ends unless an unfinished thread is found; while paused
            // no thread is checked at all.
            continueDownload = false;
            // Unfinished threads that report failure are replaced by a new thread resuming from
            // the block's stored offset; one that is neither finished nor failed is left running.
            if (!paused) {
                for (int i = 0; i < threads.length; i++) {
                    //该线程没有完成就需要继续往下走 可能失败了 等待重试 一直未成功
                    if (threads[i] != null && !threads[i].isFinished()) {
                        //继续下载
                        continueDownload = true;
                        //如果下载失败再重新下载
                        if (!paused && threads[i].isFailed()) {
                            //重新下载
                            threads[i] = new RangeDownloadThread(DownloadTask.this, downloadUrl, savePath, fileName, blockSize, blockProgress.get(i + 1), i + 1);
                            threads[i].setPriority(7);
                            threads[i].start();
                        }
                    }
                }
            }
            //计算文件下载百分比
            progress = (int) (((float) downloadedBytes / fileLength) * 100);
            Logger.i("DownloadService", String.format(AppContext.getContext().getString(DownloadStringIds.download_download_size_and_percent), downloadedBytes, progress));
            try {
                // The refresh hook runs on every pass, including the final one.
                refreshProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //已经下载完成
            if (downloadedBytes >= fileLength) {
                //下载完成
                continueDownload = false;
                // Completion also marks the task paused, so isPaused reports true afterwards.
                setPaused(true);
                break;
            } else if (paused) {
                //已暂停但还没结束
                if (downloadedBytes < fileLength) {
                    Logger.i("DownloadService", AppContext.getContext().getString(DownloadStringIds.download_pause_other_cause));
                    // A pause before completion reports 1009.
                    onPauseWithError(1009);
                }
                break;
            } else if (System.currentTimeMillis() - lastUpdateTime > 60 * 1000) {//超过一分钟没有进度更新 直接退出下载
                // Stall check: with the last bytes at t=0 and the current time t=61,000 ms, the
                // gap exceeds 60,000, so the task pauses with 1004.
                if (downloadedBytes < fileLength) {
                    Logger.i("DownloadService", AppContext.getContext().getString(DownloadStringIds.download_update_time));
                    setPaused(true);
                    onPauseWithError(1004);
                }
                break;
            }
        }//end while(isContinueDownload)

        //下载完成
        if (downloadedBytes >= fileLength) {
            //删除数据库 中的记录
            TempDownloadDao.getInstance().deleteByPath(downloadKey);
        }
    }

    /**
     * 暂停M3u8任务
     */
    public void pauseM3u8Task() {
        // Stops and drops the task so the next startM3u8Download builds a new one; with no task it
        // does nothing.
        if (m3u8Task != null) {
            m3u8Task.stop();
            m3u8Task = null;
            Logger.d("M3U8DownloadTask", "M3U8DownloadTask 已暂停");
        }
    }

    /**
     * 更新块进度
     */
    public synchronized void updateBlockProgress(int threadId, long pos) {
        // Keeps the block's offset in memory and persists it under downloadKey, synchronized on
        // the task like addDownloadedBytes.
        this.blockProgress.put(threadId, pos);
        TempDownloadDao.getInstance().saveThreadProgress(downloadKey, threadId, pos);
    }

    /**
     * 更新文件已下载字节数
     */
    public synchronized void addDownloadedBytes(int size) {
        // Non-positive sizes are ignored, so they neither change the total nor reset the stall
        // timer.
        if (size > 0) {
            downloadedBytes += size;
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    /**
     * 根据文件大小计算线程数量和长度
     */
    public final void computeThreadNum() {
        //不支持断点下载
        if (!acceptRange) {
            // Without range support a single thread fetches the whole file; with it, one thread
            // per full 2 MiB, clamped to 1..4: 5 MiB gives 2, 1 MiB gives 1, 100 MiB gives 4.
            threadNum = 1;
        } else {
            //每2M一个线程，最多开启四个线程
            threadNum = Math.max(1, Math.min((int) (fileLength / (1024 * 1024 * 2)), MAX_PARTICLES));
        }
    }
}
