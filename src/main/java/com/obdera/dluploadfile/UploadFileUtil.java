/*
 * Sends one file with string form fields as a multipart POST through a single shared OkHttp
 * client, and turns the outcome into an UploadResult. upload wraps the blocking send in
 * Observable.fromCallable. Nothing happens until subscription, and the call then blocks whichever
 * thread the subscriber's scheduler provides. send checks its inputs, builds the body, executes
 * the request and reads the file address from the JSON reply, folding each failure into the
 * result.
 */
package com.obdera.dluploadfile;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传：以 multipart/form-data 把文件和签名参数 POST 到文件服务器
 */
public final class UploadFileUtil {

    /**
     * One client shared by all uploads, so connections are pooled; the long write timeout gives
     * large files time to send.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private UploadFileUtil() {
    }

    /**
     * One result when the upload ends: finished with the file's address, or an error. Failures are
     * results (error set), not stream errors.
     */
    public static Observable<UploadResult> upload(String serverUrl, Map<String, String> params,
                                                  File file, String fileSuffix) {
        return Observable.fromCallable(() -> send(serverUrl, params, file, fileSuffix));
    }

    /** The same upload; the name the single-file path uses. */
    public static Observable<UploadResult> uploadFile(String serverUrl, Map<String, String> params,
                                                      File file, String fileSuffix) {
        return upload(serverUrl, params, file, fileSuffix);
    }

    private static UploadResult send(String serverUrl, Map<String, String> params, File file,
                                     String fileSuffix) {
        UploadResult result = new UploadResult();
        // The tag is set first so that even an early failure can be matched to its file.
        result.setTag(file.getName());
        if (TextUtils.isEmpty(serverUrl) || !file.isFile()) {
            result.setError(true);
            result.setErrorMsg(TextUtils.isEmpty(serverUrl) ? "no file server" : "no file: " + file);
            return result;
        }
        String name = file.getName();
        // Appends the suffix only when the name lacks it. photo with jpg or .jpg becomes
        // photo.jpg, and photo.jpg is left alone.
        if (!TextUtils.isEmpty(fileSuffix) && !name.endsWith(fileSuffix)) {
            name = name + (fileSuffix.startsWith(".") ? "" : ".") + fileSuffix;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        body.addFormDataPart("file", name,
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(serverUrl).post(body.build()).build();
        // try-with-resources closes the response on every path, including the early return for a
        // non-2xx status.
        try (Response response = CLIENT.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                result.setError(true);
                result.setErrorMsg("HTTP " + response.code());
                return result;
            }
            JSONObject json = new JSONObject(text);
            JSONObject data = json.optJSONObject("result");
            // Looks for fileUrl, then url, inside result when that object exists, otherwise at the
            // top level. optString gives an empty string for a missing key, which the next check
            // treats as failure.
            String url = data != null ? data.optString("fileUrl", data.optString("url"))
                    : json.optString("fileUrl", json.optString("url"));
            if (TextUtils.isEmpty(url)) {
                result.setError(true);
                result.setErrorMsg(json.optString("errorMsg", json.optString("msg", "no file url")));
                return result;
            }
            result.setFileUrl(url);
            result.setProgress(100);
            result.setFinished(true);
        } catch (Exception e) {
            result.setError(true);
            result.setErrorMsg(String.valueOf(e.getMessage()));
        }
        return result;
    }
}
