/*
 * Converts error-book entries into question objects and holds them in a process-wide singleton.
 * loadQuestions refills the shared list through toQuestion, getQuestions hands out that same list,
 * and reset clears it and drops the instance so the next getInstance starts with no questions. The
 * loaded flag is kept separately and changes only through setLoaded.
 */
package newexam.errorbook;

import com.obdera.ixvelix.newexam.entity.ErrorsAndFavBean.ListBean;
import com.obdera.ixvelix.newexam.entity.ErrorsAndFavBean.ListBean.PointsBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean.PaperShowBean.QuestionsBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean;

import app.core.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ErrorBookManager {
    /**
     * Null until the first loadQuestions call; afterwards the same list object is reused, so a
     * list obtained from getQuestions changes when questions are reloaded or reset.
     */
    public List<QuestionsBean> questions;
    public static volatile ErrorBookManager instance;
    public boolean loaded;
    /**
     * Null or empty input leaves the list empty; null beans are skipped, so the list can be
     * shorter than the input.
     */
    public void loadQuestions(List<ListBean> listBeans) {
        if (questions == null) {
            questions = new ArrayList<>();
        } else {
            questions.clear();
        }
        if (!ListUtil.isEmpty(listBeans)) {
            for (ListBean bean : listBeans) {
                if (bean != null) {
                    QuestionsBean questionsBean = toQuestion(bean);
                    if (questionsBean != null) {
                        questions.add(questionsBean);
                    }
                }
            }
        }
    }

    public final QuestionsBean toQuestion(ListBean listBean) {
        if (listBean == null) return null;
        QuestionsBean question = new QuestionsBean();
        question.setAnalysis(listBean.getAnalysis());
        question.setUserAnswer(listBean.getUserAnswer());
        question.setAttAnswer(listBean.getAttAnswer());
        question.setContent(listBean.getContent());
        // isFav, questionID, quesViewType and parentID are turned into strings here because the
        // target setters take strings.
        question.setIsFav(String.valueOf(listBean.getIsFav()));
        question.setVideoAddr(listBean.videoAddr);

        if (!ListUtil.isEmpty(listBean.getOptions())) {
            List<OptionsBean> options = new ArrayList<>();
            for (OptionsBean bean : listBean.getOptions()) {
                if (bean!=null) {
                    try {
                        // Each option is cloned so the question holds clones instead of the
                        // entry's option objects; an option whose clone throws is logged and left
                        // out.
                        OptionsBean option = (OptionsBean) bean.clone();
                        if (option != null) {
                            options.add(option);
                        }
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
            question.setOptions(options);
        }
        if (!ListUtil.isEmpty(listBean.getPoints())) {
            List<PointBean> points = new ArrayList<>();
            for (PointsBean pointsBean : listBean.getPoints()) {
                if (pointsBean != null) {
                    PointBean pointBean = new PointBean();
                    pointBean.setPointID(String.valueOf(pointsBean.getPointID()));
                    pointBean.setPointName(pointsBean.getPointName());
                    pointBean.setVideoStatus(pointsBean.videoStatus);
                    points.add(pointBean);
                }
            }
            question.setPoints(points);
        }
        question.setScore(listBean.getScore());
        question.setSplitScore(listBean.getSplitScore());
        question.setQuestionID(String.valueOf(listBean.getQuestionID()));
        question.setQuesViewType(String.valueOf(listBean.getQuesViewType()));
        question.setViewTypeName(listBean.getViewTypeName());
        question.setRemark(listBean.getRemark());
        question.setRightAnswer(listBean.getRightAnswer());
        question.setParentID(""+listBean.getParentID());
        question.setParent(listBean.getParent());
        question.setQuestionUserErrorID(listBean.getQuestionUserErrorID());
        return question;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }
    /**
     * Double-checked locking: instance is volatile so a thread that sees it non-null also sees a
     * fully built object, and the synchronized block keeps two threads from both creating one.
     */
    public static ErrorBookManager getInstance() {
        if (instance == null) {
            synchronized (ErrorBookManager.class) {
                if (instance == null) {
                   instance = new ErrorBookManager();
                }
            }
        }
        return instance;
    }

    /**
     * The list is cleared before the instance is dropped, so code still holding the old list or
     * instance sees it empty.
     */
    public static void reset() {
        if (instance != null) {
            if (!ListUtil.isEmpty(instance.questions)) {
                instance.questions.clear();
            }
            instance = null;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
