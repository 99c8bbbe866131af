/*
 * Runs the login gateway call three times through UserApi, each time into a fresh Recorder. Each
 * answer is already in its Recorder when userLogin returns, because AppStart routes Rx scheduling
 * onto the calling thread. The stubs host is set before the Application starts and the delayed
 * services after, so the calls use the gateway the app itself builds. While MonitorSwitch is on,
 * NetworkMonitor records the outgoing request, and the test reads the first record to check what
 * was sent.
 */
package app.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.apm.network.report.NetworkMonitor;
import app.core.apm.network.util.MonitorSwitch;
import app.user.api.UserApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import host.AppRunner;

/** The login's gateway call (UserApi.userLogin) is signed, encrypted, sent, answered and parsed; an error envelope reaches the caller as ApiException. */
@RunWith(AppRunner.class)
public class GatewayCallTest {

    @BeforeClass
    public static void stubs() throws Exception {
        AppStart.stubs();
    }

    @Before
    public void agreed() {
        AppStart.agreed();
    }

    @Test
    public void loginCall() throws Exception {
        // Recording is switched on before the first call, so the login is captured, and switched
        // off again at the end.
        MonitorSwitch.setEnabled(true);
        Recorder ok = new Recorder();
        UserApi.INSTANCE.userLogin("student01", "pass1234", ok);
        assertNull(String.valueOf(ok.error), ok.error);
        JSONObject result = new JSONObject(ok.json).getJSONObject("result");
        assertEquals(0, result.getInt("code"));
        assertEquals("100001", result.getString("ssouid"));
        assertFalse(result.getString("sid").isEmpty());

        // what went out: the resource path, a sign, the AES key under the server's public key, no plain password
        NetworkMonitor.Record sent = NetworkMonitor.getInstance().getRecords().get(0);
        assertEquals("+/appLogin/userLogin", sent.method);
        JSONObject body = new JSONObject(sent.params);
        // 32 characters matches SignHelper's MD5 hex form.
        assertEquals(32, body.getString("sign").length());
        assertEquals(AppStart.server.publicKey(), body.getString("publicKey"));
        assertFalse(sent.params.contains("pass1234"));

        // A wrong password still comes back through onNext, as a result with code -4; it is not
        // sent to onError.
        Recorder wrong = new Recorder();
        UserApi.INSTANCE.userLogin("student01", "nope", wrong);
        JSONObject refused = new JSONObject(wrong.json).getJSONObject("result");
        assertEquals(-4, refused.getInt("code"));
        assertEquals("用户名或密码错误", refused.getString("msg"));

        // A null password yields no JSON at all, only an ApiException with code -1 whose message
        // names the field passwd.
        Recorder bad = new Recorder();
        UserApi.INSTANCE.userLogin("student01", null, bad);
        assertNull(bad.json);
        assertTrue(String.valueOf(bad.error), bad.error instanceof ApiException);
        assertEquals(-1, ((ApiException) bad.error).getCode());
        assertEquals("参数错误: passwd", bad.error.getMessage());
        MonitorSwitch.setEnabled(false);
    }
}
