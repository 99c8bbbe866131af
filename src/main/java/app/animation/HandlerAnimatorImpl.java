/*
 * Runs an animation without ValueAnimator by reposting one Runnable on a main-looper Handler every
 * 10 ms. start records the uptime and posts the first frame. Each advanceFrame turns elapsed time
 * into a clamped linear fraction and passes it through the interpolator. It then notifies the
 * update listener, and either ends the run at 1 or reposts itself. cancel clears the running flag
 * and removes any pending frame.
 */
package app.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class HandlerAnimatorImpl extends AnimatorWrapper.AnimatorImpl {

  /**
   * Shared by all instances and bound to the main looper, so frames, and the update and end
   * callbacks they fire, run on the main thread.
   */
  public static final Handler HANDLER = new Handler(Looper.getMainLooper());
  public final int[] intValues = new int[]{0, 0};
  public final float[] floatValues = new float[]{0, 0};
  public final Runnable frameRunnable = new Runnable() {
    @Override
    public void run() {
      HandlerAnimatorImpl.this.advanceFrame();
    }
  };

  /**
   * Milliseconds; stays 200 when setDuration is never called.
   */
  public int duration = 200;
  public boolean running;
  public long startTime;
  public float fraction;
  public Interpolator interpolator;
  public AnimationListener listener;
  public UpdateListener updateListener;

  @Override
  public void cancel() {
    running = false;
    HANDLER.removeCallbacks(frameRunnable);
    if (listener != null) {
      listener.onAnimationCancel();
    }
  }

  @Override
  public float getFraction() {
    return fraction;
  }

  @Override
  public int getValue() {
    return ColorBlender.blend(intValues[0], intValues[1], getFraction());
  }

  @Override
  public long getDuration() {
    return duration;
  }

  @Override
  public boolean isRunning() {
    return running;
  }

  @Override
  public void setDuration(int duration) {
    this.duration = duration;
  }

  @Override
  public void setFloatValues(float start, float end) {
    floatValues[0] = start;
    floatValues[1] = end;
  }

  @Override
  public void setIntValues(int start, int end) {
    intValues[0] = start;
    intValues[1] = end;
  }

  @Override
  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  @Override
  public void addListener(AnimationListener listener) {
    this.listener = listener;
  }

  @Override
  public void addUpdateListener(UpdateListener updateListener) {
    this.updateListener = updateListener;
  }

  @Override
  public void start() {
    // A second start while running is ignored, so the original start time and the single chain of
    // posted frames are kept.
    if (running) {
      return;
    }

    // Falls back to accelerate-decelerate easing, which then stays set for later runs of this
    // instance.
    if (interpolator == null) {
      interpolator = new AccelerateDecelerateInterpolator();
    }
    startTime = SystemClock.uptimeMillis();
    running = true;
    if (listener != null) {
      listener.onAnimationStart();
    }
    HANDLER.postDelayed(frameRunnable, 10);
  }

  public final void advanceFrame() {
    if (running) {
      // Elapsed time over duration, clamped to 0..1. For example, with duration 200 and 50 ms
      // elapsed, 50 / 200 gives 0.25, and 260 ms elapsed clamps to 1.
      float linearFraction = Math.max(0f,
          Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration));
      fraction = interpolator != null
          ? interpolator.getInterpolation(linearFraction)
          : linearFraction;
      if (updateListener != null)
        updateListener.onAnimationUpdate();
      // The end test uses the linear value, not the interpolated one, so an easing curve that does
      // not land exactly on 1 still finishes when the time is up.
      if (linearFraction >= 1f) {
        running = false;
        if (listener != null) {
          listener.onAnimationEnd();
        }
      }
    }
    // Checked again because the end branch, or a listener that called cancel during this frame,
    // may have cleared running; only a live run posts another frame.
    if (running) {
      HANDLER.postDelayed(frameRunnable, 10);
    }
  }

}
