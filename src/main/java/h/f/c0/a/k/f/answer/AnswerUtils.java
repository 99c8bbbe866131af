/*
 * Converts between the entries of AnswerOptions.OPTIONS and their numeric indexes, in both
 * directions. toIndexStrings and indexOfOption turn option text into indexes, and
 * joinOptionLetters and optionLetter turn indexes back into OPTIONS entries. In every method,
 * indexes that fall outside the accepted range are dropped or replaced rather than thrown.
 */
package h.f.c0.a.k.f.answer;

import android.text.TextUtils;

import app.common.util.ListUtils;
import core.live.callback.vote.constants.AnswerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AnswerUtils {
    /**
     * 选项转化为数字字符串
     */
    public static String[] toIndexStrings(String answers) {
        // All spaces are removed first. Each remaining single character is then looked up with
        // indexOfOption, so only one-character OPTIONS entries can ever match. Unmatched
        // characters are skipped, while input order and duplicates are kept. Example: characters
        // equal to OPTIONS[2] then OPTIONS[0] give {"2", "0"}. Null or empty input gives an empty
        // array, never null.
        String[] answerStrings;

        if (!TextUtils.isEmpty(answers)) {
            answers = answers.trim().replace(" ", "");
            int size = answers.length();
            ArrayList<Integer> intAnswers = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                String a = answers.substring(i, i + 1);
                if (!TextUtils.isEmpty(a)) {
                    int iAnswer = indexOfOption(a);
                    if (iAnswer >= 0 && iAnswer < AnswerOptions.OPTIONS.length) {
                        intAnswers.add(iAnswer);
                    }
                }
            }

            int answerSize = ListUtils.size(intAnswers);
            answerStrings = new String[answerSize];
            for (int i = 0; i < answerSize; i++) {
                answerStrings[i] = String.valueOf(intAnswers.get(i));
            }
        } else {
            answerStrings = new String[0];
        }

        return answerStrings;
    }

    /**
     * 将数字选项索引按升序转化为选项组合
     */
    public static String joinOptionLetters(ArrayList<String> options) {
        // Each string is parsed as a decimal index. Null, empty or non-numeric entries and indexes
        // outside OPTIONS are skipped. The rest are sorted ascending and their OPTIONS entries are
        // joined with no separator. Example: {"2", "x", "0"} gives OPTIONS[0] + OPTIONS[2]. A null
        // or empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();

        if (!ListUtils.isEmpty(options)) {
            ArrayList<Integer> optionIndexes = new ArrayList<>();

            for (int i = 0; i < options.size(); i++) {
                String option = options.get(i);
                int iOption = -1;
                try {
                    if (!TextUtils.isEmpty(option)) {
                        iOption = Integer.valueOf(option);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (iOption >= 0 && iOption < AnswerOptions.OPTIONS.length) {
                    optionIndexes.add(iOption);
                }
            }

            // 升序
            Collections.sort(optionIndexes, new Comparator<Integer>() {
                @Override
                public int compare(Integer lhs, Integer rhs) {
                    return lhs >= rhs ? 1 : -1;
                }
            });

            for (Integer p : optionIndexes) {
                stringBuilder.append(AnswerOptions.OPTIONS[p]);
            }
        }
        return stringBuilder.toString();
    }


    /**
     * 选项转化为数字索引
     */
    public static int indexOfOption(String option) {
        // Linear search that returns the first i whose OPTIONS[i] equals the whole string. It
        // returns -1 for null, empty or unmatched input.
        int answerIndex = -1;
        if (TextUtils.isEmpty(option)) {
            return answerIndex;
        }

        for (int i = 0; i < AnswerOptions.OPTIONS.length; i++) {
            if (AnswerOptions.OPTIONS[i].equals(option)) {
                answerIndex = i;
                break;
            }
        }

        return answerIndex;
    }

    /**
     * 选项索引转化为选项
     */
    public static String optionLetter(int answerIndex) {
        // Only indexes 0 to 4 are looked up; the bound is a fixed 5. Any other index gives a
        // single space instead of null, so callers can format the result directly.
        String answer = " ";
        if (answerIndex > -1 && answerIndex < 5) {
            answer = AnswerOptions.OPTIONS[answerIndex];
        }

        return answer;
    }

}
