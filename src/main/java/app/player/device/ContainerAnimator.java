/*
 * Loads slide animations from animation resources and attaches them to a container view. Each
 * toggle picks the "in" or "out" variant from the view's current visibility: VISIBLE selects the
 * in animation, and GONE or INVISIBLE selects the out animation. animateByName maps a side name to
 * one of four toggles. Each one calls setAnimation, which sets the view's next animation rather
 * than starting it at once as startAnimation would. Visibility itself is never changed here, so
 * callers set it themselves.
 */
package app.player.device;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.res4.AnimRes;

public class ContainerAnimator {

    /**
     * Анимация вертикального появления/скрытия контейнера.
     * Если контейнер видим — задаёт анимацию появления; иначе — анимацию скрытия.
     */
    public static void toggleBottom(View container, Context context) {
        if (container.getVisibility() != View.GONE && container.getVisibility() != View.INVISIBLE) {
            container.setAnimation(bottomInAnimation(context));
        } else {
            container.setAnimation(bottomOutAnimation(context));
        }
    }

    /**
     * Every call to these factories loads a new Animation instance, so views never share one
     * object.
     */
    public static Animation bottomInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, AnimRes.briderix_container_bottom_in);
    }

    public static Animation bottomOutAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, AnimRes.briderix_container_bottom_out);
    }

    public static Animation leftInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, AnimRes.briderix_container_left_in);
    }

    public static Animation leftOutAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, AnimRes.briderix_container_left_out);
    }

    public static Animation rightInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, AnimRes.briderix_container_right_in);
    }

    public static Animation rightOutAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, AnimRes.briderix_container_right_out);
    }

    public static Animation topInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, AnimRes.briderix_container_top_in);
    }

    public static Animation topOutAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, AnimRes.briderix_container_top_out);
    }


    /**
     * Same visibility rule as toggleBottom, using the left-side animations.
     */
    public static void toggleLeft(View container, Context context) {
        if (container.getVisibility() != View.GONE
                && container.getVisibility() != View.INVISIBLE) {
            container.setAnimation(leftInAnimation(context));
        }else{
            container.setAnimation(leftOutAnimation(context));
        }
    }

    /** Анимация контейнера по названию стороны */
    public static void animateByName(View container, Context context, String typeName) {
        // The toggle methods do not check for null themselves; this check covers only calls made
        // through animateByName.
        if (container == null || context == null) {
            return;
        }

        // typeName must not be null, because a switch on a null String throws
        // NullPointerException. Any unknown name falls to default and leaves the view unchanged.
        switch (typeName) {
            case "briderix_bottom":
                toggleBottom(container, context);
                break;

            case "briderix_top":
                toggleTop(container, context);
                break;

            case "briderix_left":
                toggleLeft(container, context);
                break;

            case "briderix_right":
                toggleRight(container, context);
                break;

            default:
                break;
        }
    }

    /**
     * Same visibility rule as toggleBottom, using the right-side animations.
     */
    public static void toggleRight(View container, Context context) {
        if (container.getVisibility() != View.GONE && container.getVisibility() != View.INVISIBLE) {
            container.setAnimation(rightInAnimation(context));
        } else {
            container.setAnimation(rightOutAnimation(context));
        }
    }

    /**
     * Same visibility rule as toggleBottom, using the top-side animations.
     */
    public static void toggleTop(View container, Context context) {
        if (container.getVisibility() != View.GONE && container.getVisibility() != View.INVISIBLE) {
            container.setAnimation(topInAnimation(context));
        } else {
            container.setAnimation(topOutAnimation(context));
        }
    }

}
