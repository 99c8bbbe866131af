/*
 * Entry points for favouriting a question; three of the four check network state first, and all of
 * them hand the actual request to the shared FavoriteManager instance, which sends it and handles
 * the reply. The isFav flag picks the direction: true cancels an existing favourite and false adds
 * one. Offline, the methods show a toast instead, and the purchase-check variant also records the
 * favourite locally.
 */
package app.ixvelix.newexam;

import android.app.Activity;
import android.content.Context;

import app.core.BaseApplication;
import app.core.util.DateUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil;
import app.exam.StringResources;
import newexam.dao.FavDao;
import ixvelix.navigation.LoginPromptDialog;
import app.user.UserSession;

import java.util.Date;

public class FavoriteController<S> {
    public static void collectWithLogin(Context context, boolean isFav, String baseID, String questionID,
                                        String eduSubjectID, String chapterID, String chapterPointID, FavoriteCallback callback) {
        // Any exception from getting the manager or building the request is printed and swallowed,
        // so neither the caller nor the callback hears about it.
        try {
            if (isFav) {
                FavoriteManager.getInstance(context).cancelCollect(baseID, questionID, eduSubjectID, callback);

            } else {
                FavoriteManager.getInstance(context).collectQuestion(baseID, questionID, eduSubjectID, chapterID, chapterPointID, callback);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when offline. Otherwise it starts the toggle with no callback and returns
     * true before the server replies.
     */
    public static boolean collectIfNetwork(Context context, boolean isFav, String baseID, String questionID, String eduSubjectID, String chapterID, String chapterPointID) {
        if (NetworkUtil.isConnected(context)) {
            collectWithLogin(context, isFav, baseID, questionID, eduSubjectID, chapterID, chapterPointID, null);
        } else {
            ToastUtil.showShort(context, StringResources.global_no_internet);
            return false;
        }
        return true;
    }


    /**
     * Always returns true. Online and logged in, it toggles; online but logged out, it shows a
     * login prompt. Offline, it saves a local favourite with flag "0" regardless of isFav, where a
     * confirmed online collect saves "1".
     */
    public static boolean collectWithPurchaseCheck(Context context, Activity sourceActivity, boolean isFav, String baseID, String questionID, String eduSubjectID, String chapterID, String chapterPointID) {
        if (NetworkUtil.isConnected(BaseApplication.appContext)) {
            if (UserSession.isLogin()) {
                collectWithLogin(context, isFav, baseID, questionID, eduSubjectID, chapterID, chapterPointID, null);
            } else {
                LoginPromptDialog dialog = new LoginPromptDialog(sourceActivity);
                dialog.showLoginDialog(BaseApplication.appContext.getString(StringResources.course_not_buy_course_faq_download_exam));
            }
        } else {
            Date collectDate = new Date();
            DateUtil.format(collectDate);
            FavDao.saveFav(questionID, baseID, UserSession.getUusid(), "0", "1");
            ToastUtil.showShort(BaseApplication.appContext, StringResources.local_fav_need_net);
        }
        return true;
    }

    /**
     * Sends the removal through deleteWrongQuestion, which reports its outcome by toast only;
     * false means the request was never sent.
     */
    public static boolean cancelFavorite(Context context, String questionID, String eduSubjectID) {
        if (NetworkUtil.isConnected(BaseApplication.appContext)) {
            FavoriteManager.getInstance(context).deleteWrongQuestion(questionID, eduSubjectID);
        } else {
            ToastUtil.showShort(BaseApplication.appContext, StringResources.newexam_net_delete_error);
            return false;
        }
        return true;
    }

    public interface FavoriteCallback {
        void onSuccess();
        void onFailed(String message);
    }
}
