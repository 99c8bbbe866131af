/*
 * Receives a live room's interactive events as they happen. Implementers sit in LiveManager's
 * listeners list. LiveController walks that list on the main thread and reports a vote's start
 * through onProgressChanged and its parsed statistics through onStatisChanged. The remaining
 * methods carry questionnaire, sign-in, roll-call, chat and practice events, as the SDK's info
 * objects or plain strings.
 */
package app.live.callback;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

import app.live.vote.model.VoteResult;

/**
 * 直播间互动事件（答题、问卷、签到、点名、随堂测）的回调
 */
public interface LiveEventListener {
    void onLiveStatus(DWLive.PlayStatus playStatus);

    void onQuestionnaireStart(int index, String title, String json);

    void onQuestionnaireStop(String message);

    void onQuestionnairePush(QuestionnaireInfo info);

    void onQuestionnaireStatis(QuestionnaireStatisInfo info);

    /**
     * Gets the VoteResult that VoteParser built from the SDK's statistics JSON.
     */
    void onStatisChanged(VoteResult voteResult);

    void onSelectChanged(int element);

    void onProgressChanged(int value, int total);

    void onResultCleared();

    void onToast(String message);

    void onSignIn(String name);

    void onSignInResult(String message);

    void onRollCall(String message);

    void onChatMessage(String content, String reply);

    void onPracticeStarted(boolean isPublish, String removeMsg, String practiceId, String practiceTitle);

    void onPracticePushed(PracticeInfo info);

    void onPracticeStatis(PracticeStatisInfo info);

    void onPracticeStop(String practiceId);

    void onPracticeSubmitted(PracticeSubmitResultInfo info);

    void onPracticeRank(PracticeRankInfo info);
}
