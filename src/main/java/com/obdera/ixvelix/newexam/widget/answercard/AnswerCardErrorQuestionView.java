/*
 * Displays the per-knowledge-point wrong-answer report shown after a test section. init inflates a
 * layout into this view and looks up an expandable list and two text views. loadData hands the
 * list to showView, which builds a FaultReportAdapter and attaches it. The adapter is created only
 * once, so later calls with a different list leave the shown data unchanged.
 */
package com.obdera.ixvelix.newexam.widget.answercard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.QustionReportBean;
import com.obdera.ixvelix.newexam.widget.LongExpandableListView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.practice.adapter.FaultReportAdapter;

import java.util.List;

/**
 * 答案页--每节测试后-做错的题 显示区域
 */

public class AnswerCardErrorQuestionView extends LinearLayout {
    private LongExpandableListView mLongExpandableListView;
    private TextView tvRecommendInfo;
    private TextView tvRecommendTitle;
    private FaultReportAdapter adapter;

    public AnswerCardErrorQuestionView(Context context) {
        super(context);
        init(context);
    }

    public AnswerCardErrorQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Passing this as the inflate root attaches the layout's children directly to this
     * LinearLayout, which lets findViewById find them below.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.newexam_answer_result_fault_count, this);
        tvRecommendTitle = findViewById(ViewIdRes.tv_recommend_title);
        tvRecommendInfo = findViewById(ViewIdRes.tv_recommend_info);
        mLongExpandableListView = findViewById(ViewIdRes.answer_result_fault_count_exlv);
    }
    public void loadData(List<QustionReportBean.ReportDataBean.PointsErrorNumReportBean> daShiTis) {
        showView(daShiTis);
    }

    /**
     * The null check makes this a one-time setup; the list from the first call is the one that
     * stays bound.
     */
    public void showView(List<QustionReportBean.ReportDataBean.PointsErrorNumReportBean> daShiTis){

        if(adapter == null){
            adapter=new FaultReportAdapter(getContext(), daShiTis);
            mLongExpandableListView.setAdapter(adapter);
        }

    }
}
