/*
 * Makes a view visible and starts the rotate_loading_circle animation on it with a linear
 * interpolator, so the rotation runs at constant speed. A null context or view does nothing.
 */
package app.common.resource;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import app.R;

public class LoadingAnimator {
    public static void show(Context context, View imageView) {
        if (context == null || imageView == null) {
            return;
        }
        Animation mRotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_loading_circle);
        LinearInterpolator lin = new LinearInterpolator();
        mRotateAnim.setInterpolator(lin);
        imageView.setVisibility(View.VISIBLE);
        imageView.startAnimation(mRotateAnim);
    }
}
