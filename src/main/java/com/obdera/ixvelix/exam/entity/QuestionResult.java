/*
 * Serializable per-question result holding three ints (result, paperScoreID, quesTypeID) that read
 * 0 until set, two floats (splitScore, score) that read 0.0, and four Strings that read null.
 */
package com.obdera.ixvelix.exam.entity;

import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import java.io.Serializable;

public class QuestionResult implements Serializable {
    private int result;
    /**
     * userScore is text while score and splitScore are floats, so comparing or adding them needs a
     * parse: Float.parseFloat throws NullPointerException while it is still null and
     * NumberFormatException on non-numeric text.
     */
    private String userScore;
    private String questionID;
    private String userAnswer;
    private int paperScoreID;
    private String answer;
    /**
     * A float keeps about seven significant digits, so adding many fractional scores such as 0.1
     * may not give an exact total; round before display or compare with a tolerance.
     */
    private float splitScore;
    private int quesTypeID;
    private float score;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getPaperScoreID() {
        return paperScoreID;
    }

    public void setPaperScoreID(int paperScoreID) {
        this.paperScoreID = paperScoreID;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public float getSplitScore() {
        return splitScore;
    }

    public void setSplitScore(float splitScore) {
        this.splitScore = splitScore;
    }

    public int getQuesTypeID() {
        return quesTypeID;
    }

    public void setQuesTypeID(int quesTypeID) {
        this.quesTypeID = quesTypeID;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
