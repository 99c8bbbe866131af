/*
 * Maps an entry id to a screen and starts it; an id with no matching case starts nothing. The
 * high-frequency and weakness entries choose a pad or phone activity by
 * UserSession.isLoadingFlag() and add the cached sync flag through putSyncFlag. The self-help and
 * paperless entries each use a single activity.
 */
package app.exam.nav;

import android.content.Context;
import android.content.Intent;

import com.obdera.ixvelix.newexam.ui.chapaterexam.SelfHelpSectionPointActivity;
import com.obdera.ixvelix.newexam.ui.fullexam.HighFrequencyActivity;
import com.obdera.ixvelix.newexam.ui.fullexam.WeaknessActivityWithYear;
import com.obdera.ixvelix.newexam.ui.paperless_practical.PaperLessAndPracticalActivity;
import com.obdera.ixvelix.pad.ui.fullexam.PadHighFrequencyActivity;
import com.obdera.ixvelix.pad.ui.fullexam.PadWeaknessActivityWithYear;

import app.user.UserSession;
import ixvelix.navigation.BooleanCache;
import app.core.framework.util.ToastUtil2;

public class ExamRouterImpl implements ExamRouter {
    /**
     * Default title passed to the self-help screen; setSelfHelpTitle replaces it for later
     * launches.
     */
    public String selfHelpTitle = "知识点智能组卷";

    @Override
    public void launch(Context context, String id, String pkey, boolean b) {
        Intent intent;
        // A switch on a String throws NullPointerException when id is null.
        switch (id) {
            // This id only shows a toast and returns, so no activity starts.
            case "O10005":
                ToastUtil2.showToast(context, "学习报告！");
                return;

            case "P10001": {
                if (UserSession.isLoadingFlag()) {
                    intent = new Intent(context, PadHighFrequencyActivity.class);
                    // String.valueOf turns a null pkey into the text "null", whereas the later
                    // cases put pkey in directly.
                    intent.putExtra("eduSubjectID", String.valueOf(pkey));
                } else {
                    intent = new Intent(context, HighFrequencyActivity.class);
                    intent.putExtra("eduSubjectID", String.valueOf(pkey));
                }
                intent.putExtra("is_free_exam", b);
                putSyncFlag(context, pkey, intent);
                break;
            }
            case "P10002": {
                if (UserSession.isLoadingFlag()) {
                    intent = new Intent(context, PadWeaknessActivityWithYear.class);
                    intent.putExtra("eduSubjectID", String.valueOf(pkey));
                } else {
                    intent = new Intent(context, WeaknessActivityWithYear.class);
                    intent.putExtra("eduSubjectID", String.valueOf(pkey));
                }
                intent.putExtra("is_free_exam", b);
                putSyncFlag(context, pkey, intent);
                break;
            }
            case "A10007": {// 自主组卷
                intent = new Intent(context, SelfHelpSectionPointActivity.class);
                intent.putExtra("eduSubjectID", pkey);
                intent.putExtra("selfHelpTitle", selfHelpTitle);
                intent.putExtra("is_free_exam", b);
                break;
            }
            case "A10008": {
                intent = new Intent(context, PaperLessAndPracticalActivity.class);
                // from carries the entry id; no is_free_exam extra or sync flag is added in this
                // branch.
                intent.putExtra("from", "A10008");
                intent.putExtra("eduSubjectID", pkey);
                break;
            }
            default:
                intent = null;
                break;
        }

        // intent stays null only in the default branch.
        if(intent!=null){
            context.startActivity(intent);
        }
    }

    // 按科目缓存的同步标记写入intent
    public final void putSyncFlag(Context context, String pkey, Intent intent) {
        // A missing cache entry leaves the extra unset, so the receiving screen sees no
        // needSyncToServer value at all.
        Boolean aBoolean = BooleanCache.get(pkey);
        if (aBoolean != null) {
            if (aBoolean){
                intent.putExtra("needSyncToServer", "1");
            } else {
                intent.putExtra("needSyncToServer", "0");
            }
        }
    }

    public void setSelfHelpTitle(String title){
        selfHelpTitle = title;
    }
}
