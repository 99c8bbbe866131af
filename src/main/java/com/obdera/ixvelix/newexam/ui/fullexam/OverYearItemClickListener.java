/*
 * Opens the paper view for a tapped row, passing the tapped item's paper view ID, the subject ID
 * held by the callback and the activity's free-exam flag.
 */
package com.obdera.ixvelix.newexam.ui.fullexam;

import android.view.View;

import com.obdera.ixvelix.newexam.adapter.OverYearAdapter;
import com.obdera.ixvelix.newexam.entity.OverYearListBean;

import ixvelix.navigation.ExamLauncher;

public class OverYearItemClickListener implements OverYearAdapter.OnPaperClickListener {
    public final OverYearDataCallback dataCallback;

    public OverYearItemClickListener(OverYearDataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public void onItemClick(View view, int position) {


        // The position indexes overYearList, the same list the callback gave the adapter.
        ExamLauncher.startPaperView(dataCallback.activity, "", dataCallback.eduSubjectID,
                                    ((OverYearListBean) dataCallback.activity.overYearList.get(position)).getPaperViewID(), 24,
                                    dataCallback.activity.isFreeExam);
    }
}
