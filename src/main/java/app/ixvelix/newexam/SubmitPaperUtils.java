/*
 * Syncs exam records that were saved offline for the current user and subject. checkOfflineRecords
 * counts the stored records and, when there are any, opens the offline-record dialog with the
 * count and subject. submitOfflineRecords reads the stored JSON strings, rebuilds result beans
 * from them and wraps them in a signed request, which submitPaper uploads. The upload outcome is
 * reported as a Bundle posted on the event bus under one tag.
 */
package app.ixvelix.newexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.SubmitPaperNoNetBean;
import com.obdera.ixvelix.newexam.ui.DoQuesRecordOffLineDialog;
import com.google.gson.Gson;

import app.common.resource.LoadingDialogUtil;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.BaseApplication;
import app.crypto.Md5Util;
import app.rx.StringSubscriber;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.util.StringUtils2;
import app.core.framework.util.ToastUtil2;
import app.exam.StringResources;
import app.exam.api.QuestionApi;
import newexam.dao.NewExamSubmitDao;
import h.f.b0.f.log.Logger;
import app.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitPaperUtils {
    /**
     * Uploads the stored offline records. The loading dialog is dismissed on every outcome. Only
     * code 1 deletes the stored records for this user and subject. Any other code, an unreadable
     * response or an error keeps them for a later attempt and reports state 0.
     */
    public static void submitPaper(final SubmitPaperNoNetBean bean) {
        QuestionApi.getInstance().reverseSync(bean, new StringSubscriber() {
            @Override
            public void onParsed(String response) {
                LoadingDialogUtil.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("code");
                    // optInt gives 0 and optString gives an empty string when the keys are
                    // missing. A response without a code is therefore treated as a failure, and
                    // its toast text is empty.
                    String message = jsonObject.optString("msg");
                    if (status == 1) {
                        NewExamSubmitDao.deleteSubmits(UserSession.getUusid(), bean.getEduSubjectID());
                        Logger.log("SubmitQuestionUtils", "==onResponse==>");
                        Bundle bundle = new Bundle();
                        bundle.putInt("state", 1);
                        // State 1 reports success. Each failure sends 0 under the same key.
                        org.simple.eventbus.EventBus.getDefault().post(bundle, "DoQuesRecordOffLineDateFresh");
                    } else {
                        ToastUtil2.showToast(BaseApplication.appContext, message);
                        Bundle bundle = new Bundle();
                        bundle.putInt("state", 0);
                        org.simple.eventbus.EventBus.getDefault().post(bundle, "DoQuesRecordOffLineDateFresh");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil2.showToast(BaseApplication.appContext, StringResources.submit_error_connection_waiter);
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", 0);
                    org.simple.eventbus.EventBus.getDefault().post(bundle, "DoQuesRecordOffLineDateFresh");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingDialogUtil.dismiss();
                Logger.log("SubmitQuestionUtils", "==volleyError==>" + throwable.getMessage());
                Bundle bundle = new Bundle();
                bundle.putInt("state", 0);
                org.simple.eventbus.EventBus.getDefault().post(bundle, "DoQuesRecordOffLineDateFresh");
            }
        });
    }

    /**
     * 拉取离线数据
     *
     * @param eduSubjectID 科目ID
     */
    public static void checkOfflineRecords(Context context, String eduSubjectID) {
        // 如果上下文无效就直接return
        if (ActivityUtil.isActivityInvalid(context)) {
            return;
        }
        // 判断网络状态是否可用
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        if (StringUtils.isEmpty(eduSubjectID)) {
            // eduSubjectID是空不处理
            return;
        }
        // 若无，表示离线保存的数据为空或者当前科目没有离线数据；
        List<NewExamResultBean> submits = NewExamSubmitDao.getSubmits(UserSession.getUusid(), eduSubjectID);
        // A null list and an empty one both end without showing anything.
        if (submits != null) {
            int size = submits.size();
            if (size > 0) {
                // 若大于0则表示有离线保存的数据，此时显示离线数据弹窗
                Intent intent = new Intent(context, DoQuesRecordOffLineDialog.class);
                // Starting an activity from a context that is not an Activity needs this flag.
                // Here it is added whatever kind of context is passed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("offLineRecordNum", size);
                intent.putExtra("eduSubjectID", eduSubjectID);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 提交离线数据
     */
    public static void submitOfflineRecords(Context context, String eduSubjectID) {
        // Without a network, or with no stored strings, nothing is sent and no state event is
        // posted.
        if (NetworkUtil.isNetworkAvailable(context)) {
            List<String> submits = NewExamSubmitDao.getSubmitStrings(UserSession.getUusid(), eduSubjectID);
            SubmitPaperNoNetBean submitBean = new SubmitPaperNoNetBean();
            // One timestamp serves as the signed time and as both time and etime below, so all
            // three match.
            String currentTime = DateUtil.formatDate(new Date());
            String signKey = PreferenceStore.getInstance4().getSignKey();
            String version = AppUtil.getVersionName(BaseApplication.appContext);
            String.valueOf(new Random().nextLong());
            // The signature hashes the user ID, sync type, version, platform source, time, the
            // stored sign key and a configured property. The literals "paper" and "1" are the same
            // values set as syncType and platformSource below.
            String pkey = Md5Util.md5Utf8(UserSession.getUusid() + "paper" + version + "1" + currentTime + signKey
                    + ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3"));
            String lastTime = PreferenceStore.getInstance4().getLastTime();
            List<NewExamResultBean> paperShows = new ArrayList<>();
            // Nothing is uploaded unless at least one stored string exists.
            if (ListUtil.size(submits) > 0) {
                for (String temp : submits) {
                    // Empty strings are skipped, and strings Gson cannot parse are dropped after
                    // printing the error. So paperShows can be shorter than the stored list, or
                    // even empty, and is still sent.
                    if (!StringUtils2.isEmpty(temp)) {
                        try {
                            Gson gson = new Gson();
                            NewExamResultBean bean = gson.fromJson(temp, NewExamResultBean.class);
                            paperShows.add(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                submitBean.setPaperShows(paperShows);
                // ltime carries the last time kept in preferences, while time and etime carry the
                // current time.
                submitBean.setLtime(lastTime);
                submitBean.setPlatformSource("1");
                submitBean.setTime(currentTime);
                submitBean.setEtime(currentTime);
                submitBean.setVersion(version);
                submitBean.setUserID(UserSession.getUusid());
                submitBean.setSyncType("paper");
                submitBean.setPkey(pkey);
                submitBean.setEduSubjectID(eduSubjectID);
                // Upload and result handling, including dismissing the loading dialog, continue in
                // submitPaper.
                submitPaper(submitBean);
            }
        }
    }
}
