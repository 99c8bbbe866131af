/*
 * Plain holder for one row returned by QuestionDao's error and favourite queries, with question
 * id, type id, score and site course id. siteCourseId stays null in favourite query results, which
 * do not select it.
 */
package app.exam.model;

public class QuestionRecord {
    public String questionTypeId;
    public String questionId;
    public float score;
    public String siteCourseId;

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getSiteCourseId() {
        return siteCourseId;
    }

    public void setSiteCourseId(String siteCourseId) {
        this.siteCourseId = siteCourseId;
    }
}
