/*
 * Declares the data contract for an answering session: questions and answers looked up by question
 * id, a string-to-integer index map, saving, removing and clearing answers, current-question
 * tracking, and a ZhuGuanCallback hookup.
 */
package newexam.session;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean.PaperShowBean.QuestionsBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.obdera.ixvelix.newexam.widget.question.ZhuGuanCallback;

import java.util.HashMap;

public interface ExamController {

    void setCallback(ZhuGuanCallback callback);

    void saveAnswer(UserAnswer userAnswer, boolean doIt);

    void setCurrentQuestion(String questionId);

    void removeAnswer(String questionId);

    QuestionArray getQuestionArray(String index);

    QuestionsBean getQuestion(String questionId);

    HashMap<String,Integer> getIndexMap();

    UserAnswer getUserAnswer(String questionId);

    void clearAnswers();
}
