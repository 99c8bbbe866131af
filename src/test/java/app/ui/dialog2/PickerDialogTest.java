package app.ui.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obdera.accmobile.httpcapture.activity.HttpCaptureHomeActivity;
import com.obdera.baselib.area.wheel.WheelView;

import app.ui.dialog.picker.DatePicker;

import host.AppRunner;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The date picker dialog (a birth-date picker): it opens twenty years back on today's month and day; another year is picked from its wheel. */
@RunWith(AppRunner.class)
public class PickerDialogTest {

    @Test
    public void pickDate() {
        Activity activity = Robolectric.buildActivity(HttpCaptureHomeActivity.class).setup().get();
        PickerDialog dialog = new PickerDialog(activity);
        dialog.show();
        ShadowLooper.idleMainLooper();
        DatePicker picker = dialog.pickerView;
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) - 20 + "年", picker.value.year);
        assertEquals(now.get(Calendar.MONTH), picker.monthWheel.getCurrentItem());
        assertEquals(now.get(Calendar.DAY_OF_MONTH) - 1, picker.dayWheel.getCurrentItem());

        // the row above the current one: a year earlier, a past year with all twelve months
        WheelView years = picker.yearWheel;
        years.getChildAt(WheelView.VISIBLE_ITEMS / 2 - 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(now.get(Calendar.YEAR) - 21 + "年", picker.value.year);
        assertEquals(99, years.getCurrentItem());
        assertEquals(12, picker.monthWheel.getViewAdapter().getItemsCount());
        assertTrue(dialog.isShowing());
        picker.getCancelView().performClick();
        assertTrue(!dialog.isShowing());
    }

    /** February of the leap year 1980 lists 29 days. */
    @Test
    public void leapFebruaryHas29Days() {
        Activity activity = Robolectric.buildActivity(HttpCaptureHomeActivity.class).setup().get();
        PickerDialog dialog = new PickerDialog(activity);
        dialog.show();
        ShadowLooper.idleMainLooper();
        DatePicker picker = dialog.pickerView;
        picker.yearWheel.setCurrentItem(1980 - (Calendar.getInstance().get(Calendar.YEAR) - 120), true);
        picker.monthWheel.setCurrentItem(1, true);
        ShadowLooper.idleMainLooper();
        assertEquals("1980年", picker.value.year);
        assertEquals(29, picker.dayWheel.getViewAdapter().getItemsCount());
    }
}
