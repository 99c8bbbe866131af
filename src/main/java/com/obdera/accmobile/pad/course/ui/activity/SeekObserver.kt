/*
 * Turns positions posted on the "sync_position" event, in seconds, into a seek on the shared
 * manager's current player view. Each value is converted to milliseconds first, and nothing
 * happens when no player view is registered.
 */
package com.obdera.accmobile.pad.course.ui.activity

import androidx.lifecycle.Observer
import com.obdera.dlbizplayer.video.BizVideoPlayerManager
import app.course.note.TimeUnits
import player.view.BasePlayerController

class SeekObserver : Observer<Int> {
    override fun onChanged(position: Int) {
        val playerView: BasePlayerController? = BizVideoPlayerManager.getInstance().playerView
        playerView?.seekTo(TimeUnits.secondsToMs(position))
    }

    companion object {
        /**
         * One shared instance, which CoursePlayActivity observes the event with, tied to its
         * lifecycle.
         */
        val instance = SeekObserver()
    }
}
