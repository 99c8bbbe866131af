package app.network.request2;

import java.io.File;
import java.util.WeakHashMap;

import o.b0;

public class RequestBuilder {

  /**
   * All fields start null and params starts empty.
   */
  public final WeakHashMap<String, Object> params = new WeakHashMap<>();
  public File file = null;
  public String url = null;
  public String apiName = null;
  public b0 body = null;

  public RequestBuilder() {
    params.clear();
  }

}
