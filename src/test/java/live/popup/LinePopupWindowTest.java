/*
 * Builds two lines with the first marked in use and shows the line popup under the window. It lays
 * out the popup's list by hand, checks the rows and the mark, then taps the second row. After the
 * tap, the live room's play source, the lines' flags and the popup's state show the switch.
 */
package live.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.live.DWLive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.course.res.ResourceIds;
import app.vote.model.FlaggedText;
import host.AppRunner;

/**
 * Switching the play line: the line list shows each line, marks the one in use,
 * and a tap moves the room to that line's play source and closes the list.
 */
@RunWith(AppRunner.class)
public class LinePopupWindowTest {

    /**
     * The flag marks the line currently in use.
     */
    private static FlaggedText line(String text, boolean flag) {
        FlaggedText t = new FlaggedText();
        t.setText(text);
        t.setFlag(flag);
        return t;
    }

    @Test
    public void tappingALineSwitchesThePlaySource() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FlaggedText> lines = new ArrayList<>();
        lines.add(line("Line 1", true));
        lines.add(line("Line 2", false));
        LinePopupWindow popup = new LinePopupWindow(activity);
        popup.setLines(lines);
        popup.showBelow(activity.getWindow().getDecorView());
        // Runs the tasks posted to the main looper so the popup is actually shown before the
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(popup.popupWindow.isShowing());

        RecyclerView list = popup.popupWindow.getContentView().findViewById(ResourceIds.new_live_line_cut_popup_recyclerView);
        // A RecyclerView creates its rows only during layout, so the test measures and lays it out
        // at 600 by 600, which is room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
        assertEquals(2, list.getChildCount());
        TextView second = list.getChildAt(1).findViewById(ResourceIds.tv_line_cut_item);
        assertEquals("Line 2", second.getText().toString());
        assertTrue(list.getChildAt(0).findViewById(ResourceIds.tv_line_cut_item).isSelected());

        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // After the tap, the play source is 1, the position of the tapped second line.
        assertEquals(1, DWLive.getInstance().getPlaySource());
        assertFalse(lines.get(0).getFlag());
        assertTrue(lines.get(1).getFlag());
        assertFalse(popup.popupWindow.isShowing());
    }
}
