/*
 * Declares live service calls to launch, start, join and play a room, check whether live is
 * running, and set a live mode flag.
 */
package com.obdera.accmobile.pad.router.service

import android.app.Activity
import com.obdera.kt.router.template.IDLProvider

interface ILiveProvider: IDLProvider {
  fun launchLive(context: Activity,plusID: String?, plusName: String?)

  fun startLive(userID: String?,roomNum: String?,eduSubjectID: String?)

  fun joinLiveRoom(roomNum: String?)

  fun isLiving(): Boolean

  fun setLiveMode(liveMode: Boolean)

  fun playLive(roomNum: String?)
}
