/*
 * Implemented by DefaultFullExamLauncher, which builds and starts the intent.
 */
package app.exam.nav;

import android.content.Context;

/**
 * // 跳转到综合试卷页
 */
public interface FullExamLauncher {
    void launchFullExam(Context context, String eduSubjectId, String pkey, String subjectName, boolean isFree);
}
