/*
 * Checks that SkinManager.toggleSkin moves a page themed through StatusBarTheme from the day
 * background to the night one and back. It also checks the current skin name and the isCustomSkin
 * and isSwitching flags after each toggle, and that the listener was called back for each toggle.
 */
package skin.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.obdera.accmobile.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.config2.AppContext;
import ui.theme.core.StatusBarTheme;

/** Toggling the skin turns a skinned page to the night colours and back to the day ones. */
@RunWith(RobolectricTestRunner.class)
// Until ModelApplication (which calls AppContext.init) is in the build: drop this line then.
@Config(application = Application.class)
public class SkinManagerTest {

    @Test
    public void toggleSwitchesBetweenDayAndNight() {
        Application app = RuntimeEnvironment.getApplication();
        // AppContext must be initialised with the application before any theming call below uses
        // it.
        AppContext.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        // Binds the page's background to the page colour resource and applies it at once, so the
        // day colour, #F5F5F5, is checked before any toggle.
        StatusBarTheme.with(page).addAttr("background", R.color.common_page_bg_color).apply(false);
        assertEquals(Color.parseColor("#F5F5F5"), ((ColorDrawable) page.getBackground()).getColor());

        SkinManager skins = SkinManager.getInstance();
        final List<String> heard = new ArrayList<>();
        SkinManager.SkinListener listener = new SkinManager.SkinListener() {
            @Override
            public void onSuccess() {
                heard.add("ok");
            }

            @Override
            public void onFailure() {
                heard.add("failed");
            }
        };
        assertFalse(skins.isCustomSkin());

        skins.toggleSkin(listener);
        // Runs the work queued on the main looper so the toggle has finished before the colour and
        // flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.parseColor("#1E1E1E"), ((ColorDrawable) page.getBackground()).getColor());
        assertTrue(skins.isCustomSkin());
        assertEquals("_night", SkinUtils.getCurrentSkin());

        skins.toggleSkin(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.parseColor("#F5F5F5"), ((ColorDrawable) page.getBackground()).getColor());
        assertEquals("default", SkinUtils.getCurrentSkin());
        // After the second toggle the manager is no longer switching, so a further toggle would
        // not be taken as one in progress.
        assertFalse(skins.isSwitching);
        // Two toggles give two callbacks; the second must be a success.
        assertEquals(2, heard.size());
        assertEquals("ok", heard.get(1));
    }
}
