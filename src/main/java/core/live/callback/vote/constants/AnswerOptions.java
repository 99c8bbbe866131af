/*
 * Maps an option index to its letter, so index 2 gives "C"; options refers to the same array.
 */
package core.live.callback.vote.constants;

/**
 * 答题选项的字母，按选项序号排列
 */
public class AnswerOptions {
    public static final String[] OPTIONS = {"A", "B", "C", "D", "E"};
    public static final String[] options = OPTIONS;
}
