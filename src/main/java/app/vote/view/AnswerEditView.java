/*
 * Single text field for a subjective answer. The constructor inflates the layout, and every text
 * change reports the current text with the stored position to the registered listener. Position
 * and listener can be set or replaced at any time. Changes made while no listener is set are not
 * reported.
 */
package app.vote.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;

/**
 * 主观题答案输入布局
 */
public class AnswerEditView extends LinearLayout{
    public Context context;
    public int position;
    public EditText editText;
    public EditTextChangeListener listener;

    public AnswerEditView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(LayoutIds.questionnaire_edit_layout, this, true);
        editText = (EditText) findViewById(ResourceIds.subject_edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Fires on every change, including programmatic ones from setContent, so filling
                // in content with a listener attached reports it back.
                if(editText != null && listener != null){
                    listener.onAnswerChanged(position, editText.getText().toString());
                }
            }
        });
    }


    public String getAnswer() {
        return editText.getText().toString();
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    /**
     * Read at callback time, so changing it affects only later reports.
     */
    public void setPosition(int position) {
        this.position = position;
    }


    public void setEditTextChangeListener(EditTextChangeListener listener) {
        this.listener = listener;
    }

    public interface EditTextChangeListener{
        void onAnswerChanged(int index, String answer);
    }
}
