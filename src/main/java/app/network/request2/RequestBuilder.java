/*
 * Mutable holder of request settings; every field starts empty or null, and the fields mirror
 * ApiRequest's constructor inputs.
 */
package app.network.request2;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class RequestBuilder {

  public final WeakHashMap<String, Object> params = new WeakHashMap<>();
  public File file = null;
  public String url = null;
  public String apiName = null;
  public RequestBody body = null;

  public RequestBuilder() {
    params.clear();
  }

}
