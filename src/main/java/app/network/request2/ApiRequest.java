/*
 * Holds one request's settings and turns them into Retrofit calls. fetchResponse and callVoid get
 * the cached ApiService from NetworkClient, using apiName as the base URL. get, post and dispatch
 * get their service through createService instead. dispatch maps a method name to the matching
 * ApiService call, sending form params, a raw body, a single file or a list of parts as the
 * payload.
 */
package app.network.request2;

import app.network.NetworkClient;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class ApiRequest {

  public final String url;
  public final File file;
  public final WeakHashMap<String, Object> params;

  public final String apiName;
  public List<MultipartBody.Part> parts;
  public final RequestBody body;

  public ApiRequest(String url, File file, String apiName, RequestBody body,
             WeakHashMap<String, Object> params) {
    // Leaves parts null; of the dispatch cases, only UPLOAD_MAP reads parts.
    this(url, file, apiName, body, null, params);
  }

  public ApiRequest(String url, File file, String apiName, RequestBody body,
       List<MultipartBody.Part> parts,
       WeakHashMap<String, Object> params) {
    this.url = url;
    this.file = file;
    this.params = params;
    this.apiName = apiName;
    this.parts = parts;
    this.body = body;
  }

  /**
   * Streams the raw response body, sending the caller's headers and the stored params as query
   * values; apiName picks the cached service and url the target path.
   */
  public final Observable<ResponseBody> fetchResponse(WeakHashMap<String, Object> headers) {
    return NetworkClient
        .getApi(apiName)
        .getStream(url, headers, params);

  }

  public Observable<String> get() {
    return dispatch("GET");
  }

  /**
   * Sends a HEAD request and returns the unexecuted Call, so the caller decides whether to run it
   * synchronously or enqueue it.
   */
  public Call<Void> callVoid(WeakHashMap<String, Object> headers) {
    Call call = NetworkClient
        .getApi(apiName)
        .head(url, headers, params);
    return call;
  }

  public Observable<String> post() {
    // With no body, params go out as a url-encoded form. With a body, params are cleared first and
    // the body is sent raw.
    if (body == null) {
      return dispatch("POST");
    } else {
      params.clear();
      if (!params.isEmpty()) {
        throw new RuntimeException("params must be null!");
      }
      return dispatch("POST_RAW");
    }
  }

  public final Observable<String> dispatch(String method) {
    final ApiService restService = createService(apiName);
    Observable<String> observable = null;
    // A method name that matches no case reaches default and returns null rather than throwing.
    switch (method) {
      case "GET":
        observable = restService.getForm(url, params);

        break;
      case "POST":
        observable = restService.postForm(url, params);
        break;
      case "POST_RAW":
        observable = restService.postRaw(url, body);
        break;
      case "PUT":
        observable = restService.putForm(url, params);
        break;
      case "PUT_RAW":
        observable = restService.putRaw(url, body);
        break;
      case "DELETE":
        observable = restService.deleteForm(url, params);
        break;
      case "UPLOAD":
        // UPLOAD reads the file field and sends it as one multipart/form-data part named file,
        // carrying the file's own name.
        final RequestBody requestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
        final MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        observable = restService.uploadFile(url, body);
        break;
      case "UPLOAD_MAP":
        // UPLOAD_MAP sends the prepared parts unchanged, each one as its own part of a multipart
        // POST.
        observable = restService.uploadList(url, parts);
        break;
      default:
        break;
    }
    return observable;
  }

  public ApiService createService(String API_NAME) {
    throw null;
  }

}
