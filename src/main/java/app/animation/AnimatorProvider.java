/*
 * Picks animation backends by platform level. newAnimator goes through FACTORY, which wraps a
 * ValueAnimatorImpl on HONEYCOMB_MR1 or later and a HandlerAnimatorImpl on older levels, so
 * callers get an AnimatorWrapper on any device. Separately, the static block sets IMPL once when
 * the class loads: a LollipopProvider from LOLLIPOP onward, and a LegacyProvider before that.
 */
package app.animation;

import android.os.Build;

public class AnimatorProvider {

    /**
     * Each call builds a fresh wrapper and backend, so results never share animation state.
     */
    public static AnimatorWrapper newAnimator() {
        return FACTORY.createAnimator();
    }

    public static final AnimatorWrapper.AnimatorFactory FACTORY = new AnimatorWrapper.AnimatorFactory() {
        @Override
        public AnimatorWrapper createAnimator() {
            AnimatorWrapper.AnimatorImpl impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1
                    ? new ValueAnimatorImpl()
                    : new HandlerAnimatorImpl();
            return new AnimatorWrapper(impl);
        }
    };

    static {
        Provider2 impl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            impl = new LollipopProvider();
        } else {
            impl = new LegacyProvider();
        }
        IMPL = impl;

    }

    public interface Provider2 {
    }

    public static Provider2 IMPL;

    public static class LollipopProvider implements Provider2 {
        public LollipopProvider() {
        }
    }

    public static class LegacyProvider implements Provider2 {
        public LegacyProvider() {

        }
    }

}
