package app.live.pad;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.router.service.ILiveProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.res.ids2.StringIds;
import host.AppDriver;
import host.AppRunner;
import host.RouterIndex;
import host.ShadowMMKV;

/**
 * Issue 7, job 12 (and the shell's live entry): the live provider the course screens take from
 * /padLive/LiveProvider plays a downloaded replay only on the CC platform, and a live code
 * without its room part is refused.
 */
@RunWith(AppRunner.class)
public class LiveProviderTest {

    @Test
    public void providerRefusesOtherPlatformsAndCodesWithoutRoom() throws Exception {
        ShadowMMKV.reset();
        AppDriver driver = new AppDriver();
        RouterIndex.load(driver.app());
        ModelApplication.Companion.getApplication().initDelayedServices();
        ILiveProvider live = (ILiveProvider) ARouter.getInstance().build("/padLive/LiveProvider").navigation();

        live.startLive("", "{\"videoID\":\"v-1003\",\"platformCode\":\"polyv\",\"downloadPath\":\"/sdcard/v\"}",
                "{\"cwareID\":\"cware-1\"}");
        driver.settle();
        assertEquals(driver.app().getString(StringIds.live_not_support), ShadowToast.getTextOfLatestToast());

        live.playLive("zb14840");
        driver.settle();
        assertEquals(driver.app().getString(app.resources.strings.StringIds.live_detail_data_error_3),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
