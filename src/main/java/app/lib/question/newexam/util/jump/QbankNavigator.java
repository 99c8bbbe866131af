/*
 * Opens the practice page for a question-bank column, chosen by its type code. Three codes build
 * an Intent and share the subject and free-exam extras added after the switch. The other known
 * codes start their page through a helper and return at once. An unknown code does nothing.
 */
package app.lib.question.newexam.util.jump;

import android.content.Context;
import android.content.Intent;

import com.obdera.ixvelix.newexam.ui.chapaterexam.ChapterExpandListActivity;
import com.obdera.ixvelix.newexam.ui.chapaterexam.GraspAdvanceActivity;
import com.obdera.ixvelix.newexam.ui.fullexam.OverYearPaperActivity;
import com.obdera.ixvelix.newexam.ui.paperless_practical.PaperLessAndPracticalActivity;

import ixvelix.navigation.ExamLauncher;

/**
 * 题库能力训练栏目的跳转：按栏目类型打开对应的做题页面
 */
public class QbankNavigator {

    public static void openQuestion(Context context, String columnType, String eduSubjectID, String title, boolean isFreeExam) {
        Intent intent = null;
        // String.valueOf turns a null columnType into "null", which falls to default instead of
        // throwing inside the switch.
        switch (String.valueOf(columnType)) {
            case "A10001"://章节练习
                intent = new Intent(context, ChapterExpandListActivity.class);
                intent.putExtra("title", title);
                break;
            case "A10006"://实训
                intent = new Intent(context, PaperLessAndPracticalActivity.class);
                // Passes the column code itself on as "from".
                intent.putExtra("from", columnType);
                break;
            case "A10005"://掌握度
                intent = new Intent(context, GraspAdvanceActivity.class);
                break;
            case "A10010"://历年试题
                OverYearPaperActivity.start(context, eduSubjectID, isFreeExam);
                return;
            case "A10002"://大数据组卷
                ExamLauncher.startWithNext(context, eduSubjectID, 5, true, isFreeExam);
                return;
            case "A10003"://一对一
                ExamLauncher.startWithNext(context, eduSubjectID, 6, true, isFreeExam);
                return;
            case "A10004"://智能模考
                ExamLauncher.startWithNext(context, eduSubjectID, 4, true, isFreeExam);
                return;
            default:
                return;
        }
        // Only the three Intent cases reach this point, so intent is never null here.
        intent.putExtra("eduSubjectID", eduSubjectID);
        intent.putExtra("is_free_exam", isFreeExam);
        context.startActivity(intent);
    }
}
