/*
 * Shows a read-only statistics row for one questionnaire option. It displays a letter label, the
 * option text, a progress bar, and the number and percentage of people who chose it, plus a flag
 * when the option is marked correct. `bind` fills every field from the option and a base count,
 * and `formatPercent` turns the two counts into a percentage string.
 */
package questionnaire.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

import app.course.res.ResourceIds;
import app.briderix.resource.LayoutIds;

import java.text.NumberFormat;

public class StatisOptionView extends LinearLayout {

    private Context context;
    private TextView descView;
    private TextView contentView;
    private ProgressBar progressBar;
    private TextView countView;

    public StatisOptionView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(LayoutIds.pad_questionnaire_statis_option_layout, this, true);
        descView = findViewById(ResourceIds.option_desc);
        contentView = findViewById(ResourceIds.option_content);
        progressBar = findViewById(ResourceIds.select_proportion);
        countView = findViewById(ResourceIds.select_count);
        percentView = findViewById(ResourceIds.select_precent);
        trueFlagView = findViewById(ResourceIds.true_flag);
    }

    private TextView percentView;
    private TextView trueFlagView;

    public void bind(QuestionnaireStatisInfo.Option statisOption, int count, int totalSubmit, int correctCount) {
        descView.setText((char) ('A' + statisOption.getIndex()) + "： ");
        contentView.setText(statisOption.getContent());
        // The bar's maximum is `count`, so its fill is selected count over `count`; `totalSubmit`
        // and `correctCount` are not read here.
        progressBar.setMax(count);
        progressBar.setProgress(statisOption.getSelectedCount());
        countView.setText(statisOption.getSelectedCount() + "人");
        percentView.setText("(" + formatPercent(statisOption.getSelectedCount(), count) + "%)");
        // INVISIBLE rather than GONE keeps the row layout the same whether or not the flag is
        // shown.
        trueFlagView.setVisibility(statisOption.getCorrect() == 1 ? VISIBLE : INVISIBLE);
    }

    private String formatPercent(int selected, int count) {
        // A zero count would divide by zero, so the result is "0".
        if (count == 0) {
            return "0";
        }
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(1);
        // The float division keeps the fraction: 1 of 3 gives 33.33…, shown as 33.3 with at most
        // one fraction digit, formatted for the default locale.
        return format.format(selected / (float) count * 100);
    }

}
