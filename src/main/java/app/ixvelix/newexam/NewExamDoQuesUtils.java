/*
 * Helpers for the question practice flow, keyed by a numeric exam command. One group resumes work:
 * it reads unfinished or last-position records for the current user from local DAOs, then either
 * asks through a continue-or-redo dialog or launches ExamLauncher directly. ContinueCallback
 * carries the redo or nothing-to-resume path back to the caller. The other group maps a command to
 * an API endpoint, a code string, a sign image or a local record key, and counts answered
 * questions.
 */
package app.ixvelix.newexam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obdera.ixvelix.newexam.entity.ContinueBean;
import com.obdera.ixvelix.newexam.entity.RecordUnDoneBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;

import app.core.util.ListUtil;
import app.core.util.MapUtils;
import app.core.framework.util.ToastUtil;
import app.ui.dialog3.CommonDialog;
import app.exam.DrawableIds;
import app.exam.StringResources;
import newexam.dao.ContinueDao;
import newexam.dao.NoDoneRecordDao;
import app.course.request.ApiEndpoint;
import app.tiku.stats.EventTracker;
import ixvelix.navigation.ExamLauncher;
import app.user.UserSession;
import app.common.resource.ResourceUtils;
import h.f.b0.f.log.Logger;
import exam.result.upload.DialogUtils;
import app.ui.dialog4.ExitDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewExamDoQuesUtils {
    /**
     * Chooses between resuming and the caller's own path. The callback, when given, runs if there
     * is no record, if the record shows nothing left to do, or if anything throws. Only a positive
     * not-done count opens the continue dialog, which may run the callback later on redo.
     */
    public static void resumeUndoneExam(final Context context, final String subjectId, final String pointId, final int examCmd, final boolean showAnswer, final ContinueCallback callback) {
        List<RecordUnDoneBean> recordList;
        try {
            // The command is passed as text, so examCmd 4 becomes "4", and only the first matching
            // record is used.
            recordList = NoDoneRecordDao.queryNoDoneListByPointAndCmd(UserSession.getUusid(), subjectId, pointId, "" + examCmd);
            if (recordList == null || recordList.size() <= 0) {
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
            RecordUnDoneBean record = recordList.get(0);
            if (record == null) {
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }

            int notToDoNum = 0;
            // Only an all-digit count is parsed: "3" gives 3 and opens the dialog, while "-1" or
            // "n/a" leaves 0 and the callback runs. An over-long digit string overflows parseInt
            // and lands in the catch, which also runs the callback.
            if (TextUtils.isDigitsOnly(record.getNotToDoNum())) {
                notToDoNum = Integer.parseInt(record.getNotToDoNum());
            }
            if (notToDoNum > 0) {
                // The dialog resumes from the record's own biz code, biz id and point id rather
                // than the pointId argument, and passes an empty hasVideo value.
                showContinueDialog(context, subjectId, record.getBizCode(), record.getBizID(), record.getPointID(),
                        record.getTitle(), "", examCmd, showAnswer, callback);
            } else if (callback != null) {
                callback.onAction();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("NewExamDoQuesUtils", e.getMessage());
            if (callback != null) {
                callback.onAction();
            }
        }
    }

    /**
     * Launches the first saved position returned for this user and subject, or does nothing when
     * there is none; no dialog and no callback are involved.
     */
    public static void resumeLastContinue(Context context, String subjectId, boolean showAnswer) {
        List<ContinueBean> beans = ContinueDao.queryContinue(UserSession.getUusid(), subjectId);
        if (ListUtil.size(beans) <= 0) {
            return;
        }
        ContinueBean bean = beans.get(0);
        if (bean == null) {
            return;
        }
        continueFromBean(context, subjectId, bean, showAnswer);
    }

    public static void continueFromBean(Context context, String subjectId, ContinueBean bean, boolean showAnswer) {
        try {
            // The saved command is text. A non-numeric value such as "" throws here and, like a
            // null bean, ends in the param-error toast instead of a launch.
            int cmd = Integer.parseInt(bean.getCmd());
            String bizCode = bean.getBizCode();
            String bizId = bean.getBizID();
            String pointId = bean.getChapterPointID();
            // Unlike the dialog path, this passes the saved paper view id where the dialog passes
            // "", an empty title, and the serial id in the slot the dialog fills with hasVideo.
            ExamLauncher.startSerialPractice(context, subjectId, cmd, bizCode, bizId,
                    bean.getPaperViewID(), "", pointId, bean.getSerialID(), showAnswer);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context, StringResources.param_error);
        }
    }

    /**
     * Only commands 4, 5, 6, 11 to 14, 17 and 18 have an endpoint. Every other command, such as 1,
     * returns null, which callers must check.
     */
    public static ApiEndpoint toExamType(int cmd) {
        switch (cmd) {
            case 4:
                return ApiEndpoint.GET_CAPATER_EXAM;
            case 5:
                return ApiEndpoint.GET_BIG_DATA;
            case 6:
                return ApiEndpoint.ONE_TO_ONE_TOPIC;
            case 11:
                return ApiEndpoint.GET_EACH_FUNCTION_CREATE;
            case 12:
                return ApiEndpoint.GET_COLLECT_TOPIC_CREATE;
            case 13:
                return ApiEndpoint.GET_EACH_FUNCTION_CREATE_POINT;
            case 14:
                return ApiEndpoint.GET_COLLECT_TOPIC_CREATE_POINT;
            case 17:
                return ApiEndpoint.GET_FALLIBILITY_DETAILS;
            case 18:
                return ApiEndpoint.GET_FALLIBILITY_FOME_PAPER;
            default:
                return null;
        }
    }

    /**
     * Counts entries whose answer text is non-empty and ignores keys; for example, {a:"B", b:"",
     * c:null value} gives 1.
     */
    public static int countAnswered(HashMap<String, UserAnswer> map) {
        if (MapUtils.isEmpty(map))
            return 0;
        int answeredCount = 0;
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            UserAnswer userAnswer = (UserAnswer) entry.getValue();
            if (userAnswer != null) {
                String userAnswerStr = userAnswer.getUserAnswer();
                if (!TextUtils.isEmpty(userAnswerStr)) {
                    answeredCount++;
                }
            }
        }
        return answeredCount;
    }

    /**
     * Plain concatenation with no separator, so serialId "s1", viewId "v2" and paperType 3 give
     * "s1v23"; a null part appears as "null".
     */
    public static String joinKey(int paperType, String serialId, String viewId) {
        return serialId + viewId + paperType;
    }

    /**
     * Switching on a String throws NullPointerException for null. Each code it knows comes from
     * codeForType with the same number: codeForType(20) is "Q100011", which scores 20. All other
     * codes score 0.
     */
    public static int codeToScore(String code) {
        switch (code) {
            case "Q100011":
                return 20;
            case "Q100012":
                return 19;
            case "Q100051":
                return 7;
            default:
                return 0;
        }
    }

    // The layout of the key depends on the exam command.
    public static String buildRecordKey(int cmd, String productId, String bizId, String paperId, String serialId, String viewId) {
        // Starts from the default layout productId + bizId + cmd, which is kept for unlisted
        // commands such as 3 or 11. For example, cmd 7 with serialId "88" gives "887", cmd 15 with
        // bizId "b" gives "b15", and cmd 25 with parts p, b, x, s gives "p@b@x@s@25". Commands 19,
        // 20 and 28 also mix in the current user id, so their keys differ per account.
        String recordKey = productId + bizId + cmd;
        switch (cmd) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 17:
            case 18:
                recordKey = productId + paperId + cmd;
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 21:
                recordKey = serialId + cmd;
                break;
            case 15:
            case 22:
                recordKey = bizId + cmd;
                break;
            case 19:
            case 20:
                recordKey = UserSession.getUusid() + productId + paperId + viewId + cmd;
                break;
            case 25:
                recordKey = productId + "@" + bizId + "@" + paperId + "@" + serialId + "@" + cmd;
                break;
            case 28:
                recordKey = UserSession.getUusid() + paperId + productId + serialId + cmd;
                break;
        }
        return recordKey;
    }

    /**
     * Runs when the user chooses to redo, or when there is nothing to resume.
     */
    public interface ContinueCallback {
        void onAction();
    }

    /**
     * Applies the same non-empty, non-null first-record test that resumeLastContinue uses before
     * launching.
     */
    public static boolean hasContinueRecord(String subjectId) {
        List<ContinueBean> beans = ContinueDao.queryContinue(UserSession.getUusid(), subjectId);
        return ListUtil.size(beans) > 0 && beans.get(0) != null;
    }

    /**
     * Only commands 1 to 6 and 21 show a sign. Every branch sets visibility explicitly, so a view
     * that showed a sign for an earlier command is hidden again for 7 to 10 and any other value.
     */
    public static void setSignImage(int cmd, ImageView signImage) {
        switch (cmd) {
            case 21:
                signImage.setVisibility(View.VISIBLE);
                signImage.setImageResource(DrawableIds.newexam_sign_really);
                break;
            case 1:
                signImage.setVisibility(View.VISIBLE);
                signImage.setImageResource(DrawableIds.newexam_sign_self);
                break;
            case 2:
                signImage.setVisibility(View.VISIBLE);
                signImage.setImageResource(DrawableIds.newexam_sign_knowledge);
                break;
            case 3:
                signImage.setVisibility(View.VISIBLE);
                signImage.setImageResource(DrawableIds.newexam_sign_master);
                break;
            case 4:
                signImage.setVisibility(View.VISIBLE);
                signImage.setImageResource(DrawableIds.newexam_sign_intelligent);
                break;
            case 5:
                signImage.setVisibility(View.VISIBLE);
                signImage.setImageResource(DrawableIds.newexam_sign_data);
                break;
            case 6:
                signImage.setVisibility(View.VISIBLE);
                signImage.setImageResource(DrawableIds.newexam_sign_one);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                signImage.setVisibility(View.GONE);
                break;
            default:
                signImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds one of two dialogs depending on UserSession.isLoadingFlag(), both with the same hint
     * title, message and button texts. The continue button launches practice at the saved position
     * with an empty paper view id, and the redo button hands control back through the callback.
     * Each button first dismisses the dialog and reports a click event with its own label.
     */
    public static void showContinueDialog(final Context context, final String subjectId, final String bizCode, final String bizId, final String catachId, final String title, final String hasVideo, final int cmd, final boolean showAnalysis, final ContinueCallback callback) {
        if (UserSession.isLoadingFlag()) {
            final CommonDialog dialog = new CommonDialog(context);
            DialogUtils.show(dialog);
            CommonDialog.ViewHolder holder = dialog.getViewHolder();
            holder.titleView.setText(StringResources.exam_warm_hint);
            dialog.setMessage(ResourceUtils.getStringFromApp(StringResources.continue_last_do_question));
            dialog.showWithTitleLayout();
            // The close button is hidden, so the user must pick continue or redo.
            holder.closeButton.setVisibility(View.GONE);
            holder.cancelButton.setText(StringResources.ability_evaluation_exam_again);
            holder.okButton.setText(StringResources.ability_evaluation_exam_continue);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.dismiss(dialog);
                    EventTracker.reportProgressClick("付费题库", "继续上次");
                    ExamLauncher.startSerialPractice(context, subjectId, cmd, bizCode, bizId, "", title, catachId,
                            hasVideo, showAnalysis);
                }
            });
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.dismiss(dialog);
                    EventTracker.reportProgressClick("付费题库", "重做");
                    if (callback != null) {
                        callback.onAction();
                    }
                }
            });
        } else {
            final ExitDialog dialog = new ExitDialog(context);
            DialogUtils.show(dialog);
            dialog.showTitleOnly();
            ExitDialog.ViewHolder views = dialog.getViews();
            views.titleText.setText(StringResources.exam_warm_hint);
            views.messageText.setText(StringResources.continue_last_do_question);
            views.leftText.setText(StringResources.ability_evaluation_exam_again);
            views.rightText.setText(StringResources.ability_evaluation_exam_continue);
            dialog.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.dismiss(dialog);
                    EventTracker.reportProgressClick("付费题库", "继续上次");
                    ExamLauncher.startSerialPractice(context, subjectId, cmd, bizCode, bizId, "", title, catachId,
                            hasVideo, showAnalysis);
                }
            });
            views.leftText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.dismiss(dialog);
                    EventTracker.reportProgressClick("付费题库", "重做");
                    if (callback != null) {
                        callback.onAction();
                    }
                }
            });
        }

    }

    /**
     * Returns "" for any type not listed, such as 15, 16, 22 or 25, so callers never get null.
     * Type 7 gives "Q100051", which codeToScore turns back into 7.
     */
    public static String codeForType(int type) {
        switch (type) {
            case 1:
                return "Q10006";
            case 2:
                return "Q10001";
            case 3:
                return "Q10012";
            case 4:
                return "A10004";
            case 5:
                return "A10002";
            case 6:
                return "A10003";
            case 7:
                return "Q100051";
            case 8:
                return "Q100052";
            case 9:
                return "Q100053";
            case 10:
                return "Q100054";
            case 11:
                return "O10001";
            case 12:
                return "O10002";
            case 13:
                return "Q10007";
            case 14:
                return "Q10008";
            case 17:
                return "Q10009";
            case 18:
                return "Q10004";
            case 19:
                return "Q100012";
            case 20:
                return "Q100011";
            case 21:
                return "Q10013";
            case 23:
                return "Q10018";
            case 24:
                return "Q10017";
            case 28:
                return "Q100149";
            default:
                return "";
        }
    }
}
