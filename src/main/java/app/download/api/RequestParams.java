/*
 * Carries a request's URL and header map, which ApiRequest.createObservable reads through getUrl
 * and getHeaders; the constructor also sets mode to 2.
 */
package app.download.api;

import androidx.annotation.Nullable;

import java.util.WeakHashMap;

public class RequestParams
{
    public WeakHashMap headers;

    public String url;

    public String prefix = "";
    public int mode;

    public RequestParams(@Nullable String url, @Nullable WeakHashMap headers) {
        this.url = url;
        this.headers = headers;
        this.mode = 2;
    }






    public WeakHashMap getHeaders() {
        return headers;
    }


    public String getUrl() {
        return url;
    }

}
