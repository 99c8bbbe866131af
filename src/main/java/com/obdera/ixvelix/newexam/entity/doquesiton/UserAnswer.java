/*
 * Holds one question's answer record: the user's answer, the right answer, a score, a stored
 * result code, and flags for subjective, order, type and parent status. getUswerAnswerResult
 * returns the stored result code when one is set. Otherwise it derives a code by checking, in
 * order, whether the right answer is empty, whether the user's answer is empty, whether the
 * question is subjective, and finally string equality. isRight is a plain equality check that
 * ignores the stored code and the flags.
 */
package com.obdera.ixvelix.newexam.entity.doquesiton;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * <用户做题记录实体类>
 */
public class UserAnswer implements Serializable {
    /**
     * 用户答案 userAnswer
     * 问题ID questionId
     * 正确答案 rightAnswer
     * 个人得分 userScore
     * 智能判题是否正确 isSmartRight
     * 提交答案是否正确 answerResult
     * 问题的顺序 quesOrder
     * 问题类型 quesTypeId
     * 是否是父标签 isParent；
     */
    private String userAnswer;
    private String questionId;
    private String rightAnswer;
    private float userScore;
    public String isSmartRight;//智能判题是否正确
    private int answerResult;//提交答案是否正确,1正确,-1错误
    /**
     * Marks a subjective question; once getUswerAnswerResult reaches this flag, a non-empty user
     * answer yields HAVE_ANSWER instead of being compared.
     */
    private boolean isZhuGuanQues = false;
    /**
     * CORRECT_ANSWER and RESULT_CORRECT share 1, and ERROR_ANSWER and RESULT_WRONG share -1, so
     * codes from either set read the same; 0 in answerResult means not yet judged.
     */
    public static final int CORRECT_ANSWER = 1;//智能判题用户答案正确，用户答案<userAnswer>和正确答案<rightAnswer>相等
    public static final int ERROR_ANSWER = -1;//智能判题用户答案错误，用户答案<userAnswer>和正确答案<rightAnswer>不相等
    public static final int NO_ANSWER = 2;//智能判题用户没答案
    public static final int HAVE_ANSWER = 3;//主观题用户有答案
    public static final int RESULT_CORRECT = 1;//正确
    public static final int RESULT_WRONG = -1;//错误

    public String quesOrder;
    public String quesTypeId;
    public boolean isParent;

    /**
     * Leaves answerResult at 0, so getUswerAnswerResult compares the answers.
     */
    public UserAnswer() {

    }

    public UserAnswer(String questionId, String rightAnswer,
                      String userAnswer, boolean isZhuGuanQues) {
        super();
        this.questionId = questionId;
        this.rightAnswer = rightAnswer;
        this.userAnswer = userAnswer;
        this.isZhuGuanQues = isZhuGuanQues;
    }

    /**
     * 获取答案是否正确
     *
     * @return 0未判定，1正确，-1错误
     */
    public int getAnswerResult() {
        return answerResult;
    }

    public String getIsSmartRight() {
        return isSmartRight;
    }

    public String getQuestionId() {
        return questionId;
    }

    /**
     * 获取正确答案
     */
    public String getRightAnswer() {
        return rightAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public float getUserScore() {
        return userScore;
    }

    /**
     * 已有判定结果时直接返回，否则按用户答案与正确答案判定
     *
     * @return 判定结果
     */
    public int getUswerAnswerResult() {
        // Any non-zero stored code wins; after setAnswerResult(-1), this returns -1 even when both
        // answers match.
        int result = answerResult;
        if (result != 0) {
            return result;
        }

        if (TextUtils.isEmpty(rightAnswer)) {
            // answerResult is 0 on this path, so the comparison is false and an empty right answer
            // yields ERROR_ANSWER.
            return answerResult == CORRECT_ANSWER ? CORRECT_ANSWER : ERROR_ANSWER;
        }
        String userAnswer = getUserAnswer();

        if (TextUtils.isEmpty(userAnswer)) {
            return NO_ANSWER;
        }

        // Runs after the empty check, so an empty subjective answer still gives NO_ANSWER.
        if (isZhuGuanQues()) {
            return HAVE_ANSWER;
        }

        // Exact, case-sensitive match; "AB" against "BA" gives ERROR_ANSWER.
        if (userAnswer.equals(rightAnswer)) {
            return CORRECT_ANSWER;
        }

        return ERROR_ANSWER;
    }

    /**
     * Ignores answerResult and isZhuGuanQues, so it can differ from getUswerAnswerResult, e.g. for
     * a subjective answer that happens to equal the right answer.
     */
    public boolean isRight() {
        if (userAnswer.equals(rightAnswer)) {
            return true;
        }
        return false;
    }

    public boolean isZhuGuanQues() {
        return isZhuGuanQues;
    }

    public void setAnswerResult(int answerResult) {
        this.answerResult = answerResult;
    }

    public void setIsSmartRight(String isSmartRight) {
        this.isSmartRight = isSmartRight;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserScore(float userScore) {
        this.userScore = userScore;
    }

    public void setZhuGuanQues(boolean isZhuGuanQues) {
        this.isZhuGuanQues = isZhuGuanQues;
    }

    @Override
    public String toString() {
        // isSmartRight, quesOrder, quesTypeId and isParent are left out of this text.
        return "UserAnswer{" +
                "userAnswer='" + userAnswer + '\'' +
                ", questionId='" + questionId + '\'' +
                ", rightAnswer='" + rightAnswer + '\'' +
                ", userScore=" + userScore +
                ", isZhuGuanQues=" + isZhuGuanQues +
                ", answerResult=" + answerResult +
                '}';
    }
}
