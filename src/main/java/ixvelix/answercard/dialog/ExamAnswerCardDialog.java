/*
 * Shows the exam-mode answer card in a dialog sized from the provider's question and part counts.
 * create works out the width and height first and then builds the dialog; its view binder goes
 * through bindContent and bindView, so the base class loads the card before this class sets the
 * title, the close button and the done and undone counts. The provider must be an
 * ExamCardProvider, because getProvider casts to that type, and it should be set before create
 * runs so that the height reflects the actual data.
 */
package ixvelix.answercard.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerCardView;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import app.common.util.ScreenUtils;
import app.core.BaseApplication;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.ui.dialog5.DialogViewBinder;
import app.common.resource.DensityUtil;
import skin.util.DisplayUtils;

public class ExamAnswerCardDialog extends BaseAnswerCardDialog {
    public AnswerCardView answerCardView;
    public TextView undoCountView, doneCountView;
    public int answeredCount = 0;

    public ExamAnswerCardDialog(String tag, @NonNull FragmentManager fragmentManager) {
        super(tag, fragmentManager);
    }

    @Override
    public void create() {
        // The width is the larger of 3/5 of the screen width and 300dp; for example, a 1080px-wide
        // screen at density 3 gives max(648, 900) = 900px.
        int dialogWidth = Math.max(ScreenUtils.getScreenWidth(BaseApplication.appContext) * 3 / 5,
                DisplayUtils.dp2px(BaseApplication.appContext, 300.0));
        // Computed from the provider as it stands when create runs, so data added later does not
        // resize the dialog.
        int dialogHeight = calculateHeight();
        dialog = new TDialog.a(fragmentManager)
                .e(LayoutRes2.dialog_live_question_answercard)
                .c(cancelable)
                .j(dialogWidth)
                .d(dialogHeight)
                .i(tag)
                .f(new DialogViewBinder() {
                    @Override
                    public void bind(BindViewHolder holder) {
                        // Routes into the overridable bindView so that the base card setup and
                        // this class's extras both run.
                        bindContent(holder);
                    }
                })
                .b();
    }

    public final void bindContent(BindViewHolder holder) {
        bindView(holder);
    }

    @Override
    public void bindView(BindViewHolder holder) {
        // The base setup (delegate and load) runs first, and then the header and counts are filled
        // in.
        super.bindView(holder);
        bindViews(holder);
    }

    /**
     * One 70dp row per 5 questions, 35dp per part, plus a 135dp base, capped at 4/5 of the screen
     * height. For example, 12 done and 8 undone give 20 / 5 = 4 rows; with 2 parts that is 280 +
     * 70 + 135 = 485dp. With no provider, only the 135dp base is used.
     */
    public final int calculateHeight() {
        ExamCardProvider examCardProvider = getProvider();
        int partCount = 0, rowCount = 0;
        if (examCardProvider != null) {
            // Dividing as a double lets ceil count a partly filled row: 21 questions give 5 rows,
            // whereas integer division would give 4.
            rowCount = (int) Math.ceil((double) (getProvider().getDoneCount() + getProvider().getUndoCount()) / getProvider().getColumnCount());
            partCount = getProvider().getPartCount();
        }

        int dialogHeight = rowCount * DensityUtil.dp2px(BaseApplication.appContext, 70.0F)
                + partCount * DensityUtil.dp2px(BaseApplication.appContext, 35.0F)
                + DensityUtil.dp2px(BaseApplication.appContext, 135.0F);
        return Math.min(ScreenUtils.getScreenHeight(BaseApplication.appContext) * 4 / 5, dialogHeight);
    }

    public final ExamCardProvider getProvider() {
        // Throws ClassCastException if a plain AnswerCardDataProvider was set.
        return (ExamCardProvider) provider;
    }

    public final void bindViews(BindViewHolder holder) {
        TextView titleText = holder.i(ViewIdRes.titlebarTextView);
        titleText.setText(StringResources.exam_answer_card);
        ImageView titleBack = holder.i(ViewIdRes.iv_back);
        titleBack.setImageResource(DrawableIds.nav_btn_close_n);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses provider without a null check and ignores the boolean that onClose returns.
                provider.onClose();
            }
        });
        undoCountView = holder.i(ViewIdRes.tv_undo_count);
        doneCountView = holder.i(ViewIdRes.tv_do_count);
        answerCardView = holder.i(ViewIdRes.answer_card);
        // A snapshot of the done count taken at bind time; later answers do not update it.
        answeredCount = getProvider().getDoneCount();
        undoCountView.setText(BaseApplication.appContext.getString(StringResources.exam_question_undo, getProvider().getUndoCount()));
        doneCountView.setText(BaseApplication.appContext.getString(StringResources.exam_question_done, getProvider().getDoneCount()));
    }

    /**
     * Derives part data from the array returned by getParts. A null array counts as zero parts,
     * but the index-based methods read getParts()[index] directly, so they need a non-null array
     * and an index below its length.
     */
    public abstract static class ExamCardProvider extends AnswerCardDataProvider {
        public abstract QuesPart[] getParts();

        @Override
        public QuesPart getPart4(int index) {
            return getParts()[index];
        }

        @Override
        public int getPartCount() {
            int partCount = 0;
            if (getParts() != null) {
                partCount = getParts().length;
            }
            return partCount;
        }

        @Override
        public String getPartTitle4(int index) {
            return getParts()[index].getName();
        }

        @Override
        public int getQuestionCountInPart4(int index) {
            return getParts()[index].getQuestionCount();
        }

        @Override
        public int getColumnCount() {
            // Fixed at 5, and also used as the divisor in calculateHeight, so changing it changes
            // both the card layout and the dialog height.
            return 5;
        }
    }
}
