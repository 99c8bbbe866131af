/*
 * Opens the full exam paper screen, choosing the pad activity when UserSession.isLoadingFlag() is
 * true, and passes the subject ids, the title and several user flags as intent extras.
 */
package app.exam.nav;

import android.content.Context;
import android.content.Intent;

import com.obdera.ixvelix.newexam.ui.fullexam.FullExamPaperActivity;
import com.obdera.ixvelix.pad.ui.fullexam.PadFullExamPaperActivity;

import app.user.UserSession;
import ixvelix.navigation.BooleanCache;

/**
 * 默认实现-- 跳转到综合试卷页
 */
public class DefaultFullExamLauncher implements FullExamLauncher {

    @Override
    public void launchFullExam(Context context, String eduSubjectId, String pkey, String subjectName, boolean isFree) {
        Intent intent;
        if (UserSession.isLoadingFlag()) {
            intent = new Intent(context, PadFullExamPaperActivity.class);
        } else {
            intent = new Intent(context, FullExamPaperActivity.class);
        }

        // eduSubjectId is sent as centerID, and pkey is sent as eduSubjectID.
        intent.putExtra("centerID", eduSubjectId);
        intent.putExtra("titleContent", subjectName);
        intent.putExtra("eduSubjectID", pkey);
        intent.putExtra("isBuy", UserSession.isRecommendOpen());
        intent.putExtra("isFreeForQue", UserSession.isExamMode());
        intent.putExtra("is_free_exam", isFree);
        // needSyncToServer is set to "1" or "0" from the flag cached for pkey, and is left out
        // when nothing is cached.
        Boolean aBoolean = BooleanCache.get(pkey);
        if (aBoolean != null) {
            if (aBoolean){
                intent.putExtra("needSyncToServer", "1");
            } else {
                intent.putExtra("needSyncToServer", "0");
            }
        }

        context.startActivity(intent);
    }
}
