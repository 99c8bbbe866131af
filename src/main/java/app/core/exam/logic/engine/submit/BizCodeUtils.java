/*
 * Maps a platform bizCode string to the int cmd used to open a question screen, through a fixed
 * switch table. Unknown codes and null both give 0.
 */
package app.core.exam.logic.engine.submit;

/**
 * 业务码（bizCode）与做题来源（cmd）的对应，NewExamDoQuesUtils.codeForType 的反查。
 */
public class BizCodeUtils {

    /** 平台记录的 bizCode 换成打开做题页用的 cmd；未知或空的业务码给 0 */
    public static int codeToScore(String bizCode) {
        // A switch on a null String throws NullPointerException, so null is turned into 0 here
        // before the switch.
        if (bizCode == null) {
            return 0;
        }
        // The returned values are not contiguous: 15, 16, 22 and 25 to 27 come from no code, and
        // several codes differ only by a trailing digit, so each string must match exactly.
        switch (bizCode) {
            case "Q10006": return 1;
            case "Q10001": return 2;
            case "Q10012": return 3;
            case "A10004": return 4;
            case "A10002": return 5;
            case "A10003": return 6;
            case "Q100051": return 7;
            case "Q100052": return 8;
            case "Q100053": return 9;
            case "Q100054": return 10;
            case "O10001": return 11;
            case "O10002": return 12;
            case "Q10007": return 13;
            case "Q10008": return 14;
            case "Q10009": return 17;
            case "Q10004": return 18;
            case "Q100012": return 19;
            case "Q100011": return 20;
            case "Q10013": return 21;
            case "Q10018": return 23;
            case "Q10017": return 24;
            case "Q100149": return 28;
            // Any string not listed, including an empty one, falls here and yields 0, the same
            // value as null.
            default: return 0;
        }
    }
}
