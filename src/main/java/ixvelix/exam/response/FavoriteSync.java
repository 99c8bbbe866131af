/*
 * Copies the favourite flag of every question in a fetched paper into local storage on a
 * background thread. startFavoriteSync returns at once; the new thread walks the paper's question
 * list and calls FavDao.saveFav once per question with the session's user id. Nothing reports back
 * when saving ends or fails.
 */
package ixvelix.exam.response;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;

import java.util.List;

import app.user.UserSession;
import newexam.dao.FavDao;

public class FavoriteSync {
    public static void startFavoriteSync(final NewExamQuestionBean questionBean) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<NewExamQuestionBean.PaperShowBean.QuestionsBean> questions;
                if (questionBean != null) {
                    NewExamQuestionBean.PaperShowBean paperShowBean = questionBean.getPaperShow();
                    // A missing paper section ends the thread before anything is saved.
                    if (paperShowBean == null)
                        return;
                    questions = paperShowBean.getQuestions();
                    if (questions != null && questions.size() > 0) {
                        for (int i = 0; i < questions.size(); i++) {
                            NewExamQuestionBean.PaperShowBean.QuestionsBean question = questions.get(i);
                            FavDao.saveFav(question.getParentID(),
                                    question.getQuestionID(), UserSession.getUusid(), "1", question.getIsFav());
                        }
                    }
                }
            }
        }.start();
    }
}
