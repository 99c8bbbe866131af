/*
 * Handles the server's answer to whether a high-frequency point has an unfinished saved practice.
 * onSubscribe hands the disposable to the activity's onRequest. onNext shows a continue dialog
 * when a saved record exists; otherwise, as onError also does, it starts the point practice for
 * the stored bean.
 */
package com.obdera.ixvelix.pad.ui.fullexam;

import com.obdera.ixvelix.newexam.entity.HighFrequencyPointItemBean;
import com.obdera.ixvelix.newexam.entity.JudgeHasContinueQuestion;

import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.core.util.StringUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PadHighFrequencyActivity$ChildClickListener$ContinueQuestionObserver implements Observer<JudgeHasContinueQuestion> {
    public final String code;
    public final String pointId;
    public final String pointName;
    public final HighFrequencyPointItemBean bean;
    public final PadHighFrequencyActivity$ChildClickListener listener;

    /**
     * exerciseType is stored as code and passed on to the continue dialog; the listener gives
     * access to the activity.
     */
    public PadHighFrequencyActivity$ChildClickListener$ContinueQuestionObserver(PadHighFrequencyActivity$ChildClickListener listener, String exerciseType, String pointId, String pointName, HighFrequencyPointItemBean bean) {
        this.code = exerciseType;
        this.pointId = pointId;
        this.pointName = pointName;
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.listener.activity.onRequest(d);
    }

    @Override
    public void onNext(JudgeHasContinueQuestion judgeHasContinueQuestion) {
        // Both conditions must hold; isTemp 1 with an empty serial id, or any other isTemp value,
        // falls through to starting the practice.
        if (judgeHasContinueQuestion.getIsTemp() == 1 && !StringUtils.isEmpty(judgeHasContinueQuestion.getSerialID())) {
            NewExamDoQuesUtils.showContinueDialog(PadHighFrequencyActivity.getPointContext(this.listener.activity), PadHighFrequencyActivity.getEduSubjectId(this.listener.activity), code, "", pointId, pointName, judgeHasContinueQuestion.getSerialID(), 20, PadHighFrequencyActivity.isFreeExam(this.listener.activity), new PadHighFrequencyActivity$ChildClickListener$ContinueQuestionObserver$ContinueDialogCallback(this));
        } else {
            PadHighFrequencyActivity.startPointPractice(this.listener.activity, bean);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // A failed check is not shown to the user; the practice starts as if no saved record
        // existed.
        PadHighFrequencyActivity.startPointPractice(this.listener.activity, bean);
    }

    @Override
    public void onComplete() {

    }
}
