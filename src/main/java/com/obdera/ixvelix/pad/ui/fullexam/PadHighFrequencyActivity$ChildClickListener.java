/*
 * Handles taps on point rows in the high-frequency chapter list. Rows are looked up in the
 * activity's points list by child position only, because that list holds just the points of the
 * chapter loaded last. With the new question version, a tap needs a network connection and asks
 * the server for a saved record, continuing through the observer. Otherwise it starts the point
 * practice directly.
 */
package com.obdera.ixvelix.pad.ui.fullexam;

import android.view.View;
import android.widget.ExpandableListView;

import com.obdera.ixvelix.newexam.entity.HighFrequencyPointItemBean;

import app.exam.StringResources;
import app.exam.api.QuestionApi;
import app.ixvelix.newexam.NewExamDoQuesUtils;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;

public class PadHighFrequencyActivity$ChildClickListener implements ExpandableListView.OnChildClickListener {
    public final PadHighFrequencyActivity activity;

    public PadHighFrequencyActivity$ChildClickListener(PadHighFrequencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) { // 子item的事件
        // Out-of-range positions and null entries are ignored; the method then returns false, as
        // every other path does.
        if (ListUtil.isValidIndex(PadHighFrequencyActivity.getPoints(activity), childPosition) && PadHighFrequencyActivity.getPoints(activity).get(childPosition) != null) {
            final HighFrequencyPointItemBean bean = (HighFrequencyPointItemBean) PadHighFrequencyActivity.getPoints(activity).get(childPosition);
            if (PadHighFrequencyActivity.hasNewVersion(activity)) {
                if (!NetworkUtil.isNetworkAvailable(PadHighFrequencyActivity.getActivityContext(activity))) {
                    ToastUtil2.show(PadHighFrequencyActivity.getToastContext(activity), StringResources.please_connect_net);
                    // When offline with the new version, the tap only shows a toast.
                    return false;
                }
                final String pointName = bean.getPointName();
                final String pointId = bean.getPointID();
                final String exerciseType = NewExamDoQuesUtils.codeForType(20);
                QuestionApi.getInstance().checkTempRecord(PadHighFrequencyActivity.getEduSubjectId(activity), pointId, exerciseType,
                        new PadHighFrequencyActivity$ChildClickListener$ContinueQuestionObserver(this, exerciseType, pointId, pointName, bean));
            } else {
                PadHighFrequencyActivity.startPointPractice(activity, bean);
            }
        }
        return false;
    }
}
