/*
 * Popup where a tablet user answers a live single- or multiple-choice question and later sees the
 * vote statistics. startQuestion stores the option count and type, resets the selection, starts a
 * timer and shows the choice panel. Choices are recorded in selectedIndex (radio buttons) or
 * selectedAnswers (check boxes), and submit passes the chosen indexes to the AnswerListener.
 * setVoteResult then copies the incoming result into its own VoteResult, adds the user's answer
 * from selectedAnswers and the elapsed seconds, and switches to the summary panel. It also
 * forwards that result to the VoteResultListener. The selection from submit must still be in place
 * when setVoteResult runs, so startQuestion, submit and setVoteResult are expected in that order.
 */
package h.f.c0.a.k.f.padvote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonHelper;
import app.core.util.StringUtils;
import app.common.util.ToastUtils;
import app.drawable.AppColors;
import app.drawable.AppIds;
import app.drawable.AppLayouts;
import app.res.ids.DrawableIds;
import app.res.ids.StringIds;
import track.util.AnimationUtils2;
import h.f.c0.a.callback.SeekListener;
import app.core.live.component.popup.vote.AnswerListener;
import app.edu.liveplayer.common.callback.vote.VoteResultListener;
import h.f.c0.a.k.f.answer.AnswerUtils;
import app.live.vote.model.VoteResult;
import base.core.live.app.callback.vote.model.VoteStatistic;
import popup.BasePopupWindow;
import h.f.b0.f.log.Logger;
import com.obdera.live.component.popup.vote.adapter.PadVoteSummaryAdapter;
import com.obdera.live.component.popup.vote.view.VoteRollingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/****************************************
 *  平板答题弹框
 ****************************************/
public class PadVoteQuizView extends BasePopupWindow {

    private ImageView closeButton;

    private LinearLayout selectLayout;
    private RadioGroup singleRadioGroup;
    private RadioButton singleRadio0;
    private RadioButton singleRadio1;
    private RadioButton singleRadio2;
    private RadioButton singleRadio3;
    private RadioButton singleRadio4;

    private LinearLayout multiLayout;
    private CheckBox multiCheckBox0;
    private CheckBox multiCheckBox1;
    private CheckBox multiCheckBox2;
    private CheckBox multiCheckBox3;
    private CheckBox multiCheckBox4;

    private RadioGroup doubleRadioGroup;
    private RadioButton doubleRadio0;
    private RadioButton doubleRadio1;

    private Button submitButton;
    private VoteRollingLayout rollingLayout;

    private RelativeLayout singleSelectLayout0;
    private RelativeLayout singleSelectLayout1;
    private RelativeLayout singleSelectLayout2;
    private RelativeLayout singleSelectLayout3;
    private RelativeLayout singleSelectLayout4;
    /**
     * Index i holds the row for option i. showQuestion shows the first optionCount rows and hides
     * the rest.
     */
    private ArrayList<RelativeLayout> singleSelectLayouts;

    private RelativeLayout multiSelectLayout0;
    private RelativeLayout multiSelectLayout1;
    private RelativeLayout multiSelectLayout2;
    private RelativeLayout multiSelectLayout3;
    private RelativeLayout multiSelectLayout4;
    private ArrayList<RelativeLayout> multiSelectLayouts;

    //结果界面==========================
    private LinearLayout summaryLayout;
    private TextView peopleCountText;
    private RecyclerView summaryList;
    private PadVoteSummaryAdapter summaryAdapter;
    private TextView resultText;

    /**
     * The list position matches the index each button passes to selectSingleOption, so clearing
     * and checking can work by index.
     */
    private ArrayList<RadioButton> singleRadioButtons;
    private ArrayList<CheckBox> multiCheckBoxes;

    private int optionCount; //选项数量
    private int questionType; // 题目答案类型 0 单选， 1 多选
    private ArrayList<VoteStatistic> optionStatistics = new ArrayList<VoteStatistic>(); // 投票统计项
    /**
     * Created once and afterwards only changed through setters. setVoteResult fills it, and
     * showVoteSummary and the listener read it.
     */
    private VoteResult voteResult = new VoteResult();
    private String[] correctOptions; //正确答案
    /**
     * Also set to 0 or 1 by the two-option radio buttons. A value of -1 makes submit show a toast
     * instead of answering.
     */
    private int selectedIndex = -1; //单选时选择的答案索引，多选时为-1
    /**
     * Holds decimal index strings. Submit for a single choice replaces its content with the one
     * chosen index, so setVoteResult can build the user answer the same way for both question
     * types.
     */
    private ArrayList<String> selectedAnswers = new ArrayList<String>(); //多选时选择的答案索引
    private boolean isCorrect; //是否作答正确
    private AnswerListener answerListener;
    private VoteResultListener voteListener;

    /**
     * Indexed by option index. Each array has two entries, which fits the two-option layout that
     * is the only place showSingleChoiceResult is used. Set 1 marks a correct option and set 0
     * marks the user's wrong option.
     */
    private int[] iconSet1Ids = {DrawableIds.qs_pic_option_right_1, DrawableIds.qs_pic_option_wrong_1};
    private int[] iconSet0Ids = {DrawableIds.qs_pic_option_right_0, DrawableIds.qs_pic_option_wrong_0};

    /**
     * Millisecond timestamp set by startQuestion. While it is still 0, setVoteResult reports a
     * cost time of 0.
     */
    private long startTime;


    public PadVoteQuizView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return AppLayouts.pad_vote_layout;
    }


    @Override
    public Animation getShowAnimation() {
        return AnimationUtils2.showAnimation();
    }

    @Override
    public Animation getDismissAnimation() {
        return AnimationUtils2.dismissAnimation();
    }


    /**
     * Finds every view and collects the per-option views into index-ordered lists, then wires up
     * the listeners. The other view-using methods depend on these fields, so this must run first.
     */
    @Override
    public void initContentViews() {
        closeButton = (ImageView) findView(AppIds.qs_close);
        // Closing does not call the answer listener, so no answer is reported.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        selectLayout = (LinearLayout) findView(AppIds.qs_select_layout);
        singleRadioGroup = (RadioGroup) findView(AppIds.rg_qs_multi);
        singleRadio0 = (RadioButton) findView(AppIds.rb_multi_0);
        singleRadio1 = (RadioButton) findView(AppIds.rb_multi_1);
        singleRadio2 = (RadioButton) findView(AppIds.rb_multi_2);
        singleRadio3 = (RadioButton) findView(AppIds.rb_multi_3);
        singleRadio4 = (RadioButton) findView(AppIds.rb_multi_4);

        multiLayout = (LinearLayout) findView(AppIds.ll_qs_checkboxs);
        multiCheckBox0 = (CheckBox) findView(AppIds.cb_multi_0);
        multiCheckBox1 = (CheckBox) findView(AppIds.cb_multi_1);
        multiCheckBox2 = (CheckBox) findView(AppIds.cb_multi_2);
        multiCheckBox3 = (CheckBox) findView(AppIds.cb_multi_3);
        multiCheckBox4 = (CheckBox) findView(AppIds.cb_multi_4);

        this.rollingLayout = (VoteRollingLayout) findView(AppIds.id_popup_window_anim_view);
        // Seek callbacks from the rolling layout are passed straight to the base class's
        // updatePosition with the same values.
        this.rollingLayout.setPopupRollingListener(new SeekListener() {
            @Override
            public void onSeek(int des, int max) {
                PadVoteQuizView.super.updatePosition(des, max);
            }
        });

        //单选布局
        this.singleSelectLayouts = new ArrayList<RelativeLayout>();
        singleSelectLayout0 = (RelativeLayout) findView(AppIds.rl_qs_single_select_0);
        singleSelectLayout1 = (RelativeLayout) findView(AppIds.rl_qs_single_select_1);
        singleSelectLayout2 = (RelativeLayout) findView(AppIds.rl_qs_single_select_2);
        singleSelectLayout3 = (RelativeLayout) findView(AppIds.rl_qs_single_select_3);
        singleSelectLayout4 = (RelativeLayout) findView(AppIds.rl_qs_single_select_4);

        //多选布局
        this.multiSelectLayouts = new ArrayList<RelativeLayout>();
        multiSelectLayout0 = (RelativeLayout) findView(AppIds.rl_qs_mulit_select_0);
        multiSelectLayout1 = (RelativeLayout) findView(AppIds.rl_qs_mulit_select_1);
        multiSelectLayout2 = (RelativeLayout) findView(AppIds.rl_qs_mulit_select_2);
        multiSelectLayout3 = (RelativeLayout) findView(AppIds.rl_qs_mulit_select_3);
        multiSelectLayout4 = (RelativeLayout) findView(AppIds.rl_qs_mulit_select_4);

        // The order of these adds sets the option index used by showQuestion when it hides rows.
        this.singleSelectLayouts.add(singleSelectLayout0);
        this.singleSelectLayouts.add(singleSelectLayout1);
        this.singleSelectLayouts.add(singleSelectLayout2);
        this.singleSelectLayouts.add(singleSelectLayout3);
        this.singleSelectLayouts.add(singleSelectLayout4);

        this.multiSelectLayouts.add(multiSelectLayout0);
        this.multiSelectLayouts.add(multiSelectLayout1);
        this.multiSelectLayouts.add(multiSelectLayout2);
        this.multiSelectLayouts.add(multiSelectLayout3);
        this.multiSelectLayouts.add(multiSelectLayout4);


        singleRadioButtons = new ArrayList<RadioButton>();
        singleRadioButtons.add(singleRadio0);
        singleRadioButtons.add(singleRadio1);
        singleRadioButtons.add(singleRadio2);
        singleRadioButtons.add(singleRadio3);
        singleRadioButtons.add(singleRadio4);


        multiCheckBoxes = new ArrayList<CheckBox>();
        multiCheckBoxes.add(multiCheckBox0);
        multiCheckBoxes.add(multiCheckBox1);
        multiCheckBoxes.add(multiCheckBox2);
        multiCheckBoxes.add(multiCheckBox3);
        multiCheckBoxes.add(multiCheckBox4);

        // Each radio button passes its own fixed option index. A click clears every other choice
        // first, so only one stays checked.
        singleRadio0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSingleOption(0);
            }
        });

        singleRadio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSingleOption(1);
            }
        });

        singleRadio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSingleOption(2);
            }
        });

        singleRadio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSingleOption(3);
            }
        });

        singleRadio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSingleOption(4);
            }
        });

        // setMultiOptionChecked calls setChecked with the same state, and CompoundButton fires
        // this listener again only when the state changes, so the call does not loop.
        multiCheckBox0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMultiOptionChecked(0, isChecked);
            }
        });

        multiCheckBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMultiOptionChecked(1, isChecked);
            }
        });

        multiCheckBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMultiOptionChecked(2, isChecked);
            }
        });

        multiCheckBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMultiOptionChecked(3, isChecked);
            }
        });

        multiCheckBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMultiOptionChecked(4, isChecked);
            }
        });

        doubleRadioGroup = (RadioGroup) findView(AppIds.rg_qs_double);
        doubleRadio0 = (RadioButton) findView(AppIds.rb_double_0);
        doubleRadio1 = (RadioButton) findView(AppIds.rb_double_1);
        // The two-option buttons sit outside the five-button list. They still call
        // clearSingleChoices, which also unchecks both of them, and then set selectedIndex
        // directly.
        doubleRadio0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSingleChoices();
                selectedIndex = 0;
                doubleRadio0.setChecked(true);
            }
        });

        doubleRadio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSingleChoices();
                selectedIndex = 1;
                doubleRadio1.setChecked(true);
            }
        });

        submitButton = (Button) findView(AppIds.btn_qs_submit);
        // Builds the answer as integer indexes. If nothing is chosen, a toast is shown and the
        // early return keeps the popup open. For single choice, the index is also copied into
        // selectedAnswers for the later setVoteResult. For any questionType other than 0 or 1, no
        // callback is made but the popup is still dismissed.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> answers = new ArrayList<Integer>();
                if (questionType == 0) {
                    if (selectedIndex == -1) {
                        ToastUtils.show(context, StringIds.live_choose_answer);
                        return;
                    } else {
                        selectedAnswers.clear();
                        selectedAnswers.add(String.valueOf(selectedIndex));
                        answers.add(selectedIndex);

                        if (answerListener != null) {
                            answerListener.onAnswer(questionType, answers);
                        }
                    }
                } else if (1 == questionType) {
                    if (selectedAnswers.size() < 1) {
                        ToastUtils.show(context, StringIds.live_choose_answer);
                        return;
                    }

                    // Strings are compared lexicographically. This equals numeric order only while
                    // indexes are single digits, and the checkbox indexes are 0 to 4.
                    Collections.sort(selectedAnswers, new Comparator<String>() {
                        @Override
                        public int compare(String lhs, String rhs) {
                            return StringUtils.nullToEmpty(lhs).compareTo(rhs);
                        }
                    });

                    // Each string is parsed back to an integer; one that fails to parse is logged
                    // and left out of the answer.
                    for (String a : selectedAnswers) {
                        try {
                            answers.add(Integer.valueOf(a));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        Logger.info("CCLive", GsonHelper.getInstance().toJson(answers));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (answerListener != null) {
                        answerListener.onAnswer(questionType, answers);
                    }
                }
                // Reached only after a valid answer was passed on, or for an unknown question
                // type.
                dismiss();
            }
        });

        summaryLayout = (LinearLayout) findView(AppIds.qs_summary_layout);
        peopleCountText = (TextView) findView(AppIds.qs_vote_people_number);
        resultText = (TextView) findView(AppIds.tv_user_result);

        this.summaryList = (RecyclerView) findView(AppIds.qs_summary_list);
        // Nested scrolling is turned off and the layout manager refuses scrolling in both
        // directions, so the statistics list never scrolls on its own.
        summaryList.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        summaryList.setLayoutManager(layoutManager);

        summaryAdapter = new PadVoteSummaryAdapter(context);
        summaryList.setAdapter(summaryAdapter);
    }

    //清除选择
    private void clearSingleChoices() {
        // Enabling submit here is what turns on the button that showQuestion disabled, on the
        // first single-choice click.
        this.submitButton.setEnabled(true);
        for (RadioButton radioButton : this.singleRadioButtons) {
            radioButton.setChecked(false);
        }

        this.doubleRadio0.setChecked(false);
        this.doubleRadio1.setChecked(false);
    }

    //设置多选是否被选中
    private void setMultiOptionChecked(int position, boolean isChecked) {
        // The contains checks keep selectedAnswers free of duplicates and make removing an
        // unselected option do nothing.
        if (isChecked) {
            if (!this.selectedAnswers.contains(String.valueOf(position))) {
                this.selectedAnswers.add(String.valueOf(position));
            }
        } else {
            if (this.selectedAnswers.contains(String.valueOf(position))) {
                this.selectedAnswers.remove(String.valueOf(position));
            }
        }

        this.multiCheckBoxes.get(position).setChecked(isChecked);
    }

    private void clearMultiChoices() {
        // Unchecking a checked box fires its listener, which removes that index from
        // selectedAnswers.
        this.submitButton.setEnabled(true);
        for (CheckBox checkBox : this.multiCheckBoxes) {
            checkBox.setChecked(false);
        }
    }

    //设置选择面板和结果面板是否可见，state为true时选择面板出现，为false时结果面板出现
    private void setSelectPanelVisible(boolean state) {
        if (state) {
            this.selectLayout.setVisibility(View.VISIBLE);
            this.summaryLayout.setVisibility(View.GONE);
        } else {
            this.selectLayout.setVisibility(View.GONE);
            this.summaryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A correct answer uses the same dark default color as the rest of the text, and a wrong one
     * uses the highlight color.
     */
    private int getAnswerColor() {
        if (isCorrect) {
            return getDefaultTextColor();
        } else {
            return context.getResources().getColor(AppColors.color_my_answer);
        }
    }

    private int getDefaultTextColor() {
        return context.getResources().getColor(AppColors.color_222222);
    }

    private void resetVoteResult() {
        // The vote count, vote content and cost time are left unchanged here; setVoteResult sets
        // them right after calling this.
        optionStatistics.clear();
        voteResult.setVoteId("");
        voteResult.setVoteType(0);
        voteResult.setAnswerCount(0);
        voteResult.setCorrectOption("");
        voteResult.setStatisics(null);
        voteResult.setAnswerCount(0);
        voteResult.setUserAnswer("");
    }

    /**
     * 添加图标到指定位置
     */
    private void appendOptionIcon(SpannableString spannableString, int imageId, int iconPosition) {
        // The bitmap is copied at its own width and height. The span then makes that image take
        // the place of the single character at iconPosition in the text.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), imageId);
        Bitmap thumBmp = ThumbnailUtils.extractThumbnail(bmp, bmp.getWidth(), bmp.getHeight());

        spannableString.setSpan(new ImageSpan(context, (thumBmp)),
                iconPosition,
                iconPosition + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 展示作答结果文本
     */
    private void showResultText() {
        // Builds correct-answer title plus answer, two ideographic spaces, then user-answer title
        // plus answer. The first span colors the correct-answer part in the default color. The
        // second span starts one character after that part ends and colors the rest with
        // getAnswerColor. Example: with a 6-character correct part, the spaces sit at 6 and 7, and
        // the second span covers 7 to the end.
        String userAnswerTitle = context.getString(StringIds.live_choose_answer_result_title);
        String userAnswerResult = "";
        if (1 == questionType) {
            userAnswerResult = StringUtils.nullToEmpty(voteResult.getUserAnswer()).trim();
        } else {
            userAnswerResult = StringUtils.nullToEmpty(voteResult.getUserAnswer()).trim();
        }
        userAnswerResult = userAnswerTitle + userAnswerResult;

        String correctAnswerTitle = context.getString(StringIds.live_correct_answer_result_title);
        String correctAnswerResult = "";
        if (1 == questionType) {
            correctAnswerResult = StringUtils.nullToEmpty(voteResult.getCorrectOption()).trim();
        } else {
            correctAnswerResult = StringUtils.nullToEmpty(voteResult.getCorrectOption()).trim();
        }
        correctAnswerResult = correctAnswerTitle + correctAnswerResult;

        String title = correctAnswerResult + "　　" + userAnswerResult;
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(getDefaultTextColor()), 0, correctAnswerResult.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getAnswerColor()), correctAnswerResult.length() + 1, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        resultText.setText(spannableString);

    }

    //选择某一单选项
    private void selectSingleOption(int index) {
        // Clears all single and two-option choices, then checks the button at index, which must be
        // 0 to 4.
        clearSingleChoices();
        this.selectedIndex = index;
        singleRadioButtons.get(index).setChecked(true);
    }

    /**
     * 展示单选结果
     */
    private void showSingleChoiceResult() {
        // Puts the user part first and the correct part second, the reverse of showResultText. A
        // selectedIndex of -1 shows a blank option through optionLetter.
        String userAnswerTitle = String.format(context.getString(StringIds.live_choose_answer_result), AnswerUtils.optionLetter(this.selectedIndex));
        String correctAnswer = StringUtils.nullToEmpty(voteResult.getCorrectOption()).trim();
        String correctAnswerTitle = String.format(context.getString(StringIds.live_correct_answer_result), correctAnswer);
        String title = userAnswerTitle + "　　" + correctAnswerTitle;

        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(getAnswerColor()), 0, userAnswerTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getDefaultTextColor()), userAnswerTitle.length() + 1, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int userAnswerIndex = this.selectedIndex;
        if (userAnswerIndex > -1) {
            if (this.isCorrect) {
                // Replaces the last character of the user part with an icon. This needs
                // selectedIndex to be 0 or 1, as the two-option buttons set it.
                appendOptionIcon(spannableString, iconSet1Ids[userAnswerIndex], userAnswerTitle.length() - 1);
            } else {
                appendOptionIcon(spannableString, iconSet0Ids[userAnswerIndex], userAnswerTitle.length() - 1);
            }
        }

        // The trimmed correct option must equal one OPTIONS entry as a whole. Its icon replaces
        // the last character of the full title, and the length check keeps the index inside the
        // two-entry array.
        userAnswerIndex = AnswerUtils.indexOfOption(correctAnswer);
        if (userAnswerIndex > -1 && iconSet1Ids.length > userAnswerIndex) {
            appendOptionIcon(spannableString, iconSet1Ids[userAnswerIndex], title.length() - 1);
        }

        resultText.setText(spannableString);
    }


    /************************************************
     * 									设置回调
     *************************************************/

    /**
     * 设置答题回调
     */
    public void setAnswerListener(AnswerListener listener) {
        this.answerListener = listener;
    }

    /**
     * 设置投票结果并展示统计
     */
    public void setVoteResult(VoteResult voteResult) {
        // Values are copied into the view's own VoteResult instead of keeping the caller's object;
        // the statistics list is emptied and refilled, not shared.
        if (this.voteResult != null) {
            //有投票展示，重置之前投票结果
            resetVoteResult();
            this.voteResult.setVoteId(voteResult.getVoteId());
            this.voteResult.setVoteType(voteResult.getVoteType());
            this.voteResult.setVoteCount(voteResult.getVoteCount());
            this.voteResult.setAnswerCount(voteResult.getAnswerCount());
            this.voteResult.setCorrectOption(voteResult.getCorrectOption());

            // Example: selectedAnswers {"2", "0"} becomes OPTIONS[0] + OPTIONS[2]. This is the
            // form that showVoteSummary compares against the correct option.
            this.voteResult.setUserAnswer(AnswerUtils.joinOptionLetters(this.selectedAnswers));
            this.voteResult.setVoteContent(voteResult.getVoteContent());

            if (this.voteResult.getStatisics() == null) {
                this.voteResult.setStatisics(new ArrayList<VoteStatistic>());
            } else {
                this.voteResult.getStatisics().clear();
            }

            this.voteResult.getStatisics().addAll(voteResult.getStatisics());

            if (0 == startTime) {
                this.voteResult.setCostTime(0);
            } else {
                // Whole seconds, using integer division. Example: 65432 ms after startQuestion
                // gives 65.
                long costTime = (System.currentTimeMillis() - startTime) / 1000;
                this.voteResult.setCostTime(costTime);
            }

            Logger.info(TAG, "setVoteResult voteResult: " + this.voteResult.toString());
            showVoteSummary();
        }
    }


    /**
     * 设置投票结果回调
     */
    public void setVoteListener(VoteResultListener listener) {
        this.voteListener = listener;
    }


    /**
     * 显示题目，重置选择状态
     */
    private void showQuestion() {
        //显示选择面板
        setSelectPanelVisible(true);

        // For single choice, submit is disabled until a choice is made. Two options use the
        // separate two-button group; otherwise the first optionCount of the five rows are shown.
        // For multiple choice, a fresh list is created before the boxes are cleared, and submit
        // stays enabled with its empty-list check as the guard.
        if (questionType == 0) {
            //单选，显示单选项
            selectedIndex = -1;

            clearSingleChoices();
            // This must come after clearSingleChoices, because that call enables the button.
            this.submitButton.setEnabled(false);
            if (this.optionCount == 2) {
                singleRadioGroup.setVisibility(View.GONE);
                multiLayout.setVisibility(View.GONE);
                doubleRadioGroup.setVisibility(View.VISIBLE);
            } else {
                singleRadioGroup.setVisibility(View.VISIBLE);
                multiLayout.setVisibility(View.GONE);
                doubleRadioGroup.setVisibility(View.GONE);

                // An optionCount of 5 or more shows all five rows, and 0 hides them all.
                for (int i = 0; i < this.singleSelectLayouts.size(); i++) {
                    RelativeLayout v = this.singleSelectLayouts.get(i);
                    if (i < this.optionCount) {
                        v.setVisibility(View.VISIBLE);
                    } else {
                        v.setVisibility(View.GONE);
                    }
                }
            }
        } else if (1 == questionType) {
            //多选，显示复选框
            selectedAnswers = new ArrayList<String>();
            // Any uncheck callbacks fired here remove indexes from the new list, which is already
            // empty.
            clearMultiChoices();

            singleRadioGroup.setVisibility(View.GONE);
            multiLayout.setVisibility(View.VISIBLE);
            doubleRadioGroup.setVisibility(View.GONE);

            for (int i = 0; i < this.multiSelectLayouts.size(); i++) {
                RelativeLayout v = this.multiSelectLayouts.get(i);
                if (i < this.optionCount) {
                    v.setVisibility(View.VISIBLE);
                } else {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 显示投票统计
     */
    private void showSummaryPanel() {
        //隐藏选择面板
        setSelectPanelVisible(false);
    }

    /**
     * 投票展示
     *
     * @param optionCount 选项数量
     * @param voteType    答案类型，0 单选  1 多选
     */
    public void startQuestion(int optionCount, int voteType) {
        // Call this before the user can submit. It sets the type and count that showQuestion and
        // submit read, and the start time that setVoteResult measures from.
        this.optionCount = optionCount;
        this.questionType = voteType;

        resetVoteResult();
        this.selectedAnswers.clear();
        this.selectedIndex = -1;

        startTime = System.currentTimeMillis();

        showQuestion();
    }

    /**
     * 展示投票统计
     */
    private void showVoteSummary() {
        // The question type is replaced by the result's vote type, so the summary follows the
        // result even if it differs from what startQuestion set.
        this.questionType = this.voteResult.getVoteType();
        Logger.info("demo", "voteResult: " + this.voteResult.toString());
        showSummaryPanel();

        // The index strings tell the adapter which rows are correct. A null correct option gives
        // an empty array.
        correctOptions = AnswerUtils.toIndexStrings(voteResult.getCorrectOption()); // 正确答案数字字符串
        if (correctOptions == null) {
            correctOptions = new String[0];
        }

        // 是否正确
        isCorrect = StringUtils.nullToEmpty(voteResult.getUserAnswer()).equals(StringUtils.nullToEmpty(voteResult.getCorrectOption())) ? true : false;
        if (isCorrect) {
            Drawable face = context.getResources().getDrawable(DrawableIds.pad_vote_face);
            resultText.setCompoundDrawablesWithIntrinsicBounds(face, null, null, null);
        } else {
            Drawable face = context.getResources().getDrawable(DrawableIds.pad_vote_face_error);
            resultText.setCompoundDrawablesWithIntrinsicBounds(face, null, null, null);
        }

        summaryAdapter.setData(questionType, voteResult.getStatisics(), correctOptions);

        // 上报回调
        if (this.voteListener != null) {
            // The listener receives the view's own VoteResult, which includes the user answer and
            // cost time filled in by setVoteResult.
            this.voteListener.onVoteResult(voteResult);
        }

        // 展示答题人数
        peopleCountText.setText(String.format(context.getString(StringIds.live_vote_count), voteResult.getAnswerCount()));

        // Only a single-choice question with two options gets the icon version of the result text.
        // Every other case uses plain colored text.
        if (2 == optionCount && questionType == 0) {
            showSingleChoiceResult();
        } else {
            showResultText();
        }

    }

}
