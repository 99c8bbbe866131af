/*
 * Draws the scanning overlay over a camera preview. It first shades the area around the framing
 * rectangle that CameraManager supplies. It then draws either a captured result bitmap or an
 * animated frame with corner marks, a label, a moving glow line and candidate points. onDraw calls
 * the draw helpers in a fixed order, and each helper recolors the one shared Paint before it
 * draws. The line position lives in static fields shared by all instances. While no result bitmap
 * is set, each frame schedules a redraw of only the frame rectangle after 10 ms, which keeps the
 * animation running and leaves the mask alone.
 */
package com.obdera.basemodule.scan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.navigation.ui.R;

import app.exam.ColorRes;
import app.base.scan.StyleableRes;
import app.base.scan.camera.core.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewfinderView extends View {

    /**
     * 刷新界面的时间
     */
    private static final long ANIMATION_DELAY = 10L;
    /**
     * 扫描框光线透明度渐变数组
     */
    public static final int[] scanAlphas = {0, 64, 128, 192, 255, 192, 128, 64};
    /**
     * 光线开始下滑的位置
     */
    public static int scanLineY = 0;
    /**
     * 光线结束下滑的位置
     */
    public static int scanLineBottom = 0;
    /**
     * 画笔对象
     */
    public final Paint paint;
    /**
     * 二维码位图
     */
    public Bitmap resultBitmap;
    /**
     * 掩码颜色
     */
    public final int maskColor;
    /**
     * 结果颜色
     */
    public final int resultColor;
    /**
     * 扫描线颜色
     */
    public final int laserColor;
    /**
     * 四个边角颜色
     */
    public final int cornerColor;
    /**
     * 扫描框中的中间的线的颜色
     */
    public final int frameColor;
    /**
     * 特征点颜色
     */
    public final int resultPointColor;
    /**
     * 标签字体颜色
     */
    public final int labelTextColor;
    public final String labelText;
    public final float labelTextSize;
    public int scanAlpha;

    // 待测特征点
    public CopyOnWriteArraySet<ResultPoint> possibleResultPoints;
    // 先前的比较点
    public CopyOnWriteArraySet<ResultPoint> lastResultPoints;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs参数可以设置自定义属性，当使用自定义属性时，声明的视图使用颜色可以在xml中配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.ViewfinderView);
        // Each color falls back to the given default when the XML omits the attribute; the
        // TypedArray is recycled right after the reads and must not be used afterwards.
        laserColor = typedArray.getColor(StyleableRes.ViewfinderView_laser_color, R.integer.hide_password_duration);
        cornerColor = typedArray.getColor(StyleableRes.ViewfinderView_corner_color, R.integer.hide_password_duration);
        frameColor = typedArray.getColor(StyleableRes.ViewfinderView_frame_color, 0x00FFFFFF);
        resultPointColor = typedArray.getColor(StyleableRes.ViewfinderView_result_point_color, 0xC0FFFF00);
        maskColor = typedArray.getColor(StyleableRes.ViewfinderView_mask_color, 0x60000000);
        resultColor = typedArray.getColor(StyleableRes.ViewfinderView_result_color, 0xB0000000);
        labelTextColor = typedArray.getColor(StyleableRes.ViewfinderView_label_text_color, 0x90FFFFFF);
        // getString returns null when the XML sets no label_text; drawLabel then draws no text.
        labelText = typedArray.getString(StyleableRes.ViewfinderView_label_text);
        // Read as a plain float, not a dimension, and later passed to Paint.setTextSize, so it is
        // in pixels with no density scaling; 36 when unset.
        labelTextSize = typedArray.getFloat(StyleableRes.ViewfinderView_label_text_size, 36.0f);
        typedArray.recycle();
        // Initialize these once for performance rather than calling them every time in onDraw().
        paint = new Paint();
        paint.setAntiAlias(true);
        scanAlpha = 0;
        possibleResultPoints = new CopyOnWriteArraySet<>();
    }


    // 绘制四个角上的直角
    public final void drawCornerMarks(Canvas canvas, Rect frame) {
        paint.setColor(getResources().getColor(ColorRes.blue_30b7f1));
        // Each corner is an L of two rectangles, 40 px long and 8 px thick, flush with the frame
        // edges; for a frame from (100,100) to (500,500) the top-left pair covers x 100–108 by y
        // 100–140 and x 100–140 by y 100–108.
        int cornerLength = 40;
        //加粗四个角，看起来更醒目
        int cornerWidth = 8;
        // 左上角竖直方向
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        // 左上角水平方向
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        // 右上角竖直方向
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        // 右上角水平方向
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        // 左下角水平方向
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        // 左下角竖直方向
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        // 右下角竖直方向
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
        // 右下角水平方向
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
    }


    /**
     * 绘制显示二维码的掩码部分
     */
    public final void drawOutsideMask(Canvas canvas, Rect frame, int width, int height) {
        // 有结果位图时使用结果颜色，否则使用掩码颜色
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // 绘制扫描框外的空间
        // 扫描框上面
        canvas.drawRect(0F, 0F, width, frame.top, paint);
        // 扫描框左边面
        canvas.drawRect(0F, frame.top, frame.left, frame.bottom + 1, paint);
        // 扫描框右边面
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        // 扫描框下面
        canvas.drawRect(0F, frame.bottom + 1, width, height, paint);
    }


    /**
     * 绘制扫描框边缘
     */
    public final void drawFrameBorder(Canvas canvas, Rect frame) {
        // 画出扫描框中的4个边
        paint.setColor(frameColor);
        // 扫描框上边
        canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
        // 扫描框左边
        canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
        // 扫描框右边
        canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
        // 扫描框下边
        canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);
    }


    /**
     * 画扫描线
     */
    public final void drawScanLine(Canvas canvas, Rect frame) {
        paint.setColor(getResources().getColor(ColorRes.blue_30b7f1));
        Shader shaderTop = new LinearGradient(frame.left, scanLineY, frame.left, scanLineY + 10,
                fadeColor(getResources().getColor(ColorRes.blue_30b7f1)), getResources().getColor(ColorRes.blue_30b7f1), Shader.TileMode.MIRROR);
        //扫描线两边远小近大的椭圆
        Shader shaderArc = new RadialGradient(frame.left + frame.width() / 2, scanLineY + 5, 360, getResources().getColor(ColorRes.blue_30b7f1), fadeColor(getResources().getColor(ColorRes.blue_30b7f1)), Shader.TileMode.MIRROR);
        Shader shaderBottom = new SweepGradient(frame.left + frame.width() / 2, scanLineY + 10, fadeColor(getResources().getColor(ColorRes.blue_30b7f1)), getResources().getColor(ColorRes.blue_30b7f1));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ComposeShader compose = new ComposeShader(shaderArc, shaderTop, PorterDuff.Mode.ADD);
        }
        // The radial gradient is centered 5 px below scanLineY in the frame's horizontal middle
        // with radius 360, going from full color at the center to the faded color outward and
        // mirroring beyond, so the oval is bright in the middle and dimmer at the ends.
        paint.setShader(shaderArc);
        // The line advances 5 px per frame while its top is at or above scanLineBottom; the first
        // call past it draws nothing and jumps back to frame.top. With top 100 and bottom 400 it
        // draws at 100, 105, …, 400, then resets on the next frame.
        if (scanLineY <= scanLineBottom) {
            // The oval is 10 px tall and inset 20 px from each side of the frame.
            canvas.drawOval(new RectF(frame.left + 20, scanLineY, frame.right - 20, scanLineY + 10), paint);
            scanLineY = scanLineY + 5;
        } else {
            scanLineY = frame.top;
        }
        // Clearing the shader matters because the Paint is shared; otherwise the next color fills
        // would paint with the gradient.
        paint.setShader(null);
    }

    /**
     * 绘制描述文字
     */
    public final void drawLabel(Canvas canvas, Rect frame) {
        paint.setColor(labelTextColor);
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // With a null label nothing is drawn, but the color, size and alignment still stay on the
        // shared Paint.
        if (labelText != null) {
            // CENTER alignment makes x the text's horizontal middle, so the label is centered over
            // the frame with its baseline 40 px above the frame's top.
            canvas.drawText(labelText, frame.left + frame.width() / 2, frame.top - 40, paint);
        }
    }

    // 透明化指定颜色
    public int fadeColor(int color) {
        // Replaces the alpha byte by rebuilding the hex string: 0xFF112233 gives "ff112233", the
        // first two characters are dropped and "20" is prefixed, and "20112233" parses to
        // 0x20112233, the same RGB at alpha 0x20 (32 of 255). Expects an alpha byte of at least
        // 0x10, so that toHexString yields eight digits.
        String fliterColor = "20" + Integer.toHexString(color).substring(2);
        return Integer.valueOf(fliterColor, 16);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Returns without drawing while the camera side is unavailable; no redraw is scheduled
        // from here, so drawing resumes only when something else invalidates the view.
        if (CameraManager.getInstance() == null) {
            return; // not ready yet, early draw before done configuring
        }
        Rect frame = CameraManager.getInstance().getFramingRect();
        // A null framing rect likewise draws nothing, not even the mask.
        if (frame == null) {
            return;
        }
        //初始化扫码线的起始位置和结束位置
        if (scanLineY == 0 || scanLineBottom == 0) {
            // Seeds the static line bounds from the first usable frame; a second instance then
            // reuses these values instead of its own frame.
            scanLineY = frame.top;
            scanLineBottom = frame.bottom;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        //绘制显示二维码的掩码部分
        drawOutsideMask(canvas, frame, width, height);
        //如果有二维码结果的Bitmap，在扫取景框内绘制不透明的result Bitmap
        if (resultBitmap != null) {
            // Alpha 255 keeps the bitmap opaque, since the shared Paint may still carry an alpha
            // from earlier draws.
            paint.setAlpha(255);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            //绘制扫描框边缘
            drawFrameBorder(canvas, frame);
            // 画扫描框边上的角，总共8个部分
            drawCornerMarks(canvas, frame);
            //绘制描述文字
            drawLabel(canvas, frame);
            // 绘制扫描线(渐变X轴扫描线)
            drawScanLine(canvas, frame);

            // Both sets are captured before the fields are swapped, so this frame draws the set
            // just retired plus the one before it, while new points go into the fresh set.
            CopyOnWriteArraySet<ResultPoint> currentPossible = possibleResultPoints;
            CopyOnWriteArraySet<ResultPoint> currentLast = lastResultPoints;
            // A frame with no new points clears lastResultPoints, so the small dots of older
            // points disappear one frame later.
            if (currentPossible == null || currentPossible.isEmpty()) {
                lastResultPoints = null;
            } else {
                lastResultPoints = possibleResultPoints;
                possibleResultPoints = new CopyOnWriteArraySet<>();
                // 画扫码特征点

                paint.setAlpha(255);
                paint.setColor(resultPointColor);
                try {
                    for (ResultPoint point : currentPossible) {
                        // Point coordinates are relative to the frame's top-left, hence the offset
                        // by frame.left and frame.top; current points get a 6 px radius.
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (currentLast != null) {
                paint.setAlpha(127);
                paint.setColor(resultPointColor);
                try {
                    for (ResultPoint point : currentLast) {
                        // Previous-frame points are drawn with a 3 px radius, half that of the
                        // current points.
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
