/*
 * Shows one course tile: an image plus an optional corner count, a live-state label and a done
 * marker, all inflated from one layout into this RelativeLayout. The constructor inflates the
 * layout and looks up the child views, and bindData then fills them.
 */
package com.obdera.seckillprize.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.resource.ImageLoader;
import app.res.drawable.DrawableRes2;
import app.core.component.res.IdRes;
import app.res3.LayoutRes2;

/**
 * 秒杀专区 秒杀课程的展示
 */

public class SeckillImgItemView extends RelativeLayout {

    public ImageView seckillImage;

    public TextView cornerMarkText;

    public RelativeLayout liveStateLayout;

    public TextView liveStateText;

    public ImageView doneImage;

    public SeckillImgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflating with this as the root attaches the layout's views to this view, so the lookups
        // below search this view's own children.
        View seckillItem = LayoutInflater.from(context).inflate(LayoutRes2.seckill_course_img_icon_item, this);

        seckillImage = seckillItem.findViewById(IdRes.seckill_iv_show);
        cornerMarkText = seckillItem.findViewById(IdRes.tv_corner_marker);
        liveStateLayout = seckillItem.findViewById(IdRes.rl_live_state);
        doneImage = seckillItem.findViewById(IdRes.img_seckill_done);
        liveStateText = seckillItem.findViewById(IdRes.tv_live_state);
    }

    /**
     * 数据绑定并展示
     *
     * @param imgUrl     图片地址
     * @param markNum    角标数量
     * @param doneStatus 是否抢完(3 已抢完)
     * @param liveStatus 直播状态(空不显示该组件)
     */
    public void bindData(String imgUrl, int markNum, String doneStatus, String liveStatus) {

        // The drawable resource is passed as the placeholder used while the image loads or if it
        // fails.
        ImageLoader.loadCenterCrop(seckillImage, imgUrl, DrawableRes2.p_mrt_bg3);


        // Visibility is only ever set to VISIBLE here, so a count of zero or less leaves the badge
        // as the layout or an earlier bind left it.
        if (markNum > 0) {
            cornerMarkText.setText(String.valueOf(markNum));
            cornerMarkText.setVisibility(VISIBLE);
        }


        // A null or empty live status skips the label; it is never hidden here.
        if (!TextUtils.isEmpty(liveStatus)) {
            liveStateLayout.setVisibility(VISIBLE);
            liveStateText.setText(liveStatus);
        }


        // Only the exact string "3" shows the done image; null and empty are rejected first.
        if (!TextUtils.isEmpty(doneStatus) && "3".equals(doneStatus)) {
            doneImage.setVisibility(VISIBLE);
        }
    }

}
