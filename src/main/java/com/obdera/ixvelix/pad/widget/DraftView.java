/*
 * Records finger strokes as paths and draws them all with one white, 4-pixel, round-capped paint.
 * It also offers undo and redo through two lists that act as stacks. mPathList holds the strokes
 * that are drawn, and mRecycleList holds the strokes that were undone. Starting a new stroke or
 * calling clear empties the redo list.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 草稿纸
 */
public class DraftView extends View {

    /**
     * One paint is shared by every path, so changing it restyles all strokes at the next draw.
     */
    private Paint mPaint = new Paint(Paint.DITHER_FLAG);
    private float preX;
    private float preY;
    private Path path;
    /**
     * Strokes in drawing order; the last one is the newest and is the one that undo removes.
     */
    private List<Path> mPathList = new ArrayList<>();
    /**
     * Undone strokes, with the most recently undone last; redo takes from the end.
     */
    private List<Path> mRecycleList = new ArrayList<>();

    public DraftView(Context context) {
        this(context, null);
    }

    public DraftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);//Stroke空心，Fill实心
        mPaint.setStrokeWidth(4);
        mPaint.setAntiAlias(true);//去除锯齿
        mPaint.setDither(true);//防抖动
        mPaint.setStrokeJoin(Paint.Join.ROUND);//圆角样式
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void clear() {
        // Redo history is always dropped, but the view is only emptied and redrawn if any strokes
        // exist; cleared strokes cannot be undone.
        mRecycleList.clear();
        if (canUndo()) {
            mPathList.clear();
            invalidate();
        }
    }

    private final boolean canRedo() {
        return mRecycleList.size() > 0;
    }

    private final boolean canUndo() {
        return mPathList.size() > 0;
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        Iterator<Path> iterator = mPathList.iterator();
        // Strokes are drawn in insertion order, so later strokes paint over earlier ones.
        while (iterator.hasNext()) {
            Path path = iterator.next();
            if (canvas != null) {
                canvas.drawPath(path, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        float x = event != null ? event.getX() : 0f;
        float y = event != null ? event.getY() : 0f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                // The path is added at touch-down so it is drawn live while the finger moves.
                mPathList.add(path);
                // A new stroke makes earlier undone strokes unreachable by redo.
                mRecycleList.clear();
                preX = x;
                preY = y;
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - preX);
                float dy = Math.abs(y - preY);
                // A move of less than 2 px on both axes is skipped and preX/preY are left
                // unchanged, so small jitter builds up until one axis passes the threshold.
                if (dx >= 2 || dy >= 2) {
                    float oldX = preX;
                    float oldY = preY;
                    float currentX = x;
                    float currentY = y;
                    float endX = (oldX + currentX) / 2;
                    float endY = (oldY + currentY) / 2;
                    // Curves to the midpoint, using the previous touch as the control point. For
                    // example, with previous (0,0) and touch (10,4), the control point is (0,0),
                    // the end is (5,2), and (10,4) becomes the new previous point.
                    path.quadTo(preX, preY, endX, endY);
                    preX = x;
                    preY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Joins the last midpoint to the lift point so the stroke reaches where the finger
                // left.
                path.lineTo(x, y);
                // Reports each finished stroke as a click to click listeners and accessibility.
                performClick();
                break;
        }
        invalidate();
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public final void redo() {
        if (canRedo()) {
            // Moves the most recently undone Path object back to the top of the drawn list.
            mPathList.add(mRecycleList.remove(mRecycleList.size() - 1));
            invalidate();
        }
    }

    public final void undo() {
        if (canUndo()) {
            // Moves the newest stroke onto the redo stack without discarding it.
            mRecycleList.add(mPathList.remove(mPathList.size() - 1));
            invalidate();
        }
    }
}
