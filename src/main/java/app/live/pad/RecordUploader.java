/*
 * Uploads locally stored playback records in one request and reports the outcome to an optional
 * ConfirmCallback. It checks the app context, the network and the login in that order, failing the
 * callback on any miss. It then reads the records from StudyActionDao, turns them into a guid JSON
 * list and sends them with the online flag. An empty record list succeeds without a request, and
 * any thrown exception fails the callback.
 */
package app.live.pad;

import android.content.Context;
import android.text.TextUtils;

import app.user.PreferenceStore;
import app.user.UserSession;
import app.res.ids2.StringIds;
import app.live.request.RecordRequestBuilder;
import app.live.request.ResourceRequestType;
import app.core.course.live.pad.callback.ConfirmCallback;
import app.res.ids2.history.PlayerRecordUploadRequest;
import app.study.dao.StudyActionDao;
import app.player.task.TaskPlayTracker;
import app.core.BaseApplication;
import app.request.type.BaseType;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil;
import app.core.log.AppTrace;
import h.f.b0.f.log.Logger;
import com.obdera.modules.pad.livepadmodule.entity.RecordCware;

import java.util.List;
import java.util.Map;

/**
 *  播放记录上传
 */
public class RecordUploader {

    /**
     * Sent as the online parameter, chosen by isOnline.
     */
    public static String ONLINE_FLAG = "1";
    public static String OFFLINE_FLAG = "0";
    /**
     * Sent as zbType with every upload.
     */
    public static String ZB_TYPE = "1";


    public static void uploadRecords(boolean isOnline, final ConfirmCallback callback) {

        try {
            Context context = BaseApplication.appContext;
            if (context == null) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }

            boolean netState = NetworkUtil.isNetworkAvailable(context);
            if (!netState) {
                if (callback != null) {
                    callback.onFailure();
                }
                // Only the missing-network case also shows a toast; the other failures are silent.
                ToastUtil.showResource(BaseApplication.appContext, StringIds.no_net);
                return;
            }
            if (!UserSession.isLogin() || !NetworkUtil.isNetworkAvailable(BaseApplication.appContext)) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }
            //上传的List<guid>
            List<RecordCware> mRecordCwaresList = StudyActionDao.getRecordCwares();
            // Having nothing stored counts as success, not failure.
            if (ListUtil.isEmpty(mRecordCwaresList)) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }
            BaseType type = ResourceRequestType.UPLOAD_RECORD_MORE;
            //上传的列表转换为json串
            String guids = StudyActionDao.toGuidListJson(mRecordCwaresList);
            // With an empty guid JSON, no request is sent and callback gets onSuccess.
            if (!TextUtils.isEmpty(guids)) {
                AppTrace.trace("historyLivePlus", "uploadCCRecord");
                type.addParam("guidList", guids);
                type.addParam("zbType", ZB_TYPE);
                type.addParam("type", "cwareNew");
                type.addParam("online", isOnline ? ONLINE_FLAG : OFFLINE_FLAG);
                String uploadUrl = new RecordRequestBuilder().buildUrl(type);
                Map<String, String> uploadParams = new RecordRequestBuilder().buildParams(type);
                Logger.error("accmobile_briderix", "上传的参数 : \t" + guids);
                AppTrace.trace("historyLivePlus", "上传的参数 : " + guids);
                // The record list and the callback are handed to the request; on this path the
                // method does not call the callback itself.
                new PlayerRecordUploadRequest(uploadUrl,
                        uploadParams, mRecordCwaresList, callback)
                        .requestData();

                // Task configuration is loaded only when no upload frequency is stored yet. The
                // same preference decides in TrackerBase.saveItem whether a non-immediate position
                // triggers an upload.
                if (!PreferenceStore.getInstance().hasUploadFrequency()) {
                    TaskPlayTracker.getInstance().loadTaskConfig(BaseApplication.appContext);
                }

            } else {
                Logger.error("accmobile_briderix", "上传的参数 : " + "\t" + guids + "\t" + "不需要上传");
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown while setting up the request, reports failure.
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

}
