/*
 * Shows one option's result row: letter label, option text, a progress bar scaled to the total,
 * the selected count, its share of the total as a percentage, and a correct-answer mark. bind
 * fills every view from the option and total, and formatPercent supplies the percentage text.
 */
package app.vote.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

import java.text.NumberFormat;

/**
 * 统计项布局
 */
public class StatisOptionView extends LinearLayout{
    public Context context;

    public TextView descView;
    public TextView contentView;
    public ProgressBar progressBar;//proportion of selection
    public TextView countView; //select-count
    public TextView percentView;//select-percent
    public TextView trueFlagView;



    public StatisOptionView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(LayoutIds.questionnaire_statis_option_layout,
                this, true);
        descView = (TextView) findViewById(ResourceIds.option_desc);
        contentView = (TextView) findViewById(ResourceIds.option_content);
        progressBar = (ProgressBar) findViewById(ResourceIds.select_proportion);
        countView = (TextView) findViewById(ResourceIds.select_count);
        percentView = (TextView) findViewById(ResourceIds.select_precent);
        trueFlagView = (TextView) findViewById(ResourceIds.true_flag);

    }

    /**
     * option 选项
     * total 总人数
     */
    public void bind(QuestionnaireStatisInfo.Option option, int total, int questionPosition, int optionPosition) {
        descView.setText(String.valueOf((char) (option.getIndex() + 65)) + "： ");
        contentView.setText(option.getContent());
        // 先设置最大值, 否则选中人数超过默认最大值时进度会被截断
        progressBar.setMax(total);
        progressBar.setProgress(option.getSelectedCount());
        countView.setText(option.getSelectedCount() + "人");
        percentView.setText("(" + formatPercent(option.getSelectedCount(), total) + "%)");
        // The mark is shown only when getCorrect returns exactly 1; INVISIBLE rather than GONE
        // keeps its space in the layout.
        int correctOptionsCount=option.getCorrect();
        if (correctOptionsCount==1)trueFlagView.setVisibility(VISIBLE);
        else {
            trueFlagView.setVisibility(INVISIBLE);
        }

    }

    public final String formatPercent(int selectedCount, int total) {
        // A zero total returns "0" instead of formatting the NaN or infinity that float division
        // by zero would give.
        if (total == 0) {
            return "0";
        } else {
            // Formats for the default locale with at most one decimal digit; the float cast keeps
            // the division from truncating, e.g. 1 of 3 gives 33.333… shown as 33.3.
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(1);
            float p = selectedCount / (float) total * 100;
            return numberFormat.format(p);
        }
    }

}
