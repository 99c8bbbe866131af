/*
 * Sends the three question-favourite requests (collect, cancel collect and remove) through
 * SimpleRequest and reacts to each reply. Each call builds the request with an anonymous
 * DataCallBack, adds form parameters and calls start2 last. Every reply handler first dismisses
 * both loading dialogs, then reads the first item of the data list as a CommonBean and treats code
 * "1" as success. Collect and cancel mirror a confirmed result into the local FavDao table for the
 * current user and notify the optional FavoriteCallback.
 */
package app.ixvelix.newexam;

import android.content.Context;

import com.obdera.ixvelix.newexam.entity.CommonBean;

import app.core.BaseApplication;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.DateUtil;
import app.kit.base.utils.StringChecker;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil;
import app.state.LoadingDialogManager;
import app.exam.StringResources;
import newexam.dao.FavDao;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.user.UserSession;
import app.common.resource.LoadingDialogUtil;

import java.util.Date;
import java.util.List;

public class FavoriteManager<S> {
    public static FavoriteManager instance;
    public Context context;

    public FavoriteManager(Context context) {
        this.context = context;
    }

    /**
     * Creates the singleton lazily without synchronisation. The context from the first call is
     * kept, and contexts passed later are ignored.
     */
    public static FavoriteManager getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteManager(context);
        }
        return instance;
    }

    public void collectQuestion(final String baseID, final String questionID, final String eduSubjectID,
                                final String chapterID, final String chapterPointID, final FavoriteController.FavoriteCallback callback) {
        SimpleRequest<S> so = new SimpleRequest(ApiEndpoint.COLLECT_QUESTION, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> successResult) {
                // Loading indicators are dismissed before any branch, including the early return
                // on empty data, so the spinner closes on every reply path.
                LoadingDialogUtil.dismiss();
                LoadingDialogManager.dismissLoading();
                if (successResult.getSuccess()) {
                    List<S> list = successResult.getData();
                    // A successful reply with no data ends here silently: no toast and no
                    // callback, so a caller waiting on the callback gets neither onSuccess nor
                    // onFailed.
                    if (list == null || list.size() <= 0)
                        return;

                    if ("1".equals(((CommonBean) list.get(0)).getCode())) {
                        Date collectDate = new Date();
                        DateUtil.format(collectDate);
                        // The local row is keyed by the raw questionID and baseID arguments, not
                        // by the id chosen for the request parameter below.
                        FavDao.saveFav(questionID, baseID, UserSession.getUusid(), "1", "1");
                        ToastUtil.showText(BaseApplication.appContext, "收藏成功");

                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        ToastUtil.showText(BaseApplication.appContext.getApplicationContext(), "收藏失败");

                        if (callback != null) {
                            // Passes the server's message from the first item to the caller; a
                            // request-level failure below passes a fixed text instead.
                            callback.onFailed(((CommonBean) list.get(0)).getMsg());
                        }
                    }
                } else {
                    ToastUtil.showText(BaseApplication.appContext, "收藏失败");

                    if (callback != null) {
                        callback.onFailed("收藏失败");
                    }
                }
            }
        }, 0);

        // A missing or "0" questionID falls back to baseID; for example, questionID "0" with
        // baseID "B7" sends questionID=B7.
        if (StringUtils.isNotNull(questionID) && !"0".equals(questionID)) {
            so.getBaseType().addParam("questionID", questionID);
        } else {
            so.getBaseType().addParam("questionID", baseID);
        }

        so.getBaseType().addParam("eduSubjectID", eduSubjectID);
        // Chapter ids are optional parameters, left out when empty or equal to the literal text
        // "null".
        if (!StringChecker.isEmpty(chapterID) && !"null".equals(chapterID))
            so.getBaseType().addParam("chapterID", chapterID);
        if (!StringChecker.isEmpty(chapterPointID) && !"null".equals(chapterPointID))
            so.getBaseType().addParam("chapterPointID", chapterPointID);

        so.start2();
    }

    public void deleteWrongQuestion(final String questionID, final String eduSubjectID) {
        // Removal reports only through toasts. It takes no callback, and an empty success list
        // shows no toast at all.
        SimpleRequest<S> so = new SimpleRequest(ApiEndpoint.DEL_WRONG_QUESTION, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> successResult) {
                LoadingDialogUtil.dismiss();
                LoadingDialogManager.dismissLoading();
                if (successResult.getSuccess()) {
                    List<S> list = successResult.getData();
                    if (list != null && list.size() > 0) {
                        if ("1".equals(((CommonBean) list.get(0)).getCode())) {
                            ToastUtil.showShort(BaseApplication.appContext, StringResources.ixvelix_remove_success);
                        } else {
                            ToastUtil.showShort(BaseApplication.appContext, StringResources.ixvelix_remove_fail);
                        }
                    }
                } else {
                    ToastUtil.showShort(BaseApplication.appContext, StringResources.ixvelix_remove_fail);
                }
            }
        }, 0);
        // Unlike collect and cancel, questionID is sent as given, with no baseID fallback.
        so.getBaseType().addParam("questionID", questionID);
        so.getBaseType().addParam("eduSubjectID", eduSubjectID);
        so.start2();
    }

    public void cancelCollect(final String baseID, final String questionID, final String eduSubjectID, final FavoriteController.FavoriteCallback callback) {
        SimpleRequest<S> so = new SimpleRequest(ApiEndpoint.CANCEL_COLLECT_QUESTION, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> successResult) {
                LoadingDialogUtil.dismiss();
                LoadingDialogManager.dismissLoading();
                if (successResult.getSuccess()) {
                    List<S> list = successResult.getData();
                    if (list == null || list.size() <= 0)
                        return;
                    if ("1".equals(((CommonBean) list.get(0)).getCode())) {
                        // A confirmed cancel deletes the matching local row for the current user,
                        // undoing the save done by collectQuestion.
                        FavDao.deleteFav(questionID, baseID, UserSession.getUusid());
                        ToastUtil.showShort(BaseApplication.appContext, StringResources.exam_faovrite_cancel);

                        if (callback != null) {
                            callback.onSuccess();
                        }

                    } else {
                        ToastUtil.showText(BaseApplication.appContext.getApplicationContext(), "取消收藏失败");

                        if (callback != null) {
                            callback.onFailed(((CommonBean) list.get(0)).getMsg());
                        }
                    }
                } else {
                    ToastUtil.showText(BaseApplication.appContext.getApplicationContext(), "取消收藏失败");

                    if (callback != null) {
                        callback.onFailed("取消收藏失败");
                    }
                }
            }
        }, 0);

        // Uses the same questionID-or-baseID rule as collectQuestion, so the cancel targets the id
        // that was collected.
        if (StringUtils.isNotNull(questionID) && !"0".equals(questionID)) {
            so.getBaseType().addParam("questionID", questionID);
        } else {
            so.getBaseType().addParam("questionID", baseID);
        }
        so.getBaseType().addParam("eduSubjectID", eduSubjectID);
        so.start2();
    }
}
