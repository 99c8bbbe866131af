package app.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.gateway2.GatewayInterceptor;
import app.user.api.UserApi;
import app.util.SpStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import host.AppRunner;

/**
 * GatewayInterceptor fetches the server's public key and time and keeps them (SpStore); when the
 * server rotates its key (errorCode -6) or its clock moves past the kept time (-13), it fetches
 * again and resends, and the caller gets the answer.
 */
@RunWith(AppRunner.class)
public class KeyAndTimeTest {

    @BeforeClass
    public static void stubs() throws Exception {
        AppStart.stubs();
    }

    @Before
    public void agreed() {
        AppStart.agreed();
    }

    @After
    public void resetClock() {
        AppStart.server.shiftClock(0);
    }

    @Test
    public void keyAndTimeFetchedCachedAndRefetched() throws Exception {
        SpStore.getInstance().putString("public_key_sp", "");
        SpStore.getInstance().putString("SERVICE_TIME", "");
        GatewayInterceptor.getInstance().publicKey = null;
        GatewayInterceptor.getInstance().serviceTime = null;

        login();
        String key = SpStore.getInstance().getString("public_key_sp", "");
        String time = SpStore.getInstance().getString("SERVICE_TIME", "");
        assertEquals(AppStart.server.publicKey(), key);
        assertFalse(time.isEmpty());

        AppStart.server.rotateKey(); // the kept key is stale now: -6, fetched again, resent
        login();
        String newKey = SpStore.getInstance().getString("public_key_sp", "");
        assertNotEquals(key, newKey);
        assertEquals(AppStart.server.publicKey(), newKey);

        AppStart.server.shiftClock(3_600_000); // the kept time is an hour behind: -13, fetched again, resent
        login();
        long newTime = Long.parseLong(SpStore.getInstance().getString("SERVICE_TIME", ""));
        assertTrue(newTime - Long.parseLong(time) >= 3_600_000);
    }

    private static void login() {
        Recorder r = new Recorder();
        UserApi.INSTANCE.userLogin("student02", "pass5678", r);
        assertNull(String.valueOf(r.error), r.error);
        assertTrue(r.json, r.json.contains("\"ssouid\":\"100002\""));
    }
}
