/*
 * A vertical, centred layout holding the same ring chart and four labels as ThePieChart, built
 * from the same layout resource. Every constructor keeps the context and calls init, which
 * inflates into this view and finds the children. getDatas parses four grasp values into PieItems
 * for the DountChart and shows the original strings in the labels.
 */
package com.obdera.ixvelix.newexam.piechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.baselib.entity.PieItem;
import com.obdera.ixvelix.newexam.entity.PointGrasp;

import app.exam.ViewIdRes;
import app.res3.LayoutRes2;

import java.util.ArrayList;

public class ThePieChartTwo<S> extends LinearLayout {
    private Context context;
    private DountChart dountChart;
    private TextView tvYetGrasp;
    private TextView tvBasicGrasp;
    private TextView tvNoGrasp;
    private TextView tvNoExe;


    public ThePieChartTwo(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public ThePieChartTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ThePieChartTwo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();

    }


    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        // Inflating into this view lets findViewById reach the children below; the ring id must
        // refer to a DountChart.
        View.inflate(getContext(), LayoutRes2.newexam_peichart_layout, this);
        tvYetGrasp = (TextView) findViewById(ViewIdRes.tv_yet_grasp);
        tvBasicGrasp = (TextView) findViewById(ViewIdRes.tv_basic_grasp);
        tvNoGrasp = (TextView) findViewById(ViewIdRes.tv_no_grasp);
        tvNoExe = (TextView) findViewById(ViewIdRes.tv_no_exe);
        dountChart = (DountChart) findViewById(ViewIdRes.ring);

    }

    /**
     * 根据类型获取不同的饼状统计数据
     */
    public void getDatas(PointGrasp pointGrasp, int type) {
        // Each PieItem takes the hex colour and colour name at the same index as its value.
        String[] string1 = {"#49c93b", "#32acff", "#ff9000", "#ff4747"};
        String[] string2 = {"green", "blue", "red", "yellow"};
        float[] float1 = new float[4];
        ArrayList<PieItem> list = new ArrayList<>();
        // Type 0 is the only case; other types change nothing on screen.
        switch (type) {
            case 0:
                // Values are parsed with Float.parseFloat, so a null or non-numeric getter result
                // throws before setUpView is reached.
                float1[0] = Float.parseFloat(pointGrasp.getMaster());
                float1[1] = Float.parseFloat(pointGrasp.getBasicMastery());
                float1[2] = Float.parseFloat(pointGrasp.getNotMaster());
                float1[3] = Float.parseFloat(pointGrasp.getNotPractice());
                for (int i = 0; i < 4; i++) {
                    PieItem pieItem = new PieItem(string1[i], string2[i], float1[i]);
                    list.add(pieItem);
                }
                // The chart gets the four parsed values in order, while the labels receive the
                // unparsed strings from the same getters.
                dountChart.setUpView(list);
                tvYetGrasp.setText(pointGrasp.getMaster());
                tvBasicGrasp.setText(pointGrasp.getBasicMastery());
                tvNoGrasp.setText(pointGrasp.getNotMaster());
                tvNoExe.setText(pointGrasp.getNotPractice());
                break;
        }


    }

    public void getErrorData() {
    }

}
