package exam.result.upload;

import app.exam.model.UserAnswer2;

/**
 * 答题卡中题目的作答状态（取值见 UserAnswer2：-1 答错，1 答对，2 未作答，3 已作答，0 不判断）
 */
public class AnswerStateUtil {

    public static boolean isRight(int state) {
        return state == UserAnswer2.CORRECT_ANSWER;
    }

    public static boolean isWrong(int state) {
        return state == UserAnswer2.ERROR_ANSWER;
    }

    /** UserAnswer2 has no partly-right result, so no state is one. */
    public static boolean isPartlyRight(int state) {
        return false;
    }

    public static boolean isAnswered(int state) {
        return state == UserAnswer2.HAVE_ANSWER;
    }

    public static boolean isNotAnswered(int state) {
        return state == UserAnswer2.NO_ANSWER;
    }

    /** 不判断：the result is left to the page (embedded subjective questions). */
    public static boolean isPending(int state) {
        return state == 0;
    }
}
