/*
 * Builds and starts exam-screen intents for many entry points. Every start method except
 * startSelfExam gets its intent from newIntent, so the tablet or phone activity is chosen from
 * UserSession at call time. Each of these methods stores the caller's from value under "cmd" with
 * extras for that entry point, adds FLAG_ACTIVITY_NEW_TASK and starts the intent on the given
 * context. Most of them return at once on a null context.
 */
package ixvelix.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.user.UserSession;
import com.obdera.ixvelix.newexam.ixvelix.NewExamIxveLixActivity;
import com.obdera.ixvelix.newexam.entity.SelfExamBean;
import com.obdera.ixvelix.pad.activity.PadNewExamIxveLixActivity;

public class ExamLauncher {


    /**
     * Picks PadNewExamIxveLixActivity when UserSession.isLoadingFlag() is true and
     * NewExamIxveLixActivity otherwise. The flag is read on every call, so a change takes
     * effect at the next launch.
     */
    @NonNull
    public static Intent newIntent(Context context) {
        if (UserSession.isLoadingFlag()) {
            Intent intent = new Intent(context, PadNewExamIxveLixActivity.class);
            return intent;
        } else {
            Intent intent = new Intent(context, NewExamIxveLixActivity.class);
            return intent;
        }
    }

    /**
     * Passes business code and ID, paper view and chapter identifiers. courseName travels as
     * "title" and chapterListID as "chapterPointID". isFreeLive fills "is_free_exam" while isFree
     * fills "next", so call sites must not swap the two booleans.
     */
    public static void startIxveLix(Context context, String studyPlanEduSubjectID, int from, boolean isGoing, String bizCode, String bizID
            , String paperViewID, String courseName, String chapterID, String chapterListID, boolean isFree, boolean isFreeLive) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("bizCode", bizCode);
        intent.putExtra("bizID", bizID);
        intent.putExtra("isGoing", isGoing);
        intent.putExtra("title", courseName);
        intent.putExtra("paperViewID", paperViewID);
        intent.putExtra("chapterID", chapterID);
        intent.putExtra("chapterPointID", chapterListID);
        intent.putExtra("is_free_exam", isFreeLive);
        intent.putExtra("next", isFree);
        // This flag lets a non-activity context, such as the application, start the screen;
        // without it Android refuses a start from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends the position in the list as "index" and "pageIndex". restTime is stored as
     * "exerciseErrorNum", bizCodes as "viewtypeIDs" and isExercise as "isExerciseAllError", so
     * callers must pass values that match the meaning of those keys.
     */
    public static void startErrorExercise(Context context, String eduSubjectID, String courseID, int index, int pageIndex, int from, boolean isFreeExam, String bizCodes, int restTime, boolean isExercise) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", eduSubjectID);
        intent.putExtra("index", index);
        intent.putExtra("pageIndex", pageIndex);
        intent.putExtra("courseID", courseID);
        intent.putExtra("is_free_exam", isFreeExam);
        intent.putExtra("exerciseErrorNum", restTime);
        intent.putExtra("viewtypeIDs", bizCodes);
        intent.putExtra("isExerciseAllError", isExercise);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends course and chapter identifiers plus the isErrorOrStorePoint switch. isLive is what
     * fills "is_free_exam", and chapterListID is sent as "chapterPointID".
     */
    public static void startErrorOrStorePoints(Context context, String studyPlanEduSubjectID, String courseID, String chapterID,
                                               String chapterListID, boolean isErrorOrStorePoint, int from, boolean isLive) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("courseID", courseID);
        intent.putExtra("chapterID", chapterID);
        intent.putExtra("chapterPointID", chapterListID);
        intent.putExtra("isErrorOrStorePoint", isErrorOrStorePoint);
        intent.putExtra("is_free_exam", isLive);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Has the same shape as startByBizCode with an added "chapterID". No paper view or business ID
     * is sent.
     */
    public static void startByChapter(Context context, String courseID, String studyPlanEduSubjectID, String chapterID, String bizCode, int from, boolean isFreeExam) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("courseID", courseID);
        intent.putExtra("chapterID", chapterID);
        intent.putExtra("bizCode", bizCode);
        intent.putExtra("is_free_exam", isFreeExam);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The smallest course-level launch: only cmd, subject, course, bizCode and the free-exam flag.
     */
    public static void startByBizCode(Context context, String courseID, String eduSubjectID, String bizCode, int from, boolean isFreeExam) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", eduSubjectID);
        intent.putExtra("courseID", courseID);
        intent.putExtra("bizCode", bizCode);
        intent.putExtra("is_free_exam", isFreeExam);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * courseName becomes "recordTitle" and title becomes "recordSubTitle". These are sent
     * alongside the paper view, business and serial identifiers and the caller's isGoing value.
     */
    public static void startRecord(Context context, String courseID, String studyPlanEduSubjectID, String paperViewID, String bizID,
                                   String bizCode, String courseName, String title, int from, boolean isGoing, String serialID, boolean isFreeExam) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);

        intent.putExtra("isGoing", isGoing);
        intent.putExtra("courseID", courseID);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("paperViewID", paperViewID);
        intent.putExtra("bizID", bizID);
        intent.putExtra("bizCode", bizCode);
        intent.putExtra("recordTitle", courseName);
        intent.putExtra("recordSubTitle", title);
        intent.putExtra("serialID", serialID);
        intent.putExtra("is_free_exam", isFreeExam);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Always fixes "isOffLine" and "isGoing" to true, whatever the caller passes. The time string
     * travels as "spendTime" and typefrom as its own int extra.
     */
    public static void startOffline(Context context, String studyPlanEduSubjectID, String bizID, String bizCode, String paperViewID, int from, String time, int typefrom, boolean isFreeExam) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("typefrom", typefrom);
        intent.putExtra("spendTime", time);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("bizID", bizID);
        intent.putExtra("bizCode", bizCode);
        intent.putExtra("paperViewID", paperViewID);
        intent.putExtra("paperViewID", paperViewID);
        intent.putExtra("isOffLine", true);
        intent.putExtra("isGoing", true);
        intent.putExtra("is_free_exam", isFreeExam);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens one paper view by ID within a course. isLive fills "is_free_exam".
     */
    public static void startPaperView(Context context, String courseID, String studyPlanEduSubjectID, String paperViewID, int from, boolean isLive) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("courseID", courseID);
        intent.putExtra("paperViewID", paperViewID);
        intent.putExtra("is_free_exam", isLive);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Carries the subject and the free-exam flag together with business, serial and time extras
     * built from the string arguments.
     */
    public static void startWithSerial(Context context, String studyPlanEduSubjectID, int from, String bizCode, String bizIds, String serialId, boolean isFreeExam) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("spendTime", serialId);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("bizID", bizCode);
        intent.putExtra("serialID", bizIds);
        intent.putExtra("is_free_exam", isFreeExam);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends only cmd, course and push identifiers; no "is_free_exam" extra is written here.
     */
    public static void startPush(Context context, String courseID, String pushID, int from) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("courseID", courseID);
        intent.putExtra("pushID", pushID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Carries center, course, courseware ("cwID") and paper view identifiers, the caller's isGoing
     * value, and whether to show the done report.
     */
    public static void startCenterCourse(Context context, String studyPlanEduSubjectID, String centerId, String courseID, int from, String bizCode, String paperViewId, boolean showDoneReport,
                                         boolean isGoing, String cwId, boolean isFreeExam) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("centerID", centerId);
        intent.putExtra("courseID", courseID);
        intent.putExtra("bizCode", bizCode);
        intent.putExtra("paperViewID", paperViewId);
        intent.putExtra("cmd", from);
        intent.putExtra("isShowDoneReport", showDoneReport);
        intent.putExtra("isGoing", isGoing);
        intent.putExtra("cwID", cwId);
        intent.putExtra("is_free_exam", isFreeExam);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes sitecourse under "next_site_course_id" together with center, course, paper view and
     * courseware IDs. isLive fills "is_free_exam".
     */
    public static void startNextSiteCourse(Context context, String studyPlanEduSubjectID, String centerId, String courseID, String sitecourse, String paperViewId, String cwId, int from, boolean isLive) {
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("centerID", centerId);
        intent.putExtra("courseID", courseID);
        intent.putExtra("paperViewID", paperViewId);
        intent.putExtra("cwID", cwId);
        intent.putExtra("is_free_exam", isLive);
        intent.putExtra("next_site_course_id", sitecourse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends both "chapterListID" and "chapterPointID" (from point) and three separate booleans:
     * isFree as "isFree", Next as "next" and isFreeLive as "is_free_exam".
     */
    public static void startChapterList(Context context, String courseName, String studyPlanEduSubjectID, String courseID, String chapterID, String chapterListID, String point, int
            from, boolean isGoing, boolean isFree, boolean Next, boolean isFreeLive) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("title", courseName);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("courseID", courseID);
        intent.putExtra("chapterID", chapterID);
        intent.putExtra("chapterListID", chapterListID);
        intent.putExtra("chapterPointID", point);
        intent.putExtra("isGoing", isGoing);
        intent.putExtra("isFree", isFree);
        intent.putExtra("next", Next);
        intent.putExtra("is_free_exam", isFreeLive);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Fixes "isGoing" to true. The int isLooked is sent as "contestTimes", isShowAnswer goes to
     * "isShowNoAnswer", and courseName and title fill the record title pair.
     */
    public static void startPaperWithName(Context context, String studyPlanEduSubjectID, String centerID, String courseID, String paperViewId, String
            paperViewName, String bizID, String bizCode, String courseName, String title, int from, boolean isShowAnswer, int isLooked, String serialId, boolean isFreeExam) {
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("centerID", centerID);
        intent.putExtra("courseID", courseID);
        intent.putExtra("paperViewID", paperViewId);
        intent.putExtra("paperViewName", paperViewName);
        intent.putExtra("isGoing", true);
        intent.putExtra("bizID", bizID);
        intent.putExtra("bizCode", bizCode);
        intent.putExtra("recordTitle", courseName);
        intent.putExtra("recordSubTitle", title);
        intent.putExtra("isShowNoAnswer", isShowAnswer);
        intent.putExtra("contestTimes", isLooked);
        intent.putExtra("serialID", serialId);
        intent.putExtra("is_free_exam", isFreeExam);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Like startPaperWithName, but isGoing comes from the caller and the done-report flag is
     * included. No titles, paper name or serial ID are sent.
     */
    public static void startByBizCenter(Context context, String paperViewId, String studyPlanEduSubjectID, String centerID, String courseID, String bizCode, int from, boolean isGoing, boolean isShowAnswer, int isLooked, boolean isShowDoneReport, boolean isFreeExam) {
        if (context == null) return;
        Intent intent = newIntent(context);

        intent.putExtra("cmd", from);
        intent.putExtra("bizID", paperViewId);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("centerID", centerID);
        intent.putExtra("courseID", courseID);
        intent.putExtra("paperViewID", bizCode);
        intent.putExtra("isGoing", isGoing);
        intent.putExtra("isShowNoAnswer", isShowAnswer);
        intent.putExtra("isShowDoneReport", isShowDoneReport);
        intent.putExtra("is_free_exam", isFreeExam);
        intent.putExtra("contestTimes", isLooked);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * courseName becomes "title" and the chapter argument becomes "chapterPointID". No "chapterID"
     * is sent.
     */
    public static void startChapterPoint(Context context, String courseID, String studyPlanEduSubjectID, String chapter, String courseName, int from, boolean isLive) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("title", courseName);
        intent.putExtra("courseID", courseID);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("chapterPointID", chapter);
        intent.putExtra("is_free_exam", isLive);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Here point is sent as "title" and chapterName as "chapterPointID", next to the chapter ID.
     */
    public static void startChapterTitled(Context context, String point, String studyPlanEduSubjectID, String courseID, String chapterId, String chapterName, int from,
                                          boolean isLive) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("title", point);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("courseID", courseID);
        intent.putExtra("chapterID", chapterId);
        intent.putExtra("chapterPointID", chapterName);
        intent.putExtra("is_free_exam", isLive);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A shortcut to startWithNext that always sends "is_free_exam" as true.
     */
    public static void startNext(Context context, String studyPlanEduSubjectID, int from, boolean Next) {
        startWithNext(context, studyPlanEduSubjectID, from, Next, true);
    }

    /**
     * Sends only the subject, cmd, the free-exam flag and "next".
     */
    public static void startWithNext(Context context, String studyPlanEduSubjectID, int from, boolean Next, boolean isLive) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("is_free_exam", isLive);
        intent.putExtra("next", Next);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Fixes "isGoing" to true and sends isFree as "is_free_exam". chapterListID goes to
     * "chapterPointID" and courseName to "title", next to the business, paper view and serial
     * identifiers.
     */
    public static void startSerialPractice(Context context, String studyPlanEduSubjectID, int from, String bizCode, String bizID, String paperViewID, String courseName, String chapterListID,
                                           String serialID, boolean isFree) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("bizCode", bizCode);
        intent.putExtra("bizID", bizID);
        intent.putExtra("isGoing", true);
        intent.putExtra("title", courseName);
        intent.putExtra("paperViewID", paperViewID);
        intent.putExtra("chapterPointID", chapterListID);
        intent.putExtra("serialID", serialID);
        intent.putExtra("is_free_exam", isFree);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike the others, this always opens NewExamIxveLixActivity and ignores the flag checked
     * in newIntent. It fixes "cmd" to 1 and adds no FLAG_ACTIVITY_NEW_TASK. The context should
     * therefore be an activity, because most Android versions refuse such a start from any other
     * context.
     */
    public static void startSelfExam(Context context, String studyPlanEduSubjectID, SelfExamBean bean, boolean isLive) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClass(context, NewExamIxveLixActivity.class);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("self", bean);
        intent.putExtra("cmd", 1);
        intent.putExtra("is_free_exam", isLive);
        context.startActivity(intent);
    }

    /**
     * Sends the same position extras as startErrorExercise, but without the error count, type IDs
     * and all-error flag.
     */
    public static void startIndexed(Context context, String studyPlanEduSubjectID, String courseID, int index, int pageIndex, int from, boolean isFre0e) {
        if (context == null) return;
        Intent intent = newIntent(context);
        intent.putExtra("cmd", from);
        intent.putExtra("eduSubjectID", studyPlanEduSubjectID);
        intent.putExtra("index", index);
        intent.putExtra("pageIndex", pageIndex);
        intent.putExtra("courseID", courseID);
        intent.putExtra("is_free_exam", isFre0e);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
