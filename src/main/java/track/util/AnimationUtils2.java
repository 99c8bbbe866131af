/*
 * Builds new show and dismiss animations for popups. Each one combines a scale between 80 and 100
 * percent about the view's center with a fade, and both run for DURATION.
 */
package track.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * 弹窗的出现与消失动画：从中心缩放并淡入，消失时反向
 */
public class AnimationUtils2 {

    public static final long DURATION = 300L;

    public static Animation showAnimation() {
        // true makes the scale and the fade share one interpolator, so they stay in step.
        AnimationSet set = new AnimationSet(true);
        // Pivot 0.5 relative to the view itself is its center, so the view grows evenly toward
        // every edge.
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    public static Animation dismissAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        return set;
    }
}
