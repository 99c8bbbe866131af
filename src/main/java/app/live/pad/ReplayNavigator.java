/*
 * Opens the pad replay screens through RouterManager paths, passing JSON strings and flags as
 * extras, and logs a viewer into the DWLiveReplay SDK before opening the live replay screen.
 * startReplayLogin shows a loading indicator, then in the SDK callback switches to the activity's
 * UI thread to dismiss it and either toast or navigate with launchLiveRePlay.
 */
package app.live.pad;

import android.app.Activity;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.Viewer;

import nav.router.RouterManager;

public class ReplayNavigator {

    /**
     * The parameters are stored under different keys: toFixPosition as traceResult, videoId as
     * videoJson and cwareId as cwareJson.
     */
    public static void launchReplayLocation(String toFixPosition, String videoId, String cwareId) {
        RouterManager.Companion.getInstance()
                .getPostcard("/padLiveModule/PadReplayLocationPlayActivity")
                .withString("traceResult", toFixPosition)
                .withString("videoJson", videoId)
                .withString("cwareJson", cwareId)
                .navigate();
    }

    /**
     * isResourceShow is sent as the hasDoc extra, next to the records string under traceResult.
     */
    public static void launchLiveRePlay(String records, boolean isResourceShow) {
        RouterManager.Companion.getInstance()
                .getPostcard("/padLiveModule/PadLiveRePlayActivity")
                .withString("traceResult", records)
                .withBoolean("hasDoc", isResourceShow)
                .navigate();
    }
    public static void launchReplayChapter(String cwareJson) {
        RouterManager.Companion.getInstance()
                .getPostcard("/padLiveModule/PadReplayChapterActivity")
                .withString("cwareJson", cwareJson)
                .navigate();
    }



    /**
     * ctx must be an Activity because both callbacks post their work with runOnUiThread; records
     * is passed through to the live replay screen on a successful login.
     */
    public static void startReplayLogin(Activity ctx,
                                        String userId,
                                        String roomId,
                                        String liveId,
                                        String recordId,
                                        String viewerName,
                                        String viewerToken,
                                        String records) {

        // Shown before the asynchronous login so that each callback below can dismiss it.
        LoadingHelper.showLoading(ctx);

        ReplayLoginInfo info = new ReplayLoginInfo();
        info.setUserId(userId);
        info.setRoomId(roomId);
        info.setLiveId(liveId);
        info.setRecordId(recordId);
        info.setViewerName(viewerName);
        info.setViewerToken(viewerToken);
        DWLiveReplay.getInstance().startLogin(info, new DWLiveReplayLoginListener() {
            @Override
            public void onException(DWLiveException e) {
                // Posts to the activity's UI thread, whatever thread the SDK calls back on, before
                // touching the loading view or showing a toast.
                ctx.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingHelper.dismissLoading();
                        LoadingHelper.showToast(ctx, "");
                    }
                });
            }

            @Override
            public void onLogin(final TemplateInfo templateInfo, Viewer viewer) {
                super.onLogin(templateInfo, viewer);

                ctx.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingHelper.dismissLoading();
                        // A null TemplateInfo still dismisses the loading indicator but opens no
                        // screen.
                        if (templateInfo != null) {
                            launchLiveRePlay(records, templateInfo.hasDoc());
                        }
                    }
                });
            }
        });
    }


}
