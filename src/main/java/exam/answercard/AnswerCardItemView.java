/*
 * Draws one answer-card cell: the question number, plus the child index for sub-questions, with
 * background and text colour chosen by state. bind pulls the data from the adapter. showItem sets
 * the label and then picks a style by data subclass. DoneItemData carries a raw state of 1, 0 or
 * -1 while answering, and ResultItemData is classified through AnswerStateUtil after grading.
 */
package exam.answercard;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;

import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import exam.result.upload.AnswerStateUtil;
import app.core.util.DisplayUtil;

public class AnswerCardItemView extends LinearLayout {
    /**
     * Initialised before the constructor body runs, so initView can already use it.
     */
    public int minHeight = DisplayUtil.dpToPx(getContext(), 30.0F);
    public TextView numberText;

    public AnswerCardItemView(Context context) {
        super(context);
        initView(context);
    }

    public void bind(AnswerCardAdapter adapter, int position) {
        AnswerItemData data = adapter.getItemData(position);
        showItem(data);
    }

    public void showItem(AnswerItemData data) {
        // Null data leaves the view as it was, which for a recycled cell is its earlier content.
        if (data == null) {
            return;
        }
        setAnswerItemIndex(data);
        if (data instanceof DoneItemData) {
            applyDoneStyle((DoneItemData) data);
        } else if (data instanceof ResultItemData) {
            applyResultStyle((ResultItemData) data);
        }
    }

    /**
     * The checks run in order and the first match wins: right, then wrong or partly right, then
     * answered, then not answered or pending. Only the not-answered or pending branch returns
     * early; every other path, including no match, ends in resetResultStyle.
     */
    public final void applyResultStyle(ResultItemData data) {
        if (AnswerStateUtil.isRight(data.getState())) {
            applyCorrectStyle();
        } else if (AnswerStateUtil.isWrong(data.getState()) || AnswerStateUtil.isPartlyRight(data.getState())) {
            applyErrorStyle();
        } else if (AnswerStateUtil.isAnswered(data.getState())) {
            numberText.setBackgroundResource(DrawableIds.have_done_bg);
            numberText.setTextColor(getResources().getColor(ColorRes2.option_text_blue));
        } else if (AnswerStateUtil.isNotAnswered(data.getState()) || AnswerStateUtil.isPending(data.getState())) {
            numberText.setBackgroundResource(DrawableIds.not_done_bg);
            numberText.setTextColor(getResources().getColor(ColorRes2.exam_answer_text_gray));
            return;
        }
        resetResultStyle();
    }

    public final void applyCorrectStyle() {
        numberText.setBackgroundResource(DrawableIds.answer_card_correct_bg);
        numberText.setTextColor(getResources().getColor(ColorRes2.white));
    }

    public final void applyErrorStyle() {
        numberText.setBackgroundResource(DrawableIds.answer_card_error_bg);
        numberText.setTextColor(getResources().getColor(ColorRes2.white));
    }

    public final void applyDoneStyle(DoneItemData data) {
        resetDoneStyle();
        // A state of 1 gives the blue "done" look, 0 and -1 both give the grey "not done" look,
        // and any other value leaves the current style in place.
        if (DoneItemData.getState(data) == 1) {
            numberText.setBackgroundResource(DrawableIds.have_done_bg);
            numberText.setTextColor(getResources().getColor(ColorRes2.option_text_blue));
        } else if (DoneItemData.getState(data) == 0) {
            numberText.setBackgroundResource(DrawableIds.not_done_bg);
            numberText.setTextColor(getResources().getColor(ColorRes2.exam_answer_text_gray));
        } else if (DoneItemData.getState(data) == -1) {
            numberText.setBackgroundResource(DrawableIds.not_done_bg);
            numberText.setTextColor(getResources().getColor(ColorRes2.exam_answer_text_gray));
        }
    }

    public final void resetDoneStyle() {

    }

    public final void resetResultStyle() {

    }

    private void setAnswerItemIndex(AnswerItemData data) {
        QuestionArray array = data.getArray();
        // Question 5 with child index 2 becomes "5<2>" at size 10. A child index of 0 or less
        // gives just "5" at size 14.
        String tag = "" + array.getQuestionIndex();

        if (array.getChildIndex() > 0) {
            tag += "<" + array.getChildIndex() + ">";
            numberText.setTextSize(10);
        } else {
            numberText.setTextSize(14);
        }

        numberText.setText(tag);
    }

    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Inflates into this view itself. numberText can only be looked up after this, and every
        // style method depends on it.
        LayoutInflater.from(context).inflate(LayoutRes2.exam_answer_card_item, this);
        setMinimumHeight(minHeight);
        numberText = (TextView) findViewById(ViewIdRes.answer_card_num);
    }

    public static class AnswerItemData {
        public QuestionArray array;

        public AnswerItemData(QuestionArray array) {
            this.array = array;
        }

        public QuestionArray getArray() {
            return array;
        }
    }

    public static class ResultItemData extends AnswerItemData {

        public int state;

        public ResultItemData(QuestionArray array) {
            super(array);
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    public static class DoneItemData extends AnswerItemData {

        /**
         * Defaults to 0, so an item whose state was never set shows grey.
         */
        public int state;

        public DoneItemData(QuestionArray array) {
            super(array);
        }

        /**
         * A static getter that takes the instance as its argument instead of reading from this.
         */
        public static int getState(DoneItemData data) {
            return data.state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
