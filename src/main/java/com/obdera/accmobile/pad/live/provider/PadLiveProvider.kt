/*
 * Router-registered live service that forwards replay, local-video and live-class requests to
 * launcher helpers, passing them the Context stored by init. The playing flag only holds a value:
 * setLiveMode sets it and isLiving reads it.
 */
package com.obdera.accmobile.pad.live.provider

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.router.service.ILiveProvider
import app.common.util.ToastUtils
import app.live.pad.LiveClassLauncher
import app.live.pad.LoadingHelper
import app.live.pad.LocalVideoLauncher
import app.live.pad.ReplayNavigator
import app.resources.strings.StringIds

@Route(path = "/padLive/LiveProvider")
class PadLiveProvider : ILiveProvider {

    val roomManager: LiveClassLauncher<Any> = LiveClassLauncher<Any>()

    private var context: Context? = null
    //播放器标识
    private val playerKey = "cc"

    private var playing = false

    override fun init(context: Context) {
        this.context = context
    }

    override fun isLiving(): Boolean {
        return playing
    }

    override fun setLiveMode(isOn: Boolean) {
        playing = isOn
    }


    override fun joinLiveRoom(cwareJson: String?) {
        ReplayNavigator.launchReplayChapter(cwareJson)
    }

    override fun startLive(traceResult: String?, videoJson: String?, cwareJson: String?) {
        LocalVideoLauncher.startLocalVideoToCc(context, traceResult, videoJson, cwareJson);
    }

    override fun playLive(courseCode: String?) {
        // A null code becomes an empty string; "abc_123" splits into "abc" and "123", and "123" is
        // used as the room argument, while a code without an underscore shows an error toast.
        val split = courseCode.orEmpty().split("_")
        if (split.size > 1) {
            // The callback dismisses the loading indicator before it enters the room with the
            // course code and room it receives.
            roomManager.loadLiveClass(context, courseCode, split[1], playerKey) { roomCourseCode, room ->
                LoadingHelper.dismissLoading()
                roomManager.enterLiveRoom(roomCourseCode, room, context)
            };
        } else {
            ToastUtils.showShortToast(context?.getString(StringIds.live_detail_data_error_3))
        }
    }

    override fun launchLive(context: Activity, videoJson: String?, cwareJson: String?) {
        LocalVideoLauncher.playVideoOrDownload(context, videoJson, cwareJson)
    }
}
