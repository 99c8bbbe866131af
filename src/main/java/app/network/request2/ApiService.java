/*
 * Declares the HTTP calls that Retrofit implements for ApiRequest. Every method takes its target
 * through @Url, which Retrofit resolves against the proxy's base URL, so one proxy serves any
 * path. Form methods send params as query values or url-encoded fields, raw methods send a
 * caller-built body, and multipart methods send prepared parts. getStream marks its response as
 * streamed, so the body is not buffered whole.
 */
package app.network.request2;

import io.reactivex.Observable;

import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * retrofit 的配置接口
 */

public interface ApiService {

  @GET
  Observable<String> getForm(@Url String url, @QueryMap WeakHashMap<String, Object> params);

  /**
   * Caller headers are attached to this one call through the header map, alongside the query
   * params.
   */
  @GET
  @Streaming
  Observable<ResponseBody> getStream(@Url String url, @HeaderMap WeakHashMap<String, Object> headers,
                            @QueryMap WeakHashMap<String, Object> params);

  /**
   * FieldMap only works with FormUrlEncoded; Retrofit rejects the method when that annotation is
   * missing.
   */
  @FormUrlEncoded
  @POST
  Observable<String> postForm(@Url String url, @FieldMap WeakHashMap<String, Object> params);

  @FormUrlEncoded
  @PUT
  Observable<String> putForm(@Url String url, @FieldMap WeakHashMap<String, Object> params);

  @DELETE
  Observable<String> deleteForm(@Url String url, @QueryMap WeakHashMap<String, Object> params);

  @POST
  Observable<String> postRaw(@Url String url, @Body RequestBody body);

  @PUT
  Observable<String> putRaw(@Url String url, @Body RequestBody body);

  @Multipart
  @POST
  Observable<String> uploadFile(@Url String url, @Part MultipartBody.Part file);

  @Multipart
  @POST
  Observable<String> uploadList(@Url String url, @Part List<MultipartBody.Part> file);

  /**
   * The only method that returns Call directly instead of h_2.
   */
  @HEAD
  Call<Void> head(@Url String url, @HeaderMap WeakHashMap<String, Object> headers,
                  @QueryMap WeakHashMap<String, Object> params);

}
