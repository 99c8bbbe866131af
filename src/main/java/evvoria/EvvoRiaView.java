/*
 * Contract the exam presenter relies on. The getters supply the paper, question ids, answers and
 * time spent used to build results, and the show and on methods receive load and submit outcomes.
 */
package evvoria;

import com.obdera.baselib.exam.entity.RoomPaper;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;

import app.mvp.base.MvpView;

import java.util.ArrayList;
import java.util.HashMap;

public interface EvvoRiaView extends MvpView {

    RoomPaper getRoomPaper();

    NewExamQuestionBean.PaperShowBean getPaperShow2();

    /**
     * Keyed by question id; its size is used as the answered count.
     */
    HashMap<String, UserAnswer> getUserAnswers();

    ArrayList<String> getQuestionIds();

    int getSpendTime2();

    void showTotalScore(String totalScore);      // 设置总分

    void showResult(NewExamResultBean model);        // 显示结果

    void onSubmitSuccess();     // 提交试卷成功

    void showError(String err);

    void showLoadResult(String result);     // 初始化试卷成功后返回的结果

    void showLoadError(String err);     // 加载试卷数据失败
}
