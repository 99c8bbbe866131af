/*
 * Handles the reply to the past-paper list request made by OverYearPaperActivity and writes the
 * result straight into that activity's public fields. A successful reply whose list is non-empty
 * and whose first element has code "1" goes to the adapter, and the loading and error views are
 * hidden. An empty list or another code shows the no-data error without a retry button. A failed
 * request shows the request-failure error with retry. On success it also installs the item click
 * listener, which later reads this callback's activity and subject ID.
 */
package com.obdera.ixvelix.newexam.ui.fullexam;

import com.obdera.ixvelix.newexam.entity.OverYearListBean;

import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.exam.StringResources;

import java.util.List;

public class OverYearDataCallback implements DataCallBack {
    public final OverYearPaperActivity activity;
    public final String eduSubjectID;

    public OverYearDataCallback(OverYearPaperActivity activity, String eduSubjectID) {
        this.activity = activity;
        this.eduSubjectID = eduSubjectID;
    }

    @Override
    public void buildDataCallBack(DataResult result) {
        // Stops the pull-to-refresh indicator before any branch, so it ends on every outcome,
        // including errors.
        activity.recyclerView.refreshComplete(0);
        if (result.getSuccess()) {
            activity.overYearList = (List<OverYearListBean>) result.getData();
            if (null == activity.overYearList || activity.overYearList.size() == 0) {
                activity.showError(activity.getResources().getString(StringResources.no_data),false);
                return;
            }
            // Only the first element's code decides whether the whole list is shown.
            if ("1".equals(((OverYearListBean) activity.overYearList.get(0)).getCode())) {
                activity.adapter.setPaperList(activity.overYearList);
                activity.adapter.notifyDataSetChanged();
                OverYearPaperActivity.getLoadingView(activity).hideView();
                activity.toadView.hideView();
                // This listener replaces the placeholder toast listener set in bindViews.
                activity.adapter.setListener(new OverYearItemClickListener(this));
            } else {
                activity.showError(activity.getResources().getString(StringResources.no_data),false);
                return;
            }


        } else {
            activity.showError(activity.getResources().getString(StringResources.requestDefeat),true);
        }
    }
}
