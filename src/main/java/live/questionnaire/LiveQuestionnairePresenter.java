/*
 * Bridges live-room events to the vote and choice popups. `init` registers the presenter with the
 * `LiveManager` singleton, builds a main-looper handler and two UI controllers, and wires their
 * callbacks back to the live SDK. Incoming callbacks may arrive on any thread, so each UI-facing
 * one is routed through `runOnMainThread`, which runs inline on the main thread and otherwise
 * posts to the handler. The popups draw into a host view supplied by `attachView` and dropped by
 * `clearView`, and callbacks that need it return early while it is null. `init` must run before
 * the other methods, because the handler and controllers are only created there.
 */
package live.questionnaire;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

import app.live.callback.LiveEventListener;
import app.resource.LiveManager;
import app.common.ui.core.callback.choice.ChoiceController;
import app.common.ui.core.callback.choice.ChoiceListener;
import app.core.live.component.popup.vote.AnswerListener;
import app.common.ui.core.callback.vote.VoteResultController;
import app.edu.liveplayer.common.callback.vote.VoteResultListener;
import app.live.vote.model.VoteResult;
import track.util.ActivityUtils;
import app.lib.common.util.SafeHandler;
import app.common.util.ListUtils;
import app.common.util.ToastUtils;
import h.f.b0.f.log.Logger;

import java.util.ArrayList;

public class LiveQuestionnairePresenter implements LiveEventListener {

    private final String TAG = LiveQuestionnairePresenter.class
            .getSimpleName();
    /**
     * Holds the application context from `init`, used only for toasts.
     */
    private Context context;
    private View view;
    private SafeHandler handler;
    private ChoiceController choiceController;
    private VoteResultController resultController;

    public void init(Context context) {
        // Only the application context is stored, so the presenter keeps no reference to the
        // caller's Activity or other short-lived context.
        this.context = context.getApplicationContext();
        LiveManager manager = LiveManager.getInstance();
        // Registration is skipped without error when the `LiveManager` instance is null.
        if (manager != null) {
            manager.addListener(this);
        }

        // Bound to the main looper so runnables posted by `runOnMainThread` and `showToastSafely`
        // execute on the UI thread.
        handler = new SafeHandler(Looper.getMainLooper());

        choiceController = new ChoiceController();
        // Any change in the choice popup is forwarded straight to `LiveManager.submitChoice`.
        choiceController.setListener(new ChoiceListener() {

            @Override
            public void onChanged() {
                LiveManager.getInstance().submitChoice();
            }
        });

        resultController = new VoteResultController();
        resultController.setAnswerListener(new AnswerListener() {

            @Override
            public void onAnswer(int voteModel, ArrayList<Integer> answerList) {
                // An empty answer list sends nothing to the SDK and only logs a warning.
                if (!ListUtils.isEmpty(answerList)) {
                    // Mode 0 sends only the first selected index as a single value, e.g. answers
                    // [2, 3] send 2. Mode 1 sends the whole list. Any other mode sends nothing.
                    switch (voteModel) {
                        case 0:
                            DWLive.getInstance().sendVoteResult(answerList.get(0));
                            break;

                        case 1:
                            DWLive.getInstance().sendVoteResult(answerList);
                            break;
                    }
                } else {
                    Logger.warn(TAG, "sendVoteChoice not choice");
                }
            }
        });
    }

    /**
     * Passes the new configuration to both controllers, and the null checks make this a no-op if
     * `init` has not run yet.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (choiceController != null) {
            choiceController.onConfigurationChanged(newConfig);
        }
        if (resultController != null) {
            resultController.onConfigurationChanged(newConfig);
        }
    }

    /**
     * After this, the view-dependent callbacks return early until `attachView` supplies a new
     * view.
     */
    public void clearView() {
        view = null;
    }

    /**
     * Assumes `init` has created both controllers; it is reached from the PREPARING live status.
     */
    private void releaseControllers() {
        resultController.release();
        choiceController.release();
    }

    /**
     * On the main thread the runnable completes before this returns. Elsewhere it is posted to the
     * main-looper handler and runs later.
     */
    public void runOnMainThread(Runnable runnable) {
        if (!ActivityUtils.isMainThread()) {
            handler.postSafely(runnable);
        } else {
            runnable.run();
        }
    }

    public void attachView(View attatchView) {
        view = attatchView;
    }

    /**
     * Requires `init` to have created the result controller first.
     */
    public void setResultListener(VoteResultListener listener) {
        resultController.setResultListener(listener);
    }

    private void showToast(String messgae) {
        // Null or empty messages are dropped without showing a toast.
        if (TextUtils.isEmpty(messgae))
            return;
        ToastUtils.show(context, messgae);
    }

    /**
     * Follows the same thread rule as `runOnMainThread`: the toast is shown inline on the main
     * thread and posted otherwise.
     */
    public void showToastSafely(final String message) {
        if (!ActivityUtils.isMainThread()) {
            handler.postSafely(new Runnable() {

                @Override
                public void run() {
                    showToast(message);
                }
            });
        } else {
            showToast(message);
        }
    }

    // 直播事件回调

    @Override
    public void onLiveStatus(final DWLive.PlayStatus playStatus) {
        Logger.info(TAG, "onLiveStatus " + playStatus);
        runOnMainThread(new Runnable() {

            @Override
            public void run() {
                // Only PREPARING acts, releasing both controllers. Every other status is logged
                // above and otherwise ignored.
                switch (playStatus) {
                    case PREPARING:
                        releaseControllers();
                        break;
                }
            }
        });
    }

    /**
     * This callback and the other empty-bodied ones below have no effect in this presenter.
     */
    @Override
    public void onQuestionnaireStart(int index, String title, String json) {
    }

    @Override
    public void onQuestionnaireStop(String message) {
    }

    @Override
    public void onQuestionnairePush(QuestionnaireInfo info) {
    }

    @Override
    public void onQuestionnaireStatis(QuestionnaireStatisInfo info) {
    }

    @Override
    public void onStatisChanged(final VoteResult voteResult) {
        // The view is checked before posting so no work is queued without a target, and again
        // inside the runnable because `clearView` may run before the posted runnable executes.
        if (view == null)
            return;

        runOnMainThread(new Runnable() {

            @Override
            public void run() {
                if (view == null)
                    return;
                resultController.showResult(view, voteResult);
            }
        });
    }

    @Override
    public void onSelectChanged(final int element) {
        if (view == null)
            return;

        runOnMainThread(new Runnable() {

            @Override
            public void run() {
                choiceController.show(view, element);
            }
        });
    }

    @Override
    public void onProgressChanged(final int value, final int total) {
        // Same double check as for statistics: skipped if no view is attached now or when the
        // posted work runs.
        if (view == null)
            return;

        runOnMainThread(new Runnable() {

            @Override
            public void run() {
                if (view == null)
                    return;
                // Shows voting progress as value out of total inside the attached view.
                resultController.showVote(view, value, total);
            }
        });
    }

    @Override
    public void onResultCleared() {
        // Dismissal is skipped when no view is attached at the time the event arrives.
        if (view == null)
            return;

        runOnMainThread(new Runnable() {

            @Override
            public void run() {
                resultController.dismiss();
            }
        });
    }

    @Override
    public void onToast(String message) {
        // May be called from any thread; `showToastSafely` handles the switch to the main thread.
        showToastSafely(message);
    }

    @Override
    public void onSignIn(String name) {
    }

    @Override
    public void onSignInResult(String message) {
    }

    @Override
    public void onRollCall(String message) {
    }

    @Override
    public void onChatMessage(String content, String reply) {
    }

    @Override
    public void onPracticeStarted(boolean isPublish, String removeMsg, String practiceId, String practiceTitle) {
    }

    @Override
    public void onPracticePushed(PracticeInfo info) {
    }

    @Override
    public void onPracticeStatis(PracticeStatisInfo info) {
    }

    @Override
    public void onPracticeStop(String practiceId) {
    }

    @Override
    public void onPracticeSubmitted(PracticeSubmitResultInfo info) {
    }

    @Override
    public void onPracticeRank(PracticeRankInfo info) {
    }
}
