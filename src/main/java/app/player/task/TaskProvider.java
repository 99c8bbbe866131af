package app.player.task;

import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.request.provider.NormalProvider;
import app.request.type.BaseType;

import app.user.UserSession;

import h.f.b0.f.log.Logger;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskProvider<S> {

    public static class TaskLoadRequest extends NormalProvider {
        public String useID;

        public WeakReference<DataResult> dataRef;
        public WeakReference<DataCallBack> listenerRef;

        public TaskLoadRequest(String url, DataCallBack cb, String useID) {
            super(0, url, null);
            this.useID = useID;
            dataRef = new WeakReference<>(new DataResult(0));
            listenerRef = new WeakReference<DataCallBack>(cb);
        }

        @Override
        public void handleError(String error) {
            Logger.log("TaskProvider", "failCallBack:" + error);
            if (null == dataRef || null == dataRef.get()) {
                return;
            }
            DataResult<String> data = dataRef.get();
            data.setSuccess(false);
            data.setMessage("");
            if (null == listenerRef || null == listenerRef.get()) {
                return;
            }
            listenerRef.get().buildDataCallBack(data);
        }

        @Override
        public void handleSuccess(String response) {
            if (null == dataRef || null == dataRef.get()) {
                return;
            }
            DataResult<String> data = dataRef.get();
            try {
                Logger.log("TaskProvider", response);
                JSONObject json = new JSONObject(response);
                String code = json.optString("code");
                if ("1".equals(code) || ("2".equals(code))) {
                    data.setSuccess(true);

                } else {
                    data.setSuccess(false);
                    data.setMessage(json.optString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                data.setSuccess(false);
                data.setMessage("");
            }
            if (null == listenerRef || null == listenerRef.get()) {
                return;
            }
            listenerRef.get().buildDataCallBack(data);
        }
    }

    // Requests the task level for the given useID, only when a user is logged in
    public TaskProvider(String useID, DataCallBack<S> cb) {
        BaseType type = SignRequestType.TASK_LEVEL;
        if (UserSession.isLogin()) {
            type.addParam("uid", UserSession.getUusid());
            type.addParam("useID", useID);
            String url = new SignRequestBuilder().buildUrl(type);
            Logger.log("accmobile_log", "TaskProviderTaskProvider: ");
            TaskLoadRequest request = new TaskLoadRequest(url, cb, useID);
            request.requestData();
        }
    }
}
