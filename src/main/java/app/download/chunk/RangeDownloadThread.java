/*
 * Downloads one byte range of a shared file and writes it at that range's offset, as one of
 * several block threads working on the same file. run calls downloadRange only while this block's
 * saved progress is below blockSize. downloadRange works out the absolute start and end, builds a
 * gateway request with a Range header, and hands each response body to writeBody. writeBody
 * streams into the file at resumePos, reports each chunk to the task's block progress and total,
 * and stops early when the task is paused. The outcome is read afterwards through the finished and
 * failed flags.
 */
package app.download.chunk;

import android.text.TextUtils;

import app.url.UrlUtils;
import app.gateway2.GatewayRequest;
import app.common.util.DeviceUtils;
import h.f.b0.f.log.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;

/**
 * 多线程下载的线程（分块下载）
 */
public class RangeDownloadThread extends Thread {

  public DownloadTask task;

  public String url;

  public long resumePos;//开始位置

  public long rangeEnd;//结束

  public long blockSize;//每块分块大小

  public int threadId = -1;

  /**
   * Bytes of this block already written, counted from the block start rather than the file start;
   * it starts from saved progress and writeBody advances it.
   */
  public long downloaded;

  /**
   * Set when the block reaches rangeEnd or has nothing left to request; a pause that stops the
   * write leaves it false without setting failed.
   */
  public boolean finished = false;

  /**
   * Set on a missing base URL, a request error, a write error, or a stream that ended before
   * rangeEnd while not paused.
   */
  public boolean failed = false;

  public File file;

  /**
   * Stored by onSubscribe; writeBody disposes it to stop on pause, and downloadRange disposes it
   * once subscribe returns or throws.
   */
  public Disposable disposable;

  public RangeDownloadThread(DownloadTask task, String url, String saveDir, String saveFileName,
      long blockSize, long downloadedBlockSize, int threadId) {
    this.task = task;
    this.url = url;
    this.blockSize = blockSize;
    this.threadId = threadId;
    this.downloaded = downloadedBlockSize;
    file = new File(saveDir, saveFileName);
  }

  @Override
  public void run() {
    if (downloaded < blockSize) {
      downloadRange();
    }
  }

  public final void downloadRange() {
    if (downloaded < blockSize) {
      // The formula counts threadId from 1, so block n starts at (n-1)*blockSize; e.g. threadId 2,
      // blockSize 1000 and downloaded 300 give resumePos 1300 and rangeEnd 2000, and an 1800-byte
      // file clips rangeEnd to 1800.
      resumePos = downloaded + (threadId - 1) * blockSize;
      rangeEnd = threadId * blockSize;
      try {
        if (rangeEnd > task.getFileLength()) {
          rangeEnd = task.getFileLength();
        }
        // The last block is shorter than blockSize, so it can be fully written while downloaded
        // is still below blockSize; it has nothing left to request.
        if (resumePos >= rangeEnd) {
          finished = true;
          return;
        }

        // 1. 解析报文地址，头尾
        String baseUrl = UrlUtils.getBaseUrl(url);
        String pathUrl = UrlUtils.getRelativePath(url, baseUrl);
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.putAll(UrlUtils.getQueryParams(url));
        Logger.debug("BaseFile", "baseUrl: " + baseUrl);
        Logger.debug("BaseFile", "pathUrl: " + pathUrl);
        Logger.debug("BaseFile", "queryMap: " + queryMap.toString());

        // Without a base URL no gateway request can be built, so the block is marked failed rather
        // than finished.
        if (TextUtils.isEmpty(baseUrl)) {
          failed = true;
          Logger.error("DownloadService",
              "线程id" + threadId + "，baseUrl is empty");
          return;
        }

        GatewayRequest.builder()
            .setTag(baseUrl).setUrl(pathUrl).putAllParams(queryMap).build()
            .fetchResponse(buildHeaders(resumePos, rangeEnd))
            .subscribe(new Observer<ResponseBody>() {

              @Override
              public void onSubscribe(final Disposable d) {
                RangeDownloadThread.this.disposable = d;
              }

              @Override
              public void onNext(final ResponseBody response) {
                Logger.info("DownloadService",
                    "线程id" + threadId + "，下载内容大小=" + response.contentLength() + " 需要下载大小="
                        + (rangeEnd - resumePos));
                writeBody(response);
              }

              @Override
              public void onError(final Throwable e) {
                failed = true;
                Logger.error("DownloadService",
                    "线程id" + threadId + "，异常" + e.toString());
              }

              @Override
              public void onComplete() {
              }
            });
      } catch (Exception e) {
        e.printStackTrace();
        failed = true;
      } finally {
        if (this.disposable != null && !this.disposable.isDisposed()) {
          this.disposable.dispose();
        }
      }
    }
  }

  /**
   * Accept-Encoding identity asks for an uncompressed body, so the bytes written line up with the
   * requested offsets; e.g. resumePos 1300 and rangeEnd 1800 give bytes=1300-1799.
   */
  public final WeakHashMap<String, Object> buildHeaders(long resumePos, long rangeEnd) {
    WeakHashMap<String, Object> headers = new WeakHashMap<>();
    headers.put("Accept", "*/*");
    headers.put("Accept-Encoding", "identity");
    headers.put("Accept-Language", "zh-CN");
    headers.put("Referer", url);
    headers.put("Charset", "UTF-8");
    // Both ends of an HTTP Range are inclusive byte offsets; the block ends before rangeEnd, where the next begins.
    headers.put("Range", "bytes=" + resumePos + "-" + (rangeEnd - 1));
    headers.put("User-Agent", DeviceUtils.getUserAgent());
    headers.put("Connection", "Keep-Alive");
    return headers;
  }

  public boolean isFailed() {
    return failed;
  }

  public boolean isFinished() {
    return finished;
  }

  public final void writeBody(ResponseBody response) {
    int bytesRead;
    InputStream in = null;
    RandomAccessFile out = null;
    try {
      if (!file.exists()) {
        File parent = file.getParentFile();
        if (!parent.exists()) {
          parent.mkdirs();
        }
      }
      in = response.byteStream();
      byte[] buffer = new byte[100 * 1024];
      // Mode rwd writes each update's content synchronously to storage, and seeking to resumePos
      // puts this block's bytes at its own offset in the file the other block threads also write.
      out = new RandomAccessFile(file, "rwd");
      out.seek(resumePos);
      while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
        // Progress goes to the task after every chunk so it can be saved and resumed from; on
        // pause the subscription is disposed and the loop exits, leaving downloaded at the last
        // byte written.
        if (!task.isPaused()) {
          out.write(buffer, 0, bytesRead);
          downloaded += bytesRead;
          task.updateBlockProgress(threadId, downloaded);
          // 更新整个下载任务的已下载大小
          task.addDownloadedBytes(bytesRead);
        } else {
          if (!disposable.isDisposed()) {
            disposable.dispose();
          }
          break;
        }
      }
      Logger.info("DownloadService",
          "线程id" + threadId + "，parseResponse已下载=" + downloaded);
      // Only a block written to its end is finished; one cut short by the stream ending is failed,
      // so the download loop restarts it from its saved progress. A paused block is neither.
      finished = (threadId - 1) * blockSize + downloaded >= rangeEnd;
      failed = !finished && !task.isPaused();
    } catch (OutOfMemoryError om) {
      om.printStackTrace();
      failed = true;
      Logger.error("DownloadService",
          "线程id" + threadId + "，parseResponse异常" + om.toString());
    } catch (Exception e) {
      e.printStackTrace();
      failed = true;
      Logger.error("DownloadService",
          "线程id" + threadId + "，parseResponse异常" + e.toString());
    } finally {
      // Both streams are closed even after a failure; an error while closing is only printed.
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
