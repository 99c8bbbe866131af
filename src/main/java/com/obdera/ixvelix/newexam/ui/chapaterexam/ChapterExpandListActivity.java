/*
 * Shows an exam subject's chapters as expandable groups, with the points of one chapter at a time
 * as children. It also launches practice for a whole chapter or a single point. The chapter list
 * is fetched first and stores courseId; expanding a group then fetches that chapter's points into
 * chapterPointList, which the adapter shares across all groups. chapterPosition and pointPosition
 * record the exam being practised. The header's continue button resumes the first record from
 * PointQuestionDao, and the EVENT_EXAM_POINT_NEXT subscriber steps these positions to the next
 * point or chapter.
 */
package com.obdera.ixvelix.newexam.ui.chapaterexam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.ixvelix.newexam.entity.ChapterListBean;
import com.obdera.ixvelix.newexam.entity.ChapterListItemBean;
import com.obdera.ixvelix.newexam.entity.ChapterPointBean;
import com.obdera.ixvelix.newexam.entity.ChapterPointItemBean;
import com.obdera.ixvelix.newexam.entity.PointkeepDoBean;
import com.obdera.ixvelix.newexam.widget.FreshableExpandListView;

import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.exam.practice.adapter.ChapterListAdapter;
import newexam.dao.PointQuestionDao;
import ixvelix.navigation.CommonUtils;
import ixvelix.navigation.ExamLauncher;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.ixvelix.newexam.ExamGradeDialog;
import app.common.resource.LoadingDialogUtil;
import app.user.UserSession;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import app.common.util.NetworkUtils2;
import app.core.framework.util.ToastUtil;
import app.common.util.ToastUtils;
import h.f.b0.f.log.Logger;
import app.ui.dialog4.ExitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节列表
 */
public class ChapterExpandListActivity<S> extends BaseModelFragmentActivity
		implements FreshableExpandListView.OnFreshListener, View.OnClickListener,
		ChapterListAdapter.OnIconClickListener {

	public FreshableExpandListView expandListView;
	public List<ChapterListItemBean> chapterList = new ArrayList<ChapterListItemBean>();
	/**
	 * Holds the points of the last requested chapter only, so at most one group can show correct
	 * children; each points response replaces this reference.
	 */
	public List<ChapterPointItemBean> chapterPointList = new ArrayList<ChapterPointItemBean>();
	/**
	 * Reloaded from PointQuestionDao on resume and on each continue click; only element 0 is ever
	 * read, as the record to resume.
	 */
	public List<PointkeepDoBean> pointKeepDoList;
	public ChapterListAdapter adapter;
	public String eduSubjectId;
	public String courseId;
	public View headerView2;
	public TextView lastPointTextView;
	public TextView keepDoTextView;
	public RelativeLayout headerLayout;
	public View headerLineView;
	public LinearLayout headContainer;
	public String title;
	/**
	 * Index of the chapter being practised, or -1 for none; together with pointPosition it drives
	 * examNext.
	 */
	public int chapterPosition = -1;
	/**
	 * Index into chapterPointList of the point being practised; -1 while chapterPosition is set
	 * means a whole-chapter exam.
	 */
	public int pointPosition = -1;
	/**
	 * Group the user last clicked, or the chapter opened by examNext; onResume refetches its
	 * points.
	 */
	public int expandedChapterPosition = -1;

	public boolean isFreeExam;
	
	@Override
	public void afterCreate() {
	}
	
	@Override
	public void bindViews() {
		// title is read from the intent in init, so init must have run before this; an empty or
		// missing extra falls back to the default chapter-practice title.
		if (!TextUtils.isEmpty(title)) {
			headerView.getTitle_text().setText(title);
		} else {
			headerView.getTitle_text().setText(StringResources.chapter_exercise);
		}
		expandListView = (FreshableExpandListView) findViewById(ViewIdRes.expandListView);
		expandListView.setCanRefresh(true);
		// Inflated without a parent because loadData adds it to the list as a header view rather
		// than attaching it here.
		headerView2 = LayoutInflater.from(this).inflate(
				LayoutRes2.newexam_list_header_view, null, false);
		headerLayout = (RelativeLayout) headerView2
				.findViewById(ViewIdRes.rl_layout);
		lastPointTextView = (TextView) headerView2
				.findViewById(ViewIdRes.tv_last_name);
		keepDoTextView = (TextView) headerView2.findViewById(ViewIdRes.tv_keep_do);
		headerLineView = headerView2.findViewById(ViewIdRes.view_line);
		headContainer = (LinearLayout) headerView2
				.findViewById(ViewIdRes.ll_head_container);

	}
	
	@Override
	public void registerListeners() {
		// Also reached from the retry button in showErrorView, which re-shows loading and
		// refetches the chapter list.
		showLoading();
		requestChapterList(eduSubjectId);
	}
	
	@Override
	public void init() {
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		// Note the key casing "eduSubjectID"; the value is sent as a parameter in both requests
		// and passed to every exam launch.
		eduSubjectId = intent.getStringExtra("eduSubjectID");
		isFreeExam = intent.getBooleanExtra("is_free_exam", false);
	}
	
	@Override
	public void configureWindow() {
		setContentView(LayoutRes2.activity_expand_list);
	}
	
	@Override
	public void loadData() {
		headerView.getLeft_button().setOnClickListener(this);
		keepDoTextView.setOnClickListener(this);
		// The header is added here, before refreshAdapter first sets the adapter after the chapter
		// list arrives.
		expandListView.addHeaderView(headerView2);
		expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				Logger.debug(logTag, "onGroupClick groupPosition:"
						+ groupPosition);
				// Recorded on collapse as well; refreshExpandedChapter checks isGroupExpanded, so
				// a collapsed group is not refetched.
				expandedChapterPosition = groupPosition;
				if (parent.isGroupExpanded(groupPosition)) {
					parent.collapseGroup(groupPosition);
				} else {
					// Only expanding needs the network, since it triggers a points request;
					// collapsing works offline.
					if (!NetworkUtils2.isNetworkAvailable(ChapterExpandListActivity.this)) {
						ToastUtils.showToast(ChapterExpandListActivity.this, StringResources.no_net);
						// Returning true consumes the click, so the list never toggles the group
						// by itself; all expand and collapse is done here.
						return true;
					}
					// Other groups are collapsed because chapterPointList will hold only this
					// chapter's points once the response arrives.
					parent.expandGroup(groupPosition);
					// 收起其它章
					for (int i = 0; i < adapter.getGroupCount(); i++) {
						if (groupPosition != i) {
							expandListView.collapseGroup(i);
						}
					}
					// 获取该节下的小节
					String specId = chapterList.get(groupPosition)
							.getChapterID();
					String bizCode = chapterList.get(groupPosition)
							.getIsBizCode();
					// Both flags false: the response only refreshes the children and does not
					// start an exam.
					requestChapterPoints(courseId, specId, bizCode, false, false);
				}
				return true;
			}
		});
		expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				goExamForPoint(groupPosition, childPosition);
				// The exam launch is done in goExamForPoint; returning false leaves the event
				// unconsumed.
				return false;
			}
		});
		expandListView.setOnFreshListener(this);
		expandListView.setCanRefresh(false);
	}

	public void requestChapterList(String eduSubjectID) {
		// The response list's first element is cast to ChapterListBean, so S must match what this
		// endpoint returns.
		BaseBuilder ru1 = new SimpleRequest<S>(
				ApiEndpoint.GET_CHAPTER_LIST, new DataCallBack<S>() {
					@Override
					public void buildDataCallBack(DataResult<S> result) {
						// Loading view and pull-to-refresh header are hidden on every outcome,
						// before the result is checked.
						hideLoadingView();
						expandListView.hideFreshHead(true);
						// Only a failed request offers the retry button; empty data shows a
						// message without it.
						if (!result.getSuccess()) {
							// 如果请求失败
							showErrorView(getResources().getString(StringResources.requestDefeat), true);
							return;
						}
						if (result.getSuccess()) {
							List<S> mList = result.getData();
							if (mList == null || mList.size() == 0) {
								showErrorView(getResources().getString(StringResources.no_data), false);
								return;
							}
							ChapterListBean resultInfo = (ChapterListBean) mList.get(0);
							if (resultInfo == null) {
								showErrorView(getResources().getString(StringResources.no_data), false);
								return;
							}
							// courseId is needed by every later points request and by the adapter,
							// so points cannot be fetched before this response.
							courseId = resultInfo.getCourseID();
							chapterList = resultInfo.getGetChapterList();
							if (chapterList != null && chapterList.size() > 0) {
								// For example, a response with 5 chapters replaces chapterList and
								// pushes it to the adapter; a null or empty list shows the
								// no-question message instead.
								refreshAdapter();
							} else {
								// 显示无数据
								showErrorView(getResources().getString(StringResources.no_question), false);
							}
						}
					}

				});
		// 设置请求参数
		ru1.getBaseType().addParam("eduSubjectID", eduSubjectID);
		ru1.getBaseType().addParam("typeID", "1");
		ru1.getBaseType().addParam("bizCode", "A10001");
		// Outside exam mode the request is flagged as a trial with isTry=1.
		if (!UserSession.isExamMode()) {
			ru1.getBaseType().addParam("isTry", "1");
		}
		// 发起请求
		ru1.start2();
	}

	public void requestChapterPoints(String courseID, String chapterID,
			String isBizCode, final boolean examAtPosition, final boolean examFromKeepDo) {
		// The blocking dialog opened here is dismissed as the first step of the callback, whatever
		// the result.
		LoadingDialogUtil.show(this);
		BaseBuilder ru1 = new SimpleRequest<S>(
				ApiEndpoint.GET_CHAPTER_POINTS, new DataCallBack<S>() {
					@Override
					public void buildDataCallBack(DataResult<S> result) {
						LoadingDialogUtil.dismiss();
						ExamGradeDialog.dismissGradeDialog();
						if (!result.getSuccess()) {
							// 如果请求失败
							ToastUtil.showToast(ChapterExpandListActivity.this, StringResources.no_data);
							return;
						}
						if (result.getSuccess()) {
							List<S> mList = result.getData();
							if (mList == null || mList.size() == 0) {
								ToastUtil.showToast(ChapterExpandListActivity.this, StringResources.no_data);
								return;
							}
							ChapterPointBean resultInfo = (ChapterPointBean) mList
									.get(0);
							if (resultInfo == null) {
								ToastUtil.showToast(ChapterExpandListActivity.this, StringResources.no_data);
								return;
							}
							// The old list is cleared before the field is pointed at the new one;
							// a null result becomes an empty list, so the size() calls below never
							// hit null.
							chapterPointList.clear();
							chapterPointList = resultInfo.getGetChapterPoints();
							if (chapterPointList == null) {
								chapterPointList = new ArrayList<ChapterPointItemBean>();
							}
							refreshAdapter();
							if (chapterPointList != null
									&& chapterPointList.size() > 0) {
								// Set by loadChapterPoints when examNext moves to the next
								// chapter: the new chapter is expanded and the point at
								// pointPosition, set to 0 there, is opened.
								if (examAtPosition) {
									// 展开大节并进入答题界面
									expandCurrentChapter();
									
									// goExamForPoint resets both positions and sets them again
									// from these arguments, so passing the fields themselves keeps
									// them.
									goExamForPoint(chapterPosition, pointPosition);
								} else if (examFromKeepDo) {
									// 继续上次做题点,展开章节
									expandCurrentChapter();
									// Resume path from loadPointsForChapter; chapterPosition was
									// set there to the index of the saved chapter.
									if (ListUtil.isEmpty(pointKeepDoList)) return;
									PointkeepDoBean pointkeepDoBean = pointKeepDoList.get(0);
									String bizCode = pointkeepDoBean.getBizCode();
									String bizID = pointkeepDoBean.getBizID();
									String bizName = pointkeepDoBean.getName();
									String chapterID = pointkeepDoBean.getChapterID();
									String pointID = pointkeepDoBean.getPointID();
									boolean isMoRe;
									// 没有小节id说明是按章做题，直接判断当前章是不是最后一章
									if (TextUtils.isEmpty(pointID)) {
										// A record without a point ID is a whole-chapter exam, so
										// there is more only if this is not the last chapter; e.g.
										// 5 chapters with chapterPosition 4 gives false.
										isMoRe = chapterList.size() - 1 != chapterPosition;
									} else {
										// 有小节id去找一下，当前位置
										findPointPosition(pointID);
										// False only for the last point of the last chapter; e.g.
										// 3 points with the saved point at index 2 in the final
										// chapter gives false.
										if (chapterPointList.size() - 1 != pointPosition
												|| chapterList.size() - 1 != chapterPosition) {
											isMoRe = true;
										} else {
											isMoRe = false;
										}
									}
									// Launched directly with the saved record's values rather than
									// through startExam.
									ExamLauncher.startIxveLix(ChapterExpandListActivity.this, 
											eduSubjectId, 2, true, bizCode, bizID, "", bizName, chapterID, pointID, isMoRe, isFreeExam);
								}
							}
						}
					}
				});
		// 设置请求参数
		ru1.getBaseType().addParam("courseID", courseID);
		ru1.getBaseType().addParam("isBizCode", isBizCode);
		ru1.getBaseType().addParam("chapterID", chapterID);
		ru1.getBaseType().addParam("eduSubjectID", eduSubjectId);
		if (!UserSession.isExamMode()) {
			ru1.getBaseType().addParam("isTry", "1");
		}
		// 发起请求
		ru1.start2();
	}

	public void startExam(String isBizCode, String chapterName, String chapterID,
			String chapterListID, String pointID, boolean isFreeBizcode, boolean isMoRe) {
		// Code "2" outside exam mode shows the buy dialog instead of launching; any other code
		// launches directly.
		if ("2".equals(isBizCode)) {
			if (!UserSession.isExamMode()) {
				// 如果是收费的且是试用 提示购买
				showBuyDialog();
				return;
			}
		}
		Logger.debug(logTag, "name:" + chapterName + " courseID:" + courseId
				+ " chapterID:" + chapterID + " chapterListID:" + chapterListID
				+ " chapterPointID:" + pointID + " next:" + isMoRe);
		// A null pointID, as passed from onIconClick, launches a whole-chapter exam.
		ExamLauncher.startChapterList(this, chapterName, eduSubjectId, courseId, chapterID, chapterListID, pointID, 2, false,
				isFreeBizcode, isMoRe, isFreeExam);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIdRes.tv_keep_do) {
			// Reread on each click because a finished exam may have changed the saved records
			// since onResume.
			pointKeepDoList = PointQuestionDao.getPointQuestions(UserSession.getUusid(), eduSubjectId);
			if (pointKeepDoList != null && pointKeepDoList.size() > 0) {
				// Cleared so the resume flow starts from no position; loadPointsForChapter and
				// findPointPosition set them again.
				resetPositions();
				PointkeepDoBean pointkeepDoBean = pointKeepDoList.get(0);
				String bizCode = pointkeepDoBean.getBizCode();
				String bizID = pointkeepDoBean.getBizID();
				String eduSubjectID = eduSubjectId;
				String bizName = pointkeepDoBean.getName();
				String chapterID = pointkeepDoBean.getChapterID();
				// An empty chapter ID means the saved record is a paper exercise, launched
				// directly with no chapter lookup.
				if (TextUtils.isEmpty(chapterID)) {
					// 按试卷做题
					ExamLauncher.startSerialPractice(this, eduSubjectID, 
					2, bizCode, bizID, "", bizName, "", "", isFreeExam);
				} else {
					// 按章做题
					loadPointsForChapter(chapterID);
				}
			}
		} else if (id == ViewIdRes.bar_left_btn) {
			finish();
		}
	}
	
	/**
	 * @Title: loadPointsForChapter
	 * @Description: 根据章ID去查找节的数据
	 */
	public final void loadPointsForChapter(String chapterID) {
		// Finds the index of the chapter with this ID and fetches its points with examFromKeepDo
		// set; if no chapter matches, nothing happens.
		if (!ListUtil.isEmpty(chapterList)) {
			for (int i = 0; i< chapterList.size(); i++) {
				ChapterListItemBean chapterListItemBean = chapterList.get(i);
				if (chapterListItemBean != null && !TextUtils.isEmpty(chapterID)
						&& chapterListItemBean.getChapterID().equals(chapterID)) {
					// 找到章ID 的位置
					chapterPosition = i;
					String chapterId = chapterList.get(i).getChapterID();
					String bizCode = chapterList.get(chapterPosition).getIsBizCode();
					requestChapterPoints(courseId, chapterId, bizCode, false, true);
					return;
				}
			}
		}
	}
	
	/**
	 * @Title: findPointPosition
	 * @Description: 找到节的位置
	 */
	public void findPointPosition(String pointID) {
		// Leaves pointPosition unchanged when the ID is empty or no point matches.
		if (TextUtils.isEmpty(pointID)) return;
		if (ListUtil.isEmpty(chapterList)) return;
		for (int i = 0; i < chapterPointList.size(); i++) {
			String pointIDString = chapterPointList.get(i).getPointID();
			if (pointIDString.equals(pointID)) {
				pointPosition = i;
				break;
			}
		}
	}

	@Override
	public void onRefreshing() {
		// Pull-to-refresh reloads only the chapter list; the points are refetched when a group is
		// expanded.
		requestChapterList(eduSubjectId);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The header's continue controls and last-exercise label appear only when at least one
		// saved record exists; the label shows the first record's name.
		pointKeepDoList = PointQuestionDao.getPointQuestions(UserSession.getUusid(), eduSubjectId);
		if (pointKeepDoList != null && pointKeepDoList.size() > 0) {
			keepDoTextView.setVisibility(View.VISIBLE);
			lastPointTextView.setVisibility(View.VISIBLE);
			headerLineView.setVisibility(View.VISIBLE);
			headContainer.setVisibility(View.VISIBLE);
			String bizName = pointKeepDoList.get(0).getName();
			lastPointTextView.setText("上次:" + bizName);
		} else {
			keepDoTextView.setVisibility(View.GONE);
			lastPointTextView.setVisibility(View.GONE);
			headerLineView.setVisibility(View.GONE);
			headContainer.setVisibility(View.GONE);
		}
		// 刷新展开的节的列表
		refreshExpandedChapter();
	}

	/**
	 * 去章练习
	 * @param chapterIndex
	 *            章的索引
	 */
	@Override
	public void onIconClick(int chapterIndex) {
		Logger.info(logTag, "goExamForChapter  pos:"
				+ chapterIndex);
		// Leaves pointPosition at -1, which marks a whole-chapter exam for examNext.
		resetPositions();
		if (ListUtil.isValidIndex(chapterList, chapterIndex)) {
			chapterPosition = chapterIndex;
			String chapterName = chapterList.get(chapterIndex).getChapterName();
			String chapterID = chapterList.get(chapterIndex).getChapterID();
			String chapterListID = chapterList.get(chapterIndex)
					.getChapterListID();
			boolean isFreeBizcode = isFreeBizCode(chapterList.get(chapterIndex).getIsBizCode());
			// There is more unless this is the last chapter; e.g. index 2 of 3 chapters gives
			// false.
			boolean isMore = !(chapterList.size() - 1 == chapterIndex);
			startExam(chapterList.get(chapterIndex).getIsBizCode(), chapterName,
					chapterID, chapterListID, null, isFreeBizcode, isMore);
		}
	}
	
	/**
	 * @Title: goExamForPoint
	 * @Description: 去节练习
	 * @param chapterIndex
	 *            大节的索引
	 * @param pointIndex
	 *            小节的索引
	 */
	public final void goExamForPoint(int chapterIndex, int pointIndex) {
		Logger.info(logTag, "goExamForPoint  groupPosition:" + chapterIndex
				+ "  childPosition:" + pointIndex);
		// If either index is invalid, both positions stay -1 and nothing is launched.
		resetPositions();
		if (ListUtil.isValidIndex(chapterList, chapterIndex)
				&& ListUtil.isValidIndex(chapterPointList,
						pointIndex)) {
			chapterPosition = chapterIndex;
			pointPosition = pointIndex;
			// The chapter ID comes from the point item, but chapterListID comes from the chapter
			// at chapterIndex.
			String chapterID = chapterPointList.get(pointIndex).getChapterID();
			String chapterListID = chapterList.get(chapterIndex).getChapterListID();
			String pointID = chapterPointList.get(pointIndex).getPointID();
			String pointName = chapterPointList.get(pointIndex)
					.getPointName();
			boolean isFreeBizcode = isFreeBizCode(chapterPointList.get(pointIndex).getIsBizCode());
			// Only the last point of the last chapter has no next; e.g. point 3 of 4 in chapter 5
			// of 5 gives false.
			boolean isMore = true;
			if (chapterPointList.size() - 1 == pointIndex
					&& chapterList.size() - 1 == chapterIndex) {
				isMore = false;
			}
			startExam(chapterPointList.get(pointIndex).getIsBizCode(),
					pointName, chapterID, chapterListID, pointID, isFreeBizcode, isMore);
		}
	}

	/**
	 * @Title: isFreeBizCode
	 * @Description: 是否按免费题库处理
	 */
	public final boolean isFreeBizCode(String bizCode) {
		boolean isFreeBizCode = false;
		// Exam mode treats every code as free; otherwise only code "1" is free.
		if ("1".equals(bizCode) || UserSession.isExamMode()) {
			isFreeBizCode = true;
		}
		return isFreeBizCode;
	}

	/**
	 * @Title: expandCurrentChapter
	 * @Description: 展开当前章索引对应的章
	 */
	public final void expandCurrentChapter() {
		// -1 means no chapter is chosen; otherwise every other expanded group is collapsed so only
		// this chapter's children, the current chapterPointList, are shown.
		if (chapterPosition != -1) {
			// 收起其它章
			for (int index = 0; index < adapter.getGroupCount(); index++) {
				if (index != chapterPosition && expandListView.isGroupExpanded(index)) {
					expandListView.collapseGroup(index);
				}
			}
			// 展开当前章
			expandListView.expandGroup(chapterPosition);
		}
	}
	
	/**
	 * @Title: refreshExpandedChapter
	 * @Description: 刷新已展开的章的列表
	 */
	public final void refreshExpandedChapter() {
		// Skips the request when the stored index is out of range for the current chapterList or
		// its group is collapsed.
		if (expandedChapterPosition != -1) {
			if (ListUtil.isValidIndex(chapterList, expandedChapterPosition)
					&& expandListView.isGroupExpanded(expandedChapterPosition)) {
				ChapterListItemBean chapterListItemBean = chapterList.get(expandedChapterPosition);
				if (chapterListItemBean != null) {
					requestChapterPoints(courseId, chapterListItemBean.getChapterID(), 
							chapterListItemBean.getIsBizCode(), false, false);
				}
			}
		}
	}

	/**
	 * @Title: resetPositions
	 * @Description: 重置大节 小节索引
	 */
	public final void resetPositions() {
		chapterPosition = -1;
		pointPosition = -1;
	}

	public void refreshAdapter() {
		// The adapter is created once; later calls pass the current references, because both list
		// fields are replaced by new objects on each response.
		if (adapter == null) {
			adapter = new ChapterListAdapter(ChapterExpandListActivity.this,
					chapterList, chapterPointList, eduSubjectId, courseId, this);
			expandListView.setAdapter(adapter);
		} else {
			adapter.updateData(chapterList, chapterPointList);
		}
	}

	public void showErrorView(String msg, boolean showButton) {
		// The retry button appears only when showButton is true; its listener reruns
		// registerListeners, which shows loading and refetches the chapter list.
		bottomView.hideView();
		sideView.showView();
		sideView.setMessage(msg);
		sideView.setRetryVisible(showButton);
		sideView.setRetryListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				registerListeners();
			}
		});
	}
	
	/**
	 * @Title: examNext
	 * @Description: 点击下一题
	 */
	@org.simple.eventbus.Subscriber(tag = "EVENT_EXAM_POINT_NEXT")
	public void examNext(String event) {
		// 如果节索引不为-1 
		if (pointPosition != -1) {
			// 索引在列表有效范围内
			if (ListUtil.isValidIndex(chapterPointList, pointPosition)) {
				// 如果不是本章最后一节，节索引加1
				if (chapterPointList.size() - 1 != pointPosition) {
					// Point practice: step to the next point in this chapter; e.g. 3 points with
					// pointPosition 1 opens point 2. After the last point, the next chapter's
					// points are fetched instead; after the last point of the last chapter,
					// nothing happens.
					pointPosition = pointPosition + 1;
					goExamForPoint(chapterPosition, pointPosition);
				} else if (ListUtil.isValidIndex(chapterList, chapterPosition)) {
					// 如果是章最后一节
					if (chapterList.size() - 1 != chapterPosition) {
						// 如果不是最后一章
						// 获取下一章的节列表
						chapterPosition++;
						// Point 0 of the new chapter is opened by the points callback, because
						// loadChapterPoints requests with examAtPosition true.
						pointPosition = 0;
						loadChapterPoints(chapterPosition);
					}
				}
			}
		} else {
			// 进入章练习
			if (ListUtil.isValidIndex(chapterList, chapterPosition)) {
				// Whole-chapter practice: advance one chapter; past the last chapter onIconClick
				// fails its index check and launches nothing, e.g. chapterPosition 3 of 4 becomes
				// 4.
				chapterPosition++;
				onIconClick(chapterPosition);
			}
		}
	}
	
	/**
	 * @Title: loadChapterPoints
	 * @Description: 加载指定章的节列表
	 */
	public final void loadChapterPoints(int position) {
		// 如果索引有效
		if (ListUtil.isValidIndex(chapterList, position)) {
			String chapterID = chapterList.get(position).getChapterID();
			String bizCode = chapterList.get(position).getIsBizCode();
			// examAtPosition true makes the response expand this chapter and open the point at
			// pointPosition.
			requestChapterPoints(courseId, chapterID, bizCode, true, false);
			// Set to the chapter being opened, so onResume refreshes the newly opened chapter.
			expandedChapterPosition = position;
		}
	}

	/**
	 * @Title: showBuyDialog
	 * @Description: 显示购买提示对话框
	 */
	public final void showBuyDialog() {
		// Shown when a paid item is opened outside exam mode; the right button closes it and goes
		// to the main activity, the left only closes it.
		final ExitDialog dialog = new ExitDialog(this);
		dialog.show();
		ExitDialog.ViewHolder viewHolder = dialog.getViews();
		viewHolder.titleText.setText("温馨提示");
		viewHolder.rightText.setText("立即购买");
		viewHolder.leftText.setText("取消");
		viewHolder.messageText.setText("您尚未购买此课程");
		// The dialog is shown first, and its views are filled and configured afterwards through
		// getViews.
		dialog.showTitleOnly();
		dialog.setRightClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				CommonUtils.gotoMainActivity(ChapterExpandListActivity.this);
			}
		});
		viewHolder.leftText.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
