/*
 * Shows a finished-practice summary line built from a string resource filled with the number of
 * questions done and the time spent, with a formatter that turns seconds into hours, minutes and
 * seconds.
 */
package ixvelix.menu.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import ixvelix.navigation.CommonUtils;
import exam.highfrequency.constants.HighFrequencyStrings;
import app.base.exam.common.res.ErrorCodeUtil;

/**
 * 能力评估做完后的弹出界面
 * 显示做了多少题目,花费的时间.
 */
public class ScoreTimeView extends LinearLayout {
    public TextView scoreTimeText;

    /**
     * 做题完毕后的统计界面
     *
     */
    public ScoreTimeView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Splits seconds into parts and drops the zero ones. For 3725: min = 62 and sec = 5, then hour
     * = 1 and min = 2, giving 1, 2 and 5 with their unit strings. Minutes use scoreUnit when
     * seconds follow and durationUnitSecond when they don't; 0 or negative input gives an empty
     * string.
     */
    public static String formatTime(int second) {
        StringBuffer sb = new StringBuffer();
        int hour = 0;
        int min = 0;
        int sec = second;

        if (second >= 60) {
            min = second / 60;
            sec = second % 60;
        }

        if (min >= 60) {
            hour = min / 60;
            min = min % 60;
        }

        if (hour > 0) {
            sb.append(hour + HighFrequencyStrings.durationUnitFirst);
        }

        if (min > 0) {
            if (sec > 0) {
                sb.append(min + HighFrequencyStrings.scoreUnit);
            } else {
                sb.append(min + HighFrequencyStrings.durationUnitSecond);
            }
        }

        if (sec > 0) {
            sb.append(sec + HighFrequencyStrings.durationUnitThird);
        }

        return sb.toString();
    }

    public void setTextSizePx(int sizePx) {
        applyTextSize(scoreTimeText, sizePx);
    }

    /**
     * 做完了多少题
     * 花费的时间
     *
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.newexam_view_question_score_time_panel, this, true);
        scoreTimeText = (TextView) findViewById(ViewIdRes.question_score_time);
    }

    public void setScoreTime(String doneCount, String duration) {
        String text = String.format(ErrorCodeUtil.getString(StringResources.ability_evaluation_question_time), doneCount,
                formatTime(Integer.valueOf(duration).intValue()));
        scoreTimeText.setText(text);
    }

    public final void applyTextSize(TextView tv, int sizePx) {
        if (tv == null) {
            return;
        }
        // Extra line spacing comes from the text size through CommonUtils.scaleDialogWidth, with a
        // multiplier of 1.0.
        float lineSpacing = CommonUtils.scaleDialogWidth(sizePx);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        tv.setLineSpacing(lineSpacing, 1.0F);
    }
}
