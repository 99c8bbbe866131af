package app.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import com.obdera.dlpaperlibrary.paper.entity.PaperParams;
import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import app.paper.view.PaperWebView;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import stubs.server.StubServer;

/**
 * The handout of a courseware video, loaded as the lecture screen loads it
 * (PaperManager.init with a PaperWebView): the view gets the handout's text and time nodes from the
 * stubs server, and the playing time picks the node the page scrolls to.
 */
@RunWith(AppRunner.class)
public class HandoutSyncTest {

    private static StubServer server;
    private AppDriver app;

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    @Before
    public void onlineAndSignedIn() throws Exception {
        app = ExamHosts.signInOnline(server);
    }

    @Test
    public void handoutFollowsTheVideoTime() throws Exception {
        PaperWebView view = new PaperWebView(app.app());
        List<PaperWebView> views = new ArrayList<>();
        views.add(view);
        List<List<TimePoint>> loaded = new ArrayList<>();
        PaperException[] failed = {null};
        PaperManager.getInstance().init(new PaperParams(2, "cware-1", "/cware-1/", "v-1001", "", "0", "dev-1"), views,
                new app.paper.listener.TimePointCallback() {
                    @Override public void onTimePoints(List<TimePoint> timePoints) { loaded.add(timePoints); }
                    @Override public void onError(PaperException e) { failed[0] = e; }
                });
        app.until(() -> !loaded.isEmpty() || failed[0] != null);

        assertEquals(null, failed[0] == null ? null : failed[0].toString());
        assertEquals(3, loaded.get(0).size());
        assertNotNull(view.content);
        assertTrue(view.content, view.content.contains("<h3>Liabilities</h3>"));

        view.setCurrentTime(15000); // 15 s into the video: the second node
        assertEquals("javascript:setDIV('n2')", shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl());
        view.setCurrentTime(30000);
        assertEquals("javascript:setDIV('n3')", shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl());
    }
}
