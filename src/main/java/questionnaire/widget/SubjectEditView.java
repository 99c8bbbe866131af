/*
 * Provides a free-text answer field for one questionnaire question, inflated from a layout. It
 * reports every edit to an `OnEditTextChangeListener` together with the question position set by
 * the owner, while `getAnswer` and `setContent` read and write the text directly.
 */
package questionnaire.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.course.res.ResourceIds;
import app.briderix.resource.LayoutIds;

public class SubjectEditView extends LinearLayout {

    private Context context;
    private EditText editText;
    private OnEditTextChangeListener changeListener;
    //题目对应的position
    private int position;

    public SubjectEditView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(LayoutIds.pad_questionnaire_edit_layout, this, true);
        editText = findViewById(ResourceIds.subject_edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires after every change, including text set through `setContent`, and passes the
            // whole current text rather than the changed span. Nothing is reported until a
            // listener is set.
            @Override
            public void afterTextChanged(Editable s) {
                if (editText != null && changeListener != null) {
                    changeListener.onEditTextChanged(position,editText.getText().toString());
                }
            }
        });
    }

    public String getAnswer() {
        return editText.getText().toString();
    }

    public void setContent(String content){
        editText.setText(content);
    }

    public void setEditTextChangeListener(OnEditTextChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Should be set before edits occur, since the listener receives whatever position is stored at
     * that moment; it defaults to 0.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public interface OnEditTextChangeListener {
        void onEditTextChanged(int position,String content);
    }
}
