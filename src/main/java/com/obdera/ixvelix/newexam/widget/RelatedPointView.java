/*
 * Shows one related knowledge point: its name, a star rating and a mastery percentage in a
 * circular progress view. The view inflates its own layout into itself, and loadData fills the
 * three views from a bean.
 */
package com.obdera.ixvelix.newexam.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.InvolvedTestBean;

import app.exam.ViewIdRes;
import app.core.component.res.LayoutRes;
import app.core.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RelatedPointView extends RelativeLayout {
    private RatingBar star;

    private LoadingCircleView masterPercent;
    private TextView tv_pointName;

    public RelatedPointView(Context context) {
        super(context);
        init();
    }

    @SuppressLint("ResourceAsColor")
    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.newexam_view_related_point, this, true);
        tv_pointName = findViewById(ViewIdRes.related_point_name);
        star = findViewById(ViewIdRes.related_point_star);
        masterPercent = findViewById(ViewIdRes.related_master_level);
        masterPercent.setTextSize(24);

    }

    /**
     * 四舍五入
     */
    public int format(double d) {
        // BigDecimal with HALF_UP rounds .5 away from zero: 45.5 gives 46, and -2.5 gives -3.
        BigDecimal bg = new BigDecimal(d);
        String str = bg.setScale(0, RoundingMode.HALF_UP).toString();
        return Integer.parseInt(str);
    }

    /**
     * 加载数据
     */
    public void loadData(InvolvedTestBean.JsonArrayListBean jsonArrayListBean) {
        if (jsonArrayListBean != null) {
            tv_pointName.setText(jsonArrayListBean.getPointName());
            if (StringUtils.isNotEmpty(jsonArrayListBean.getPointLevel())) {
                // A non-empty level must parse as a float; an empty level leaves the rating
                // unchanged.
                star.setRating(Float.parseFloat(jsonArrayListBean.getPointLevel()));
            }

            // The bar shows 15% when the mastery value is missing or cannot be parsed.
            int i = 15;
            try {
                double v = Double.parseDouble(jsonArrayListBean.getBeforeMastery()) * 100;
                i = format(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A mastery of "0.734" becomes 73.4, rounds to 73, and is shown as "73%" with progress
            // 73.
            masterPercent.setText(i + "%");
            masterPercent.setProgress(i);
        }
    }
}
