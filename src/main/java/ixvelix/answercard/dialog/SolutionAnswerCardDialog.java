/*
 * Shows the answer card for the solution (review) screen, with a header that carries the exam
 * result, the current question index and a title taken from the provider. create sizes and builds
 * the dialog; on binding, the base class loads the card, updateHeader copies the current index and
 * title from the provider, and bindViews then uses those values in the header and wires two exit
 * paths: the back icon calls onBackClicked and the header's back button calls onClose. The
 * provider must be a SolutionCardProvider because getProvider casts to it; most steps are skipped
 * when it is null.
 */
package ixvelix.answercard.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerCardView;
import com.obdera.ixvelix.newliving.exam.view.bar.AnswerCardDialogHeaderView;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import app.common.resource.ResourceUtils;
import app.common.util.ScreenUtils;
import app.core.BaseApplication;
import app.core.util.DisplayUtil;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.ui.dialog5.DialogViewBinder;
import app.common.resource.DensityUtil;

public class SolutionAnswerCardDialog extends BaseAnswerCardDialog {
    public AnswerCardView answerCardView;
    /**
     * -1 means no current question; it stays -1 if updateHeader runs without a provider.
     */
    public int currentIndex = -1;
    public int answeredCount = 0;
    public AnswerCardDialogHeaderView headerView;
    public String title;

    public SolutionAnswerCardDialog(String tag, @NonNull FragmentManager fragmentManager) {
        super(tag, fragmentManager);
    }

    @Override
    public void create() {
        // Same width rule as the exam dialog: the larger of 3/5 of the screen width and 300dp.
        int dialogWidth = Math.max(ScreenUtils.getScreenWidth(BaseApplication.appContext) * 3 / 5,
                DensityUtil.dp2px(BaseApplication.appContext, 300.0F));
        int dialogHeight = calculateHeight();
        dialog = new TDialog.a(fragmentManager)
                .e(LayoutRes2.dialog_solution_answercard)
                .c(cancelable)
                .j(dialogWidth)
                .d(dialogHeight)
                .i(tag)
                .f(new DialogViewBinder() {
                    @Override
                    public void bind(BindViewHolder holder) {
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
        // updateHeader must come before bindViews, because bindViews passes currentIndex and title
        // into headerView.bindResult; swapping the two calls would show -1 and a null title.
        super.bindView(holder);
        updateHeader();
        bindViews(holder);
    }

    /**
     * Uses the same 70dp-per-row and 35dp-per-part scheme as the exam dialog, but takes its base
     * height from the dp_205 dimension resource. For example, 4 rows and 2 parts give 280dp + 70dp
     * + that base, capped at 4/5 of the screen height.
     */
    public final int calculateHeight() {
        SolutionCardProvider examCardProvider = getProvider();
        int partCount = 0, rowCount = 0;
        if (examCardProvider != null) {
            rowCount = (int) Math.ceil((double) (getProvider().getDoneCount() + getProvider().getUndoCount()) / getProvider().getColumnCount());
            partCount = getProvider().getPartCount();
        }

        int dialogHeight = rowCount * DensityUtil.dp2px(BaseApplication.appContext, 70.0F)
                + partCount * DensityUtil.dp2px(BaseApplication.appContext, 35.0F)
                + ResourceUtils.getDimensionPixelSize2(BaseApplication.appContext, DimenRes2.dp_205);
        return Math.min(ScreenUtils.getScreenHeight(BaseApplication.appContext) * 4 / 5, dialogHeight);
    }


    public final SolutionCardProvider getProvider() {
        return (SolutionCardProvider) provider;
    }

    public final void bindViews(BindViewHolder holder) {
        //返回
        ImageView backIcon = holder.i(ViewIdRes.iv_back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider is read again at click time, so it can be swapped after binding;
                // clicks are ignored while it is null.
                if (getProviderOf(SolutionAnswerCardDialog.this) != null) {
                    getProviderOf(SolutionAnswerCardDialog.this).onBackClicked();
                }
            }
        });
        // The bottom layout is hidden unless a provider exists and reports it visible. Any
        // exception during the check is printed and then ignored, so that binding continues.
        boolean visible = false;
        try {
            if (getProvider() != null) visible = getProvider().isBottomVisible();
            View bottomLayout = holder.i(ViewIdRes.bottomLayout);
            if (!visible && bottomLayout != null) {
                bottomLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //头部
        headerView = holder.i(ViewIdRes.answer_header);
        // Without a provider the header is neither bound nor given a back handler, and
        // answeredCount stays 0.
        if (getProvider() != null) {
            answeredCount = getProvider().getDoneCount();
            //解析页增加显示当前的题目
            headerView.bindResult(getProvider().getExamResult(), currentIndex, title);
            //增加返回键
            DisplayUtil.setViewPadding(headerView.backButton, 10, 10, 10, 10);
            // Unlike the back icon, which calls onBackClicked, this button closes through onClose
            // and ignores its boolean result.
            headerView.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getProviderOf(SolutionAnswerCardDialog.this) != null) {
                        getProviderOf(SolutionAnswerCardDialog.this).onClose();
                    }

                }
            });
        }
        answerCardView = holder.i(ViewIdRes.answer_card);

    }

    /**
     * Static accessor used by the anonymous click listeners to fetch the provider at the moment of
     * the click.
     */
    static SolutionCardProvider getProviderOf(SolutionAnswerCardDialog dialog) {
        return dialog.getProvider();
    }

    /**
     * Copies the provider's current index and title into fields; with no provider the previous
     * values are kept.
     */
    public final void updateHeader() {
        if (getProvider() != null) {
            this.currentIndex = getProvider().getCurrentIndex();
            this.title = getProvider().getTitle();
        }

    }

    /**
     * Unlike ExamCardProvider, this class does not implement getColumnCount, so each concrete
     * subclass must supply the column count used for the card and for calculateHeight.
     */
    public abstract static class SolutionCardProvider extends AnswerCardDataProvider {
        public abstract QuesPart[] getParts();

        public abstract boolean isBottomVisible();

        public abstract int getCurrentIndex();

        public abstract String getTitle();

        public abstract NewExamResultBean getExamResult();

        public abstract void onBackClicked();


        @Override
        public QuesPart getPart4(int index) {
            return getParts()[index];
        }

        @Override
        public int getPartCount() {
            int partCount = 0;
            // A null parts array counts as zero parts, but getPart4, getPartTitle4 and
            // getQuestionCountInPart4 index the array directly and need it to be non-null.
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
    }
}
