package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkCapabilities;

import com.obdera.accmobile.pad.ModelApplication;
import com.obdera.accmobile.pad.course.entity.Video;
import com.obdera.accmobile.pad.login.viewmodel.LoginViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.player.model.PlayerItem;
import app.course.cware.db.VideoPlayItemFactory;
import app.playererror.SwitchLineErrorStrategy;
import app.analytics.StudyStorage;
import app.gateway.ApiException;
import app.user.UserSession;
import host.AppDriver;
import host.ExamHosts;
import host.Install;
import host.RouterIndex;
import host.ShadowMMKV;
import host.AppRunner;
import io.reactivex.observers.TestObserver;
import player.playurl.PlayUrlBean;
import player.playurl.PlayUrlException;
import player.playurl.PlayUrlFactory;
import stubs.server.StubServer;

/**
 * An online course video's play item (VideoPlayItemFactory) gets its hls playlist
 * from the course server on the first line; when that line fails to play, the line-switch
 * strategy names the next line (the domain hls) and the factory resolves it; a video the server
 * does not have, or one of a course the user does not own (and no demo), is refused.
 */
@RunWith(AppRunner.class)
public class PlayUrlTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    private AppDriver driver;

    private PlayUrlBean resolve(PlayerItem item, String uid, int line) throws Exception {
        PlayUrlBean bean = new PlayUrlBean(item.getPlayUrl(), item.getOrgUrl(), null, null, null,
                item.getCwareId(), line, 0, item.getDownloadPath(), "", "mp4", item.getVideoId(),
                item.getCourseId(), uid, item.getExtraParams(), "", "");
        TestObserver<PlayUrlBean> got = PlayUrlFactory.getInstance().getPlayUrl(bean).test();
        for (int i = 0; i < 100 && got.valueCount() == 0 && got.errorCount() == 0; i++) driver.waitFor(100);
        if (got.errorCount() > 0) throw (Exception) got.errors().get(0);
        return got.values().get(0);
    }

    @Test
    public void onlineVideoGetsItsPlaylistAndSwitchesLineOnError() throws Exception {
        ShadowMMKV.reset();
        driver = new AppDriver();
        shadowOf(driver.app()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        RouterIndex.load(driver.app());
        ModelApplication.Companion.getApplication().initDelayedServices();
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        StubServer.shared().grantCourse("student01", "c-acc-1");
        new LoginViewModel(driver.app()).loginWithPassword("student01", "pass1234");
        for (int i = 0; i < 600 && !UserSession.isLogin(); i++) driver.waitFor(100);
        String uid = UserSession.getUid();
        assertTrue("signed in: " + uid, UserSession.isLogin() && uid != null && !uid.isEmpty());
        // The device is on Wi-Fi.
        Install.network(NetworkCapabilities.TRANSPORT_WIFI);
        Video video = new Video();
        video.setvID("v-1001");
        PlayerItem item = VideoPlayItemFactory.buildPlayItem(false, "", "cware-1", "cw-1", "c-acc-1", "Accounting",
                "m1", video, "v-1001", "", "Lesson 1", "", "0", "", "", "");
        assertEquals(1, item.getPlayType());

        PlayUrlBean first = resolve(item, uid, 1);
        assertTrue(first.getPlayUrl(), first.getPlayUrl().contains("/media/hls/v-1001/playlist?userID=" + uid + "&cwareID=cware-1"));
        assertEquals(1, first.getTargetSourceType());

        // The hls ip line fails to play: the strategy names the domain line (code 2 -> line 2).
        Exception next = new SwitchLineErrorStrategy().buildError(first.getPlayUrl(), 1, -1004, 0);
        assertEquals(2, ((PlayUrlException) next).getErrorCode());
        first.setTargetSourceType(2);
        TestObserver<PlayUrlBean> domain = PlayUrlFactory.getInstance().getPlayUrl(first).test();
        domain.awaitTerminalEvent();
        assertEquals(first.getHlsDomainPlayUrl(), domain.values().get(0).getPlayUrl());

        // A video of a course the user does not own, and no demo: refused, as is one the server does not have.
        item.setVideoId("v-1002");
        try {
            resolve(item, "100003", 1);
            throw new AssertionError("resolved a video for a user without its course");
        } catch (ApiException e) {
            assertEquals(-1, e.getCode());
        }
        item.setVideoId("v-none");
        try {
            resolve(item, uid, 1);
            throw new AssertionError("resolved a missing video");
        } catch (ApiException e) {
            assertEquals(-1, e.getCode());
        }
    }
}
