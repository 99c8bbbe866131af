/*
 * Contract for a player that sets and reports playback speed and switches full screen.
 */
package app.course.note

interface SpeedController {
    /**
     * 设置播放速度
     */
    fun setSpeed2(speed: Float)

    /**
     * 获取当前播放速度
     */
    fun getCurrentSpeed(): Float

    /**设置是否为全屏*/
    fun setFullScreen(isFullScreen:Boolean)
}
