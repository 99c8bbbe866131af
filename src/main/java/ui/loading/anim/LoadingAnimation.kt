/*
 * Starts the loading circle's rotation on a view and makes the view visible first.
 */
package ui.loading.anim

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import app.resources.string.R

object LoadingAnimation {
    @JvmStatic
    fun startRotation(context: Context, view: View) {
        val operatingAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_loading_circle)
        // The linear interpolator replaces the one defined in XML, so each turn runs at a constant
        // speed; a new Animation is loaded on every call.
        operatingAnim.interpolator = LinearInterpolator()
        if(view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
        view.startAnimation(operatingAnim)
    }
}
