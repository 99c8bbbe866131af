/*
 * Lists recommended courses on the answer card. init inflates the recommend layout into this view,
 * finds the title, info text and RecyclerView, and gives the list a FullyLinearLayoutManager.
 * loadData passes the report list to showView, which creates a RecommendViewAdapter and attaches
 * it. That happens only the first time; later lists are ignored.
 */
package com.obdera.ixvelix.newexam.widget.answercard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.adapter.RecommendViewAdapter;
import com.obdera.ixvelix.newexam.entity.QustionReportBean;
import com.obdera.ixvelix.newexam.utils.oldutils.FullyLinearLayoutManager;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.List;

/**
 * 答题卡的推荐课程
 */

public class AnswerCardRecommendView extends LinearLayout {

    private TextView tvRecommendTitle;
    private TextView tvRecommendInfo;
    private RecyclerView mRecyclerView;
    private RecommendViewAdapter adapter;

    public AnswerCardRecommendView(Context context) {
        super(context);
        init(context);
    }

    public AnswerCardRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout is inflated with this as root so the lookups below find its children, and the
     * layout manager is set before any adapter is attached.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.newexam_answer_result_recommend, this);
        tvRecommendTitle = findViewById(ViewIdRes.tv_recommend_title);
        tvRecommendInfo = findViewById(ViewIdRes.tv_recommend_info);
        mRecyclerView = findViewById(ViewIdRes.recyclerView);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
    }

    public void loadData(List<QustionReportBean.ReportDataBean.RecommendReportBean> daShiTis) {
        showView(daShiTis);
    }

    /**
     * The null check means a second call with new recommendations does not replace the adapter or
     * its data.
     */
    public void showView(List<QustionReportBean.ReportDataBean.RecommendReportBean> daShiTis){

        if(adapter == null){
            adapter=new RecommendViewAdapter(daShiTis);
            mRecyclerView.setAdapter(adapter);
        }

    }
}
