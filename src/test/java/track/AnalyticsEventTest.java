package track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.google.gson.JsonObject;
import com.obdera.accmobile.pad.ModelApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.analytics.StudyStorage;
import app.analytics.UmengHelper;
import h.f.e.track.MobileTrackManager;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import lib.common.foundation.AppGlobals;
import stubs.server.StubServer;
import track.config.TrackConfig;
import track.core.Tracker;
import track.storage.TrackEventDb;

/**
 * Analytics: once the app has started its trackers (UmengHelper.init, as the main screen does), an
 * event sent through MobileTrackManager is stored in the tracker's event table; when the table
 * holds the upload threshold's count, the events are posted, signed with the app's key, to the
 * collector (the stubs server) and leave the table.
 */
@RunWith(AppRunner.class)
public class AnalyticsEventTest {

    private static StubServer server;
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    @Before
    public void agreed() {
        StudyStorage.INSTANCE.setPrivacyAgreed(true);
        ModelApplication.Companion.getApplication().initDelayedServices();
    }

    private void until(BooleanSupplier cond) throws Exception {
        driver.until(cond);
        assertTrue(cond.getAsBoolean());
    }

    private static Map<String, String> click(String from) {
        Map<String, String> item = new HashMap<>();
        item.put("click", "click");
        item.put("from_id", from);
        return item;
    }

    @Test
    public void eventIsStoredThenPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a normal permission the manifest declares: a device grants it at install
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        UmengHelper.init(app);
        // the tracker's settings: the collector's address (the stubs server), the app's key, two events a post
        TrackConfig config = Tracker.getInstance(app).getConfig();
        config.uploadUrl = server.baseUrl() + "/v2/collect";
        config.secretKey = AppGlobals.INSTANCE.getSignKey();
        config.uploadThreshold = 2;
        TrackEventDb store = TrackEventDb.getInstance(app);
        int posted = server.collectedEvents().size();

        MobileTrackManager.getInstance().onEvent(app, "click_kjwapp_tikudoti_jindu", click("home"));
        until(() -> store.getEventCount() == 1);
        assertEquals(posted, server.collectedEvents().size());

        MobileTrackManager.getInstance().onEvent(app, "click_kjwapp_tikudoti_tool", click("paper"));
        until(() -> server.collectedEvents().size() == posted + 2);
        until(() -> store.getEventCount() == 0);

        List<JsonObject> events = server.collectedEvents().subList(posted, posted + 2);
        assertEquals("click_kjwapp_tikudoti_jindu", events.get(0).get("event").getAsString());
        assertEquals("codeTrack", events.get(0).get("type").getAsString());
        assertEquals("home", events.get(0).getAsJsonObject("properties").get("from_id").getAsString());
        assertEquals("click_kjwapp_tikudoti_tool", events.get(1).get("event").getAsString());
        assertEquals("paper", events.get(1).getAsJsonObject("properties").get("from_id").getAsString());
    }
}
