package exam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.ixvelix.exam.newexam.util.ImageZoomAct;
import com.obdera.ixvelix.newexam.ui.ShowImageActivity;
import com.obdera.ixvelix.newexam.view.ExamScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;

import host.AppDriver;
import host.AppRunner;
import host.RouterIndex;

/**
 * Job 29, the image viewers of a question: a question's image (html) opens in ShowImageActivity's web
 * view, an image file opens zoomable in ImageZoomAct (route /ixveLix/ImageZoomAct); enlarge steps the zoom, close ends the screen.
 */
@RunWith(AppRunner.class)
public class ImageViewerTest {

    @Test
    public void questionImageOpensAndCloses() throws Exception {
        AppDriver app = new AppDriver();
        String content = "<img src=\"file:///android_asset/q101.png\"/>";
        app.app().startActivity(new Intent(app.app(), ShowImageActivity.class)
                .putExtra("content", content).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        ExamScaleImageView web = (ExamScaleImageView) app.find("show_image_wv");
        assertEquals(content, shadowOf(web).getLastLoadDataWithBaseURL().data);

        app.tap("close_image_btn");
        assertNull(app.top());
    }

    @Test
    public void imageFileZoomsAndCloses() throws Exception {
        AppDriver app = new AppDriver();
        File file = new File(app.app().getCacheDir(), "q101.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // By its route, as the question views open it.
        RouterIndex.load(app.app());
        ARouter.getInstance().build("/ixveLix/ImageZoomAct").withString("path", file.getPath())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(app.app());
        app.settle();
        ImageZoomAct zoom = (ImageZoomAct) app.top();
        assertNotNull(zoom.bitmap);
        assertNotNull(((ImageView) app.find("show_image")).getDrawable());

        app.tap("enlarge_image_btn");
        assertEquals(3f, zoom.scale, 0.001f);
        app.tap("narrow_image_btn");
        assertEquals(1f, zoom.scale, 0.001f);

        app.tap("close_image_btn");
        assertTrue(app.top() == null || app.top().isFinishing());
    }
}
