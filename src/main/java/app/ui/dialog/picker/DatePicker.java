/*
 * Builds a three-wheel year, month and day picker. The year wheel runs from 120 years before the
 * current year up to the current year and starts 20 years back; the month and day wheels wrap
 * around. The constructor inflates the layout, adds a PageStateHolder's loading and content views,
 * then sizes the wheels and fills them in initWheels. Each wheel's changing listener rebuilds its
 * own adapter to move the highlight and keeps the day inside the chosen month. When the chosen
 * year is the current one, each scrolling-finished listener also cuts the month list at the
 * current month, and for the current month cuts the day list at today. The selected labels live in
 * the shared DateValue, which parses them back into numbers for those checks and formats them as
 * year-MM-DD.
 */
package app.ui.dialog.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.baselib.area.wheel.WheelView;

import app.lib.core.holder.BaseHolder;
import app.core.util.DisplayUtil;
import h.f.b0.f.log.Logger;
import app.res2.ArrayResIds;
import app.player.aidl.DimenIds;
import app.briderix.resource.LayoutIds;
import app.res.ids.ViewIds;
import app.lib.ui.dialog.wheel.ArrayWheelAdapter;
import app.lib.ui.dialog.wheel.NumericWheelAdapter;
import app.core.ui.dialog.wheel.OnWheelChangedListener;
import app.core.ui.dialog.wheel.OnWheelScrollListener;
import app.common.resource.PageStateHolder;
import app.common.resource.ResourceUtils;

import java.util.Calendar;

/**
 * Holder whose root view is the inflated date layout; subclasses can override onDateChanged to
 * react to the content panel's action click.
 */
public class DatePicker extends BaseHolder<Object, Object> {

    public Context context;
    public TextView cancelView;
    public TextView okView;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    /**
     * Labels currently selected on the three wheels; the scroll listeners read year and month back
     * from here rather than from the wheels, so every adapter rebuild also updates it.
     */
    public DateValue value = new DateValue();
    /**
     * Full month label list from resources; updateMonthWheel(int, int) shows only a prefix copy of
     * it, so it must hold at least as many entries as the current month number.
     */
    public String[] months;

    /**
     * Upper clamp for the 0-based Calendar.MONTH value taken from the month wheel index.
     */
    private int maxMonth = 11;
    public LinearLayout wheelZone;
    public FrameLayout wheelContainer;
    public PageStateHolder wheelPanel;

    /**
     * Routes the content panel's action click to the onDateChanged hook.
     */
    private void onPickerClick(View view) {
        onDateChanged();
    }

    /**
     * Empty hook; subclasses override it to react to the panel action.
     */
    public void onDateChanged() {

    }

    /**
     * Order matters: months must be loaded before initWheels reads them, and the wheels must be
     * looked up before initWheelHeights and initWheels touch them.
     */
    public DatePicker(Context context) {
        super(View.inflate(context, LayoutIds.date_layout, null));
        months = ResourceUtils.getStringArray3(context, ArrayResIds.month_list);
        this.context = context;
        wheelContainer = (FrameLayout) rootView.findViewById(ViewIds.wheel_container);
        wheelZone = (LinearLayout) rootView.findViewById(ViewIds.wheel_zone);
        wheelPanel = new PageStateHolder(context);
        wheelPanel.initScrollContainer();
        // The loading view and the panel root share the same width-matching params, with a fixed
        // height taken from a dimension resource.
        LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils
                .getDimensionPixelSize2(context, DimenIds.dp_180));
        wheelContainer.addView(wheelPanel.getLoadingView().get_view(), contentParam);
        wheelContainer.addView(wheelPanel.getRootView(), contentParam);
        wheelPanel.getContentView().setOnActionClickListener(view -> onPickerClick(view));

        monthWheel = (WheelView) rootView.findViewById(ViewIds.month);
        yearWheel = (WheelView) rootView.findViewById(ViewIds.year);
        dayWheel = (WheelView) rootView.findViewById(ViewIds.day);
        cancelView = (TextView) rootView.findViewById(ViewIds.tv_cancel);
        okView = (TextView) rootView.findViewById(ViewIds.tv_ok);
        monthWheel.setDrawShadows(false);
        yearWheel.setDrawShadows(false);
        dayWheel.setDrawShadows(false);
        // Month and day wheels wrap around; the year wheel stops at its ends.
        monthWheel.setCyclic(true);
        dayWheel.setCyclic(true);
        initWheelHeights();
        initWheels(context);

    }


    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getOkView() {
        return okView;
    }

    /**
     * Returns the number of days in the month selected on the wheels: the year index maps to
     * currentYear - 120 + index and the month index is clamped to 0..11. For example, index 100
     * with February selected gives 29 when the mapped year is a leap year.
     */
    private int getDayCount() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, (calendar.get(Calendar.YEAR) - 120 + yearWheel.getCurrentItem()));
        calendar.set(Calendar.MONTH, Math.max(0, Math.min(monthWheel.getCurrentItem(), maxMonth)));
        return calendar.getActualMaximum(Calendar.DATE);
    }

    /**
     * Sets each wheel's height to a third of the screen height on the year wheel's first global
     * layout, then unregisters so later layouts don't repeat it.
     */
    public final void initWheelHeights() {
        yearWheel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams yearLp = yearWheel.getLayoutParams();
                ViewGroup.LayoutParams monthLp = monthWheel.getLayoutParams();
                ViewGroup.LayoutParams dayLp = dayWheel.getLayoutParams();
                dayLp.height = DisplayUtil.screenHeight / 3;
                monthLp.height = DisplayUtil.screenHeight / 3;
                yearLp.height = DisplayUtil.screenHeight / 3;
                yearWheel.getViewTreeObserver().
                        removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * 初始化年，月和日
     */
    public void initWheels(Context context) {
        // One Calendar is read for the current month and year, then moved to the selected year and
        // month to size the day wheel.
        Calendar calendar = Calendar.getInstance();

        // month
        int curMonth = calendar.get(Calendar.MONTH);

        String[] months = this.months;
        MonthAdapter monthAdapter = new MonthAdapter(context, months, curMonth);

        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(curMonth);
        monthWheel.addScrollingListener(monthChangeListener);
        // On a month change, re-highlight it and keep the day inside the new month: day index 30
        // (the 31st) moving to a 30-day month gives min(30, 31) - 1 = 29, the 30th.
        monthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onValueChanged(WheelView wheel, int newValue) {
                updateMonthWheel(newValue);
                int curCount = getDayCount();
                int count = curCount;
                updateDayWheel(Math.min(count, dayWheel.getCurrentItem() + 1) - 1);
            }

        });
        value.month = months[curMonth];

        // year
        int curYear = calendar.get(Calendar.YEAR);

        int minYear = curYear - 120;
        // Years run from 120 years ago up to this year; preselected index 100 is 20 years before
        // the current year.
        InitYearAdapter yearAdapter = new InitYearAdapter(context, minYear, curYear, 100);

        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(100);
        yearWheel.addScrollingListener(yearChangeListener);
        // The same day clamp as for the month wheel, since a year change can turn a 29-day
        // February into a 28-day one.
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onValueChanged(WheelView wheel, int newValue) {
                updateYearWheel(newValue);
                int curCount = getDayCount();
                int count = curCount;
                updateDayWheel(Math.min(count, dayWheel.getCurrentItem() + 1) - 1);
            }

        });
        value.year = yearAdapter.getItemText(100).toString();

        // day
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 120 + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
        int curDate = calendar.getActualMaximum(Calendar.DATE);

        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        int curIndex = curDay - 1;
        // Day labels run from 1 to curDate, so a label's index is its day minus 1.
        InitDayAdapter dayAdapter = new InitDayAdapter(context, 1, curDate, curIndex);

        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(curIndex);
        dayWheel.addScrollingListener(dayChangeListener);
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onValueChanged(WheelView wheel, int newValue) {
                updateDayWheel(newValue);
            }

        });
        // Stores the initial day label so the listeners see a complete value before any scroll.
        value.day = dayAdapter.getItemText(curIndex).toString();
        value.toString();
    }

    /**
     * Year adapter used for the initial fill; updateYearWheel swaps in YearAdapter, which formats
     * the same way.
     */
    public class InitYearAdapter extends UnitAdapter {

        public InitYearAdapter(Context context, int start, int end, int curIndex) {
            super(context, start, end, curIndex);
        }

        @Override
        public CharSequence getSuffix() {
            return "年";
        }
    }

    /**
     * Day adapter for the initial fill; later rebuilds use DayLimitAdapter or DayAdapter with the
     * same suffix.
     */
    public class InitDayAdapter extends UnitAdapter {


        public InitDayAdapter(Context context, int start, int end, int curIndex) {
            super(context, start, end, curIndex);
        }

        @Override
        public CharSequence getSuffix() {
            return "日";
        }
    }

    public class DayAdapter extends UnitAdapter {

        public DayAdapter(Context context, int start, int end, int curIndex) {
            super(context, start, end, curIndex);
        }

        @Override
        public CharSequence getSuffix() {
            return "日";
        }
    }

    public class DayLimitAdapter extends UnitAdapter {
        public DayLimitAdapter(Context context, int start, int end, int curIndex) {
            super(context, start, end, curIndex);
        }

        @Override
        public CharSequence getSuffix() {
            return "日";
        }
    }

    /**
     * Month labels from the given array with the item at curItem highlighted; the highlight is
     * fixed at construction, so a new instance is built whenever the selection changes.
     */
    public class MonthAdapter extends ArrayWheelAdapter<String> {

        public int position;

        public MonthAdapter(Context context, String[] monthes, int curItem) {
            super(context, monthes);
            selectedItem = curItem;
            setTextColor(0xFFACACAC);
            setTextSize(17);
        }

        @Override
        public View getView(int index, View cachedView, ViewGroup parent) {
            // Remembered so that configureTextView, if the base getView calls it for this item,
            // can tell whether it is styling the selected entry.
            position = index;
            return super.getView(index, cachedView, parent);
        }

        @Override
        public void configureTextView(TextView view) {
            super.configureTextView(view);
            if (position == selectedItem) {
                view.setTextColor(0xFF000000);
            }
            view.setTypeface(Typeface.SANS_SERIF);

        }

    }

    /**
     * Numeric adapter shared by the year and day wheels: each item is a number from minValue to
     * maxValue plus the subclass suffix, in grey except the one at selectedIndex, which is drawn
     * black.
     */
    public class UnitAdapter extends NumericWheelAdapter {
        public int currentIndex;
        public int selectedIndex;

        public UnitAdapter(Context context, int minValue, int maxValue, int selectedIndex) {
            super(context, minValue, maxValue);
            this.selectedIndex = selectedIndex;
            setTextColor(0xFFACACAC);
            setTextSize(17);
        }

        @Override
        public View getView(int index, View cachedView, ViewGroup parent) {
            currentIndex = index;
            return super.getView(index, cachedView, parent);
        }

        @Override
        public void configureTextView(TextView view) {
            super.configureTextView(view);
            if (currentIndex == selectedIndex) {
                view.setTextColor(0xFF000000);
            }
            view.setTypeface(Typeface.SANS_SERIF);

        }

        /**
         * Label is the base numeric text plus getSuffix(); DateValue.trimLastChar later strips
         * exactly one character, so the parsed numbers depend on a one-character suffix.
         */
        @Override
        public CharSequence getItemText(int index) {

            CharSequence itemText = super.getItemText(index);
            CharSequence suffix = getSuffix();

            return itemText + "" + suffix;
        }

        /**
         * Subclasses override this to supply the unit suffix.
         */
        public CharSequence getSuffix() {
            return null;
        }

    }

    /**
     * Rebuilds the day wheel over the whole selected month (1 to getActualMaximum) and animates to
     * index curDay; callers pass an index already clamped to that length, such as min(count,
     * current + 1) - 1.
     */
    public void updateDayWheel(int curDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, (calendar.get(Calendar.YEAR) - 120 + yearWheel.getCurrentItem()));
        calendar.set(Calendar.MONTH, Math.max(0, Math.min(maxMonth, monthWheel.getCurrentItem())));
        int curDate = calendar.getActualMaximum(Calendar.DATE);
        DayLimitAdapter dayAdapter = new DayLimitAdapter(context, 1, curDate, curDay);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(curDay, true);
        value.day = dayAdapter.getItemText(curDay).toString();
        value.toString();
    }

    /**
     * Limits the day list to 1..curDay and selects index curDate; callers pass today's day as
     * curDay so no later day of the current month can be picked. For example, (14, 15) shows the
     * 1st to the 15th and selects the 15th.
     */
    public void updateDayWheel(int curDate, int curDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, (calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem()));
        calendar.set(Calendar.MONTH, Math.max(0, Math.min(maxMonth, monthWheel.getCurrentItem())));
        DayAdapter dayAdapter = new DayAdapter(context, 1, curDay, curDate);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(curDate, true);
        value.day = dayAdapter.getItemText(curDate).toString();
        value.toString();
    }

    /**
     * Rebuilds the month wheel over the full label list, clamping curMonth into range, and stores
     * the chosen label.
     */
    public void updateMonthWheel(int curMonth) {
        curMonth = Math.max(0, Math.min(curMonth, months.length - 1));
        String[] months = this.months;
        MonthAdapter monthAdapter = new MonthAdapter(context, months, curMonth);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(curMonth, true);
        value.month = months[curMonth];
    }

    /**
     * Shows only the first count labels (capped at 12; nothing happens for 0) so the current year
     * cannot go past the current month: count 5 keeps indices 0..4, and an index of 7 is clamped
     * to 4.
     */
    public void updateMonthWheel(int curMonth, int count) {
        if (count == 0) {
            return;
        }
        if (count > 12) {
            count = 12;
        }
        String[] months = new String[count];
        for (int i = 0; i < count; i++) {
            months[i] = this.months[i];
        }

        curMonth = Math.max(0, Math.min(curMonth, months.length - 1));
        MonthAdapter monthAdapter = new MonthAdapter(context, months, curMonth);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(curMonth, true);
        value.month = months[curMonth];
    }

    /**
     * Rebuilds the year wheel over the same 120-year range with curIndex highlighted and stores
     * its label.
     */
    public void updateYearWheel(int curIndex) {
        int curYear = Calendar.getInstance().get(Calendar.YEAR);

        int minYear = curYear - 120;
        YearAdapter yearAdapter = new YearAdapter(context, minYear, curYear, curIndex);

        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(curIndex, true);
        value.year = yearAdapter.getItemText(curIndex).toString();
    }

    /**
     * Year adapter used on every rebuild after the initial fill.
     */
    public class YearAdapter extends UnitAdapter {

        public YearAdapter(Context context, int start, int end, int curIndex) {
            super(context, start, end, curIndex);
        }

        @Override
        public CharSequence getSuffix() {
            return "年";
        }
    }

    // Wheel scrolled listener
    public OnWheelScrollListener dayChangeListener = new OnWheelScrollListener() {
        // After a day scroll, if the stored year and month are the current ones, the day list is
        // cut at today; otherwise it is rebuilt for the whole month at the wheel's position.
        @Override
        public void onScrollingFinished(WheelView wheel, int oldValue, int newValue) {
            // cur year
            int curYear = value.getYear();
            // cur month
            int curMonth = value.getMonth();
            // getMonth is 1-based (parsed from the label) while Calendar.MONTH is 0-based, hence
            // the + 1.
            if (curYear == Calendar.getInstance().get(Calendar.YEAR) &&
                    curMonth == (Calendar.getInstance().get(Calendar.MONTH) + 1)) {
                int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                // min(newValue, curDay - 1) stops a scroll past today: with today the 15th and
                // newValue 20, index 14 is selected.
                updateDayWheel(Math.min(newValue, curDay - 1), curDay);
            } else {
                updateDayWheel(dayWheel.getCurrentItem());
            }
        }
    };
    // Wheel scrolled listener
    public OnWheelScrollListener yearChangeListener = new OnWheelScrollListener() {
        // After a year scroll: re-highlight the year and clamp the day to the new month's length.
        // Then, if this year is selected, cut the months at the current month, and the days at
        // today when that month is selected; otherwise restore the full month list.
        @Override
        public void onScrollingFinished(WheelView wheel, int oldValue, int newValue) {
            updateYearWheel(yearWheel.getCurrentItem());
            // cur month
            Calendar calendar = Calendar.getInstance();

            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 120 + yearWheel.getCurrentItem());
            calendar.set(Calendar.MONTH, Math.max(0, Math.min(monthWheel.getCurrentItem(), maxMonth)));
            int curDate = calendar.getActualMaximum(Calendar.DATE);
            // A 1-based day limited to the month's length, then turned back into an index.
            int curDay = dayWheel.getCurrentItem() + 1;
            int dayIndex = Math.min(curDate, curDay);
            updateDayWheel(dayIndex - 1);
            try {
                int tempYear = value.getYear();
                if (tempYear == Calendar.getInstance().get(Calendar.YEAR)) {
                    int curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    // Passing the current 1-based month as count keeps months up to and including
                    // this one.
                    updateMonthWheel(monthWheel.getCurrentItem(), curMonth);
                    if (value.getMonth() == Calendar.getInstance().get(Calendar.MONTH) + 1) {
                        updateDayWheel(today - 1, today);
                    }
                } else {
                    // value.getMonth() is 1-based; if it parsed to 0, the resulting -1 is clamped
                    // to 0 in updateMonthWheel.
                    updateMonthWheel(value.getMonth() - 1);
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * Log tag for errors caught in the month listener.
     */
    private String tag = "DatePickerHolder";
    // Wheel scrolled listener
    public OnWheelScrollListener monthChangeListener = new OnWheelScrollListener() {
        // After a month scroll in the current year, months are cut at the current month; if the
        // current month ends up selected, the day wheel is limited to today and set to today. In
        // other years the full month list is restored and the day is clamped to the month's
        // length.
        @Override
        public void onScrollingFinished(WheelView wheel, int oldValue, int newValue) {
            int tempYear = value.getYear();
            if (tempYear == Calendar.getInstance().get(Calendar.YEAR)) {
                // 当前月
                try {
                    int curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    // 当前日
                    int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    // newValue may lie past the shortened list; updateMonthWheel clamps it to the
                    // last allowed month.
                    updateMonthWheel(newValue, curMonth);
                    // 在当月的情况下dayWheel 当前是否是this month
                    if (value.getMonth() == curMonth) {
                        updateDayWheel(curDay - 1, curDay);
                    } else {
                        // 计算curDay
                        int curDate = getDayCount();
                        int selectedDay = dayWheel.getCurrentItem() + 1;
                        int dayIndex = Math.min(curDate, selectedDay);
                        updateDayWheel(dayIndex - 1);
                    }
                } catch (Exception e) {
                    // Failures are logged, and the wheels keep whatever state they reached.
                    Logger.error(tag, e.toString());
                }
            } else {
                updateMonthWheel(monthWheel.getCurrentItem());
                // 计算curDay
                int curDate = getDayCount();
                int curDay = dayWheel.getCurrentItem() + 1;
                int dayIndex = Math.min(curDate, curDay);
                updateDayWheel(dayIndex - 1);
            }


        }
    };

    /**
     * Holds the three selected labels; getYear and getMonth return a non-zero number only when a
     * label without its last character parses as an integer.
     */
    public static class DateValue {

        public String year = "";
        public String month = "";
        public String day = "";

        /**
         * Left-pads to two characters by prefixing "00" and keeping the last two: "5" gives "005",
         * then "05"; "12" gives "12"; an empty value returns "00".
         */
        public final String padTwoDigits(String value) {
            String adjustValue = "00" + value;
            try {
                if (TextUtils.isEmpty(adjustValue) || adjustValue.length() <= 2) {
                    return adjustValue;
                }
                adjustValue = adjustValue.substring(adjustValue.length() - 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return adjustValue;
        }

        /**
         * Drops the final character, e.g. "2004年" becomes "2004"; returns null for null, empty or
         * one-character input.
         */
        public final String trimLastChar(String value) {
            String adjustValue = null;
            try {
                if (TextUtils.isEmpty(value) || value.length() <= 1) {
                    return adjustValue;
                }
                adjustValue = value.substring(0, value.length() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return adjustValue;
        }

        /**
         * Parses the label without its suffix; returns 0 when nothing remains or the text is not
         * an integer, since the NumberFormatException is caught.
         */
        public final int parseValue(String value) {
            try {
                String adjustValue = trimLastChar(value);
                if (TextUtils.isEmpty(adjustValue)) {
                    return 0;
                }
                return Integer.valueOf(adjustValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public int getMonth() {
            return parseValue(month);
        }

        public int getYear() {
            return parseValue(year);
        }

        /**
         * Formats as year-MM-DD: a year label of 2004, a month label of 3 and a day label of 7,
         * each with its one-character suffix, give "2004-03-07".
         */
        @Override
        public String toString() {
            return trimLastChar(year) + "-" + padTwoDigits(trimLastChar(month)) + "-"
                    + padTwoDigits(trimLastChar(day));
        }
    }
}
