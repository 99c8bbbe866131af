/*
 * Saves the chosen playback speed under the "video_speed" key. getSpeed returns 1.0 when nothing
 * has been stored.
 */
package app.course.note

import app.common.util.DataStoreUtils

object VideoSpeedPrefs {

    /**
     * 获取播放速度
     */
    fun getSpeed() = DataStoreUtils.getFloat("video_speed", 1.0F)

    /**
     * 设置播放速度
     */
    fun setSpeed(speed: Float) {
        DataStoreUtils.put("video_speed", speed)
    }
}
