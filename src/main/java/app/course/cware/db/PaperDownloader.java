/*
 * Downloads a course handout and its timepoint list into saveDir as paper.xml and timepoint.xml,
 * reporting the outcome through Callback. Constructing the object starts the work: requestNewPaper
 * sends a signed request and passes the response to parseNewPaper, which writes both files after
 * its images are localized. A response code of 2 falls back to requestOldPaper. Its response goes
 * to parseOldPaper while requestOldTimepoint separately fetches and saves the timepoints. Parsing
 * runs inside Observables subscribed on RxJava's io scheduler, so callback methods can be invoked
 * off the main thread.
 */
package app.course.cware.db;

import android.content.Context;
import android.text.TextUtils;

import com.obdera.classroom.cdelplayer.paper.NewPaperParser;
import com.obdera.classroom.cdelplayer.paper.PaperUtil;

import app.common.util.ResourceUtils;
import app.core.BaseApplication;
import app.rx.StringSubscriber;
import app.crypto.Md5Util;
import app.net.request.JsonGetRequest;
import app.prefs2.PreferenceStore;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import track.util2.NetworkUtil;
import app.core.util.ResourceDownloader;
import app.core.util.StreamUtils;
import app.course.res.StringResources;
import app.common.resource.FileUtils;
import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperDownloader {

    /**
     * The string fields are normalized once in the constructor. The request and parse methods read
     * these fields rather than taking them as parameters.
     */
    public String saveDir;
    public Callback callback;
    public String cwareId;
    public String pathUrl;
    public Context context;
    public String courseId;

    public PaperDownloader(Context context, String pathUrl, String cwareId, String courseId, String saveDir, Callback callback) {

        this.context = context;
        this.pathUrl = StringUtils.normalize(pathUrl);
        this.cwareId = StringUtils.normalize(cwareId);
        this.courseId = StringUtils.normalize(courseId);
        this.saveDir = StringUtils.normalize(saveDir);
        this.callback = callback;

        // The download starts here, once per instance. With no network connection, onFailure runs
        // synchronously inside the constructor, before the caller holds the reference.
        requestNewPaper();
    }

    public final void parseNewPaper(final InputStream stream) {
        if (stream != null) {
            io.reactivex.Observable.create(
                    new io.reactivex.ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {

                            // The parser's map carries code, timelist and paper. Code 1 takes the
                            // new-format path, code 2 switches to the old-format request, and any
                            // other code is reported as a failure.
                            Map map = NewPaperParser.parsePaperTimelist(stream);
                            String code = (String) map.get("code");
                            if ("1".equals(code)) {
                                final List list = (List) map.get("timelist");
                                final String paper = (String) map.get("paper");
                                //先创建外部目录
                                if (!FileUtils.exists(saveDir)) {
                                    FileUtils.mkdirs(saveDir);
                                }
                                // Image fetching is delegated to HtmlImageLoader. paper.xml and
                                // timepoint.xml are both written only in its onSuccess, and the
                                // callback succeeds only after both writes.
                                HtmlImageLoader.localizeHtmlImages(context, paper, saveDir, new HtmlImageLoader.HtmlImageCallback() {
                                    @Override
                                    public void onSuccess(HashMap<String, Object> result) {

                                        String htmlContent = (String) result.get("html");
                                        String encodeName = AppUtil.getEncodeName(context);
                                        FileUtils.write(saveDir + File.separator + "paper.xml", htmlContent, encodeName);
                                        File xmlFile = new File(saveDir + File.separator + "timepoint.xml");
                                        // On this path the timepoints come from the parsed list,
                                        // whereas the old-format path fetches them with a separate
                                        // request.
                                        NewPaperParser.serializeTimelist(list, xmlFile);

                                        if (callback != null) {
                                            callback.onSuccess();
                                        }
                                    }

                                    @Override
                                    public void onError4(String msg) {
                                        if (callback != null) {
                                            callback.onFailure(msg);
                                        }
                                    }
                                });
                            } else if ("2".equals(code)) {
                                // 返回老版讲义的情况
                                requestOldPaper();
                            } else {
                                Logger.e("DownloadPaper", "讲义下载失败");
                                if (callback != null) {
                                    callback.onFailure(ResourceUtils.getString(StringResources.course_handout_download_fail));
                                }
                            }
                            // The emitted value carries no data. Results reach the caller only
                            // through callback, and the subscriber's next handler does nothing.
                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    }
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                    new io.reactivex.functions.Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean getNewPaperResponseOnNext) {
                        }
                    },
                    new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable getNewPaperError) {
                            // Reached when parsing or writing throws inside subscribe, for example
                            // a malformed response or a map value of an unexpected type.
                            Logger.w("DownloadPaper", "讲义下载失败 " + getNewPaperError);
                            if (callback != null) {
                                callback.onFailure(ResourceUtils.getString(StringResources.course_handout_download_fail));
                            }
                        }
                    });
        } else {
            // A null stream fails at once on the caller's thread, without starting an Observable.
            if (callback != null) {
                callback.onFailure(ResourceUtils.getString(StringResources.course_handout_download_fail));
            }
        }
    }

    /**
     * Reads the old-format html and rewrites its image references with PaperUtil against the
     * configured imageapi address. It then downloads each image and writes paper.xml.
     */
    public final void parseOldPaper(final InputStream stream) {
        if (stream != null) {
            io.reactivex.Observable.create(
                    new io.reactivex.ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                            String imageapi = ConfigManager.getInstance().getProperties().getProperty("imageapi");
                            String paper = StreamUtils.readString(stream);
                            HashMap<String, Object> map = PaperUtil.replaceWithDownload(paper, pathUrl, saveDir, imageapi);
                            if (map != null) {
                                String htmlContent = (String) map.get("html");
                                HashMap<String, String> mapImage = (HashMap<String, String>) map.get("map");
                                // Each map entry is passed to ResourceDownloader.download as a
                                // key-value pair before the html is written.
                                for (Map.Entry<String, String> entry : mapImage.entrySet()) {
                                    ResourceDownloader.download(entry.getKey(), entry.getValue());
                                }
                                if (!FileUtils.exists(saveDir)) {
                                    FileUtils.mkdirs(saveDir);
                                }
                                FileUtils.write(saveDir + File.separator + "paper.xml", htmlContent, AppUtil.getEncodeName(context));
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } else {
                                // A null map from PaperUtil is reported as the generic handout
                                // download failure.
                                if (callback != null) {
                                    callback.onFailure(ResourceUtils.getString(StringResources.course_handout_download_fail));
                                }
                            }

                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    }
            ).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                    new io.reactivex.Observer<Boolean>() {

                        @Override
                        public void onNext(Boolean getOldPaperResponseOnNext) {
                            Logger.verbose("DownloadPaper", "getOldPaperResponseSuccess onNext 讲义下载成功");
                        }

                        @Override
                        public void onError(Throwable getOldPaperError) {
                            Logger.w("DownloadPaper", "getOldPaperResponseSuccess 讲义下载失败");
                            if (callback != null) {
                                // Forwards the raw exception message to the caller, which can be
                                // null.
                                callback.onFailure(getOldPaperError.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        }
                    }
            );
        }
    }

    /**
     * Saves the old-format timepoint response as-is, passing null as the encoding argument. An
     * IOException while reading or writing is only logged, and the callback is not told.
     */
    public final void saveTimepoint(final InputStream stream) {
        if (stream != null) {
            try {
            String xmlContent = StreamUtils.readString(stream);
            FileUtils.write(saveDir + File.separator + "timepoint.xml", xmlContent, null);
            } catch (java.io.IOException e) {
                Logger.w("DownloadPaper", e.toString());
            }
        }
    }

    public final void requestNewPaper() {
        Logger.trace("DownloadPaper", "请求新讲义");
        if (NetworkUtil.isConnected(context)) {
            // The signature input joins the formatted id, pathUrl, the fixed platform source, the
            // current time, the version name, pid and the configured key, in that order, and
            // hashes it with MD5. The time, version and platform source are also sent as
            // parameters, so the values hashed and the values sent are the same.
            String videoId = StringUtils.formatId(courseId);
            String currentTime = DateUtil.format(new Date());
            String ver = AppUtil.getVersionName(context);
            String pid = PreferenceStore.getInstance().getPid();
            String platformSource = "1";
            String sb = videoId + pathUrl + platformSource + currentTime + ver + pid + ConfigManager.getInstance().getValue("PERSONAL_KEY3");
            String md5 = Md5Util.md5(sb);
            Map<String, String> map = new HashMap<String, String>();
            map.put("cwareID", cwareId);
            map.put("ltime", PreferenceStore.getInstance().getLtime());
            map.put("pkey", md5);
            map.put("platformSource", platformSource);
            map.put("time", currentTime);
            map.put("version", ver);
            map.put("videoID", videoId);
            // pathurl is left out of the query when empty. It still takes part in the hash, where
            // an empty value adds nothing, so the hash input then runs straight from the id to
            // "1".
            if (!TextUtils.isEmpty(pathUrl)) {
                map.put("pathurl", pathUrl);
            }
            final String url = StringUtils.buildUrl(ConfigManager.getInstance().getValue("courseapi")
                    + "/mapi/versionm/aspware/getKcjy", map);
            JsonGetRequest request = new JsonGetRequest(url);
            // The response text is wrapped back into a byte stream using the platform default
            // charset. An empty body ends silently without calling the callback.
            BaseApplication.getInstance().addRequestWithObserver(request, new StringSubscriber() {
                @Override
                public void onParsed(String data) {
                    if (TextUtils.isEmpty(data)) return;
                    ByteArrayInputStream stream = new ByteArrayInputStream(data.getBytes());
                    parseNewPaper(stream);
                }

                @Override
                public void onError(Throwable t) {
                    Logger.e("DownloadPaper", t.getMessage());
                    Logger.e("DownloadPaper", "新讲义url=" + url);
                    String msg = t.getMessage();
                    // Uses the localized failure text when the error carries no message.
                    if (TextUtils.isEmpty(msg)) {
                        msg = ResourceUtils.getString(StringResources.course_handout_download_fail);
                    }
                    if (callback != null) {
                        callback.onFailure(msg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onFailure(ResourceUtils.getString(StringResources.net_no_connect));
            }
        }
    }

    public final void requestOldPaper() {
        Logger.trace("DownloadPaper", "请求旧讲义");
        // When offline, nothing is requested and no callback is made.
        if (NetworkUtil.isConnected(context)) {
            Map<String, String> map = new HashMap<String, String>();
            // The old endpoints are signed with an MD5 of a fixed token followed by the current
            // time string, and the same time is sent as Ptime.
            String Ptime = DateUtil.format(new Date());
            String Ptoken = "PKEY_SALT_PLACEHOLDER";
            String Ppwd = Ptoken + Ptime;
            String Ppwd1 = Md5Util.md5Utf8(Ppwd);
            map.put("Pkey", Ppwd1);
            map.put("Ptime", Ptime);
            map.put("id", StringUtils.formatId(courseId));
            map.put("pathurl", pathUrl);
            final String url = StringUtils.buildUrl(ConfigManager.getInstance().getProperties().getProperty("classapi") + "/wangxiao/api/getKcjy.ashx", map);
            app.net.request.InputStreamRequest request = new app.net.request.InputStreamRequest(0, url,
                    new com.android.volley.Response.Listener<InputStream>() {
                        @Override
                        public void onResponse(InputStream inputStream) {
                            // Parsing the handout and requesting timepoints start together. The
                            // timepoint fetch neither waits for nor depends on the handout result.
                            parseOldPaper(inputStream);
                            requestOldTimepoint();
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError requestError) {
                    Logger.w("DownloadPaper", requestError.toString());
                    Logger.w("DownloadPaper", "旧讲义url=" + url);
                    if (callback != null) {
                        callback.onFailure(requestError.toString());
                    }
                }
            });
            BaseApplication.getInstance().addToRequestQueue(request);
        }
    }

    public final void requestOldTimepoint() {
        Logger.trace("DownloadPaper", "请求旧时间点");
        // Uses the same signing scheme as requestOldPaper, against the timepoint endpoint.
        if (NetworkUtil.isConnected(context)) {
            Map<String, String> map = new HashMap<String, String>();
            String Ptime = DateUtil.format(new Date());
            String Ptoken = "PKEY_SALT_PLACEHOLDER";
            String Ppwd = Ptoken + Ptime;
            String Ppwd1 = Md5Util.md5Utf8(Ppwd);
            map.put("Pkey", Ppwd1);
            map.put("Ptime", Ptime);
            map.put("id", StringUtils.formatId(courseId));
            map.put("pathurl", pathUrl);
            final String url = StringUtils.buildUrl(ConfigManager.getInstance().getProperties().getProperty("classapi") + "/wangxiao/api/getTime.ashx", map);
            app.net.request.InputStreamRequest request = new app.net.request.InputStreamRequest(url,
                    new com.android.volley.Response.Listener<InputStream>() {
                        @Override
                        public void onResponse(InputStream inputStream) {
                            saveTimepoint(inputStream);
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError requestError) {
                    // Timepoint failures are only logged; the callback reports only the handout
                    // outcome.
                    Logger.w("DownloadPaper", requestError.toString());
                    Logger.w("DownloadPaper", "旧时间点url=" + url);
                }
            });
            BaseApplication.getInstance().addToRequestQueue(request);
        }
    }

    /**
     * onFailure receives either a localized message or raw error text, depending on where the
     * failure happened.
     */
    public interface Callback {

        void onSuccess();

        void onFailure(String error);
    }
}
