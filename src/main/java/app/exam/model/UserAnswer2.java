/*
 * Holds one question's correct answer and user answer and derives a result code from them.
 * getUswerAnswerResult prefers a stored non-zero answerResult and otherwise compares the strings.
 * Subjective questions are reported only as answered or not answered.
 */
package app.exam.model;

import android.text.TextUtils;

import java.io.Serializable;

// 单道题的用户答案
public class UserAnswer2 implements Serializable{
    public static final int ERROR_ANSWER = -1; //答错
    public static final int CORRECT_ANSWER = 1; // 答对
    public static final int NO_ANSWER = 2; // 未作答
    public static final int HAVE_ANSWER = 3; // 已作答 (用于主观题)

    /**
     * Same values as CORRECT_ANSWER and ERROR_ANSWER.
     */
    public static final int RESULT_CORRECT = 1;
    public static final int RESULT_WRONG = -1;

    // 题目ID
    private String questionId;
    // 正确答案
    private String rightAnswer;
    // 用户答案
    private String userAnswer;
    private float userScore; // 用户答题得分
    private int answerResult; // 用户答题结果 (-1: 答错，1: 答对，2: 未作答，3: 已作答, 0: 不判断)

    private boolean isZhuGuanQues = false; // 是否是主观题

    public UserAnswer2(){};
    public UserAnswer2(String questionId, String rightAnswer, String userAnswer, boolean isZhuGuanQues){
        this.questionId = questionId;
        this.rightAnswer = rightAnswer;
        this.userAnswer = userAnswer;
        this.isZhuGuanQues = isZhuGuanQues;
    }

    // 获得用户答案答题结果
    public int getUswerAnswerResult(){
        // 不为0采用此结果，一般用于主管题（嵌入页面不知答案的题目）
        if(answerResult != 0) return answerResult;

        // 没有正确答案时按答错处理
        if(TextUtils.isEmpty(rightAnswer)){
            // This line is reached only when answerResult is 0, so the comparison is false and the
            // result is always ERROR_ANSWER.
            return answerResult == CORRECT_ANSWER ? CORRECT_ANSWER : ERROR_ANSWER;
        }

        String userAnswer = getUserAnswer();
        // Checked only once rightAnswer is non-empty; a null or empty user answer then gives
        // NO_ANSWER, whether the question is subjective or not.
        if(TextUtils.isEmpty(userAnswer)){
            return NO_ANSWER;
        }else if(isZhuGuanQues){ // 非嵌入页面的主观题需要这样判断是否答题
            return HAVE_ANSWER;
        }else{ // 依答案对错判断 (答对/答错)
            // Exact match that is sensitive to case and order. A right answer "AB" with user
            // answer "AB" gives CORRECT_ANSWER, and "BA" gives ERROR_ANSWER.
            return userAnswer.equals(rightAnswer) ? CORRECT_ANSWER : ERROR_ANSWER;
        }
    }


    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * @return the rightAnswer
     */
    public String getRightAnswer() {
        return rightAnswer;
    }

    /**
     * @param rightAnswer the rightAnswer to set
     */
    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    /**
     * @return the userAnswer
     */
    public String getUserAnswer() {
        return userAnswer;
    }

    /**
     * @param userAnswerString the userAnswer to set
     */
    public void setUserAnswer(String userAnswerString) {
        this.userAnswer = userAnswerString;
    }
    public float getUserScore() {
        return userScore;
    }

    public void setUserScore(float userScore) {
        this.userScore = userScore;
    }
    public boolean isRight() {
        // Calls equals on userAnswer, so userAnswer must be non-null. Unlike getUswerAnswerResult,
        // it ignores answerResult and the subjective flag.
        if (this.userAnswer.equals(this.rightAnswer)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * @return the answerResult
     */
    public int getAnswerResult() {
        return answerResult;
    }

    /**
     * A non-zero value overrides every string comparison in getUswerAnswerResult.
     */
    public void setAnswerResult(int answerResult) {
        this.answerResult = answerResult;
    }

    public boolean isZhuGuanQues() {
        return isZhuGuanQues;
    }

    public void setZhuGuanQues(boolean isZhuGuanQues) {
        this.isZhuGuanQues = isZhuGuanQues;
    }
}
