/*
 * LiveController holds this for the page; release sets it to null.
 */
package app.live.module.core;

import com.bokecc.sdk.mobile.live.DWLive;

/**
 * 直播播放状态的回调
 */
public interface PlayStatusListener {
    void onLiveStatus(DWLive.PlayStatus status);

    void onStreamEnd(boolean normal);
}
