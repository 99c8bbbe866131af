/*
 * Writes a 40×20 solid red PNG to the cache directory, puts an ImageView of the same size into a
 * live activity, and asks ImageLoader to load the file path into it. Glide delivers the result on
 * the main thread, so the test idles the main looper until a BitmapDrawable appears or 20 s pass.
 * It then checks the bitmap's size and a pixel colour.
 */
package app.image.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** An image file loads into an ImageView on screen through the app's ImageLoader (Glide). */
@RunWith(RobolectricTestRunner.class)
// Until ModelApplication (which calls ImageLoader.init()) is in the build: drop this line then.
@Config(application = android.app.Application.class)
public class ImageLoaderTest {

    @Test
    public void fileLoadsIntoImageView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "cover.png");
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView imageView = new ImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        // Fixed 40×20 layout params give Glide a target size even if no layout pass runs.
        root.addView(imageView, new ViewGroup.LayoutParams(40, 20));
        activity.setContentView(root);

        // init is called here directly because the plain Application used in this test does not
        // call it.
        ImageLoader.init();
        ImageLoader.loadWithPlaceholder(imageView, file.getAbsolutePath(), 0);

        long deadline = System.currentTimeMillis() + 20_000;
        // Each idle runs the main-thread work queued so far, and the loop repeats because Glide
        // posts its result from its own threads.
        while (!(imageView.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Drawable drawable = imageView.getDrawable();
        assertTrue("no image shown: " + drawable, drawable instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        // A 40×20 bitmap showing red at (10, 10) means the file's own image was shown at full
        // size, not a placeholder.
        assertEquals(40, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(10, 10));
    }
}
