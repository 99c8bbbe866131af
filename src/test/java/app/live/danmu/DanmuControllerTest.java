package app.live.danmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.resource.LiveManager;
import host.AppRunner;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Danmaku over the live video: chat lines handed to the page's DanmuController
 * scroll over the video (a teacher's with a border, images never), and the viewer's hide/show
 * choice is kept for the next class.
 */
@RunWith(AppRunner.class)
public class DanmuControllerTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getSharedPreferences("danMuStatus", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private static List<String> texts(DanmakuView view) {
        List<String> out = new ArrayList<>();
        for (BaseDanmaku d : view.getCurrentVisibleDanmakus().getCollection()) out.add(String.valueOf(d.text));
        return out;
    }

    private DanmakuView start(DanmuController controller) {
        DanmakuView view = new DanmakuView(activity);
        controller.start(activity, view);
        ShadowLooper.idleMainLooper();
        return view;
    }

    @Test
    public void chatLinesScrollOverTheVideo_andHidingIsKept() {
        DanmuController controller = new DanmuController(activity);
        DanmakuView view = start(controller);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(LiveManager.getInstance().isDanmuOpen());

        controller.addDanmaku("What is equity?", false);
        controller.addDanmaku("Assets minus liabilities", true);
        controller.addDanmaku("[img_http://127.0.0.1/a.png]", false);
        assertEquals(List.of("What is equity?", "Assets minus liabilities"), texts(view));
        List<BaseDanmaku> shown = new ArrayList<>(view.getCurrentVisibleDanmakus().getCollection());
        assertEquals(0, shown.get(0).borderColor);
        assertEquals(0xFF00FF00, shown.get(1).borderColor);

        // The viewer hides the danmaku: the view hides and the choice is stored.
        controller.hide();
        assertEquals(View.INVISIBLE, view.getVisibility());

        // The next class starts with danmaku off: nothing new is drawn.
        DanmuController next = new DanmuController(activity);
        assertFalse(LiveManager.getInstance().isDanmuOpen());
        DanmakuView nextView = start(next);
        assertEquals(View.INVISIBLE, nextView.getVisibility());
        next.addDanmaku("Hello", false);
        assertTrue(texts(nextView).isEmpty());

        // Shown again, it stays on for the class after.
        next.show();
        assertEquals(View.VISIBLE, nextView.getVisibility());
        new DanmuController(activity);
        assertTrue(LiveManager.getInstance().isDanmuOpen());
    }
}
