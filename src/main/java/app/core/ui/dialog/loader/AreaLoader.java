/*
 * Reads and parses the bundled area JSON on an io thread, then reports to the callback on the main
 * thread. onComplete follows onSuccess or onError on both paths.
 */
package app.core.ui.dialog.loader;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.obdera.baselib.area.bean.Province;

import app.callback.RequestCallback;
import app.util.GsonHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Loads the province / city / area list (assets/area.json, the Province beans' fields) off the
 * main thread and hands it to the callback on the main thread.
 */
public class AreaLoader {
    private final RequestCallback<List<Province>> callback;
    private final Context context;

    public AreaLoader(RequestCallback<List<Province>> callback, Context context) {
        this.callback = callback;
        // Keeps the application context so that a pending load does not hold on to the calling
        // screen.
        this.context = context.getApplicationContext();
    }

    public void load() {
        Observable.fromCallable(() -> {
            try (InputStream in = context.getAssets().open("area.json")) {
                List<Province> list = GsonHelper.getInstance().fromJsonType(new TypeToken<List<Province>>() {
                }.getType(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                    callback.onComplete();
                }, e -> {
                    // Read or parse failures arrive here, including a null parse result, which
                    // RxJava 2 rejects; the message passed on may be null.
                    callback.onError(e.getMessage());
                    callback.onComplete();
                });
    }
}
