/*
 * Downloads one URL to saveDir/fileName with a single OkHttp request and reports the result
 * through a handler on the main looper. start3 checks the URL and prepares the directory, then
 * FetchThread enqueues the call, and the callback streams the body into a fresh file. Results
 * travel as messages: what 16386 for success, which calls the progress listener, and 262163 for an
 * error, whose text goes to the error listener. cancelled is checked before the request is built
 * and again before success is reported.
 */
package app.download.speed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.download.res.DownloadStringIds;
import app.common.resource.FileUtils;
import app.base.util.IoUtils;
import app.lib.common.util.SafeHandler;
import app.core.util.StringUtils;
import app.config2.AppContext;
import h.f.b0.f.log.Logger;
import app.net.http.ssl.NetworkConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载
 */
public class SpeedDownloader {

  /**
   * One client shared by every instance, built lazily by getHttpClient with 30-second timeouts and
   * the SSL settings from NetworkConfig.
   */
  public static OkHttpClient httpClient;

  public String url;

  public String saveDir;

  public String fileName;

  /**
   * A copy of the headers given to the constructor; null when none, or an empty map, were given.
   */
  public Map<String, String> headers;

  public ProgressListener progressListener;

  public ErrorListener errorListener;

  public SafeHandler handler;

  public boolean cancelled = false;

  /**
   * Divisor in the value handed to the progress listener.
   */
  public int totalTime = 1;

  public SpeedDownloader(String url, String saveDir, String fileName,
      Map<String, String> headers) {
    this.url = url;
    this.saveDir = saveDir;
    this.fileName = fileName;
    if (headers != null && !headers.isEmpty()) {
      this.headers = new HashMap<>();
      this.headers.putAll(headers);
    }
    initHandler();
  }

  public static OkHttpClient getHttpClient() {
    if (httpClient == null) {
      synchronized (OkHttpClient.class) {
        if (httpClient == null) {
          httpClient = new OkHttpClient.Builder()
              .connectTimeout(30, TimeUnit.SECONDS)
              .readTimeout(30, TimeUnit.SECONDS)
              .writeTimeout(30, TimeUnit.SECONDS)
              .sslSocketFactory(NetworkConfig.sslSocketFactory(), NetworkConfig.trustManager())
              .hostnameVerifier(NetworkConfig.hostnameVerifier())
              .build();
        }
      }
    }
    return httpClient;
  }

  public final void initHandler() {
    handler = new SafeHandler(Looper.getMainLooper(), new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {
        switch (msg.what) {
          case 16386:
            if (progressListener != null) {
              // The value sent is 10000 / totalTime, e.g. 100 when totalTime is 100.
              progressListener.onProgress((int) (100.0F / (totalTime / 100.0F)));
              Logger
                  .info("SpeedDownloader", "总用时：" + totalTime + "");
            }
            break;
          case 262163:
            // A payload that is not a String is reported as an empty message; the message counts
            // as handled whether or not a listener is set.
            String errorMsg = (msg.obj instanceof String) ? (String) msg.obj : "";
            if (errorListener != null) {
              errorListener.onError(errorMsg);
              return true;
            }
            return true;
          default:
            return false;
        }
        return true;
      }
    });
  }

  /**
   * Errors posted from any thread go through the handler built on the main looper.
   */
  public final void postError(String msg) {
    if (handler != null) {
      Message message = handler.obtain();
      message.what = 262163;
      message.obj = msg;
      handler.send(message);
    }
  }

  public void setErrorListener(ErrorListener errorListener) {
    this.errorListener = errorListener;
  }

  public void setProgressListener(ProgressListener progressListener) {
    this.progressListener = progressListener;
  }

  public void start3() {
    if (StringUtils.isEmpty(url)) {
      postError(AppContext.getContext().getString(DownloadStringIds.download_url_empty));
      return;
    }
    File parentFile = new File(saveDir);
    // A plain file sitting at the directory path is deleted so the directory can be made; the
    // later exists check catches a failed mkdirs.
    if (parentFile.exists() && parentFile.isFile()) {
      parentFile.delete();
    }
    if (!parentFile.exists()) {
      parentFile.mkdirs();
    }
    if (!parentFile.exists()) {
      postError(AppContext.getContext().getString(DownloadStringIds.download_folder_create_fail));
      return;
    }

    FetchThread fetchThread = new FetchThread();
    fetchThread.start();
  }

  public class FetchThread extends Thread {

    @Override
    public void run() {
      // A call that has already been enqueued keeps running after cancellation; only success
      // reporting checks the flag again.
      if (cancelled) {
        return;
      }

      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(url);
      if (headers != null && !headers.isEmpty()) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
          requestBuilder.addHeader(header.getKey(), header.getValue());
        }
      }
      Request request = requestBuilder.build();
      // enqueue returns at once and the callback runs on an OkHttp thread, so this thread ends
      // right after scheduling the call.
      getHttpClient().newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          postError(e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
          if (response.isSuccessful()) {
            InputStream is = null;
            byte[] buf = new byte[1024];
            int len = 0;
            FileOutputStream fos = null;
            try {
              String path = saveDir + File.separator + fileName;
              File file = new File(path);
              // Any earlier file at the path is deleted so the body is written from empty.
              if (file.exists()) {
                FileUtils.deleteFile(path);
              }
              is = response.body().byteStream();
              response.body().contentLength();
              fos = new FileOutputStream(file);
              while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
              }
              fos.flush();
              // Success needs no cancellation and a non-empty file; an empty body is reported as a
              // size error.
              if (!cancelled && handler != null && file.exists() && file.length() > 0) {
                handler.send(
                    handler.obtain(16386)
                );
              } else {
                postError(AppContext.getContext().getString(DownloadStringIds.download_fail_size));
              }
            } catch (Exception e) {
              postError(e.getMessage());
            } finally {
              IoUtils.closeQuietly(is);
              IoUtils.closeQuietly(fos);
            }
          } else {
            // A status outside 200–299 reports the response's description as the error text.
            postError(response.toString());
            response.close();
          }
        }
      });
    }
  }
}
