package h.f.c0.a.k.f.padvote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.drawable.AppIds;
import host.AppRunner;
import popup.BasePopupWindow;

/**
 * An in-class quiz: the teacher starts a three-option multiple-choice question,
 * the popup shows only those options, refuses an empty answer, and hands the chosen options in
 * order to the answer listener (which sends them to the room) before it closes.
 */
@RunWith(AppRunner.class)
public class PadVoteQuizViewTest {

    @Test
    public void multipleChoice_onlyTheQuestionsOptions_answerSentInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PadVoteQuizView popup = new PadVoteQuizView(activity);
        final List<Object[]> answered = new ArrayList<>();
        popup.setAnswerListener((voteModel, answerList) -> answered.add(new Object[]{voteModel, answerList}));

        popup.startQuestion(3, 1);
        popup.show(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());

        View content = BasePopupWindow.getContentView(popup);
        assertEquals(View.VISIBLE, content.findViewById(AppIds.ll_qs_checkboxs).getVisibility());
        assertEquals(View.GONE, content.findViewById(AppIds.rg_qs_multi).getVisibility());
        for (int i = 0; i < 5; i++) {
            int row = content.getResources().getIdentifier("rl_qs_mulit_select_" + i, "id", activity.getPackageName());
            assertEquals("row " + i, i < 3 ? View.VISIBLE : View.GONE, content.findViewById(row).getVisibility());
        }

        // Nothing chosen: a hint, and the question stays open.
        content.findViewById(AppIds.btn_qs_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(answered.isEmpty());
        assertTrue(ShadowToast.getLatestToast() != null);
        assertTrue(popup.isShowing());

        // C then A: sent as 0, 2.
        ((CheckBox) content.findViewById(AppIds.cb_multi_2)).setChecked(true);
        ((CheckBox) content.findViewById(AppIds.cb_multi_0)).setChecked(true);
        content.findViewById(AppIds.btn_qs_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, answered.size());
        assertEquals(1, answered.get(0)[0]);
        assertEquals(List.of(0, 2), answered.get(0)[1]);
    }
}
