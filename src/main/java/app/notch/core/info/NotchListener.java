/*
 * Callback that receives the cutout result which NotchHelper.getNotchInfo builds after the decor
 * view posts.
 */
package app.notch.core.info;

public interface NotchListener {
    void onResult(NotchInfo info);
}
