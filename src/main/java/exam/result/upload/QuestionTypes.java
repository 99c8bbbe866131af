package exam.result.upload;

public class QuestionTypes {

    public static boolean isDefaultType(int type) {
        return type == 0;
    }

    public static boolean isComplexType(int type) {
        return type == 5 || type == 6 || type == 7 || type == 8;
    }

    public static boolean isCompositeType(int type) {
        return type == 5 || type == 6;
    }

    public static boolean isSubjectiveType(int type) {
        return type == 7 || type == 8;
    }

    public static boolean isSimpleType(int type) {
        return type == 0 || type == 2
                || type == 3 || type == 4;
    }

    /** The old answering screen's cmd: 5/6 error store (all, by point), 7/8 favourites (all, by point). */
    public static boolean isQuestionListMode(int cmd) {
        return cmd >= 5 && cmd <= 8;
    }

    public static boolean isErrorStoreMode(int cmd) {
        return cmd == 5 || cmd == 6;
    }

    public static boolean isPracticeMode(int cmd) {
        return cmd == 7 || cmd == 8;
    }

    /** cmd 0: a paper taken as an exam (its unfinished answers are kept on exit). */
    public static boolean isExamMode(int cmd) {
        return cmd == 0;
    }

    /** The paper modes whose answer card comes from the paper's own parts. */
    public static boolean isPaperMode(int cmd) {
        return cmd == 0 || cmd == 1 || cmd == 3 || cmd == 4;
    }
}
