/*
 * Checks the pad's live provider as the course screens reach it: through an ARouter path, after
 * the route index is loaded and the application's delayed services are started. One test feeds it
 * a non-CC replay and a bare live code and reads the toasts they produce. The other opens a
 * downloaded CC replay in the local replay screen and steps its playback speed once.
 */
package app.live.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.router.service.ILiveProvider;
import com.obdera.modules.pad.livepadmodule.activity.PadLocalRePlayActivity;
import com.obdera.modules.pad.livepadmodule.entity.RePlayRecordDataInfo;
import com.obdera.modules.pad.livepadmodule.entity.RePlayStudyRecordInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.res.ids2.StringIds;
import host.AppDriver;
import host.AppRunner;
import host.RouterIndex;
import host.ShadowMMKV;

/**
 * The live provider the course screens take from
 * /padLive/LiveProvider plays a downloaded replay only on the CC platform, and a live code
 * without its room part is refused.
 */
@RunWith(AppRunner.class)
public class LiveProviderTest {

    @Test
    public void providerRefusesOtherPlatformsAndCodesWithoutRoom() throws Exception {
        // Each test clears the MMKV shadow first, so values stored by another test do not change
        // what the provider reads.
        ShadowMMKV.reset();
        AppDriver driver = new AppDriver();
        // Routes have to be registered before build(...).navigation() can resolve the path to a
        // provider instance.
        RouterIndex.load(driver.app());
        ModelApplication.Companion.getApplication().initDelayedServices();
        ILiveProvider live = (ILiveProvider) ARouter.getInstance().build("/padLive/LiveProvider").navigation();

        // The first JSON describes the video, the second the courseware; the platform code here is
        // not cc, so nothing plays.
        live.startLive("", "{\"videoID\":\"v-1003\",\"platformCode\":\"polyv\",\"downloadPath\":\"/sdcard/v\"}",
                "{\"cwareID\":\"cware-1\"}");
        driver.settle();
        assertEquals(driver.app().getString(StringIds.live_not_support), ShadowToast.getTextOfLatestToast());

        live.playLive("zb14840");
        driver.settle();
        // This toast has its own view, so its text is read from the TextView and not through
        // getTextOfLatestToast. Its string comes from a different StringIds class than the first
        // toast's.
        assertEquals(driver.app().getString(app.resources.strings.StringIds.live_detail_data_error_3),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /** A downloaded CC replay plays in the local replay screen, whose speed bar steps its speed. */
    @Test
    public void providerPlaysADownloadedReplayLocally() throws Exception {
        ShadowMMKV.reset();
        AppDriver driver = new AppDriver();
        RouterIndex.load(driver.app());
        ModelApplication.Companion.getApplication().initDelayedServices();
        ILiveProvider live = (ILiveProvider) ARouter.getInstance().build("/padLive/LiveProvider").navigation();
        java.io.File folder = new java.io.File(driver.app().getFilesDir(), "replay/v-1001");
        // mkdirs returns false when the folder already exists, so the assertion also shows the
        // files directory starts empty.
        assertTrue(folder.mkdirs());

        // downloadPath points at the folder just made, and the platform is cc.
        live.startLive("", "{\"videoID\":\"v-1001\",\"videoName\":\"1.1 Assets\",\"platformCode\":\"cc\",\"downloadPath\":\""
                + folder + "\"}", "{\"cwID\":\"cw-1\",\"cwareID\":\"cware-1\"}");
        driver.settle();
        assertTrue(driver.top() instanceof PadLocalRePlayActivity);
        assertEquals("v-1001", RePlayStudyRecordInfo.getInstence().getVideo().getVideoID());

        driver.tap("replay_speed_tv");
        driver.tap("speed_advance_iv");
        // Compared with a tolerance of 0.001 because the speed is a float; the label must show the
        // same step.
        assertEquals(1.2f, RePlayRecordDataInfo.getInstances().getSpeed(), 0.001f);
        assertTrue(driver.texts(), driver.texts().contains("1.2"));
    }
}
