package app.video.activate;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the course list a package carries (config.xml at its root: one cware element per
 * course, with cwId, dirPrefix, dirSuffix and keyPrefix attributes). Null when the package or
 * its config can't be read.
 */
public class DbManager {

    public static final String CONFIG_ENTRY = "config.xml";

    public static List<CwareConfig> getConfigList(String zipDir) {
        try (ZipFile zip = new ZipFile(zipDir)) {
            ZipEntry entry = zip.getEntry(CONFIG_ENTRY);
            if (entry == null) {
                return null;
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(zip.getInputStream(entry), "utf-8");
            List<CwareConfig> list = new ArrayList<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "cware".equalsIgnoreCase(parser.getName())) {
                    CwareConfig config = new CwareConfig();
                    config.setCwId(parser.getAttributeValue(null, "cwId"));
                    config.setDirPrefix(parser.getAttributeValue(null, "dirPrefix"));
                    config.setDirSuffix(parser.getAttributeValue(null, "dirSuffix"));
                    config.setKeyPrefix(parser.getAttributeValue(null, "keyPrefix"));
                    list.add(config);
                }
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
