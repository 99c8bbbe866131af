/*
 * Builds one exam section of the answer card: a title line above an AnswerCardGrid. bindSection
 * reads the section's QuestionPart from the SectionDelegate, writes the title and installs a
 * SectionAdapter. That adapter turns section-local positions into global ones by adding the number
 * of items in earlier sections. The delegate must be set, through setDelegate or
 * SectionDelegate.attach, before bindSection runs.
 */
package exam.answercard;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briderix.resource.ColorRes2;
import app.briderix.resource.StyleIds;
import app.exam.model.QuestionPart;
import app.core.util.DisplayUtil;
import exam.result.upload.ExamUtil;
import org.qcode.qskinloader.SkinManager;

public class ExamSectionView extends LinearLayout {
    public final int padding = DisplayUtil.dpToPx(getContext(), 10.0F);
    public TextView titleView;
    public AnswerCardGrid gridView;
    /**
     * Read by bindSection and by every SectionAdapter call, so it must be non-null before either
     * is used.
     */
    public SectionDelegate delegate;

    public ExamSectionView(Context context) {
        super(context);
        initView(context);
    }

    public final TextView createTitleView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(context.getResources().getColor(ColorRes2.do_ques_black_2));
        textView.setTextAppearance(context, StyleIds.exam_normal_text);
        textView.setPadding(padding, 0, padding, 0);
        SkinManager.with(textView).addViewAttrs("textColor", ColorRes2.do_ques_black_2).applySkin(true);
        return textView;
    }

    public final void initView(Context context) {
        setOrientation(VERTICAL);
        setPadding(0, padding, 0, 0);
        titleView = createTitleView(context);
        gridView = new AnswerCardGrid(context);
        addView(titleView);
        addView(gridView);
    }

    /**
     * prevCount is the number of items in all earlier sections, and gridCount becomes the grid's
     * column count.
     */
    public void bindSection(Context ctx, int sectionIndex, int prevCount, int gridCount) {
        QuestionPart sectionQuestion = delegate.getQuestion(sectionIndex);
        setTitle(sectionQuestion, sectionIndex);

        gridView.setAdapter(new SectionAdapter(ctx, sectionIndex, prevCount, gridCount));
        SkinManager.with(gridView).addViewAttrs("background", ColorRes2.common_content_bg_color).applySkin(true);
    }

    public final void setTitle(QuestionPart part, int sectionIndex) {
        // Whole scores are shown without a fraction, half points keep it
        double scoreValue = part.getScore() / 0.5 % 2.0;
        // A score of 2.5 gives 2.5 / 0.5 = 5 and 5 % 2 = 1, so it prints "2.5". A score of 3 gives
        // 6 % 2 = 0, so it prints "3". Other fractions are truncated: 2.25 gives 0.5 and prints
        // "2".
        String score = scoreValue == 1.0 ? String.valueOf(part.getScore()) : String.valueOf((int) part.getScore());
        // Section index 0 gets the Chinese numeral for 1, followed by the part name, the question
        // count and the per-question score.
        String title = ExamUtil.toChineseNumeral(sectionIndex + 1) + "、" + part.getName() +
                "(" + part.getQuestionCount() + "题, 每题" + score + "分)";
        titleView.setText(title);
    }

    public void setDelegate(SectionDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Adapter for one section; positions are offset by the items of the previous sections.
     */
    public class SectionAdapter extends AnswerCardAdapter {
        /**
         * SectionAdapter is an inner class, so it reads the outer view's current delegate on every
         * call.
         */
        public final int sectionIndex;
        public final int prevCount;
        public final int gridCount;

        public SectionAdapter(Context context, int sectionIndex, int prevCount, int gridCount) {
            super(context);
            this.sectionIndex = sectionIndex;
            this.prevCount = prevCount;
            this.gridCount = gridCount;
        }

        @Override
        public AnswerCardItemView.AnswerItemData getItemData(int position) {
            // With prevCount 10, local position 3 maps to global item 13.
            int globalPosition = toGlobalIndex(position);
            return delegate.getItemData(globalPosition);
        }

        @Override
        public int getColumnCount() {
            return gridCount;
        }

        @Override
        public void onItemClick(int position) {
            int globalPosition = toGlobalIndex(position);
            delegate.setAnswer(globalPosition);
        }

        public final int toGlobalIndex(int local) {
            return local + prevCount;
        }

        @Override
        public int getCount() {
            // The count comes from the delegate on its own, so the caller must keep it consistent
            // with the prevCount values given to later sections.
            return delegate.getCountInSection(sectionIndex);
        }
    }

    public static abstract class SectionDelegate {

        /**
         * Wires this delegate into the view; call it before bindSection.
         */
        public void attach(ExamSectionView view) {
            view.setDelegate(this);
        }

        public abstract int getCountInSection(int sectionIndex);

        public abstract QuestionPart getQuestion(int sectionIndex);

        public abstract AnswerCardItemView.AnswerItemData getItemData(int position);

        public abstract void setAnswer(int position);
    }
}
