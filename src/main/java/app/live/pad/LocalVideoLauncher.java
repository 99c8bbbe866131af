/*
 * Starts replay playback for a video described by JSON strings: a Video whose downloadPath is set
 * goes to the location replay screen through ReplayNavigator, and otherwise its vID is handed to
 * ReplayUtil. Exceptions are caught and printed rather than thrown to the caller.
 */
package app.live.pad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import h.f.b0.f.log.Logger;
import app.res.ids2.StringIds;
import app.core.framework.util.ToastUtil2;
import app.util.GsonHelper;
import com.obdera.modules.pad.livepadmodule.entity.Cware;
import com.obdera.modules.pad.livepadmodule.entity.RePlayStudyRecordInfo;
import com.obdera.modules.pad.livepadmodule.entity.Video;

/**
 * 本地视频播放功能
 */

public class LocalVideoLauncher {

    public static final String TAG = "";

    /**
     * videoId carries the Video JSON; only the "cc" platform code opens the location replay
     * screen, and any other code shows the not-supported toast. A null context or empty videoId is
     * logged and ignored.
     */
    public static void startLocalVideoToCc(Context ctx, String records, String videoId, String videoJson) {
        if (ctx == null || TextUtils.isEmpty(videoId)) {
            Logger.e(TAG, "startLocalVideoToCcVideo param is null. context: " + ctx + " video: " + videoId);
            return;
        }
        try {
            Video video = GsonHelper.getInstance().fromJson2(Video.class, videoId);
            String platformCode = video.getPlatformCode();
            if ("cc".equals(platformCode)) {
                try {
                    // records, videoId and videoJson become the traceResult, videoJson and
                    // cwareJson extras of the target screen.
                    ReplayNavigator.launchReplayLocation(records,videoId,videoJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil2.showToast(ctx, StringIds.live_not_support);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires both strings; videoId is parsed as a Video and videoJson as a Cware.
     */
    public static void playVideoOrDownload(Activity activity, String videoId, String videoJson) {
        try {
            if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(videoJson)) {
                return;
            }
            Video video = GsonHelper.getInstance().fromJson2(Video.class, videoId);
            Cware cware = GsonHelper.getInstance().fromJson2(Cware.class, videoJson);
            // Stored on the RePlayStudyRecordInfo singleton before branching, so it holds the
            // current video and cware whichever path is taken.
            RePlayStudyRecordInfo.getInstence().setVideo(video);
            RePlayStudyRecordInfo.getInstence().setCware(cware);
            if (!TextUtils.isEmpty(video.getDownloadPath())) {
                // A non-empty downloadPath selects local playback, with an empty records string.
                startLocalVideoToCc(activity,"", videoId, videoJson);
            } else {
                String vid = video.getvID();
                ReplayUtil replayUtil = new ReplayUtil(activity);
                replayUtil.requestReplayInfo(vid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
