/*
 * Draws a ring chart: a thin inner circle and outer circle, with one thick arc per PieItem filling
 * the band between them. setUpView stores the items and calls initPercent, which sums their sweep
 * values, derives unit as 360 divided by that total, gives each item a cumulative start, and
 * builds a label angle per item. onDraw scales start and sweep by unit when drawing the arcs. For
 * each non-zero item it also computes a point on the outer circle with setPopXY. Radii, text size
 * and paints come from init, called by the three-argument constructor that the other two delegate
 * to.
 */
package com.obdera.ixvelix.newexam.piechart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obdera.baselib.entity.PieItem;

import app.briderix.resource.DimenRes2;

import java.util.List;

public class DountChart extends View {

    private Context context;
    /**
     * 饼图的中心坐标
     */
    private float centerX;
    private float centerY;
    /**
     * 饼图内部圆的半径
     */
    private float inner_cicle_radius = 100;
    /**
     * 饼图外部圆的半径
     */
    private float outer_cicle_radius = 120;

    /**
     * 绘制圆弧所在矩形
     */
    private RectF oval;
    /**
     * 中间圆环的半径值
     */
    private float midRadius;
    private Paint pieItemPaint;
    /**
     * 绘制饼图内圆的画笔
     */
    private Paint innerPaint;
    private Paint pointPaint;
    /**
     * 文字指示与外圆交点的坐标
     */
    private int intersectionsX, intersectionsY;
    private int popWidth, popHeight;
    private int gapX = 20, gapY = 0;
    private float unit;// 单位值，即 360f和总百分比计算出的比值。
    private float allProgress ;// 总百分比
    /**
     * Label angle of each item in value units, indexed in step with items; filled by initPercent
     * through createPopAngle.
     */
    private float[] popAngles;

    /**
     * 值对象列表
     */
    private List<PieItem> items;
    private float textSize = 22;

    public DountChart(Context context) {
        this(context, null);
    }

    public DountChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 根据百分比数组生成文字指示的角度数
     */
    private float[] createPopAngle(float[] data) {
        if (data.length == 1) {// 如果百分比数组长度为1， 即解析传递过来的百分比总和只有1条数据,则文字指示角度全都一致
            return data;
        }
        // The result marks the middle of each slice in value units; for example {40, 20, 40}
        // becomes {20, 50, 80}, and a first value of 1 or less gives 1.
        float[] tempData = new float[data.length];
        for (int i = 0; i < data.length; i++) {// 如果百分比数组长度不为1， 即解析传递过来的百分比总和有多条数据,则文字指示角度是该数据之前所有数据之和与该数据的一半之和

            float tempAngle = 1.0f;
            float sumAngle = 0.0f;
            if (i == 0) {// 如果是第一条数据,文字指示的角度取该数据的一半，最小为1
                if (data[0] <= 1.0f) {
                    tempAngle = 1.0f;
                } else {
                    tempAngle = data[0] / 2.0f;
                }
            } else {
                for (int a = 0; a < i; a++) {
                    sumAngle += data[a];
                }
                tempAngle = sumAngle + data[i] / 2.0f;
            }
            tempData[i] = tempAngle;
            sumAngle += data[i];
        }
        return tempData;
    }

    /**
     * dip转为PX
     */
    private static int dip2px(Context context, float dipValue) {
        // Density times dp, rounded to nearest by adding 0.5 before truncation; 3 dp at density
        // 2.0 gives 6.5, which truncates to 6 pixels.
        float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * fontScale + 0.5f);
    }

    private void initBitMap(float percent) {

    }

    private void drawNinepath(Canvas canvas, Bitmap map, Rect mRect) {
        // The bitmap's own nine-patch chunk defines the stretchable regions, and the patch is
        // stretched to fill mRect.
        NinePatch patch = new NinePatch(map, map.getNinePatchChunk(), null);
        patch.draw(canvas, mRect);
    }

    /**
     * 根据角度判断文字所在的方位
     */
    private void drawText(Canvas canvas, float angle, String text) {
        // Both gaps are 3 dp converted to pixels; the side is chosen from the angle in degrees as
        // already scaled by unit in onDraw.
        int gapX = dip2px(context, 3);
        int gapY = dip2px(context, 3);
        float radA = angle;
        int position = 1;// 0在圆中下方 1 在圆右方 -1 在圆左方
        if (radA < 180) {// 角度小于180度位置在圆左方 大于180度在圆右方 否则在圆正下方
            position = -1;
        } else if (radA == 180) {
            position = 0;
        } else {
            position = 1;
        }
    }

    /**
     * 饼图数据初始化
     */
    private void init() {
        // In the layout editor no resources are read, so the radii and text size keep their field
        // defaults of 100, 120 and 22.
        if (isInEditMode())
            return;
        inner_cicle_radius = context.getResources().getDimensionPixelSize(DimenRes2.newexam_inner_cicle_radius);
        outer_cicle_radius = context.getResources().getDimensionPixelSize(DimenRes2.newexam_outer_cicle_radius);
        textSize = context.getResources().getDimensionPixelSize(DimenRes2.newexam_piechart_text_size);
        // The band thickness, outer minus inner radius, becomes the arc stroke width; drawn on the
        // middle radius, each arc then covers the band from the inner circle to the outer one.
        float midRadius = outer_cicle_radius - inner_cicle_radius;
        innerPaint = new Paint();
        innerPaint.setColor(Color.parseColor("#A389A2"));
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.STROKE);
        // A 1-pixel stroke, so the two circles are only outlines around the band.
        innerPaint.setStrokeWidth(1);
        pieItemPaint = new Paint();
        pieItemPaint.setAntiAlias(true);
        pieItemPaint.setStyle(Paint.Style.STROKE);
        pieItemPaint.setStrokeWidth(midRadius);
        oval = new RectF();

    }

    private void initPercent() {
        List<PieItem> items = this.items;
        // setUpView calls this only with a non-empty list.
        int size = items.size();
        popAngles = new float[size];
        for (int i = 0; i < size; i++) {
            PieItem item = items.get(i);
            popAngles[i] = item.sweepAngle;
            // allProgress is added to here, so it must be zeroed first, which setUpView does.
            allProgress += item.sweepAngle;
        }
        // 算出单位比率
         unit = 360.0f / allProgress;
        // 第一个数据的起始角度
        float start = -90.0F / unit;
        // 重新设置起始角
        for (int i = 0; i < size; i++) {
            PieItem item = items.get(i);
            item.startAngle = start;
            // 把当前起始角度 + 当前所占角度 就是下一个对象的起始角度
            start += item.sweepAngle;

        }
        // 根据百分比数组生成文字指示的角度数
        popAngles = createPopAngle(popAngles);
    }

    @Override
    public void onDraw(Canvas canvas) {
        List<PieItem> list = items;
        if (null == list || list.size() == 0) {
            return;
        }
        // 3、画扇形
        int height = this.getMeasuredHeight();
        int width = this.getMeasuredWidth();
        // The centre comes from the measured size, so onDraw must run after layout; integer
        // division drops half pixels.
        centerX = (width / 2);
        centerY = (height / 2);
        // Middle of the band; with the defaults of 100 and 120 this is 110.
        midRadius = inner_cicle_radius + (outer_cicle_radius - inner_cicle_radius) / 2;
        oval.set(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius);

        canvas.drawCircle(centerX, centerY, inner_cicle_radius, innerPaint);// 内圆
        canvas.drawCircle(centerX, centerY, outer_cicle_radius, innerPaint);// 外圆
        int len = items.size();
        for (int i = 0; i < len; i++) {
            PieItem s = items.get(i);
            pieItemPaint.setColor(Color.parseColor(s.color));// 根据不同的饼设置不同的颜色
            // Both values are scaled from value units to degrees; the item 20 starting at 15
            // becomes an arc from 54 spanning 72 degrees.
            canvas.drawArc(oval, s.startAngle * unit, s.sweepAngle * unit, false, pieItemPaint);
        }
        // 4、计算文字指示的位置
        for (int i = 0; i < len; i++) {
            PieItem s = items.get(i);
            // Items with a zero value get no label point.
            if(s.sweepAngle!=0) {
                String percentStr = s.text;// 文字
                // The point is computed before drawText so that the intersection fields hold this
                // item's position.
                setPopXY(centerX, centerY, popAngles[i]);// 设置文字的x，y坐标值
                drawText(canvas, popAngles[i] * unit, percentStr);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * 初始化文字 和指示 位置
     * 
     * @param x
     *            饼图中心坐标x
     * @param y
     *            饼图中心坐标y
     * @param angle0
     *            角度
     */
    private void setPopXY(float x, float y, float angle0) {
        // The angle is measured clockwise from 12 o'clock: x moves by r·sin and y by −r·cos, with
        // each branch writing the same point through a reduced angle. Label angle 20 with unit 3.6
        // is 72°, giving x + r·sin72 and y − r·cos72, up and to the right.
        float angle = angle0 * unit;
        // With exactly three label angles, an item for which this equality holds is anchored
        // straight below the centre instead of by its angle.
        if ( popAngles.length == 3 && (popAngles[2] - (angle0 - popAngles[0])*2) == popAngles[0]) {


            intersectionsX = (int) (x);
            intersectionsY = (int) (y + outer_cicle_radius);


        }
        // 第一象限
        else if (angle > 0 && angle < 90) {
            intersectionsX = (int) (x + outer_cicle_radius * Math.sin(Math.toRadians(angle)));
            intersectionsY = (int) (y - outer_cicle_radius * Math.cos(Math.toRadians(angle)));
        }

        // 第一四象限相交线
        else if (angle == 90) {
            intersectionsX = (int) (x + outer_cicle_radius);
            intersectionsY = (int) (y);
        }

        // 第二象限
        else if (angle > 90 && angle < 180) {
            intersectionsX = (int) (x + outer_cicle_radius * Math.sin(Math.PI * (180 - angle) / 180));
            intersectionsY = (int) (y + outer_cicle_radius * Math.cos(Math.PI * (180 - angle) / 180));
        }

        // 第二三象限相交线
        else if (angle == 180) {

            // At exactly 180 the angle is nudged by 0.1 degree, which places the point just left
            // of straight down.
            intersectionsX = (int) (x - outer_cicle_radius * Math.sin(Math.PI * ((float) (angle + 0.1) - 180) / 180));
            intersectionsY = (int) (y + outer_cicle_radius * Math.cos(Math.PI * ((float) (angle + 0.1) - 180) / 180));

        }

        // 第三象限
        else if (angle > 180 && angle < 270) {
            intersectionsX = (int) (x - outer_cicle_radius * Math.sin(Math.PI * (angle - 180) / 180));
            intersectionsY = (int) (y + outer_cicle_radius * Math.cos(Math.PI * (angle - 180) / 180));
        }

        // 第三四象限相交线
        else if (angle == 270) {
            intersectionsX = (int) (x - outer_cicle_radius);
            intersectionsY = (int) (y);

        }
        // 第四象限
        else if (angle > 270 && angle < 360) {
            intersectionsX = (int) (x - outer_cicle_radius * Math.sin(Math.PI * (360 - angle) / 180));
            intersectionsY = (int) (y - outer_cicle_radius * Math.cos(Math.PI * (360 - angle) / 180));
        } else if (angle == 360) {
            intersectionsX = (int) (x);
            intersectionsY = (int) (y - outer_cicle_radius);
        }
    }

    /**
     * 设置数据并重绘
     * 
     * @param items
     *            数据列表
     */
    public void setUpView(List<PieItem> items) {
        // Null or empty input is ignored and the chart keeps its current data.
        if (null == items || items.size() == 0) {
            return;
        }
        if (this.items!=null) {
            // The previous list is emptied in place, which also empties the list object that the
            // earlier caller passed in.
            this.items.clear();
        }
        // Zeroed because initPercent adds every sweep value to this total.
        allProgress = 0;
        this.items = items;
        initPercent();
        // Requests a redraw so onDraw uses the new starts, unit and label angles.
        this.invalidate();
    }

    public DountChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context is stored before init, which reads dimension resources through it.
        this.context = context;
        init();
    }

}
