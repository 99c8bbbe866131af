/*
 * Drives a screen that lists the papers of one paper center. The constructor reads settings from
 * the hosting activity's intent, binds the list, download banner and title bar, then asks for
 * papers. loadPapers decides whether the new version applies, either from needSync or from an
 * online check. In the new version, UnSubmitQuestionUtils first submits pending answers and calls
 * back onFinished. fetchPapers then loads from the network or the local store, and results reach
 * refreshPapers through buildDataCallBack and handlePapersResult. Once registerReceiver runs,
 * download broadcasts update the banner and reload papers from PaperDao; the papers field is
 * shared and replaced by each of these paths.
 */
package app.tiku.paper;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdera.baseui.widget.XListView;
import com.obdera.ixvelix.newexam.entity.NewQuestionVersion;
import com.obdera.ixvelix.newexam.entity.PeperCenterBean;
import com.obdera.ixvelix.newexam.task.NewExamPaperCenterService;
import com.obdera.ixvelix.newexam.ui.fullexam.FullExamPaperActivity;
import com.obdera.ixvelix.newexam.widget.MenuPopWindow;
import com.obdera.router.provider.ILoginProvider;

import app.ui.common.widget.ShopTitleBarView;
import app.exam.ViewIdRes;
import app.exam.StringResources;
import app.exam.DrawableIds;
import app.exam.practice.adapter.FullExamPaperAdapter;
import app.exam.paged.SimpleRequest;
import app.exam.api.QuestionApi;
import app.ixvelix.newexam.UnSubmitQuestionUtils;
import app.course.request.ApiEndpoint;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.request.type.BaseType;
import app.user.UserSession;
import app.cache.CacheReader;
import app.ui.dialog4.ExitDialog;
import app.theme.ThemeColors;
import newexam.dao.PaperDao;
import newexam.dao.ExamHistoryDao;
import app.core.util.StringUtils;
import app.core.util.StringUtils2;
import app.core.util.ListUtil;
import app.core.framework.util.ToastUtil2;
import track.util2.NetworkUtil;
import h.f.b0.f.log.Logger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * S is the result payload type of the request. The controller is both the data callback of
 * dataSource and the callback that UnSubmitQuestionUtils invokes once submission finishes.
 */
public class PaperListController <S> implements DataCallBack<S>, UnSubmitQuestionUtils.UnSubmitCallback {
	/* 试卷中心id */
	public String centerId;
	public TextView downloadTextView;
	public FullExamPaperActivity activity;
	// 试卷中心
	public XListView paperListView;
	// 下载组件
	public View downloadLayout;
	// 试卷列表
	public ArrayList<PeperCenterBean.ViewPapersNameBean> papers;
	/**
	 * Built in the constructor with this controller as its callback. setRequestTypes picks remote
	 * (0) or local (1) before each start2.
	 */
	public BaseBuilder<S> dataSource;
	/**
	 * 目录ID
	 */
	public String courseId;
	// 是否新版
	public boolean isNewVersion;
	public View tipLayout;
	public ImageView moreButton;
	public String title;
	public String subjectId;
	/**
	 * Created lazily on the first new-version load and reused on later loads.
	 */
	public UnSubmitQuestionUtils downloadHelper;
	public PaperUpdateReceiver receiver;
	public IntentFilter intentFilter;

	// 是否同步
	public String needSync;
	// 是否免费
	public final boolean isFreeExam;
	/**
	 * Endpoint object whose parameter map requestPapers clears and refills on every call.
	 */
	public BaseType params;
	/**
	 * Chooses the title bar button's icon and click action, and whether requestPapers sends isTry.
	 */
	public boolean freeForQue = false;
	public FullExamPaperAdapter adapter;

	/**
	 * Order matters: the intent fields must be set before requestPapers, which reads subjectId and
	 * freeForQue, and initViews must run first because loading touches paperListView. moreButton
	 * stays null until setupTitleBar, so updateMoreButton null-checks it.
	 */
	public PaperListController(FullExamPaperActivity activity) {
		this.activity = activity;
		Intent data = activity.getIntent();
		courseId = data.getStringExtra("courseID");
		centerId = data.getStringExtra("centerID");
		subjectId = data.getStringExtra("eduSubjectID");
		title = data.getStringExtra("titleContent");
		freeForQue = data.getBooleanExtra("isFreeForQue", false);
		needSync = data.getStringExtra("needSyncToServer");
		isFreeExam = data.getBooleanExtra("is_free_exam", false);
		isNewVersion = data.getBooleanExtra("is_new_version", false);
		params = ApiEndpoint.GET_PAPERS;
		dataSource = new SimpleRequest<S>(ApiEndpoint.GET_PAPERS, this);
		initViews();
		requestPapers(centerId);
		setupTitleBar(activity.getPaperView());

	}

	/**
	 * 按试卷中心id设置请求参数并载入试卷
	 */
	public void requestPapers(String centerId) {
		// An empty center id shows an error and sends nothing.
		if (StringUtils.isEmpty(centerId)) {
			Logger.log("PaperController", "centerID不能为空");
			ToastUtil2.showError(activity, "centerID不能为空");
			return;
		}
		// Clearing drops parameters from the previous call; otherwise an earlier isTry would
		// linger after switching to a free center.
		if (params.getMap() != null) {
			params.getMap().clear();
		}
		params.addParam("centerID", centerId);
		params.addParam("eduSubjectID", subjectId);
		if (!freeForQue) {
			params.addParam("isTry", "1");
		}
		params.addParam("typeID", "2");
		loadPapers();
	}

	public final void setupTitleBar(ShopTitleBarView titleBarView) {
		titleBarView.setTitle(title);
		titleBarView.getLeft_button().setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						activity.finish();
					}
				});
		// With freeForQue the button opens the download/delete menu. Otherwise it gets the cart
		// icon and count view, and a click logs the user out through the login provider read from
		// CacheReader.
		moreButton = titleBarView.getCartButton();
		TextView countTv = (TextView) titleBarView.get_view().findViewById(
				ViewIdRes.select_num);
		if (freeForQue) {
			moreButton.setImageResource(DrawableIds.bg_paper_more_down);
		} else {
			moreButton.setImageResource(DrawableIds.nav_btn_gwc_n);
			countTv.setVisibility(View.VISIBLE);
		}
		// Starts hidden; updateMoreButton reveals it once papers arrive.
		moreButton.setVisibility(View.GONE);
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (freeForQue) {
					showMenu();
				} else if (null != activity) {
					Object serviceInterface = CacheReader
							.read("/accmobile/LoginActivityProvider");
					if (serviceInterface instanceof ILoginProvider) {
						ILoginProvider loginProvider = (ILoginProvider) serviceInterface;
						loginProvider.logoutUser(activity);
					}
				}
			}
		});
	}

	/**
	 * 是否隐藏更多按钮
	 */
	public final void updateMoreButton(
			ArrayList<PeperCenterBean.ViewPapersNameBean> papers) {
		// A null or empty list leaves visibility untouched. The button and tip hide only when
		// every non-null paper has type 1; e.g. types [1, 1, 2] show them, and null entries are
		// skipped.
		if (ListUtil.isEmpty(papers)) {
			return;
		}
		boolean isHide = true;
		for (int i = 0, size = papers.size(); i < size; i++) {
			if (papers.get(i) != null && papers.get(i).getType() != 1) {
				isHide = false;
				break;
			}
		}
		if (moreButton != null) {
			moreButton.setVisibility(isHide ? View.GONE : View.VISIBLE);
		}
		if (tipLayout != null) {
			tipLayout.setVisibility(isHide ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * A failed registration is printed and ignored, but receiver is still assigned.
	 */
	public void registerReceiver() {
		receiver = new PaperUpdateReceiver();
		intentFilter = new IntentFilter();
		intentFilter.addAction("updatePaper");
		try {
			activity.registerReceiver(receiver, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unregisterReceiver() {
		activity.unregisterReceiver(receiver);
	}

	/**
	 * Success with papers refreshes the list. Success with no papers, or any failure, shows the
	 * error view, whose retry calls loadPapers. The success branch completes the refresh and hides
	 * the header even when empty; the failure branch only finishes the refresh.
	 */
	public final void handlePapersResult(DataResult<S> dataResult)  {
		if (dataResult.getSuccess()) {
			// Raw cast: the payload is taken to be a list of paper beans.
			ArrayList data = (ArrayList) dataResult.getData();
			if (ListUtil.size(data) > 0) {
				refreshPapers(data);
			} else {
				activity.getAnswerSheet().showView();
				activity.getAnswerSheet().setErrText(
						activity.getResources().getString(
								StringResources.requestDefeat));
				activity.getAnswerSheet().setRetryListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// 重新加载数据
								loadPapers();
							}
						});
			}
			paperListView.completeRefresh();
			paperListView.finishRefresh();
			activity.hideHeader();
		} else {
			paperListView.finishRefresh();
			activity.getAnswerSheet().showView();
			activity.getAnswerSheet().setErrText(
					activity.getResources().getString(
							StringResources.requestDefeat));
			activity.getAnswerSheet().setRetryListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// 重新加载数据
							loadPapers();
						}
					});
		}
	}

	/**
	 * 通过服务名判断服务是否在运行
	 */
	public final boolean isServiceRunning(String serviceName) {
		// Matches on the full class name, and only the first 30 running services reported are
		// scanned.
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(30);
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceName.equals(serviceList.get(i).service.getClassName()) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	/**
	 * Item 0 starts a full download and any other item opens the delete dialog; the menu is
	 * dismissed after each click.
	 */
	public final void showMenu() {
		ArrayList<MenuPopWindow.PopMenuItem> list = new ArrayList<MenuPopWindow.PopMenuItem>();
		MenuPopWindow.PopMenuItem updateItem = new MenuPopWindow.PopMenuItem("下载全部习题");
		MenuPopWindow.PopMenuItem deleteItem = new MenuPopWindow.PopMenuItem("删除已下载");

		list.add(updateItem);
		list.add(deleteItem);
		final MenuPopWindow menuPopWindow = new MenuPopWindow(activity, list);
		menuPopWindow
				.setOnItemClickListener(new MenuPopWindow.OnItemClickListener() {
					@Override
					public void onItemClick(ViewGroup parent, View view,
											int position) {
						if (position == 0) {
							if (NetworkUtil.isNetworkAvailable(activity)) {
								// A running service blocks a second download. The tip says to wait
								// if it serves this center, and shows a generic updating message
								// otherwise.
								boolean isUpdateRuning = isServiceRunning(NewExamPaperCenterService.class.getName());
								if (!isUpdateRuning) {
									// 开始下载
									startDownload();
								} else {
									// Appending an empty string turns the service's static center
									// id into text for comparison with centerId.
									if (centerId.equals(NewExamPaperCenterService.currentCenterId
											+ "")) {
										ToastUtil2.showTip(
												activity, "正在下载，请稍候");
									} else {
										ToastUtil2.showTip(
												activity,
												StringResources.exam_updateing_question);
									}
								}
							} else {
								ToastUtil2.showTip(
										activity,
										StringResources.global_no_internet);
							}
						} else if (centerId != null) {
							// 删除
							showDeleteDialog();
						}
						menuPopWindow.dismiss();
					}
				});
		menuPopWindow.show(activity.getPaperView().get_view());
	}

	/**
	 * 删除提示对话框
	 */
	@SuppressLint("ShowToast")
	public final void showDeleteDialog() {
		// The dialog is shown before its texts are filled. Confirming hides the banner, marks the
		// center not downloaded, re-reads papers for the current user and refreshes. An empty
		// re-read closes the activity through refreshPapers.
		final ExitDialog dialog = new ExitDialog(activity);
		dialog.show();
		ExitDialog.ViewHolder views = dialog.getViews();
		views.messageText.setText("确定要删除？");
		views.rightText.setText("确定");
		views.leftText.setText("取消");
		dialog.setRightClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog.cancel();
				if (centerId != null) {
					downloadLayout.setVisibility(View.GONE);
					PaperDao.markNotDownloaded(centerId);
					papers = PaperDao.queryPapers(centerId,
							UserSession.getUusid());
					refreshPapers(papers);
					ToastUtil2.showToast(activity, "删除成功",
							Toast.LENGTH_SHORT);
				}
			}
		});
	}

	/**
	 * 请求数据
	 */
	public void fetchPapers() {
		// Offline, the locally stored papers are loaded and a no-internet tip is shown.
		if (NetworkUtil.isNetworkAvailable(activity)) {
			fetchRemotePapers();
		} else {
			fetchLocalPapers();
			ToastUtil2.showTip(activity,
					StringResources.global_no_internet);
		}
	}

	/**
	 * 载入试卷
	 */
	public final void loadPapers() {
		// Offline skips any version check: isNewVersion is false, and fetchPapers then chooses the
		// local source. Online with an empty needSync and a known subject, the server decides. Any
		// other needSync value maps "1" to new and everything else to old.
		if (NetworkUtil.isNetworkAvailable(activity)) {
			// The refresh spinner only starts when a network request will follow.
			paperListView.startRefresh();
			if (StringUtils.isEmpty(needSync)&&!StringUtils.isEmpty(subjectId)) {
				QuestionApi.getInstance().authOnline(subjectId,
						new Observer<NewQuestionVersion>() {
							private Disposable disposable;

							@Override
							public void onSubscribe(
									Disposable disposable) {
								this.disposable = disposable;
							}

							@Override
							public void onNext(NewQuestionVersion value) {
								// A response code of 1 means new version. Caching it in needSync
								// as "1"/"0" lets later loads skip the online check.
								isNewVersion = 1 == value.getCode();
								if (disposable != null
										&& !disposable
										.isDisposed()) {
									// Only one answer is needed, so the subscription is disposed
									// after the first value.
									disposable.dispose();
								}
								needSync = isNewVersion ? "1"
										: "0";
								loadAfterSync();
							}

							@Override
							public void onError(Throwable e) {
								e.printStackTrace();
								if (disposable != null
										&& !disposable
										.isDisposed()) {
									disposable.dispose();
								}
								// On error the load continues as the old version. needSync stays
								// empty, so the next load asks again.
								isNewVersion = false;
								loadAfterSync();
							}

							@Override
							public void onComplete() {
							}
						});
			} else {
				if ("1".equals(needSync)) {
					isNewVersion = true;
					loadAfterSync();
				} else if ("0".equals(needSync)) {
					isNewVersion = false;
					loadAfterSync();
				} else {
					isNewVersion = false;
					loadAfterSync();
				}
			}
		} else {
			isNewVersion = false;
			loadAfterSync();
		}
	}

	/**
	 * 清除未答已答
	 */
	public final void loadAfterSync() {
		// In the new version, unsubmitted answers are sent first and fetchPapers waits for
		// onFinished; the old version fetches at once.
		if (isNewVersion) {
			if (downloadHelper == null) {
				downloadHelper = new UnSubmitQuestionUtils(this);
			}
			downloadHelper.submitUnSubmitted(activity, subjectId);
		} else {
			fetchPapers();
		}
	}

	@Override
	public void onFinished() {
		fetchPapers();
	}

	/**
	 * Passes the center and subject to the service with updateExam set. The banner switches to the
	 * downloading look immediately, and later broadcasts with cmd 1, 2 or 4 change it.
	 */
	public final void startDownload() {
		Intent intent = new Intent(activity, NewExamPaperCenterService.class);
		intent.putExtra("updateExam", true);
		intent.putExtra("centerID", centerId);
		intent.putExtra("eduSubjectID", subjectId);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startService(intent);

		downloadLayout.setVisibility(View.VISIBLE);
		downloadTextView.setText("下载中");
		Drawable downloadingDrawable = activity.getResources().getDrawable(
				DrawableIds.exam_icon_downloading);
		downloadTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
				downloadingDrawable, null);
		downloadTextView.setTextColor(ThemeColors.mainColor);
		downloadLayout.setBackgroundColor(0xffdcfbff);
	}

	// 刷新页面数据
	public final void refreshPapers(
			ArrayList<PeperCenterBean.ViewPapersNameBean> paperList) {
		// Replaces the shared list and builds a new adapter each time. A null or empty list shows
		// an error and closes the activity.
		this.papers = paperList;
		updateMoreButton(papers);
		if (papers != null && !papers.isEmpty()) {
			activity.hideHeader();
			activity.getAnswerSheet().hideView();
			adapter = new FullExamPaperAdapter<>(activity, subjectId, isFreeExam, papers);
			paperListView.setAdapter(adapter);
		} else {
			ToastUtil2.showError(activity, StringResources.exam_no_paper);
			activity.finish();
		}
	}

	/**
	 * 更新试卷项
	 */
	public void updatePaperItem(int position) {
		// If a history record exists for this paper and it is not yet flagged downloaded, the flag
		// is set in memory and in PaperDao. papers[position] is then swapped for the adapter item;
		// when position equals the list size it is appended. Any exception, such as a position
		// past the end, is printed and swallowed.
		try {
			PeperCenterBean.ViewPapersNameBean viewPaper = (PeperCenterBean.ViewPapersNameBean) adapter.getItem(position);
			String recordID = ExamHistoryDao.queryRecordByPaperViewId(UserSession.getUusid(),
					subjectId,
					viewPaper.getPaperViewID());
			if (!StringUtils2.isEmpty(recordID)
					&& !"1".equals(viewPaper.getIsDownload())) {
				// 修改当前试卷状态
				viewPaper.setIsDownload("1");
				PaperDao.markPaperDownloaded(
						viewPaper.getCourseID() + "", centerId,
						viewPaper.getPaperViewID());
			}
			adapter.notifyDataSetChanged();
			// 删除进行更新
			if (position < papers.size()) {
				papers.remove(position);
			}
			papers.add(position, viewPaper);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void buildDataCallBack(DataResult<S> dataResult) {
		// Null results are ignored and only GET_PAPERS results are handled. The cast assumes every
		// base type here is an ApiEndpoint.
		if (dataResult == null) {
			return;
		}
		ApiEndpoint baseType = (ApiEndpoint) dataResult.getBaseType();
		switch (baseType) {
			case GET_PAPERS:
				handlePapersResult(dataResult);
				break;
			default:
				break;
		}
	}
	/**
	 * Uses a different action from the one PaperUpdateReceiver filters on, so this controller's
	 * own receiver does not get it.
	 */
	public final void sendUpdatingBroadcast() {
		Intent intent = new Intent();
		intent.putExtra("cmd", 0);
		intent.setAction("updatingPaper");
		activity.sendBroadcast(intent);
	}
	// 初始化视图
	public void initViews() {

		// The banner and tip start hidden until a download or updateMoreButton shows them. Only
		// pull-to-refresh is enabled; load-more stays off.
		paperListView = (XListView) activity.findViewById(ViewIdRes.examPaperListView);
		downloadLayout = activity.findViewById(ViewIdRes.exam_download_layout);
		downloadLayout.setVisibility(View.GONE);
		downloadTextView = (TextView) activity.findViewById(ViewIdRes.examDownloadTextView);
		tipLayout = activity.findViewById(ViewIdRes.tip_rl);
		tipLayout.setVisibility(View.GONE);
		paperListView.setPullRefreshEnable(true);
		paperListView.setPullLoadEnable(false);
		paperListView.setRefreshListener( new XListView.XListViewRefreshListener() {
			@Override
			public void onRefresh() {
				// Offline, completeRefresh stops the pull spinner, because no request will end it.
				if (NetworkUtil.isNetworkAvailable(activity)) {
					loadPapers();
				} else {
					ToastUtil2.showError(activity,
							StringResources.net_error_msg);
					paperListView.completeRefresh();
				}
			}

			@Override
			public void onLoadMore() {
			}

		}, "1109" + (centerId == null ? "" : centerId));
	}
	// 请求本地数据
	public final void fetchLocalPapers() {
		dataSource.setRequestTypes(1);
		dataSource.start2();
	}
	public final void fetchRemotePapers() {
		dataSource.setRequestTypes(0);
		dataSource.start2();
	}

	/**
	 * Reacts to the cmd extra. A missing cmd (-1) rebroadcasts with cmd 0 and shows the cancel
	 * toast; 2 shows downloading, 1 finished and 4 failed. Other values are ignored.
	 */
	public class PaperUpdateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			int cmd = intent.getIntExtra("cmd", -1);
			// 取消更新
			if (cmd == -1) {
				sendUpdatingBroadcast();
				ToastUtil2.showToast(context, StringResources.exam_cancel_update, Toast.LENGTH_SHORT);
			} else if (cmd == 2) {
				downloadTextView.setText("下载中");
				Drawable downloadingDrawable = context.getResources()
						.getDrawable(DrawableIds.exam_icon_downloading);
				downloadTextView.setCompoundDrawablesWithIntrinsicBounds(null,
						null, downloadingDrawable, null);
				downloadTextView.setTextColor(ThemeColors.mainColor);
				downloadLayout.setBackgroundColor(0xffdcfbff);

			} else if (cmd == 1) {// 下载完成
				downloadTextView.setText("下载完成");
				Drawable downloadedDrawable = context.getResources()
						.getDrawable(DrawableIds.exam_icon_downloaded);
				downloadTextView.setCompoundDrawablesWithIntrinsicBounds(
						downloadedDrawable, null, null, null);
				downloadTextView.setTextColor(ThemeColors.mainColor);
				downloadLayout.setBackgroundColor(0xffc7fdcf);
				// 下载完成给出提示
				ToastUtil2.showToast(context, StringResources.exam_finished_update_question,
						Toast.LENGTH_SHORT);
				// The course id comes from the first paper; the whole course is marked downloaded
				// for this center before the list is re-read.
				if (papers != null && papers.size() > 0) {
					// 更新下载标志
					// 课程ID ---> 中心ID
					courseId = papers.get(0).getCourseID();
					PaperDao.markCourseDownloaded(courseId + "", centerId);
					papers = PaperDao.queryPapers(centerId,
							UserSession.getUusid());
					refreshPapers(papers);
				}
			} else if (cmd == 4) {
				downloadTextView.setText("下载失败");
				// download_failed
				Drawable downloadedDrawable = context.getResources()
						.getDrawable(DrawableIds.exam_icon_downloaded);
				downloadTextView.setCompoundDrawablesWithIntrinsicBounds(
						downloadedDrawable, null, null, null);
				downloadTextView.setTextColor(0xff40960d);
				downloadLayout.setBackgroundColor(0xffc7fdcf);
				ToastUtil2.showToast(context, "下载失败", Toast.LENGTH_SHORT);
				// A failed download still re-reads stored papers. refreshPapers closes the screen
				// if none are left.
				papers = PaperDao.queryPapers(centerId,
						UserSession.getUusid());
				refreshPapers(papers);
			}
		}
	}
}
