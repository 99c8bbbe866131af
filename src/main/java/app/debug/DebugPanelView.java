/*
 * Builds a debug overlay that shows a scrollable text log, with buttons to close it, copy the log
 * and upload it. The static debugEnabled flag must be set before construction, because initView
 * reads it only once, from the constructor. Upload goes to an UploadListener when one is set.
 * Otherwise it posts the text through LogUploader on an io thread and delivers the reply on the
 * main thread to LogUploadObserver. That observer's subscriptions are collected in a
 * CompositeDisposable, which disposeSubscription releases. Close turns off the debug widget
 * setting, then hands off to a DebugListener or clears the panel's child views.
 */
package app.debug;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.briderix.resource.LayoutIds;
import app.res.ids.ViewIds;
import h.f.d0.upload.LogUploader;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import player.settings.PlayerSettings;

public class DebugPanelView extends LinearLayout {

    /**
     * Read only in initView, so changing it later does not affect panels that already exist.
     */
    public static boolean debugEnabled;

    /**
     * Holds the whole log; appendLog grows it, while copy and upload read its full text.
     */
    public TextView infoView;
    public DebugListener debugListener;
    /**
     * Created on the first subscription. disposeSubscription disposes it and sets it to null, so
     * the next upload starts a fresh one.
     */
    public CompositeDisposable disposable;
    /**
     * When set, upload clicks and upload results go here instead of to LogUploader and toasts.
     */
    public DebugListener.UploadListener uploadListener;

    public DebugPanelView(Context context) {
        super(context);
        initView();
    }


    public interface DebugListener {
        void onClose();

        interface UploadListener {
            void onUpload(String errorInfo);

            void onUploadResult(String ret);
        }
    }

    /**
     * Copies the text as a plain-text clip with a null label. If the clipboard service is
     * unavailable, nothing is copied and no toast appears.
     */
    public final void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
            Toast.makeText(getContext(), "Copy Text: ", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends an upload reply, or an error's message, to uploadListener when one is set, and
     * otherwise shows it as a toast.
     */
    private class LogUploadObserver implements Observer<String> {

        @Override
        public void onSubscribe(Disposable d) {
            if (disposable == null) {
                disposable = new CompositeDisposable();
            }
            // Adding to a disposed CompositeDisposable would dispose d at once; this check leaves
            // the upload running without tracking it.
            if (!disposable.isDisposed()) {
                disposable.add(d);
            }

        }

        @Override
        public void onNext(String value) {

            if (uploadListener != null) {
                uploadListener.onUploadResult(value);
            } else {
                Toast.makeText(getContext(), value, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (uploadListener != null) {
                uploadListener.onUploadResult(e.getMessage());
            } else {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Each call returns a new observer, but every observer shares this panel's disposable and
     * uploadListener.
     */
    public Observer<String> getObserver() {
        return new LogUploadObserver();
    }


    /**
     * Runs from the constructor and sets infoView, which the click handlers and appendLog depend
     * on.
     */
    public final void initView() {
        inflate(getContext(), LayoutIds.debug_layout, this);
        infoView = findViewById(ViewIds.tv_info);
        if (debugEnabled) {
            infoView.setVisibility(VISIBLE);
            infoView.setMovementMethod(new ScrollingMovementMethod());
            findViewById(ViewIds.tv_copy).setVisibility(VISIBLE);
        }


        findViewById(ViewIds.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setting is turned off before either close path runs, so it ends up off
                // whether or not a listener is set.
                PlayerSettings.getInstance().setDebugWidgetEnabled(false);
                if (debugListener != null) {
                    debugListener.onClose();
                } else {
                    // Without a listener, only the inflated children are removed; the panel itself
                    // stays attached.
                    removeAllViews();
                }
            }
        });


        findViewById(ViewIds.tv_copy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String tex = infoView.getText().toString();
                copyToClipboard(tex);
            }
        });

        findViewById(ViewIds.tv_upload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upload copies the text first, so each upload click also puts the log on the
                // clipboard and shows the copy toast.
                String tex = infoView.getText().toString();
                copyToClipboard(tex);
                if (uploadListener != null) {
                    uploadListener.onUpload(tex);
                } else {
                    // The default path only runs when no uploadListener is set; its result reaches
                    // the listener-free branch of LogUploadObserver.
                    new LogUploader(getContext())
                            .postLog(tex, "1", "d")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(getObserver());
                }

            }
        });
    }

    public void setDebugWidgetListener(DebugListener debugListener) {
        this.debugListener = debugListener;
    }

    public void setUploadListener(DebugListener.UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * 插入日志
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void appendLog(String text) {
        if (infoView != null) {
            if (!TextUtils.isEmpty(text)) {
                // The line count is measured before the new text is added. For example, with 20
                // lines, lineHeight 40 and a view height of 400, the offset is 800 and the scroll
                // goes to 800 - 400 + 40 = 440.
                if (infoView.getLineCount() > infoView.getMaxLines()) {
                    int offset = infoView.getLineCount() * infoView.getLineHeight();
                    infoView.scrollTo(0, offset - infoView.getHeight() + infoView.getLineHeight());
                }
                String old = infoView.getText().toString();
                String newInfo;
                // The separator goes only between entries, so the first entry is shown without
                // one, and empty text is ignored earlier.
                if (!TextUtils.isEmpty(old)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(old);
                    String splitLine = "\n----------------------------------------------------\n";
                    builder.append(splitLine).append(text);
                    newInfo = builder.toString();
                } else {
                    newInfo = text;
                }
                infoView.setText(newInfo);
            }

        }
    }


    /**
     * Calling this again does nothing until a new subscription recreates the disposable.
     */
    public void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
