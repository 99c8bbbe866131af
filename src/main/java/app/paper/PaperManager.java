/*
 * Coordinates loading a paper, meaning text plus time points, and pushes it to the registered
 * PaperView listeners. init builds a PaperRequest from a source chosen by the load type, creates a
 * LocalPaperStore and starts loadPaper. loadPaper checks that init has run and takes the network
 * path when connected, otherwise it reads the local files. The network path saves each valid
 * response locally and, for load type 2, also hands it to the listeners. An error with code 4
 * during the first load makes init switch to load type 1 and request again. disposable holds the
 * current subscription, so a new network load or release cancels the previous one.
 */
package app.paper;

import com.obdera.dlpaperlibrary.paper.entity.PaperParams;
import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

import app.core.base.common.utils.NetworkState;
import app.core.util.StringUtils;
import app.config2.AppContext;
import app.paper.listener.ImageClickListener;
import app.paper.listener.PaperView;
import app.paper.listener.TimePointCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class PaperManager<S extends PaperView> {

  /**
   * Created lazily in getInstance with double-checked locking; volatile makes the constructed
   * instance visible to other threads.
   */
  public static volatile PaperManager mInstance;
  public PaperRequest request;
  public List<S> listeners;
  public PaperParams params;
  public LocalPaperStore localStore;
  /**
   * Subscription of the latest loadFromNetwork call, set in onSubscribe.
   */
  public Disposable disposable;
  public ImageClickListener mCallback;

  public static PaperManager getInstance() {
    if (mInstance == null) {
      synchronized (PaperManager.class) {
        if (mInstance == null) {
          mInstance = new PaperManager();
        }
      }
    }
    return mInstance;
  }


  public final void disposeRequest() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  /**
   * Must run before loadPaper. It replaces params, listeners, request and store, then runs the
   * first load, whose errors reach callback after any fallback has been started.
   */
  public PaperManager init(PaperParams params, List<S> listeners, TimePointCallback callback) {
    this.params = params;
    this.listeners = listeners;
    this.request = new PaperRequest(new PaperSourceFactory(params.getLoadPaperType()).createSource());
    this.localStore = new LocalPaperStore();
    // 第一次加载
    loadPaper(new TimePointCallback() {
      @Override
      public void onTimePoints(List<TimePoint> timePoints) {
        if (callback != null) {
          callback.onTimePoints(timePoints);
        }
      }

      @Override
      public void onError(PaperException e) {
        // isValid raises code 4 when a type 2 response is missing or has code 0. The fallback
        // reloads with type 1 and no callback, so its result is only saved locally, since onNext
        // notifies listeners only for type 2.
        if (e != null && e.getErrorCode() == 4) {
          // 如果请求接口失败进行降级处理
          fallBackToLocal();
        }
        if (callback != null) {
          callback.onError(e);
        }
      }
    });
      return PaperManager.this;
    }

    //如果有网络连接请求接口，否则读取本地文件
   public final void loadPaper(TimePointCallback callback) {
    // Guards against use before init or after release: reports code 8 through callback and
    // returns.
    if (listeners == null
        || request == null
        || params == null
        || localStore == null) {
      if (callback != null) {
        callback.onError(new PaperException(8, "Please first call the init () method to initialize.", "加载讲义失败,未初始化"));
      }
      return;
    }

    // Connectivity decides the path: a network request when connected, otherwise loadFromSD reads
    // the saved files.
    if (NetworkState.isConnected(AppContext.getContext())) {
      loadFromNetwork(callback);
    } else {
      loadFromSD(callback);
    }
  }

  /**
   * Reads the saved text and time points and forwards them to the listeners. Empty text makes them
   * get onViewReady instead of content, and no time points makes them get onViewClose.
   */
  public final void loadFromSD(TimePointCallback callback) {
    try {
      //文本读取
      String html = localStore.readLocalHtml(params.getDownloadPath(), params.getEncryptionKey());
      //时间点读取
      List<TimePoint> timePoints = localStore.readLocalTimeList(params.getDownloadPath(), params.getEncryptionKey());
      // Checked after reading, so a read error surfaces first as its PaperException; an empty
      // listener list gives code 11.
      if (listeners == null || listeners.size() == 0) {
        callback.onError(new PaperException(11, "mPaperListeners is empty", "讲义监听的集合为空"));
        return;
      }
      if (StringUtils.isEmpty(html)) {
        for (PaperView listener : listeners) {
          if (null != listener) {
            listener.onViewReady();
          }
        }

      } else {
        for (PaperView listener : listeners) {
          if (null != listener) {
            // Listeners get the download folder as image path before the content is set.
            listener.setImagePath(params.getDownloadPath());
            listener.setContent2(html);
          }
        }
      }
      if (timePoints == null || timePoints.size() == 0) {
        for (PaperView listener : listeners) {
          if (null != listener) {
            listener.onViewClose();
          }
        }
      } else {
        for (PaperView listener : listeners) {
          if (null != listener) {
            listener.setTimePoints(timePoints);
          }
          if (callback != null) {
            callback.onTimePoints(timePoints);
          }
        }
      }
    } catch (PaperException e) {
      if (callback != null) {
        callback.onError(e);
      }
    }
  }

  /**
   * 将加载类型切换为1并重新构建讲义请求
   */
  public void fallBackToLocal() {
    // Mutates the shared params in place, so later loads also use type 1, which PaperSourceFactory
    // maps to LegacyParamProvider.
    params.setLoadPaperType(1);
    request = new PaperRequest(new PaperSourceFactory(params.getLoadPaperType()).createSource());
    loadFromNetwork(null);
  }

  /**
   * Cancels any pending request and tells each listener to release. A non-empty list is then
   * dropped, and loadPaper reports code 8 until init runs again.
   */
  public void release() {
    disposeRequest();
    if (listeners != null && listeners.size() > 0) {
      for (PaperView listener : listeners) {
        listener.onRelease();
      }
      listeners = null;
    }
  }


  /**
   * 从接口请求讲义和时间点
   *
   * @param callback 讲义加载情况的回调
   */
  public final void loadFromNetwork(TimePointCallback callback) {
    // Cancels the previous subscription first, so at most one response stream is active.
    disposeRequest();
    // PaperRequest runs the call on an io thread and delivers on the main thread, so these
    // callbacks run on the main thread.
    request.loadPaper(params)
        .subscribe(new Observer<Map<String, Object>>() {

          @Override
          public void onSubscribe(Disposable d) {
            disposable = d;
          }

          @Override
          public void onNext(Map<String, Object> o) {
            // isValid already reports the failure, so invalid data is simply dropped here.
            if (!isValid(o)) {
              return;
            }
            try {
              localStore.applyData(o, params);
            } catch (PaperException ignore) {
              // A save failure is forwarded to onError, but processing continues, so type 2
              // listeners still receive the data.
              onError(ignore);
            }
            // Only type 2 pushes the response straight to the listeners; for other types the data
            // is only saved.
            if (params.getLoadPaperType() == 2) {
              if (listeners == null || listeners.size() <= 0) {
                return;
              }
              for (PaperView listener : listeners) {
                if (null != listener) {
                  listener.setContent2((String) o.get("paper"));
                  listener.setTimePoints((List<TimePoint>) o.get("timelist"));
                }
                if (callback != null) {
                  callback.onTimePoints((List<TimePoint>) o.get("timelist"));
                }
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            PaperException paperException;
            // Wraps any other throwable as code 1001, so the callback always receives a
            // PaperException.
            if (e instanceof PaperException) {
              paperException = (PaperException) e;
            } else {
              paperException = new PaperException(1001, "paper unCaptured exception , because : " + e.toString(), "讲义模块未捕获的异常");
            }
            if (callback != null) {
              callback.onError(paperException);
            }
          }

          @Override
          public void onComplete() {

          }

          /**
           * 校验请求的数据是否有效
           *
           * @param o 请求的数据
           * @return true 有效 false 无效
           */
          public final boolean isValid(Map<String, Object> o) {
            // 请求失败
            if (o == null || o.get("code") == null || o.get("code").equals("0")) {
              // A missing map, a missing code or code "0" counts as failure. It is reported, as
              // code 4, only for load type 2, and init turns code 4 into the type 1 fallback.
              if (params != null && params.getLoadPaperType() == 2) {
                onError(new PaperException(4, "request paper fail", "请求讲义失败"));
              }
              return false;
            }
            return true;
          }
        });
  }

  public void setCallback(ImageClickListener callback) {
    this.mCallback = callback;
  }

}
