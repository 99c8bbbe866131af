package com.core.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.core.update.report.ReportCallback;
import com.obdera.dlupdate.service.DownloadService;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.ReportSender;
import app.UpdateInfo;
import app.core.util.AppUtil;
import app.download2.DownloadListener2;
import app.report.ReportClient;
import shared.framework.update.util.UpdateUtil;

/**
 * Checks for a newer app version for one scene ("splash", "setting") and reports the installed version,
 * through the update service's gateway resources. A newer version's APK is downloaded by the update's
 * DownloadService and, once the whole file is in, handed to the installer (UpdateUtil).
 */
public class UpdateChecker {

    static final String NEWEST_VERSION = "+/appUpdate/getNewestVersion";
    static final String REPORT_VERSION = "+/appUpdate/reportVersion";

    private final Context context;
    private final String scene;
    private final ReportSender sender = new ReportClient();
    private UpdateListener updateListener;

    public UpdateChecker(Context context, String scene) {
        this.context = context.getApplicationContext();
        this.scene = scene;
    }

    /**
     * Sets the listener and runs the check.
     */
    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        if (updateListener != null) {
            requestNewest(info -> {
                if (info == null) {
                    updateListener.onNoUpdate();
                } else {
                    updateListener.onUpdateRequired();
                    download(info);
                }
            });
        }
    }

    /**
     * An explicit check (the about page): starts, downloads a newer version if there is one, finishes.
     */
    public void check(app.base.update.UpdateListener listener) {
        if (listener != null) {
            listener.onUpdateStart();
        }
        requestNewest(info -> {
            if (info != null) {
                download(info);
            }
            if (listener != null) {
                listener.onUpdateFinish();
            }
        });
    }

    public void reportUpdate(ReportCallback callback) {
        sender.reportByGateway(REPORT_VERSION, params(), callback);
    }

    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("appId", AppUtil.getAppId(context));
        params.put("versionCode", String.valueOf(AppUtil.getVersionCode(context)));
        params.put("versionName", AppUtil.getVersionName(context));
        params.put("deviceId", AppUtil.getDeviceId(context));
        params.put("scene", scene);
        params.put("platformSource", "1");
        return params;
    }

    /** The newest version when it is newer than this one, else null (also when the check fails). */
    private void requestNewest(java.util.function.Consumer<UpdateInfo> then) {
        sender.reportByGateway(NEWEST_VERSION, params(), new ReportCallback() {
            @Override
            public void onSuccess(String result) {
                UpdateInfo info = null;
                try {
                    JSONObject newest = new JSONObject(result).getJSONObject("result");
                    if (newest.optInt("vercode") > AppUtil.getVersionCode(context)) {
                        info = new UpdateInfo();
                        info.setVercode(newest.optInt("vercode"));
                        info.setVername(newest.optString("vername"));
                        info.setDownloadpath(newest.optString("downloadpath"));
                        info.setFileSize(newest.optLong("size"));
                        info.setInfo(newest.optString("info"));
                        info.setForceUpdate(newest.optBoolean("forceUpdate"));
                        info.setTargetPath(context.getExternalFilesDir("update").getPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                then.accept(info);
            }

            @Override
            public void onError(String error) {
                then.accept(null);
            }
        });
    }

    private void download(UpdateInfo info) {
        long size = info.getFileSize();
        DownloadListener2 listener = new DownloadListener2() {
            public void onStart() { }
            public void onProgress(float progress, long downloadedBytes) { }
            public void onFinished(String filePath) { }
            public void onError(String error) { }
            public void onTotalSize(long totalBytes) { }

            /** The finished file while the app may not install yet: the installer asks the user for that leave. */
            public boolean isCachedFileValid(File file) {
                UpdateUtil.installPackage(context, file);
                return true;
            }

            public boolean isFileComplete(File file) {
                return file.length() == size;
            }
        };
        DownloadService.bindDownloadService(context, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((DownloadService.DownloadBinder) service).startDownload(sender, info, listener);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
    }
}
