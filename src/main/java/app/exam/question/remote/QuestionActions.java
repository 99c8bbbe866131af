/*
 * Sends question-level exam requests (favoriting, unfavoriting, fetching a paper's questions,
 * updating and removing error-book entries) and reflects their results in local storage and
 * toasts. Each method builds an ExamRequestFactory with a request type and a DataCallBack, adds
 * string parameters through getBaseType(), then calls start2(). The callback branches on
 * getSuccess(), and local writes happen only in the success branch, so local data changes only
 * after the server accepts. A shared object is handed out through getInstance.
 */
package app.exam.question.remote;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.obdera.ixvelix.exam.entity.Center;
import com.obdera.accmobile.pad.course.entity.Paper;

import app.dialog2.LoadingDialogManager;
import app.exam.StringResources;
import app.exam.db.ExamDbManager;
import exam.request.ExamRequestFactory;
import exam.model.ExamRequest;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.user.UserSession;
import app.util.ActivityUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;
import h.f.w.k.examdb.ExamDataRepo;

import java.util.ArrayList;

public class QuestionActions<S> {
    /**
     * Shared object returned by getInstance; it keeps the Context of whichever caller created it
     * first.
     */
    public static QuestionActions<?> instance;
    public Context context;
    public String versionName;
    public String defaultStatus;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static QuestionActions getInstance(Context context) {
        if (instance == null) {
            instance = new QuestionActions(context);
        }
        return instance;
    }

    public QuestionActions(Context context) {
        this.context = context;
        this.defaultStatus = "1";
        // The app's own version name is read from package info once, when the object is built.
        this.versionName = ActivityUtil.getPackageInfo(context).versionName;
    }

    // 收藏试题
    @SuppressWarnings("unchecked")
    public void saveFavoriteQuestion(final String questionId, final String siteCourseId, final Paper paperInfo) {
        // The callback touches local favorites only after the server reports success, so a failed
        // request leaves them as they were.
        ExamRequestFactory<S> builder = new ExamRequestFactory(ExamRequest.SAVE_FAV_QUESTIONS, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                if (result.getSuccess()) {

                    // Without a paper the favorite is stored with chapter -1 and no paper view ID,
                    // e.g. favoriting q1 from a plain list records (course, -1, null, q1, user,
                    // "0").
                    if (paperInfo == null) {
                        ExamDataRepo.saveFavorite(siteCourseId, -1, null, questionId, UserSession.getUusid(), "0");
                    } else {
                        ExamDataRepo.saveFavorite(siteCourseId, paperInfo.getChapterID(),
                                paperInfo.getPaperViewID(), questionId, UserSession.getUusid(), "0");
                    }
                    ToastUtil2.showToast(context, "收藏成功");

                } else {
                    ToastUtil2.showToast(context, "收藏失败");
                }
            }
        }, 1);
        builder.getBaseType().addParam("questionID", questionId);
        builder.getBaseType().addParam("siteCourseID", siteCourseId);
        // The paper ID is sent only when a paper is known; concatenation turns a numeric ID such
        // as 42 into "42".
        if (paperInfo != null) {
            builder.getBaseType().addParam("paperID", paperInfo.getPaperID() + "");
        }

        builder.start2();
    }

    @SuppressWarnings("unchecked")
    public void loadPaperQuestions( final Handler handler,final Paper paper,final Center center,final
    int what ) {
        // Connectivity is checked first; offline, no request is built and the handler gets no
        // message, only a toast.
        if (NetworkUtil.isConnected(this.context)) {
            ExamRequestFactory<S> builder = new ExamRequestFactory(ExamRequest.GET_USER_PAPER_QUESTION_INFOS,
                    new DataCallBack<S>() {
                        @Override
                        public void buildDataCallBack(DataResult<S> result) {
                            if (result.getSuccess()) {
                                // Success posts the caller's own what code; any failure posts the
                                // fixed code 10000, so the caller must read that value as the
                                // failure signal.
                                handler.sendEmptyMessage(what);
                            } else {
                                handler.sendEmptyMessage(10000);
                            }
                        }
                    });
            builder.getBaseType().addParam("paperViewID", paper.getPaperViewID());
            // Two score IDs are sent: paperScoreID from getRealPaperScoreID and db_id from
            // getPaperScoreId as a string.
            builder.getBaseType().addParam("paperScoreID", paper.getRealPaperScoreID());
            builder.getBaseType().addParam("db_id", paper.getPaperScoreId() + "");
            builder.getBaseType().addParam("siteCourseID", center.getSiteCourseId());
            builder.start2();
        } else {
            ToastUtil2.showToast(this.context, "请连接网络");
        }
    }

    // 取消收藏试题
    @SuppressWarnings("unchecked")
    public void removeFavoriteQuestion(final String questionId, final String siteCourseId) {
        ExamRequestFactory<S> builder = new ExamRequestFactory(ExamRequest.DELETE_FAV_QUESTIONS, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                if (result.getSuccess()) {

                    // Once the server confirms, the local favorite is removed by question and user
                    // only, not by course.
                    ExamDataRepo.deleteFavorite(questionId, UserSession.getUusid());

                    ToastUtil2.showToastById(context, StringResources.exam_faovrite_cancel);
                } else {
                    ToastUtil2.showToast(context.getApplicationContext(), "取消收藏失败");
                }
            }
        }, 0);
        builder.getBaseType().addParam("questionID", questionId);
        builder.getBaseType().addParam("siteCourseID", siteCourseId);
        builder.start2();
    }

    //修改错题本信息
    @SuppressWarnings("unchecked")
    public void updateErrorQuestion(final String questionId) {
        ExamRequestFactory<S> builder = new ExamRequestFactory(ExamRequest.UPDATE_ERROR_QUESTION, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                // Sends status "1" for the question; only success is reported, a failed update
                // shows nothing.
                if (result.getSuccess()) {
                    ToastUtil2.showToast(context,StringResources.ixvelix_remove_success);
                }
            }
        }, 1);

        builder.getBaseType().addParam("questionID", questionId);
        builder.getBaseType().addParam("status", "1");
        builder.start2();
    }

    @SuppressWarnings("unchecked")
    public void removeErrorQuestions(String questionIds, final Context context, final ArrayList<String> ids, final Handler handler){
        if (NetworkUtil.isConnected(context)) {
            ExamRequestFactory<S> builder = new ExamRequestFactory(ExamRequest.REMOVE_ERROR_QUESTIONS, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> result) {
                    if (result.getSuccess()) {
                        // Local rows are deleted before the handler is told, so a receiver of
                        // message 1118 sees the database already updated; the handler may be null.
                        deleteQuestionsFromDb(ids);
                        if (handler != null) {
                            handler.sendEmptyMessage(1118);
                        }
                        ToastUtil2.showToast(context, "删除题目成功", Toast.LENGTH_SHORT);
                    }else {
                        ToastUtil2.showToast(context, "删除题目失败", Toast.LENGTH_SHORT);
                    }

                }
            },0);
            builder.getBaseType().addParam("questionIDS",questionIds);
            builder.start2();
        }else {
            // Offline, the loading dialog for this context is dismissed here because no callback
            // will run to close it.
            LoadingDialogManager.dismiss(context);
            ToastUtil2.showToast(context, "请连接网络");
        }
    }

    /**
     * Runs one parameterized delete on QZ_MEMBER_QUESTION_ERROR per ID; an empty list does nothing
     * and a null list throws NullPointerException.
     */
    public static void deleteQuestionsFromDb(ArrayList<String> ids) {
        for(String questionId : ids) {
            String[] a = {questionId};
            ExamDbManager instance = ExamDbManager.getInstance();

            //删除本地错题中的数据

            String delwrong_que_ques_userSql = "delete from QZ_MEMBER_QUESTION_ERROR where questionID = ?";
            instance.execSQL(delwrong_que_ques_userSql, a);
        }
    }
}
