/*
 * Backs the wrapper with the platform ValueAnimator. Each abstract call maps onto the one
 * ValueAnimator this object owns. Platform listener callbacks are turned into the argument-free
 * AnimationListener and UpdateListener calls, so timing, threading and restart behaviour come from
 * the platform class.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class ValueAnimatorImpl extends AnimatorWrapper.AnimatorImpl {

  public final ValueAnimator animator = new ValueAnimator();

  @Override
  public void cancel() {
    animator.cancel();
  }

  @Override
  public float getFraction() {
    return animator.getAnimatedFraction();
  }

  @Override
  public int getValue() {
    // Expects integer endpoints set through setIntValues. After setFloatValues the animated value
    // is a Float, and this cast throws ClassCastException.
    return (Integer) animator.getAnimatedValue();
  }

  @Override
  public long getDuration() {
    return animator.getDuration();
  }

  @Override
  public boolean isRunning() {
    return animator.isRunning();
  }

  @Override
  public void setDuration(int duration) {
    animator.setDuration(duration);
  }

  @Override
  public void setFloatValues(float start, float end) {
    animator.setFloatValues(start, end);
  }

  @Override
  public void setIntValues(int start, int end) {
    animator.setIntValues(start, end);
  }

  @Override
  public void setInterpolator(Interpolator value) {
    animator.setInterpolator(value);
  }

  @Override
  public void addListener(final AnimationListener listener) {
    // Each call registers another adapter, so listeners accumulate instead of replacing one
    // another. The listener must be non-null, because the adapter calls it with no check.
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationCancel(Animator animation) {
        listener.onAnimationCancel();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd();
      }

      @Override
      public void onAnimationStart(Animator animation) {
        listener.onAnimationStart();
      }
    });
  }

  @Override
  public void addUpdateListener(final UpdateListener listener) {
    // Update listeners accumulate the same way, and each is invoked once per animation frame with
    // no arguments.
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        listener.onAnimationUpdate();
      }
    });
  }

  @Override
  public void start() {
    animator.start();
  }

}
