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

}
