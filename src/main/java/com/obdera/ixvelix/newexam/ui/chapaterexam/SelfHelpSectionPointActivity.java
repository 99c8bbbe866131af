/*
 * Loads a subject's chapters and their knowledge points over the network, shows them in an
 * expandable list for the user to pick from, and then launches a self-practice exam with the
 * picked point IDs joined by commas. init reads the intent extras and calls loadChaptersIfNeeded.
 * The response callback stores the result code, fills chapters through parseChapters and sends a
 * status code to statusHandler, which switches between the loading, error and content layouts. The
 * adapter built on success reports selection counts back through buttonHandler. The paper
 * parameters can be changed through a settings screen whose result comes back in onActivityResult.
 */
package com.obdera.ixvelix.newexam.ui.chapaterexam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baselib.view.LoadErrLayout;
import com.obdera.ixvelix.newexam.ixvelix.NewExamIxveLixActivity;
import com.obdera.ixvelix.newexam.entity.Chapter;
import com.obdera.ixvelix.newexam.entity.Point;
import com.obdera.ixvelix.newexam.entity.SelfExamBean;

import h.f.b0.f.log.Logger;
import app.gateway2.TokenRefresher;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.practice.adapter.ChapterSelectAdapter;
import ixvelix.navigation.CommonParamsBuilder;
import ixvelix.navigation.ExamLauncher;
import app.core.BaseApplication;
import app.net.request.JsonGetRequest;
import app.rx.StringSubscriber;
import app.core.util.StringUtils;
import app.core.util.ConfigManager;
import app.core.framework.util.ToastUtil2;
import track.util2.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择考点,自助练习配置页面
 * <p>
 * 1.展示章节以及各自的知识点 做出选择,整合选择的知识点id 作为参数跳转做题
 * <p>
 * 2.配置试卷参数
 */
public class SelfHelpSectionPointActivity extends BaseModelFragmentActivity implements View.OnClickListener {
    /**
     * 科目ID
     */
    public String subjectId;
    /**
     * 考点列表
     **/
    public ChapterSelectAdapter pointAdapter;
    public ExpandableListView chapterListView = null;
    public List<Chapter> chapters = null;
    /**
     * Tag passed to every Logger call in this class.
     */
    public static String logTag2 = "SelfHelp";
    /**
     * 组件:加载中布局
     */
    public RelativeLayout loadingLayout;
    public RelativeLayout dataContentLayout;
    public LoadErrLayout errorLayout;
    public Button startExamButton;
    /**
     * Raw "code" string of the last parsed response; it stays empty until a response arrives and
     * is only logged by statusHandler.
     */
    public String resultCode = "";
    /**
     * 试卷参数，默认值为30道、30分钟、题型为 1,2,3
     */
    public String questionTypes = "1,2,3";
    /**
     * These defaults go to both the settings screen and the exam, and are replaced when the
     * settings screen returns a result.
     */
    public String questionNum = "30";
    public String examTime = "30";
    public String title;
    public CommonParamsBuilder paramBuilder;
    /**
     * Goes up by one for each code-101 response and is never reset. The first 101 makes it 1, so
     * statusHandler refreshes the token and reloads. A second 101 makes it 2, and the timeout
     * error is shown instead.
     */
    public int retryCount;
    /**
     * Read with optInt, so it is 0 when the response has no courseID.
     */
    public int courseId;
    /**
     * A new Message is obtained for each response. Only its what value is forwarded with
     * sendEmptyMessage; the object itself is never sent.
     */
    public Message message;
    public boolean freeExam;


    /**
     * Given to ChapterSelectAdapter. It expects what -100 with a boxed Integer count in obj. For
     * example, a count of 3 gives "开始做题 (3)" and enables the button, while 0 restores the plain
     * label and disables it.
     */
    public Handler buttonHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (-100 == msg.what) {
                Logger.debug(logTag2, "需要跟新按钮");
                int questionNum = (int) msg.obj;
                if (questionNum > 0) {
                    startExamButton.setText("开始做题 (" + questionNum + ")");
                    startExamButton.setEnabled(true);
                } else {
                    startExamButton.setText("开始做题");
                    startExamButton.setEnabled(false);

                }

            }
        }
    };


    /**
     * Maps status codes to the screen. -1 is a generic failure with retry, -2 means no questions
     * and hides retry, -8 means an empty chapter list, 101 is a token problem and 1 is success.
     * The no-argument Handler binds to the looper of the thread that creates the activity.
     */
    public Handler statusHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    loadingLayout.setVisibility(View.INVISIBLE);
                    errorLayout.setRetryVisible(true);
                    errorLayout.setErrText("很抱歉,数据加载失败,请稍后重试");
                    errorLayout.setVisibility(View.VISIBLE);
                    dataContentLayout.setVisibility(View.INVISIBLE);
                    Logger.error(logTag2, "urlCode = " + resultCode);
                    break;
                case -2:
                    loadingLayout.setVisibility(View.INVISIBLE);
                    errorLayout.setRetryVisible(false);
                    errorLayout.setErrText("亲,本课程暂时没有习题");
                    errorLayout.setVisibility(View.VISIBLE);
                    dataContentLayout.setVisibility(View.INVISIBLE);
                    Logger.error(logTag2, "urlCode = " + resultCode);
                    break;
                // Only the visibilities change here, so the error layout keeps whatever text and
                // retry state it last had.
                case -8:
                    Logger.error(logTag2, "urlCode = " + resultCode);
                    loadingLayout.setVisibility(View.INVISIBLE);
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
                case 101:
                    if (retryCount < 2) {
                        // The refresh and the reload are both started in this branch, one after
                        // the other.
                        new TokenRefresher().refresh();
                        loadChapterList();
                        Logger.error(logTag2, "urlCode = " + resultCode);

                    } else {
                        loadingLayout.setVisibility(View.INVISIBLE);
                        errorLayout.setRetryVisible(true);
                        errorLayout.setErrText("很抱歉,数据请求超时,请稍后重试");
                        errorLayout.setVisibility(View.VISIBLE);
                        dataContentLayout.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 1:
                    // 显示数据
                    pointAdapter = new ChapterSelectAdapter(SelfHelpSectionPointActivity.this, chapters, buttonHandler);
                    chapterListView.setAdapter(pointAdapter);
                    loadingLayout.setVisibility(View.INVISIBLE);
                    errorLayout.setVisibility(View.INVISIBLE);
                    dataContentLayout.setVisibility(View.VISIBLE);
                    // The "试卷参数" button that bindViews hid is revealed only here, after data has
                    // loaded.
                    headerView.getRight_button().setVisibility(View.VISIBLE);
                    break;
            }
        }

    };


    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_self_help_section_point);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void bindViews() {

        headerView.getLeft_button().setOnClickListener(this);
        headerView.getLeft_button().setText("  ");
        headerView.getTitle_text().setText(title);
        headerView.getRight_button().setText("试卷参数");
        // Kept hidden until statusHandler reports success, so parameters cannot be edited before
        // chapters exist.
        headerView.getRight_button().setVisibility(View.INVISIBLE);
        headerView.getRight_button().setOnClickListener(this);

        loadingLayout = (RelativeLayout) findViewById(ViewIdRes.loading);
        dataContentLayout = (RelativeLayout) findViewById(ViewIdRes.rl_data_content);
        errorLayout = (LoadErrLayout) findViewById(ViewIdRes.loading_err);
        // Retry reloads without the chapters null check used by loadChaptersIfNeeded.
        errorLayout.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadChapterList();
            }
        });

        // 自助练习
        chapterListView = (ExpandableListView) findViewById(ViewIdRes.main_expandablelistview);
        chapterListView.setGroupIndicator(null);
        chapterListView.setDivider(null);
        chapterListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false after selecting the group keeps the list's default expand and
                // collapse behaviour.
                parent.setSelectedGroup(groupPosition);
                return false;
            }
        });
        startExamButton = (Button) findViewById(ViewIdRes.bt_start_exam);
        startExamButton.setOnClickListener(this);
    }

    @Override
    public void registerListeners() {
    }

    @Override
    public void init() {

        // This must exist before loadChapterList runs because it builds the request's common
        // parameters. The extras below must also be read first, since subjectId goes into the URL.
        paramBuilder = new CommonParamsBuilder(context);
        // 科目ID
        subjectId = getIntent().getStringExtra("eduSubjectID");
        // 页面标题
        title = getIntent().getStringExtra("selfHelpTitle");
        // 表示是否为免费体验
        freeExam = getIntent().getBooleanExtra("is_free_exam", false);
        loadChaptersIfNeeded();
    }

    /**
     * Skips the request once chapters is set. parseChapters assigns chapters only when the
     * response holds a non-empty chapter array.
     */
    public final void loadChaptersIfNeeded() {
        // 加载数据
        if (chapters == null) {
            loadChapterList();
        }
    }


    public final void loadChapterList() {
        // When offline, only a toast is shown and the layouts are left as they are.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // 课程接口地址
            String courseUrl = ConfigManager.getInstance().getProperties().getProperty("courseapi");
            // 获取章节列表接口地址
            String getChapisUrl = ConfigManager.getInstance().getProperties().getProperty("GET_CHAPTER_LIST");
            // The final endpoint is the course API base followed by the chapter-list path, both
            // read from configuration properties.
            String url = courseUrl + getChapisUrl;

            // 生成url
            StringBuilder strUrl = new StringBuilder(url);
            String finalUrl = StringUtils.buildUrl(strUrl.toString(), paramBuilder.buildCommonParams("A10007", subjectId));
            Logger.debug(logTag2, "SelfHelpPracticeActivity = " + finalUrl);
            JsonGetRequest jsonRequest = new JsonGetRequest(finalUrl);
            BaseApplication.getInstance().addRequestWithObserver(jsonRequest, new StringSubscriber() {

                @Override
                public void onParsed(String json) {

                    try {
                        Log.e("--->自助练习:", json);
                        JSONObject jobject = new JSONObject(json);
                        resultCode = jobject.optString("code");
                        courseId = jobject.optInt("courseID");
                        Logger.debug(logTag2, "code = " + resultCode);
                        message = Message.obtain();
                        // An empty or non-numeric code throws NumberFormatException, which the
                        // catch turns into -1. Code 1 hands off to parseChapters, which sets what
                        // to 1 or -8 itself.
                        switch (Integer.parseInt(resultCode)) {
                            case 1:
                                parseChapters(jobject);
                                break;
                            case -2:
                                message.what = -2;
                                break;
                            case 101:
                                retryCount++;
                                message.what = 101;
                                break;
                            default:
                                message.what = -1;
                                break;
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                        Logger.error(logTag2, "解析出现异常");
                        // 首次请求即解析失败时还没有消息对象
                        if (message == null) {
                            message = Message.obtain();
                        }
                        message.what = -1;
                    } finally {
                        // Runs on success and on parse failure alike, so each parsed response
                        // drives exactly one screen update.
                        statusHandler.sendEmptyMessage(message.what);
                    }
                }

                @Override
                public void onError(Throwable e2) {
                    // Transport errors only show a toast; the loading layout stays visible and no
                    // status is sent.
                    ToastUtil2.showErrorToast(context, "获取数据失败");
                }
            });
        } else {
            ToastUtil2.showToast(this, "请连接网络");
        }
    }


    /**
     * Builds Chapter objects with nested Point lists using opt accessors. For example, a
     * chapterList with two chapters, where only the first has "points", yields two chapters, and
     * setPointList is called only on the first. When the array is missing or empty, the previous
     * chapters value is kept and the status is -8.
     */
    public final void parseChapters(JSONObject jobject) throws JSONException {
        JSONArray chapterArray = jobject.optJSONArray("chapterList");
        if (chapterArray != null && chapterArray.length() > 0) {
            chapters = new ArrayList<>();
            for (int i = 0; i < chapterArray.length(); i++) {
                JSONObject chapObj = chapterArray.optJSONObject(i);
                Chapter chapter = new Chapter();
                chapter.setChapterID(chapObj.optString("chapterID"));
                chapter.setChapterName(chapObj.optString("chapterName"));
                chapter.setSequence(chapObj.optString("chapterSequence"));
                JSONArray pointArray = chapObj.optJSONArray("points");
                if (pointArray != null && pointArray.length() > 0) {
                    ArrayList<Point> pointList = new ArrayList<>();
                    for (int j = 0; j < pointArray.length(); j++) {
                        JSONObject pointObj = pointArray.optJSONObject(j);
                        Point point = new Point();
                        point.setChapterID(pointObj.optString("chapterID"));
                        point.setPointId(pointObj.optString("pointID"));
                        point.setPointName(pointObj.optString("pointName"));
                        point.setSequence(pointObj.optString("pointSequence"));
                        // 集合添加知识点
                        pointList.add(point);
                    }
                    chapter.setPointList(pointList);
                }
                chapters.add(chapter);
            }
            message.what = 1;
        } else {
            message.what = -8;
        }
    }

    /**
     * Dispatches by view id for the header buttons and the start button. The left button finishes
     * the activity only while it is shown.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIdRes.bar_left_btn) {
            if (v.isShown()) {
                finish();
            }

        } else if (id == ViewIdRes.bar_right_btn) {
            openExamSettings();

        } else if (id == ViewIdRes.bt_start_exam) {
            startExam();

        }
    }

    /**
     * Requires at least one selected point. The selected IDs are joined with commas, so
     * ["12","15","20"] becomes "12,15,20" with no trailing comma, and this string goes into
     * SelfExamBean with the current paper parameters.
     */
    public final void startExam() {
        List<String> selectedCpId;
        if (pointAdapter.getSelectedIds().isEmpty()) {
            ToastUtil2.showToast(this, "请选择知识点");
            return;
        }
        selectedCpId = pointAdapter.getSelectedIds();
        StringBuilder pointstr = new StringBuilder();
        // 用逗号拼接选择的知识点
        if (!selectedCpId.isEmpty()) {
            for (int i = 0; i < selectedCpId.size(); i++) {
                if (i == selectedCpId.size() - 1) {
                    pointstr.append(selectedCpId.get(i));
                } else {
                    pointstr.append(selectedCpId.get(i)).append(",");
                }
            }
        }

        Intent intent = new Intent();
        intent.setClass(this, NewExamIxveLixActivity.class);
        SelfExamBean selfExamBean = new SelfExamBean();
        // 设置选择的考点
        selfExamBean.setPointStr(pointstr.toString());
        // 设置试卷类型参数
        selfExamBean.setQuestionTypes(questionTypes);
        // 设置试卷时间参数
        selfExamBean.setExamTime(examTime);
        // 设置课程ID
        if (!TextUtils.isEmpty(String.valueOf(courseId))) {
            selfExamBean.setCourseID(String.valueOf(courseId));
        }
        // 设置课程cwid
        selfExamBean.setSiteCwId(this.getIntent().getStringExtra(""));
        // 设置试题数量
        selfExamBean.setQuestionNum(questionNum);

        // boardID is passed through unchanged from the intent that started this activity.
        selfExamBean.setBoardID(this.getIntent().getStringExtra("boardID"));
        // The exam is launched through ExamLauncher with the subject, the bean and the free-trial
        // flag from init.
        ExamLauncher.startSelfExam(this, subjectId, selfExamBean, freeExam);
    }

    /**
     * Uses the same non-empty selection guard as startExam. It passes the current parameters to
     * the settings screen, and request code 1 is what onActivityResult checks for.
     */
    public final void openExamSettings() {
        if (pointAdapter.getSelectedIds().isEmpty()) {
            ToastUtil2.showToast(this, "请选择知识点");
            return;
        }
        Intent intent = new Intent(this, ModificationPaperParameterActivity.class);
        intent.putExtra("questionTypes", questionTypes);
        intent.putExtra("questionTime", examTime);
        intent.putExtra("questionNum", questionNum);
        startActivityForResult(intent, 1);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending status and button messages so that neither handler updates views after the
        // activity is destroyed.
        statusHandler.removeCallbacksAndMessages(null);
        buttonHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改考试参数返回结果
        if (requestCode == 1 && resultCode == 0 && data != null) {

            Bundle bundle = data.getBundleExtra("paperParam");
            // 设置试卷类型参数
            questionTypes = bundle.getString("questionTypes");
            // 设置试卷时间参数
            examTime = bundle.getString("questionTime");
            // 设置试题数量
            questionNum = bundle.getString("questionNum");

        }
    }

}
