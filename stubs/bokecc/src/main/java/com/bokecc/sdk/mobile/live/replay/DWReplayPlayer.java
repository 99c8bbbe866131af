/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): the replay's media
 * player, the ijkplayer stand-in without a decoder (a video renderer is a device).
 */
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;
import android.view.Surface;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DWReplayPlayer extends IjkMediaPlayer {

    public DWReplayPlayer(Context context) {
    }

    public void updateSurface(Surface surface) {
        setSurface(surface);
    }
}
