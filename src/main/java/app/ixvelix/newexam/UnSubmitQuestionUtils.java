/*
 * Finds a user's locally saved but unsubmitted practice work for one subject and uploads it when
 * the device is online. submitUnSubmitted first checks on an io thread whether any undone-list
 * record, high-frequency point record or continue-practice record holds answers, then on the main
 * thread either finishes at once or starts submitAll. submitAll rebuilds a NewExamResultBean for
 * each source from the first stored answer history and the stored question JSON, sends each
 * through QuestionApi.savePaperTempAndSync, and zips the replies into one result. The submitting
 * flag blocks overlapping runs; finishSubmit clears it and notifies the UnSubmitCallback.
 */
package app.ixvelix.newexam;

import android.content.Context;

import com.obdera.ixvelix.newexam.entity.ContinueBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.newexam.entity.PointkeepDoBean;
import com.obdera.ixvelix.newexam.entity.RecordUnDoneBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.RecordHistoryBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;

import exam.type.ExamTypeCheck;
import app.common.resource.RegexUtils;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.BaseApplication;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.util.StringUtils2;
import app.exam.api.QuestionApi;
import ixvelix.exam.response.NewExamJsonParser;
import newexam.dao.ContinueDao;
import newexam.dao.ExamHistoryDao;
import newexam.dao.HighFrequencyDao;
import newexam.dao.NoDoneRecordDao;
import h.f.b0.f.log.Logger;
import app.framework.store.codec.SignHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UnSubmitQuestionUtils {

    /**
     * Log tag used by the thread-name log in checkHasUnSubmitted and the error log in submitAll.
     */
    public static String TAG = "UnSubmitQuestionUtils";
    /**
     * Receives onFinished from finishSubmit; may be null, in which case finishing only resets the
     * flag.
     */
    public UnSubmitCallback callback;
    /**
     * Set to true only once the check finds pending work, and reset only by finishSubmit, so a
     * second submitUnSubmitted call during an upload returns immediately.
     */
    public boolean submitting;

    /**
     * Passed as the last argument of savePaperTempAndSync: MODE_DEFAULT for undone-list records,
     * MODE_PAPER for the high-frequency point record and MODE_CHAPTER for the continue-practice
     * record.
     */
    public static int MODE_DEFAULT = 0;
    public static int MODE_PAPER = 1;
    public static int MODE_CHAPTER = 2;

    public UnSubmitQuestionUtils(UnSubmitCallback callback) {
        this.callback = callback;
    }

    /**
     * Entry point: returns without doing anything while a run is active or when context is null.
     * Otherwise it schedules the existence check and, depending on its answer, either calls
     * finishSubmit straight away or marks the run active and hands off to submitAll.
     */
    public void submitUnSubmitted(final Context context, final String eduSubjectID) {
        if (submitting || context == null) {
            return;
        }

        // The user id is read once on the calling thread and captured, so the check and the later
        // upload both use the same user even if the session changes mid-run.
        final String userId = UserSession.getUusid();

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Runs on the io scheduler because the check queries the DAOs and may delete stale
                // rows.
                checkHasUnSubmitted(eduSubjectID, userId, emitter);
            }


        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    public Disposable disposable;
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        this.disposable = disposable;
                    }

                    @Override
                    public void onNext(Boolean hasUnDone) {
                        // With nothing pending the callback still fires, so a caller waiting on
                        // onFinished is always told about a run that found no work.
                        if (!hasUnDone) {
                            finishSubmit();
                        } else {
                            // The flag is set on the main thread before submitAll starts, closing
                            // the window in which a second call could start another upload.
                            submitting = true;
                            submitAll(context, userId, eduSubjectID);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        disposeQuietly(disposable);
                    }

                    @Override
                    public void onComplete() {
                        disposeQuietly(disposable);
                    }
                });
    }


    /**
     * Emits exactly one Boolean and then completes. The three checks are joined with short-circuit
     * ||, so once the undone list is non-empty the high-frequency and continue checks, and the
     * stale-row deletions they can perform, are skipped for this run.
     */
    private void checkHasUnSubmitted(String eduSubjectID, String userId, ObservableEmitter<Boolean> emitter) throws Exception {

        // 无需要提交的返回false
        boolean hasUnSubmitted = !ListUtil.isEmpty(loadUnDoneList(eduSubjectID, userId))
                || hasPointkeepRecord(userId, eduSubjectID)
                || hasContinueRecord(userId, eduSubjectID);

        // Logs the worker thread name, which lets you confirm the check really runs off the main
        // thread.
        Logger.log(TAG, Thread.currentThread().getName());
        emitter.onNext(hasUnSubmitted);
        emitter.onComplete();
    }

    /**
     * Shared helper that disposes a subscription only if it exists and is still live, so calling
     * it twice or with null does nothing.
     */
    public void disposeQuietly(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    /**
     * Builds one upload Observable per pending item and zips them. It does not set submitting
     * itself, so a direct caller that bypasses submitUnSubmitted has no protection against
     * overlapping runs.
     */
    public final void submitAll(final Context context, final String userId, final String eduSubjectID) {
        // Observable.just evaluates its argument at once on the calling thread, so connectivity is
        // sampled before subscribeOn moves the rest of the work to io.
        Observable.just(NetworkUtil.isNetworkConnected(context))
                .flatMap(new Function<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(Boolean isNetworkConnected) throws Exception {
                        // When offline, true is emitted without touching any records; onNext then
                        // calls finishSubmit and everything stays stored for a later run.
                        if (!isNetworkConnected) {
                            return Observable.just(true);
                        }
                        List<Observable<Boolean>> list = new ArrayList<>();
                        // Queried again rather than reused from the check, and already filtered by
                        // loadUnDoneList to fill-only and material/group types.
                        List<RecordUnDoneBean> unDoneRecords = loadUnDoneList(eduSubjectID, userId);
                        for (int i = 0; i < unDoneRecords.size(); i++) {
                            RecordUnDoneBean recordUnDoneBean = unDoneRecords.get(i);
                            // Records that are null or whose cmd is not all digits are skipped, so
                            // Integer.parseInt below only sees numeric strings.
                            if (recordUnDoneBean != null && RegexUtils.isDigits(recordUnDoneBean.getCmd())) {
                                int cmd = Integer.parseInt(recordUnDoneBean.getCmd());
                                String bizCode = recordUnDoneBean.getBizCode();
                                String bizID = recordUnDoneBean.getBizID();
                                String paperViewID = recordUnDoneBean.getPaperViewID();
                                String pointID = recordUnDoneBean.getPointID();

                                // Unlike joinKey used for the other two sources, this key also
                                // includes paperViewID and pointID, so it must match the key the
                                // answer history was saved under.
                                String recordKey = NewExamDoQuesUtils.buildRecordKey(cmd, bizCode, bizID, eduSubjectID, paperViewID, pointID);
                                RecordHistoryBean firstBean = getFirstRecordHistory(recordKey);
                                // A record without local answer history or without stored question
                                // JSON is skipped for this run but not deleted here, so it is
                                // retried next time.
                                if (firstBean == null) {
                                    continue;
                                }
                                ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionsList = loadQuestionList(userId, cmd, eduSubjectID, bizID, paperViewID);
                                if (questionsList == null) {
                                    continue;
                                }
                                HashMap<String, UserAnswer> userAnswerHashMap = firstBean.getUserAnswerHashMap();
                                NewExamResultBean examResultBean = buildExamResult(userId, recordUnDoneBean, userAnswerHashMap, questionsList);
                                // The savePaperTempAndSync call only assembles an Observable;
                                // nothing is uploaded until zip subscribes to it.
                                Observable<Boolean> observable = QuestionApi.getInstance().savePaperTempAndSync(userId, eduSubjectID, paperViewID, recordKey, examResultBean, MODE_DEFAULT);
                                list.add(observable);
                            }

                        }
                        // Each of these helpers returns null when there is nothing to send or its
                        // preparation fails, and a null is simply left out of the zip.
                        Observable<Boolean> pointkeepObs = submitPointkeepRecord(userId, eduSubjectID);
                        if (pointkeepObs != null) {
                            list.add(pointkeepObs);
                        }
                        Observable<Boolean> continuePracticeObs = submitContinueRecord(userId, eduSubjectID);
                        if (continuePracticeObs != null) {
                            list.add(continuePracticeObs);
                        }

                        if (!ListUtil.isEmpty(list)) {
                            // zip emits once every source has produced a value, and an error from
                            // any single source goes straight to onError. The combiner ignores the
                            // individual Booleans, so the outcome of each upload is never
                            // inspected here.
                            return Observable.zip(list, new Function<Object[], Boolean>() {
                                @Override
                                public Boolean apply(Object[] objects) throws Exception {
                                    return true;
                                }
                            });
                        }

                        // Online, but no record produced an upload, so the run ends with a plain
                        // true.
                        return Observable.just(true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    public Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        this.disposable = disposable;
                    }

                    // Only one combined value is expected, so the subscription is disposed on the
                    // first one before finishing.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        finishSubmit();
                    }

                    // A failed upload still calls finishSubmit, so submitting is cleared and the
                    // callback runs even when an upload failed.
                    @Override
                    public void onError(Throwable e) {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }

                        finishSubmit();
                        Logger.log(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles the high-frequency point record. Only the first row returned by HighFrequencyDao is
     * used, and it must have a non-empty pointID. If its history is missing or has no answers,
     * that row is deleted and null is returned; otherwise the answers are wrapped in a synthetic
     * RecordUnDoneBean and passed to buildExamResult.
     */
    public final Observable<Boolean> submitPointkeepRecord(String userId, String eduSubjectID) {
        try {
            List<PointkeepDoBean> highFrequencyPracticeList = HighFrequencyDao.queryHighFrequency(userId, eduSubjectID);
            if (ListUtil.size(highFrequencyPracticeList) > 0 && highFrequencyPracticeList.get(0) != null) {
                PointkeepDoBean pointkeepDoBean = highFrequencyPracticeList.get(0);
                String name = pointkeepDoBean.getName();
                String bizCode = pointkeepDoBean.getBizCode();
                String bizID = pointkeepDoBean.getBizID();
                String pointID = pointkeepDoBean.getPointID();

                if (StringUtils.isNotEmpty(pointID)) {
                    // This source always uses cmd 20: here for the history key, and below for the
                    // record's cmd and the question lookup. All three must agree or the history
                    // and questions will not be found.
                    String recordKey = NewExamDoQuesUtils.joinKey(20, bizCode, eduSubjectID);
                    RecordHistoryBean firstRecord = getFirstRecordHistory(recordKey);
                    if (firstRecord != null && firstRecord.getUserAnswerHashMap() != null && firstRecord.getUserAnswerHashMap().size() != 0) {

                        RecordUnDoneBean recordUnDoneBean = new RecordUnDoneBean();
                        recordUnDoneBean.setUserID(userId);
                        recordUnDoneBean.setEduSubjectID(eduSubjectID);
                        setTitleAndSubtitle(name, recordUnDoneBean);
                        recordUnDoneBean.setTime(DateUtil.formatDate(firstRecord.getNowDate()));
                        // Both numbers are stored as strings because buildExamResult reads them
                        // back with Integer.parseInt; a value it cannot parse falls back to 0.
                        recordUnDoneBean.setSpendTime(firstRecord.getLeaveUseTime() + "");
                        recordUnDoneBean.setBizCode(bizCode);
                        recordUnDoneBean.setBizID(bizID);
                        recordUnDoneBean.setPointID(pointID);
                        recordUnDoneBean.setCmd(20 + "");
                        recordUnDoneBean.setTotalNum(firstRecord.getTotalQuesCount() + "");
                        HashMap<String, UserAnswer> userAnswerHashMap = firstRecord.getUserAnswerHashMap();
                        // Passes an empty paperViewID, so loadQuestionList only finds questions
                        // here through the bizID branch.
                        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionsList = loadQuestionList(userId, 20, eduSubjectID, bizID, "");
                        if (questionsList == null) {
                            return null;
                        }
                        NewExamResultBean examResultBean = buildExamResult(userId, recordUnDoneBean, userAnswerHashMap, questionsList);

                        // Empty paperViewID and recordKey are sent for this path, unlike the
                        // undone-list path that passes both.
                        Observable<Boolean> observable = QuestionApi.getInstance().savePaperTempAndSync(userId, eduSubjectID, "", "", examResultBean, MODE_PAPER);

                        return observable;
                    } else {
                        HighFrequencyDao.deleteHighFrequency(userId, eduSubjectID);
                    }

                }
            }

        } catch (Exception e) {
            // Any DAO or parsing exception is printed and swallowed, giving null, so submitAll
            // just leaves this source out.
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Same checks as submitPointkeepRecord but builds nothing, and it performs the same deletion
     * of a row whose history has no answers. Running the check can therefore remove the record
     * that submitPointkeepRecord would otherwise find.
     */
    public final boolean hasPointkeepRecord(String userId, String eduSubjectID) {
        try {
            List<PointkeepDoBean> highFrequencyPracticeList = HighFrequencyDao.queryHighFrequency(userId, eduSubjectID);
            if (ListUtil.size(highFrequencyPracticeList) > 0 && highFrequencyPracticeList.get(0) != null) {
                PointkeepDoBean pointkeepDoBean = highFrequencyPracticeList.get(0);
                String name = pointkeepDoBean.getName();
                String bizCode = pointkeepDoBean.getBizCode();
                String bizID = pointkeepDoBean.getBizID();
                String pointID = pointkeepDoBean.getPointID();

                if (StringUtils.isNotEmpty(pointID)) {
                    String recordKey = NewExamDoQuesUtils.joinKey(20, bizCode, eduSubjectID);
                    RecordHistoryBean firstRecord = getFirstRecordHistory(recordKey);
                    if (firstRecord != null && firstRecord.getUserAnswerHashMap() != null && firstRecord.getUserAnswerHashMap().size() != 0) {
                        return true;
                    } else {
                        HighFrequencyDao.deleteHighFrequency(userId, eduSubjectID);
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Handles the continue-practice record in the same way as the high-frequency one, taking only
     * the first row from ContinueDao. It proceeds only when the cmd passes isMaterialOrGroup and
     * chapterPointID is non-empty; a row that fails those tests is left in place and null is
     * returned.
     */
    public final Observable<Boolean> submitContinueRecord(String userId, String eduSubjectID) {
        try {
            List<ContinueBean> list = ContinueDao.queryContinue(userId, eduSubjectID);
            if (ListUtil.size(list) > 0 && list.get(0) != null) {

                ContinueBean continueBean = list.get(0);
                String name = continueBean.getName();
                String cmdString = continueBean.getCmd();

                // A cmd that is not all digits stays 0 and then goes through the type check as 0.
                int cmd = 0;
                if (RegexUtils.isDigits(cmdString)) {
                    cmd = Integer.parseInt(cmdString);
                }
                String bizCode = continueBean.getBizCode();
                String bizID = continueBean.getBizID();
                String chapterPointID = continueBean.getChapterPointID();
                if (ExamTypeCheck.isMaterialOrGroup(cmd) && StringUtils.isNotEmpty(chapterPointID)) {
                    String recordKey = NewExamDoQuesUtils.joinKey(cmd, bizCode, eduSubjectID);
                    RecordHistoryBean firstRecord = getFirstRecordHistory(recordKey);
                    if (firstRecord != null && firstRecord.getUserAnswerHashMap() != null && firstRecord.getUserAnswerHashMap().size() != 0) {

                        RecordUnDoneBean recordUnDoneBean = new RecordUnDoneBean();
                        recordUnDoneBean.setUserID(userId);
                        recordUnDoneBean.setEduSubjectID(eduSubjectID);
                        setTitleAndSubtitle(name, recordUnDoneBean);
                        recordUnDoneBean.setTime(DateUtil.formatDate(firstRecord.getNowDate()));
                        recordUnDoneBean.setSpendTime(firstRecord.getLeaveUseTime() + "");
                        recordUnDoneBean.setBizCode(bizCode);
                        recordUnDoneBean.setBizID(bizID);
                        // The chapter point id is stored as the record's pointID for
                        // buildExamResult.
                        recordUnDoneBean.setPointID(chapterPointID);
                        recordUnDoneBean.setCmd(cmd + "");
                        recordUnDoneBean.setTotalNum(firstRecord.getTotalQuesCount() + "");
                        HashMap<String, UserAnswer> userAnswerHashMap = firstRecord.getUserAnswerHashMap();
                        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionsList = loadQuestionList(userId, cmd, eduSubjectID, bizID, "");
                        if (questionsList == null) {
                            return null;
                        }
                        NewExamResultBean examResultBean = buildExamResult(userId, recordUnDoneBean, userAnswerHashMap, questionsList);

                        Observable<Boolean> observable = QuestionApi.getInstance().savePaperTempAndSync(userId, eduSubjectID, "", "", examResultBean, MODE_CHAPTER);

                        return observable;
                    } else {
                        // Only a row whose answer history is missing or empty is deleted; an
                        // upload that fails later leaves the row in place.
                        ContinueDao.deleteContinue(userId, eduSubjectID);
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The check counterpart of submitContinueRecord, with the same filter and the same side effect
     * of deleting a row whose history has no answers.
     */
    public final boolean hasContinueRecord(String userId, String eduSubjectID) {
        try {
            List<ContinueBean> list = ContinueDao.queryContinue(userId, eduSubjectID);
            if (ListUtil.size(list) > 0 && list.get(0) != null) {

                ContinueBean continueBean = list.get(0);
                String name = continueBean.getName();
                String cmdString = continueBean.getCmd();
                int cmd = 0;
                if (RegexUtils.isDigits(cmdString)) {
                    cmd = Integer.parseInt(cmdString);
                }
                String bizCode = continueBean.getBizCode();
                String bizID = continueBean.getBizID();
                String chapterPointID = continueBean.getChapterPointID();
                if (ExamTypeCheck.isMaterialOrGroup(cmd) && StringUtils.isNotEmpty(chapterPointID)) {
                    String recordKey = NewExamDoQuesUtils.joinKey(cmd, bizCode, eduSubjectID);
                    RecordHistoryBean firstRecord = getFirstRecordHistory(recordKey);
                    if (firstRecord != null && firstRecord.getUserAnswerHashMap() != null && firstRecord.getUserAnswerHashMap().size() != 0) {

                        return true;
                    } else {
                        ContinueDao.deleteContinue(userId, eduSubjectID);
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Reads the stored paper JSON for a user and subject and returns the question list of its
     * first paper, or null when the JSON yields no paper or no questions.
     */
    public final ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> loadQuestionList(String userId,
                                                                                        int cmd, String eduSubjectID, String bizID, String paperViewID) {
        String json;
        // cmd 7 and essay types look up the stored JSON by paperViewID; every other type looks it
        // up by bizID.
        if (cmd == 7 || ExamTypeCheck.isEssayType(cmd)) {
            json = ExamHistoryDao.queryRecordByPaperViewId(userId, eduSubjectID, paperViewID);
        } else {
            json = ExamHistoryDao.queryRecordByBizId(userId, eduSubjectID, bizID);
        }
        List<NewExamQuestionBean> questionBeanList = new NewExamJsonParser<NewExamQuestionBean>().parseExamPaper(json);
        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionsList = null;

        if (questionBeanList != null && questionBeanList.size() > 0 && questionBeanList.get(0)!=null
                &&questionBeanList.get(0).getPaperShow() != null
                && questionBeanList.get(0).getPaperShow().getQuestions() != null
                && questionBeanList.get(0).getPaperShow().getQuestions().size() > 0) {

            List<NewExamQuestionBean.PaperShowBean.QuestionsBean> questions = questionBeanList.get(0).getPaperShow().getQuestions();
            // The cast requires the parser to return an ArrayList; the caller's bean edits in
            // buildExamResult land on these same question objects.
            questionsList = (ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean>) questions;

            return questionsList;
        }
        return null;
    }

    /**
     * Returns the DAO's undone list after removing, in place through the iterator, each record
     * whose cmd is neither fill-only nor material/group. A null or empty list is returned
     * unchanged.
     */
    public final List<RecordUnDoneBean> loadUnDoneList(String eduSubjectID, String userId) {
        List<RecordUnDoneBean> unDoneRecords = NoDoneRecordDao.queryNoDoneList(userId, eduSubjectID);
        if (!ListUtil.isEmpty(unDoneRecords)) {
            Iterator<RecordUnDoneBean> iterator = unDoneRecords.iterator();
            while (iterator.hasNext()) {
                RecordUnDoneBean bean = iterator.next();
                int type = 0;
                try {
                    // A missing or non-numeric cmd leaves type at 0, which then decides by itself
                    // whether the record is kept.
                    type = Integer.parseInt(bean.getCmd());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 如果不是填空题或者材料题，则删除
                if (!ExamTypeCheck.isFillOnly(type) && !ExamTypeCheck.isMaterialOrGroup(type)) {
                    iterator.remove();
                }
            }
        }
        return unDoneRecords;
    }

    /**
     * Returns the element at index 0 of the history list for the key, or null when the list is
     * null or empty or that element is null.
     */
    public final RecordHistoryBean getFirstRecordHistory(String recordKey) {
        List<RecordHistoryBean> recordHistories = ExamHistoryDao.queryQuestionHistory(recordKey);
        if (ListUtil.hasIndex(recordHistories, 0)) {
            RecordHistoryBean recordHistoryBean = recordHistories.get(0);
            if (recordHistoryBean == null) return null;
            else return recordHistoryBean;
        }
        return null;
    }

    /**
     * Fills a result bean from the record's identity fields and then scores the answer map against
     * the question list. The questions in the list are changed in place: each gets its user
     * answer, or an empty string when unanswered. Those same objects are then attached to the
     * result.
     */
    public final NewExamResultBean buildExamResult(String userId, RecordUnDoneBean doubtRecord,
                                              HashMap<String, UserAnswer> userAnswerHashMap, ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean> questionsList) {
        NewExamResultBean quesResultBean = new NewExamResultBean();
        quesResultBean.setEduSubjectID(doubtRecord.getEduSubjectID());

        quesResultBean.setFree(false);

        quesResultBean.setCmd(doubtRecord.getCmd());

        // 如果cmd是材料题，则不传paperViewID
        int cmdType = 0;
        try {
            cmdType = Integer.parseInt(doubtRecord.getCmd());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ExamTypeCheck.isMaterialOrGroup(cmdType)) {
            // For a material/group cmd the paperViewID is sent empty even when the record carries
            // one; a cmd that fails to parse counts as 0.
            quesResultBean.setPaperViewID("");
        } else {
            quesResultBean.setPaperViewID(doubtRecord.getPaperViewID());
        }

        quesResultBean.setBizCode(doubtRecord.getBizCode());
        quesResultBean.setBizID(doubtRecord.getBizID());

        String title = doubtRecord.getTitle();
        String subtitle = doubtRecord.getSubtitle();

        String paperName = "";
        if (StringUtils.isNotEmpty(title)) {
            if (StringUtils.isNotEmpty(subtitle)) {
                // The parts are joined with the same "-" that setTitleAndSubtitle splits on: title
                // "A" with subtitle "B" gives "A-B". An empty title gives an empty name even when
                // a subtitle is present.
                paperName = title + "-" + subtitle;
            } else {
                paperName = title;
            }
        }

        quesResultBean.setPaperName(paperName);
        quesResultBean.setPaperTime("120");
        quesResultBean.setCourseID(doubtRecord.getCourseID());
        quesResultBean.setSiteID(1);
        quesResultBean.setAppFlag("1");

        String time = doubtRecord.getTime();
        // One timestamp from the record fills the start, completion and end fields alike.
        quesResultBean.setTime(time);
        quesResultBean.setCompleteTime(time);
        quesResultBean.setEtime(time);

        quesResultBean.setPlatformSource("1");

        String version = AppUtil.getAppVersion(BaseApplication.appContext);
        quesResultBean.setVersion(version);

        quesResultBean.setUserID(userId);


        quesResultBean.setLtime(PreferenceStore.getInstance4().getLtime());
        String uid = PreferenceStore.getInstance4().getUusid();

        String personalKey = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3");
        // The signature covers userId, bizCode, app version, the literal "1", the record time, the
        // stored uusid and the configured key, concatenated in exactly that order. The version and
        // time must be the same values set on the bean above.
        quesResultBean.setPkey(SignHelper.sign(userId + doubtRecord.getBizCode() + version + "1" + time + uid + personalKey));

        float quesTotalScore = 0; // 题目总分
        float examScore = 0;   // 考试得分
        //总分数
        float totalScore = 0;
        int correctNum = 0;   // 正确数量
        int errorNum = 0;     // 错误数量

        int choiceQuestionCount = 0;

        // Three different sums are kept. quesTotalScore adds the score of every question that has
        // options. totalScore adds the score of each question whose right answer string equals the
        // user's answer, options or not. examScore adds getUserScore of answers flagged
        // CORRECT_ANSWER.
        for (int i = 0; i < questionsList.size(); i++) {
            if (questionsList.get(i) == null) {
                continue;
            }
            NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean = questionsList.get(i);
            try {
                // Questions without options, or with a score that will not parse, add nothing to
                // quesTotalScore; the parse error is printed and the loop carries on.
                if (!StringUtils2.isEmpty(questionsBean.getScore()) && !ListUtil.isEmpty(questionsBean.getOptions())) {
                    quesTotalScore += Float.parseFloat(questionsBean.getScore());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String quesId = questionsBean.getQuestionID();
            if (userAnswerHashMap == null || userAnswerHashMap.get(quesId) == null) {

                questionsBean.setUserAnswer(""); // 未做，用户答案留空

            } else {
                UserAnswer userAnswer = userAnswerHashMap.get(quesId);
                questionsBean.setUserAnswer(userAnswer.getUserAnswer());
                String rightAnswer = questionsBean.getRightAnswer();
                String userAnswerStr = userAnswerHashMap.get(quesId).getUserAnswer();
                if (rightAnswer.equals(userAnswerStr)) {
                    //判断得分
                    try {
                        if (!StringUtils2.isEmpty(questionsBean.getScore()))
                            totalScore += Float.parseFloat(questionsBean.getScore());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Answers flagged neither correct nor error are counted as done, through the map
                // size below, but not as right or wrong.
                if (userAnswer.getUswerAnswerResult() == UserAnswer.CORRECT_ANSWER) { // 用户答案正确

                    correctNum++;
                    examScore += userAnswer.getUserScore();

                } else if (userAnswer.getUswerAnswerResult() == UserAnswer.ERROR_ANSWER) {// 用户答案错误

                    errorNum++;

                }
            }
            // Only questions with options count toward the denominator of the right rate.
            if (!ListUtil.isEmpty(questionsBean.getOptions())) {//判断是否是选择题还是填空题
                choiceQuestionCount++;
            }
        }

        quesResultBean.setQuestions(questionsList);

        quesResultBean.setTotalScore(totalScore + "");

        quesResultBean.setCorrectNum(correctNum);
        quesResultBean.setErrorNum(errorNum);
        quesResultBean.setExamScore(examScore);
        if (correctNum > 0 && choiceQuestionCount > 0) {
            //题目正确率要除以所有的选择题总数
            quesResultBean.setRightRate((int) Math.round(correctNum * 100.0 / choiceQuestionCount * 100.0) / 100.0);
        }
        try {
            // A spend time that cannot be parsed is skipped, so the bean keeps its default.
            quesResultBean.setSpendTime(Integer.parseInt(doubtRecord.getSpendTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int doQuesTotalNum = 0; // 已做题目数量
        if (userAnswerHashMap != null)
            doQuesTotalNum = userAnswerHashMap.size();
        quesResultBean.setDoQuesTotalNum(doQuesTotalNum);

        int totalNum = 0;            // 题目总数
        try {

            totalNum = Integer.parseInt(doubtRecord.getTotalNum());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, totalNum "10" with 4 stored answers gives 6 not done. If totalNum cannot be
        // parsed it stays 0, and the result is minus the answer count.
        int NoToDoQuesCount = totalNum - doQuesTotalNum; // 未做数量

        quesResultBean.setQuesTotalScore(quesTotalScore); // 试卷总分

        quesResultBean.setCompleteCode("1"); // 完成标识符

        quesResultBean.setTitle(title);
        quesResultBean.setSubtitle(subtitle);
        quesResultBean.setTotalNum(totalNum + "");
        // The answered count is sent as the to-do number, alongside the not-done count computed
        // above.
        quesResultBean.setToDoNum(doQuesTotalNum + "");
        quesResultBean.setNotToDoNum(NoToDoQuesCount + "");
        return quesResultBean;
    }


    /**
     * Splits a stored name on "-": "Ch1-Sec2" gives title "Ch1" and subtitle "Sec2". Any pieces
     * after the second are dropped, and a name with no dash sets only the title. An empty name
     * leaves both unset.
     */
    public final void setTitleAndSubtitle(String name, RecordUnDoneBean doubtRecord) {
        if (!StringUtils2.isEmpty(name)) {
            String[] split = name.split("-");
            if (split.length > 0)
                doubtRecord.setTitle(split[0]);
            if (split.length > 1)
                doubtRecord.setSubtitle(split[1]);
        }
    }

    /**
     * The single place where a run ends: it clears the re-entry guard and then notifies the
     * callback on whatever thread calls it, which is the main thread in both subscribers here.
     */
    public final void finishSubmit() {
        submitting = false;
        if (callback != null) {
            callback.onFinished();
        }
    }


    /**
     * Implemented by the caller to learn that a run has ended. It fires when nothing was pending,
     * when the device was offline, and after the zipped uploads succeed or fail.
     */
    public interface UnSubmitCallback {
        void onFinished();
    }
}
