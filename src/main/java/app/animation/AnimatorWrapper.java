/*
 * Gives callers one animation API whatever the backend. Every call is forwarded to the
 * AnimatorImpl given at construction. Backend callbacks carry no arguments, so they are raised
 * again on the caller's listeners with this wrapper passed in. AnimatorImpl is the contract each
 * backend fills. AnimatorListener and AnimatorUpdateCallback are the caller-facing listener types,
 * and AnimatorFactory lets creation be swapped.
 */
package app.animation;

import android.view.animation.Interpolator;

public class AnimatorWrapper {

    /**
     * Final, so a wrapper keeps the same backend for its whole life.
     */
    public final AnimatorImpl impl;

    public AnimatorWrapper(AnimatorImpl impl) {
        this.impl = impl;
    }

    public void cancel() {
        impl.cancel();
    }

    public float getFraction() {
        return impl.getFraction();
    }

    /**
     * The meaning depends on the backend. The Handler backend blends the two int endpoints by the
     * current fraction through ColorBlender.blend. The ValueAnimator backend casts its animated
     * value to Integer.
     */
    public int getValue() {
        return impl.getValue();
    }

    public long getDuration() {
        return impl.getDuration();
    }

    public boolean isRunning() {
        return impl.isRunning();
    }

    public void setDuration(int duration) {
        impl.setDuration(duration);
    }

    public void setFloatValues(float start, float end) {
        impl.setFloatValues(start, end);
    }

    public void setIntValues(int start, int end) {
        impl.setIntValues(start, end);
    }

    public void setInterpolator(Interpolator interpolator) {
        impl.setInterpolator(interpolator);
    }

    /**
     * Wraps the caller's listener in an argument-free backend listener that passes this wrapper
     * back on start, cancel and end. A null listener is handed to the backend as null.
     */
    public void addListener(final AnimatorListener listener) {
        if (listener != null) {
            impl.addListener(new AnimatorImpl.AnimationListener() {
                @Override
                public void onAnimationStart() {
                    listener.onAnimationStart(AnimatorWrapper.this);
                }

                @Override
                public void onAnimationCancel() {
                    listener.onAnimationCancel(AnimatorWrapper.this);
                }

                @Override
                public void onAnimationEnd() {
                    listener.onAnimationEnd(AnimatorWrapper.this);
                }
            });
        } else {
            impl.addListener(null);
        }
    }

    /**
     * Same adaptation for per-frame updates; each backend update becomes one onAnimationUpdate
     * call carrying this wrapper.
     */
    public void addUpdateListener(final AnimatorUpdateCallback callback) {
        if (callback != null) {
            impl.addUpdateListener(new AnimatorImpl.UpdateListener() {
                @Override
                public void onAnimationUpdate() {
                    callback.onAnimationUpdate(AnimatorWrapper.this);
                }
            });
        } else {
            impl.addUpdateListener(null);
        }
    }

    public void start() {
        impl.start();
    }

    public static abstract class AnimatorImpl {

        public abstract void cancel();

        public abstract float getFraction();

        public abstract int getValue();

        public abstract long getDuration();

        public abstract boolean isRunning();

        public abstract void setDuration(int duration);

        public abstract void setFloatValues(float start, float end);

        public abstract void setIntValues(int start, int end);

        public abstract void setInterpolator(Interpolator value);

        /**
         * The Handler backend keeps a single listener, so each call replaces the previous one. The
         * ValueAnimator backend registers every call, so listeners accumulate.
         */
        public abstract void addListener(AnimationListener listener);

        public abstract void addUpdateListener(UpdateListener listener);

        public abstract void start();

        public interface AnimationListener {
            void onAnimationStart();

            void onAnimationCancel();

            void onAnimationEnd();
        }

        public interface UpdateListener {
            void onAnimationUpdate();
        }
    }

    public interface AnimatorListener {
        void onAnimationEnd(AnimatorWrapper animator);
        void onAnimationStart(AnimatorWrapper animator);
        void onAnimationCancel(AnimatorWrapper animator);
    }

    public interface AnimatorUpdateCallback {
        void onAnimationUpdate(AnimatorWrapper animator);
    }

    /**
     * Only onAnimationEnd is left abstract, so a subclass must supply the end handler while start
     * and cancel do nothing by default.
     */
    public abstract static class AnimatorListenerStub implements AnimatorListener {
        @Override
        public void onAnimationStart(AnimatorWrapper animator) {
        }// for override

        @Override
        public void onAnimationCancel(AnimatorWrapper animator) {
        }// for override
    }

    public interface AnimatorFactory {
        AnimatorWrapper createAnimator();
    }

}
