/*
 * Maps a numeric question-type string to a display label. Codes 1 to 4 each get their own label.
 * Any other number, null or non-numeric text keeps the default label set first, and non-numeric
 * text or null also prints a stack trace.
 */
package ixvelix.navigation;

public class QuestionTypeNames {
    public static String getTypeName(String type) {
        String typeName = "综合题";
        try {
            int id = Integer.parseInt(type);
            switch (id) {
                case 1:
                    typeName = "单项选择题";
                    break;
                case 2:
                    typeName = "多项选择题";
                    break;
                case 3:
                    typeName = "判断题";
                    break;
                case 4:
                    typeName = "简答题";
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return typeName;
    }
}
