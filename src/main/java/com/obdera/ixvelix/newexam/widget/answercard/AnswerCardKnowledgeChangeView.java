/*
 * Shows how mastery of each knowledge point has changed in a vertical RecyclerView. init inflates
 * the layout into this view, looks up the title, the list and the container, and gives the list a
 * DLLinearLayoutManager. loadData passes the list to showView, which creates a
 * KnowledgeViewAdapter over it once. Any later call leaves the first list bound.
 */
package com.obdera.ixvelix.newexam.widget.answercard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.ixvelix.newexam.adapter.KnowledgeViewAdapter;
import com.obdera.ixvelix.newexam.entity.QustionReportBean;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.List;

public class AnswerCardKnowledgeChangeView extends LinearLayout {
    private LinearLayout mKnowledgeContainer;
    private TextView mTvKnowledgeTitle;
    private RecyclerView mRecyclerView;
    private KnowledgeViewAdapter adapter;

    public AnswerCardKnowledgeChangeView(Context context) {
        super(context);
        init(context);
    }

    public AnswerCardKnowledgeChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * The layout manager is set here, before any adapter is attached, because a RecyclerView does
     * not lay out items without one.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.newexam_answer_result_graspchang, this);
        mTvKnowledgeTitle = findViewById(ViewIdRes.tv_knowledge_title);
        mRecyclerView = findViewById(ViewIdRes.recyclerView_knowledge);
        mKnowledgeContainer = findViewById(ViewIdRes.ll_graspchage_container);
        mRecyclerView.setLayoutManager(new DLLinearLayoutManager(context));
    }

    public void loadData(List<QustionReportBean.ReportDataBean.PointsReportBean> daShiTis) {
        showView(daShiTis);
    }

    /**
     * The adapter is built only when it is null, so only the first list passed in is ever
     * displayed.
     */
    public void showView(List<QustionReportBean.ReportDataBean.PointsReportBean> daShiTis){

        if(adapter == null){
            adapter=new KnowledgeViewAdapter(daShiTis);
            mRecyclerView.setAdapter(adapter);
        }

    }

}
