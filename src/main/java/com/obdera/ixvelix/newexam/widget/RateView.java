/*
 * Draws a circular progress ring: a full background circle, the percentage as centered text, and a
 * foreground arc that starts at the top and sweeps clockwise in proportion to percent. onMeasure
 * decides the size the ring fits, and setPercenter redraws it for a new fraction.
 */
package com.obdera.ixvelix.newexam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import app.exam.ColorRes;
import ixvelix.navigation.ViewUtils;

/**
 * 自定义掌握率控件
 */
public class RateView extends View {

    private Paint mPaint; //画笔
    private int txtColor;//字体颜色
    private int circle;//圆圈
    private int bg;//弧的背景颜色
    private int mWidth, mHeight;//宽度高度
    private Context mContext;
    private Paint mTextPaint;
    /**
     * A fraction from 0 to 1; setPercenter writes it and onDraw scales it to degrees and to a
     * percentage.
     */
    private float percent = 0;
    private float max = 100;

    public RateView(Context context) {
        this(context, null);
    }

    public RateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Rounds half away from zero: 7dip at density 1.5 gives 10.5 + 0.5 = 11 px.
     */
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    private void init() {
        mPaint = new Paint(); //初始化画笔
        mTextPaint = new Paint(); //初始化Text画笔
    }

    /**
     * Runs on every draw, which resets mPaint to the background color after the previous frame
     * left it at the progress color.
     */
    private void initPaint() {
        txtColor = getResources().getColor(ColorRes.exam_answer_text_gray);
        circle =  getResources().getColor(ColorRes.point_master_circle_progresscolor);
        bg = getResources().getColor(ColorRes.point_master_circle_progressbg);
        mPaint.setAntiAlias(true); // 设置抗锯齿
        mPaint.setStrokeWidth(ViewUtils.dpToPx(mContext,1)); //设置画笔粗细
        mPaint.setStyle(Paint.Style.STROKE); //设置样式为空心弧
        mPaint.setStrokeCap(Paint.Cap.ROUND); //设置弧形线段头部圆角
        mPaint.setColor(bg);//设置画笔颜色


        mTextPaint.setAntiAlias(true); // 设置抗锯齿
        mTextPaint.setTextAlign(Paint.Align.CENTER); //居中显示
        mTextPaint.setColor(txtColor); //画笔颜色
    }

    @Override
    public void onDraw(Canvas canvas) {
        initPaint();
        float start = 0; //开始旋转角度
        float range = 360; //旋转的角度范围
        // Insets the arc rectangle 5 px so the stroke is not clipped at the view edges.
        float offset = 5; //画笔粗线的1/2
        RectF mArcRect = new RectF(offset, offset, mWidth - offset, mHeight - offset); //弧形的矩阵区域
        canvas.drawArc(mArcRect, start, range, false, mPaint);
        mTextPaint.setTextSize(dipToPx(7)); //设置文字大小
        // A percent of 0.456 is shown as "45.6%".
        String percenterStr = String.format("%.1f", (percent ) * 100) + "%"; //转换为文字
        canvas.drawText(percenterStr, mWidth / 2, mHeight / 2 + dipToPx(4), mTextPaint);
        //设置画笔颜色，绘制已完成的弧形
        mPaint.setColor(circle);
        // Starts at -90 degrees, which is 12 o'clock; 0.456 sweeps about 164.2 degrees.
        canvas.drawArc(mArcRect, -90, (percent  * 360f), false, mPaint);
        super.onDraw(canvas);
    }

    /**
     * Width is the spec size for EXACTLY and AT_MOST and 0 otherwise; height is 15dp for AT_MOST
     * and UNSPECIFIED and the spec size for EXACTLY.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec); //得到宽度的测量模式
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec); //得到宽度
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec); //得到高度测量模式
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec); //得到高度
        if (widthSpecMode == MeasureSpec.EXACTLY  //判断测量模式
                || widthSpecMode == MeasureSpec.AT_MOST) {
            mWidth = widthSpecSize;
        } else {
            mWidth = 0; //设置宽高
        }
        if (heightSpecMode == MeasureSpec.AT_MOST
                || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(15);
        } else {
            mHeight = heightSpecSize;
        }
        // setMeasuredDimension after super replaces the size that super measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight); //设置View的最终宽度
    }
    /**
     * 设置当前百分比（0-1）
     * */
    public void setPercenter(float person) {
        // Triggers a redraw; values are not clamped to 0..1.
        this.percent = person;
        invalidate(); //刷新界面
    }
}
