/*
 * Shows a subject's error-prone question chapters. Each onResume calls loadFallibility, which
 * sends one request when the network is up and fills the two totals and the chapter list from the
 * first returned bean. Every empty or failed case goes through showMessage instead. Tapping a
 * chapter or the help view passes the courseId and bizCode from the last good response, plus the
 * subject ID and free-exam flag read in init, to ExamLauncher. A help overlay appears on each
 * resume until its confirm button stores a flag in SharedPreferences.
 */
package com.obdera.ixvelix.newexam.ui.topfunction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.FallibilityRecyclerAdapter;
import com.obdera.ixvelix.newexam.entity.FallibilityBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import ixvelix.navigation.ExamLauncher;
import app.ui.common.widget.TitleBarView;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import track.util2.NetworkUtil;
import app.base.widget.NavigationBarView;

import java.util.List;

/**
 * 易错题Activity
 */
public class FallibilityActivity<S> extends BaseModelFragmentActivity {
	private LRecyclerView recyclerView;
	/**
	 * Replaced on each successful response; item clicks index into it by position, so it must stay
	 * the same list given to the adapter.
	 */
	private List<FallibilityBean.ListBean> fallibilityList;
	private FallibilityRecyclerAdapter adapter;
	/** 科目ID */
	private String eduSubjectId;
	private TextView sumCountView, wipeCountView;
	private TitleBarView titleBar;
	private RelativeLayout popWindow;
	private TextView knowButton;
	private TextView helpTestPaperView;
	/**
	 * Null until a response with code 1 arrives; the help view passes them on as they are.
	 */
	private String courseId, bizCode;
	private SharedPreferences popPreferences;
	/** 0代表没有显示过提示窗口，1代表显示过 */
	private int popFlag;
	private String titleName;
	private boolean isFreeExam;

	/**
	 * The result is shown either by the adapter and totals, or by a message in sideView;
	 * bottomView stays visible only while a request is pending.
	 */
	public void loadFallibility() {
		boolean isNetWork = NetworkUtil.isNetworkAvailable(this);
		if (isNetWork) {
			bottomView.showView();
			if (dataLoader == null) {
				// Built on the first call only, then reused by later resumes and by retries from
				// sideView.
				dataLoader = new SimpleRequest<S>(
						ApiEndpoint.GET_FALLIBILITY,
						new DataCallBack<S>() {
							@Override
							public void buildDataCallBack(DataResult<S> result) {
								if (result.getSuccess()) {
									List<S> list = result.getData();
									if (list == null || list.size() == 0) {
										showMessage(getResources().getString(
												StringResources.no_data), false);
									} else {
										// Only the first element is read, and it is cast to
										// FallibilityBean.
										FallibilityBean bean = (FallibilityBean) list
												.get(0);
										if (bean == null) {
											showMessage(getResources()
													.getString(StringResources.no_data), false);
											return;
										}

										// Any code other than 1, for example 0 or 2, is reported
										// as no data rather than as a request failure.
										if (bean.getCode() != 1) {
											showMessage(getResources()
													.getString(StringResources.no_data), false);
										} else {
											fallibilityList = bean.getList();
											sumCountView.setText(bean
													.getEasyErrorTopTotal());
											wipeCountView.setText(bean
													.getEasyErrorTopKill());
											courseId = bean.getCourseID();
											bizCode = bean.getBizCode();

											// A valid bean with an empty chapter list shows the
											// no-question text, but the totals and IDs above are
											// still updated.
											if (fallibilityList == null
													|| fallibilityList.size() == 0) {
												showMessage(getResources()
														.getString(StringResources.no_question),
														false);
											} else {
												adapter.setChapters(fallibilityList);
												adapter.notifyDataSetChanged();
												bottomView.hideView();
												sideView.hideView();
												// The listener is set again on each success and
												// reads fallibilityList when tapped, so a chapter at
												// position 2 passes the chapter ID of
												// fallibilityList.get(2).
												adapter.setItemClickListener((v, position) -> {
													int nodeID = fallibilityList
															.get(position)
															.getChapterID();
													ExamLauncher.startByChapter(
															FallibilityActivity.this,
															courseId,
															eduSubjectId,
															String.valueOf(nodeID),
															bizCode,
															17,
															isFreeExam);
												});
											}
										}
									}
								} else {
									// Request failures and the no-network case pass true, which
									// makes sideView's back control visible; empty data passes
									// false.
									showMessage(getResources().getString(
											StringResources.requestDefeat), true);
								}
							}
						});
			}
			// The three parameters are added before every execute; the subject ID is the one read
			// from the intent in init.
			dataLoader.getParams().addParam("bizCode", "O10003");
			dataLoader.getParams().addParam("eduSubjectID", eduSubjectId);
			dataLoader.getParams().addParam("typeID", "1");
			dataLoader.execute();
		} else {
			showMessage(getResources().getString(StringResources.no_net), true);
		}
	}

	/**
	 * Hides the loading view and shows msg in sideView; ifNet only controls whether sideView's
	 * back control is visible.
	 */
	public void showMessage(String msg, boolean ifNet) {
		bottomView.hideView();
		sideView.showView();
		sideView.setTitleText(msg);
		sideView.setBackVisible(ifNet);
	}

	private SimpleRequest<S> dataLoader;

	@Override
	public void loadData() {
		titleBar.getLeft_button().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// An action click in sideView runs loadFallibility again, so a message screen doubles as a
		// retry.
		sideView.setOnActionClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadFallibility();
			}
		});
		knowButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popWindow.setVisibility(View.GONE);
				// commit writes synchronously, so the next onResume reads 1 and keeps the overlay
				// hidden.
				popPreferences.edit().putInt("popFlag", 1).commit();
			}
		});
		titleBar.getRight_button().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reopens the overlay without changing the stored flag.
				popWindow.setVisibility(View.VISIBLE);
			}
		});
		helpTestPaperView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ExamLauncher.startByBizCode(FallibilityActivity.this, courseId,
						eduSubjectId, bizCode,
						18, isFreeExam);
			}
		});
	}

	@Override
	public NavigationBarView createPrimaryView() {
		titleBar = new TitleBarView(this);
		return titleBar;
	}

	@Override
	public void bindViews() {
		// A missing or empty titleName extra falls back to the default title.
		if (TextUtils.isEmpty(titleName)) {
			titleBar.getTitle_text().setText("易错题");
		} else {
			titleBar.getTitle_text().setText(titleName);
		}
		titleBar.getRight_button().setVisibility(View.VISIBLE);
		titleBar.getRight_button().setBackgroundResource(DrawableIds.nav_icon_notice);
		popWindow = (RelativeLayout) findViewById(ViewIdRes.falli_pop_window);
		knowButton = (TextView) findViewById(ViewIdRes.falli_pop_tv_know);
		helpTestPaperView = (TextView) findViewById(ViewIdRes.falli_help_test_paper);
		sumCountView = (TextView) findViewById(ViewIdRes.falli_tv_sum_count);
		wipeCountView = (TextView) findViewById(ViewIdRes.falli_tv_wipe_count);
		recyclerView = (LRecyclerView) findViewById(ViewIdRes.fallibility_LRecyclerView);
		// Pull-to-refresh is off; a reload happens only on resume or through sideView.
		recyclerView.setPullRefreshEnabled(false);
		recyclerView.setLayoutManager(new DLLinearLayoutManager(this));
		adapter = new FallibilityRecyclerAdapter();
		// The list adapter is wrapped in LRecyclerViewAdapter before it is given to LRecyclerView.
		LRecyclerViewAdapter lAdapter = new LRecyclerViewAdapter(adapter);
		recyclerView.setAdapter(lAdapter);
	}

	@Override
	public void init() {
		Intent intent = getIntent();
		eduSubjectId = intent.getStringExtra("eduSubjectID");
		titleName = intent.getStringExtra("titleName");
		isFreeExam = intent.getBooleanExtra("is_free_exam", false);
	}

	@Override
	public void configureWindow() {
		setContentView(LayoutRes2.activity_fallibility);
	}

	@Override
	public void afterCreate() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// The request starts before the overlay check, and popWindow must already be bound by
		// bindViews here.
		loadFallibility();
		popPreferences = getSharedPreferences("fallibilityPopFlag", 0);
		popFlag = popPreferences.getInt("popFlag", 0);
		// Preference mode 0 is private; any stored value other than 0 hides the overlay.
		if (popFlag == 0) {
			popWindow.setVisibility(View.VISIBLE);
		} else {
			popWindow.setVisibility(View.GONE);
		}
	}
}
