/*
 * Covers a question's two image viewers. ShowImageActivity receives HTML content, loads exactly
 * that into its web view and finishes on close. A chapter question whose text embeds a picture is
 * opened through ExamLauncher; the test waits until a PNG appears in the app's image folder and
 * clicks the text's clickable span. That click starts ImageZoomAct, which holds the bitmap, steps
 * its scale with the enlarge and narrow buttons and finishes on close.
 */
package exam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.ui.ShowImageActivity;
import com.obdera.ixvelix.newexam.utils.oldutils.ImageZoomAct;
import com.obdera.ixvelix.newexam.view.ExamScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

import app.common.core.util.PathUtils;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;
import ixvelix.navigation.ExamLauncher;

/**
 * The image viewers of a question: a question's image (html) opens in ShowImageActivity's web
 * view; the image in a question's text (question 104 of chapter 804, its picture served by the stubs
 * server) is kept on the device once loaded, and a tap on it opens it zoomable in ImageZoomAct; enlarge
 * steps the zoom, close ends the screen.
 */
@RunWith(AppRunner.class)
public class ImageViewerTest extends ExamHosts.OwnServer {

    @Test
    public void questionImageOpensAndCloses() throws Exception {
        AppDriver app = new AppDriver();
        // The HTML points at a bundled asset, and the web view's loadDataWithBaseURL data must
        // match it character for character.
        String content = "<img src=\"file:///android_asset/q101.png\"/>";
        app.app().startActivity(new Intent(app.app(), ShowImageActivity.class)
                .putExtra("content", content).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        ExamScaleImageView web = (ExamScaleImageView) app.find("show_image_wv");
        assertEquals(content, shadowOf(web).getLastLoadDataWithBaseURL().data);

        app.tap("close_image_btn");
        // No top activity is left, so closing finished the only screen.
        assertNull(app.top());
    }

    @Test
    public void questionTextImageZoomsAndCloses() throws Exception {
        AppDriver app = ExamHosts.signIn(server);
        server.grantCourse("student01", "c-acc-4");
        // The launcher only starts an activity from the application context;
        // getNextStartedActivity takes that intent so app.open can drive the screen.
        ExamLauncher.startChapterList(app.app(), "Chapter 2", "502", "502", "804", "804", "", 2,
                false, false, false, false);
        app.open(shadowOf(app.app()).getNextStartedActivity());
        app.until(() -> app.find("A sales receipt") != null);
        TextView question = null;
        // Searches every window root and keeps the first match found.
        for (android.view.View v : app.roots()) {
            question = question != null ? question : findImageText(v);
        }
        assertNotNull(app.dump(), question);
        // A one-element array lets the lambda store the found file, since a lambda can only
        // capture effectively final locals.
        File[] kept = {null};
        app.until(() -> (kept[0] = keptImage(app)) != null);
        assertNotNull("the loaded image is kept on the device", kept[0]);

        Spanned text = (Spanned) question.getText();
        // The first clickable span in the question's text is the image link; clicking it starts
        // the intent opened next.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(question);
        app.open(shadowOf(app.app()).getNextStartedActivity());
        ImageZoomAct zoom = (ImageZoomAct) app.top();
        assertNotNull(zoom.bitmap);
        assertNotNull(((ImageView) app.find("show_image")).getDrawable());

        app.tap("enlarge_image_btn");
        // One enlarge press gives scale 3, and one narrow press then brings it back to 1.
        assertEquals(3f, zoom.scale, 0.001f);
        app.tap("narrow_image_btn");
        assertEquals(1f, zoom.scale, 0.001f);

        app.tap("close_image_btn");
        assertTrue(zoom.isFinishing());
    }

    private static File keptImage(AppDriver app) {
        // listFiles returns null when the folder is missing or unreadable, and either null or an
        // empty array counts as no kept image yet.
        File[] files = PathUtils.getImageDir(app.app()).listFiles((dir, name) -> name.endsWith(".png"));
        return files == null || files.length == 0 ? null : files[0];
    }

    /**
     * Searches depth first and returns the first TextView whose text is Spanned, has a clickable
     * span and contains "Which document".
     */
    private static TextView findImageText(android.view.View v) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned s = (Spanned) ((TextView) v).getText();
            if (s.getSpans(0, s.length(), ClickableSpan.class).length > 0 && s.toString().contains("Which document")) {
                return (TextView) v;
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = findImageText(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
