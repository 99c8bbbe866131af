/*
 * Full-screen popup where the user types an answer to a subjective question, with labels for the
 * question type and progress. The caller sets a ZhuGuanCallback, fills in the type, progress and
 * any earlier answer, then shows it, and setAnswer also raises the keyboard. Pressing OK hides the
 * keyboard and dismisses the popup after 100 ms. Every dismissal, by OK or otherwise, hands the
 * current text to the callback.
 */
package popup2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.widget.question.ZhuGuanCallback;

import app.common.resource.ResourceUtils;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.briderix.resource.StyleIds;
import app.exam.ViewIdRes;
import ixvelix.navigation.KeyboardUtil;
import app.lib.common.util.SafeHandler;
import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;

/**
 * 主观题答题框
 */

public class ZhuGuanQuestionPopup extends PopupWindow {
    private static final String TAG = ZhuGuanQuestionPopup.class.getSimpleName();

    private TextView typeNameView;

    private TextView indexNumberView;

    private TextView totalNumberView;

    private Button okButton;

    private EditText answerEdit;

    private Context context;

    private SafeHandler delayHandler;

    public ZhuGuanQuestionPopup(Context context) {
        this.context = context;
        delayHandler = new SafeHandler();
        View view = LayoutInflater.from(context).inflate(LayoutRes2.popup_zhuguan_question, null);
        setContentView(view);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, used here for both height and width.
        setHeight(-1);
        setWidth(-1);
        // Focusable so the EditText can receive keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor2(context, ColorRes2.black_99666666)));
        // Touches outside the popup do not dismiss it.
        setOutsideTouchable(false);
        setAnimationStyle(StyleIds.PopupAnimation);
        setTouchable(true);
        initViews(view);
    }

    private void initViews(View view) {
        typeNameView = view.findViewById(ViewIdRes.tv_type_name);
        indexNumberView = view.findViewById(ViewIdRes.tv_index_number);
        totalNumberView = view.findViewById(ViewIdRes.tv_total_number);
        okButton = view.findViewById(ViewIdRes.btn_ok);
        answerEdit = view.findViewById(ViewIdRes.inputAnswerEditText);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideSoftInput(context, answerEdit);
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 100);
            }
        });

        // The answer is delivered here rather than in the OK handler, so it also reaches the
        // callback when the popup closes by back press or a direct dismiss() call. With no
        // callback set, the text is not passed on.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.debug(TAG, "setOnDismissListener");
                KeyboardUtil.hideSoftInput(context, answerEdit);
                if (callback != null) {
                    callback.onUserAnswer(answerEdit.getText().toString());
                }
            }
        });
    }

    private ZhuGuanCallback callback;

    public void setCallback(ZhuGuanCallback callback) {
        this.callback = callback;
    }

    /**
     * Index and total go to separate views, so 3 and 10 display as "3/" and "10"; the total is
     * only set when the index view exists.
     */
    public void setProgress(int index, int total) {
        if (indexNumberView != null) {
            indexNumberView.setText(index + "/");
            if (totalNumberView != null) {
                totalNumberView.setText(String.valueOf(total));
            }
        }
    }

    public void setTypeName(String typeName) {
        // An empty type name leaves the previous label unchanged.
        if (!TextUtils.isEmpty(typeName) && typeNameView != null) {
            typeNameView.setText(typeName);
        }
    }

    public void setAnswer(String answer) {
        if (answerEdit != null) {
            answerEdit.setText(StringUtils.nullToEmpty(answer));
            // The cursor moves to the end of the restored text, and the keyboard is requested even
            // when the answer is empty.
            if (!TextUtils.isEmpty(answer)) {
                answerEdit.setSelection(answer.length());
            }
            KeyboardUtil.showSoftInput2(context, answerEdit);
        }
    }
}
