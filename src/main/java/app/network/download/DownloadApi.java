/*
 * Retrofit call that fetches a file from a full URL as a body stream.
 */
package app.network.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * retrofit 的下载接口：按完整地址以流的方式读取文件。
 */
public interface DownloadApi {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
