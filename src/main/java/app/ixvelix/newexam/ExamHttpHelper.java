/*
 * Sends one GET or POST request through the application-wide request queue and reports either the
 * string result or the error's message to a ResponseCallback.
 */
package app.ixvelix.newexam;

import androidx.annotation.NonNull;

import app.core.BaseApplication;
import app.net.request.JsonGetRequest;
import app.net.request.JsonPostRequest;
import app.rx.StringSubscriber;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

public class ExamHttpHelper {

    public interface ResponseCallback {
        void onSuccess(String response);
        void onFailure(String errorMessage);
    }

    public static void sendRequest(int method, String url,
                                   final HashMap<String, String> params,
                                   final ResponseCallback callback) {
        Request<String> request;
        // A method of 0 builds a GET request and the params map is ignored. Any other value builds
        // a POST whose form parameters are the given map.
        if (method == 0) {
            request = new JsonGetRequest(url);
        } else {
            request = new JsonPostRequest(url) {
                @Override
                public Map<String, String> getPostParams() {
                    return params;
                }
            };
        }

        BaseApplication.getInstance().addRequestWithObserver(request, new StringSubscriber() {
            @Override
            public void onParsed(@NonNull String resultString) {
                callback.onSuccess(resultString);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                callback.onFailure(throwable.getMessage());
            }
        });

        // Sets a 30-second timeout with zero retries and a backoff multiplier of 1, so a request
        // that times out is not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1f));
    }
}
