/*
 * Callback that receives a submitted vote's model and chosen option indexes.
 */
package app.core.live.component.popup.vote;

import java.util.ArrayList;

/**
 * 提交答题的回调：答题类型与所选选项序号
 */
public interface AnswerListener {
    void onAnswer(int voteModel, ArrayList<Integer> answerList);
}
