/*
 * Parses paper responses and local files and writes the local copies. parsePaperTimeList unwraps
 * the response, taking it from a JSON result field when the gateway is open, and
 * parsePaperAndTimeList pulls the return code, the text and the time points out of it with a pull
 * parser. LocalPaperStore writes the points through writeTimeList and the text through
 * writePaperFile, and reads the points back through parseTimeList and parseTimePoints. Lookup
 * helpers map a playback second to a time point id and an id back to its start second.
 */
package app.paper;

import android.text.TextUtils;
import android.util.Xml;

import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

import app.core.util.StringUtils;
import app.live.pad.TimeUtils;
import app.framework.base.util.crypto.VideoCrypto;
import app.gateway2.GatewayUrl;
import h.f.b0.f.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class PaperXmlUtil {

    /**
     * 根据时间点找ID
     *
     * @param timePoints 时间点集合
     * @param time       视频的秒数
     */
    public static String getNodeIdAtTime(List<TimePoint> timePoints, int time) {
        if (timePoints == null) return "";
        for (TimePoint timePoint : timePoints) {
            int start = timePoint.getStart();
            int end = timePoint.getEnd();
            // Returns the first point whose range [start, end) holds time, or the first point with
            // end 0, which matches any time, and an empty string otherwise. For example, points
            // (a,0,30) and (b,30,0) give a for 10 and b for 45.
            if ((time >= start && time < end) || end == 0) {
                return timePoint.getId();
            }
        }
        return "";
    }


    /**
     * 获取第一个节点的文本
     */
    public static String getFirstNodeText(NodeList nodeList) {
        // Returns the value of the first child of the first node, or empty when the list is empty
        // or that node has no child.
        Node element = nodeList.item(0);
        if (element != null && element.getFirstChild() != null) {
            return element.getFirstChild().getNodeValue();
        }
        return "";
    }

    /**
     * 根据id获得对应时间点
     */
    public static int getStartByNodeId(List<TimePoint> timeList,
                                       String id) {
        // A null list or no match yields 0, the same result as a point starting at 0.
        if (timeList == null)
            return 0;
        // Pads the number after "node" with one to three zeros to reach the id length of the first
        // point. For example, with node012 in the list, the query node12 (one character shorter)
        // becomes node012. Other length differences leave id unchanged.
        if (timeList.size() > 0) {
            String temp = timeList.get(0).getId();
            if (temp.length() - id.length() == 1) {
                id = id.replace("node", "node0");
            } else if (temp.length() - id.length() == 2) {
                id = id.replace("node", "node00");
            } else if (temp.length() - id.length() == 3) {
                id = id.replace("node", "node000");
            }
        }
        if (timeList.size() > 0) {
            for (TimePoint bean : timeList) {
                if (bean.getId().equals(id)) {
                    return bean.getStart();
                }
            }
        }
        return 0;
    }

    /**
     * 解析时间点节点
     *
     * @param timeNodeList 时间点节点列表
     */
    public static List<TimePoint> parseTimePoints(NodeList timeNodeList) {
        // Always returns a list, empty when there is no input.
        List<TimePoint> timePoints = new ArrayList<>();
        if (timeNodeList == null || timeNodeList.getLength() == 0)
            return timePoints;
        for (int i = 0; i < timeNodeList.getLength(); i++) {
            Element eachTimeNode = (Element) timeNodeList.item(i);
            if (eachTimeNode != null) {
                NodeList idList = eachTimeNode.getElementsByTagName("id");
                NodeList transList = eachTimeNode
                        .getElementsByTagName("timestart");
                NodeList amountList = eachTimeNode
                        .getElementsByTagName("timeEnd");
                if (idList != null && transList != null && amountList != null) {
                    String id = getFirstNodeText(idList);
                    String start = getFirstNodeText(transList);
                    String end = getFirstNodeText(amountList);
                    // A node is skipped unless its id, timestart and timeEnd texts are all
                    // non-empty.
                    if (StringUtils.isNotEmpty(id)
                            && StringUtils.isNotEmpty(start)
                            && StringUtils.isNotEmpty(end)) {
                        // A value containing a quote anywhere loses its first and last characters,
                        // so "12" in quotes becomes 12.
                        if (id.contains("\"")) {
                            id = id.substring(1, id.length() - 1);
                        }
                        if (start.contains("\"")) {
                            start = start.substring(1, start.length() - 1);
                        }
                        if (end.contains("\"")) {
                            end = end.substring(1, end.length() - 1);
                        }
                        timePoints.add(new TimePoint(id, TimeUtils.parseTime(start), TimeUtils.parseTime(end)));
                    }
                }
            }
        }
        return timePoints;
    }

    public static int millisToSeconds(long milliseconds) {
        // Integer division truncates, so 1999 ms gives 1.
        return (int) (milliseconds / 1000l);
    }

    /**
     * 解析Xml
     *
     * @param parser
     * @return
     * @throws Exception
     */
    public static Map<String, Object> parsePaperAndTimeList(Map<String, Object> result, XmlPullParser parser) throws Exception {
        TimePoint singleTime = null;
        if (parser == null) {
            throw new PaperException(2, "parse Paper and time_list fail , because XmlPullParser is empty", "解析讲义失败");
        }
        int eventType = parser.getEventType();
        StringBuffer paper;
        List<TimePoint> timeLists = new ArrayList<TimePoint>();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // The passed-in map is replaced by a fresh one at the document start;
                    // parsePaperTimeList passes null here.
                    result = new HashMap<>(16);
                    break;
                case XmlPullParser.START_TAG:
                    if ("ReturnCode".equalsIgnoreCase(parser.getName())) {
                        // nextText reads the element text, so the code stays a String, which
                        // isValid compares with "0".
                        result.put("code", parser.nextText());
                    } else {
                        if ("ReturnHTML".equalsIgnoreCase(parser.getName())) {
                            paper = new StringBuffer();
                            eventType = parser.next();
                            // Walks the events inside ReturnHTML until a tag named ReturnHTML.
                            // Text events always continue the loop, since their name is null.
                            while (eventType == XmlPullParser.TEXT || !"ReturnHTML".equalsIgnoreCase(parser.getName())) {
                                switch (eventType) {
                                    case XmlPullParser.START_TAG: {
                                        if ("node".equalsIgnoreCase(parser.getName())) {
                                            // Each node element starts a new point, which its end
                                            // tag appends. nodeid sets the id and videotime the
                                            // start, while timestart is read and dropped.
                                            singleTime = new TimePoint();
                                        } else if ("nodeid".equalsIgnoreCase(parser.getName())) {
                                            singleTime.setId(parser.nextText());
                                        } else if ("timestart".equalsIgnoreCase(parser.getName())) {
                                            parser.nextText();
                                        } else if ("videotime".equalsIgnoreCase(parser.getName())) {
                                            // A start also ends the previous point, so each point
                                            // runs up to the next one and the last keeps end 0.
                                            // For example, videotimes 0, 30 and 75 give (0,30),
                                            // (30,75) and (75,0).
                                            int time = Integer.valueOf(parser.nextText());
                                            singleTime.setStart(time);
                                            int size = timeLists.size();
                                            if (size > 0) {
                                                timeLists.get(size - 1).setEnd(time);
                                            }
                                        } else if ("nodeText".equalsIgnoreCase(parser.getName())) {
                                            // Every nodeText is appended in document order to form
                                            // the paper string.
                                            paper.append(parser.nextText());
                                        }
                                    }
                                    break;
                                    case XmlPullParser.END_TAG:
                                        if ("node".equalsIgnoreCase(parser.getName())) {
                                            timeLists.add(singleTime);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                eventType = parser.next();
                            }
                            // Both keys exist only when a ReturnHTML element is present; saveByKey
                            // reads them under these names.
                            result.put("paper", paper.toString());
                            result.put("timelist", timeLists);
                        }
                    }
                    break;
            }
            // After nextText in the ReturnCode branch, the parser sits on the end tag, and this
            // next moves past it.
            eventType = parser.next();
        }
        return result;
    }

    /**
     * 对Html字符串和timeList进行初略的解析
     *
     * @param html 接口返回的源码
     */
    public static Map<String, Object> parsePaperTimeList(String html) throws PaperException {
        XmlPullParser mParser = Xml.newPullParser();
        try {
            // Empty input and every parse failure, including a bad JSON wrapper, leave as code 2;
            // the catch rewraps even these inner exceptions with its own message.
            if (TextUtils.isEmpty(html)) {
                throw new PaperException(2, "parsePaperTimeList is fail,because html is null", "讲义html片段为空");

            }
            if (mParser == null) {
                throw new PaperException(2, "parsePaperTimeList is fail,because parser is null", "解析时间点失败,实例化解析器失败");
            }
            // With the gateway open, the XML is taken from the result field of a JSON body;
            // otherwise html is parsed as is.
            String xml = GatewayUrl.isGatewayOpen() ? new JSONObject(html).optString("result") : html;
            mParser.setInput(new ByteArrayInputStream(xml.getBytes("UTF-8")), "UTF-8");
            return parsePaperAndTimeList(null, mParser);
        } catch (Exception e1) {
            throw new PaperException(2, "parsePaperTimeList is fail , because is :" + e1.toString(), "解析讲义时间点失败");
        }
    }

    public static List<TimePoint> parseTimeList(Document doc) throws PaperException {
        // 任何解析异常最终都返回 null
        try {
            try {
                Element rootElement = doc.getDocumentElement();
                if (rootElement == null)
                    return null;
                // Tries timeNode, the name writeTimeList writes, and falls back to lowercase
                // timenode when none is found.
                NodeList timeList = rootElement.getElementsByTagName("timeNode");
                if (timeList == null || timeList.getLength() == 0) {
                    timeList = rootElement.getElementsByTagName("timenode");
                }
                if (timeList == null)
                    return null;
                return parseTimePoints(timeList);
            } catch (Exception e) {
                e.printStackTrace();
                throw new PaperException(5, "parseTimeList is fail because : " + e.toString(), "解析时间点失败");
            }
        } catch (Throwable e1) {
            return null;
        }
    }

    public static void writeTimeList(List<TimePoint> timeList, File
            saveFile) throws PaperException {
        // A null list is rejected with code 10; an empty list writes a ret root with no points.
        if (timeList == null) {
            throw new PaperException(10, "serializeTimeList is fail,because : timeList is empty", "生成时间点失败");
        }
        FileOutputStream outStream = null;
        try {
            if (!saveFile.exists()) {
                saveFile.createNewFile();
            }
            // Writes ret as the root with one timeNode per point, each holding timestart, timeEnd
            // and id, the names parseTimePoints reads back.
            XmlSerializer serializer = Xml.newSerializer();
            // Opening without append replaces any earlier content of the file.
            outStream = new FileOutputStream(saveFile);
            serializer.setOutput(outStream, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "ret");
            int size = timeList.size();
            for (int i = 0; i < size; i++) {
                serializer.startTag("", "timeNode");
                serializer.startTag("", "timestart");
                // Times (seconds, as videotime gives them) are formatted by TimeUtils.formatDuration
                // and read back with TimeUtils.parseTime.
                serializer.text(TimeUtils.formatDuration(timeList.get(i).getStart()));
                serializer.endTag("", "timestart");
                serializer.startTag("", "timeEnd");
                serializer.text(TimeUtils.formatDuration(timeList.get(i).getEnd()));
                serializer.endTag("", "timeEnd");
                serializer.startTag("", "id");
                serializer.text(timeList.get(i).getId());
                serializer.endTag("", "id");
                serializer.endTag("", "timeNode");
            }
            serializer.endTag("", "ret");
            serializer.endDocument();
            outStream.flush();
            outStream.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            // On failure the stream is closed and code 3 is thrown with the cause text.
            closeQuietly(outStream);
            throw new PaperException(3, "serializeTimeList is fail,because :" + e1.toString(), " 生成时间点失败");
        }
    }

    /**
     * 将文本加密保存到本地
     * @param filePath 本地要保存的目录
     * @param content  原本数据
     * @param decryptionKey 视频密钥
     */
    public static void writePaperFile(String filePath, String content, String decryptionKey) {
        // Does nothing for an empty path or empty content. mkdir creates only one folder level, so
        // the parent folder must already exist.
        if (StringUtils.isNotEmpty(filePath) && StringUtils.isNotEmpty(content)) {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
            String fileName = filePath + File.separator + "paper.xml";
            File saveFile = new File(fileName);
            // An existing paper.xml is kept, so new text for the same folder is not written.
            if (!saveFile.exists()) {
                FileOutputStream outStream = null;
                try {
                    saveFile.createNewFile();
                    // Encrypts only with a non-empty key; otherwise the text is stored as is.
                    if( StringUtils.isNotEmpty(decryptionKey)){
                        content = VideoCrypto.encrypt(decryptionKey, content);
                    }
                    outStream = new FileOutputStream(saveFile);
                    // getBytes without an argument uses the platform default charset.
                    outStream.write(content.getBytes());
                    outStream.flush();
                    outStream.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    closeQuietly(outStream);
                    // The partial file is deleted so that a later save can try again, since an
                    // existing file would be skipped. The error is only logged, not thrown.
                    saveFile.delete();
                    Logger.log("PaperUtil", "writeFile is fail,because : file path is empty. path is" + filePath);
                }

            }
        }
    }

    /**
     * Lets the caller report its own failure without a close error replacing it.
     */
    private static void closeQuietly(FileOutputStream stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (Exception ignored) {
        }
    }

    public static int secondsToMillis(int seconds) {
        // Computed in int, so inputs above 2147483 seconds overflow.
        return seconds * 1000;
    }

}
