/*
 * Displays one questionnaire option row with a letter label, the option text, and either a radio
 * button or a checkbox depending on whether the question is single-choice. `bind` configures the
 * row and routes check changes to an `OnOptionCheckedListener`, tagged with the option and
 * question indexes. Tapping the label or the text toggles the visible button. `setCheckedStatus`
 * lets the owner set the state from its own model without the change being echoed back to the
 * listener.
 */
package questionnaire.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

import app.course.res.ResourceIds;
import app.briderix.resource.LayoutIds;

public class OptionView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private Context context;
    private TextView descView;
    private TextView contentView;
    private RadioButton radioButton;
    private CheckBox checkBox;
    private TextView trueFlagView;
    /**
     * Both indexes are reported back unchanged to the listener so the owner can locate the answer
     * it belongs to.
     */
    private int optionIndex;
    private int questionPosition;
    private boolean singleChoice;
    private OnOptionCheckedListener listener;

    public OptionView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(LayoutIds.pad_questionnaire_option_layout, this, true);
        descView = findViewById(ResourceIds.option_desc);
        contentView = findViewById(ResourceIds.option_content);
        radioButton = findViewById(ResourceIds.option_radio);
        checkBox = findViewById(ResourceIds.option_checkbox);
        trueFlagView = findViewById(ResourceIds.true_flag);
    }

    public void bind(OnOptionCheckedListener listener, QuestionnaireInfo.Option option,
                     boolean singleChoice, int optionIndex, int questionPosition) {


        this.listener = listener;
        this.optionIndex = optionIndex;
        this.questionPosition = questionPosition;
        this.singleChoice = singleChoice;
        // The letter comes from the option's own index, not from `optionIndex`: index 0 gives "A：
        // " and index 2 gives "C： ".
        descView.setText((char) ('A' + option.getIndex()) + "： ");
        contentView.setText(option.getContent());

        // Only the visible button keeps a listener, so a state change on the hidden one is never
        // reported.
        if (singleChoice) {
            radioButton.setVisibility(VISIBLE);
            checkBox.setVisibility(GONE);
            radioButton.setOnCheckedChangeListener(this);
            checkBox.setOnCheckedChangeListener(null);
        } else {
            radioButton.setVisibility(GONE);
            checkBox.setVisibility(VISIBLE);
            radioButton.setOnCheckedChangeListener(null);
            checkBox.setOnCheckedChangeListener(this);
        }

        contentView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggling through `setChecked` triggers the attached listener, so a tap on the
                // text reports the change just as a tap on the button does.
                if (singleChoice) {
                    radioButton.setChecked(!radioButton.isChecked());
                } else {
                    checkBox.setChecked(!checkBox.isChecked());
                }
            }
        });

        // Same toggle as the text, so the letter label is also a tap target.
        descView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (singleChoice) {
                    radioButton.setChecked(!radioButton.isChecked());
                } else {
                    checkBox.setChecked(!checkBox.isChecked());
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Before `bind` no listener is set, so check changes are ignored.
        if (listener != null)
            listener.onOptionChecked(optionIndex, questionPosition, isChecked);
    }

    public void setCheckedStatus(boolean isChecked) {
        // Both listeners are detached first so this programmatic change does not call
        // `onOptionChecked`. Only the button for the current mode is re-attached, matching `bind`.
        radioButton.setOnCheckedChangeListener(null);
        checkBox.setOnCheckedChangeListener(null);
        if (singleChoice) {
            radioButton.setChecked(isChecked);
            radioButton.setOnCheckedChangeListener(this);
        } else {
            checkBox.setChecked(isChecked);
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * `isChecked` is false on uncheck, so an owner can remove as well as add answers.
     */
    public interface OnOptionCheckedListener {
        void onOptionChecked(int optionIndex, int questionPosition, boolean isChecked);
    }
}
