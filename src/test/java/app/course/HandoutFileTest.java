package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.course.note.FileOpener;
import app.course.note.StoragePathHelper;
import host.AppDriver;
import host.AppRunner;

/**
 * A downloaded handout in the user's storage folder (StoragePathHelper) opens in a
 * viewer app through the manifest's FileProvider (FileOpener); a missing file is not opened.
 */
@RunWith(AppRunner.class)
public class HandoutFileTest {

    @Test
    public void downloadedHandoutOpensInAViewerThroughTheFileProvider() throws Exception {
        AppDriver app = new AppDriver();
        // A device runs each start in a new process; this sandbox keeps FileProvider's static root
        // cache from an earlier test's boot, whose folders are gone: start it empty, as a process does.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // A device with a viewer app for ACTION_VIEW of PDFs.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.ViewActivity");
        shadowOf(app.app().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataType("application/pdf");
        shadowOf(app.app().getPackageManager()).addIntentFilterForActivity(viewer, view);

        File dir = new File(StoragePathHelper.getStoragePath());
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File handout = new File(dir, "chapter1.pdf");
        Files.write(handout.toPath(), "%PDF-1.4 chapter 1".getBytes(StandardCharsets.UTF_8));

        assertTrue(FileOpener.openFile(app.app(), handout.getPath()));
        Intent opened = shadowOf(app.app()).getNextStartedActivity();
        assertNotNull("no viewer started; toast: " + ShadowToast.getTextOfLatestToast(), opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        assertEquals("content", opened.getData().getScheme());
        assertEquals("com.obdera.accmobile.pad.fileprovider", opened.getData().getAuthority());
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(opened.getData().getPath().endsWith("/chapter1.pdf"));

        // A handout that is not there: nothing opens.
        assertFalse(FileOpener.openFile(app.app(), new File(dir, "missing.pdf").getPath()));
        assertNull(shadowOf(app.app()).getNextStartedActivity());
    }
}
