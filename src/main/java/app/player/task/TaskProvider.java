/*
 * Issues a task-level request for a useID when a user is logged in and reports the outcome through
 * a DataCallBack. The constructor builds the URL from SignRequestType.TASK_LEVEL plus uid and
 * useID, then starts a TaskLoadRequest, whose handlers fill a DataResult and pass it to the
 * callback.
 */
package app.player.task;

import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.request.provider.NormalProvider;
import app.request.type.BaseType;

import app.user.UserSession;

import h.f.b0.f.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskProvider<S> {

    public static class TaskLoadRequest extends NormalProvider {
        public String useID;

        public DataResult<String> data;
        public DataCallBack listener;

        public TaskLoadRequest(String url, DataCallBack cb, String useID) {
            super(0, url, null);
            this.useID = useID;
            // One DataResult holds the outcome, so whichever handler runs overwrites its success
            // flag and message.
            data = new DataResult(0);
            listener = cb;
        }

        @Override
        public void handleError(String error) {
            Logger.log("TaskProvider", "failCallBack:" + error);
            data.setSuccess(false);
            data.setMessage("");
            // With a null listener the outcome is only logged and stored in data.
            if (null == listener) {
                return;
            }
            listener.buildDataCallBack(data);
        }

        @Override
        public void handleSuccess(String response) {
            try {
                Logger.log("TaskProvider", response);
                JSONObject json = new JSONObject(response);
                String code = json.optString("code");
                // Codes 1 and 2 both count as success. Any other code, including a missing one, is
                // a failure carrying the server's msg.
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
            if (null == listener) {
                return;
            }
            listener.buildDataCallBack(data);
        }
    }

    // Requests the task level for the given useID, only when a user is logged in
    public TaskProvider(String useID, DataCallBack<S> cb) {
        BaseType type = SignRequestType.TASK_LEVEL;
        // When no user is logged in, nothing is sent and cb is never called.
        if (UserSession.isLogin()) {
            type.addParam("uid", UserSession.getUusid());
            type.addParam("useID", useID);
            String url = new SignRequestBuilder().buildUrl(type);
            Logger.log("accmobile_log", "TaskProviderTaskProvider: ");
            TaskLoadRequest request = new TaskLoadRequest(url, cb, useID);
            // The request starts from the constructor, so creating a TaskProvider is what sends
            // it.
            request.requestData();
        }
    }
}
