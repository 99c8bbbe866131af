/*
 * Builds one PadVoteQuizView lazily, the first time showVote or showResult runs, from the context
 * of the view passed then and whichever answer and result listeners were set at that moment. Both
 * show methods feed that same popup and call show(view) only when it is not already showing, so a
 * result can arrive while the question is still up. Set the listeners before the first show,
 * because later setters never reach an existing popup. release() dismisses and drops the popup, so
 * the next show builds a fresh one.
 */
package app.common.ui.core.callback.vote;

import android.content.res.Configuration;
import android.view.View;

import app.core.live.component.popup.vote.AnswerListener;
import app.edu.liveplayer.common.callback.vote.VoteResultListener;
import app.live.vote.model.VoteResult;
import h.f.c0.a.k.f.padvote.PadVoteQuizView;

/**
 * Shows the in-class vote popup over the room's view: the question, then its statistics.
 */
public class VoteResultController {
    public PadVoteQuizView popup;
    public AnswerListener answerListener;
    public VoteResultListener resultListener;

    public void setAnswerListener(AnswerListener listener) {
        this.answerListener = listener;
    }

    public void setResultListener(VoteResultListener listener) {
        this.resultListener = listener;
    }

    private PadVoteQuizView popup(View view) {
        if (popup == null) {
            popup = new PadVoteQuizView(view.getContext());
            popup.setAnswerListener(answerListener);
            popup.setVoteListener(resultListener);
        }
        return popup;
    }

    /** A question with optionCount options; voteType 0 single, 1 multiple choice. */
    public void showVote(View view, int optionCount, int voteType) {
        PadVoteQuizView p = popup(view);
        p.startQuestion(optionCount, voteType);
        if (!p.isShowing()) {
            p.show(view);
        }
    }

    public void showResult(View view, VoteResult voteResult) {
        PadVoteQuizView p = popup(view);
        p.setVoteResult(voteResult);
        if (!p.isShowing()) {
            p.show(view);
        }
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void release() {
        dismiss();
        popup = null;
    }
}
