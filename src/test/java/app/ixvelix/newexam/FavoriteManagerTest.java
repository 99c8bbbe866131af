package app.ixvelix.newexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.NetworkCapabilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.UserSession;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import host.Install;
import newexam.dao.FavDao;

import stubs.server.StubServer;

/**
 * Favourite and unfavourite a question through FavoriteManager (the answering screen's
 * collect button calls it). The stubs server keeps the favourite for the user, the app mirrors it
 * in its local table; an unknown question is refused and nothing is stored.
 */
@RunWith(AppRunner.class)
public class FavoriteManagerTest {

    private static final String USER = "100001"; // backend.json's student01
    private static StubServer server;

    @BeforeClass
    public static void stubs() throws Exception {
        server = ExamHosts.gateway();
    }

    /**
     * The device is on Wi-Fi (the host setting points the courseapi host at the stubs server); the
     * user is signed in.
     */
    @Before
    public void onlineAndSignedIn() {
        Install.network(NetworkCapabilities.TRANSPORT_WIFI);
        UserSession.setUusid(USER);
    }

    /** Waits (the request runs on the app's request threads) until the callback has answered. */
    private static String await(AppDriver app, String[] outcome) throws Exception {
        app.until(() -> outcome[0] != null);
        return outcome[0];
    }

    private static FavoriteController.FavoriteCallback into(String[] outcome) {
        return new FavoriteController.FavoriteCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "ok";
            }

            @Override
            public void onFailed(String message) {
                outcome[0] = "failed: " + message;
            }
        };
    }

    @Test
    public void collectThenCancel_keptPerUserOnServerAndLocally() throws Exception {
        AppDriver app = new AppDriver();
        FavoriteManager<?> manager = new FavoriteManager<>(app.app());

        String[] collected = {null};
        manager.collectQuestion("101", "101", "1", "", "", into(collected));
        assertEquals("ok", await(app, collected));
        assertTrue(server.favouritesOf(USER).contains("101"));
        assertTrue(FavDao.hasFav("101", "101", USER));

        String[] cancelled = {null};
        manager.cancelCollect("101", "101", "1", into(cancelled));
        assertEquals("ok", await(app, cancelled));
        assertFalse(server.favouritesOf(USER).contains("101"));
        assertFalse(FavDao.hasFav("101", "101", USER));
    }

    @Test
    public void unknownQuestion_isRefused() throws Exception {
        AppDriver app = new AppDriver();

        String[] outcome = {null};
        new FavoriteManager<>(app.app()).collectQuestion("999999", "999999", "1", "", "", into(outcome));
        String answer = await(app, outcome);
        assertTrue(answer, answer.startsWith("failed"));
        assertFalse(server.favouritesOf(USER).contains("999999"));
        assertFalse(FavDao.hasFav("999999", "999999", USER));
    }
}
