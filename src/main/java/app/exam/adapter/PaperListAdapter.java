/*
 * Binds a list of papers into rows showing a title, a status label and an action button, and runs
 * the flow that starts when the action is tapped. Status comes from PaperDao for the current user
 * and paper. "1" means started but not submitted, "2" means submitted, and anything else means not
 * started; each case sets both the label and the button text. Type 1 papers hide the label and
 * open their URL in an H5 page. For any other type, onItemClick shows a purchase prompt for locked
 * papers; otherwise it checks the attempt limit, online through a PAPER_SUBMIT request or offline
 * from local counts, and shows the result in a dialog. It then goes to startOrResume, which
 * chooses between a continue-or-redo dialog and a fresh start. A fresh start goes through
 * startAnswer and a continue goes through startPaperDirect, and both record the paper's list index
 * on the activity before launching.
 */
package app.exam.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.content.res.ColorStateList;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.PaperSubmitCntBean;
import com.obdera.ixvelix.newexam.entity.PeperCenterBean.ViewPapersNameBean;
import com.obdera.ixvelix.newexam.entity.RecordUnDoneBean;
import com.obdera.ixvelix.pad.ui.fullexam.PadFullExamPaperActivity;

import exam.result.upload.DialogUtils;
import app.common.util.ListUtils;
import app.base.util.ToastHelper;
import app.common.resource.ResourceUtils;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.state.LoadingDialogManager;
import app.tiku.stats.EventTracker;
import app.ui.dialog3.CommonDialog;
import app.ui.dialog4.DialogFactory;
import app.user.UserSession;
import track.util2.NetworkUtil;
import app.core.util.StringUtils2;
import app.core.framework.util.ToastUtil2;
import ixvelix.navigation.CommonUtils;
import ixvelix.navigation.ExamLauncher;
import exam.model.ExamRequest;
import exam.request.ExamRequestFactory;
import nav.router.RouterManager;
import newexam.dao.NoDoneRecordDao;
import newexam.dao.PaperDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库列表
 */
public class PaperListAdapter<S> extends BaseAdapter {

    /**
     * Fixed at construction. getCount and getItem index it directly, so it must not be null.
     */
    public ArrayList<ViewPapersNameBean> papers;
    public PadFullExamPaperActivity activity;
    public LayoutInflater inflater;
    /**
     * One CommonDialog is created lazily and reused by showRemainTimeDialog across calls.
     * showContinueDialog builds its own dialog instead.
     */
    public CommonDialog dialog;

    public String courseId;
    /**
     * Passed through unchanged to every exam and report launch.
     */
    public boolean fromCourse;


    public PaperListAdapter(PadFullExamPaperActivity activity, String courseId, boolean fromCourse, ArrayList<ViewPapersNameBean> papers) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.papers = papers;
        this.courseId = courseId;
        this.fromCourse = fromCourse;
    }

    @Override
    public int getCount() {
        return papers.size();
    }

    @Override
    public Object getItem(int position) {
        return papers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes2.ixvelix_pad_paper_item, null);
        }
        // A missing tag is handled by creating the holder even on a recycled view.
        PaperViewHolder holder = (PaperViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new PaperViewHolder();
            holder.titleView = convertView.findViewById(ViewIdRes.title_tv);
            holder.actionView = convertView.findViewById(ViewIdRes.tv_do_question_action);
            holder.unfinishedView = convertView.findViewById(ViewIdRes.tv_unfinished);
            // Captured on the first bind, before any gray is applied, so unlocked rows can restore
            // the layout's original title colors.
            holder.titleColors = holder.titleView.getTextColors();
            convertView.setTag(holder);
        }
        final ViewPapersNameBean paper = papers.get(position);

        // 试卷答题状态 0-未开始，1-开始未交卷，2-已交卷
        String questionState = PaperDao.getQuestionState(UserSession.getUusid(), paper.getPaperViewID());
        // Type 1 papers are links and show no status. INVISIBLE keeps the label's space so rows
        // stay aligned.
        if (paper.getType() != 1) {
            holder.unfinishedView.setVisibility(View.VISIBLE);
            if ("1".equals(questionState)) {
                holder.unfinishedView.setText(StringResources.ixvelix_pad_unfinish);
                holder.actionView.setText(StringResources.ixvelix_pad_continue_excise);
            } else if ("2".equals(questionState)) {
                holder.unfinishedView.setText(StringResources.ixvelix_pad_finish);
                holder.actionView.setText(StringResources.ixvelix_pad_re_excise);
            } else {
                holder.unfinishedView.setText(StringResources.ixvelix_pad_un_excise);
                holder.actionView.setText(StringResources.ixvelix_pad_start_excise);
            }
        } else {
            holder.unfinishedView.setVisibility(View.INVISIBLE);
        }

        holder.titleView.setText(paper.getPaperViewName());
        // A paper is treated as locked only when the recommend switch is off and isUse is "0". For
        // example, switch off and isUse "0" gives a gray title, while switch on and isUse "0"
        // keeps the normal colors.
        final boolean isUse = !UserSession.isRecommendOpen() && "0".equals(paper.getIsUse());
        if (isUse) {
            holder.titleView.setTextColor(activity.getResources().getColor(ColorRes2.text_black3_color));
        } else {
            holder.titleView.setTextColor(holder.titleColors);
        }

        // Rebound on every bind so the tap acts on this row's current paper.
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paper.getType() == 1) {
                    // 跳转去H5
                    RouterManager.Companion.getInstance()
                            .getPostcard("/accmobile/PubH5DetailAcitivty")
                            .withString("url", paper.getUrl())
                            .withString("title", "")
                            .navigate();
                    // Returning here keeps link papers out of the purchase and attempt-limit flow.
                    return;
                }
                // The value 7 travels down as "position". startOrResume offers the continue dialog
                // only when it is 7, and it is forwarded to the launchers and to
                // NewExamDoQuesUtils.codeForType.
                onItemClick(paper, 7);

            }
        });


        return convertView;
    }

    public class PaperViewHolder {
        public TextView titleView;
        public TextView actionView;
        public TextView unfinishedView;
        public ColorStateList titleColors;
    }

    public final void onItemClick(final ViewPapersNameBean paper, int position) {
        // Uses the same lock rule as getView, and locked papers go to the purchase prompt. The
        // null check below guards only the unlocked path.
        boolean isUse = !UserSession.isRecommendOpen() && "0".equals(paper.getIsUse());
        if (isUse) {
            showBuyDialog(paper);
        } else {
            if (paper == null) {
                return;
            }
            // 答题次数
            final int doneTimes = PaperDao.getDoneTimes(paper.getPaperViewID());
            // 最大答题次数,0为不限
            final int contestTimes = paper.getContestTimes();
            // A limit of 0 or less means unlimited attempts, so the dialog is skipped. For
            // example, contestTimes 0 goes straight to startOrResume.
            if (contestTimes > 0) {
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    requestSubmitTimes(activity, doneTimes, contestTimes, paper, position);
                } else {
                    showTimeDialog(paper, position, contestTimes, doneTimes);
                }
            } else {
                startOrResume(paper, position);
            }
        }
    }

    /**
     * 请求某一试卷历史答题次数
     */
    public final void requestSubmitTimes(final Context context, final int doneTime, final int contestTimes, final ViewPapersNameBean paper, final int position) {
        if (paper == null) {
            return;
        }
        // The loading indicator is shown before the request and dismissed first in the callback,
        // whatever the outcome.
        LoadingDialogManager.showLoading(context);
        // S is the element type of the response. The first element is cast to PaperSubmitCntBean,
        // so the request must return that type.
        BaseBuilder<S> builder = new ExamRequestFactory<>(ExamRequest.PAPER_SUBMIT, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                LoadingDialogManager.dismissLoading();
                // Failures are reported at three levels: request failure, empty data, and a code
                // other than 1. At the last level the server's message is shown when it is
                // non-empty, and the default text otherwise.
                if (!result.getSuccess()) {
                    ToastUtil2.showToastById(context, StringResources.exam_submit_times_fail);
                    return;
                }
                List<S> bean = result.getData();
                if (ListUtils.isEmpty(bean)) {
                    ToastUtil2.showToastById(context, StringResources.exam_submit_times_fail);
                    return;
                }
                PaperSubmitCntBean submitBean = (PaperSubmitCntBean) bean.get(0);
                if (submitBean == null || 1 != submitBean.getCode()) {
                    String msg = (submitBean != null ? submitBean.getMsg() : "");
                    String toastMsg = (TextUtils.isEmpty(msg) ? ResourceUtils.getStringFromApp(StringResources.exam_submit_times_fail) : msg);
                    ToastUtil2.showToast(context, toastMsg);
                    return;
                }
                // On success, server values are copied onto the paper for the report and resume
                // steps. submitTimes and isNewQZ are always copied, while spendTime, serialID and
                // paperViewID are copied only when non-empty.
                int submitTimes = submitBean.getSubmitTimes();
                paper.setSubmitTimes(submitBean.getSubmitTimes());
                if (!TextUtils.isEmpty(submitBean.getSpendTime())) {
                    paper.setSpendTime(submitBean.getSpendTime());
                }
                if (!TextUtils.isEmpty(submitBean.getSerialID())) {
                    paper.setSerialIDRecord(submitBean.getSerialID());
                }
                if (!TextUtils.isEmpty(submitBean.getPaperViewID())) {
                    // Replacing paperViewID changes the id that later PaperDao and NoDoneRecordDao
                    // lookups use for this paper.
                    paper.setPaperViewID(submitBean.getPaperViewID());
                }
                paper.setIsNewQZ(submitBean.getIsNewQZ());
                showTimeDialog(paper, position, contestTimes, submitTimes);
            }
        });
        // The paperViewID parameter is added after the callback is wired and before start2 sends
        // the request.
        builder.getBaseType().addParam("paperViewID", paper.getPaperViewID());
        builder.start2();
    }

    /**
     * 弹出考试次数提示框
     */
    public final void showTimeDialog(ViewPapersNameBean paperViewBean, int pos, int maxTime, int times) {
        showRemainTimeDialog(paperViewBean, pos, maxTime, times);
    }


    /**
     * 考试次数记录
     */
    public final void showRemainTimeDialog(final ViewPapersNameBean bean, final int position, final int time, final int remainTime) {
        // Created on first use and reused afterwards, so later calls only refresh its text and
        // listeners.
        if (dialog == null) {
            dialog = new CommonDialog(activity);
        }
        DialogUtils.show(dialog);
        CommonDialog.ViewHolder viewHolder = dialog.getViewHolder();
        // Callers pass the attempts already used as remainTime, so restTime is the number left.
        // With a limit of 3 and 1 used, restTime is 2, the message shows both numbers, and OK
        // starts the exam. With 3 used, restTime is 0, the no-attempts-left tip appears, and OK
        // opens the report.
        int restTime = time - remainTime;
        String message;
        if (restTime <= 0) {
            message = ResourceUtils.getStringWithArgsFromApp(StringResources.submit_no_left_time_tip, time);
        } else {
            message = ResourceUtils.getStringWithArgsFromApp(StringResources.submit_tip, time, restTime);
        }
        viewHolder.titleView.setText(StringResources.exam_warm_hint);
        dialog.setMessage(message);
        dialog.showWithTitleLayout();
        // The button labels follow the same restTime branch as the message.
        viewHolder.okButton.setText(restTime <= 0 ? StringResources.exam_go_show_detail : StringResources.exam_go_start_exam);
        viewHolder.cancelButton.setText(restTime <= 0 ? StringResources.ixvelix_space_cancel : StringResources.exam_go_back);
        // The listener is replaced on every call, so the reused dialog acts on the current bean,
        // position and restTime.
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss(dialog);
                if (restTime <= 0) {
                    openPaperReport(bean);
                } else {
                    startOrResume(bean, position);
                }
            }
        });
        viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss(dialog);
            }
        });
    }

    /**
     * 查看试卷报告
     */
    public final void openPaperReport(ViewPapersNameBean bean) {
        // Viewing the report needs a network connection. It launches mode 15 with the
        // serialIDRecord and spendTime that requestSubmitTimes stored on the paper.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            ExamLauncher.startWithSerial(activity, courseId, 15,
                    bean.getBizID(), bean.getSerialIDRecord(), bean.getSpendTime(), fromCourse);
        } else {
            ToastUtil2.showToastText(activity, activity.getString(StringResources.global_no_internet));
        }
    }

    /**
     * 重做和继续的方法
     * 是否出继续答题 弹窗  集中方法处理
     */
    public final void startOrResume(final ViewPapersNameBean bean, final int position) {
        // 取决于试卷的 状态
        if (bean.getIsNewQZ() == 1) {
            // New-format papers (isNewQZ 1) decide from the locally stored answer state. A started
            // paper reached with position 7 gets the continue dialog with simpleCheck true, which
            // requires a network connection to continue.
            String questionState = PaperDao.getQuestionState(UserSession.getUusid(), bean.getPaperViewID());
            // 继续按钮
            if ("1".equals(questionState) && position == 7) {
                showContinueDialog(bean, position, true);

            } else {
                startAnswer(bean, position);
            }
            return;
        }
        // 查询未做完的记录
        List<RecordUnDoneBean> list = NoDoneRecordDao.queryNoDoneListByPaper(UserSession.getUusid(), courseId, bean.getPaperViewID());
        // Old-format papers decide from locally stored unfinished records. Any record reached with
        // position 7 gets the continue dialog, and everything else starts fresh.
        if (ListUtils.size(list) > 0) {
            if (position == 7) {
                showContinueDialog(bean, position, false);
            } else {
                startAnswer(bean, position);
            }

        } else {
            startAnswer(bean, position);
        }
    }

    /**
     * Builds a fresh dialog on every call. OK continues through startPaperDirect and cancel redoes
     * through startAnswer. The close button is hidden so one of the two must be chosen.
     */
    public final void showContinueDialog(final ViewPapersNameBean bean, final int position, final boolean simpleCheck) {
        final CommonDialog dialog = new CommonDialog(activity);
        DialogUtils.show(dialog);
        CommonDialog.ViewHolder viewHolder = dialog.getViewHolder();
        viewHolder.titleView.setText(StringResources.exam_warm_hint);
        String message = ResourceUtils.getStringFromApp(StringResources.continue_last_do_question);
        dialog.setMessage(message);
        dialog.showWithTitleLayout();
        viewHolder.closeButton.setVisibility(View.GONE);
        viewHolder.cancelButton.setText(StringResources.ability_evaluation_exam_again);
        viewHolder.okButton.setText(StringResources.ability_evaluation_exam_continue);
        //继续上次
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With simpleCheck true, continuing offline shows a toast and dismisses the dialog
                // without launching anything.
                if (simpleCheck) {
                    if (!NetworkUtil.isNetworkAvailable(activity)) {
                        ToastHelper.showToast(activity, StringResources.ixvelix_pad_need_network);
                        DialogUtils.dismiss(dialog);

                        return;
                    }
                }
                // The tracking event is reported before the dialog closes and the paper launches.
                EventTracker.reportProgressClick("付费题库", "继续上次");
                DialogUtils.dismiss(dialog);
                startPaperDirect(bean, position);
            }
        });
        //重做
        viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.reportProgressClick("付费题库", "重做");
                DialogUtils.dismiss(dialog);
                startAnswer(bean, position);
            }
        });


    }

    /**
     * The positive button only cancels the dialog, and the negative button dismisses it and opens
     * the main activity.
     */
    public void showBuyDialog(final ViewPapersNameBean bean) {
        String title = "提示";
        AlertDialog.Builder builder = DialogFactory.createAlertDialog(activity,
                title, "您需要购买课程后才能使用");

        builder.setPositiveButton("暂不", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("立刻购买", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                CommonUtils.gotoMainActivity(activity);
            }
        });
        builder.create().show();
    }

    public final void startAnswer(final ViewPapersNameBean bean, final int position) {
        // indexOf matches by equals and gives -1 when the bean is not in the list. The activity
        // records the index before the exam launches.
        int index = papers.indexOf(bean);
        activity.setPendingPosition(index);
        // This lock check looks at isUse alone.
        boolean needBuy = "0".equals(bean.getIsUse());
        if (needBuy) {
            showBuyDialog(bean);
        } else {
            String paperParam = bean.getPaperParam();
            boolean showAnswer = false;
            // When paperParam is non-empty it must have at least two characters, and a second
            // character of '0' turns answer display on. For example, "10" gives true and "11"
            // gives false.
            if (!StringUtils2.isEmpty(paperParam)) {
                showAnswer = "0".equals(String.valueOf(paperParam.charAt(1)));
            }
            boolean showTime = true;
            // An isAnalysis value of 2 overrides paperParam, forcing answers to show and the timer
            // off.
            if (2 == bean.getIsAnalysis()) {
                showAnswer = true;
                showTime = false;
            }

            ExamLauncher.startByBizCenter(activity, bean.getBizID(), courseId, bean.getCenterID()
                    , bean.getCourseID(), bean.getPaperViewID(), position, false, showAnswer,
                    bean.getContestTimes(), showTime, fromCourse);
        }
    }

    /*相当于 继续上次的 */
    public final void startPaperDirect(final ViewPapersNameBean bean, final int position) {

        // Records the clicked index, as startAnswer does, before any launch.
        int index = papers.indexOf(bean);
        //记录下点击的位置
        activity.setPendingPosition(index);
        boolean needBuy = "0".equals(bean.getIsUse());
        if (needBuy) {
            showBuyDialog(bean);
        } else {
            // New-format papers resume with a bizCode derived from position and the paper's own
            // serialID. Nothing is launched when paperParam is empty.
            if (bean.getIsNewQZ() == 1) {//新的 接口
                String paperParam = bean.getPaperParam();
                boolean showAnswer = false;
                String bizCode = NewExamDoQuesUtils.codeForType(position);
                if (!StringUtils2.isEmpty(paperParam)) {
                    showAnswer = "0".equals(String.valueOf(paperParam.charAt(1)));

                    ExamLauncher.startPaperWithName(activity, courseId, bean.getCenterID()
                            , bean.getCourseID(), bean.getPaperViewID(),
                            bean.getPaperViewName(),
                            bean.getBizID(), bizCode,
                            "", "", position, showAnswer, bean.getContestTimes(),
                            bean.getSerialID(), fromCourse);
                }

            } else {
                // 查询未做完的记录
                List<RecordUnDoneBean> list = NoDoneRecordDao.queryNoDoneListByPaper(UserSession.getUusid(), courseId, bean.getPaperViewID());
                // Old-format papers resume from the first unfinished record's biz id, code, title
                // and subtitle. Nothing is launched when there is no record or paperParam is
                // empty.
                if (list != null && list.size() > 0) {
                    RecordUnDoneBean unDoneBean = list.get(0);
                    String paperParam = bean.getPaperParam();
                    boolean showAnswer = false;
                    if (!StringUtils2.isEmpty(paperParam)) {
                        showAnswer = "0".equals(String.valueOf(paperParam.charAt(1)));
                        ExamLauncher.startPaperWithName(activity, courseId, bean.getCenterID()
                                , bean.getCourseID(), bean.getPaperViewID(),
                                bean.getPaperViewName(), unDoneBean.getBizID(), unDoneBean.getBizCode()
                                , unDoneBean.getTitle(), unDoneBean.getSubtitle(), position, showAnswer, bean.getContestTimes(),
                                "", fromCourse);
                    }
                }


            }
        }
    }


}
