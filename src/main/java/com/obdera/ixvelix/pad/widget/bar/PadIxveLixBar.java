/*
 * Builds the bottom bar of a question page. It inflates its own layout, looks up a countdown clock
 * and seven text buttons, and wires each button to the matching method of the callback interface.
 * The remove button first asks for confirmation in a dialog, and the submit button pauses the
 * clock before forwarding the tap. setCmd decides which buttons appear for a question type, and
 * setCollected keeps the collected state in the collection button's tag. The timer methods pass
 * straight through to the clock, which also reports remaining, current and spent time.
 */
package com.obdera.ixvelix.pad.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.widget.question.SupportAntiChronometer;

import app.common.resource.ResourceUtils;
import exam.result.upload.DialogUtils;
import app.briderix.resource.ColorRes2;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.ui.dialog3.CommonDialog;
import exam.type.ExamTypeCheck;
import h.f.b0.f.log.Logger;
import skin.manager.SkinManager;

/**
 * Bottom toolbar for answering questions. It wraps a countdown clock and action buttons, and
 * forwards every tap to one IxveLixBarCallback. Any tap made while no callback is set does
 * nothing.
 */
public class PadIxveLixBar extends LinearLayout {
    /**
     * Tag passed to Logger by each timer method below.
     */
    private String TAG = "PadIxveLixBar";
    private SupportAntiChronometer tvTimeClock;
    private TextView tvErrorCollectionRemove;
    private TextView tvAnswerAnalysis;
    private TextView tvAnswerAnalysisForErrorOrStore;
    private TextView tvCollection;
    private TextView tvCalculator;
    private TextView tvDraftPaper;
    private TextView tvSubmit;
    /**
     * Read at tap time by every handler, so it may be set or replaced at any point after
     * construction, through the setter or directly.
     */
    public IxveLixBarCallback ixveLixBarCallback;

    public interface IxveLixBarCallback {
        void onErrorCollectionRemove();

        void onOpenCloseAnalysis();

        void onOpenCloseAnalysisForErrorOrStore();

        void onCollection();

        void onCalculator();

        void onDraftPaper();

        void onSubmitClick();

    }

    public void setIxveLixBarCallback(IxveLixBarCallback ixveLixBarCallback) {
        this.ixveLixBarCallback = ixveLixBarCallback;
    }

    /**
     * initView must run before setListener, because setListener uses the view fields that initView
     * fills in.
     */
    public PadIxveLixBar(Context context) {
        super(context);
        initView(context);
        setListener();

    }

    public PadIxveLixBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setListener();
    }

    private void showSkinWithMode(int colorId) {
    }

    private void changeSkin() {
        boolean nightMod = SkinManager.getInstance().isCustomSkin();
        if (nightMod) {
            showSkinWithMode(ColorRes2.do_ques_black_1_night);
        } else {
            showSkinWithMode(ColorRes2.do_ques_black_1);
        }
    }


    private void initView(Context context) {
        // attachToRoot is true, so the inflated children become children of this LinearLayout, and
        // that is why this view's findViewById can find them.
        LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_do_question_bar_view, this, true);
        tvTimeClock = (SupportAntiChronometer) findViewById(ViewIdRes.tv_clock);
        tvErrorCollectionRemove = (TextView) findViewById(ViewIdRes.tv_error_collection_remove);
        tvAnswerAnalysis = (TextView) findViewById(ViewIdRes.tv_open_close_analysis);
        tvAnswerAnalysisForErrorOrStore = (TextView) findViewById(ViewIdRes.tv_open_close_analysis_error_store);
        tvCollection = (TextView) findViewById(ViewIdRes.tv_collection);
        tvCalculator = (TextView) findViewById(ViewIdRes.tv_calculator);
        tvDraftPaper = (TextView) findViewById(ViewIdRes.tv_draft_paper);
        tvSubmit = (TextView) findViewById(ViewIdRes.tv_submit);
        changeSkin();

    }


    private void setListener() {
        tvErrorCollectionRemove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. Only the OK button reaches the callback,
                // after hiding the dialog, while cancel just hides it.
                CommonDialog dialog = new CommonDialog(getContext());
                DialogUtils.showDialog(dialog);
                CommonDialog.ViewHolder holder = dialog.getViewHolder();
                holder.titleView.setText(StringResources.exam_warm_hint);
                dialog.setMessage(ResourceUtils.getStringFromApp(StringResources.ixvelix_pad_confirm_delete_question));
                dialog.showWithTitleLayout();
                holder.closeButton.setVisibility(View.GONE);//不用关闭按钮
                holder.okButton.setText(StringResources.dialog_ok);
                dialog.setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.hideDialog(dialog);
                        if (ixveLixBarCallback != null) {
                            ixveLixBarCallback.onErrorCollectionRemove();
                        }
                    }
                });
                holder.cancelButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.hideDialog(dialog);
                    }
                });
            }
        });

        tvAnswerAnalysis.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ixveLixBarCallback == null) {
                    return;
                }
                ixveLixBarCallback.onOpenCloseAnalysis();
            }
        });
        tvAnswerAnalysisForErrorOrStore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ixveLixBarCallback == null) {
                    return;
                }
                ixveLixBarCallback.onOpenCloseAnalysisForErrorOrStore();
            }
        });

        tvCollection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ixveLixBarCallback == null) {
                    return;
                }
                ixveLixBarCallback.onCollection();
            }
        });

        tvCalculator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ixveLixBarCallback == null) {
                    return;
                }
                ixveLixBarCallback.onCalculator();
            }
        });

        tvDraftPaper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ixveLixBarCallback == null) {
                    return;
                }
                ixveLixBarCallback.onDraftPaper();
            }
        });

        tvSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock is paused before the null check, so a tap stops timing even when no
                // callback is set.
                tvTimeClock.onPause();
                if (ixveLixBarCallback == null) {
                    return;
                }
                ixveLixBarCallback.onSubmitClick();
            }
        });
    }


    public long getCountDownRemainTime() {
        //返回剩余时间
        return tvTimeClock.getCountDownRemainTime();
    }

    public long getClockNowTime() {
        return tvTimeClock.getNowTime();
    }


    /***
     * 当要重新获取计时器时调用，重新赋值 计时器的时间
     * @param leaveTime
     */
    public void startOrResumePaperTime(int leaveTime) {
        Logger.print(TAG, "startOrResumePaperTime");
        // This method takes an int and goes through initCountDownTime before onStart.
        // startTimerWithTime takes a long and passes it straight to onStart instead.
        tvTimeClock.initCountDownTime(leaveTime);
        tvTimeClock.onStart();
    }

    public void startTimer() {
        Logger.print(TAG, "startPointTime");
        tvTimeClock.onStart();
    }

    public void onResumeTime() {
        Logger.print(TAG, "onResumeTime");
        tvTimeClock.onResume();
    }

    public void startTimerWithTime(long leaveTime) {
        Logger.print(TAG, "startTimerWithTime");
        tvTimeClock.onStart(leaveTime);
    }

    public void stopTimer() {
        Logger.print(TAG, "stopTimer");
        tvTimeClock.stop();
    }

    public void onPause() {
        Logger.print(TAG, "onPause");
        tvTimeClock.onPause();
    }

    /**
     * GONE lets the bar reclaim the button's space. Only the last branch of setCmd makes it
     * visible again.
     */
    public void hideSubmitBt() {
        tvSubmit.setVisibility(GONE);
    }

    /**
     * isChoiceOrMultiType is checked first, so a type that both checks accept takes the first
     * branch. That branch makes analysis INVISIBLE, so it keeps its space, and shows remove and
     * the error/store analysis button with one label. The second branch hides analysis and remove
     * and gives the error/store button another label. Both of these branches hide submit. For any
     * other type, remove and error/store are hidden and submit is shown. For example, a type that
     * neither check matches, not 15, with openOrCloseAnalysis false, shows both submit and
     * analysis.
     */
    public void setCmd(int qType, boolean openOrCloseAnalysis) {
        if (ExamTypeCheck.isChoiceOrMultiType(qType)) {
            tvAnswerAnalysis.setVisibility(View.INVISIBLE);
            tvErrorCollectionRemove.setVisibility(View.VISIBLE);
            tvAnswerAnalysisForErrorOrStore.setVisibility(View.VISIBLE);
            tvAnswerAnalysisForErrorOrStore.setText(StringResources.ixvelix_pad_upload_look_parse);
            // The submit button stays hidden until a question of another type is set.
            hideSubmitBt();
        } else if (ExamTypeCheck.isMultiFillOrChoice(qType)) {
            tvAnswerAnalysis.setVisibility(View.GONE);
            tvErrorCollectionRemove.setVisibility(View.GONE);
            tvAnswerAnalysisForErrorOrStore.setVisibility(View.VISIBLE);
            tvAnswerAnalysisForErrorOrStore.setText(StringResources.ixvelix_pad_look_parse);
            hideSubmitBt();
        } else {
            tvErrorCollectionRemove.setVisibility(View.GONE);
            tvAnswerAnalysisForErrorOrStore.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            if (qType == 15 || openOrCloseAnalysis) {
                tvAnswerAnalysis.setVisibility(View.GONE);
            } else {
                tvAnswerAnalysis.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Reads the tag that setCollected writes. Before the first setCollected call the tag is null,
     * so this reports false.
     */
    public boolean currentQuesIsCollected() {
        if (tvCollection.getTag() == null) {
            return false;
        } else {
            return (boolean) tvCollection.getTag();
        }
    }

    /**
     * Keeps the selected state, the tag and the label in step. currentQuesIsCollected reads only
     * the tag, so changing the state any other way would make the two disagree.
     */
    public void setCollected(boolean collected) {
        tvCollection.setSelected(collected);
        tvCollection.setTag(collected);
        if (collected) {
            tvCollection.setText(StringResources.ixvelix_pad_cancel_collection);
        } else {
            tvCollection.setText(StringResources.ixvelix_pad_collection);
        }
    }

    /**
     * Passes through the clock's spent time without changing it.
     */
    public long getSpendTime() {
        long spendTime = tvTimeClock.getSpendTime();
        return spendTime;
    }

    /**
     * Only analysis, collection and submit are toggled; remove, error/store analysis, calculator
     * and draft keep their clickability. A value set here lasts, because setListener's
     * setOnClickListener calls, which make a view clickable, run only once, in the constructor.
     */
    public void setCanClickForBtn(boolean canClick) {
        tvAnswerAnalysis.setClickable(canClick);
        tvCollection.setClickable(canClick);
        tvSubmit.setClickable(canClick);

    }

}
