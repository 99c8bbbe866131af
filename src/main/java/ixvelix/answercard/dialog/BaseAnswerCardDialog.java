/*
 * Common base for answer-card dialogs: bindView finds the AnswerCardView, hands it a delegate and
 * loads it with the provider's part and column counts. The delegate does no work of its own; every
 * question it answers is passed on to the AnswerCardDataProvider set through setProvider.
 * Subclasses build the dialog, call bindView from their view binder and read counts from the same
 * provider, so the provider must be set before the dialog is created and shown.
 */
package ixvelix.answercard.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerCardView;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerItemView;
import com.timmy.tdialog.base.BindViewHolder;

import app.dialog.BaseDialog;
import app.exam.ViewIdRes;

public abstract class BaseAnswerCardDialog extends BaseDialog {
    /**
     * Starts as false; the subclasses pass it to the dialog builder when they create the dialog.
     */
    public boolean cancelable = false;
    public AnswerCardDataProvider provider;

    public BaseAnswerCardDialog(String tag, @NonNull FragmentManager fragmentManager) {
        super(tag, fragmentManager);
    }

    /**
     * The delegate is set on the card before load is called, so the card already has its data
     * source when it receives the part and column counts.
     */
    public void bindView(BindViewHolder holder) {
        AnswerCardView answerCardView = findAnswerCard(holder);
        answerCardView.setLineWidth(dialog.A());
        delegate.delegate(answerCardView);
        loadCardData(holder);
    }

    /**
     * With no provider the card is left unloaded and no exception is thrown.
     */
    public void loadCardData(BindViewHolder holder) {
        if (provider != null) {
            AnswerCardView cardView = findAnswerCard(holder);
            cardView.load(provider.getPartCount(), provider.getColumnCount());
        }
    }

    public final AnswerCardView findAnswerCard(BindViewHolder holder) {
        return (AnswerCardView) holder.i(ViewIdRes.answer_card);
    }

    public void setProvider(AnswerCardDataProvider provider) {
        this.provider = provider;
    }

    /**
     * Each method here uses provider without a null check, so any call the card view makes before
     * setProvider has run throws a NullPointerException.
     */
    public AnswerCardView.AnswerCardViewDelegate delegate = new AnswerCardView.AnswerCardViewDelegate() {
        @Override
        public boolean showPartTitle() {
            return true;
        }

        @Override
        public QuesPart getPart(int index) {
            return provider.getPart4(index);
        }

        @Override
        public String getPartTitle(int index) {
            return provider.getPartTitle4(index);
        }

        @Override
        public int getQuestionCountInPart(int index) {
            return provider.getQuestionCountInPart4(index);
        }

        @Override
        public AnswerItemView.AnswerItemData getAnswerItemData(int index) {
            return provider.getAnswerItemData4(index);
        }

        @Override
        public void onQuestionClicked(int questionIndex) {
            provider.onQuestionClicked4(questionIndex);
        }
    };

    /**
     * Supplies the card's layout (column and part counts), its per-part and per-question data, and
     * its click handling; onClose, getDoneCount and getUndoCount are used by the subclasses for
     * header text and sizing.
     */
    public static abstract class AnswerCardDataProvider {
        public abstract int getColumnCount();

        public abstract int getPartCount();

        public abstract QuesPart getPart4(int index);

        public abstract String getPartTitle4(int index);

        public abstract int getQuestionCountInPart4(int index);

        public abstract AnswerItemView.AnswerItemData getAnswerItemData4(int index);

        public abstract void onQuestionClicked4(int questionIndex);

        public abstract boolean onClose();

        public abstract int getDoneCount();

        public abstract int getUndoCount();
    }
}
