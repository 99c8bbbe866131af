/*
 * Holds the list of favorite-question entries placed in SubmitFavNoNetBean.paperShows.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class SubmitFavPaperNoNetBean {
    /**
     * The field is public, so code can replace the list without going through setQuestions.
     */
    public List<SubmitFavQuesNoNetBean> questions;

    public List<SubmitFavQuesNoNetBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<SubmitFavQuesNoNetBean> questions) {
        this.questions = questions;
    }
}
