/*
 * Runs a question-answering screen. It reads a mode and that mode's inputs from the launching
 * intent, then loads question ids and question data on a worker thread. Results come back to the
 * main-thread handler, which builds the question pager. Answers reported by the question fragments
 * collect in userAnswerMap and markedQuestionIds. The answer card, the solution card, submission,
 * the saved exit record and the exercise-count report all read from these. viewMode starts at 256,
 * where the timer runs, and moves to 257 on submit, for the error-store views and for the
 * stored-result paper view.
 */
package com.obdera.ixvelix.exam.newexam.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.obdera.baselib.entity.CourseSubject;
import com.obdera.baselib.entity.TaskDoExerciseNumBean;
import com.obdera.baselib.exam.entity.PointTest;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.entity.Center;
import com.obdera.accmobile.pad.course.entity.Paper;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.exam.entity.QuestionResult;
import com.obdera.ixvelix.newexam.entity.SelfExamBean;
import com.obdera.ixvelix.exam.newexam.adapter.QuestionPagerAdapter;
import com.obdera.ixvelix.exam.newexam.ui.fragment.QuestionAnswerCardFragment;
import com.obdera.ixvelix.exam.newexam.ui.fragment.QuestionFragment;
import com.obdera.ixvelix.exam.newexam.ui.fragment.SolutionAnswerCardFragment;
import com.obdera.ixvelix.exam.newexam.view.bar.CurrentQuestionBar;
import com.obdera.ixvelix.exam.newexam.view.bar.IxveLixBar;
import com.obdera.ixvelix.exam.newexam.widget.CalculatorDialog;
import com.obdera.ixvelix.exam.newexam.widget.FilterableViewPager;
import com.obdera.ixvelix.newexam.entity.PaperSubmitCntBean;
import com.obdera.ixvelix.newexam.skinloader.activity.SkinBaseFragmentActivity;

import app.net.request.RequestCallback;
import app.common.resource.GuideHelper;
import app.request.TaskApi;
import app.request.TaskRequest;
import app.request.provider.NormalProvider;
import app.request.type.BaseType;
import app.task.TaskDoExerciseDao;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.res4.AnimRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import newexam.dao.FavDao;
import app.ixvelix.newexam.FavoriteController;
import app.exam.model.ExamRecord;
import app.exam.model.PaperScoreInfo;
import app.exam.model.QuestionPart;
import app.exam.model.QuestionRecord;
import app.exam.model.UserAnswer2;
import app.exam.dao.QuestionDao;
import app.exam.question.remote.QuestionActions;
import app.exam.question.remote.QuestionLoader;
import ixvelix.navigation.CommonUtils;
import app.common.resource.RegexUtils;
import exam.result.upload.ExamUrl;
import exam.result.upload.ExamUtil;
import exam.result.upload.QuestionResultUploader;
import exam.result.upload.QuestionTypes;
import exam.result.upload.QuestionUtil;
import exam.answercard.AnswerCardItemView;
import ixvelix.menu.popup.ExamMenuPopup;
import exam.request.ExamRequestFactory;
import exam.model.ExamRequest;
import app.core.exam.paper.res.ResUtil;
import h.f.w.k.examdb.ExamDataRepo;
import app.core.BaseApplication;
import app.request.builder.BaseBuilder;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.framework.utils.CollectionUtils;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.utils.RequestTimeCache;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil;
import app.gateway2.TokenRefresher;
import app.dialog2.LoadingDialogManager;
import app.ui.dialog4.ExitDialog;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import app.util.ActivityUtil;
import exam.result.upload.DialogUtils;
import h.f.b0.f.log.Logger;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题
 */
public class IxveLixActivity<S> extends SkinBaseFragmentActivity implements DataCallBack<S> {
	// ***************试卷*********************
	public Paper paper = null;
	/**
	 * Set together with paper from the intent in every mode except the list modes, 9 and 10. Its
	 * id pairs with the paper id in every repository lookup, refresh-cache key and paper request
	 * below.
	 */
	public Center center = null;
	/**
	 * Only passed along with paper and center to the ExamUtil record, cache and delete calls.
	 */
	public CourseSubject courseSubject;
	// ***************视图**********************
	public RelativeLayout questionRoot;
	/** 做题状态条 */
	public IxveLixBar ixveLixBar;
	/**
	 * Shows the part name and the 1-based position out of the total, plus the collect and action
	 * buttons; updateCurrentPage refreshes all of them on each page change.
	 */
	public CurrentQuestionBar currentQuestionBar;
	/**
	 * Pager that can narrow its pages by a filter text; applyFilter passes "ALL_QUES" or
	 * "MIS_QUES" to it.
	 */
	public FilterableViewPager viewPager;
	/**
	 * Created by the first setupPager call that has ids, and only given new ids after that. It
	 * stays null until then, so the helpers that read the current page check it first.
	 */
	public QuestionPagerAdapter pagerAdapter;
	/** 过滤条件 */
	public String filterText;
	// ********************状态*****************
	/** 是否交卷 */
	public boolean submitted;
	/** 试卷模式 */
	public int examMode = -1;
	/** 当前视图模式：256 做题，257 解析 */
	public int viewMode = 256;
	/**
	 * Read only in mode 10, where it drives the question request, the result upload and the site
	 * course id used when asking about a question.
	 */
	public PointTest pointTest;
	// *************参数***********************
	/**
	 * 题号<br>
	 * 每套试卷对应的试卷题目的题号集合
	 */
	public ArrayList<String> questionIds;
	/**
	 * key为questionId
	 */
	public HashMap<String, QuestionArray> questionArrayMap;
	/**
	 * key为questionId
	 */
	public HashMap<String, Question> questionMap;
	/** 保存传过来的试卷ID */
	public int paperScoreId;
	/** 购买课程标记 */
	public String flag;
	// 用户答案集合
	public HashMap<String, UserAnswer2> userAnswerMap = new HashMap<String, UserAnswer2>();
	/**
	 * Time spent per question id, summed from the clock readings taken in onQuestionShown and
	 * onQuestionHidden.
	 */
	public HashMap<String, Integer> questionUseTimeMap = new HashMap<String, Integer>();
	/**
	 * Clock reading taken when each question was last shown; the entry is removed again when the
	 * question is hidden.
	 */
	public HashMap<String, Integer> questionStartTimeMap = new HashMap<String, Integer>();
	/**
	 * Parsed from the intent in the list modes. setResultIfNeeded only checks whether it is above
	 * zero.
	 */
	public int quesTotalNum;
	/** 所有问题的满分值 */
	public float totalScore;
	/**
	 * Lets buildAnswerResult report the exercise count at most once. This matters because the
	 * solution card and the upload both call it, possibly several times.
	 */
	public boolean recordSaved = false;
	/** 来自错题库：0 删除错题模式，1 加入错题模式 */
	public int errorStoreMode = -1;
	/**
	 * Ids the user chose to delete from the error store in this session. saveAndExit deletes them
	 * in one call, and the action button stays hidden for them.
	 */
	public ArrayList<String> errorIds = new ArrayList<String>();
	/**
	 * Question list from messages 10, 14 and 15, replaced by its expanded form before ids and maps
	 * are taken from it.
	 */
	public ArrayList<Question> questions;
	/**
	 * Stored per-question results for paperScoreId; buildAnswerMap turns them into userAnswerMap.
	 */
	public ArrayList<QuestionResult> questionResults;

	/** 考试上次做答记录 */
	public ExamRecord lastRecord;

	/**
	 * Must be true, together with a list mode, before setResultIfNeeded sets a result for the
	 * caller.
	 */
	public boolean resultRequested = false;
	/**
	 * Built on first use with one entry per id in questionIds at that moment. Each lookup only
	 * refreshes the state of the entry it returns.
	 */
	public AnswerCardItemView.DoneItemData[] answerItems;
	/**
	 * Same lazy layout as answerItems, but its entries carry the answer result used by the
	 * solution card.
	 */
	public AnswerCardItemView.ResultItemData[] solutionItems;
	/**
	 * Part list shared by the answer card and the solution card. getAnswerCardItems builds it once
	 * and caches it.
	 */
	public QuestionPart[] answerCardItems;
	/**
	 * False until message 13 arrives without arg1 101. While it is false, modes 5 to 8 clear their
	 * local rows and start a remote load instead of reading them.
	 */
	public boolean dataLoaded = false;
	/**
	 * Ids of questions that hold an answer. It is kept in step with userAnswerMap by the save
	 * paths, and mode 1 fills it from storage.
	 */
	public ArrayList<String> markedQuestionIds = new ArrayList<String>();

	/**
	 * Handler code that records the refresh time for this paper's question url and restarts
	 * loading.
	 */
	private static final int RESULT_X = 11;
	/**
	 * Posted when the paper question request fails, so the handler builds the pager from whatever
	 * ids are already loaded.
	 */
	private static final int LOAD_DATA1 = 12;
	public String pointName;
	/**
	 * Scope for the local favorite and error queries and for the remote list load in modes 5 to 8.
	 */
	public String pointId;
	// 错题定位用的题目ID
	public String questionId;
	/**
	 * Read from an intent extra with an empty key in the list modes and mode 10. It scopes the
	 * local queries and is passed to the collect call.
	 */
	public String extraId;
	/**
	 * Allows one automatic re-request when mode 0 or 2 starts online with no questions; the second
	 * empty result shows a message instead.
	 */
	public boolean firstLoad = true;
	/**
	 * Filled by buildAnswerResult with the ids answered wrongly. The solution card receives this
	 * list from getMistakeIds.
	 */
	public ArrayList<String> wrongQuestionIds = new ArrayList<String>();
	/**
	 * Filled by buildAnswerResult with the ids answered correctly. The solution card receives this
	 * list from getAllIds.
	 */
	public ArrayList<String> rightQuestionIds = new ArrayList<String>();
	/**
	 * Questions added as mistakes in this session, keyed by id. getQuestion serves them from here
	 * before querying the error store.
	 */
	public HashMap<String, Question> mistakeQuestionMap;
	public ProgressDialog progressDialog;
	/**
	 * Mode 9 input. Its exam time, in minutes, sets the countdown, and its board id becomes the
	 * site course id when asking a question.
	 */
	public SelfExamBean selfExamBean;
	/**
	 * Per-question index data. It comes from the repository in mode 0 and is rebuilt from the
	 * question list for messages 10, 14 and 15; questionCallback hands it to the fragments.
	 */
	public HashMap<String, Integer> questionIndexMap;

	/**
	 * Must run before anything reads examMode, which is why configureWindow calls it ahead of
	 * setContentView. The "cmd" extra defaults to 0. Each branch reads only the extras its mode
	 * uses, so the fields of the other branches stay null.
	 */
	public void readIntentExtras() {
		Log.d("--->", "获取传递过来的数据");
		examMode = getIntent().getIntExtra("cmd", 0);

		if (QuestionTypes.isQuestionListMode(examMode)) {
			extraId = getIntent().getStringExtra("");
			pointId = getIntent().getStringExtra("pointID");
			pointName = getIntent().getStringExtra("pointName");
			errorStoreMode = getIntent().getIntExtra("batchDeleteErrorStore", -1);
			questionId = getIntent().getStringExtra("questionId");
			String quesTotalNum1 = getIntent().getStringExtra("quesTotalNum");
			// Only digit strings are parsed, and anything else leaves quesTotalNum at 0. The catch
			// still covers digit strings too large for an int, such as "99999999999".
			if (RegexUtils.isDigits(quesTotalNum1)) {
				try {
					quesTotalNum = Integer.valueOf(quesTotalNum1);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		} else if (examMode == 9) {
			selfExamBean = (SelfExamBean) getIntent().getSerializableExtra("self");
		} else if (10 == examMode) {
			pointTest = (PointTest) getIntent().getParcelableExtra("pointTest");
			extraId = getIntent().getStringExtra("");
		} else {
			paper = (Paper) getIntent().getSerializableExtra("paper");
			center = (Center) getIntent().getSerializableExtra("center");
			flag = getIntent().getStringExtra("flag");
			courseSubject = (CourseSubject) getIntent().getSerializableExtra("subject");
		}
	}

	@Override
	public void init() {

	}

	@Override
	public void bindViews() {
		Log.d("--->", "");
		// 整个答题界面的rootView
		questionRoot = (RelativeLayout) findViewById(ViewIdRes.question_root);
		ixveLixBar = (IxveLixBar) findViewById(ViewIdRes.do_question_bar);
		currentQuestionBar = (CurrentQuestionBar) findViewById(ViewIdRes.current_ques_bar);
		viewPager = (FilterableViewPager) findViewById(ViewIdRes.question_viewpager);

		// Turns off collect support for mode 9, the practice modes and whenever recommend is
		// closed.
		if (examMode == 9 || QuestionTypes.isPracticeMode(examMode) || !UserSession.isRecommendOpen()) {
			currentQuestionBar.setCanSupportCollect(false);
		}

		// 错题仓库需要显示收藏按钮
		if (QuestionTypes.isErrorStoreMode(examMode)) {
			// Runs after the disable step, so the error-store modes show the collect button even
			// when recommend is closed; the later call wins.
			currentQuestionBar.setCanSupportCollect(true);
		}

		// 错题库界面特殊处理
		if (isErrorStoreOrSolution()) {
			// Reached only when errorStoreMode is 0 or 1; the bar is told whether this is the
			// delete view.
			currentQuestionBar.setErrorStoreSolutionMode(isErrorStoreSolutionMode());
		}
	}

	@Override
	public void loadData() {
		// Connects the two bars to the callback fields defined below, which route their buttons
		// into submit, card, analysis, collect and ask handling.
		ixveLixBar.setIxveLixBarCallback(doBarCallback);
		currentQuestionBar.setCurrentQuestionBarCallback(currentBarCallback);
	}

	@Override
	public void configureWindow() {
		// The mode has to be known before the layout is set and the views are bound.
		readIntentExtras();
		setContentView(LayoutRes2.activity_do_question);
		Log.d("--->", "setContentView");
	}

	@Override
	public TitleBarView createSecondaryView() {
		return super.createSecondaryView();
	}

	@Override
	public HeaderTitleView createTertiaryView() {
		return super.createTertiaryView();
	}

	@Override
	public NavigationBarView createPrimaryView() {
		// Only the error-store views get the base navigation bar. Other modes return null here, so
		// headerView can be null, and afterCreate checks for that.
		if (isErrorStoreOrSolution()) {
			return super.createPrimaryView();
		} else {
			return null;
		}
	}

	@Override
	public boolean isSkinApplyEnabled() {
		return true;
	}

	@Override
	public boolean isImmersiveStatusBar() {
		return true;
	}

	@Override
	public void registerListeners() {
	}

	@Override
	public void afterCreate() {
		Log.d("--->", "");
		// bottomView is shown while loading starts; setupPager hides it once the first adapter has
		// been set.
		bottomView.showView();

		// 开启加载数据的线程
		startLoadThread();
		if (isErrorStoreOrSolution()) {
			ixveLixBar.setVisibility(View.GONE);
			NavigationBarView navBar = headerView;
			if (navBar != null) {
				// In the error-store views the header back button goes through saveAndExit, so
				// deletions chosen in this session are applied before closing.
				navBar.getLeft_button().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						saveAndExit();
					}
				});
				headerView.getTitle_text().setText("");
			}
		}
	}

	@Override
	public void onDestroy() {
		// An exam that was not submitted saves its answers, page and time, so the next start can
		// resume from them through prepareExamInfo.
		if (!submitted && QuestionTypes.isExamMode(examMode)) {
			saveRecord();
		}
		EventBus.getDefault().post(new Bundle(), "updatePaperList");
		super.onDestroy();
		// Pending load messages are dropped so that none of them rebuilds the pager after
		// destruction. clearLocalData then removes this scope's local favorite or error rows.
		handler.removeCallbacksAndMessages(null);
		clearLocalData();
	}

	/**
	 * Runs on the thread started by startLoadThread. Each mode branch ends by posting to handler,
	 * either directly or through a loader or request that was given handler.
	 */
	public Runnable loadRunnable = new Runnable() {
		@Override
		public void run() {
			switch (examMode) {
			case 0:
				// 开始测试时读取上次做题记录
				prepareExamInfo();
				ExamUtil.deleteCache(IxveLixActivity.this, paper, center, courseSubject);
				loadExamData();
				break;
			case 1:
				loadPaperQuestions();
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				// On the first pass the local rows are cleared before the remote load. After
				// message 13 sets dataLoaded, the rows just fetched are kept and read.
				if (!dataLoaded) {
					clearLocalData();
				}
				loadQuestions();
				break;
			case 9:
				// 加载自测
				ExamUtil.requestSelfExam(context, selfExamBean, handler);
				break;
			case 10:
				// Named in full because a different QuestionLoader, used by loadQuestions, is
				// imported.
				new exam.question.fetch.QuestionLoader<>(context, handler).requestQuestions(pointTest, null);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Deletes the current user's local favorite rows in the practice modes, or error rows in the
	 * error-store modes, for extraId and pointId. In other modes it does nothing.
	 */
	public final void clearLocalData() {
		if (QuestionTypes.isPracticeMode(examMode)) {
			QuestionDao.deleteFavByUserSubject(extraId, UserSession.getUusid(), pointId);
		} else if (QuestionTypes.isErrorStoreMode(examMode)) {
			QuestionDao.deleteErrorByUserSubject(extraId, UserSession.getUusid(), pointId);
		}
	}

	/**
	 * Works in two passes. The first call starts a remote load and returns. Message 13 then sets
	 * dataLoaded and restarts the thread, and the second call reads the stored rows, newest
	 * lastTime first for the error-store views. It sums the row scores into totalScore, builds the
	 * id-to-part map (plain for error-store views, indexed otherwise) and the ordered id list,
	 * then posts examMode to handler.
	 */
	public final void loadQuestions() {
		// 还没有请求过数据时先请求
		if (!dataLoaded) {
			new QuestionLoader(context, handler).loadQuestions(pointId, examMode, extraId);
			return;
		}
		ArrayList<QuestionRecord> questionList = null;
		String order;
		if (isErrorStoreOrSolution()) {
			order = " order by date(b.lastTime) desc, time(b.lastTime) desc";
		} else {
			order = null;
		}
		if (QuestionTypes.isPracticeMode(examMode)) {
			questionList = QuestionDao.queryFavQuestions(extraId, UserSession.getUusid(), pointId, order);
		} else if (QuestionTypes.isErrorStoreMode(examMode)) {
			questionList = QuestionDao.queryErrorQuestions(extraId, UserSession.getUusid(), pointId, order);
		}
		// A null or empty list adds nothing to the total; the map and id builders still receive
		// it.
		if (questionList != null && questionList.size() > 0) {
			for (QuestionRecord ques : questionList) {
				totalScore += ques.getScore();
			}
		}
		if (isErrorStoreOrSolution()) {
			questionArrayMap = ExamUtil.buildMapByType(questionList);
		} else {
			questionArrayMap = ExamUtil.buildMapByTypeIndexed(questionList);
		}
		questionIds = ExamUtil.extractQuestionIds(questionList);
		handler.sendEmptyMessage(examMode);
	}

	/**
	 * Mode 0 takes ids and part maps from the local repository. requestPaperIfNeeded then either
	 * refreshes them from the server or posts examMode right away.
	 */
	public final void loadExamData() {

		questionIds = ExamDataRepo.getQuestionIds(paper.getPaperID(), center.getCenterID());

		loadPaperMap();

		requestPaperIfNeeded();
	}

	public final void requestPaperIfNeeded() {
		// Refetches only when online and when the refresh cache for this paper and center url,
		// type 1, reports it stale. Otherwise the local data is shown as is.
		if (NetworkUtil.isConnected(getApplicationContext()) && RequestTimeCache.needsUpdate(1,
				ExamUrl.joinProperties("examapi", "EXAM_QZ_PAPERQUESTIONALLINFOS_INTERFACE") + paper.getPaperViewID()
						+ center.getCenterID())) {
			requestQuestionList();
		} else {
			handler.sendEmptyMessage(examMode);
		}
	}

	public final void loadPaperMap() {
		Log.d("--->", "");
		// Fills the maps only when none are loaded yet, so a reload after a refetch keeps the maps
		// read the first time.
		if (questionArrayMap == null || questionArrayMap.size() == 0) {
			questionArrayMap = ExamDataRepo.getQuestionArrayMap(paper.getPaperID(), center.getCenterID());
			questionIndexMap = ExamDataRepo.getQuestionIndexMap(paper.getPaperID(), center.getCenterID());
		}
	}

	public final void loadPaperQuestions() {
		// First pass for mode 1: reads the ids, the marked ids and the stored results for the
		// paper's score id.
		if (questionIds == null || questionIds.size() == 0) {
			// 第一次
			paperScoreId = paper.getPaperScoreId();
			questionIds = ExamDataRepo.getQuestionIds(paper.getPaperID(), center.getCenterID());
			markedQuestionIds = ExamDataRepo.getMarkedQuestionIds(paperScoreId);
			questionResults = ExamDataRepo.getQuestionResults(paperScoreId);
		}
		if (NetworkUtil.isConnected(getApplicationContext())) {
			String examUrl = ExamUrl.joinProperties("examapi", "EXAM_QZ_PAPERQUESTIONALLINFOS_INTERFACE")
					// 试题的唯一标志
					+ paper.getPaperViewID()
					// 中心的唯一标示
					+ center.getCenterID();
			// When stale, the refetch replaces the rest of this pass. Its success reruns the load
			// thread, and this method then continues on to initAnswers.
			if (RequestTimeCache.needsUpdate(1, examUrl)) {
				requestQuestionList();
				return;
			}
		}
		initAnswers(questionResults);
	}

	/**
	 * 刷新token后加载试卷所有题
	 */
	public final void requestQuestionList() {
		// The paper request is sent only from the token-refresh callback, so it goes out after the
		// refresh; the token values themselves are not used.
		new TokenRefresher().refreshToken(
				(accessToken, appSTB, timeStamp) -> refetchQuestions(accessToken, appSTB, timeStamp));
	}

	private void refetchQuestions(String accessToken, String appSTB, String timeStamp) {
		fetchPaperQuestions();
	}

	public final void fetchPaperQuestions() {
		// This activity is the callback, so the reply arrives in buildDataCallBack.
		BaseBuilder request = new ExamRequestFactory<>(ExamRequest.PAPERQUESTIONALLINFOS, this);
		request.getParamBuilder().addParam("paperViewID", paper.getPaperViewID());
		request.getParamBuilder().addParam("centerID", center.getCenterID());
		request.send();
	}

	public final PaperScoreInfo buildAnswerCard() {
		// Scores the current session: this paper, the current ids and the current answers.
		return buildAnswerResult(paper, questionIds, userAnswerMap);
	}

	// 统计交卷结果，供解析卡片使用
	public final PaperScoreInfo buildAnswerResult(Paper paper, ArrayList<String> ids,
			HashMap<String, UserAnswer2> answerMap) {
		// Walks ids in order and skips ids with no answer. Answers whose result is neither correct
		// nor wrong count toward neither sum. Example: ids [a, b, c], with a correct scoring 2, b
		// wrong and c unanswered, gives rightSum 1, wrongSum 1 and rightScore 2.
		PaperScoreInfo info = new PaperScoreInfo();
		if (paper != null) {
			info.setPaperId(paper.getPaperViewID());
			info.setPaperName(paper.getPaperName());
			info.setFullScore(paper.getTotalScore());
		} else {
			// Without a paper (list modes, 9 and 10), the full score is the totalScore summed
			// while loading.
			info.setFullScore("" + totalScore);
		}
		info.setRightCount(ids.size());
		info.setWrongCount(answerMap.size());

		float rightScore = 0.0F;
		int isFree = 0;
		int rightSum = 0;
		int wrongSum = 0;
		rightQuestionIds.clear();
		wrongQuestionIds.clear();
		for (String id : ids) {
			UserAnswer2 ua = answerMap.get(id);
			if (ua == null) {
				continue;
			}
			if (ua.getUswerAnswerResult() == UserAnswer2.CORRECT_ANSWER) {
				rightSum++;
				rightScore += ua.getUserScore();
				rightQuestionIds.add(id);
				continue;
			}
			if (ua.getUswerAnswerResult() == UserAnswer2.ERROR_ANSWER) {
				wrongSum++;
				wrongQuestionIds.add(id);
			}
		}

		// The correct count is stored with setUsedTime and the wrong count with setTotalCount. The
		// report step below reads both back, so these two setters and that sum have to stay in
		// step.
		info.setUsedTime(rightSum);
		info.setTotalCount(wrongSum);
		info.setScore(rightScore);
		if (rightSum > 0) {
			// 正确率保留两位小数
			info.setRate((int) Math.round(rightSum * 100.0 / ids.size() * 100.0) / 100.0);
		}
		// The bar's spend time, truncated to an int, is stored as doneCount.
		info.setDoneCount((int) ixveLixBar.getSpendTime());

		try {
			// 防止重复统计做题数
			if (!recordSaved) {
				// Set before reporting, so a failure inside the report still prevents a second
				// report.
				recordSaved = true;
				// The questions done this session, correct plus wrong, for example 1 + 1 = 2.
				int doQustionNum = info.getUsedTime() + info.getTotalCount();
				// Only logged-in users report. With recommend open, a stored row is used only when
				// its isFree is "1"; with it closed, only when it is "0". A stored count is added
				// to this session's, so stored "10" plus 2 reports 12. Without a stored row, the
				// session count alone is sent. A row with the other isFree value, or one with a
				// null count, reports nothing.
				if (UserSession.isLogin()) {
					if (UserSession.isRecommendOpen()) {
						TaskDoExerciseNumBean tb = TaskDoExerciseDao.queryTaskDoExerciseNum(UserSession.getUusid(), "");
						if (tb != null) {
							if ("1".equals(tb.getIsFree())) {
								String exerciseNum = tb.getDoExerciseNum();
								if (exerciseNum != null) {
									int count = Integer.parseInt(exerciseNum) + doQustionNum;
									// Recommend is open in this branch, so the first argument is
									// 1; the local isFree of 0 only matters where recommend is
									// closed.
									reportExerciseCount(UserSession.isRecommendOpen() ? 1 : isFree, 2, "", count);
								}
							}
						} else {
							reportExerciseCount(UserSession.isRecommendOpen() ? 1 : isFree, 2, "", doQustionNum);
						}
					} else {
						TaskDoExerciseNumBean tb = TaskDoExerciseDao.queryTaskDoExerciseNum(UserSession.getUusid(), "");
						if (tb != null) {
							if ("0".equals(tb.getIsFree())) {
								String exerciseNum = tb.getDoExerciseNum();
								if (exerciseNum != null) {
									int count = Integer.parseInt(exerciseNum) + doQustionNum;
									reportExerciseCount(UserSession.isRecommendOpen() ? 1 : isFree, 2, "", count);
								}
							}
						} else {
							reportExerciseCount(UserSession.isRecommendOpen() ? 1 : isFree, 2, "", doQustionNum);
						}
					}
				}
			}
		} catch (Exception e1) {
			// A non-numeric stored count throws NumberFormatException from parseInt and ends up
			// here, and the info is still returned.
			e1.printStackTrace();
		}
		return info;
	}

	/**
	 * 显示答题卡或解析卡片
	 */
	public final void toggleAnswerCard() {
		// 256 is the answering view and anything else counts as the solution view.
		if (viewMode == 256) {
			// 回答状态，显示答题卡
			showAnswerCard();
		} else {
			// 解析状态，显示解析卡片
			showSolutionCard();
		}
	}

	public final void initAnswers(ArrayList<QuestionResult> questionResults) {
		// Makes sure the part maps exist before the handler builds the pager.
		loadPaperMap();
		// Stored results are used only when both the marked ids and the results are present. The
		// answer map is then rebuilt and examMode is posted, and the handler sends mode 1 to
		// loadOfflineQuestions. Otherwise QuestionActions loads the paper questions and reports
		// back through handler.
		if (markedQuestionIds != null && markedQuestionIds.size() != 0
				&& questionResults != null && questionResults.size() != 0) {
			userAnswerMap = buildAnswerMap(questionResults);
			handler.sendEmptyMessage(examMode);
			return;
		}
		// 没有数据去拉
		QuestionActions.getInstance(getApplicationContext()).loadPaperQuestions(handler, paper,
				center, examMode);
	}

	/**
	 * Creates one answer per stored result, keyed by question id, so a repeated id keeps the later
	 * result. A non-numeric score leaves the answer's default score.
	 */
	public final HashMap<String, UserAnswer2> buildAnswerMap(ArrayList<QuestionResult> results) {
		HashMap<String, UserAnswer2> map = new HashMap<String, UserAnswer2>();
		for (QuestionResult result : results) {
			UserAnswer2 answer = new UserAnswer2();
			answer.setQuestionId(result.getQuestionID());
			answer.setRightAnswer(result.getAnswer());
			answer.setUserAnswer(result.getUserAnswer());
			if (StringUtils.isNumeric(result.getUserScore())) {
				answer.setUserScore(Float.valueOf(result.getUserScore()));
			}
			// Result 2 marks a subjective question, and that value is not copied as the answer
			// result; any other value becomes the answer result.
			if (result.getResult() == 2) {
				answer.setZhuGuanQues(true);// 2是主观题
			} else {
				answer.setAnswerResult(result.getResult());
			}
			map.put(result.getQuestionID(), answer);
		}
		return map;
	}

	public final void setupTimer() {
		if (examMode == 9) {
			// Mode 9 counts down from the exam time in minutes times 60, so "45" gives 2700. A
			// non-numeric exam time throws NumberFormatException here. All other modes start the
			// point timer.
			ixveLixBar.startPaperTimer(Integer.valueOf(selfExamBean.getExamTime()).intValue() * 60);
		} else {
			ixveLixBar.startPointTimer();
		}
	}

	/**
	 * 翻页时更新标题栏
	 */
	public final void updateTitleBar(int pos, String questionId) {
		// Error-store views show only the part name. Other views prefix the part index as a
		// Chinese numeral. The position shown is 1-based, so page 0 of 20 shows as 1 of 20.
		String typeNameStr;
		if (isErrorStoreOrSolution()) {
			typeNameStr = ExamUtil.getArrayOrPlaceholder(questionArrayMap, questionId).getPartName();
		} else {
			typeNameStr = ExamUtil.toChineseNumeral(ExamUtil.getArrayOrPlaceholder(questionArrayMap, questionId).getPartIndex()) + ""
					+ ExamUtil.getArrayOrPlaceholder(questionArrayMap, questionId).getPartName();
		}
		currentQuestionBar.setQuestionInfo(typeNameStr, pos + 1, pagerAdapter.getQuestionIds().size());
		// The action button is hidden for questions already chosen for deletion in the delete
		// view, or already added as mistakes in the add view.
		if (isErrorStoreSolutionMode()) {
			if (errorIds.contains(questionId)) {
				currentQuestionBar.setTvActionVisibility(false);
			} else {
				currentQuestionBar.setTvActionVisibility(true);
			}
		} else {
			if (isMistakeModeActive()) {
				boolean isMistake = mistakeQuestionMap != null && mistakeQuestionMap.containsKey(questionId);
				currentQuestionBar.setTvActionVisibility(!isMistake);
			}
		}
	}

	/**
	 * 保存当前题目的主观题答案
	 */
	public final void saveCurrentAnswer() {
		// Only pages without options are handled here; option answers reach userAnswerMap through
		// questionCallback.saveAnswer. The same rule applies: when ExamUtil.isAnswered returns
		// true the entry and its mark are removed, otherwise the answer is stored and its id
		// marked once.
		QuestionFragment fragment = getCurrentFragment();
		if (fragment == null) {
			return;
		}
		if (fragment.hasNoOptions()) {
			UserAnswer2 answer = fragment.getSubjectiveAnswer();
			if (ExamUtil.isAnswered(answer)) {
				userAnswerMap.remove(answer.getQuestionId());
				markedQuestionIds.remove(answer.getQuestionId());
			} else {
				userAnswerMap.put(answer.getQuestionId(), answer);
				if (!markedQuestionIds.contains(answer.getQuestionId())) {
					markedQuestionIds.add(answer.getQuestionId());
				}
			}
		}
	}

	/**
	 * Returns null before the adapter exists; otherwise it casts whatever fragment the adapter
	 * holds for the current page.
	 */
	public final QuestionFragment getCurrentFragment() {
		QuestionFragment fragment = null;
		if (null != pagerAdapter) {
			fragment = (QuestionFragment) pagerAdapter.getFragment(getCurrentPosition());
		}
		return fragment;
	}

	/**
	 * Falls back to page 0 when no pager is bound.
	 */
	public final int getCurrentPosition() {
		int pos = 0;
		if (null != viewPager) {
			pos = viewPager.getCurrentItem();
		}
		return pos;
	}

	public final void refreshFragment() {
		QuestionFragment fragment = getCurrentFragment();
		if (fragment != null) {
			// Opens or closes the analysis panel on the page currently shown.
			fragment.toggleSolutionPanel();
		}
	}

	/**
	 * In this card, isSubmittable closes the card by removing it. Submit and position picks call
	 * it first, so the card is gone before the screen changes under it.
	 */
	public QuestionAnswerCardFragment.QuestionAnswerCardDataSource answerCardCallback = new QuestionAnswerCardFragment.QuestionAnswerCardDataSource() {
		@Override
		public boolean isSubmittable() {
			removeFragment(QuestionAnswerCardFragment.class);
			return true;
		}

		@Override
		public void onSubmit() {
			isSubmittable();
			submitPaper();
		}

		// 答题卡中选中的位置
		@Override
		public void onPositionSelected(int position) {
			isSubmittable();
			viewPager.setCurrentItem(position);
		}

		@Override
		public AnswerCardItemView.AnswerItemData getItemState(int position) {
			return getAnswerItem(position);
		}

		@Override
		public int getDoneCount() {
			return userAnswerMap.size();
		}

		@Override
		public int getUndoCount() {
			// Unanswered is the id count minus the stored answers, so 50 ids with 12 answers gives
			// 38.
			return (questionIds.size() - userAnswerMap.size());
		}

		@Override
		public QuestionPart[] getQuestionArray() {
			return getAnswerCardItems();
		}

		@Override
		public void onHostAttached() {
		}
	};

	public final QuestionPart[] getAnswerCardItems() {
		if (answerCardItems == null) {
			// Modes 0, 1, 3 and 4 build the parts from part data alone, while other modes also
			// pass questionMap. The result is cached, so later map changes do not reach the cards.
			if (examMode == 0 || examMode == 3 || examMode == 4 || examMode == 1) {
				answerCardItems = QuestionUtil.buildParts(questionArrayMap, null);
			} else {
				answerCardItems = QuestionUtil.buildParts(questionArrayMap, questionMap);
			}
		}
		return answerCardItems;
	}

	/**
	 * 先查询交卷次数再交卷
	 */
	public final void submitPaperWithLimit(final Context context) {
		// Asks the server how many times this paper has been submitted, with a loading dialog
		// shown until the reply arrives.
		LoadingDialogManager.show(context, "");
		BaseBuilder request = new ExamRequestFactory<>(ExamRequest.PAPER_SUBMIT,
				new DataCallBack<S>() {
					@Override
					public void buildDataCallBack(DataResult<S> result) {
						LoadingDialogManager.dismiss(context);
						List<S> data = result.getData();
						if (ListUtil.isEmpty(data)) {
							ToastUtil.showShortRes(context, StringResources.exam_submit_times_fail);
							return;
						}
						// Only the first item of the reply is read, cast to PaperSubmitCntBean.
						PaperSubmitCntBean bean = (PaperSubmitCntBean) data.get(0);
						if (bean != null && 1 == bean.getCode()) {
							// 提交次数达到上限则不能再交卷
							if (bean.getSubmitTimes() >= paper.getContestTimes()) {
								showSubmitLimitToast();
							} else {
								confirmSubmit();
							}
							return;
						}
						String msg;
						if (bean != null) {
							msg = bean.getMsg();
						} else {
							msg = "";
						}
						String text = TextUtils.isEmpty(msg) ? ResUtil.getString(StringResources.exam_submit_times_fail) : msg;
						ToastUtil.showText(context, text);
					}
				});
		request.getParamBuilder().addParam("paperViewID", paper.getPaperViewID());
		request.send();
	}

	/**
	 * 显示未答题数的提示
	 */
	public final void showSubmitConfirm() {
		// Does nothing once the context is no longer usable. Dismissing the dialog resumes the
		// bar's timer.
		if (ActivityUtil.isInvalid(this.context)) {
			return;
		}
		final ExitDialog dialog = new ExitDialog(this.context);
		int answered = 0;
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		DialogUtils.show(dialog);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				ixveLixBar.resumeTimer();
			}
		});
		dialog.setTitle("");
		dialog.hideTitle();
		int total;
		if (pagerAdapter != null) {
			total = ListUtil.size(pagerAdapter.getQuestionIds());
		} else {
			total = 0;
		}
		// Unanswered is the page count minus the stored answers; answered only stands in when the
		// map is null. 30 pages with 25 answers gives 5.
		int countUndo = total - (userAnswerMap != null ? userAnswerMap.size() : answered);
		dialog.setMessage("" + total + "" + countUndo + "");
		dialog.getViews().leftText.setText("");
		dialog.getViews().rightText.setVisibility(View.GONE);
		dialog.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.dismiss(dialog);
			}
		});
	}

	/**
	 * 子线程提交答案
	 */
	public final void saveAnswersInBackground() {
		// The upload runs on a new thread. In the paper modes the score card is built on that
		// thread, which sets recordSaved and may send the exercise report.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (QuestionTypes.isPaperMode(examMode)) {
					QuestionResultUploader.submitResults(paper, center, examMode, userAnswerMap,
							buildAnswerCard());
				} else if (examMode == 10) { // 本次测试的交卷
					QuestionResultUploader.submitTestResults(context, pointTest, questionMap,
							userAnswerMap);
				}
			}
		}).start();
	}

	/**
	 * 解析卡片中的题目状态
	 */
	public final AnswerCardItemView.ResultItemData getSolutionItem(int pos) {
		// The state is the stored answer result when answer text exists, otherwise 2 for
		// unanswered. pos indexes both questionIds and the lazily built array.
		if (solutionItems == null) {
			initSolutionItems();
		}
		UserAnswer2 ua = userAnswerMap.get(questionIds.get(pos));
		if (ua != null && !StringUtils.isEmpty(ua.getUserAnswer())) {
			solutionItems[pos].setState(ua.getUswerAnswerResult());
		} else { // 未作答
			solutionItems[pos].setState(2);
		}
		return solutionItems[pos];
	}

	/**
	 * 答题卡中的题目状态（已做/未做）
	 */
	public final AnswerCardItemView.DoneItemData getAnswerItem(int pos) {
		// State 1 means an answer with non-empty text and 0 means no answer.
		if (answerItems == null) {
			initAnswerItems();
		}
		UserAnswer2 ua = userAnswerMap.get(questionIds.get(pos));
		if (ua != null && !StringUtils.isEmpty(ua.getUserAnswer())) {
			answerItems[pos].setState(1);
		} else {
			answerItems[pos].setState(0);
		}
		return answerItems[pos];
	}

	/**
	 * One item per id, each built from that id's entry in questionArrayMap, which is null for an
	 * id the map lacks.
	 */
	public final void initAnswerItems() {
		int count = questionIds.size();
		answerItems = new AnswerCardItemView.DoneItemData[count];
		for (int i = 0; i < count; i++) {
			AnswerCardItemView.DoneItemData doneItemData = new AnswerCardItemView.DoneItemData(
					questionArrayMap.get(questionIds.get(i)));
			answerItems[i] = doneItemData;
		}
	}

	public final void initSolutionItems() {
		int count = questionIds.size();
		solutionItems = new AnswerCardItemView.ResultItemData[count];
		for (int i = 0; i < count; i++) {
			AnswerCardItemView.ResultItemData resultItemData = new AnswerCardItemView.ResultItemData(
					questionArrayMap.get(questionIds.get(i)));
			solutionItems[i] = resultItemData;
		}
	}

	/**
	 * 显示解析卡片
	 */
	public final void showSolutionCard() {
		// Reuses the tagged card when it exists and shows it again. Otherwise it creates a card,
		// binds solutionCallback and adds it over the question root. The commit allows state loss
		// and is skipped while finishing.
		String tag = SolutionAnswerCardFragment.class.getSimpleName();
		SolutionAnswerCardFragment solutionAnswerCardFragment = (SolutionAnswerCardFragment) getSupportFragmentManager()
				.findFragmentByTag(tag);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (solutionAnswerCardFragment == null) {
			solutionAnswerCardFragment = new SolutionAnswerCardFragment();
			solutionCallback.bindTo(solutionAnswerCardFragment);
			transaction.setCustomAnimations(AnimRes.in_from_right, AnimRes.out_to_right);
			transaction.add(ViewIdRes.question_root, solutionAnswerCardFragment, tag);
		} else {
			transaction.setCustomAnimations(AnimRes.in_from_right, AnimRes.out_to_right);
			transaction.show(solutionAnswerCardFragment);
		}
		if (isFinishing()) {
			return;
		}
		transaction.commitAllowingStateLoss();
	}

	public final void showAnswerCard() {
		String tag = QuestionAnswerCardFragment.class.getSimpleName();
		// Does nothing while a card is present. Closing removes the card rather than hiding it, so
		// the next call creates a fresh card bound to answerCardCallback.
		if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
			QuestionAnswerCardFragment currentFragment = new QuestionAnswerCardFragment();
			answerCardCallback.attachTo(currentFragment);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(AnimRes.in_from_right, AnimRes.out_to_right);
			transaction.add(ViewIdRes.question_root, currentFragment, tag);
			if (isFinishing()) {
				return;
			}
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * 隐藏卡片
	 */
	public final void hideFragment(Class clazz) {
		// Looks the card up by its simple class name, the tag both show methods use, and plays
		// only an exit animation. A hidden card stays attached, so showSolutionCard can show it
		// again.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(0, AnimRes.out_to_right, 0, 0);
		String simpleName = clazz.getSimpleName();
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(simpleName);
		transaction.hide(fragment);
		if (isFinishing()) {
			return;
		}
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 移除卡片
	 */
	public final void removeFragment(Class clazz) {
		// Looks the card up by its simple class name, the same tag used when it was added, and
		// detaches it completely.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(0, AnimRes.out_to_right, 0, 0);
		String simpleName = clazz.getSimpleName();
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(simpleName);
		transaction.remove(fragment);
		if (isFinishing()) {
			return;
		}
		transaction.commitAllowingStateLoss();
	}

	public void confirmSubmit() {
		// Submitting without a single answer is refused with a toast.
		if (userAnswerMap.size() == 0) {
			ToastUtil.showRes(this.context, StringResources.exam_not_do_question);
			return;
		}
		final ExitDialog dialog = new ExitDialog(this.context);
		dialog.show();
		dialog.setTitle("");
		dialog.hideTitle();
		dialog.setMessage("交卷后对试卷判分，是否交卷？");
		dialog.getViews().leftText.setText("");
		dialog.getViews().rightText.setText("");
		dialog.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressDialog = CommonUtils.showProgressDialog(context, progressDialog,
						getString(StringResources.exam_result_loading));
				// Marked as submitted first, so onDestroy will not save an exit record for this
				// exam.
				submitted = true;
				// 提交答案
				saveAnswersInBackground();
				// 显示解析卡片
				showSolutionCard();
				// 停止计时器
				switchToNormalMode();
				ExamUtil.deleteCache(context, paper, center, courseSubject);
				CommonUtils.dismissDialog(progressDialog);
				dialog.dismiss();
			}
		});
		dialog.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	public final void switchToNormalMode() {
		// Stops the clock and puts the bar and the pages into the solution view.
		ixveLixBar.stopTimer();
		viewMode = 257;
		ixveLixBar.setIxveLixMode(false);
	}

	public final void saveAndExit() {
		// In the delete view, every id chosen this session is deleted locally in one call before
		// closing. In the add view only the progress dialog is handled. The screen finishes in
		// every mode.
		if (isErrorStoreSolutionMode()) {
			CommonUtils.showProgressDialog(context, progressDialog, "");
			if (!CollectionUtils.isEmpty(errorIds)) {
				QuestionDao.getInstance().deleteErrorQuestions(errorIds, UserSession.getUusid());
				CommonUtils.dismissDialog(progressDialog);
			}
		} else if (isMistakeModeActive()) {
			CommonUtils.showProgressDialog(context, progressDialog, "");
			if (mistakeQuestionMap != null && mistakeQuestionMap.size() > 0) {
				CommonUtils.dismissDialog(progressDialog);
			}
		}
		finish();
	}

	/**
	 * The first call with ids creates the adapter and picks the start page. A resumed record
	 * restores its time and index. A fresh answering session starts the timer at page 0, and the
	 * solution view also starts at 0. Error-store views then jump to the intent's questionId when
	 * it is in the list. Later calls only replace the ids and keep the current page.
	 */
	public final void setupPager(ArrayList<String> questionIds) {
		if (questionIds != null && questionIds.size() != 0) {
			int newPos;
			if (null == pagerAdapter) {
				pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), questionIds,
						viewMode, adapterCallback, examMode, isErrorStoreOrSolution());
				viewPager.setAdapter(pagerAdapter);
				if (viewMode == 256) {
					if (lastRecord != null) {
						// 接着上次的用时和位置继续
						ixveLixBar.startTimerFrom(lastRecord.getLeaveUseTime());
						viewPager.setCurrentItem(lastRecord.getLeaveIndex());
						newPos = lastRecord.getLeaveIndex();
					} else {
						if (QuestionTypes.isQuestionListMode(examMode)) {
							clearSavedState(examMode);
						}
						setupTimer();
						newPos = 0;
					}
				} else {
					newPos = 0;
				}
				bottomView.hideView();
				// Mode 1 opens straight into results, so only it puts the bar in the non-answering
				// state.
				if (examMode == 1) {
					ixveLixBar.setIxveLixMode(false);
				} else {
					ixveLixBar.setIxveLixMode(true);
				}

				// 进入解析模式，定位到指定题目
				if (isErrorStoreOrSolution() && questionIds.contains(questionId)) {
					newPos = questionIds.indexOf(questionId);
					viewPager.setCurrentItem(newPos);
				}
			} else {
				pagerAdapter.setQuestions(questionIds);
				pagerAdapter.setCurrentPosition(getCurrentPosition());
				pagerAdapter.notifyDataSetChanged();
				newPos = getCurrentPosition();
			}
			// Fills the title, collect state and stem for the start page, because no page-change
			// event fires for it.
			updateCurrentPage(newPos);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// Each page change refreshes the title, the collect state and the stem
					// visibility for the new page.
					updateCurrentPage(position);
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
			});
			return;
		}
		// With no questions: modes other than 0 and 2 show a tip. Modes 0 and 2 re-request once
		// when online and show the no-question message on later empty results; offline they show
		// the no-internet message. The screen finishes in each case, including right after the
		// re-request.
		if (examMode != 0 && examMode != 2) {
			if (context != null) {
				ToastUtil.showTip(context, "");
			}
		} else if (NetworkUtil.isConnected(context)) {
			// 第一次没有题目时重新请求一次
			if (firstLoad) {
				requestQuestionList();
				firstLoad = false;
			} else if (context != null) {
				ToastUtil.showRes(context, StringResources.exam_no_question);
			}
		} else if (context != null) {
			ToastUtil.showRes(context, StringResources.global_no_internet);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// Paper views that are not results: while answering, back closes the answer card or asks
		// to exit. In results, back closes the solution card screen or brings the card up. Mode 1
		// and the error-store views close the card or save and exit.
		if (examMode != 1 && !isErrorStoreOrSolution()) {
			if (viewMode == 256) {
				// 做题模式
				if (isAnswerCardShowing()) {
					answerCardCallback.isSubmittable();
				} else {
					confirmExit();
				}
			} else if (isSolutionCardShowing()) {
				setResultIfNeeded();
				finish();
			} else {
				showSolutionCard();
			}
		} else if (isSolutionCardShowing()) {
			solutionCallback.isSubmittable();
		} else {
			saveAndExit();
		}
	}

	public final boolean setResultIfNeeded() {
		// Needs a "class" extra naming the caller's activity, and returns false without one.
		Class target = (Class) getIntent().getSerializableExtra("class");
		boolean result = false;
		if (target == null) {
			return false;
		}
		if (QuestionTypes.isQuestionListMode(examMode) && resultRequested) {
			Intent intent = new Intent(this, target);
			// Result code 365 when the intent gave a positive question total, otherwise 369.
			if (quesTotalNum > 0) {
				setResult(365, intent);
			} else {
				setResult(369, intent);
			}
			result = true;
		}
		Log.d("--->", "");
		return result;
	}

	public final boolean isMistakeModeActive() {
		return errorStoreMode == 1;
	}

	public final boolean isErrorStoreSolutionMode() {
		return errorStoreMode == 0;
	}

	public final boolean isErrorStoreOrSolution() {
		return isMistakeModeActive() || isErrorStoreSolutionMode();
	}

	/**
	 * A card that is added but hidden counts as not showing.
	 */
	public final boolean isSolutionCardShowing() {
		Fragment fragment = (SolutionAnswerCardFragment) getSupportFragmentManager().findFragmentByTag(
				SolutionAnswerCardFragment.class.getSimpleName());
		return fragment != null && fragment.isVisible();
	}

	public final boolean isAnswerCardShowing() {
		Fragment currentFragment = (QuestionAnswerCardFragment) getSupportFragmentManager()
				.findFragmentByTag(QuestionAnswerCardFragment.class.getSimpleName());
		return currentFragment != null && currentFragment.isVisible();
	}

	/**
	 * Asks before leaving. Exam modes use the stop wording and other modes the exit wording.
	 */
	public final void confirmExit() {
		String msg;
		String content;
		if (QuestionTypes.isExamMode(examMode)) {
			msg = "您是否要停止做题?";
			content = "";
		} else {
			msg = "您是否要退出做题?";
			content = "";
		}
		final ExitDialog dialog = new ExitDialog(this.context);
		dialog.show();
		dialog.setTitle("");
		dialog.hideTitle();
		dialog.setMessage(msg);
		dialog.getViews().leftText.setText(content);
		dialog.getViews().rightText.setText("");
		dialog.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// List modes leave right away with their result set and save no answers.
				if (QuestionTypes.isQuestionListMode(examMode)) {
					setResultIfNeeded();
					finish();
					return;
				}
				// Picks up an unsaved subjective answer so that it lands in the saved record.
				saveCurrentAnswer();
				if ((userAnswerMap == null) || (userAnswerMap.size() == 0)) {
					finish();
					return;
				}
				// 模拟考试退出信息保存
				if (QuestionTypes.isExamMode(examMode)) {
					saveRecord();
				}
				finish();
				dialog.dismiss();
			}
		});
		dialog.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	public final void prepareExamInfo() {
		Log.d("--->", "");
		// 加载上次做题信息
		if (lastRecord == null && (lastRecord = ExamUtil.loadRecord(context, paper, center, courseSubject)) != null) {
			ExamUtil.deleteCache(context, paper, center, courseSubject);
		}
	}

	/**
	 * 交卷
	 */
	public final void submitPaper() {
		// Saves the current page's subjective answer first, so it counts in the no-answer check.
		saveCurrentAnswer();
		if (QuestionTypes.isPaperMode(examMode)) {
			// 有交卷次数限制的试卷先查询次数
			if (paper.getContestTimes() > 0) {
				if (NetworkUtil.isConnected(context)) {
					submitPaperWithLimit(context);
				} else {
					showNoNetDialog();
				}
			} else {
				confirmSubmit();
			}
		} else if (QuestionTypes.isQuestionListMode(examMode)
				|| examMode == 9
				|| examMode == 10) {
			confirmSubmit();
		}
	}

	/**
	 * 网络不给力
	 */
	public void showNoNetDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(CommonUtils.createThemedContext(context));
		builder.setMessage(StringResources.exam_submit_paper_no_net).setCancelable(false)
				.setPositiveButton("", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Both branches of the positive button close the screen. The negative
						// button only dismisses the dialog.
						if (userAnswerMap != null && userAnswerMap.size() != 0) {
							dialog.cancel();
							finish();
							return;
						}
						finish();
					}
				}).setNegativeButton("", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int i) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * 交卷次数已达上限
	 */
	public final void showSubmitLimitToast() {
		ToastUtil.showText(context, "当前试卷已经超过了提交次数");
	}

	/**
	 * 保存本次考试记录
	 */
	public final void saveRecord() {
		// Snapshots the mode, question count, answers, current page, spend time and date.
		// prepareExamInfo reads it back on the next start, and the handler applies it.
		ExamRecord newRecode = new ExamRecord();
		newRecode.setRecordCmd(examMode);
		newRecode.setTotalQuesCount(questionIds.size());
		newRecode.setUserAnswerHashMap(userAnswerMap);
		newRecode.setLeaveIndex(getCurrentPosition());
		newRecode.setLeaveUseTime((int) ixveLixBar.getSpendTime());
		newRecode.setNowDate(new Date());
		newRecode.setUserAnswerSize(userAnswerMap.size());
		ExamUtil.saveRecord(context, center, paper, newRecode, courseSubject);
	}

	/**
	 * 数据加载完成后更新界面
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what is either an examMode value posted by the load steps or one of the codes 11
			// to 15.
			switch (msg.what) {
				case 0:
				case 2:
				case 3:
				case 4:
				case LOAD_DATA1: {
					// Shows the exam guide only when questions exist.
					notifyRecordUpdated(context, questionIds);
					// A resumed record replaces the answer map and marks its answered ids before
					// the pager reads them.
					if (lastRecord != null) {
						userAnswerMap = lastRecord.getUserAnswerHashMap();
						fillMarkedQuestions();
					}
					setupPager(questionIds);
					break;
				}
				case 1:
					loadOfflineQuestions();
					break;
				case 5:
				case 6:
				case 7:
				case 8: {
					// Error-store views switch to the solution view before paging, which stops the
					// timer.
					if (isErrorStoreOrSolution()) {
						setViewMode(257);
					}
					setupPager(questionIds);
					break;
				}
				case 10: { // 本次测试
					// obj holds the question list. Part arrays are built before group expansion,
					// while scores, the id map, the index map and the ids come from the expanded
					// list.
					questions = (ArrayList<Question>) msg.obj;
					if (questions != null && questions.size() != 0) {
						questionArrayMap = QuestionUtil.buildQuestionArrays(questions);
						questions = QuestionUtil.expandGroups(questions);
						for (Question ques : questions) {
							totalScore += ques.getScore();
						}
						questionMap = QuestionUtil.toQuestionMap(questions);
						questionIndexMap = ExamDataRepo.buildQuestionIndexMap(questions);
						if (null != questions && questions.size() > 0) {
							questionIds = QuestionUtil.collectIds(questions);
						}
						setupPager(questionIds);
						break;
					}
					// An empty or missing list closes the screen with a message.
					ToastUtil.showTextWithDuration(context, "无相关题目信息", Toast.LENGTH_SHORT);
					finish();
					break;
				}
				case RESULT_X:
					// Stores the refresh time for this paper's question url so the next check
					// treats it as fresh, then reloads.
					RequestTimeCache.saveUpdateTime(ExamUrl.getPaperQuestionUrl() + paper.getPaperViewID()
							+ center.getCenterID());
					startLoadThread();
					break;
				case 13: {
					// arg1 101 carries an error text in obj and closes the screen. Any other arg1
					// marks the remote load done and restarts loading, which now reads local rows.
					if (msg.arg1 == 101) {
						Object obj = msg.obj;
						ToastUtil.showText(context, obj == null ? "" : obj.toString());
						finish();
						break;
					}
					dataLoaded = true;
					startLoadThread();
					break;
				}
				case 14:
				case 15: {
					// obj is a map whose "questions" entry is handled as in case 10. Missing or
					// empty data shows a message and closes the screen.
					HashMap obj = (HashMap) msg.obj;
					if (obj != null && obj.size() != 0) {
						questions = (ArrayList<Question>) obj.get("questions");
						if (questions != null && questions.size() != 0) {
							questionArrayMap = QuestionUtil.buildQuestionArrays(questions);
							questions = QuestionUtil.expandGroups(questions);
							for (Question ques : questions) {
								totalScore += ques.getScore();
							}
							questionMap = QuestionUtil.toQuestionMap(questions);
							questionIndexMap = ExamDataRepo.buildQuestionIndexMap(questions);
							if (null != questions && questions.size() > 0) {
								questionIds = QuestionUtil.collectIds(questions);
							}
							setupPager(questionIds);
							break;
						}
						ToastUtil.showTextWithDuration(BaseApplication.appContext, "暂无题目信息", Toast.LENGTH_SHORT);
						finish();
						return;
					}
					ToastUtil.showTextWithDuration(BaseApplication.appContext, "暂无题目信息", Toast.LENGTH_SHORT);
					finish();
					return;
				}
				default:
					break;
			}
		}
	};
	/**
	 * Callbacks the question pages use to read data and to report answers and visibility.
	 */
	public QuestionFragment.QuestionListener questionCallback = new QuestionFragment.QuestionListener() {
		@Override
		public QuestionArray getQuestionArray(String questionId) {
			// Returns null only when no map exists; otherwise ExamUtil.getArrayOrPlaceholder
			// answers the lookup.
			return questionArrayMap == null ? null : ExamUtil.getArrayOrPlaceholder(questionArrayMap, questionId);
		}

		@Override
		public Question getQuestion(String questionId) {
			// Sources are checked in order. Practice modes read the local favorites. Error-store
			// modes first check mistakes added this session, then the local error rows. Modes
			// other than 9 and 10 use the paper repository, and 9 and 10 use questionMap.
			if (QuestionTypes.isPracticeMode(examMode)) {
				return QuestionDao.getFavQuestion(questionId, UserSession.getUusid());
			}
			if (QuestionTypes.isErrorStoreMode(examMode)) {
				if (isMistakeModeActive() && mistakeQuestionMap != null
						&& mistakeQuestionMap.containsKey(questionId)) {
					return mistakeQuestionMap.get(questionId);
				}
				return QuestionDao.getErrorQuestion(questionId, UserSession.getUusid());
			}
			if (examMode != 9 && examMode != 10) {
				return ExamDataRepo.getQuestion(questionId);
			}
			return questionMap == null ? null : questionMap.get(questionId);
		}

		@Override
		public HashMap<String, Integer> getAnswerMap() {
			return questionIndexMap;
		}

		@Override
		public UserAnswer2 getAnswer(String questionId) {
			return userAnswerMap == null ? null : userAnswerMap.get(questionId);
		}

		// When ExamUtil.isAnswered returns true the entry and its mark are removed; otherwise the
		// answer is stored and its id marked once. needKeyboard also moves on to the next
		// question.
		@Override
		public void saveAnswer(UserAnswer2 ua, boolean needKeyboard) {
			if (ExamUtil.isAnswered(ua)) {
				userAnswerMap.remove(ua.getQuestionId());
				markedQuestionIds.remove(ua.getQuestionId());
			} else {
				userAnswerMap.put(ua.getQuestionId(), ua);
				if (!markedQuestionIds.contains(ua.getQuestionId())) {
					markedQuestionIds.add(ua.getQuestionId());
				}
			}
			if (needKeyboard) {
				goToNextQuestion();
			}
		}

		// 累计每道题的用时
		@Override
		public void onQuestionHidden(String questionId) {
			// Elapsed time is the absolute gap between the clock now and the time the question was
			// shown, raised to 1 when it is 0, then added to the stored total. Shown at 40, hidden
			// at 55, with 10 stored, gives 25. A missing start counts from 0.
			int startTime = questionStartTimeMap.get(questionId) == null ? 0 : questionStartTimeMap.get(questionId);
			questionStartTimeMap.remove(questionId);
			int leaveTime = (int) Math.abs(ixveLixBar.getClockNowTime() - startTime);
			if (leaveTime == 0) {
				leaveTime = 1;
			}
			int totalTime = (questionUseTimeMap.get(questionId) != null ? questionUseTimeMap.get(questionId) : 0)
					+ leaveTime;
			if (totalTime > 0) {
				questionUseTimeMap.put(questionId, totalTime);
			}
		}

		@Override
		public void onQuestionShown(String questionId) {
			questionStartTimeMap.put(questionId, (int) ixveLixBar.getClockNowTime());
		}

		@Override
		public void onAnalysisClosed() {
			if (pagerAdapter != null) {
				// Once analysis closes, the adapter is asked to prepare the pages around the
				// current one.
				pagerAdapter.preloadNeighbors(getCurrentPosition());
			}
		}
	};
	public CurrentQuestionBar.CurrentQuestionBarCallback currentBarCallback = new CurrentQuestionBar.CurrentQuestionBarCallback() {
		@Override
		public void onCollectClick() {
			toggleCollect();
		}

		@Override
		public void onActionClick() {
			// The delete view asks to delete the current question unless it is already chosen. The
			// add view asks to add it as a mistake. Other views ignore the button.
			if (isErrorStoreSolutionMode()) {
				if (!errorIds.contains(getCurrentQuestionIdValue())) {
					confirmDeleteMistake(context, getCurrentQuestionItem());
				}
			} else if (isMistakeModeActive()) {
				addMistakeQuestion(context, getCurrentQuestionItem());
			}
		}

		@Override
		public void onAskClick() {
			onAskQuestion();
		}
	};
	/**
	 * Gives the adapter the page callbacks, the live answer map and the view mode as its group id.
	 */
	public QuestionPagerAdapter.PagerDataSource adapterCallback = new QuestionPagerAdapter.PagerDataSource() {
		@Override
		public QuestionFragment.QuestionListener getFragmentConfig() {
			return questionCallback;
		}

		@Override
		public HashMap<String, UserAnswer2> getAnswerMap() {
			return userAnswerMap;
		}

		@Override
		public int getGroupId() {
			return viewMode;
		}
	};
	/**
	 * Unlike the answer card, isSubmittable here hides the card, so showSolutionCard can bring the
	 * same card back.
	 */
	public SolutionAnswerCardFragment.SolutionCardData solutionCallback = new SolutionAnswerCardFragment.SolutionCardData() {
		@Override
		public AnswerCardItemView.AnswerItemData getItemState(int position) {
			return getSolutionItem(position);
		}

		@Override
		public boolean isSubmittable() {
			hideFragment(SolutionAnswerCardFragment.class);
			return true;
		}

		@Override
		public void onPositionSelected(int position) {
			isSubmittable();
			// Sets the target page on the adapter before filtering to all questions and moving to
			// it.
			pagerAdapter.setCurrentPosition(position);
			applyFilter("ALL_QUES", position);
		}

		@Override
		public ArrayList<String> getMistakeIds() {
			// The two lists are filled by buildAnswerResult, which getExamResult calls.
			return wrongQuestionIds;
		}

		@Override
		public ArrayList<String> getAllIds() {
			return rightQuestionIds;
		}

		@Override
		public int getMode() {
			return examMode;
		}

		@Override
		public PaperScoreInfo getExamResult() {
			// The result is recomputed on each call from the current answers.
			return buildAnswerResult(paper, questionIds, userAnswerMap);
		}

		@Override
		public QuestionPart[] getItems() {
			return getAnswerCardItems();
		}

		@Override
		public void onAllAnalysis() {
			isSubmittable();
			applyFilter("ALL_QUES", 0);
		}

		@Override
		public void onMistakeAnalysis() {
			isSubmittable();
			applyFilter("MIS_QUES", 0);
		}

		@Override
		public void onBack() {
			// Closes the screen directly, without the exit confirmation.
			finish();
		}

		@Override
		public void onHostAttached() {
		}

		@Override
		public boolean isShowTopDesc() {
			return true;
		}

		@Override
		public boolean isBottomVisible() {
			return true;
		}
	};
	/**
	 * Handles the answering bar's buttons and routes them to the same methods used by back and by
	 * the cards.
	 */
	public IxveLixBar.IxveLixBarCallback doBarCallback = new IxveLixBar.IxveLixBarCallback() {
		@Override
		public void onShowMistakeRecord() {

		}

		@Override
		public void onBackClick() {
			onBackPressed();
		}

		@Override
		public void onTimeClockClick() {
			// Opens the unanswered-count dialog, whose dismissal resumes the timer.
			showSubmitConfirm();
		}

		@Override
		public void onOpenCloseAnalysis() {
			refreshFragment();
		}

		@Override
		public void onSubmitClick(boolean isNeedShowExamCheckImg) {
			submitPaper();
		}

		@Override
		public void onAnswerCardClick() {
			toggleAnswerCard();
		}

		@Override
		public void onUpdatePerSecond(long clockNowTime) {
		}

		// 计算器、字号弹出菜单
		@Override
		public void onMoreClick() {
			ExamMenuPopup calculatorPopupView = ExamMenuPopup.create(IxveLixActivity.this.context);
			calculatorPopupView.setListener(callback);
			// The popup is offset by half of the screen width minus its width, less 50: a 1080
			// screen and a 400-wide popup give 290.
			int xOffset = CommonUtils.getScreenSize(IxveLixActivity.this.context)[0]
					- calculatorPopupView.getWidth();
			calculatorPopupView.showAsDropDown(ixveLixBar, xOffset / 2 - 50, 0);
			calculatorPopupView.update();
		}
	};
	/**
	 * 计算器、字体大小选择弹出菜单
	 */
	public ExamMenuPopup.MenuListener callback = new ExamMenuPopup.MenuListener() {
		// Handles the calculator and text-size choices from the more-menu popup.
		@Override
		public void onCalculatorClick() {
			// 计算器
			new CalculatorDialog().show(getSupportFragmentManager(), "calculatorDialog");
		}

		@Override
		public void onTextSizeChanged(int textSize) { // 字体大小选择
			// Picking the size already stored does nothing, so no broadcast goes out.
			if (textSize == PreferenceStore.getInstance4().getUserTextSize()) {
				return;
			}
			saveTextSize(textSize);
		}
	};

	public final void setViewMode(int targetViewMode) {
		// Only a change from 256 to 257 stops the timer and switches the bar. Other targets are
		// just stored.
		if (viewMode == 256 && targetViewMode == 257) {
			ixveLixBar.stopTimer();
			ixveLixBar.setIxveLixMode(false);
			targetViewMode = 257;
		}
		viewMode = targetViewMode;
	}

	/* 保存字号大小 */
	public final void saveTextSize(int textSize) {
		// Stores the size, then broadcasts "action.update.textsize" with it, so receivers can
		// apply the new size.
		PreferenceStore.getInstance4().setUserTextSize(textSize);
		Logger.log("pxTextSize", "" + textSize);
		Intent intent = new Intent();
		intent.putExtra("action.update.textsize", textSize);
		intent.setAction("action.update.textsize");
		sendBroadcast(intent);
	}

	public final void reportExerciseCount(int isFree, int taskFlag, final String taskId, final int count) {
		// Online, the count is sent. Success stores it locally under isFree "1" or "0" according
		// to recommend, and failure deletes the local row for taskId. Offline, the count is stored
		// locally, and the next report adds to it.
		if (NetworkUtil.isConnected(this)) {
			BaseType api = TaskRequest.SAVE_DO_TASK_DATA;
			api.addParam("isFree", String.valueOf(isFree));
			api.addParam("taskFlag", String.valueOf(taskFlag));
			api.addParam("taskType", "2");
			api.addParam("count", String.valueOf(count));
			new TaskApi();
			String url = TaskApi.getInstance().getUrl(api);
			new TaskApi();
			Map<String, String> params = TaskApi.getInstance().buildParams(api);
			NormalProvider request = new NormalProvider(1, url, params) {
				@Override
				public void handleSuccess(String s) {
					TaskDoExerciseDao.saveTaskDoExerciseNum(UserSession.getUusid(), taskId, "2",
							UserSession.isRecommendOpen() ? "1" : "0", String.valueOf(count));
				}

				@Override
				public void handleError(String s) {
					if (taskId != null) {
						TaskDoExerciseDao.deleteTaskDoExerciseNum(taskId);
					}
				}
			};
			request.requestData();
		} else {
			// 无网络时先存到本地
			TaskDoExerciseDao.saveTaskDoExerciseNum(UserSession.getUusid(), taskId, "2",
					UserSession.isRecommendOpen() ? "1" : "0", String.valueOf(count));
		}
	}

	@Override
	public void buildDataCallBack(DataResult<S> dataResult) {
		// Only paper question replies of type 0 are handled. Success records the refresh time and
		// restarts loading, which reads the updated local data. Failure posts LOAD_DATA1 to show
		// what is already loaded.
		ExamRequest request = (ExamRequest) dataResult.getBaseType();
		switch (request) {
			case PAPERQUESTIONALLINFOS:
				if (dataResult.getType().intValue() == 0) {
					if (dataResult.getSuccess()) {
						RequestTimeCache.saveUpdateTime(ExamUrl.getPaperQuestionUrl()
								+ paper.getPaperViewID() + center.getCenterID());
						startLoadThread();
						break;
					}
					handler.sendEmptyMessage(LOAD_DATA1);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 移动到下一个题目，已是最后一题时弹出答题卡
	 */
	public final void goToNextQuestion() {
		final int next = getCurrentPosition() + 1;
		// Moves one page forward through a post to the pager. On the last page it opens the answer
		// card instead.
		if (next < pagerAdapter.getCount()) {
			viewPager.post(new Runnable() {
				@Override
				public void run() {
					viewPager.setCurrentItem(next, true);
				}
			});
		} else {
			// 弹出答题卡
			showAnswerCard();
		}
	}

	/* 收藏/取消收藏 */
	public final void toggleCollect() {
		// In list modes the button is flipped only when ExamUtil.saveIfOnline returns true.
		// Elsewhere, after FavoriteController accepts, the button shows the opposite of the stored
		// favorite when online and the stored favorite itself when offline.
		if (QuestionTypes.isQuestionListMode(examMode)) {
			if (ExamUtil.saveIfOnline(currentQuestionBar.isCollected(),
					getCurrentQuestionIdValue(), getSiteCourseIdAt(getCurrentPosition()))) {
				currentQuestionBar.setCollected(!FavDao.hasFav("",
						getCurrentQuestionIdValue(), UserSession.getUusid()));
			}
		} else if (FavoriteController.collectWithPurchaseCheck(this, this,
				FavDao.hasFav("", getCurrentQuestionIdValue(), UserSession.getUusid()),
				getCurrentQuestionIdValue(), "", extraId, "", "")) {
			if (NetworkUtil.isConnected(this)) {
				currentQuestionBar.setCollected(!FavDao.hasFav("",
						getCurrentQuestionIdValue(), UserSession.getUusid()));
			} else {
				currentQuestionBar.setCollected(FavDao.hasFav("",
						getCurrentQuestionIdValue(), UserSession.getUusid()));
			}
		}
	}

	public final void loadOfflineQuestions() {
		// Mode 1 without ids closes the screen with a message.
		if (questionIds.isEmpty()) {
			if (context != null) {
				ToastUtil.showRes(context, StringResources.exam_no_question_information);
			}
			finish();
			return;
		}

		// Storage is read again only when no marked ids are held yet. The answer map is rebuilt
		// only when empty, so answers already in memory are kept.
		if (markedQuestionIds == null || markedQuestionIds.size() == 0) {
			markedQuestionIds = ExamDataRepo.getMarkedQuestionIds(paperScoreId);
			questionResults = ExamDataRepo.getQuestionResults(paperScoreId);
		}
		if (userAnswerMap.size() == 0) {
			userAnswerMap = buildAnswerMap(questionResults);
		}

		// 标记为已做
		fillMarkedQuestions();
		// 默认进入解析模式
		setViewMode(257);
		setupPager(questionIds);
	}

	public final void fillMarkedQuestions() {
		// 之前做过的题目标记为已做
		if (null == questionIds) {
			return;
		}
		if (null == markedQuestionIds) {
			markedQuestionIds = new ArrayList<String>();
		}
		for (String s : questionIds) {
			if (userAnswerMap.containsKey(s)) {
				markedQuestionIds.add(s);
			}
		}
	}

	public final void startLoadThread() {
		// Each call starts a new thread that runs the same loadRunnable.
		new Thread(loadRunnable).start();
	}

	public final void clearSavedState(int cmd) {
		if (QuestionTypes.isPracticeMode(cmd)) {

		} else if (viewMode == 257) {
			if (QuestionTypes.isErrorStoreMode(cmd)) {

			}
		}
	}

	/**
	 * 通知其它界面，记录已更新
	 */
	public final void notifyRecordUpdated(Context context, ArrayList<String> questionIds) {
		// Shows the exam guide only when questions exist and a context is present.
		if (questionIds == null || questionIds.size() == 0 || context == null) {
			return;
		}
		GuideHelper.showExamGuide(context);
	}

	public final void onAskQuestion() {
		Question question = getCurrentQuestionItem();
		if (question == null) {
			ToastUtil.showShortRes(context, StringResources.exam_no_question_information);
			return;
		}
		// Mode 10 fills a missing site course id from the point test. Mode 9 takes the board id
		// from the self-exam input whenever that input exists.
		if (examMode == 10) {
			if (TextUtils.isEmpty(question.getSiteCourseID())) {
				question.setSiteCourseID(pointTest.getSiteCourseID());
			}
		} else if (examMode == 9) {
			if (selfExamBean != null) {
				question.setSiteCourseID(selfExamBean.getBoardID());
			}
		}
		ExamUtil.openFaq(context, center, paper, question, examMode);
	}

	/**
	 * 加入错题
	 */
	public final void addMistakeQuestion(Context context, final Question question) {
		if (question == null) {
			ToastUtil.showShortRes(this, StringResources.exam_no_question_information);
			return;
		}
		final ExitDialog dialog = new ExitDialog(context);
		DialogUtils.show(dialog);
		dialog.hideTitle();
		dialog.setTitle("");
		dialog.setMessage("");
		dialog.getViews().leftText.setText("");
		dialog.getViews().rightText.setText("");
		dialog.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On confirm the question is kept in this session's mistake map even if the save
				// is refused. The action button hides only when ExamUtil.saveIfOnline returns
				// true.
				if (mistakeQuestionMap == null) {
					mistakeQuestionMap = new HashMap<>();
				}
				mistakeQuestionMap.put(question.getId(), question);
				if (ExamUtil.saveIfOnline(true, question.getId(), question.getSiteCourseID())) {
					currentQuestionBar.setTvActionVisibility(false);
				}
				DialogUtils.dismiss(dialog);
			}
		});
		dialog.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.dismiss(dialog);
			}
		});
	}

	public final void confirmDeleteMistake(Context context, final Question question) {
		if (question == null) {
			ToastUtil.showShortRes(this, StringResources.exam_no_question_information);
			return;
		}
		final ExitDialog dialog = new ExitDialog(context);
		DialogUtils.show(dialog);
		dialog.hideTitle();
		dialog.setTitle("");
		dialog.setMessage("是否删除该道错题?");
		dialog.getViews().leftText.setText("");
		dialog.getViews().rightText.setText("");
		dialog.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id is kept for the local delete done by saveAndExit, and QuestionActions is
				// told about the question right away.
				errorIds.add(question.getId());
				QuestionActions.getInstance(IxveLixActivity.this.context).updateErrorQuestion(question.getId());
				DialogUtils.dismiss(dialog);
			}
		});
		dialog.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.dismiss(dialog);
			}
		});
	}

	/* 更新收藏按钮状态 */
	public final void updateCollectState(String questionId) {
		// Error-store questions are shown as collected. Practice modes leave the button as it is,
		// and all other modes show the stored favorite state.
		if (QuestionTypes.isErrorStoreMode(examMode)) {
			// 错题仓库默认都是收藏
			currentQuestionBar.setCollected(true);
		} else if (!QuestionTypes.isPracticeMode(examMode)) {
			currentQuestionBar.setCollected(FavDao.hasFav("", questionId, UserSession.getUusid()));
		}
	}

	/**
	 * 按过滤条件筛选题目后跳到指定位置
	 */
	public final void applyFilter(final String text, final int position) {
		clearSavedState(examMode);
		if (text == null) {
			return;
		}
		// The same non-empty filter only moves pages. A new filter is remembered only in the
		// solution view and jumps to position once filtering completes.
		if (!StringUtils.isEmpty(filterText) && text.equals(filterText)) {
			if (position != getCurrentPosition()) {
				viewPager.setCurrentItem(position);
			}
			return;
		}
		if (!TextUtils.isEmpty(text)) {
			if (viewMode == 257) {
				filterText = text;
			}
			viewPager.setFilterText(text, new Filter.FilterListener() {
				@Override
				public void onFilterComplete(int count) {
					// Moving to the page already shown fires no page-change event, so that page is
					// refreshed by hand.
					if (position == getCurrentPosition()) {
						updateCurrentPage(position);
					}
					viewPager.setCurrentItem(position);
				}
			});
		}
	}

	public final void updateCurrentPage(int position) {
		// Reads the id from the adapter at this position, so it follows the current filter.
		String questionId = pagerAdapter.getQuestionId(position);
		updateTitleBar(position, questionId);
		updateCollectState(questionId);
		updateFragmentForIndex();
	}

	public final String getCurrentQuestionIdValue() {
		String questionId = "";

		if (pagerAdapter != null) {
			// Returns an empty string before the adapter exists.
			questionId = pagerAdapter.getQuestionId(getCurrentPosition());
		}
		return questionId;
	}

	public final String getSiteCourseIdAt(int position) {
		QuestionFragment f = null;
		if (pagerAdapter != null) {
			f = (QuestionFragment) pagerAdapter.getFragment(position);
			// Falls back to an empty string when the page or its question is not available.
			if (f != null && f.getQuestion() != null) {
				return f.getQuestion().getSiteCourseID();
			}
		}
		return "";
	}

	public final Question getCurrentQuestionItem() {
		Question question = null;
		if (null != pagerAdapter) {
			// Returns null before the adapter exists.
			question = pagerAdapter.getQuestion(getCurrentPosition());
		}
		return question;
	}

	public final void updateFragmentForIndex() {
		QuestionArray qa = ExamUtil.getArrayOrPlaceholder(questionArrayMap, getCurrentQuestionIdValue());
		int mCurrentChildIndex = qa.getChildIndex();
		// A child index of 1 makes the current page show its stem.
		if (mCurrentChildIndex == 1) {
			QuestionFragment fragment = getCurrentFragment();
			if (fragment != null) {
				fragment.setStemVisible(true);
			}
		}
	}

}
