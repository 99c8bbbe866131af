/*
 * Hosts a document reader that fills this FrameLayout and opens a local file in it. openDocument
 * checks the path, makes sure a "TbsReaderTemp" directory exists under the app storage path, and
 * puts the file path and that directory into a Bundle. It then asks the reader through preOpen
 * whether the file's extension can be shown, using getFileExtension. If it can, the file opens in
 * place. If not, the caller's ErrorCallback, a toast and an external FileOpener fallback are used
 * in turn. stopReader passes onStop on to the reader.
 */
package com.obdera.accmobile.pad.course.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.TbsReaderView;

import app.core.framework.util.ToastUtil2;
import app.debug.DebugLog;
import h.f.b0.f.log.Logger;
import app.course.res.StringResources;
import app.course.note.FileOpener;
import app.course.note.StoragePathHelper;

import java.io.File;

/**
 * The view passes itself to TbsReaderView as its ReaderCallback, and onCallBackAction ignores
 * every action it receives.
 */
public class TBSFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    public final TbsReaderView readerView;

    /**
     * Kept only for the FileOpener fallback, while toasts and strings go through the application
     * context.
     */
    public final Context context;

    /**
     * Used for XML inflation, and delegates with a defStyleAttr of 0.
     */
    public TBSFileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TBSFileView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The reader is created once per view and added as its only child just below.
        readerView = new TbsReaderView(context, this);
        // The reader covers the whole view in both directions.
        addView(readerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    /**
     * 加载filePath路径所指向的文档
     */
    public void openDocument(File filePath, ErrorCallback callback) {
        // A null or empty path only shows a toast and returns, so the callback is not told in this
        // case.
        if (filePath == null || TextUtils.isEmpty(filePath.toString())) {
            ToastUtil2.show(getContext().getApplicationContext(), getContext().getApplicationContext().getString(StringResources.course_tbsview_file_path_error));
            return;
        }
        String bsReaderTemp = StoragePathHelper.getStoragePath() + File.separator + "TbsReaderTemp";
        File bsReaderTempFile = new File(bsReaderTemp);
        // A plain file with the temp directory's name would block mkdirs, so it is removed first;
        // the result is only logged.
        if (bsReaderTempFile.exists() && bsReaderTempFile.isFile()) {
            boolean delete = bsReaderTempFile.delete();
            Logger.log("TBSFileView", "delete　" + delete);
        }
        // A failed mkdirs is only logged, and opening still goes ahead with that temp path.
        if (!bsReaderTempFile.exists()) {
            Logger.log("TBSFileView", "准备创建" + bsReaderTemp);
            boolean mkdir = bsReaderTempFile.mkdirs();
            if (!mkdir) {
                Logger.log("TBSFileView", "创建" + bsReaderTemp + "失败！！！！！");
            }
        }
        // The reader reads the file and its working directory from these two keys.
        Bundle bundle = new Bundle();
        //加载文件
        bundle.putString("filePath", filePath.toString());
        //加载插件保存的路径
        bundle.putString("tempPath", bsReaderTemp);
        try {
            // The extension decides support, e.g. "/sdcard/doc/report.final.docx" gives "docx"; a
            // path with no dot gives "" and goes to the else branch only if preOpen rejects it.
            boolean canOpen = readerView.preOpen(getFileExtension(filePath.toString()), false);
            if (canOpen) {
                readerView.openFile(bundle);
            } else {
                // Order on failure: the callback gets the message first, then a toast shows it,
                // then the same path is handed to FileOpener.
                String errorString = getContext().getApplicationContext().getString(StringResources.course_tbsview_plugin_download_error);
                if (callback != null) {
                    callback.onError(errorString);
                }
                ToastUtil2.show(getContext().getApplicationContext(), errorString);
                FileOpener.openFile(context, filePath.getPath());
            }
        } catch (Exception e) {
            // Any exception from preOpen or openFile goes only to the callback, with no toast or
            // fallback, and getMessage may give null.
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    /**
     * 获取文件后缀名
     *
     * @param path 文件完整名字
     * @return 文件后缀名
     */
    public final String getFileExtension(String path) {
        // The result is the text after the last dot, e.g. "a/b.pdf" gives "pdf" and "notes." gives
        // "". An empty path returns "" at once.
        String extension = "";
        if (TextUtils.isEmpty(path)) {
            DebugLog.print("TBSFileView", "paramString---->null");
            return extension;
        }
        DebugLog.print("TBSFileView", "paramString:" + path);
        int dotIndex = path.lastIndexOf('.');
        // lastIndexOf gives -1 when there is no dot, so a name such as "readme" returns "".
        if (dotIndex <= -1) {
            DebugLog.print("TBSFileView", "i <= -1");
            return extension;
        }
        extension = path.substring(dotIndex + 1);
        DebugLog.print("TBSFileView", "paramString.substring(i + 1)------>" + extension);
        return extension;
    }

    public void stopReader() {
        if (readerView != null) {
            readerView.onStop();
        }
    }

    /**
     * onError is called with a string resource when preOpen rejects the file, or with an exception
     * message that may be null.
     */
    public interface ErrorCallback {
        void onError(String msg);
    }
}
