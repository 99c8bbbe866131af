/*
 * Callbacks for questions and answers: loadHistory delivers earlier questions and answers as two
 * lists, while the others push notices and single new items.
 */
package app.live.callback;

import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.Question;

import java.util.List;

/**
 * 问答接口回调
 */
public interface QuestionAnswerListener {
    void loadHistory(List<Question> list, List<Answer> list2);
    void onNotice(String str);
    void addAnswer(Answer answer);
    void addQuestion(Question question);
}
