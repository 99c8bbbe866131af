/*
 * Binds a list of full-exam papers to rows whose title toggles a panel of four question counts
 * (all, undone, mistakes, favorites), and turns taps on those counts into exam launches. Expanding
 * a row fetches the counts from the server when online, caching them through PaperCountDao, or
 * reads that cache when offline; later count taps read only the cache. A count tap runs openPaper,
 * which may first check the submit limit through a server request and a tip dialog, then
 * enterPaper, which may offer to continue, and finally startPaper or resumeUnfinishedPaper.
 * Unusable papers (isUse "0") divert to a purchase dialog at several of these steps, and type 1
 * papers open a web page instead.
 */
package app.exam.practice.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.PaperSubmitCntBean;
import com.obdera.ixvelix.newexam.entity.PeperCenterBean.ViewPapersNameBean;
import com.obdera.ixvelix.newexam.entity.PeperCenterChapterCountBean;
import com.obdera.ixvelix.newexam.entity.RecordUnDoneBean;
import com.obdera.ixvelix.newexam.ui.fullexam.FullExamPaperActivity;

import app.common.resource.ResourceUtils;
import app.user.UserSession;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import exam.model.ExamRequest;
import exam.request.ExamRequestFactory;
import newexam.dao.NoDoneRecordDao;
import newexam.dao.PaperCountDao;
import newexam.dao.PaperDao;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import ixvelix.navigation.CommonUtils;
import ixvelix.navigation.ExamLauncher;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.tiku.stats.EventTracker;
import exam.result.upload.DialogUtils;
import app.common.util.ListUtils;
import app.base.util.ToastHelper;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import track.util2.NetworkUtil;
import app.core.util.StringUtils2;
import app.core.framework.util.ToastUtil;
import app.core.framework.util.ToastUtil2;
import nav.router.RouterManager;
import app.ui.dialog4.DialogFactory;
import app.ui.dialog4.ExitDialog;
import app.dialog2.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the shared click listener for the four count tiles of every row; each tile
 * carries its row position as its tag, which is how onClick finds the paper.
 */
public class FullExamPaperAdapter<T> extends BaseAdapter implements View.OnClickListener {

    /**
     * Backing list, kept by reference; positions stored in view tags index into it, so changing it
     * without notifyDataSetChanged leaves those tags pointing at other papers.
     */
    public ArrayList<ViewPapersNameBean> papers;
    public LayoutInflater inflater;
    /**
     * Serves as the context for dialogs, toasts and launches, and receives the pending list
     * position before each launch.
     */
    public FullExamPaperActivity activity;
    public String subjectId;
    /**
     * Passed unchanged to every ExamLauncher call.
     */
    public boolean isReview;
    public boolean dirty = false;
    /**
     * Submit-tip dialog, created on first use by showSubmitTipDialog and reused afterwards, with
     * its texts and listeners replaced on every show.
     */
    public ExitDialog dialog;

    public FullExamPaperAdapter(FullExamPaperActivity activity, String subjectId, boolean isReview, ArrayList<ViewPapersNameBean> papers) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.papers = papers;
        this.subjectId = subjectId;
        this.isReview = isReview;
    }

    @Override
    public int getCount() {
        return papers.size();
    }

    @Override
    public Object getItem(int position) {
        return this.papers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes2.new_exam_paper_item, null);
        }
        // The views are looked up whenever no holder is found in the view's tag.
        PaperViewHolder holder = (PaperViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new PaperViewHolder();
            holder.titleText = (TextView) convertView
                    .findViewById(ViewIdRes.title_tv);
            holder.titleLayout = convertView
                    .findViewById(ViewIdRes.title_layout);
            holder.arrow = convertView
                    .findViewById(ViewIdRes.arrowImageView);
            holder.downloadTag = (TextView) convertView
                    .findViewById(ViewIdRes.tv_is_download);
            holder.unfinishedIcon = (TextView) convertView
                    .findViewById(ViewIdRes.iv_unfinished);
            holder.childLayout = convertView
                    .findViewById(ViewIdRes.child_layout);
            holder.allCountLayout = convertView.findViewById(ViewIdRes.allNumLayout);
            holder.undoLayout = convertView.findViewById(ViewIdRes.undoNumLayout);
            holder.mistakeLayout = convertView.findViewById(ViewIdRes.mistakeNumLayout);
            holder.favoriteLayout = convertView.findViewById(ViewIdRes.favoriteNumLayout);
            holder.allCountText = (TextView) convertView.findViewById(ViewIdRes.allNumTextView);
            holder.undoCountText = (TextView) convertView.findViewById(ViewIdRes.undoNumTextView);
            holder.mistakeCountText = (TextView) convertView.findViewById(ViewIdRes.mistakeNumTextView);
            holder.favoriteCountText = (TextView) convertView.findViewById(ViewIdRes.favoriteNumTextView);
        }
        ViewPapersNameBean paper = papers.get(position);
        // The saved state for this user and paper picks the icon: "1" shows the cached-exam
        // background, "2" the done background, and any other value hides it while keeping its
        // space.
        String playState = PaperDao.getQuestionState(UserSession.getUusid(), paper.getPaperViewID());
        // Type 1 papers open a web page on tap, so they never show progress.
        if (paper.getType() != 1) {
            if ("1".equals(playState)) {//未完成
                holder.unfinishedIcon.setVisibility(View.VISIBLE);
                holder.unfinishedIcon.setBackgroundResource(ColorRes2.paper_item_cache_exam);
            } else if ("2".equals(playState)) {//已完成
                holder.unfinishedIcon.setVisibility(View.VISIBLE);
                holder.unfinishedIcon.setBackgroundResource(ColorRes2.paper_item_done_exam);
            } else {//未做题
                holder.unfinishedIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.unfinishedIcon.setVisibility(View.INVISIBLE);
        }
        // Only non-web papers whose isDownload is "1" show the tag; GONE, unlike the icon's
        // INVISIBLE, frees its space.
        if ("1".equals(paper.getIsDownload()) && paper.getType() != 1) {
            holder.downloadTag.setVisibility(View.VISIBLE);
        } else {
            holder.downloadTag.setVisibility(View.GONE);
        }
        // Colour and arrow are reset first because a recycled row may still carry the greyed style
        // of an unusable paper.
        holder.titleText.setTextColor(activity.getResources().getColor(
                ColorRes2.exam_text));
        holder.arrow.setBackgroundResource(DrawableIds.ixvelix_icon_arrow);
        holder.arrow.setVisibility(View.VISIBLE);
        // The child layout's tag remembers which paper the panel was last bound to; if the
        // recycled view showed another paper, the panel is collapsed so its counts don't appear
        // under the wrong title. Example: a view that showed paper "A" reused for "B" closes its
        // panel, then gets tagged "B".
        if (!TextUtils.equals(paper.getPaperViewID(), (String) holder.childLayout.getTag())) {
            holder.childLayout.setVisibility(View.GONE);
        }
        holder.childLayout.setTag(paper.getPaperViewID());
        final PaperViewHolder clickHolder = holder;
        holder.titleLayout.setTag(paper);
        holder.titleText.setText(paper.getPaperViewName());
        // Outside recommend mode, unusable papers are greyed and lose their arrow; a tap on them
        // still reaches the purchase dialog through the isUse check in the listener.
        if (!UserSession.isRecommendOpen()) {
            if ("0".equals(paper.getIsUse())) {
                holder.titleText.setTextColor(activity.getResources().getColor(
                        ColorRes2.text_black3_color));
                holder.arrow.setBackgroundResource(DrawableIds.ixvelix_icon_arrow);
                holder.arrow.setVisibility(View.GONE);
            }
        }
        //给titleLayout设置Tag为position
        holder.titleLayout.setTag(position);
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Web papers only navigate; they never expand or show counts.
                if (paper.getType() == 1) {
                    RouterManager.Companion.getInstance().getPostcard("/accmobile/PubH5DetailAcitivty")
                            .withString("url", paper.getUrl())
                            .withString("title", "")
                            .withBoolean("hasShare", false)
                            .navigate();
                    return;
                }
                // A tap on an open panel only collapses it, with no request.
                if (clickHolder.childLayout.getVisibility() == View.VISIBLE) {
                    clickHolder.childLayout.setVisibility(View.GONE);
                } else {
                    //计算paper position
                    int index = (Integer) v.getTag();
                    String paperViewId = papers.get(index).getPaperViewID();
                    String centerId = papers.get(index).getCenterID();
                    //判断该paper是否可用
                    if ("0".equals(papers.get(index).getIsUse())) {//不可用
                        // Unusable papers show the purchase dialog here whether or not recommend
                        // mode is on.
                        showPurchaseDialog(papers.get(index));
                    } else {
                        //判断是否联网，联网才发送请求
                        if (NetworkUtil.isConnected(activity)) {
                            //发网络请求获取试卷章节数量
                            fetchChapterCount(centerId, paperViewId, clickHolder);
                            // The panel opens at once with whatever texts it holds; the request's
                            // callback fills in the counts later.
                            clickHolder.childLayout.setVisibility(View.VISIBLE);
                        } else {
                            //读取缓存，没有缓存就不能显示了
                            List<PeperCenterChapterCountBean> paperCounts =
                                    PaperCountDao.queryPaperCounts(UserSession.getUusid(), paperViewId);
                            //更新界面
                            bindChapterCounts(paperViewId, paperCounts, clickHolder, true);
                            // Binding with save true writes the cached entry back unchanged; with
                            // no cache, bindChapterCounts does nothing and the panel opens showing
                            // its earlier texts.
                            clickHolder.childLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        //给所有的章节数量子布局设置tag和监听
        holder.allCountLayout.setTag(position);
        holder.undoLayout.setTag(position);
        holder.mistakeLayout.setTag(position);
        holder.favoriteLayout.setTag(position);
        holder.allCountLayout.setOnClickListener(this);
        holder.undoLayout.setOnClickListener(this);
        holder.mistakeLayout.setOnClickListener(this);
        holder.favoriteLayout.setOnClickListener(this);
        return convertView;
    }

    /**
     * 提交次数弹框
     *
     * @param surplusPushedTimes 已提交次数
     * @param paper              试卷数据
     * @param contestTimes       允许提交次数
     */
    public final void submitContest(final Context context, final int surplusPushedTimes, final int contestTimes, final ViewPapersNameBean paper, final int position) {
        // A null paper returns before the loading dialog opens, so nothing is left to dismiss.
        if (paper == null) {
            return;
        }
        LoadingDialogManager.show(context, ResourceUtils.getStringFromApp(StringResources.exam_submit_times_loading));
        BaseBuilder<PaperSubmitCntBean> mDataRequsetBuilder = new ExamRequestFactory<PaperSubmitCntBean>(ExamRequest.PAPER_SUBMIT, new DataCallBack<PaperSubmitCntBean>() {
            @Override
            public void buildDataCallBack(DataResult<PaperSubmitCntBean> dataResult) {
                // The loading dialog is dismissed first; a failed request then shows the failure text.
                LoadingDialogManager.dismiss(context);
                if (!dataResult.getSuccess()) {
                    ToastUtil2.showResToast(context, StringResources.exam_submit_times_fail);//提交失败
                    return;
                }
                List<PaperSubmitCntBean> cntBean = dataResult.getData();
                if (ListUtils.isEmpty(cntBean)) {
                    ToastUtil2.showResToast(context, StringResources.exam_submit_times_fail);//提交失败
                    return;
                }
                PaperSubmitCntBean bean = cntBean.get(0);
                // The server's message is preferred; the generic failure text is used when the
                // message is missing or empty.
                if (bean == null || 1 != bean.getCode()) {
                    String msg = "";
                    if (bean != null) {
                        msg = bean.getMsg();
                    }
                    if (TextUtils.isEmpty(msg)) {
                        msg = ResourceUtils.getStringFromApp(StringResources.exam_submit_times_fail);//提交失败
                    }
                    ToastUtil2.showToast(context, msg);
                    return;
                }
                // The fresh values are written into the list's paper object, so openPaperRecord
                // and enterPaper later see the server's serial ID, spend time, paper ID and
                // isNewQZ; empty strings leave the existing fields as they were.
                int submitTimes = bean.getSubmitTimes();
                paper.setSubmitTimes(bean.getSubmitTimes());
                if (!TextUtils.isEmpty(bean.getSpendTime())) {
                    paper.setSpendTime(bean.getSpendTime());
                }
                if (!TextUtils.isEmpty(bean.getSerialID())) {
                    paper.setSerialIDRecord(bean.getSerialID());
                }
                if (!TextUtils.isEmpty(bean.getPaperViewID())) {
                    paper.setPaperViewID(bean.getPaperViewID());
                }
                paper.setIsNewQZ(bean.getIsNewQZ());
                showSubmitTip(paper, position, contestTimes, submitTimes);
            }
        });
        mDataRequsetBuilder.getBaseType().addParam("paperViewID", paper.getPaperViewID());
        mDataRequsetBuilder.start2();
    }

    /**
     * 判断提交次数之后
     *
     * @param paper              试卷数据
     * @param contestTimes       允许提交次数
     * @param surplusPushedTimes 已提交次数
     */
    public final void showSubmitTip(ViewPapersNameBean paper, int position, int contestTimes, int surplusPushedTimes) {
        // Offline, openPaper reaches this with the done count from PaperDao instead of the
        // server's count.
        showSubmitTipDialog(paper, position, contestTimes, surplusPushedTimes);
    }

    /**
     * Requests the four counts for one paper. The reply is bound into the holder only while its
     * panel is still tagged with this paper, and bindChapterCounts then caches it; otherwise just
     * the first entry is cached. An unsuccessful result changes nothing, not even the refresh.
     */
    public final void fetchChapterCount(final String centerId, final String paperViewId, final PaperViewHolder holder) {
        //发送网络请求
        BaseBuilder<PeperCenterChapterCountBean> mDataRequsetBuilder
                = new SimpleRequest<>(ApiEndpoint.GET_CENTERPAPER_QUES_COUNT, new DataCallBack<PeperCenterChapterCountBean>() {
            @Override
            public void buildDataCallBack(DataResult<PeperCenterChapterCountBean> dataResult) {
                if (!dataResult.getSuccess()) {
                    return;
                }
                List<PeperCenterChapterCountBean> paperCounts = dataResult.getData();
                //更新界面
                if (TextUtils.equals(paperViewId, (String) holder.childLayout.getTag())) {
                    bindChapterCounts(paperViewId, paperCounts, holder, true);
                } else if (paperCounts != null && paperCounts.size() > 0) {
                    PaperCountDao.savePaperCounts(UserSession.getUusid(), paperViewId, paperCounts.get(0));
                }
                // The holder captured at click time is updated only while it still shows this
                // paper. The refresh then re-runs getView for visible rows.
                notifyDataSetChanged();
            }
        });
        // The parameter map is cleared before the three parameters below are added.
        mDataRequsetBuilder.getBaseType().getMap().clear();
        mDataRequsetBuilder.getBaseType().addParam("centerID", centerId);
        mDataRequsetBuilder.getBaseType().addParam("eduSubjectID", subjectId);
        mDataRequsetBuilder.getBaseType().addParam("paperViewID", paperViewId);
        mDataRequsetBuilder.start2();
    }

    /**
     * Row view references; the four layouts are the click targets and the TextViews inside them
     * are filled by bindChapterCounts.
     */
    public class PaperViewHolder {
        public TextView titleText;
        public TextView downloadTag;
        public View titleLayout;
        public View arrow;
        public TextView unfinishedIcon;
        public View childLayout;
        public View allCountLayout;
        public View undoLayout;
        public View mistakeLayout;
        public View favoriteLayout;
        public TextView allCountText;
        public TextView undoCountText;
        public TextView mistakeCountText;
        public TextView favoriteCountText;
    }

    /**
     * Entry for every count tap. With a positive contestTimes the submit limit is checked first:
     * online through submitContest with the server's count, offline straight to the tip with the
     * local done count. Zero or less skips the check and enters directly. Example: contestTimes 3,
     * offline, 1 local done time gives a tip with 2 left.
     */
    public final void openPaper(ViewPapersNameBean paper, int position) {
        // In recommend mode this isUse check is skipped, but startPaper and resumeUnfinishedPaper
        // still check it.
        if (!UserSession.isRecommendOpen()) {
            if ("0".equals(paper.getIsUse())) {
                showPurchaseDialog(paper);
                return;
            }
        }
        if (paper != null) {
            int doneTimes = PaperDao.getDoneTimes(paper.getPaperViewID());//获取提交次数
            int contestTimes = paper.getContestTimes();//允许提交次数
            if (contestTimes > 0) {//判断是否有提交次数限制
                if (NetworkUtil.isConnected(activity)) {
                    submitContest(activity, doneTimes, contestTimes, paper, position);
                } else {
                    showSubmitTip(paper, position, contestTimes, doneTimes);//已做次数
                }
            } else {
                enterPaper(paper, position);
            }
        }
    }

    /**
     * Only position 7, the value the "all" tile passes, can show the continue dialog: new-format
     * papers need saved state "1", others need at least one unfinished record for this user,
     * subject and paper. Every other case starts the paper fresh.
     */
    public final void enterPaper(ViewPapersNameBean paper, int position) {
        if (paper.getIsNewQZ() == 1) {
            String playState = PaperDao.getQuestionState(UserSession.getUusid(), paper.getPaperViewID());
            if ("1".equals(playState) && position == 7) {
                showContinueDialog(paper, position, true);
            } else {
                startPaper(paper, position);
            }
        } else {
            List<RecordUnDoneBean> noDoneList = NoDoneRecordDao.queryNoDoneListByPaper(UserSession.getUusid()
                    , subjectId, paper.getPaperViewID());
            if (ListUtils.size(noDoneList) > 0) {
                if (position == 7) {
                    showContinueDialog(paper, position, false);
                } else {
                    startPaper(paper, position);
                }
            } else {
                startPaper(paper, position);
            }
        }
    }

    /**
     * Opens a previous attempt's record using the serial ID and spend time stored on the paper,
     * which submitContest refreshes when online; offline it only shows a toast.
     */
    public final void openPaperRecord(ViewPapersNameBean paper) {
        if (NetworkUtil.isConnected(activity)) {
            ExamLauncher.startWithSerial(activity, subjectId, 15,
                    paper.getBizID(), paper.getSerialIDRecord(), paper.getSpendTime(), isReview);
        } else {
            ToastUtil2.showToastMessage(activity, activity.getString(StringResources.global_no_internet));
        }
    }

    @SuppressLint("ShowToast")
    @Override
    public void onClick(View v) {
        //计算paper position
        int index = (Integer) v.getTag();
        ViewPapersNameBean paper = papers.get(index);
        List<PeperCenterChapterCountBean> chapterCountBeanList = PaperCountDao.queryPaperCounts(UserSession.getUusid(), paper.getPaperViewID());
        int id = v.getId();
        if (id == ViewIdRes.allNumLayout) {//点击全部
            openPaper(paper, 7);
        } else if (id == ViewIdRes.undoNumLayout) {//点击未做
            if (chapterCountBeanList != null && chapterCountBeanList.size() > 0) {
                if ("0".equals(chapterCountBeanList.get(0).getNotDoCount())) {
                    ToastUtil.showToast(activity, "没有未做题");
                } else {
                    openPaper(paper, 8);
                }
            } else {
                ToastUtil.showToast(activity, "没有未做题");
            }
        } else if (id == ViewIdRes.mistakeNumLayout) {//点击错题
            if (chapterCountBeanList != null && chapterCountBeanList.size() > 0) {
                if ("0".equals(chapterCountBeanList.get(0).getErrorCount())) {
                    ToastUtil.showToast(activity, "没有错题");
                } else {
                    openPaper(paper, 9);
                }
            } else {
                ToastUtil.showToast(activity, "没有错题");
            }
        } else if (id == ViewIdRes.favoriteNumLayout) {//点击收藏
            if (chapterCountBeanList != null && chapterCountBeanList.size() > 0) {
                if ("0".equals(chapterCountBeanList.get(0).getFavCount())) {
                    ToastUtil.showToast(activity, "没有收藏题");
                } else {
                    openPaper(paper, 10);
                }
            } else {
                ToastUtil.showToast(activity, "没有收藏题");
            }
        }
    }

    /**
     * The right button resumes the unfinished attempt and the left one restarts it. For new-format
     * papers, resuming needs network; offline it toasts and closes without launching. Each call
     * builds a new dialog, unlike showSubmitTipDialog.
     */
    public final void showContinueDialog(final ViewPapersNameBean paper, final int position, final boolean isNewQZ) {
        final ExitDialog exitDialog =
                new ExitDialog(activity);
        DialogUtils.showDialog(exitDialog);
        exitDialog.showTitleOnly();
        ExitDialog.ViewHolder views = exitDialog.getViews();
        views.titleText.setText(StringResources.exam_warm_hint);
        views.messageText.setText(StringResources.continue_last_do_question);
        views.leftText.setText(StringResources.ability_evaluation_exam_again);
        views.rightText.setText(StringResources.ability_evaluation_exam_continue);
        exitDialog.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isNewQZ && !NetworkUtil.isConnected(activity)) {
                    ToastHelper.showToast(activity, "此操作需要连接网络");
                    DialogUtils.dismissDialog(exitDialog);
                    return;
                }
                EventTracker.reportProgressClick("付费题库", "继续上次");
                DialogUtils.dismissDialog(exitDialog);
                resumeUnfinishedPaper(paper, position);
            }
        });
        views.leftText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventTracker.reportProgressClick("付费题库", "重做");
                DialogUtils.dismissDialog(exitDialog);
                startPaper(paper, position);
            }
        });
    }

    /**
     * Remaining tries are the allowed count minus those already submitted. Example: contestTimes 3
     * and 1 submitted give leftTime 2, a message with 3 and 2, and a right button that enters the
     * paper. With 3 or more submitted, leftTime is 0 or less, the message names only the allowed
     * count, the right button opens the record and the left one reads cancel.
     */
    public final void showSubmitTipDialog(final ViewPapersNameBean paper, final int position, final int contestTimes, final int surplusPushedTimes) {
        if (dialog == null) {
            dialog = new ExitDialog(activity);
        }
        // The reused dialog is shown, then gets new texts and listeners, so the captured paper,
        // position and leftTime always match this call.
        DialogUtils.showDialog(dialog);
        ExitDialog.ViewHolder views = dialog.getViews();

        final int leftTime = contestTimes - surplusPushedTimes;
        String msg = "";
        if (leftTime <= 0) {
            msg = ResourceUtils.getStringWithArgsFromApp(StringResources.submit_no_left_time_tip, contestTimes);
        } else {
            msg = ResourceUtils.getStringWithArgsFromApp(StringResources.submit_tip, contestTimes, leftTime);
        }
        views.titleText.setText(StringResources.exam_warm_hint);
        views.messageText.setText(msg);
        views.rightText.setText(leftTime <= 0 ? StringResources.exam_go_show_detail : StringResources.exam_go_start_exam);
        views.leftText.setText(leftTime <= 0 ? StringResources.ixvelix_space_cancel : StringResources.exam_go_back);

        dialog.showTitleOnly();
        dialog.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogUtils.dismissDialog(dialog);
                if (leftTime <= 0) { //去看报告
                    openPaperRecord(paper);
                } else { // 去做题
                    enterPaper(paper, position);
                }
            }
        });
        views.leftText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogUtils.dismissDialog(dialog);
            }
        });
    }


    /**
     * Fills the four count texts from the first entry, writing "0" for any empty value, and caches
     * that entry when save is true. A null or empty list changes neither the views nor the cache.
     * The cache keeps the raw entry, so an empty count shows "0" here yet passes onClick's "0"
     * check.
     */
    public void bindChapterCounts(String paperViewId, List<PeperCenterChapterCountBean> paperCounts, PaperViewHolder holder, boolean save) {
        //更新界面
        if (paperCounts != null && paperCounts.size() > 0) {
            PeperCenterChapterCountBean chapterCountBean = paperCounts.get(0);
            //保存缓存
            if (save) {
                PaperCountDao.savePaperCounts(UserSession.getUusid(), paperViewId, chapterCountBean);
            }
            if (!StringUtils2.isEmpty(chapterCountBean.getFavCount())) {
                holder.favoriteCountText.setText(chapterCountBean.getFavCount());
            } else {
                holder.favoriteCountText.setText("0");
            }
            if (!StringUtils2.isEmpty(chapterCountBean.getTotalCount())) {
                holder.allCountText.setText(chapterCountBean.getTotalCount());
            } else {
                holder.allCountText.setText("0");
            }
            if (!StringUtils2.isEmpty(chapterCountBean.getErrorCount())) {
                holder.mistakeCountText.setText(chapterCountBean.getErrorCount());
            } else {
                holder.mistakeCountText.setText("0");
            }
            if (!StringUtils2.isEmpty(chapterCountBean.getNotDoCount())) {
                holder.undoCountText.setText(chapterCountBean.getNotDoCount());
            } else {
                holder.undoCountText.setText("0");
            }
        }
    }


    /**
     * The positive button only cancels; the negative button dismisses and goes to the main
     * activity through CommonUtils.
     */
    public void showPurchaseDialog(ViewPapersNameBean paper) {
        AlertDialog.Builder builder = DialogFactory.createAlertDialog(activity, "提示", "您需要购买课程后才能使用");
        builder.setPositiveButton("暂不", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                dialogInterface.cancel();
            }
        });
        builder.setNegativeButton("立刻购买", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                dialogInterface.dismiss();
                CommonUtils.gotoMainActivity(activity);
            }
        });
        builder.create().show();
    }

    /**
     * Stores the paper's list index in the activity before anything else, so the purchase path
     * sets it too; indexOf gives -1 when the paper is no longer in the list.
     */
    public final void startPaper(ViewPapersNameBean paper, int position) {
        int pendingPosition = papers.indexOf(paper);
        activity.setPendingPosition(pendingPosition);
        if ("0".equals(paper.getIsUse())) {
            showPurchaseDialog(paper);
        } else {
            String paperParam = paper.getPaperParam();
            boolean isPerspective = false;
            if (!StringUtils2.isEmpty(paperParam)) {
                // The second character of paperParam decides perspective: "10" gives '0' and true,
                // "11" gives false.
                char c = paperParam.charAt(1);
                isPerspective = "0".equals(String.valueOf(c));
            }
            boolean isOpen = true;
            // An isAnalysis of 2 overrides paperParam, forcing perspective on and isOpen off.
            if (2 == paper.getIsAnalysis()) {
                isOpen = false;
                isPerspective = true;
            }

            ExamLauncher.startByBizCenter(activity, paper.getBizID(), subjectId,
                    paper.getCenterID(), paper.getCourseID(), paper.getPaperViewID(),
                    position, false, isPerspective, paper.getContestTimes(), isOpen, isReview);
        }
    }

    /**
     * New-format papers resume with the paper's own serial ID and a biz code from
     * NewExamDoQuesUtils.codeForType(position); others resume from the first unfinished record,
     * taking its biz ID, code, title and subtitle with an empty serial ID. Nothing launches when
     * paperParam is empty or, for older papers, when no unfinished record exists.
     */
    public final void resumeUnfinishedPaper(ViewPapersNameBean paper, int position) {
        int pendingPosition = papers.indexOf(paper);
        activity.setPendingPosition(pendingPosition);
        if ("0".equals(paper.getIsUse())) {
            showPurchaseDialog(paper);
        } else {
            if (paper.getIsNewQZ() == 1) {
                String paperParam = paper.getPaperParam();
                String bizCode = NewExamDoQuesUtils.codeForType(position);
                if (!StringUtils2.isEmpty(paperParam)) {
                    char c = paperParam.charAt(1);
                    boolean isPerspective = "0".equals(String.valueOf(c));
                    ExamLauncher.startPaperWithName(activity, subjectId, paper.getCenterID(), paper.getCourseID(),
                            paper.getPaperViewID(), paper.getPaperViewName(), paper.getBizID(), bizCode, "",
                            "", position, isPerspective, paper.getContestTimes(), paper.getSerialID(), isReview);
                }
            } else {
                List<RecordUnDoneBean> noDoneList = NoDoneRecordDao.queryNoDoneListByPaper(UserSession.getUusid(), subjectId, paper.getPaperViewID());
                if (noDoneList != null && noDoneList.size() > 0) {
                    RecordUnDoneBean bean = noDoneList.get(0);
                    String paperParam = paper.getPaperParam();
                    if (!StringUtils2.isEmpty(paperParam)) {
                        char c = paperParam.charAt(1);
                        boolean isPerspective = "0".equals(String.valueOf(c));
                        ExamLauncher.startPaperWithName(activity, subjectId, paper.getCenterID(), paper.getCourseID(),
                                paper.getPaperViewID(), paper.getPaperViewName(), bean.getBizID(), bean.getBizCode(), bean.getTitle(),
                                bean.getSubtitle(), position, isPerspective, paper.getContestTimes(), "", isReview);
                    }
                }
            }
        }
    }
}
