package app.live.callback;

import com.obdera.modules.pad.livepadmodule.entity.NewLiveClassInfo;

/**
 * 直播课加载结果的回调
 */
public interface LiveClassCallback {

    /**
     * The course resolved into a CC room: enter it.
     */
    void enterRoom(String courseCode, NewLiveClassInfo.RoomBean room);

    /**
     * The room is on the cdel platform (or names none), which this app does not play.
     */
    default void onCdelPlatform() {
    }
}
