/*
 * Fetches replay-related data from ClassroomApi for the current UserSession user and turns each
 * reply into callbacks or UI updates. queryTraceResult normalises the video ID, parses the reply
 * and hands a comma-split array to a DataCallback, while loadProgress copies per-video visibility
 * and progress from the API into the VideoPart lists and refreshes the adapter. checkSeasonCourse
 * reads the user's study status, lets checkStudyStatus gate it through PreferenceStore flags, and
 * only then shows OpeningSeasonCourseDialog. Each reply is parsed with Gson inside an RxJava
 * Observer whose onSubscribe and onComplete do nothing.
 */
package app.live.pad;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import app.api.ClassroomApi;
import app.live.callback.DataCallback;
import app.user.PreferenceStore;
import app.user.UserSession;

import com.obdera.modules.pad.livepadmodule.adapter.NewLiveRePlayCatalogRecyclerViewAdapter;
import com.obdera.modules.pad.livepadmodule.dialog.OpeningSeasonCourseDialog;
import com.obdera.modules.pad.livepadmodule.entity.NewLiveListProgress;
import com.obdera.modules.pad.livepadmodule.entity.QueryTraceResult;
import com.obdera.modules.pad.livepadmodule.entity.UserStudyStatus;
import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.entity.VideoPart;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class LiveReplayCourseChecker {

    /**
     * Compared against the first character of a video ID to detect a leading zero in
     * queryTraceResult.
     */
    public final String defaultCode = "0";
    public final int defaultStatus = 1;

    /**
     * Reports failure through the callback, when one is given, for an empty cwareId or videoId, an
     * unsuccessful API result or a stream error; on success it passes the trace times as a string
     * array.
     */
    public void queryTraceResult(String cwareId, String videoId, final DataCallback callback) {
        if (TextUtils.isEmpty(cwareId) || TextUtils.isEmpty(videoId)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // 长度不小于4且以0开头的videoId去掉开头的0
        final String vId = videoId.length() < 4 ? videoId :
                (defaultCode.equals(videoId.substring(0, 1)) ? videoId.substring(1) : videoId);

        ClassroomApi.getInstance().recordVideoWatch(UserSession.getUusid(), cwareId, vId, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                QueryTraceResult result = new Gson().fromJson(data, QueryTraceResult.class);
                if (!result.isSuccess()) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return;
                }
                String traceTime = result.getResult().getSeationTime();
                // The comma-separated time list is split, so "12,30" yields {"12", "30"}; the
                // emptiness check is needed because splitting an empty string would yield {""}
                // rather than an empty array.
                String[] traceResultArray = TextUtils.isEmpty(traceTime) ? new String[0] : traceTime.split(",");
                if (callback != null) {
                    callback.onSuccess(traceResultArray);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Does nothing when any argument is missing; otherwise requests the usage record for cwareId
     * and, on a successful reply, updates the Video objects inside videoParts in place.
     */
    public void loadProgress(final String cwareId,
                             final ArrayList<VideoPart> videoParts,
                             final NewLiveRePlayCatalogRecyclerViewAdapter adapter) {
        if (TextUtils.isEmpty(cwareId) || videoParts == null || adapter == null) {
            return;
        }

        ClassroomApi.getInstance().recordCwareUsage(UserSession.getUusid(), cwareId, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String data) {
                if (TextUtils.isEmpty(data) || videoParts == null || adapter == null) {
                    return;
                }

                NewLiveListProgress progress = new Gson().fromJson(data, NewLiveListProgress.class);
                // A reply whose success flag is false leaves the list untouched and skips the
                // adapter refresh.
                if (!progress.isSuccess()) {
                    return;
                }

                // 遍历当前Cware的所有视频，与从API获得的进度进行匹配
                for (VideoPart part : videoParts) {
                    if (part != null) {
                        applyProgressToVideos(progress, part);
                    }
                }

                // One full refresh after all parts are updated, since any row's show flag or
                // progress may have changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // no-op
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Compares every Video in the part with every API result, matching on both cwareID and
     * videoID; if several results match one video, the last one processed wins. Videos or results
     * with an empty ID are skipped.
     */
    private void applyProgressToVideos(NewLiveListProgress progress, VideoPart part) {
        for (Video video : part.getVideoList()) {
            if (video == null) {
                continue;
            }
            if (TextUtils.isEmpty(video.getVideoID())
                    || TextUtils.isEmpty(video.getCwareID())) {
                continue;
            }

            for (NewLiveListProgress.ResultBean result : progress.getResult()) {
                if (result == null) {
                    continue;
                }

                if (TextUtils.isEmpty(result.getVideoID())
                        || TextUtils.isEmpty(result.getCwareID())) {
                    continue;
                }

                // Pads a short API ID with one leading "0" so that "123" can equal a local "0123";
                // the padded value is stored back into the result object.
                if (result.getVideoID().length() < 4) {
                    result.setVideoID("0" + result.getVideoID());
                }

                if (result.getCwareID().equals(video.getCwareID()) &&
                        result.getVideoID().equals(video.getVideoID())) {

                    // setShow receives true only when isShow is 1; any other value gives false.
                    video.setShow(result.getIsShow() == 1);
                    video.setProgress(result.getProgress());
                }

            }
        }
    }


    /**
     * Calls listener.onDismiss instead of showing the dialog for a logged-out user or empty uusid,
     * an empty or unsuccessful reply, a missing result, a state already recorded in preferences,
     * or a stream error. It returns without notifying anyone when manager or listener is null.
     */
    public void checkSeasonCourse(final FragmentManager manager,
                                  final OpeningSeasonCourseDialog.OnDialogActionListener listener) {
        if (manager == null || listener == null) {
            return;
        }
        if (!UserSession.isLogin() || TextUtils.isEmpty(UserSession.getUusid())) {
            listener.onDismiss();
            return;
        }

        ClassroomApi.getInstance().updateUserName(UserSession.getUusid(), UserSession.getUserName(), new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String data) {
                if (listener == null) {
                    return;
                }

                if (TextUtils.isEmpty(data)) {
                    listener.onDismiss();
                    return;
                }

                UserStudyStatus userStudyStatus = new Gson().fromJson(data, UserStudyStatus.class);

                if (userStudyStatus == null
                        || !userStudyStatus.isSuccess()
                        || userStudyStatus.getResult() == null) {
                    listener.onDismiss();
                    return;
                }

                if (manager == null) {
                    listener.onDismiss();
                    return;
                }

                // A result code of 1 counts as finished and every other code as unfinished; this
                // choice selects both the preference flag and the dialog's studied argument.
                boolean isFinished = userStudyStatus.getResult().getCode() == 1;
                // Stops here when checkStudyStatus has already dismissed the listener.
                if (checkStudyStatus(isFinished, listener)) {
                    return;
                }

                // The AppFlags message string is passed as the dialog's image path.
                showOpeningSeasonDialog(
                        manager,
                        userStudyStatus.getResult().getMsg(),
                        userStudyStatus.getResult().getPrompt(),
                        isFinished,
                        AppFlags.getMessage(),
                        listener);
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Returns true when the caller must stop. Finished and unfinished each have their own
     * PreferenceStore flag: when it is already set the listener is dismissed, otherwise the flag
     * is set and false is returned so the dialog is shown. Setting the flag before the dialog
     * appears makes the next call in the same state dismiss.
     */
    private boolean checkStudyStatus(boolean isFinished,
                                     final OpeningSeasonCourseDialog.OnDialogActionListener listener) {
        // With no listener there is nothing to notify, so the caller is told to stop.
        if (listener == null) {
            return true;
        }

        if (isFinished) {
            if (PreferenceStore.getInstance4().hasFinishedCourseToday()) {
                listener.onDismiss();
                return true;
            }
            PreferenceStore.getInstance4().setFinishedCourseToday(true);
        } else {
            if (PreferenceStore.getInstance4().hasUnfinishedCourseToday()) {
                listener.onDismiss();
                return true;
            }
            PreferenceStore.getInstance4().setUnfinishedCourseToday(true);
        }

        return false;
    }

    /**
     * Static so it can be called without a checker instance; the listener is attached to the new
     * dialog before it is shown.
     */
    public static void showOpeningSeasonDialog(FragmentManager manager,
                                               String bannerHint,
                                               String inviteTip,
                                               boolean studied,
                                               String imgPath,
                                               OpeningSeasonCourseDialog.OnDialogActionListener listener) {
        OpeningSeasonCourseDialog dialog = OpeningSeasonCourseDialog.newInstance(
                bannerHint, inviteTip, studied, imgPath);
        dialog.setListener(listener);

        if (!dialog.isAdded()) {
            // The fixed tag names the dialog within the FragmentManager.
            dialog.show(manager, "OpeningSeasonCourseDialog");
        }
    }
}
