package player.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** Job 5: the player manager loads an SRT file and shows the cue of the playback time. */
@RunWith(RobolectricTestRunner.class)
// Until ModelApplication is in the build: drop this line then.
@Config(application = Application.class)
public class SrtSubtitleTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void subtitleFollowsPlaybackTime() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = ApplicationProvider.getApplicationContext();
        File srt = new File(app.getCacheDir(), "lesson.srt");
        String text = "1\n00:00:01,000 --> 00:00:04,500\nDebit and credit\n\n"
                + "2\n00:00:05,000 --> 00:01:02,250\nThe ledger balances\n";
        try (FileOutputStream out = new FileOutputStream(srt)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        BizVideoPlayerManager manager = BizVideoPlayerManager.getInstance();
        manager.srtFilePath = srt.getPath();
        manager.loadSrtAsync();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.srtList);
        assertEquals(2, manager.srtList.size());
        assertEquals(62250, manager.srtList.get(1).getEndTime());

        TextView view = new TextView(app);
        manager.renderSubtitle(manager.srtList, 2000, view);
        assertEquals("Debit and credit", view.getText().toString());
        manager.renderSubtitle(manager.srtList, 30000, view);
        assertEquals("The ledger balances", view.getText().toString());
        manager.renderSubtitle(manager.srtList, 90000, view);
        assertEquals("", view.getText().toString());
    }
}
