/*
 * Starts the paper parameter screen with question types "1,3", 20 questions and 30 minutes, and
 * checks that these are shown and the matching boxes are checked. It then swaps the judgement box
 * for multiple choice and moves the time bar, which also lowers the question count. Tapping 完成
 * must finish the screen with a paperParam bundle holding the new types, count and minutes.
 */
package exam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.obdera.ixvelix.newexam.ui.chapaterexam.ModificationPaperParameterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppDriver;
import host.AppRunner;

/**
 * A paper built from chosen points: the parameter screen shows the paper's types, minutes
 * and question count; fewer minutes pull the question count down with them, and "完成" hands the
 * chosen parameters back.
 */
@RunWith(AppRunner.class)
public class PaperParameterTest {

    @Test
    public void parametersAreChangedAndHandedBack() throws Exception {
        AppDriver app = new AppDriver();
        app.app().startActivity(new Intent(app.app(), ModificationPaperParameterActivity.class)
                .putExtra("questionTypes", "1,3").putExtra("questionNum", "20").putExtra("questionTime", "30")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        ModificationPaperParameterActivity screen = (ModificationPaperParameterActivity) app.top();
        assertTrue(app.texts(), app.texts().contains("30分钟"));
        assertTrue(app.texts().contains("20题"));
        // Type 1 checks the single-choice box and type 3 the judgement box.
        assertTrue(((CheckBox) app.find("cb_single_choose")).isChecked());
        assertTrue(((CheckBox) app.find("cb_judgement")).isChecked());

        app.tap("cb_judgement");
        app.tap("cb_multiple_choose");
        ((SeekBar) app.find("sb_quiz_time")).setProgress(9);
        app.settle();
        assertTrue(app.texts(), app.texts().contains("10分钟"));
        assertTrue(app.texts(), app.texts().contains("10题"));

        app.tap("完成");
        assertTrue(screen.isFinishing());
        Bundle result = shadowOf(screen).getResultIntent().getBundleExtra("paperParam");
        // With judgement (3) off and multiple choice (2) on, the types become "1,2".
        assertEquals("1,2", result.getString("questionTypes"));
        assertEquals("10", result.getString("questionNum"));
        assertEquals("10", result.getString("questionTime"));
    }
}
