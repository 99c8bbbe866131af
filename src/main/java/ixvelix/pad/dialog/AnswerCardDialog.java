/*
 * Shows an exam's answer cards as a grid inside a centred dialog. Cards whose isParent() is true
 * take a full row, and in mode 257 a full-width header sits at position 0. Callers hand in the
 * cards and click listener through bindData, and optionally the mode and result through
 * setResultInfo, before the dialog is created. onCreate then sets the layout, works out
 * dialogWidth, builds the grid from it and finally resizes the window. updateAnswerCards swaps the
 * list later and pushes it to the same adapter.
 */
package ixvelix.pad.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baseui.widget.DLGridLayoutManager;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.pad.bean.PadDoAnswerCardItemBean;
import com.obdera.ixvelix.pad.ixvelix.adapter.PadDoAnswerCardAdapter;

import app.common.resource.OrientationUtils;
import app.common.resource.ResourceUtils;
import app.common.util.ScreenUtils;
import app.core.BaseApplication;
import app.core.util.DisplayUtil;
import app.core.util.ListUtil;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.ui.dialog4.LoadingDialog2;
import h.f.b0.f.log.Logger;

import java.util.List;

public class AnswerCardDialog extends LoadingDialog2 {
    public final String TAG = AnswerCardDialog.class.getSimpleName();
    public List<PadDoAnswerCardItemBean> answerCards;
    public PadDoAnswerCardAdapter cardAdapter;
    /**
     * 256 is the starting mode; only 257 turns on the header row and the extra exam info, through
     * checkReviewMode and refreshAdapter.
     */
    public int mode = 256;
    public NewExamResultBean examResult;
    public String examTag;
    public RecyclerView recyclerView;
    public PadDoAnswerCardAdapter.ItemClickListener cardClickListener;

    public AnswerCardDialog(Context context) {
        super(context);
    }

    public final boolean checkReviewMode() {
        return mode == 257;
    }

    /**
     * 绑定数据
     *
     * @param answerCards
     */
    public void bindData(List<PadDoAnswerCardItemBean> answerCards, PadDoAnswerCardAdapter.ItemClickListener cardClickListener) {
        // Only stores the values; they reach the adapter when refreshAdapter runs during onCreate.
        this.answerCards = answerCards;
        this.cardClickListener = cardClickListener;
    }

    /**
     * 设置复盘模式信息
     *
     * @param mode
     * @param examResult
     * @param ccId
     */
    public void setResultInfo(int mode, NewExamResultBean examResult, String ccId) {
        // Call before the dialog is created, or follow with updateAnswerCards, since these values
        // are read only when refreshAdapter runs.
        this.mode = mode;
        this.examResult = examResult;
        this.examTag = ccId;
    }

    public final void initRecyclerView() {
        recyclerView = findViewById(ViewIdRes.answer_card_recyclerview);
        ImageView ivBack = findViewById(ViewIdRes.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        DisplayUtil.expandTouchArea(ivBack, 100, 100, 100, 100);

        // Columns are the width left after dp_38 padding on both sides, divided by the dp_60 cell
        // size with integer division. A dialogWidth of 800 px with dp_38 = 38 px and dp_60 = 60 px
        // gives (800 - 76) / 60 = 12. dialogWidth must already be set, which is why onCreate
        // computes it before calling this method.
        spanCount = (dialogWidth - ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.dp_38) * 2) / ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.dp_60);
        GridLayoutManager gridLayout = new DLGridLayoutManager(recyclerView.getContext(), spanCount);
        gridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In review mode adapter position 0 is the header and takes the whole row. Other
                // positions are shifted down by one to index answerCards, so position 5 reads card
                // 4.
                if (checkReviewMode()) {
                    if (position == 0) {
                        return spanCount;
                    }
                    else {
                        --position;
                    }
                }
                // Indexes outside answerCards, and null cards, fall back to a single cell.
                if (!ListUtil.isValidIndex(answerCards, position)) {
                    return 1;
                }
                PadDoAnswerCardItemBean cardItemBean = answerCards.get(position);
                if (cardItemBean == null) {
                    return 1;
                }
                return cardItemBean.isParent() ? spanCount : 1;
            }
        });

        recyclerView.setLayoutManager(gridLayout);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The review header gets no spacing; every other cell gets dp_26 on the right and
                // dp_20 below.
                if (checkReviewMode()) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        return;
                    }
                }
                outRect.right = ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.dp_26);
                outRect.bottom = ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.dp_20);
            }
        });

        refreshAdapter();
    }

    /**
     * Height is the smaller of five sixths of the short screen side and pad_dialog_min_height, and
     * width follows at a 27:31 ratio. A 1600 x 2560 screen with a 1200 px resource gives height
     * min(1333, 1200) = 1200 and width 1200 * 27 / 31 = 1045. This width is separate from the
     * dialogWidth field that spanCount was computed from.
     */
    public final void adjustDialogSize() {
        boolean isPortrait = OrientationUtils.isPortrait();
        int screenWidth = ScreenUtils.getScreenWidth(BaseApplication.appContext);
        int screenHeight = ScreenUtils.getScreenHeight(BaseApplication.appContext);
        int dialogHeight = Math.min(Math.min(screenWidth, screenHeight) * 5 / 6, ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.pad_dialog_min_height));
        int dialogWidth = dialogHeight * 27 / 31;

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = dialogWidth;
            params.height = dialogHeight;
            window.setAttributes(params);
        }

        Logger.info(TAG, "isPortrait:" + isPortrait + "screenWidth: " + screenWidth + " screenHeight: " + screenHeight + "dialogWidth: " + dialogWidth + " dialogHeight: " + dialogHeight);
    }

    public final void refreshAdapter() {
        // The adapter is created and given cardClickListener only on the first call; later calls
        // reuse it, so a listener passed to bindData afterwards is not attached. This needs
        // recyclerView, so it works only after initRecyclerView.
        if (cardAdapter == null) {
            cardAdapter = new PadDoAnswerCardAdapter();
            recyclerView.setAdapter(cardAdapter);
            cardAdapter.setOnItemClickListener(cardClickListener);
        }
        // Exam info is pushed only in mode 257; in other modes the adapter just gets the items.
        if (mode == 257) {
            cardAdapter.setExamInfo(257, examResult, examTag);
        }
        cardAdapter.setItems(answerCards);
    }

    /**
     * Must run after onCreate, because refreshAdapter uses the RecyclerView found there.
     */
    public void updateAnswerCards(List<PadDoAnswerCardItemBean> answerCards) {
        this.answerCards = answerCards;
        refreshAdapter();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        Logger.info(TAG, "onContentChanged");
    }

    public int dialogWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.ixvelix_pad_answercard_dialog);

        // dialog 正中间
        dialogWidth = Math.min(ScreenUtils.getScreenWidth(BaseApplication.appContext) * 3 / 4, ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.pad_dialog_min_width));
        // dialogWidth above is three quarters of the screen width, capped by pad_dialog_min_width.
        // A 2560 px wide screen and a 1200 px resource give min(1920, 1200) = 1200.
        applyWindowLayout(dialogWidth, Gravity.CENTER);

        initRecyclerView();
        // Runs last, so it writes its own height and 27:31 width after applyWindowLayout has run.
        adjustDialogSize();
    }

    /**
     * Set in initRecyclerView and read by the span lookup to give the header and parent cards the
     * full row.
     */
    public int spanCount;

}
