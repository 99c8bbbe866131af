/*
 * Routes taps on function tiles and center entries to screens, gating them behind login, purchase
 * state and a server permission check. handleItemClick picks a branch from the recommend switch
 * and the tile's isFree and column type, then opens FAQ, audition or tax screens directly or hands
 * off to startFunctionActivity, which maps each column type to an Intent or a router path.
 * requestJurisdiction and requestCenterJurisdiction post a permission request whose callback reads
 * the first UserGradeData and launches the exam, shows a buy or upgrade dialog, or shows a tip.
 * Both store bizCode or centerBean on the instance before sending, and their callbacks read these
 * back through the static getters, so a callback sees what the latest call stored. showLoading and
 * hideLoading both choose their implementation from UserSession.isLoadingFlag, as
 * showConfirmDialog does.
 */
package app.course.request;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obdera.baselib.entity.CourseSubject;
import com.obdera.ixvelix.newexam.entity.CapacityBean;
import com.obdera.ixvelix.newexam.entity.FullExeBean;
import com.obdera.ixvelix.newexam.entity.UserGradeData;
import com.obdera.ixvelix.newexam.entity.comment.IxveLixInfo;
import com.obdera.ixvelix.newexam.ui.AnswerResultActivity;
import com.obdera.ixvelix.newexam.ui.topfunction.IxveLixRecordActivity;
import com.obdera.ixvelix.newexam.ui.topfunction.ErrAndFavActivity;
import com.obdera.ixvelix.newexam.ui.topfunction.FallibilityActivity;
import com.obdera.router.ixvelix.IFaqCountToolsProvider;
import com.obdera.router.ixvelix.IReturnVisitBuilderUtilProvider;
import com.obdera.router.provider.ILoginProvider;

import app.base.log.LogUtil;
import app.util.ActivityUtil;
import exam.result.upload.DialogUtils;
import app.cache.CacheReader;
import app.common.resource.LoadingDialogUtil;
import app.exam.StringResources;
import app.briderix.resource.StyleIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.nav.ExamRouter;
import app.exam.nav.ExamRouterImpl;
import app.exam.nav.FullExamLauncher;
import app.exam.paged.SimpleRequest;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import app.state.LoadingDialogManager;
import app.ui.dialog3.CommonDialog;
import app.user.LawsStoreConfig;
import app.user.UserSession;
import nav.router.RouterManager;

import java.util.List;

/**
 * 统一的院校权限导航器（新题库）。
 * <p>
 * 按 bizCode / centerID 请求权限，根据 code/isFree/buy/upgrade 分发到
 * 试用 / 购买 / 升级 / 完整路由（{@link ExamRouter} / {@link FullExamLauncher}）。
 *
 * @param <S> 权限接口返回数据类型（UserGradeData）
 */
public class JurisdictionNavigator<S> {

    /**
     * Replaced by a new SimpleRequest on every online requestJurisdiction call, so it only ever
     * holds the most recent request.
     */
    public SimpleRequest<S> jurisdictionRequest;
    /**
     * Replaced by a new SimpleRequest on every online requestCenterJurisdiction call; only the
     * most recent request is kept here.
     */
    public SimpleRequest<S> centerJurisdictionRequest;

    /**
     * Written by requestJurisdiction before sending and read in its callback through getBizCode,
     * so the value used at response time is the one from the latest call.
     */
    public String bizCode;        // 当前请求的业务码
    /**
     * Set on every handleItemClick and passed to the return-visit provider in openReturnVisit; it
     * is still null if openReturnVisit runs before any handleItemClick on this instance.
     */
    public String boardName;
    /**
     * Written by requestCenterJurisdiction before sending and read in its callback through
     * getCenterBean when the response arrives.
     */
    public FullExeBean.CenterListBean centerBean;  // 院校信息


    /**
     * Matches case 1 in the purchase dialogs, which navigates to MainActivity with target 1;
     * upgradeType below matches case 2, which opens ChatWebActivity.
     */
    public final int buyType = 1;
    public final int upgradeType = 2;

    public boolean loading = false;
    public JurisdictionNavigator(){
        super();
    }
    /**
     * 调用该方法进行权限判断等。
     * 跳转
     */
    public void handleItemClick(final Context context, List<CapacityBean.FunctionListBean> list,
                                final int posation, String name, final String boardName,
                                boolean isOldUser, boolean isFree) {
        // Returns before boardName or the list is touched when the activity behind the context is
        // no longer alive, so nothing is navigated from a dead screen.
        if (ActivityUtil.isActivityDead(context)) return;
        this.boardName = boardName;
        // In recommend mode every tile goes to startFunctionActivity after the login check,
        // whatever its isFree or column type; otherwise the tile's isFree value picks the paid or
        // free branch below.
        if (UserSession.isRecommendOpen()){
            // 直接跳页面
            if (checkLogin(context)) return;

            startFunctionActivity(context, list, posation, null, name, isOldUser, isFree);


        }else {
            // With isFree == 1 only the two FAQ column types still open a screen; every other tile
            // in this branch only shows a toast and navigates nowhere.
            if (list.get(posation).getIsFree() == 1) {    //走正常购买流程
                if (TextUtils.equals(list.get(posation).getColumnType(), "O10006")) {
                    if (checkLogin(context)) return;
                    // Once checkLogin has returned false the user is logged in, so the
                    // not-logged-in toast inside openFaqWithLoginCheck cannot fire on this path.
                    openFaqWithLoginCheck(list.get(posation).getColumnType(), "FaqMainWebActivity", context, list.get(posation), name);
                } else if (TextUtils.equals(list.get(posation).getColumnType(), "qzfaq")) {
                    if (checkLogin(context)) return;
                    openFaqWithLoginCheck(list.get(posation).getColumnType(), "FaqCourseActivity", context, list.get(posation), name);
                } else {  //走正常购买流程
                    ToastUtil2.showToastShort(context, "购课后可享受该服务");

                }
            } else {//走免费流程　
                // In the free branch O10007 and tax tiles open without checkLogin, while O10006
                // and every remaining column type still require login first.
                if (TextUtils.equals(list.get(posation).getColumnType(), "O10006")) {
                    if (checkLogin(context)) return;
                    openFaqWithLoginCheck(list.get(posation).getColumnType(), "FaqMainWebActivity", context, list.get(posation), name);
                } else if (TextUtils.equals(list.get(posation).getColumnType(), "O10007")) {   //试听
                    // Opens the audition screen without a login check; whether the course counts
                    // as bought comes from the tile's isBuy value.
                    openAuditionCourse(list, posation);
                } else if (TextUtils.equals(list.get(posation).getColumnType(), "tax")) {
                    // The URL comes from LawsStoreConfig; when it is empty, openTaxDetail falls
                    // back to the search screen instead of the tax detail screen.
                    openTaxDetail(LawsStoreConfig.getInstance().getLawsStoreUrl());
                } else {
                    if (checkLogin(context)) return;
                    // Remaining free types share the same column-type switch that recommend mode
                    // uses.
                    startFunctionActivity(context, list, posation, null, name, isOldUser, isFree);

                }
            }

        }

    }

    /**
     * 检查登录态，未登录则尝试登录，返回 true 表示应中断后续流程。
     */
    public final boolean checkLogin(Context context) {
        // Returning true tells every caller to stop, whether or not a login page could actually be
        // opened.
        if (!UserSession.isLogin()) {
            // The provider is looked up by route string; if nothing cached implements
            // ILoginProvider, no login page appears but true is still returned, so the tap is
            // silently dropped.
            Object provider = CacheReader.read("/accmobile/LoginActivityProvider");
            if (provider instanceof ILoginProvider) {
                ((ILoginProvider) provider).openLoginPage(context);
            }
            return true;
        }
        return false;
    }

    /**
     * The intent parameter is overwritten in the activity cases; router and helper cases leave it
     * as passed, and the check at the end starts it only when non-null. Callers in this class
     * always pass null, so router cases start nothing extra.
     */
    public final void startFunctionActivity(Context context, List<CapacityBean.FunctionListBean> list, int posation, Intent intent, String courseName, boolean isOldUser, boolean isFree) {
        // A null element shows a data-error toast; posation must still be a valid index, because
        // list.get throws for an index outside the list before this check runs.
        if (list.get(posation) == null) {
            ToastUtil2.showToastShort(context, context.getResources().getString(StringResources.newexam_data_error));
            return;
        }
        String eduSubjectID = String.valueOf(list.get(posation).getEduSubjectID());
        String columnType = list.get(posation).getColumnType();
        // columnType must be non-null, since a switch on a null String throws
        // NullPointerException; an unknown type falls to default and starts nothing.
        switch (columnType) {
            case "O10001":
                // O10001 and O10002 open the same activity and differ only in topicType (0 or 1),
                // bizCode and title; only O10001 forwards isOldUser as is_new_version.
                intent = new Intent(context, ErrAndFavActivity.class);
                intent.putExtra("eduSubjectID", eduSubjectID);
                intent.putExtra("topicType", 0);    //0错题集，1为收藏题
                intent.putExtra("bizCode", "O10001");
                intent.putExtra("titleName", "错题集");
                intent.putExtra("is_new_version", isOldUser);
                intent.putExtra("is_free_exam", isFree);
                break;
            case "O10002":
                intent = new Intent(context, ErrAndFavActivity.class);
                intent.putExtra("eduSubjectID", eduSubjectID);
                intent.putExtra("bizCode", "O10002");
                intent.putExtra("topicType", 1);    //0错题集，1为收藏题
                intent.putExtra("titleName", "收藏题");
                intent.putExtra("is_free_exam", isFree);
                break;
            case "O10003":
                // Unlike the two cases above, no bizCode extra is sent to this screen.
                intent = new Intent(context, FallibilityActivity.class);
                intent.putExtra("eduSubjectID", eduSubjectID);
                intent.putExtra("titleName", "易错题");
                intent.putExtra("is_free_exam", isFree);
                break;
            case "O10004":
                // This screen is the only one that receives subjectID as well as eduSubjectID.
                intent = new Intent(context, IxveLixRecordActivity.class);
                intent.putExtra("subjectID", String.valueOf(list.get(posation).getSubjectID()));
                intent.putExtra("eduSubjectID", eduSubjectID);
                intent.putExtra("bizCode", "O10004");
                intent.putExtra("is_free_exam", isFree);
                break;
            case "O10005":
                // Router cases navigate immediately and leave intent null, so the startActivity at
                // the end does nothing for them.
                RouterManager.Companion.getInstance()
                        .getPostcard("/accmobile/LearnReportActivity")
                        .withString("courseID", eduSubjectID)
                        .withString("subjectName", courseName)
                        .navigate();
                break;
            case "O10006":
                openFaqWithLoginCheck("O10006", "FaqMainWebActivity", context, list.get(posation), courseName);
                break;
            case "O10007":
                openAuditionCourse(list, posation);
                break;
            case "O10008":
                if (eduSubjectID == null)
                    eduSubjectID = "";
                RouterManager.Companion.getInstance()
                        .getPostcard("/accmobile/CourseRecordActivity")
                        .withString("eduSubjectID", eduSubjectID)
                        .navigate();
                break;
            case "O10009":
                // openReturnVisit checks the network itself and uses boardName from the latest
                // handleItemClick.
                openReturnVisit(context, eduSubjectID);

                break;
            case "O10010":
                //我的批改跳转
                if (StringUtils.isEmpty(eduSubjectID)) {
                    // Returns before the trailing startActivity; intent is still null at this
                    // point, so nothing else is started either.
                    ToastUtil2.showToastRes(context, StringResources.param_error);
                    return;
                }
                RouterManager.Companion.getInstance()
                        .getPostcard("/accmobile/CorrectListActivity")
                        .withString("eduSubjectID", eduSubjectID)
                        .navigate();
                break;
            case "h5jump":
                // Passes the tile's own URL, so an h5jump tile needs its url field filled.
                AnswerResultActivity.launch(context, list.get(posation).getUrl(), eduSubjectID);
                break;
            case "tax":
                openTaxDetail(LawsStoreConfig.getInstance().getLawsStoreUrl());
                break;
            // courseIDs is always sent as an empty string from here.
            case "StudyPlan":
                // 学习计划
                RouterManager.Companion.getInstance()
                        .getPostcard("/accmobile/StudyPlanActivity")
                        .withString("eduSubjectID", eduSubjectID)
                        .withString("courseIDs", "")
                        .navigate();
                break;
            case "qzfaq":
                openFaqWithLoginCheck("qzfaq", "FaqCourseActivity", context, list.get(posation), courseName);
                break;
            case "A10008":
                // Without recommend mode the decision is local: a subjectID of 0 shows the
                // not-yet-on-sale toast, the same rule showPurchaseDialogWithCheck applies to the
                // string "0", otherwise the buy dialog opens with buyType.
                if (!UserSession.isRecommendOpen()){
                    if (list.get(posation).getSubjectID() == 0) {
                        ToastUtil2.showToastShort(context, "此课程暂未开通购买");
                        return;
                    }
                    showPurchaseDialog(context, buyType, String.valueOf(list.get(posation).getSubjectID()), courseName, "立即购买", "您需要购买课程才能使用");
                    return;
                }else {
                    if (checkLogin(context)) return;
                    // Argument order matters: "A10008" becomes bizCode (sent as the bizCode param
                    // and later read by getBizCode), while the seventh argument "1" is what goes
                    // out as the typeID param.
                    requestJurisdiction(context,"A10008",
                            courseName, new ExamRouterImpl(),
                            eduSubjectID, String.valueOf(list.get(posation).getSubjectID()), "1", isOldUser);
                }

                break;
            default:
                break;
        }
        // Only the activity cases reach this with a fresh intent; every early return above skips
        // it.
        if (intent != null)
            context.startActivity(intent);
    }

    /**
     * Checks the network before the provider lookup, so offline taps only get a toast; nothing
     * happens if no IReturnVisitBuilderUtilProvider is cached.
     */
    public final void openReturnVisit(Context context, String eduSubjectID) {
        // 回访弹窗跳转
        if (! NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil2.showToast(context, "网络异常", Toast.LENGTH_SHORT);
            return;
        }
        Object provider = CacheReader.read("/accmobile/ReturnVisitBuilderUtil");
        if (provider instanceof IReturnVisitBuilderUtilProvider) {
            ((IReturnVisitBuilderUtilProvider) provider).openReturnVisit(context, boardName, eduSubjectID);
        }

    }

    /**
     * Both the course edu ID and the edu subject ID are set from the same tile value, and the
     * board ID comes from the shared info object; isBuy is true only when the tile's isBuy equals
     * 1, so 0 and 2 both map to false.
     */
    public final void openAuditionCourse(List<CapacityBean.FunctionListBean> list, int posation) {
        CourseSubject cs = new CourseSubject();
        cs.setBoardID(IxveLixInfo.getIxveLixInfo().getBoardID());
        cs.setCourseEduID(String.valueOf(list.get(posation).getEduSubjectID()));
        cs.setEduSubjectID(String.valueOf(list.get(posation).getEduSubjectID()));
        RouterManager.Companion.getInstance()
                .getPostcard("/accmobile/AuditionCourseActivity")
                .withSerializable("subject", cs)
                .withString("type", "2")
                .withBoolean("isBuy", list.get(posation).getIsBuy() == 1)
                .navigate();
    }

    /**
     * url is a screen name, not a web address: only "FaqCourseActivity" and "FaqMainWebActivity"
     * map to a route. The same eduSubjectID is sent under both subjectID and eduSubjectID, and the
     * board key is spelled boradId as the receiver reads it.
     */
    public final void openFaqCourse(String url, String boardID, String eduSubjectID, String faq_title) {
        String route = "";
        if ("FaqCourseActivity".equals(url)) {
            route = "/accmobile/FaqCourseActivity";
        } else if ("FaqMainWebActivity".equals(url)) {
            route = "/accmobile/FaqMainWebActivity";
        }
        RouterManager.Companion.getInstance()
                .getPostcard(route)
                .withString("subjectID", eduSubjectID)
                .withString("boradId", boardID)
                .withString("eduSubjectID", eduSubjectID)
                .withString("faq_title", faq_title)
                .navigate();
    }

    /**
     * A non-empty laws store URL opens the tax detail with an empty title; an empty or null one
     * opens the search screen with from set to 0.
     */
    public final void openTaxDetail(String lawsStoreUrl) {
        if (!TextUtils.isEmpty(lawsStoreUrl)) {
            RouterManager.Companion.getInstance()
                    .getPostcard("/accmobile/TaxDetailActivity")
                    .withString("filePath", lawsStoreUrl)
                    .withString("title", "")
                    .navigate();
        } else {
            RouterManager.Companion.getInstance()
                    .getPostcard("/accmobile/SearchMainActivity").withInt("from", 0)
                    .navigate();
        }
    }

    /**
     * @param type 　　1 购买    2升级班次
     */
    public void showPurchaseDialog(Context context, final int type, final String subjectId,
                                   String eduSubjectIds, String title, String tip) {
        // Builds a transparent-themed dialog from the shared buy layout; this variant does not
        // null-check the looked-up views, so the layout must contain all three IDs.
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                StyleIds.Theme_Transparent));
        View view = View.inflate(context, LayoutRes2.newexam_jurisdiction_go_buy_item, null);
        final TextView tipView = (TextView) view.findViewById(ViewIdRes.jurisdiction_tip);
        final TextView buyView = (TextView) view.findViewById(ViewIdRes.jurisdiction_goBuy);
        tipView.setText(tip);
        buyView.setText(title);
        TextView canle = (TextView) view.findViewById(ViewIdRes.jurisdiction_cancle);
        builder.setView(view);
        // show() can throw, for example a BadTokenException when the activity window is already
        // gone; the error is only printed and the click listeners are still attached.
        final AlertDialog dialog = builder.create();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 goes to MainActivity with target 1 and type 2 to ChatWebActivity; any
                // other value navigates nowhere and only dismisses the dialog.
                switch (type){
                    case 1:
                        RouterManager.Companion.getInstance()
                                .getPostcard("/accmobile/MainActivity")
                                .withInt("target", 1)
                                .navigate();
                        break;
                    case 2:
                        RouterManager.Companion.getInstance()
                                .getPostcard("/accmobile/ChatWebActivity")
                                .navigate();
                        break;
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 课程服务弹窗，科目未开通购买时禁止立即购买
     *
     * @param type1 1 购买  2升级班次
     */
    public void showPurchaseDialogWithCheck(final Context context, final int type1, final String subjectID,
                                            String title, String courseName, String tip) {
        // Same layout and flow as showPurchaseDialog, but it checks the views first and blocks
        // buying for a subject ID of "0".
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                StyleIds.Theme_Transparent));
        View view = View.inflate(context, LayoutRes2.newexam_jurisdiction_go_buy_item, null);
        TextView buyView = (TextView) view.findViewById(ViewIdRes.jurisdiction_goBuy);
        TextView canle = (TextView) view.findViewById(ViewIdRes.jurisdiction_cancle);
        TextView tipView = (TextView) view.findViewById(ViewIdRes.jurisdiction_tip);
        // Returns without showing anything, so a missing view makes the call a silent no-op.
        if (null == buyView || null == canle || null == tipView) {
            return;
        }
        tipView.setText(tip);
        buyView.setText(title);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //科目id为"0"，说明暂时没开通购买
                switch (type1) {
                    case 1:
                        // Exact string match on "0"; the dialog is dismissed after the switch
                        // either way, so the toast shows as the dialog closes.
                        if (TextUtils.equals(subjectID, "0")) {
                            ToastUtil2.showToastShort(context, "此课程暂未开通购买");
                        } else {
                            RouterManager.Companion.getInstance()
                                    .getPostcard("/accmobile/MainActivity")
                                    .withInt("target", 1)
                                    .navigate();
                        }
                        break;
                    case 2:
                        RouterManager.Companion.getInstance()
                                .getPostcard("/accmobile/ChatWebActivity")
                                .navigate();
                        break;
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /***
     * bean  院校信息
     */
    public void requestCenterJurisdiction(final Context context, final String typeId, final FullExeBean.CenterListBean bean,
                                          final String name, final boolean isOldUser, final FullExamLauncher launcher) {
        // The online path asks the server for this center; the offline path decides only from the
        // bean's own subjectID and isBuy.
        if (context == null)
            return;
        // Stored on the instance so the callback reads this call's center through
        // getCenterBean rather than a value captured earlier.
        this.centerBean = bean;
        // bean must be non-null on both paths, since its getters are called without a check.
        if (NetworkUtil.isNetworkAvailable(context)) {
            showLoading(context);
            // The request and its callback are built for each call, so the anonymous callback
            // keeps this call's context, name, isOldUser and launcher; centerBean is read
            // through the field.
            {
                // Loading is hidden once at the top of the callback, before any branch, unlike
                // requestJurisdiction, which hides it inside each branch.
                centerJurisdictionRequest = new SimpleRequest<>(ApiEndpoint.GET_USER_JURISDICTION, new DataCallBack<S>() {
                    @Override
                    public void buildDataCallBack(DataResult<S> dataResult) {
                        hideLoading();
                        // Only element 0 of the returned list is used; an empty or null list
                        // counts as a failure and shows the retry toast.
                        if (dataResult.getSuccess()) {
                            List<S> list = dataResult.getData();
                            if (list == null || list.size() == 0) {
                                LogUtil.logError("权限判断：", "list==null或者size==0");
                                ToastUtil2.showToastShort(context, "权限请求失败，请稍候再试");
                                return;
                            }

                            // The cast assumes S is UserGradeData; any other element type throws
                            // ClassCastException inside the callback.
                            UserGradeData gradeData = (UserGradeData) list.get(0);
                            if (gradeData != null) {
                                //是否有接口权限
                                if (gradeData.getCode() == 1) {
                                    if (TextUtils.equals(gradeData.getIsFree(), "2")) {     //免费
                                        launcher.launchFullExam(context, String.valueOf(getCenterBean(JurisdictionNavigator.this).getCenterID()),
                                                String.valueOf(getCenterBean(JurisdictionNavigator.this).getEduSubjectID()),
                                                String.valueOf(getCenterBean(JurisdictionNavigator.this).getCenterName()), isOldUser);
                                    } else if (TextUtils.equals(gradeData.getBuy(), "1")) {  //需要购买
                                        // The subject ID comes from the centerBean stored for the
                                        // latest call, and the dialog text is the server's tip.
                                        showPurchaseDialog(context, 1,String.valueOf(getCenterBean(JurisdictionNavigator.this).getSubjectID()),
                                                name, "立即购买", gradeData.getTip());

                                    } else if (TextUtils.equals(gradeData.getUpgrade(), "1")) {  //需要升级
                                        showPurchaseDialog(context, 2, String.valueOf(getCenterBean(JurisdictionNavigator.this).getSubjectID()),
                                                name, "去升级班次", gradeData.getTip());
                                    } else if (TextUtils.isEmpty(gradeData.getBuy()) && TextUtils.isEmpty(gradeData.getUpgrade())) {
                                        try {
                                            showConfirmDialog(context, gradeData.getTip());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Any code other than 1 is logged with its value and treated
                                    // like a failed request.
                                    LogUtil.logError("权限判断：", "code!=1--code=" + gradeData.getCode());
                                    ToastUtil2.showToastShort(context, "权限请求失败，请稍候再试");
                                }
                            } else {
                                LogUtil.logError("权限判断：", "gradeData权限数据对象==null");
                                ToastUtil2.showToastShort(context, "权限请求失败，请稍候再试");
                            }
                        } else {
                            LogUtil.logError("权限判断：", "权限请求失败");
                            ToastUtil2.showToastShort(context, "权限请求失败，请稍候再试");
                        }
                    }


                });
            }
            // Clearing the params first stops an earlier isTry or an earlier center's IDs from
            // leaking into this one.
            centerJurisdictionRequest.getParams().getMap().clear();
            // isTry is only sent when recommend mode is off, matching the local purchase rules
            // handleItemClick applies in that mode.
            if (!UserSession.isRecommendOpen()) {
                centerJurisdictionRequest.getParams().addParam("isTry", "1");
            }
            // Parameters are read from the bean passed to this call, not from the field, though
            // both are the same object at send time.
            centerJurisdictionRequest.getParams().addParam("centerID", String.valueOf(bean.getCenterID()));
            centerJurisdictionRequest.getParams().addParam("eduSubjectID", String.valueOf(bean.getEduSubjectID()));
            centerJurisdictionRequest.getParams().addParam("typeID", typeId);
            centerJurisdictionRequest.getParams().addParam("userID", UserSession.getUusid());
            // The response arrives later on the callback; the loading dialog stays up until the
            // callback's first line hides it.
            centerJurisdictionRequest.execute();
        } else {    // 离线留存判断
            // Offline example: subjectID 5 with isBuy 2 shows the buy dialog, while subjectID 5
            // with isBuy 1 launches the full exam straight away without a server check.
            if (bean.getSubjectID() == 0) {
                ToastUtil2.showToastShort(context, "此课程暂未开通购买");
                return;
            }
            if (bean.getIsBuy() == 2) {
                showPurchaseDialog(context, 1, String.valueOf(bean.getEduSubjectID()),
                        name, "立即购买", "您需要购买课程才能使用");
            } else {
                launcher.launchFullExam(context, String.valueOf(bean.getCenterID()),
                        String.valueOf(bean.getEduSubjectID()),
                        String.valueOf(bean.getCenterName()), isOldUser);
            }
        }
    }


    /**
     * 权限判断
     */

    public void requestJurisdiction(final Context context, final String typeID, final String courseName,
                                    final ExamRouter examRouter, final String eduSubjectID,
                                    final String subjectID, final String typeId, final boolean isOldUser) {
        // Unlike the center request, there is no offline fallback: without a network only a toast
        // is shown and nothing is launched.
        if (context == null) {
            return;
        }
        // Set before the request so the callback launches with this call's biz code
        // via getBizCode.
        bizCode = typeID;
        if (NetworkUtil.isNetworkAvailable(context)) {
            // Each callback branch that shows a toast, dialog or screen calls hideLoading itself
            // just before doing so.
            showLoading(context);

            {
                // Built for each call, like centerJurisdictionRequest, so the captured context,
                // eduSubjectID, subjectID, courseName, examRouter and isOldUser come from this
                // call.
                jurisdictionRequest = new
                        SimpleRequest<>(ApiEndpoint.GET_USER_JURISDICTION,
                        new DataCallBack<S>() {
                            @Override
                            public void buildDataCallBack(
                                    DataResult<S> dataResult) {
                                if (dataResult.getSuccess()) {


                                    List<S> list = dataResult.getData();
                                    if (list == null || list.size() == 0) {
                                        LogUtil.logError("权限判断：", "list==null或者size==0");
                                        ToastUtil2.showToastShort(context, "权限请求失败，请稍候再试");
                                        hideLoading();
                                        return;
                                    }


                                    // Same cast as the center callback: S must be UserGradeData or
                                    // this throws inside the callback.
                                    UserGradeData gradeData = (UserGradeData) list.get(0);


                                    if (gradeData != null) {
                                        //是否有接口权限
                                        if (gradeData.getCode() == 1) {
                                            // Same priority as the center callback: free first,
                                            // then buy, then upgrade, then a plain tip when both
                                            // buy and upgrade are empty.
                                            if (TextUtils.equals(gradeData.getIsFree(), "2")) {     //免费
                                                hideLoading();
                                                // The biz code is read from the field at response
                                                // time through getBizCode, not from the typeID
                                                // captured by this callback.
                                                examRouter.launch(context,getBizCode(JurisdictionNavigator.this),eduSubjectID,isOldUser);
                                            } else if (TextUtils.equals(gradeData.getBuy(), "1")) {  //需要购买
                                                hideLoading();

                                                // The checked dialog is used here, so a subjectID of
                                                // "0" turns the buy button into a not-yet-on-sale
                                                // toast.
                                                showPurchaseDialogWithCheck(context, 1, subjectID, "立即购买", courseName, gradeData.getTip());

                                            } else if (TextUtils.equals(gradeData.getUpgrade(), "1")) {  //需要升级
                                                hideLoading();
                                                // Upgrade dialogs go to ChatWebActivity; the subject
                                                // ID only matters for the buy case.
                                                showPurchaseDialogWithCheck(context, 2, subjectID, "去升级班次", courseName, gradeData.getTip());
                                            } else if (TextUtils.isEmpty(gradeData.getBuy()) && TextUtils.isEmpty(gradeData.getUpgrade())) {
                                                try {
                                                    hideLoading();
                                                    showConfirmDialog(context, gradeData.getTip());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            LogUtil.logError("权限判断：", "code!=1--code=" + gradeData.getCode());
                                            ToastUtil2.showToastShort(context, "权限请求失败，请稍候再试");
                                            hideLoading();
                                        }
                                    } else {
                                        LogUtil.logError("权限判断：", "gradeData权限数据对象==null");
                                        ToastUtil2.showToastShort(context, "权限请求失败，请稍候再试");
                                        hideLoading();
                                    }
                                } else {
                                    LogUtil.logError("权限判断：", "权限请求失败");
                                    ToastUtil2.showToastShort(context, "权限请求失败，请稍候再试");
                                    hideLoading();
                                }
                            }


                        });
            }
            // Clearing first keeps an earlier call's isTry, bizCode or IDs from leaking into this
            // request.
            jurisdictionRequest.getParams().getMap().clear();
            if (!UserSession.isRecommendOpen()) {
                jurisdictionRequest.getParams().addParam("isTry", "1");
            }
            // typeID is sent as bizCode while the separate typeId argument is sent as typeID, so
            // callers must keep the two distinct.
            jurisdictionRequest.getParams().addParam("bizCode", typeID);
            jurisdictionRequest.getParams().addParam("eduSubjectID", eduSubjectID);
            jurisdictionRequest.getParams().addParam("typeID", typeId);
            jurisdictionRequest.getParams().addParam("userID", UserSession.getUusid());

            jurisdictionRequest.execute();
        } else
            ToastUtil2.showToastShort(context, "请连接网络!");
    }

    // 显示提示弹窗
    public void showConfirmDialog(Context context, String tip) {
        // The same flag that picks the loading dialog picks the dialog style here. The
        // CommonDialog path hides both buttons, so setCanceledOnTouchOutside(true) is what lets a
        // touch outside close it.
        if (UserSession.isLoadingFlag()) {
            final CommonDialog alertDialog = new CommonDialog(context);
            DialogUtils.prepare(alertDialog);
            CommonDialog.ViewHolder holder = alertDialog.getViewHolder();
            alertDialog.setCanceledOnTouchOutside(true);
            holder.titleView.setText(StringResources.exam_warm_hint);
            alertDialog.showWithTitleLayout();
            alertDialog.setMessage(tip);
            holder.cancelButton.setVisibility(View.GONE);
            holder.okButton.setVisibility(View.GONE);
        } else {
            // Reuses the buy layout as a one-button notice: the buy button is hidden and the
            // cancel button is relabelled to confirm and only dismisses.
            final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                    StyleIds.Theme_Transparent));
            View view = View.inflate(context, LayoutRes2.newexam_jurisdiction_go_buy_item, null);
            TextView buyView = view.findViewById(ViewIdRes.jurisdiction_goBuy);
            TextView canle = view.findViewById(ViewIdRes.jurisdiction_cancle);
            TextView tipView = view.findViewById(ViewIdRes.jurisdiction_tip);
            // Returns silently when any of the three views is missing, so no tip is shown in that
            // case.
            if (null == buyView || null == canle || null == tipView) {
                return;
            }
            tipView.setText(tip);
            buyView.setVisibility(View.GONE);
            canle.setText("确定");
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            canle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    ///隐藏正在加载弹窗
    public void hideLoading() {
        // Must pair with showLoading; both read the flag at call time, so if it changes between
        // the two calls the wrong implementation is asked to dismiss.
        if (UserSession.isLoadingFlag()) {
            LoadingDialogManager.dismissLoading();
        } else {
            LoadingDialogUtil.dismiss();
        }

    }

    //显示正在加载弹窗
    public void showLoading(Context context) {
        // Called right before each permission request; the matching hideLoading runs from the
        // request callback.
        if (UserSession.isLoadingFlag()) {
            LoadingDialogManager.showLoading(context);
        } else {
            LoadingDialogUtil.show(context);
        }
    }


    /**
     * 已登录时打开答疑页面，未登录时提示登录
     */
    public final void openFaqWithLoginCheck(String bizCode, String url, Context context, CapacityBean.FunctionListBean functionListBean, String courseName) {
        // Logged-out users only get a toast here, with no login page, unlike checkLogin. In
        // recommend mode both FAQ codes open through openFaqCourse; otherwise qzfaq is handed to
        // the IFaqCountToolsProvider with the same arguments, O10006 opens directly, and any other
        // code does nothing.
        boolean isRecommend = UserSession.isRecommendOpen();
        if (!UserSession.isLogin()) {
            ToastUtil2.showToastShort(context, "您尚未登录，请登录");
        } else {
            if (isRecommend) {
                openFaqCourse(url, IxveLixInfo.getIxveLixInfo().getBoardID(), String.valueOf(functionListBean.getEduSubjectID()), courseName);
            } else {

                switch (bizCode) {
                    case "qzfaq":
                        // Nothing happens for qzfaq if no IFaqCountToolsProvider is cached under
                        // this route.
                        Object cacheObj = CacheReader.read("/accmobile/IFaqCountToolsProvider");
                        if (cacheObj instanceof IFaqCountToolsProvider) {
                            ((IFaqCountToolsProvider) cacheObj).reportFaqCount(url,
                                    IxveLixInfo.getIxveLixInfo()
                                            .getBoardID(),
                                    String.valueOf(functionListBean.getEduSubjectID()),
                                    courseName);
                        }
                        break;
                    case "O10006":
                        openFaqCourse(url, IxveLixInfo.getIxveLixInfo().getBoardID(), String.valueOf(functionListBean.getEduSubjectID()), courseName);
                        break;
                    default:
                        break;
                }

            }
        }
    }

    /**
     * Static accessor that reads the field at call time, which is what lets the callback
     * see the current biz code.
     */
    public static String getBizCode(JurisdictionNavigator navigator) {
        return navigator.bizCode;
    }

    /**
     * Same pattern as getBizCode for centerBean; returns null until requestCenterJurisdiction has
     * run on this navigator.
     */
    public static FullExeBean.CenterListBean getCenterBean(JurisdictionNavigator navigator) {
        return navigator.centerBean;
    }
}
