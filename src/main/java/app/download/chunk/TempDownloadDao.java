/*
 * Keeps per-block download progress in the download_temp table, one row per save path and thread
 * id holding the bytes written. saveProgress rewrites a whole task's progress in one transaction.
 * It clears updateFlag on every row for the path, upserts each block through saveThreadProgress
 * with updateFlag 1, then deleteExpired removes rows still at 0, which are blocks absent from the
 * map. queryThreadProgress reads rows back as a thread-id-to-length map, and deleteByPath drops
 * them all.
 */
package app.download.chunk;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import app.core.util.MapUtils;
import app.core.db.CursorUtils;
import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 临时文件进度dao
 */
public class TempDownloadDao {

  public static final String TAG = "e";


  /**
   * Created lazily in getInstance; the second null check inside the lock stops two racing callers
   * from both creating one.
   */
  public static TempDownloadDao INSTANCE;

  /**
   * 批量删除已过期的数据
   */
  public static void deleteExpired(String savePath) {
    if (TextUtils.isEmpty(savePath)) {
      return;
    }
    String where;
    String[] params;
    where = "downpath=? AND updateFlag = ?";
    params = new String[] { StringUtils.toSqlArg(savePath), String.valueOf(0) };
    int count = ProgressDbManager.getInstance().delete("download_temp", where, params);
    if (count <= 0) {
      Logger.warn(TAG, "deleteDownloadTempExpired failed ");
    } else {
      Logger.warn(TAG, "deleteDownloadTempExpired update success rows: " + count);
    }
  }

  /**
   * 获取该临时对象的唯一实例
   *
   * @return 该类唯一实例
   */
  public static TempDownloadDao getInstance() {
    if (INSTANCE == null) {
      synchronized (TempDownloadDao.class) {
        if (INSTANCE == null) {
          INSTANCE = new TempDownloadDao();
        }
      }
    }
    return INSTANCE;
  }

  /**
   * 保存下载进度
   */
  public void saveProgress(String savePath, Map<Integer, Long> blockProgress) {
    try {
      if (TextUtils.isEmpty(savePath) || MapUtils.isEmpty(blockProgress)) {
        return;
      }
      // If anything throws before setTransactionSuccessful, the finally block ends the transaction
      // without it being marked successful.
      ProgressDbManager.getInstance().beginTransaction();
      ContentValues reset = new ContentValues();
      reset.put("updateFlag", 0);
      ProgressDbManager.getInstance().update("download_temp", reset, "downpath=?",
          new String[] { StringUtils.toSqlArg(savePath) });
      // E.g. rows for threads 1, 2 and 3 with a map of {1: 500, 2: 800}: rows 1 and 2 get
      // updateFlag 1, row 3 stays at 0 and deleteExpired removes it.
      for (Map.Entry<Integer, Long> progress : blockProgress.entrySet()) {
        saveThreadProgress(savePath, progress.getKey(), progress.getValue());
      }
      deleteExpired(savePath);
      ProgressDbManager.getInstance().setTransactionSuccessful();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      ProgressDbManager.getInstance().endTransaction();
    }
  }

  /**
   * 批量删除
   *
   * @param savePath 存放路径
   */
  public void deleteByPath(String savePath) {
    try {
      if (TextUtils.isEmpty(savePath)) {
        return;
      }
      String where = "downpath=?";
      String[] params = new String[]{StringUtils.toSqlArg(savePath)};
      int count = ProgressDbManager.getInstance().delete("download_temp", where, params);
      if (count <= 0) {
        Logger.warn(TAG, "delete failed path:" + savePath);
      } else {
        Logger.warn(TAG, "delete update success rows: " + count + " path: " + savePath);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 查询下载任务的指定进度
   */
  public Map<Integer, Long> queryThreadProgress(String savePath) {
    if (TextUtils.isEmpty(savePath)) {
      return null;
    }
    Cursor cursor = null;
    // Null only for an empty path; no rows or a query error give an empty map, and a repeated
    // thread id keeps the last row read.
    Map<Integer, Long> result = new HashMap<>();
    try {
      cursor = ProgressDbManager.getInstance().rawQuery(
          "select threadid, downlength from download_temp where downpath=?", new String[] { savePath }
      );

      if (cursor != null) {
        while (cursor.moveToNext()) {
          result.put(cursor.getInt(cursor.getColumnIndex("threadid")),
              cursor.getLong(cursor.getColumnIndex("downlength"))
          );
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      CursorUtils.closeQuietly(cursor);
    }
    return result;
  }

  /**
   * 新建或更新某个下载任务进度记录
   */
  public void saveThreadProgress(String savePath, int threadId, long downLength) {
    String where;
    String[] params;
    try {
      if (TextUtils.isEmpty(savePath)) {
        return;
      }
      where = "downpath=? AND threadid=?";
      params = new String[] { StringUtils.toSqlArg(savePath), String.valueOf(threadId) };

      ContentValues values = new ContentValues();
      values.put("downlength", downLength);
      values.put("downpath", savePath);
      values.put("threadid", threadId);
      values.put("updateFlag", 1);
      // Update first and insert only when no row matched, so each path and thread id pair keeps a
      // single row.
      int count = ProgressDbManager.getInstance().update("download_temp", values, where, params);
      if (count <= 0) {
        long rowId = ProgressDbManager.getInstance().insert("download_temp", null, values);
        // A negative row id marks a failed insert, which is only logged.
        if (rowId >= 0L) {
          Logger.warn(TAG, "update insert rowId: " + rowId);
        } else {
          Logger.warn(TAG, "update insert error");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
