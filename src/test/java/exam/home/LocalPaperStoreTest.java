package exam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obdera.dlpaperlibrary.paper.entity.PaperParams;
import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.paper.LocalPaperStore;
import app.paper.PaperXmlUtil;
import host.AppRunner;

/**
 * The handout synced to video time, kept for offline use: a loaded handout (its text and
 * its time points) is stored under the download folder, the text encrypted with the handout's key;
 * read back it gives the same text and, for a playing time, the node to show.
 */
@RunWith(AppRunner.class)
public class LocalPaperStoreTest {

    @Test
    public void handoutIsStoredEncryptedAndReadBackInSync() throws Exception {
        String folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "paper/cw1").getPath();
        PaperParams params = new PaperParams(1, "cw1", "", "v1", folder, "1", "k-7f3a");
        String html = "<div id=\"n1\">Assets</div><div id=\"n2\">Liabilities</div>";
        Map<String, Object> loaded = new HashMap<>();
        loaded.put("paper", html);
        loaded.put("timelist", Arrays.asList(new TimePoint("n1", 0, 30000), new TimePoint("n2", 30000, 60000)));

        LocalPaperStore store = new LocalPaperStore();
        store.applyData(loaded, params);

        String onDisk = new String(Files.readAllBytes(new File(folder, "paper.xml").toPath()), StandardCharsets.UTF_8);
        assertFalse("stored encrypted", onDisk.contains("Assets"));
        assertEquals(html, store.readLocalHtml(folder, "k-7f3a"));

        List<TimePoint> points = store.readLocalTimeList(folder, "k-7f3a");
        assertEquals(2, points.size());
        assertEquals("n1", PaperXmlUtil.getNodeIdAtTime(points, 12000));
        assertEquals("n2", PaperXmlUtil.getNodeIdAtTime(points, 45000));
    }
}
