package com.obdera.classroom.cdelplayer.paper;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.paper.PaperXmlUtil;
import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

/**
 * The new handout answer (getKcjy): ReturnCode, and ReturnHTML holding the paper's nodes with
 * their video times. Read into a map of "code", "paper" and "timelist"; the time list is written
 * back as timepoint.xml.
 */
public class NewPaperParser {

    public static Map parsePaperTimelist(InputStream stream) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(stream, "utf-8");
        return PaperXmlUtil.parsePaperAndTimeList(new HashMap<String, Object>(), parser);
    }

    /** Writes the time list as timepoint.xml; a list that can't be written leaves no file. */
    public static boolean serializeTimelist(List list, File xmlFile) {
        try {
            PaperXmlUtil.writeTimeList((List<TimePoint>) list, xmlFile);
            return true;
        } catch (Exception e) {
            xmlFile.delete();
            return false;
        }
    }
}
