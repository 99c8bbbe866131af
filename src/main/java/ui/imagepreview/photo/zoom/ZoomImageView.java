/*
 * A PhotoView that animates between the screen rectangle an image came from and its own full
 * bounds. The caller first records that rectangle with setOriginLocation, then calls transformIn
 * on open and transformOut on close. Both scale from a top-left pivot and translate over 250 ms,
 * then report the finished state to the transform listener. When a view or origin size is zero,
 * the animation is skipped but the listener still receives the state.
 */
package ui.imagepreview.photo.zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.obdera.baseui.picture.imagewidget.PhotoView;

/**
 * PhotoView of the image preview: it grows out of the rectangle the image was tapped in
 * (transformIn) and shrinks back into it on close (transformOut).
 */
public class ZoomImageView extends PhotoView {

    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;

    /**
     * The origin rectangle in screen pixels, matching getLocationOnScreen. A zero width or height
     * makes both transforms skip the animation.
     */
    public int originX;
    public int originY;
    public int originWidth;
    public int originHeight;
    public OnTransformListener transformListener;

    public interface OnTransformListener {
        void onTransform(int state);
    }

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginLocation(int x, int y, int width, int height) {
        originX = x;
        originY = y;
        originWidth = width;
        originHeight = height;
    }

    public void setOntransformListener(OnTransformListener listener) {
        transformListener = listener;
    }

    public void transformIn() {
        // Posting defers the work to a later main-thread pass, which gives layout a chance to set
        // the view's size first.
        post(new Runnable() {
            @Override
            public void run() {
                if (getWidth() == 0 || getHeight() == 0 || originWidth == 0 || originHeight == 0) {
                    skipTransformIn();
                    return;
                }
                int[] loc = new int[2];
                getLocationOnScreen(loc);
                // With a top-left pivot, scale and translation map the view's corner onto the
                // origin's corner. A 1080-wide view opened from a 270-wide thumbnail starts at
                // scale 0.25.
                setPivotX(0);
                setPivotY(0);
                setScaleX(originWidth / (float) getWidth());
                setScaleY(originHeight / (float) getHeight());
                // The translation is the origin's screen position minus the view's, so the scaled
                // view starts exactly over the thumbnail.
                setTranslationX(originX - loc[0]);
                setTranslationY(originY - loc[1]);
                animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(250)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (transformListener != null) transformListener.onTransform(STATE_TRANSFORM_IN);
                            }
                        }).start();
            }
        });
    }

    /**
     * Resets scale and translation and reports STATE_TRANSFORM_IN at once, so the caller carries
     * on as it would after a finished animation.
     */
    public void skipTransformIn() {
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
        if (transformListener != null) transformListener.onTransform(STATE_TRANSFORM_IN);
    }

    public void transformOut() {
        // Without sizes there is nothing to scale to. The out state is still reported, but posted,
        // so the listener runs after this call returns.
        if (getWidth() == 0 || getHeight() == 0 || originWidth == 0 || originHeight == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (transformListener != null) transformListener.onTransform(STATE_TRANSFORM_OUT);
                }
            });
            return;
        }
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        setPivotX(0);
        setPivotY(0);
        // Reverses transformIn: the same ratios and offsets become end values, animated from
        // whatever scale and translation the view has now.
        animate().scaleX(originWidth / (float) getWidth()).scaleY(originHeight / (float) getHeight())
                .translationX(originX - loc[0]).translationY(originY - loc[1]).setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (transformListener != null) transformListener.onTransform(STATE_TRANSFORM_OUT);
                    }
                }).start();
    }
}
