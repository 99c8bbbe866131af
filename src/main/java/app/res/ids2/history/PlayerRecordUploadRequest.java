/*
 * Sends a batch of study records to the server and settles the local copies according to the
 * reply. The records and an optional callback are held until the provider calls back with the raw
 * response. A transport error is logged and reported as a failure. A parsed reply with code 1 or
 * -3 deletes those records locally and reports success.
 */
package app.res.ids2.history;

import android.content.Intent;

import app.core.log.AppTrace;
import h.f.b0.f.log.Logger;
import app.request.provider.NormalProvider;
import app.core.course.live.pad.callback.ConfirmCallback;
import app.study.dao.StudyActionDao;

import com.obdera.modules.pad.livepadmodule.entity.RecordCware;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PlayerRecordUploadRequest extends NormalProvider {
    public List<RecordCware> records;
    public ConfirmCallback callback;

    public PlayerRecordUploadRequest(String url, Map<String, String> params, List<RecordCware> records, ConfirmCallback callback) {
        super(1, url, params);
        this.records = records;
        this.callback = callback;
    }


    @Override
    public void handleError(String message) {
        try {
            Logger.debug("PlayerRecordUtil", "PlayerCcRecordProvider_failed~~" + message);
            AppTrace.error("historyLivePlus", "PlayerCcRecordProvider_failed~~" + message);
            Logger.error("accmobile_briderix", "上传失败 : \t" + message);
            if (callback != null) {
                callback.onFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleSuccess(String message) {
        Logger.debug("PlayerRecordUtil", "PlayerCcRecordProvider_success~~" + message);
        AppTrace.info("historyLivePlus", "PlayerCcRecordProvider_success~~" + message);
        try {
            JSONObject object = new JSONObject(message);
            String code = object.optString("code");
            // Any other code, or a body that is not JSON, ends here without calling the callback,
            // and the records are not deleted.
            if ("1".equals(code) || "-3".equals(code)) {
                StudyActionDao.deleteRecordTipses(records);
                if (callback != null) {
                    callback.onSuccess();
                }
                Intent intent = new Intent("briderix_study_record_upload_success");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
