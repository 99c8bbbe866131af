/*
 * Rewrites the img tags of an HTML string to point at local files and downloads the images there.
 * localizeHtmlImages finds each tag, extracts its first URL, derives a local path with
 * buildImageLocalPath and replaces the URL in the HTML. It then passes the rewritten html and the
 * URL-to-path map to downloadImages, which fetches every image on the RxJava io scheduler and
 * reports the outcome through HtmlImageCallback.
 */
package app.course.cware.db;

import android.content.Context;
import android.text.TextUtils;

import app.core.util.MapUtils;
import app.common.resource.ImageLoader;
import app.image.callback.SimpleImageCallback;
import app.common.resource.FileUtils;
import app.framework.store.codec.SignHelper;
import h.f.b0.f.log.Logger;
import app.network.request.ApiRequestObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlImageLoader {

    public static final String TAG = "s";


    public static String getTag() {
        return TAG;
    }

    /**
     * When downloads run, both methods are called on an RxJava io thread; with no images,
     * onSuccess runs on the caller's thread before downloadImages returns.
     */
    public interface HtmlImageCallback {
        /**
         * 回调下载结果
         */
        void onSuccess(HashMap<String, Object> map);

        /**
         * 回调下载结果
         */
        void onError4(String error);
    }
    /**
     * 替换后页面资源下载完成
     * @param map 替换后页面数据。
     */
    public static void downloadImages(Context context, HashMap<String, Object> map, HtmlImageCallback callback) {
        // Unchecked cast of the "map" entry, which localizeHtmlImages fills with pairs of image
        // URL and local path.
        HashMap<String,String> images = (HashMap<String,String>)map.get("map");
        if(MapUtils.isEmpty(images)) {
            if (callback != null) {
                callback.onSuccess(map);
            }
            return;
        }
        // Filled with local paths as each image arrives, and exposed to the callback under the key
        // download.
        HashMap<String,String> downloaded = new HashMap<>();
        map.put("download",downloaded);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if(!MapUtils.isEmpty(images)) {
                    for(Map.Entry<String,String> entry: images.entrySet()) {
                        if(entry == null) continue;
                        File f = new File(entry.getValue());
                        if(!FileUtils.exists(f.getParent())) {
                            FileUtils.createDir(f.getParent());
                        }
                        // The directory is created first, since the file is written into f's
                        // parent folder under f's name.
                        ImageLoader.downloadToFile(context, entry.getKey(),f.getParent(),f.getName(),new SimpleImageCallback(){
                            @Override
                            public void onResourceReady(Object resource) {
                                Logger.i(getTag(),"图片下载成功 " + entry.getKey());
                                downloaded.put(entry.getValue(),"");
                                emitter.onNext(true);
                                // Completion is counted, not ordered: the stream finishes only
                                // once the number of stored paths equals the number of images.
                                if(downloaded.size() == images.size()) {
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onLoadFailed(Throwable throwable) {
                                Logger.e(getTag(),"图片下载失败 " + entry.getValue() + " throwable: " + throwable.getMessage());
                                // A single failed image ends the stream with an error, so the
                                // callback gets onError4 instead of onSuccess.
                                emitter.onError(throwable);
                            }
                        });
                    }
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A context that implements ApiRequestObserver receives the Disposable, which lets
                // it cancel the downloads.
                if(context instanceof ApiRequestObserver) {
                    ((ApiRequestObserver)context).onRequest(d);
                }
            }

            @Override
            public void onNext(Boolean o) {

            }

            @Override
            public void onError(Throwable e) {
                if(callback != null) {
                    callback.onError4(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onSuccess(map);
                }
            }
        });
    }

    public static String extractImageUrl(String html) {
        String matchUrlGroup = "[a-zA-z]+:[/|\\\\/]{2}[^\\s]*";
        String imageUrl = "";
        Matcher matcher = Pattern.compile(matchUrlGroup).matcher(html);
        while (matcher.find()) {
            imageUrl = matcher.group(0);
            break;
        }
        // Escaped quotes are removed before bare ones, so a \" loses its backslash too.
        imageUrl = imageUrl.replace("\\\"", "");
        imageUrl = imageUrl.replace("\"", "");
        imageUrl = imageUrl.replace("\\\'", "");
        imageUrl = imageUrl.replace("\'", "");
        return imageUrl;
    }
    /**
     * 构建图片本地路径。
     * @param url 原始URL
     * @param dirPath 目录地址
     * @return 图片存放
     */
    public static String buildImageLocalPath(String url,String dirPath) {
        // Stays empty when url or dirPath is empty or when the url contains no dot.
        String resP = "";
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(dirPath)) {
            return resP;
        }
        if(!url.contains(".")) {
            return resP;
        }
        String urlSuffx = url.substring(url.lastIndexOf("."));
        if(!isImageExtension(urlSuffx)) {
            urlSuffx = ".jpg";
        }
        // The file name is SignHelper.sign(url) plus the suffix, placed directly in dirPath.
        resP = dirPath + File.separator + SignHelper.sign(url) + urlSuffx;
        return resP;

    }
    /**
     * 判断 图片链接的后缀是否是图片的格式。
     */
    public static boolean isImageExtension(String s) {
        if(TextUtils.isEmpty(s)) {
            return false;
        }
        boolean isImage = false;
        switch(s.toLowerCase()) {
            case ".jpg":
            case ".jpeg":
            case ".png":
            case ".ico":
            case ".bmp":
            case ".gif":
                isImage = true;
                break;
        }
        return isImage;
    }
    public static void localizeHtmlImages(Context context,String htmlStr,String folderPath, HtmlImageCallback callback) {
        try {
            // Images go into an img subfolder of folderPath.
            folderPath = folderPath + File.separator + "img";
            HashMap<String, Object> map = new HashMap<>();
            String html = htmlStr;
            //图片地址和imgTag对应。
            HashMap<String, String> urlsMap = new HashMap<>();
            HashMap<String, String> imgTagMap = new HashMap<>();
            String expRegx = "<img[^>]+>";
            // The matcher scans the original text, so replacements made to html during the loop do
            // not shift or hide later matches.
            Matcher matcher = Pattern.compile(expRegx).matcher(html);
            while (matcher.find()) {
                String imgTag = matcher.group(0);
                if(TextUtils.isEmpty(imgTag)) {
                    continue;
                }
                // imgTagMap caches each distinct tag's rewritten form and urlsMap each URL's local
                // path, so repeated tags and URLs are worked out once.
                String lImgTag = imgTagMap.get(imgTag);
                if(TextUtils.isEmpty(lImgTag)) {
                    String imgUrl = extractImageUrl(imgTag);
                    if (TextUtils.isEmpty(imgUrl)) {
                        continue;
                    }
                    String imgNewPath = urlsMap.get(imgUrl);
                    if(TextUtils.isEmpty(imgNewPath)) {
                        imgNewPath = buildImageLocalPath(imgUrl,folderPath);
                        urlsMap.put(imgUrl,imgNewPath);
                    }
                    lImgTag = imgTag.replace(imgUrl,imgNewPath);
                    imgTagMap.put(imgTag,lImgTag);
                }
                if(!TextUtils.isEmpty(lImgTag)) {
                    // String.replace swaps every occurrence of the tag, so a later identical match
                    // finds it already rewritten and this replace changes nothing.
                    html = html.replace(imgTag,lImgTag);
                }
            }
            map.put("html", html);
            map.put("map", urlsMap);
            downloadImages(context ,map, callback);
        }catch (Exception e) {
            if (callback != null) {
                callback.onError4(e.getMessage());
            }

        }
    }
}
