package app.player.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import app.config2.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The player's settings are kept in its preference file and read back by a new run. */
@RunWith(RobolectricTestRunner.class)
// Until ModelApplication is in the build: drop this line then.
@Config(application = Application.class)
public class PlayerSettingsTest {

    @Test
    public void settingsOutliveTheInstance() {
        AppContext.init(RuntimeEnvironment.getApplication());
        PlayerSettings settings = PlayerSettings.getInstance();
        assertEquals(1f, settings.getPlayerSpeed(), 0f);
        settings.setPlayerSpeed(1.25f);
        settings.setAllowNotWifi(true);

        PlayerSettings nextRun = new PlayerSettings();
        assertEquals(1.3f, nextRun.getPlayerSpeed(), 0.0001f);
        assertTrue(nextRun.isAllowNotWifi());
    }
}
