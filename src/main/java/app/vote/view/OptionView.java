/*
 * Shows one question option as a letter label, its text and a selection control, and reports check
 * changes with the question and option positions to a listener. bind chooses the control: when
 * isMCQ is true a radio button is shown and wired, otherwise a checkbox. The hidden control gets
 * no listener, so it never reports. Tapping the label or text toggles the visible control, which
 * triggers the same callback. setCheckedStatus changes the check state without reporting it, and
 * both it and the click handlers depend on the mode that bind stores.
 */
package app.vote.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

/**
 * 单选/多选题选项布局
 */
public class OptionView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    public Context context;

    public TextView descView;
    public TextView contentView;
    public RadioButton radioButton;
    public CheckBox checkBox;
    public TextView trueFlagView;


    /**
     * True selects the radio button, false the checkbox; set only by bind and read again on each
     * click and in setCheckedStatus.
     */
    public boolean multipleChoice; //是否单选
    public int questionPosition;
    public int optionPosition;
    public OptionCheckListener listener;

    public OptionView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(LayoutIds.questionnaire_option_layout,
                this, true);
        descView = (TextView) findViewById(ResourceIds.option_desc);
        contentView = (TextView) findViewById(ResourceIds.option_content);
        radioButton = (RadioButton) findViewById(ResourceIds.option_radio);
        checkBox = (CheckBox) findViewById(ResourceIds.option_checkbox);
        trueFlagView = (TextView) findViewById(ResourceIds.true_flag);

    }

    /**
     * isMCQ 是否单选
     * questionPosition 问题的index
     * optionPosition 选项的index
     */
    public void bind(OptionCheckListener listener, QuestionnaireInfo.Option option,
                     boolean isMCQ, int questionPosition, int optionPosition) {
        this.listener = listener;
        this.questionPosition = questionPosition;
        this.optionPosition = optionPosition;
        this.multipleChoice = isMCQ;
        // Adds 65 to the index to form the letter, e.g. index 2 gives 67, the character C.
        descView.setText(String.valueOf((char) (option.getIndex() + 65)) + "： ");   //index+65 转换为对应字母, 65表示A
        contentView.setText(option.getContent());
        if (isMCQ) {
            radioButton.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            // The other control's listener is cleared so that, when a view is bound again with the
            // opposite mode, the control now hidden stops reporting.
            radioButton.setOnCheckedChangeListener(this);
            checkBox.setOnCheckedChangeListener(null);
        } else {
            radioButton.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            radioButton.setOnCheckedChangeListener(null);
            checkBox.setOnCheckedChangeListener(this);
        }
        contentView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the field at click time rather than the bind argument, so a later bind
                // changes which control a tap toggles.
                if (multipleChoice) {
                    radioButton.setChecked(!radioButton.isChecked());
                } else {
                    checkBox.setChecked(!checkBox.isChecked());
                }
            }
        });
        descView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (multipleChoice) {
                    radioButton.setChecked(!radioButton.isChecked());
                } else {
                    checkBox.setChecked(!checkBox.isChecked());
                }

            }
        });




    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a listener the change is applied to the control but reported nowhere.
        if (listener != null) {
            listener.onOptionChecked(questionPosition, optionPosition, isChecked);
        }
    }

    public void setCheckedStatus(boolean isChecked) {
        // Detaches both listeners before setting the state so that restoring a saved selection
        // does not fire onOptionChecked. Only the active control's listener is then reattached,
        // matching what bind wired.
        radioButton.setOnCheckedChangeListener(null);
        checkBox.setOnCheckedChangeListener(null);

        if (multipleChoice) {
            radioButton.setChecked(isChecked);
            radioButton.setOnCheckedChangeListener(this);
        } else {
            checkBox.setChecked(isChecked);
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    public interface OptionCheckListener {
        // 选中事件
        void onOptionChecked(int questionPosition, int optionPosition, boolean isChecked);
    }

}
