/*
 * Uploads every non-empty file in the logger's directory. Each file is first sent through
 * DLUpload, which returns a key for the stored file. That key is then posted to the gateway path
 * together with device, user and signature fields, and the local file is deleted once the gateway
 * answers. upload checks the network and the folder, flushing the logger first for real-time logs;
 * uploadFiles filters the entries, and uploadFile starts one independent Rx chain per file.
 * pendingCount tracks the chains in flight, and results reach the UploadCallback on the Android
 * main thread.
 */
package h.f.d0.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdera.dluploadfile.DLUpload;

import app.gateway2.GatewayRequest;
import app.config2.AppContext;
import app.common.util.DateUtils;
import app.core.base.common.utils.NetworkState;
import app.framework.store.codec.SignHelper;
import h.f.b0.f.log.Logger;
import h.f.d0.common.DeviceInfo2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用DLUpload 实现了文件上次，用rxjava链式调用，公用线程问题自己切换
 */
public class LogUploader {
  public final String tag = "LogUploader";
  /**
   * Incremented before each per-file chain is subscribed and decremented in doFinally on
   * completion, error or disposal, so it equals the number of uploads still running.
   */
  public AtomicInteger pendingCount = new AtomicInteger();
  public Context context;

  public LogUploader(Context context) {
    // Keeps only the application context, so a passed Activity is not held by this object.
    this.context = context.getApplicationContext();
  }

  @SuppressLint("CheckResult")
  public void upload(boolean isRealTimeLog, UploadCallback callback) {
    // Without a network, the callback gets a single onFailure and no file is touched.
    if (!NetworkState.detectAvailable(context)) {
      if (callback != null) {
        callback.onFailure(new Throwable("LogUploader" + "uploadLog: !NetUtil.detectAvailable"));
      }
      return;
    }

    if (isRealTimeLog) {
      // Flushing before the folder is listed lets buffered real-time entries reach disk and be
      // included in this upload.
      Logger.flush();
    }
    String logPath = Logger.getLogPath();

    File folder = new File(logPath);
    if (!folder.exists()) {
      if (callback != null) {
        callback.onFailure(new FileNotFoundException("LogUploader" + "logPath: " + logPath));
      }
      return;
    }
    File[] files = folder.listFiles();

    // A null listing (an I/O error) or an empty folder returns without invoking the callback at
    // all.
    if (files == null || files.length == 0) {
      return;
    }
    uploadFiles(files, isRealTimeLog, callback);
  }

  public final void uploadFiles(
      @NonNull File[] files, boolean isRealTimeLog, @Nullable UploadCallback callback) {
    for (File file : files) { // 上传文件
      // Skips missing entries, subdirectories and zero-length files; only the remaining files get
      // an onStart.
      if (!file.exists() || !file.isFile() || file.length() == 0) {
        continue;
      }
      uploadFile(file, callback, isRealTimeLog);
    }
  }

  /**
   * Each call is independent: for three valid files the callback sees three onStart calls and
   * then, per file, either onUploaded or onFailure, in whatever order the uploads finish.
   */
  public void uploadFile(
      final File file, @Nullable final UploadCallback callback, final boolean isRealTimeLog) {
    pendingCount.getAndIncrement();
    // Every file uploaded through this path is sent with logType "d".
    uploadFileObservable(file, isRealTimeLog, "d")
        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .doFinally(new io.reactivex.functions.Action() {
          @Override
          public void run() throws Exception {
            pendingCount.getAndDecrement();
          }
        })
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
          @Override
          public void onSubscribe(Disposable d) {
            // onSubscribe runs while subscribe is being called, so onStart fires on the calling
            // thread before any upload work begins.
            if (callback != null) {
              callback.onStart();
            }
          }

          @Override
          public void onNext(String s) {
            if (callback != null) {
              // code is the gateway's response string for this file, and the local file has
              // already been deleted by this point.
              callback.onUploaded(file, s);
            }
          }

          @Override
          public void onError(Throwable e) {
            if (callback != null) {
              callback.onFailure(e);
            }
          }

          @Override
          public void onComplete() {}
        });
  }

  /**
   * 使用 DLUpload 上传
   *
   * @param file 上传的文件
   * @param isRealTimeLog 是否实时日志 1 2
   * @return 这个就是 上传的url逇 后续请求内容
   */
  public final Observable<String> uploadFileObservable(
      final File file, final boolean isRealTimeLog, final String logType) {
    return new DLUpload()
        .uploadFileResultForUrl(".txt", file)
        .flatMap(
            new Function<String, ObservableSource<String>>() {
              @Override
              public ObservableSource<String> apply(@NonNull String s) throws Exception {
                // A null upload key aborts the chain with a bare Exception, which reaches the
                // callback's onFailure.
                if (s == null) {
                  throw new Exception();
                }
                // Real-time uploads are sent as type "1" and all others as "2"; the upload key
                // becomes the content parameter.
                String type = isRealTimeLog ? "1" : "2";
                return postLog(s, type, logType);
              }
            })
        .doOnNext(new Consumer<String>() {
          @Override
          public void accept(String s) throws Exception {
            if (file != null) {
              // Deletion runs only after postLog emits, so a failed file upload or a gateway error
              // leaves the file on disk.
              file.delete();
            }
          }
        });
  }

  public Observable<String> postLog(String urlKey, String isRealTimeLog, String logType) {
    // The network is checked again here, after the file upload; without a network the chain fails
    // with an error and nothing is sent.
    if (!NetworkState.detectAvailable(AppContext.getContext())) {
      return Observable.error(new Exception("LogUploader" + "uploadLog: !NetUtil.detectAvailable"));
    }
    WeakHashMap<String, Object> paramMap = buildParams(urlKey, isRealTimeLog, logType);
    // The gateway request goes to <gateway>/doorman/op with this resource path.
    return GatewayRequest
          .builder()
          .setUrl("+/log/insertLogGateway")
          .putAllParams(paramMap)
          .build()
          .observe()
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * 加上公共log 参数
   *
   * @param urlKey 上次文件之后的地址
   * @param isRealTimeLog 是否实时日志 1 2
   * @return 加上公共参数的map
   */
  @NonNull
  public final WeakHashMap<String, Object> buildParams(
      String urlKey, String isRealTimeLog, String logType) {
    // An empty logType falls back to "o" and an empty type to "2", so direct callers can pass
    // null.
    if (TextUtils.isEmpty(logType)) {
      logType = "o";
    }
    if (TextUtils.isEmpty(isRealTimeLog)) {
      isRealTimeLog = "2";
    }
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    // The same timestamp string is sent as time and used in the signature, so both must come from
    // this single call.
    String currentDateTimeString = DateUtils.formatDateTime(new Date());
    String phoneType = DeviceInfo2.phoneType;
    String systemVersion = DeviceInfo2.systemVersion;
    String clientVersion = DeviceInfo2.appVersion;
    String appKey = DeviceInfo2.appKey;
    String deviceId = DeviceInfo2.deviceId;

    params.put("phoneType", phoneType);
    params.put("systemVersion", systemVersion);
    params.put("clientVersion", clientVersion);
    params.put("appkey", appKey);
    params.put("deviceid", deviceId);
    params.put("type", isRealTimeLog);
    params.put("content", urlKey);
    params.put("time", currentDateTimeString);
    // clientVersion is sent twice, under clientVersion and versionname, and appFlag is always "1".
    params.put("versionname", clientVersion);
    params.put("logType", logType);
    params.put("appFlag", "1");
    // User fields are added only when the logger holds non-empty values, so anonymous uploads omit
    // them.
    if (!TextUtils.isEmpty(Logger.getUserId())) {
      params.put("userID", Logger.getUserId());
    }
    if (!TextUtils.isEmpty(Logger.getUserName())) {
      params.put("username", Logger.getUserName());
    }

    String token = "SIGN_TOKEN_PLACEHOLDER";
    StringBuilder sb = new StringBuilder();
    // The signature input is deviceId, appKey, type, time and token joined with no separator, in
    // this order; changing any piece or the order changes pkey. For a real-time upload the third
    // segment is "1".
    sb.append(deviceId)
        .append(appKey)
        .append(isRealTimeLog)
        .append(currentDateTimeString)
        .append(token);
    String pSign = SignHelper.sign(sb.toString());
    params.put("pkey", pSign);
    return params;
  }
}
