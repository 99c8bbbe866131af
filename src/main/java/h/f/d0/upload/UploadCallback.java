/*
 * Receives per-file upload events: start, success with the gateway response, or failure.
 */
package h.f.d0.upload;

import java.io.File;

/**
 * 上传的 回调
 */
public interface UploadCallback {
  void onUploaded(File file, String code);

  void onStart();

  void onFailure(Throwable error);
}
